/*
 * Holds the result of analysing one SQL operation so a later run can apply it without a database.
 * The first constructor copies it from an analysed SQLOperation. writeObject and the stream
 * constructor store and restore the same fields in the same order. key builds the lookup string
 * for an operation, and replay writes the stored results back into an operation and its SQL unit.
 */
package sqlj.semantics;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;

import sqlj.framework.JSClass;
import sqlj.framework.checker.SQLOperation;
import sqlj.syntax.ReturnBindExpr;
import sqlj.syntax.SQLUnit;

/**
 * The outcome of the analysis of one SQL operation, kept in the file
 * SQLChecker.cache (option -cache) so that a later translation can
 * replay it without connecting to the database: the operation code,
 * the SQL text as rewritten, the host item modes, the descriptors and
 * whether a return bind expression was inserted.
 */
public class AnalysisCache
{
  /** The format version of the cache file. */
  public static Integer version = new Integer(1);

  private String m_url;
  private String m_orig_sql;
  private String m_sql;
  private int m_code;
  private int[] m_modes;
  private int m_result_index;
  private boolean m_did_prepend;
  private Object m_descriptor;
  private Object m_vendor_descriptor;

  public AnalysisCache(SQLOperation op, String url, String orig_sql,
                       int[] orig_modes, boolean did_prepend,
                       SemanticAnalyzerFactory saf)
  {
    m_url = url;
    m_orig_sql = orig_sql;
    m_sql = op.getSQLString();
    m_code = op.getOperationCode();
    // m_modes is zero-based while host items are one-based, so m_modes[0] holds the mode of host
    // item 1.
    m_modes = new int[op.hostItemCount()];
    for (int i = 0; i < m_modes.length; i++)
      m_modes[i] = op.hostItem(i + 1).getHostItemMode();
    m_result_index = op.getResultParamIndex();
    m_did_prepend = did_prepend;
    m_descriptor = op.getDescriptor();
    // A vendor descriptor that is not Serializable is dropped, so replay later leaves the
    // operation's own in place.
    m_vendor_descriptor = (op.getVendorDescriptor() instanceof Serializable)
                          ? op.getVendorDescriptor() : null;
  }

  public AnalysisCache(ObjectInputStream ois, SemanticAnalyzerFactory saf)
    throws IOException, ClassNotFoundException
  {
    // Fields are read in exactly the order writeObject writes them, so changing one method means
    // changing the other.
    m_url = (String)ois.readObject();
    m_orig_sql = (String)ois.readObject();
    m_sql = (String)ois.readObject();
    m_code = ois.readInt();
    m_modes = (int[])ois.readObject();
    m_result_index = ois.readInt();
    m_did_prepend = ois.readBoolean();
    m_descriptor = ois.readObject();
    m_vendor_descriptor = ois.readObject();
  }

  public void writeObject(ObjectOutputStream oos) throws IOException
  {
    oos.writeObject(m_url);
    oos.writeObject(m_orig_sql);
    oos.writeObject(m_sql);
    oos.writeInt(m_code);
    oos.writeObject(m_modes);
    oos.writeInt(m_result_index);
    oos.writeBoolean(m_did_prepend);
    // The descriptor is tested when written, so a non-serializable one is kept in memory but is
    // stored as null.
    oos.writeObject((m_descriptor instanceof Serializable) ? m_descriptor : null);
    oos.writeObject(m_vendor_descriptor);
  }

  /**
   * The key under which the analysis of the operation is kept: the
   * connection (user@url), the checker settings, the SQL text, the
   * result type and the types and modes of the host items.
   */
  public static String key(SQLOperation op, String url, SemanticAnalyzerFactory saf)
  {
    // Example: url "u", warnings "all", online checkers A and B and offline checker O give
    // "u\nall\nA,B,O\n", followed by the SQL text, the result type name and one "\nType:mode" line
    // per host item; missing types add empty names.
    StringBuffer sb = new StringBuffer(url);
    sb.append('\n').append(saf.getWarnings()).append('\n');
    for (Enumeration e = saf.getOnline(); e.hasMoreElements(); )
      sb.append(e.nextElement()).append(',');
    sb.append(saf.getOffline()).append('\n');
    sb.append(op.getSQLString()).append('\n');
    JSClass rt = op.getResultType();
    sb.append(rt == null ? "" : rt.getName());
    for (int i = 1; i <= op.hostItemCount(); i++)
    {
      JSClass t = op.hostItem(i).getHostItemType();
      sb.append('\n').append(t == null ? "" : t.getName())
        .append(':').append(op.hostItem(i).getHostItemMode());
    }
    return sb.toString();
  }

  /**
   * Gives the operation and its SQL unit the outcome of the analysis.
   */
  public void replay(SQLOperation op, SQLUnit unit)
  {
    op.setOperationCode(m_code);
    // Stops at the shorter of the stored modes and the current host items, so host items beyond
    // the stored count keep their modes.
    for (int i = 0; i < m_modes.length && i < op.hostItemCount(); i++)
      op.hostItem(i + 1).setHostItemMode(m_modes[i]);
    // Zero counts as no result parameter and leaves the operation's index unchanged.
    if (m_result_index != 0)
      op.setResultParamIndex(m_result_index);
    if (m_descriptor != null)
      op.setDescriptor(m_descriptor);
    if (m_vendor_descriptor != null)
      op.setVendorDescriptor(m_vendor_descriptor);
    op.setSQLString(m_sql);
    if (m_did_prepend)
    {
      // The stored operation code decides where the return bind expression goes: code 19 appends a
      // column return after the last host item, code 5 puts a column return first, and any other
      // code puts a query return first.
      if (m_code == 19)
        unit.insertBindExprAt(ReturnBindExpr.COLUMN_RETURN, op.hostItemCount() + 1);
      else if (m_code == 5)
        unit.insertBindExprAt(ReturnBindExpr.COLUMN_RETURN, 1);
      else
        unit.insertBindExprAt(ReturnBindExpr.QUERY_RETURN, 1);
    }
  }
}
