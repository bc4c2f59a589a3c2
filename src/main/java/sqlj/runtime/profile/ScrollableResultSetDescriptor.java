/*
 * Carries a query's result set type, concurrency and returnability, fixed at construction;
 * EntryInfo.getScrollableDescriptor picks it out from among the role descriptors.
 */
package sqlj.runtime.profile;

import java.io.Serializable;

/**
 * The kind of result set a query asks for: its JDBC result set type,
 * concurrency, and whether it may be returned from a stored procedure.
 */
public class ScrollableResultSetDescriptor implements Serializable
{
  private int m_type;
  private int m_concurrency;
  private boolean m_returnability;

  public ScrollableResultSetDescriptor(int type, int concurrency,
                                       boolean returnability)
  {
    // Stored as given, with no check of range.
    m_type = type;
    m_concurrency = concurrency;
    m_returnability = returnability;
  }

  public int getType()
  {
    return m_type;
  }

  public int getConcurrency()
  {
    return m_concurrency;
  }

  public boolean getReturnability()
  {
    return m_returnability;
  }
}
