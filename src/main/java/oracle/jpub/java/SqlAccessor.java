/*
 * Builds per-attribute accessor text for SQLData mode: each attribute gets a getter that returns
 * its m_ field and a setter that assigns it. The text is stored in the base Accessor, and each
 * method is prefixed with JavaPublisher's access string.
 */
package oracle.jpub.java;

import oracle.jpub.Accessor;

public class SqlAccessor extends Accessor
{
  public SqlAccessor()
  {
  }

  private SqlAccessor(String javaType, String getterDecl, String setterDecl)
  {
    // Getter and setter are each followed by a blank line; the third base argument is empty.
    super(javaType, getterDecl + "\n\n" + setterDecl + "\n\n", "");
  }

  protected Accessor
  newAccessor(String javaType, int typecode, String javaName, String javaName2,
              int mapping, int i)
  {
    // An attribute named "null" gets an accessor with no methods, just the blank-line separators.
    if (javaName.equals("null"))
      return new SqlAccessor(javaType, "", "");
    else
      return new SqlAccessor
        (javaType,
         getterDecl(javaType, typecode, javaName, javaName2, mapping, i),
         setterDecl(javaType, typecode, javaName, javaName2, mapping, i));
  }

  protected String
  getterDecl(String type, int typecode, String name, String name2, int mapping,
             int i)
  {
    // With access "public ", type int, name "x" and name2 "X", this emits "public int getX()"
    // returning m_x.
    return
      "  " + JavaPublisher.getAccess() + type + " get" + name2 + "()\n" +
      "  { return m_" + name + "; }";
  }

  protected String
  setterDecl(String type, int typecode, String name, String name2, int mapping,
             int i)
  {
    return
      "  " + JavaPublisher.getAccess() + "void set" + name2 + "(" +
                type + " " + name + ")\n" +
      "  { m_" + name + " = " + name + "; }";
  }
}
