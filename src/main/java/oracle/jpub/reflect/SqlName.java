/*
 * Keeps a type's dictionary name and the names chosen for it, and works out the language names on
 * demand. When GENERATE or AS is missing, getUse and getGenerate fill it from the other. If both
 * are missing, they fall back to a class name derived by sqlIdToJavaId. packageOf and classOf
 * split names at the last dot, using JavaName's default package when there is none. The case style
 * is a static field shared by every SqlName, so setCase affects all later derivations.
 */
package oracle.jpub.reflect;

import java.util.Hashtable;

import oracle.jpub.Options;
import oracle.jpub.java.JavaName;

/**
 * The name of a SQL type or package (schema and name, as the data dictionary spells them) and
 * the names it is published under: the GENERATE name (the class written) and the AS name (the
 * class other generated code refers to), each possibly with a package, plus the TRANSLATE list
 * of its members and, for C, its header and C++ files.
 */
public class SqlName
{
  /**
   * Mixed case applies until setCase is called.
   */
  private static int s_case = Options.CASE_MIXED;

  private String m_schema;
  private String m_name;
  /**
   * True when the user wrote the schema; getSimpleName and the SCHEMA_FROM_INTYPE choice in
   * CWriter depend on it.
   */
  private boolean m_explicitSchema;
  private String m_generate;
  private String m_use;
  private String m_hfile;
  private String m_cppfile;
  /**
   * Maps a SQL member name to its language name; a repeated member keeps the last name given.
   */
  private Hashtable m_translations = new Hashtable();

  public SqlName(String schema, String name, boolean explicitSchema)
  {
    m_schema = schema;
    m_name = name;
    m_explicitSchema = explicitSchema;
  }

  public static int getCase()
  {
    return s_case;
  }

  public static void setCase(int c)
  {
    s_case = c;
  }

  /**
   * Turns a SQL identifier into a language identifier as -case asks. Mixed case drops the
   * underscores and starts each word after the first with a capital, e.g. FIRST_NAME gives
   * firstName; with wordBoundary (a class name or a get/set suffix) the first word is capitalized
   * too: FirstName. Identifiers that already hold lower case letters keep them.
   */
  public static String sqlIdToJavaId(String sqlId, boolean wordBoundary)
  {
    switch (s_case)
    {
      case Options.CASE_UPPER:
        return sqlId.toUpperCase();
      case Options.CASE_LOWER:
        return sqlId.toLowerCase();
      case Options.CASE_OPPOSITE:
        StringBuffer o = new StringBuffer(sqlId.length());
        for (int i = 0; i < sqlId.length(); i++)
        {
          char c = sqlId.charAt(i);
          o.append(Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c));
        }
        return o.toString();
      case Options.CASE_MIXED:
        // keep is true when sqlId holds any char that differs from its upper-case form, e.g.
        // Emp_name keeps its lower case, while EMP_NAME is folded to lower.
        boolean keep = !sqlId.equals(sqlId.toUpperCase());
        StringBuffer m = new StringBuffer(sqlId.length());
        boolean upper = wordBoundary;
        for (int i = 0; i < sqlId.length(); i++)
        {
          char c = sqlId.charAt(i);
          // A leading underscore is kept because m is still empty; later underscores are dropped
          // and capitalize the next char. Example: _A_B with wordBoundary false gives _aB, and
          // A__B gives aB.
          if (c == '_' && m.length() > 0)
            upper = true;
          else
          {
            m.append(upper ? Character.toUpperCase(c) : keep ? c : Character.toLowerCase(c));
            upper = false;
          }
        }
        return m.toString();
      default:
        return sqlId;
    }
  }

  public String getSchemaName()
  {
    return m_schema;
  }

  public String getName()
  {
    return m_name;
  }

  public boolean isSchemaExplicit()
  {
    return m_explicitSchema;
  }

  /**
   * Sets the GENERATE and AS names (null where not given), and for C the header and C++ files.
   */
  public void setLangName(String generate, String use, String hfile, String cppfile)
  {
    m_generate = generate;
    m_use = use;
    m_hfile = hfile;
    m_cppfile = cppfile;
  }

  public void addTranslation(String sqlMember, String langName)
  {
    m_translations.put(sqlMember, langName);
  }

  public Hashtable getTranslations()
  {
    return m_translations;
  }

  private String getUse()
  {
    // The AS name is preferred, then the GENERATE name, then a derived name, e.g. EMP_ADDR with
    // neither given becomes EmpAddr under mixed case.
    return m_use != null ? m_use : m_generate != null ? m_generate : sqlIdToJavaId(m_name, true);
  }

  private String getGenerate()
  {
    // So with only AS given, the class written is the AS class too.
    return m_generate != null ? m_generate : getUse();
  }

  private static String packageOf(String name)
  {
    int dot = name.lastIndexOf('.');
    // Example: a.b.Emp gives a.b, while Emp gives the default package, which may be empty.
    return dot < 0 ? JavaName.getDefaultPackage() : name.substring(0, dot);
  }

  private static String classOf(String name)
  {
    // With no dot, lastIndexOf gives -1 and the whole name is returned.
    return name.substring(name.lastIndexOf('.') + 1);
  }

  /**
   * The class that is written for the type.
   */
  public String getDeclClass()
  {
    return classOf(getGenerate());
  }

  public String getDeclPackage()
  {
    return packageOf(getGenerate());
  }

  public String getUsePackage()
  {
    return packageOf(getUse());
  }

  /**
   * The name that code in fromPackage uses for the type: qualified when the packages differ.
   */
  public String getUseClass(String fromPackage)
  {
    String pkg = getUsePackage();
    // Example: AS name a.Emp seen from package a gives Emp, and from package b gives a.Emp; an
    // empty package can't be qualified, so the bare class is used.
    if (pkg.length() == 0 || pkg.equals(fromPackage))
      return classOf(getUse());
    return pkg + "." + classOf(getUse());
  }

  /**
   * The language name of the type (the C name).
   */
  public String getUseClass()
  {
    // Unlike getUseClass(String), the package part is not removed.
    return getUse();
  }

  public String getUseHfile()
  {
    return m_hfile;
  }

  public String getUseCPPfile()
  {
    return m_cppfile;
  }

  /**
   * The SQL name that calls are prefixed with: the name, with its schema only where one was
   * written.
   */
  public String getSimpleName()
  {
    return m_explicitSchema ? m_schema + "." + m_name : m_name;
  }

  /**
   * The SQL name as a string literal of the target language.
   */
  public String toQuotedString(boolean omitSchema)
  {
    // With omitSchema set, or no schema as for built-ins, only the bare name is quoted.
    return "\"" + (omitSchema || m_schema == null ? "" : m_schema + ".") + m_name + "\"";
  }

  public String toString()
  {
    return m_schema == null ? m_name : m_schema + "." + m_name;
  }
}
