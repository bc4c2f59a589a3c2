/*
 * Renders the C publisher's text for one type from the m_sqlName and m_sqlType that Writer holds.
 * Subclasses supply the H file declaration. The OUTTYPE statement and the init-function insert are
 * built here from the same name data. Both pass through convert, which defers to OttCharacterSet
 * when one is set, so the text matches the database character set. sqlIdText decides which
 * identifiers need quotes, and CMap supplies the member names for the TRANSLATE list.
 */
package oracle.jpub.c;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.Options;
import oracle.jpub.Writer;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

/**
 * Writes what the C publisher's files hold for one SqlType: its declaration in the H file, its
 * TYPE statement in the OUTTYPE file and its line in the init function. Text is returned in the
 * database character set (see OttCharacterSet.convert), as the file writers write it.
 */
public abstract class CWriter extends Writer
{
  public CWriter(String generateType, SqlType sqlType)
    throws SQLException, JPubException
  {
    super(generateType, sqlType);
  }

  /**
   * The declaration of the type in its H file.
   */
  public abstract String writeDeclaration() throws SQLException, JPubException;

  /**
   * The TYPE statement that, read as an INTYPE file, names the type as it was published:
   *   TYPE [schema.]name [GENERATE class] AS name HFILE = file [CPPFILE = file]
   *     [TRANSLATE attribute AS name ...]
   * schemaNames SCHEMA_ALWAYS writes the schema always, SCHEMA_IF_NEEDED where it is not the
   * current one, SCHEMA_FROM_INTYPE where the INTYPE file wrote it.
   */
  public String writeOuttypeStmt(int schemaNames) throws SQLException, JPubException
  {
    String schema = m_sqlName.getSchemaName();
    // Example: with SCHEMA_IF_NEEDED, schema SCOTT and current schema SCOTT, the schema is left
    // out; with current schema HR it is written.
    boolean withSchema = (schemaNames == Options.SCHEMA_ALWAYS)
                      || (schemaNames == Options.SCHEMA_IF_NEEDED && !schema.equals(CPublisher.getSchema()))
                      || (schemaNames == Options.SCHEMA_FROM_INTYPE && m_sqlName.isSchemaExplicit());
    String use = m_sqlName.getUseClass();
    String decl = m_sqlName.getDeclClass();
    StringBuffer s = new StringBuffer("\nTYPE ");
    if (withSchema)
      s.append(sqlIdText(schema)).append('.');
    s.append(sqlIdText(m_sqlName.getName()));
    // GENERATE appears only when the class written differs from the AS name, e.g. a type published
    // with GENERATE EmpBase AS Emp.
    if (!decl.equals(use))
      s.append(" GENERATE ").append(decl);
    s.append(" AS ").append(use);
    s.append("\n  HFILE = ").append(m_sqlName.getUseHfile());
    // CPPFILE is written only when a C++ file name was set and CMap reports C++ output.
    if (m_sqlName.getUseCPPfile() != null && CMap.isCPP())
      s.append("\n  CPPFILE = ").append(m_sqlName.getUseCPPfile());
    Field[] f = getDeclaredFields();
    CMap map = new CMap(m_sqlType);
    // Only the type's own attributes are listed, not inherited ones; the first carries TRANSLATE
    // and later ones are indented to line up under it.
    for (int i = 0; i < f.length; i++)
      s.append(i == 0 ? "\n  TRANSLATE " : "\n            ")
       .append(sqlIdText(f[i].getName())).append(" AS ").append(map.getMemberName(f[i].getName()));
    // The whole statement, quoted names included, is converted once at the end.
    return convert(s.append('\n').toString());
  }

  /**
   * The statement of the init function that enters the type into the type version table.
   */
  public String writeOCIInitStmt()
  {
    // Schema and name are converted before their lengths are taken, so each length counts chars of
    // the converted text; the trailing empty string and 0 form the last argument pair.
    String schema = convert(m_sqlName.getSchemaName());
    String name = convert(m_sqlName.getName());
    return "\n   if (status == OCI_SUCCESS)\n      status = OCITypeVTInsert(env, err,\n"
         + "                 \"" + schema + "\", " + schema.length() + ",\n"
         + "                 \"" + name + "\", " + name.length() + ",\n"
         + "                 \"\", 0);\n";
  }

  /**
   * A SQL identifier as an INTYPE file writes it: quoted unless it is a plain upper case name
   * that is no keyword of the file.
   */
  static String sqlIdText(String id)
  {
    // Example: EMP stays EMP, Emp becomes "Emp" and TYPE becomes "TYPE"; the spaces around id stop
    // a name such as AS from matching inside a longer keyword such as CASE.
    return id.matches("[A-Z][A-Z0-9_$#]*") && KEYWORDS.indexOf(" " + id + " ") < 0
           ? id : "\"" + id + "\"";
  }

  private static final String KEYWORDS =
    " CASE INITFILE INITFUNC MAPFILE MAPFUNC TYPE GENERATE AS TRANSLATE HFILE CPPFILE ";

  /**
   * s in the database character set, one char per byte.
   */
  static String convert(String s)
  {
    OttCharacterSet cs = OttCharacterSet.getOttCharSet();
    // With no character set in effect, s is returned as it stands.
    return (cs == null) ? s : cs.convert(s);
  }

  /**
   * The C name of the type.
   */
  String getCName()
  {
    return m_sqlName.getUseClass();
  }

  /**
   * The SQL name with its schema, as the database names the type.
   */
  String getSqlTypeName()
  {
    return m_sqlName.getSchemaName() + "." + m_sqlName.getName();
  }
}
