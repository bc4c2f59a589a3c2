/*
 * Builds the text of runtime accessor calls for binding and fetching. setter and getter look the
 * Java class up in ACCESSORS and fall back to setObject and a cast getObject. mapType resolves a
 * type-code field name for the class and reads its int value by reflection, trying java.sql.Types
 * first, then a driver type class, and finally returning Types.OTHER.
 */
package sqlj.codegen;

import oracle.sqlj.codegen.engine.CGUnparser;

import sqlj.framework.JSClass;

/*
 * Maps Java types to the SQL type codes they are bound and fetched as.
 */

public class JavaToSQLMap
{
  /*
   * Java type, then the name of its runtime accessors (setX/getX), then the ending of the getter.
   */
  private static final Object[][] ACCESSORS = {
    { JSClass.boolean_TYPE, "Boolean", "NoNull" },
    { JSClass.byte_TYPE, "Byte", "NoNull" },
    { JSClass.short_TYPE, "Short", "NoNull" },
    { JSClass.int_TYPE, "Int", "NoNull" },
    { JSClass.long_TYPE, "Long", "NoNull" },
    { JSClass.float_TYPE, "Float", "NoNull" },
    { JSClass.double_TYPE, "Double", "NoNull" },
    { JSClass.Boolean_TYPE, "BooleanWrapper", "" },
    { JSClass.Byte_TYPE, "ByteWrapper", "" },
    { JSClass.Short_TYPE, "ShortWrapper", "" },
    { JSClass.Integer_TYPE, "IntWrapper", "" },
    { JSClass.Long_TYPE, "LongWrapper", "" },
    { JSClass.Float_TYPE, "FloatWrapper", "" },
    { JSClass.Double_TYPE, "DoubleWrapper", "" },
    { JSClass.String_TYPE, "String", "" },
    { JSClass.bytearray_TYPE, "Bytes", "" },
    { JSClass.BigDecimal_TYPE, "BigDecimal", "" },
    { JSClass.Date_TYPE, "Date", "" },
    { JSClass.Time_TYPE, "Time", "" },
    { JSClass.Timestamp_TYPE, "Timestamp", "" },
    { JSClass.AsciiStream_TYPE, "AsciiStreamWrapper", "" },
    { JSClass.BinaryStream_TYPE, "BinaryStreamWrapper", "" },
    { JSClass.UnicodeStream_TYPE, "UnicodeStreamWrapper", "" },
    { "java.sql.Blob", "Blob", "" },
    { "java.sql.Clob", "Clob", "" },
    { "java.sql.Ref", "Ref", "" },
  };

  /**
   * Keys are JSClass constants compared by identity, or, for types without a constant, class names
   * compared with c.getName(); the first matching row wins.
   */
  private static Object[] accessorOf(JSClass c)
  {
    for (int i = 0; i < ACCESSORS.length; i++) {
      Object key = ACCESSORS[i][0];
      if (key == c || (key instanceof String && key.equals(c.getName())))
        return ACCESSORS[i];
    }
    return null;
  }

  /**
   * The call that binds value at index of the runtime statement stmt, e.g. stmt.setInt(1, x).
   */
  public static String setter(JSClass c, String stmt, int index, String value)
  {
    Object[] a = accessorOf(c);
    // A class missing from the table binds through setObject.
    String name = (a == null) ? "Object" : (String) a[1];
    return stmt + ".set" + name + "(" + index + ", " + value + ")";
  }

  /**
   * The call that reads column or parameter index of the runtime statement or result set rs as a
   * value of the class, e.g. rs.getIntNoNull(1).
   */
  public static String getter(JSClass c, String rs, String index)
  {
    Object[] a = accessorOf(c);
    if (a == null) {
      // A class missing from the table is read with getObject and a class literal, then cast: for
      // a class T at index i this gives (T) rs.getObject(i, T.class).
      String type = new JSClassType(c).name();
      return "(" + type + ") " + rs + ".getObject(" + index + ", " + type + ".class)";
    }
    // For int at index 2 this gives rs.getIntNoNull(2); for Integer the empty ending gives
    // rs.getIntWrapper(2).
    return rs + ".get" + a[1] + a[2] + "(" + index + ")";
  }

  /**
   * The JSClass of a class of the running system.
   */
  public JSClass toJSClass(Class c)
  {
    return JSClass.reflectSystemClass(c);
  }

  /**
   * The type code of java.sql.Types, or of the driver's type class for the types only it knows,
   * that values of the given class map to; Types.OTHER where there is none.
   */
  public int mapType(Class c)
  {
    return mapType(toJSClass(c));
  }

  public int mapType(JSClass c)
  {
    // typeCode2 yields a field name. Each type class is tried in turn, and any reflective failure
    // (class or field absent, inaccessible, not an int) moves on to the next.
    String name = CGUnparser.typeCode2(c);
    String[] typeClasses = { "java.sql.Types", "oracle.jdbc.OracleTypes" };
    for (int i = 0; i < typeClasses.length; i++) {
      try {
        return Class.forName(typeClasses[i]).getField(name).getInt(null);
      }
      catch (Exception e) {
        // not a code of this class
      }
    }
    return java.sql.Types.OTHER;
  }
}
