package oracle.sqlj.codegen;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Enumeration;

import oracle.sqlj.codegen.engine.CGColumn;
import oracle.sqlj.codegen.engine.CGField;
import oracle.sqlj.codegen.engine.CGIdentifier;
import oracle.sqlj.codegen.engine.CGIterElem;

import sqlj.framework.codegen.CodeGenerator;
import sqlj.framework.error.JSError;
import sqlj.mesg.CodegenErrors;
import sqlj.mesg.JavaVersion;
import sqlj.syntax.CursorElem;
import sqlj.util.OutputContext;

/**
 * Generate iterator classes for cursors.
 * For any cursor declaration this class is used to create
 * an iterator class.
 */
public class IterCodegen extends Generator implements CodeGenerator
{
  private CursorElem  m_elem;
  private PrintWriter m_out;
  private int         m_code;

  // construct with SQLJCall parse tree element
  IterCodegen(CursorElem e)
  {
    m_elem = e;
  }

  // the generate method
  // it serves as the initial entry point for code generation
  public boolean generate(OutputContext octx)
    throws IOException
  {
    m_out = new PrintWriter(octx.getWriter());
    try
    {
      doGenerate(m_elem, m_out);
    }
    catch (IllegalArgumentException e)
    {
      // Bad arguments are logged as errors against the element, and generation still returns true.
      // SQL failures become IOException.
      m_elem.getErrorLog().addEntry(new JSError(e.getMessage()));
    }
    catch (SQLException e)
    {
      e.printStackTrace();
      throw new IOException(e.getMessage());
    }

    return(true);
  }

  // do the real job ...
  private static void doGenerate(CursorElem elem, PrintWriter out)
    throws SQLException
  {
    CGIdentifier rs;

    // In generic JDBC mode the accessors call getResultSet() each time. Otherwise the constructor
    // stores the cast result set in the m_rs field. Both genericJdbcOnly checks below must agree
    // with this choice.
    if (Generator.genericJdbcOnly())
      rs = new CGIdentifier("getResultSet()", RESULT_SET);
    else
      rs = new CGIdentifier("m_rs", RESULT_SET);
    CGIterElem   e = new CGIterElem(elem, rs);

    // class general information

    String m = e.getModifiers();
    // The blank is added only when modifiers exist, so "public" gives "public class X" and no
    // modifiers give "class X".
    if (!m.equals(""))  // add a blank adding modifiers
      m += " ";
    // iterator declaration
    out.println(m + "class " + e.getClassName());
    // result set info
    if (e.isScrollable())
      out.println("extends sqlj.runtime.ref.ScrollableResultSetIterImpl");
    else
      out.println("extends sqlj.runtime.ref.ResultSetIterImpl");
    // implemented interfaces
    out.println(e.getInterfaceDecl());
    out.println("{");

    // iterator with constants
    Enumeration withs = e.getWithElements();
    boolean     hasTypeMap = false;
    while(withs.hasMoreElements())
    {
      CGField f = (CGField) withs.nextElement();
      out.println("  public static final " + f.getType() + " " +
        f.getName() + " = " + f.getValue() + ";");
      // A with-constant named typeMap triggers the accessor and the static map loaded from that
      // constant.
      if (f.getName().equals("typeMap"))
        hasTypeMap = true;
    }
    // typemap accessor and field
    if (hasTypeMap)
    {
      // The declared type of the accessor and the field depends on the Java and SQLJ levels.
      String MAP_TYPE = (JavaVersion.isJava20() && JavaVersion.isSqlj20()) ? "java.util.Map" : "java.util.Dictionary";
      out.println("  public " + MAP_TYPE + " getTypeMap()");
      out.println("  {");
      out.println("    return m_typeMap;");
      out.println("  }");
      out.println("  private static " + MAP_TYPE + " m_typeMap = " +
                  "sqlj.runtime.ref.ConnectionContextImpl.loadTypeMap(" +
                  e.getClassName() + ".class,typeMap);");
    }
    // constructor with RTResultSet
    out.println("  public " + e.getClassName() + "(sqlj.runtime.profile.RTResultSet resultSet)");
    out.println("    throws java.sql.SQLException");
    out.println("  {");
    // Name-based iterators resolve one column index per column after super(). Positional ones pass
    // the column count instead.
    if (e.isByName())
    {
      out.println("    super(resultSet);");
      Enumeration columns = e.getColumns();
      while (columns.hasMoreElements())
      {
        CGColumn c = (CGColumn) columns.nextElement();
        CGField  f = c.getIndexField();
        out.println("    " + f.getName() + " = " + f.getValue() + ";");
      }
    }
    else
      out.println("    super(resultSet, " + e.getCount() + ");");
    // set result set field
    if (!Generator.genericJdbcOnly())
      out.println("    " + rs + " = (" + rs.getType() + ") resultSet.getJDBCResultSet();");
    out.println("  }");

    // private result set field
    if (!Generator.genericJdbcOnly())
      out.println("  private " + rs.getType() + " " + rs + ";");
    // column accessors
    Enumeration columns = e.getColumns();
    while (columns.hasMoreElements())
    {
      CGColumn c = (CGColumn) columns.nextElement();
      if (c.getTypeClass() == null)
        throw new IllegalArgumentException(CodegenErrors.incomplete_iterator(e.getClassName()));
      out.println("  public " + c.getType() + " " + c.getName() + "()");
      out.println("    throws java.sql.SQLException");
      out.println("  {");
      out.println("    " + c.returnColumn(rs));
      out.println("  }");
      // for name-based we have fields
      if (e.isByName())
      {
        // Name-based iterators keep one index field per column, set in the constructor.
        CGField f = c.getIndexField();
        out.println("  private " + f.getType() + " " + f.getName() + ";");
      }
    }

    out.println("}");
  }
}
