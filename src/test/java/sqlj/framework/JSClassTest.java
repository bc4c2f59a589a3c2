/*
 * Checks JSClass, the type model that host expressions are typed with. It covers overload
 * resolution, assignability and binary numeric promotion, and field lookup with access checks.
 * Types come from reflectSystemClass by name, where each leading [ adds one array dimension.
 */
package sqlj.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The typing rules the parser and the semantic analysis apply to host expressions.
 */
public class JSClassTest
{
  private static JSClass sys(String name) throws ClassNotFoundException
  {
    // Names use a leading [ per array dimension, as in [int or [java.lang.String.
    return JSClass.reflectSystemClass(name);
  }

  /** Overloads: the most specific applicable method wins; two equally specific are ambiguous. */
  @Test
  public void methodResolutionPicksMostSpecific() throws Exception
  {
    JSClass sb = sys("java.lang.StringBuffer");
    // StringBuffer has no append(short). Widening to int gives the most specific applicable
    // overload, so exactly one method comes back, and it returns StringBuffer itself.
    JSMethod[] m = sb.resolveMethod("append", new JSClass[] { JSClass.short_TYPE }, null);
    assertEquals(1, m.length);
    assertSame(JSClass.int_TYPE, m[0].getParameterTypes()[0]);
    assertSame(sb, m[0].getReturnType());

    m = sb.resolveMethod("append", new JSClass[] { JSClass.String_TYPE }, null);
    assertEquals(1, m.length);
    assertSame(JSClass.String_TYPE, m[0].getParameterTypes()[0]);

    // No append takes zero arguments, so the result is an empty array rather than null.
    assertEquals(0, sb.resolveMethod("append", new JSClass[0], null).length);
    // null fits every reference overload, such as String, char[] and Object. String and char[] are
    // applicable and neither is more specific, so more than one result marks the call as
    // ambiguous.
    assertTrue(sb.resolveMethod("append", new JSClass[] { JSClass.null_TYPE }, null).length > 1);

    JSClass list = sys("java.util.List");
    // hashCode is declared on List and also exists on Object, yet it resolves to a single method.
    assertEquals(1, list.resolveMethod("hashCode", new JSClass[0], null).length);
  }

  /** Widening of primitives and references, null to references, arrays by component. */
  @Test
  public void assignability() throws Exception
  {
    // char widens to long but not to short, since short cannot hold every char value.
    assertTrue(JSClass.long_TYPE.isAssignableFrom(JSClass.char_TYPE));
    assertFalse(JSClass.short_TYPE.isAssignableFrom(JSClass.char_TYPE));
    assertFalse(JSClass.int_TYPE.isAssignableFrom(JSClass.long_TYPE));
    assertFalse(JSClass.boolean_TYPE.isAssignableFrom(JSClass.int_TYPE));
    // int to Integer fails: this assignability has no boxing.
    assertFalse(JSClass.Integer_TYPE.isAssignableFrom(JSClass.int_TYPE));
    assertTrue(JSClass.String_TYPE.isAssignableFrom(JSClass.null_TYPE));
    assertFalse(JSClass.int_TYPE.isAssignableFrom(JSClass.null_TYPE));
    assertTrue(sys("java.util.Collection").isAssignableFrom(sys("java.util.ArrayList")));
    assertTrue(JSClass.Object_TYPE.isAssignableFrom(sys("java.util.List")));
    // Arrays follow their component type. Reference arrays are assignable when their components
    // are, while primitive arrays need the same component, so [int does not go to [long.
    assertTrue(sys("[java.lang.Object").isAssignableFrom(sys("[java.lang.String")));
    assertFalse(sys("[long").isAssignableFrom(sys("[int")));
    // Every array type counts as Serializable.
    assertTrue(JSClass.Serializable_TYPE.isAssignableFrom(JSClass.bytearray_TYPE));
    // Promotion gives long if either side is long, and at least int otherwise. So char with byte
    // gives int.
    assertSame(JSClass.long_TYPE, JSClass.int_TYPE.promoteBinaryNumeric(JSClass.long_TYPE));
    assertSame(JSClass.int_TYPE, JSClass.char_TYPE.promoteBinaryNumeric(JSClass.byte_TYPE));
  }

  /** Public fields are found through supertypes; a caller sees what its package may see. */
  @Test
  public void fieldsAndAccess() throws Exception
  {
    // get on a static final field yields its constant value, checked here against the real
    // java.sql.Types.INTEGER.
    JSField f = sys("java.sql.Types").getField("INTEGER");
    assertEquals(Integer.valueOf(java.sql.Types.INTEGER), f.get());
    // Array types expose length as an int field.
    assertSame(JSClass.int_TYPE, sys("[int").getField("length").getType());
    // String.value is not public, so getField returns null for it.
    assertEquals(null, JSClass.String_TYPE.getField("value"));

    JSClass caller = sys("java.lang.Integer");
    // resolveField takes the caller's class. String sees its own private field, while Integer,
    // another class, sees none.
    assertEquals(1, JSClass.String_TYPE.resolveField("value", JSClass.String_TYPE).length);
    assertEquals(0, JSClass.String_TYPE.resolveField("value", caller).length);
    assertTrue(caller.hasAccessTo(sys("java.util.Map$Entry")));
    assertTrue(sys("java.util.Map$Entry").isReflectionConstructible());
  }
}
