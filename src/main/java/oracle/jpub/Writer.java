/*
 * Holds what every code writer needs from one SqlType: its SqlName, all its fields, the fields it
 * declares itself, and one accessor slot per declared field. The accessor array is created empty
 * here and must be filled before getAttributeDeclarations runs. That method puts each accessor's
 * declaration on its own line. getMethodDeclarations returns whatever text a subclass has stored
 * in m_methodDeclarations.
 */
package oracle.jpub;

import java.sql.SQLException;

import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

/**
 * Base of the writers that turn one SqlType into source text. Subclasses write the declaration;
 * this class holds the type, its attributes and one accessor per declared attribute.
 */
public abstract class Writer
{
  protected SqlType m_sqlType;
  protected SqlName m_sqlName;
  /**
   * One per declared attribute, filled by Accessor.setAccessors.
   */
  protected Accessor[] m_accs;
  protected String m_methodDeclarations = "";

  private String m_generateType;
  private Field[] m_fields;
  private Field[] m_declaredFields;

  public Writer(String generateType, SqlType sqlType)
    throws SQLException, JPubException
  {
    m_generateType = generateType;
    m_sqlType = sqlType;
    m_sqlName = sqlType.getSqlName();
    m_fields = sqlType.getFields();
    m_declaredFields = sqlType.getDeclaredFields();
    // Sized by the declared fields only, so inherited attributes get no accessor here.
    m_accs = new Accessor[m_declaredFields.length];
  }

  public String getGenerateName()
  {
    return m_generateType;
  }

  protected Field[] getFields()
  {
    return m_fields;
  }

  protected Field[] getDeclaredFields()
  {
    return m_declaredFields;
  }

  public String getAttributeDeclarations()
  {
    StringBuffer decl = new StringBuffer();
    for (int i = 0; i < m_accs.length; i++)
      decl.append("\n").append(m_accs[i].getDeclaration());
    return decl.toString();
  }

  protected String getMethodDeclarations()
    throws SQLException, JPubException
  {
    return m_methodDeclarations;
  }
}
