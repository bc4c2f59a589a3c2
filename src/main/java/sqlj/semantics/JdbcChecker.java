/*
 * Runs the inherited offline analysis first. Then, given a connection and only if that analysis
 * added no errors, it does one database check chosen by operation code. Code 2 operations have
 * their result set described and matched against the result iterator type. Codes 4 and 5 with a
 * called name have the procedure-column metadata matched against their arguments. All others are
 * parsed on the connection, and code 3 operations also have their parameters described. checkCall
 * reads the inherited calledName and argumentItems after the superclass call, and the type
 * properties m_tp decide whether a type mismatch is an error or a warning.
 */
package sqlj.semantics;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.codegen.IteratorMetaData;
import sqlj.framework.JSClass;
import sqlj.framework.checker.HostItem;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.SQLToken;
import sqlj.framework.checker.SimpleChecker;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.mesg.SemanticErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.semantics.sql.SQLMisc;
import sqlj.semantics.sql.SimpleCheckerImpl;

/**
 * The online SQL checker for any JDBC driver. After the offline
 * categorization it describes queries on the database and checks their
 * columns against the iterator or INTO list, describes the parameters
 * of other statements and checks the host item types against them, and
 * looks up the signatures of called procedures and functions to check
 * the argument types and to take the parameter modes from them.
 */
public class JdbcChecker extends OfflineCheckerBuilder
{
  /** Stands for an argument whose SQL type is not known. */
  static final int UNKNOWN_TYPE = -999999;

  public JdbcChecker()
  {
    this(new TypeProperties());
  }

  public JdbcChecker(TypeProperties tp)
  {
    this(tp, new SimpleCheckerImpl());
  }

  public JdbcChecker(TypeProperties tp, SimpleChecker sc)
  {
    super(true, tp, sc);
    // A SimpleCheckerImpl takes this checker as its options source and gets the same type
    // properties.
    if (sc instanceof SimpleCheckerImpl)
    {
      ((SimpleCheckerImpl)sc).setCheckerOptions(this);
      ((SimpleCheckerImpl)sc).setSQLTypeProperties(tp);
    }
  }

  public boolean supportsDatabase(ErrorLog el, Connection conn,
                                  String dbName, String dbVersion)
  {
    return m_simple_checker.supportsDatabase(el, conn, dbName, dbVersion);
  }

  public void describeSQLOperation(ErrorLog el, Connection conn, SQLOperation op)
  {
    // modes before the offline checker gives unset ones their default
    int[] modes = new int[op.hostItemCount() + 1];
    // Indexed by host item number, so slot 0 stays unused.
    for (int i = 1; i <= op.hostItemCount(); i++)
      modes[i] = op.hostItem(i).getHostItemMode();

    // Only errors added by the superclass call stop the online checks; earlier errors do not.
    int errors = el.errorCount();
    super.describeSQLOperation(el, conn, op);
    if (conn == null)
    {
      // Without a connection only the parse runs, given a null connection, and none of the
      // database checks follow.
      performParse(null, op, el);
      return;
    }
    if (el.errorCount() > errors)
      return;

    try
    {
      // If the metadata can't be read, SQLMisc's casing setting is left as it was.
      SQLMisc.setLowerCase(conn.getMetaData().storesLowerCaseIdentifiers());
    }
    catch (SQLException e) { }

    int code = op.getOperationCode();
    if (code == 2)
    {
      ResultSetMetaData md = m_simple_checker.describeResultSet(el, conn, op);
      // A null description leaves the columns unchecked.
      if (md != null)
        checkColumns(el, op, md);
    }
    else if ((code == 4 || code == 5) && calledName != null)
      checkCall(el, conn, op, modes);
    else
    {
      performParse(conn, op, el);
      if (code == 3)
        checkParameters(el, conn, op);
    }
  }

  private void report(ErrorLog el, String msg, boolean error)
  {
    if (error)
      el.addEntry(new JSError(msg));
    else
      el.addEntry(new Warning(msg));
  }

  /**
   * The columns of a named or positional iterator, or null for other
   * result types.
   */
  private static IteratorMetaData iteratorColumns(JSClass type)
  {
    if (type == null || type == JSClass.invalid_TYPE)
      return null;
    try
    {
      IteratorMetaData md = new IteratorMetaData(type, JSClass.invalid_TYPE);
      // Only named or positional iterators are returned; other types, and types that raise
      // IteratorMetaData.Exception, give null and no column checks.
      return (md.isByName() || md.isByPosition()) ? md : null;
    }
    catch (IteratorMetaData.Exception e)
    {
      return null;
    }
  }

  /**
   * Checks the columns of a named iterator, or the number of the columns
   * of a positional iterator or INTO list, against the described query,
   * and the types of the columns read.
   */
  private void checkColumns(ErrorLog el, SQLOperation op, ResultSetMetaData md)
  {
    IteratorMetaData it = iteratorColumns(op.getResultType());
    if (it == null)
      return;
    try
    {
      int n = md.getColumnCount();
      if (it.isByName())
      {
        // Indexed by query column, from 1 to n; marks the columns that some iterator column
        // matched.
        boolean[] named = new boolean[n + 1];
        for (int c = 1; c <= it.getColumnCount(); c++)
        {
          // Searches from the last query label down and ignores case, so with duplicate labels the
          // higher position wins: iterator column ename against labels ENAME at 1 and 3 matches
          // column 3.
          int i = n;
          while (i > 0 && !it.getColumnName(c).equalsIgnoreCase(md.getColumnLabel(i)))
            i--;
          if (i == 0)
            el.addEntry(new JSError(SemanticErrors.columnNotInQuery(it.getColumnName(c))));
          else
          {
            named[i] = true;
            checkColumn(el, md, i, it.getColumnType(c));
          }
        }
        // Query columns no iterator column names are reported only in strict mode, and only as
        // warnings.
        if (getStrict())
          for (int i = 1; i <= n; i++)
            if (!named[i])
              el.addEntry(new Warning(SemanticErrors.columnNotInIterator(md.getColumnLabel(i))));
        return;
      }
      int cols = it.getColumnCount();
      // Example: a positional iterator with 3 columns over a query with 2 gives
      // tooManyINTOItems(3, 2).
      if (cols > n)
        el.addEntry(new JSError(SemanticErrors.tooManyINTOItems(cols, n)));
      else if (n > cols)
      {
        // Example: 2 iterator columns over 4 query columns list the type names of columns 3 and 4,
        // joined by ", ", in the two-argument message with count 2.
        StringBuffer sig = new StringBuffer();
        for (int i = cols + 1; i <= n; i++)
        {
          sig.append(md.getColumnTypeName(i));
          if (i < n) sig.append(", ");
        }
        if (n - cols == 1)
          el.addEntry(new JSError(SemanticErrors.missingIntoElements(sig.toString())));
        else
          el.addEntry(new JSError(SemanticErrors.missingIntoElements(n - cols, sig.toString())));
      }
      // Only positions present on both sides are type-checked, that is up to the smaller of n and
      // cols.
      for (int i = 1; i <= n && i <= cols; i++)
        checkColumn(el, md, i, it.getColumnType(i));
    }
    catch (SQLException e)
    {
      // A metadata failure gives only a warning.
      el.addEntry(new Warning(SemanticErrors.unableToAnalyze(e.getMessage())));
    }
  }

  /**
   * Checks that column i of the query can be read into the Java type,
   * and warns of a loss of precision and of a NULL the type cannot hold.
   */
  private void checkColumn(ErrorLog el, ResultSetMetaData md, int i, JSClass type)
    throws SQLException
  {
    if (type == JSClass.invalid_TYPE)
      return;
    // Precision is checked only when the types are compatible and the precision option is on.
    if (!m_tp.isCompatible(md.getColumnType(i), md.getColumnTypeName(i), type))
      report(el, SemanticErrors.intoTypeMismatch(i, md.getColumnTypeName(i),
                                                 m_tp.printJavaType(type)),
             m_tp.errorOnIncompatibleTypes());
    else if (getPrecision()
             && !m_tp.noLossOfPrecisionOnOutput(md.getColumnType(i), md.getColumnTypeName(i),
                                                md.getPrecision(i), md.getScale(i), type))
      el.addEntry(new Warning(SemanticErrors.lossOfPrecision(md.getColumnLabel(i),
                                                             md.getColumnTypeName(i),
                                                             m_tp.printJavaType(type))));
    // Runs whether or not the type check passed; only columns reported as definitely nullable
    // warn, and columnNullableUnknown does not.
    if (getNulls() && md.isNullable(i) == ResultSetMetaData.columnNullable
        && !m_tp.isNullable(type))
      el.addEntry(new Warning(SemanticErrors.nullNotHeld(md.getColumnLabel(i),
                                                         m_tp.printJavaType(type))));
  }

  /**
   * Describes the parameters of the statement and checks the types of
   * the Java host items against them.
   */
  private void checkParameters(ErrorLog el, Connection conn, SQLOperation op)
  {
    String sql = op.getDynamicSQLString();
    if (sql == null)
      return;
    PreparedStatement ps = null;
    try
    {
      ps = conn.prepareStatement(sql);
      ParameterMetaData pmd = ps.getParameterMetaData();
      // pos counts only host items without their own dynamic SQL, so host item i is paired with
      // parameter pos: with item 2 dynamic, item 3 is checked against parameter 2.
      int pos = 0;
      for (int i = 1; i <= op.hostItemCount(); i++)
      {
        HostItem h = op.hostItem(i);
        if (h.getHostItemDynamicSQL() != null)
          continue;
        // Stops once there are more host items than described parameters.
        if (++pos > pmd.getParameterCount())
          break;
        JSClass type = h.getHostItemType();
        if (type == null || type == JSClass.invalid_TYPE)
          continue;
        if (!m_tp.isCompatible(pmd.getParameterType(pos), pmd.getParameterTypeName(pos), type))
          report(el, SemanticErrors.invalidJavaTypeForHostItem(i, m_tp.printJavaType(type),
                                                               h.getHostItemName()),
                 m_tp.errorOnIncompatibleTypes());
      }
    }
    catch (SQLFeatureNotSupportedException e) { }
    catch (SQLException e)
    {
      // A driver that can't describe parameters is skipped without a message; other failures
      // become a warning.
      el.addEntry(new Warning(SemanticErrors.unableToAnalyze(e.getMessage())));
    }
    finally
    {
      // The statement is closed in every case, and a failure to close is ignored.
      try { if (ps != null) ps.close(); } catch (SQLException e) { }
    }
  }

  /**
   * Looks up the signatures of the called procedure or function, picks
   * the one that fits the arguments, checks the result type of a
   * function and sets the unset modes of the solitary host item
   * arguments from the parameter modes.
   */
  private void checkCall(ErrorLog el, Connection conn, SQLOperation op, int[] modes)
  {
    String name = ((SQLToken)calledName.lastElement()).tokenText();
    // Built-in functions and calls without argument items are not looked up.
    if (m_tp.isBuiltInFunction(name) || argumentItems == null)
      return;
    String fullName = SQLMisc.sqlCasing(calledName);

    // the SQL types of the arguments
    int n = argumentItems.size();
    int[] cur = new int[n];
    String[] curNames = new String[n];
    for (int i = 0; i < n; i++)
    {
      ArgumentItem ai = (ArgumentItem)argumentItems.elementAt(i);
      // Arguments that are not a single host item, and host items whose Java type has no SQL
      // mapping, stay UNKNOWN_TYPE for the signature match.
      cur[i] = UNKNOWN_TYPE;
      if (ai.isSolitary())
      {
        JSClass t = op.hostItem(ai.getFirstHostItem()).getHostItemType();
        try
        {
          cur[i] = m_tp.getCompatibleSQLTypeCode(t);
          curNames[i] = m_tp.getCompatibleSQLTypeName(t, cur[i]);
        }
        catch (Exception e) { }
      }
    }

    // the signatures: parameter types and modes, and the result type
    Vector sigs = new Vector();
    Vector sigModes = new Vector();
    Vector sigNames = new Vector();
    Vector results = new Vector();
    // One RTResultSet per overload; a null entry is skipped entirely, and the four vectors always
    // grow together, so index k describes the same overload in each.
    Enumeration e = m_simple_checker.getProcedureColumns(el, conn, calledName);
    try
    {
      while (e != null && e.hasMoreElements())
      {
        RTResultSet rs = (RTResultSet)e.nextElement();
        if (rs == null)
          continue;
        Vector types = new Vector();
        Vector names = new Vector();
        Vector pmodes = new Vector();
        int[] result = null;
        while (rs.next())
        {
          // In JDBC procedure-column metadata, columns 5, 6 and 7 are COLUMN_TYPE, DATA_TYPE and
          // COLUMN_NAME.
          int kind = rs.getIntNoNull(5);
          int type = rs.getIntNoNull(6);
          // The return column gives the result type, result-set columns are ignored, and every
          // other column becomes a parameter: OUT maps to mode 4, INOUT to 2 and anything else to
          // 1.
          if (kind == DatabaseMetaData.procedureColumnReturn)
            result = new int[] { type };
          else if (kind != DatabaseMetaData.procedureColumnResult)
          {
            types.addElement(new Integer(type));
            names.addElement(rs.getString(7));
            pmodes.addElement(new Integer(kind == DatabaseMetaData.procedureColumnOut ? 4
                                          : kind == DatabaseMetaData.procedureColumnInOut ? 2 : 1));
          }
        }
        rs.close();
        int[] sig = new int[types.size()];
        int[] sm = new int[types.size()];
        String[] sn = new String[types.size()];
        for (int i = 0; i < sig.length; i++)
        {
          sig[i] = ((Integer)types.elementAt(i)).intValue();
          sm[i] = ((Integer)pmodes.elementAt(i)).intValue();
          sn[i] = (String)names.elementAt(i);
        }
        sigs.addElement(sig);
        sigModes.addElement(sm);
        sigNames.addElement(sn);
        results.addElement(result);
      }
    }
    catch (SQLException exn)
    {
      // Any metadata failure abandons the call check with a warning.
      el.addEntry(new Warning(SemanticErrors.unableToAnalyze(exn.getMessage())));
      return;
    }

    int[][] possible = new int[sigs.size()][];
    String[][] possibleNames = new String[sigs.size()][];
    sigs.copyInto(possible);
    sigNames.copyInto(possibleNames);
    // fit[0] is the index of the chosen overload in the vectors; an empty array means no overload
    // fits.
    int[] fit = m_tp.resolveSQLSignature(cur, curNames, possible, possibleNames);
    if (fit.length == 0)
    {
      report(el, SemanticErrors.noDescriptionForProcedure(fullName),
             m_tp.errorOnMissingFunctionSignature());
      return;
    }

    int[] sm = (int[])sigModes.elementAt(fit[0]);
    for (int i = 0; i < n; i++)
    {
      ArgumentItem ai = (ArgumentItem)argumentItems.elementAt(i);
      int h = ai.getFirstHostItem();
      // Parameter modes are applied by position, and only to solitary host items whose mode was
      // still 0 before the offline pass; explicit modes are kept.
      if (ai.isSolitary() && modes[h] == 0)
        op.hostItem(h).setHostItemMode(sm[i]);
    }

    int[] result = (int[])results.elementAt(fit[0]);
    JSClass rt = op.getResultType();
    // Only code 5 operations with a known return type and a valid result type are checked, with
    // the SQL type name passed as null.
    if (op.getOperationCode() == 5 && result != null && rt != null
        && rt != JSClass.invalid_TYPE && !m_tp.isCompatible(result[0], null, rt))
      report(el, SemanticErrors.returnNotValid(m_tp.printJavaType(rt)),
             m_tp.errorOnIncompatibleTypes());
  }
}
