package oracle.jpub.java;

import oracle.jpub.Accessor;

/**
 * Generates accessor methods (getter and setter) for a scalar attribute of an
 * object. The methods use the <code>getAttribute</code>() and
 * <code>setAttribute</code>() methods (or their Oracle variants) of the
 * generated field <code>_struct</code> to get or set attribute values.
 */
public class CustomAccessor extends Accessor
{
  /**
   * Used only to create a sample object
   */
  public CustomAccessor() { }

  //-------------------- instance methods ---------------------------------

  private CustomAccessor(String javaType, String getterDecl, String setterDecl)
  {
    // The getter and the setter are each followed by a blank line, even when both are empty.
    super(javaType,
          (getterDecl + "\n\n" + setterDecl + "\n\n"),
          "");
  }

  /**
   * Creates a CustomAccessor holding the getter and setter declarations for
   * an attribute; an attribute named "null" gets empty declarations.
   */
  protected Accessor
    newAccessor(String javaType, int typecode, String javaName,
                String javaName2, int mapping, int i)
  {
    // An attribute whose Java name is "null" gets no getter or setter.
    if (javaName.equals("null"))
       return new CustomAccessor (javaType,"","");
    else
       return new CustomAccessor(javaType,
                   getterDecl(javaType, typecode, javaName2, mapping, i),
                   setterDecl(javaType, typecode, javaName, javaName2, mapping, i));
  }

  /**
   * Returns the declaration of a get method for an attribute, chosen by the
   * attribute's type code (Oracle type, primitive, short, or other object).
   */
  private String getterDecl(String type, int typecode, String name2, int mapping, int i)
  {
    // Codes 6-13 use getOracleAttribute, codes 2-4 unbox a Double, Float or Integer, and code 5
    // narrows an Integer to short. Every other code is a plain cast of getAttribute.
    if (typecode >= 6 && typecode <= 13)
      return oracleGetterDecl(type, name2, i);
    else if (typecode == 2 ||
             typecode == 3 ||
             typecode == 4)
      return jdbcGetterDecl(type, typecode, name2, i);
    else if (typecode == 5)
      return shortGetterDecl(name2, i);
    else
      return objectJdbcGetterDecl(type, name2, i);
  }

  private static String oracleGetterDecl(String type, String name2, int i)
  {
      // getAccess() is concatenated directly before the type, so it must be empty or end in a
      // space.
      return "  " + JavaPublisher.getAccess() + type + " get" + name2 + "() throws SQLException\n"
           + "  { return (" + type + ") _struct.getOracleAttribute(" + i + "); }";
  }

  private static String objectJdbcGetterDecl(String type, String name2, int i)
  {
    return "  " + JavaPublisher.getAccess() + type + " get" + name2 + "() throws SQLException\n"
        + "  { return (" + type + ") _struct.getAttribute(" + i + "); }";
  }

  /**
   * Example: type "double", typecode 2, name2 "Salary", i 3 gives: double getSalary() throws
   * SQLException { return ((Double) _struct.getAttribute(3)).doubleValue(); }
   */
  private static String jdbcGetterDecl(String type, int typecode, String name2, int i)
  {
    String type2 =
      ((typecode == 2) ? "Double" :
       ((typecode == 3) ? "Float" : "Integer"));
    return "  " + JavaPublisher.getAccess() + type + " get" + name2 + "() throws SQLException\n"
        + "  { return ((" + type2 + ") _struct.getAttribute(" + i + "))."
        + type + "Value(); }";
  }

  private static String shortGetterDecl(String name2, int i)
  {
    return "  " + JavaPublisher.getAccess() + "short get" + name2 + "() throws SQLException\n"
      + "  { return (short) ((Integer) _struct.getAttribute(" + i + ")).intValue(); }";
  }

  /**
   * Returns the declaration of a set method for an attribute, chosen by the
   * attribute's type code (Oracle type, primitive, or other object).
   */
  private static String
    setterDecl(String type, int typecode, String name, String name2, int mapping, int i)
  {
    // Unlike the getter, code 5 is grouped with 2-4 here. A short value is therefore stored as new
    // Integer(value), which matches the getter's (Integer) cast.
    if (typecode >= 6 && typecode <= 13)
      return oracleSetterDecl(type, name, name2, i);
    else if (typecode == 2 ||
             typecode == 3 ||
             typecode == 4 ||
             typecode == 5 )
      return jdbcSetterDecl(type, typecode, name, name2, i);
    else
      return objectJdbcSetterDecl(type, name, name2, i);
  }

  private static String oracleSetterDecl(String type, String name, String name2, int i)
  {
    return "  " + JavaPublisher.getAccess() + "void set" + name2 + "(" + type + " " + name + ") throws SQLException\n"
      + "  { _struct.setOracleAttribute(" + i + ", " + name + "); }";
  }

  private static String objectJdbcSetterDecl(String type, String name, String name2, int i)
  {
      return "  " + JavaPublisher.getAccess() + "void set" + name2 + "(" + type + " " + name + ") throws SQLException\n"
        + "  { _struct.setAttribute(" + i + ", " + name + "); }";
  }

  private static String jdbcSetterDecl(String type, int typecode, String name, String name2, int i)
  {
    String type2 =
      ((typecode == 2) ? "Double" :
       ((typecode == 3) ? "Float" : "Integer"));
    return "  " + JavaPublisher.getAccess() + "void set" + name2 + "(" + type + " " + name + ") throws SQLException\n"
           + "  { _struct.setAttribute(" + i + ", new " + type2 + "(" + name + ")); }";
  }

  private static String tempDecl(String type, String name2)
  {
      return "  private " + type + " " + tempName(name2) + ";";
  }

  private static String tempName(String name2)
  {
      return "__Ot" + name2;
  }
}
