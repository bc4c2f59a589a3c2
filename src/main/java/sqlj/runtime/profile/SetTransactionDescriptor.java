/*
 * Holds two values, set once by the constructor and read back through the getters; it is one of
 * the descriptors EntryInfo.getDescriptor may return.
 */
package sqlj.runtime.profile;

import java.io.Serializable;

/**
 * What a SET TRANSACTION clause sets: the access mode (1 read only,
 * 2 read write, 3 not given) and the isolation level (a
 * java.sql.Connection TRANSACTION_ value, 0 when not given).
 */
public class SetTransactionDescriptor implements Serializable
{
  private int m_accessMode;
  private int m_isolationLevel;

  public SetTransactionDescriptor(int accessMode, int isolationLevel)
  {
    // No value is checked, so an out-of-range mode or level is kept as passed.
    m_accessMode = accessMode;
    m_isolationLevel = isolationLevel;
  }

  public int getAccessMode()
  {
    return m_accessMode;
  }

  public int getIsolationLevel()
  {
    return m_isolationLevel;
  }
}
