/*
 * Provides type names for the generated code: fixed names for classes the generated code refers
 * to, or the printed name that CGExpr.printClass gives a translator class. Factory and its
 * ElemFactory build these from JSClass values, and they report an unresolved class as
 * ClassNotFoundException.
 */
package sqlj.codegen;

import oracle.sqlj.codegen.engine.CGExpr;

import sqlj.codegen.engine.Type;
import sqlj.framework.JSClass;
import sqlj.syntax.Elem;

/**
 * A type of the generated code, named as a class of the translator sees it. Nested classes are
 * written with dots, arrays with brackets.
 */
public class JSClassType
  extends Type
{
  /*
   * Types the generated code refers to.
   */
  public static final JSClassType Object_TYPE = new JSClassType("Object");
  /**
   * Like Object, String is written unqualified and resolves through java.lang; the other constants
   * use fully qualified names.
   */
  public static final JSClassType String_TYPE = new JSClassType("String");
  public static final JSClassType boolean_TYPE = new JSClassType("boolean");
  public static final JSClassType void_TYPE = new JSClassType("void");
  public static final JSClassType Properties_TYPE =
    new JSClassType("java.util.Properties");
  public static final JSClassType Connection_TYPE =
    new JSClassType("java.sql.Connection");
  public static final JSClassType SQLException_TYPE =
    new JSClassType("java.sql.SQLException");
  public static final JSClassType ConnectionContext_TYPE =
    new JSClassType("sqlj.runtime.ConnectionContext");
  public static final JSClassType ConnectionContextImpl_TYPE =
    new JSClassType("sqlj.runtime.ref.ConnectionContextImpl");
  public static final JSClassType RuntimeContext_TYPE =
    new JSClassType("sqlj.runtime.RuntimeContext");
  public static final JSClassType ProfileGroup_TYPE =
    new JSClassType("sqlj.runtime.ref.ProfileGroup");
  public static final JSClassType Profile_TYPE =
    new JSClassType("sqlj.runtime.profile.Profile");
  public static final JSClassType Loader_TYPE =
    new JSClassType("sqlj.runtime.profile.Loader");

  /**
   * Private, so a raw name is given only by the constants above.
   */
  private JSClassType(String name)
  {
    super(name);
  }

  /**
   * Takes the name CGExpr.printClass gives the class, so nested classes and arrays follow its
   * format.
   */
  public JSClassType(JSClass c)
  {
    super(CGExpr.printClass(c));
  }

  /**
   * Makes the types of the classes the translator resolves.
   */
  public static abstract class Factory
  {
    public abstract JSClassType getType(JSClass c)
      throws ClassNotFoundException;

    /**
     * Makes the types of the classes an elem names; a class the elem could not resolve (null or
     * invalid) is not found.
     */
    public static class ElemFactory
      extends Factory
    {
      private Elem m_elem;

      public ElemFactory(Elem elem)
      {
        m_elem = elem;
      }

      public JSClassType getType(JSClass c)
        throws ClassNotFoundException
      {
        // Both null and invalid_TYPE mark an unresolved class; the message names only the elem's
        // class, not the missing type.
        if (c == null || c == JSClass.invalid_TYPE)
          throw new ClassNotFoundException("type in " + m_elem.getClass().getName());
        return new JSClassType(c);
      }
    }
  }
}
