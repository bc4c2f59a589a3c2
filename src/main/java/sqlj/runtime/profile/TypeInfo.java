/*
 * Describes the types of a parameter or column; Profile.getJavaType turns getJavaTypeName into a
 * class, and SQLTypeToString names a java.sql.Types code.
 */
package sqlj.runtime.profile;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Types;

/**
 * Describes a parameter or result column of a profile entry: its Java
 * type, its SQL type, its name and its mode (1 IN, 2 INOUT, 4 OUT).
 */
public abstract class TypeInfo implements Serializable
{
  /** The name of the java.sql.Types constant, or the number itself */
  public static String SQLTypeToString(int sqlType)
  {
    // Scans the public fields of java.sql.Types by reflection and returns the first whose int
    // value matches; these are static constants, so getInt(null) reads them without an instance.
    Field[] fields = Types.class.getFields();
    for (int i = 0; i < fields.length; i++)
    {
      try
      {
        if (fields[i].getInt(null) == sqlType)
          return fields[i].getName();
      }
      catch (IllegalAccessException e) {}
    }
    // An unmatched code comes back as its decimal digits, e.g. 12345 gives "12345".
    return Integer.toString(sqlType);
  }

  /** The fully qualified name of the Java type */
  public abstract String getJavaTypeName();

  public abstract int getMode();

  /** The name of the column or of the host expression */
  public abstract String getName();

  /** The java.sql.Types code */
  public abstract int getSQLType();

  /** The name of a user-defined SQL type, or null */
  public abstract String getSQLTypeName();

  /** The character index of the parameter's marker in the SQL text */
  public abstract int getMarkerIndex();
}
