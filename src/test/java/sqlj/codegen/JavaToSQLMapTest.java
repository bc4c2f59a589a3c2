/*
 * Checks the type codes and the text of setter and getter calls that JavaToSQLMap generates: a
 * class with no accessor of its own falls back to setObject and a cast getObject, wrappers use
 * their Wrapper accessors so nulls survive, and primitive int reads use getIntNoNull.
 */
package sqlj.codegen;

import static org.junit.Assert.assertEquals;

import java.sql.Types;

import org.junit.Test;

import sqlj.framework.JSClass;

public class JavaToSQLMapTest
{
  /** A class with no accessor of its own is bound as an object and read back through a cast. */
  @Test
  public void otherClassesGoThroughObject()
  {
    JSClass vector = JSClass.reflectSystemClass(java.util.Vector.class);
    assertEquals(Types.OTHER, new JavaToSQLMap().mapType(java.util.Vector.class));
    // The setter takes its index as an int, the getter as a string pasted into the text as it
    // stands.
    assertEquals("st.setObject(3, v)", JavaToSQLMap.setter(vector, "st", 3, "v"));
    assertEquals("(java.util.Vector) rs.getObject(1, java.util.Vector.class)",
                 JavaToSQLMap.getter(vector, "rs", "1"));
  }

  /** Wrapper types keep their nulls: they have accessors of their own, unlike the primitives. */
  @Test
  public void wrappersKeepNulls()
  {
    assertEquals(Types.INTEGER, new JavaToSQLMap().mapType(Integer.class));
    assertEquals("st.setIntWrapper(2, y)", JavaToSQLMap.setter(JSClass.Integer_TYPE, "st", 2, "y"));
    assertEquals("rs.getIntWrapper(1)", JavaToSQLMap.getter(JSClass.Integer_TYPE, "rs", "1"));
    assertEquals("rs.getIntNoNull(1)", JavaToSQLMap.getter(JSClass.int_TYPE, "rs", "1"));
  }
}
