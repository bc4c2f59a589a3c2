/*
 * Serves as the common base for type customizers: it keeps a type name, a count of accepted types
 * and a compatibility level. Subclasses use the name as their instanceOf target, and logStats
 * prints it as a label next to the count. getFieldValue resolves a named static field of a Java
 * type through the JSClass framework, logs an error and returns null on any failure.
 */
package oracle.sqlj.runtime.util;

import oracle.sqlj.mesg.OraCustomizerErrors;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Info;

public abstract class OraTypeCustomizerImpl implements OraTypeCustomizer
{
  public OraTypeCustomizerImpl(String typeName, OraCompatibility compat)
  {
    m_typeName = typeName;
    m_compat = compat;
  }

  public abstract OraTypeInfo
  customizeType(ProfileTypeDescriptor td);

  protected void
  addTypeCount()
  {
    ++m_typeCount;
  }

  protected String
  getTypeName()
  {
    return m_typeName;
  }

  public boolean
  logStats(ErrorLog log, String spaces)
  {
    // Writes one line such as "  name: 3" and returns true only when at least one type was
    // counted.
    if (m_typeCount != 0) {
      log.addEntry(new Info(spaces + m_typeName + ": " + m_typeCount));
      return true;
    }
    return false;
  }

  public OraCompatibility
  getCompatibility()
  {
    // A customizer that has accepted nothing reports ALL, so it imposes no restriction.
    return m_typeCount == 0 ? OraCompatibility.ALL : m_compat;
  }

  protected void
  setCompatibility(OraCompatibility compat)
  {
    m_compat = compat;
  }

  protected Object
  getFieldValue(ProfileTypeDescriptor td, Class javaType, String fieldName,
                Class fieldTypeExpected)
  {
    try {
      // Resolution is done as seen from CALLER; no match and more than one match are each logged
      // as separate errors.
      JSField fields[] = td.toJSClass(javaType).resolveField(fieldName, CALLER);
      if (fields.length == 0) {
        td.logError(OraCustomizerErrors.no_such_field(javaType, fieldName));
      }
      else if (fields.length > 1) {
        td.logError(OraCustomizerErrors.ambiguous_field(javaType, fieldName));
      }
      else {
        // Read with no instance, so the field is treated as static.
        Object result = fields[0].get();
        // The value's runtime class must be assignable to the expected type, for example String
        // for _SQL_NAME.
        if (fieldTypeExpected.isAssignableFrom(result.getClass())) {
          return result;
        }
        else {
          td.logError(OraCustomizerErrors.invalid_field_type(javaType, fieldName,
                                                             fieldTypeExpected));
        }
      }
    }
    catch (IllegalAccessException e) {
      // the field exists but cannot be read
      td.logError(OraCustomizerErrors.inaccessible_field(javaType, fieldName));
    }
    // Reached after every logged failure, so callers get null instead of an exception.
    return null;
  }

  private String m_typeName;
  private int m_typeCount;
  private OraCompatibility m_compat;

  private static final JSClass CALLER = JSClass.String_TYPE;
}
