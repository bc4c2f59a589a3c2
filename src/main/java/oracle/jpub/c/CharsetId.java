/*
 * Wraps a runtime result set so NLS_CSID can be read by column name. The constructor finds the
 * column position once, and NLS_CSID() reads the current row's value as a String at that position.
 */
package oracle.jpub.c;

/**
 * The named iterator over the one column NLS_CSID that OttCharacterSet selects, in the form the
 * translator gives the declaration #sql iterator CharsetId (String NLS_CSID);
 */
class CharsetId
extends sqlj.runtime.ref.ResultSetIterImpl
implements sqlj.runtime.NamedIterator
{
  public CharsetId(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    // Resolved once here, so each later row read skips the name lookup.
    NLS_CSIDNdx = findColumn("NLS_CSID");
  }
  public String NLS_CSID()
    throws java.sql.SQLException
  {
    return getResultSet().getString(NLS_CSIDNdx);
  }
  private int NLS_CSIDNdx;
}
