/*
 * Holds a profile's entries, its source file name and a back reference to the owning Profile, all
 * fixed by the constructor.
 */
package sqlj.runtime.profile;

import java.io.Serializable;

/**
 * The SQL operations of a profile, one EntryInfo each, in the order of
 * their indexes.
 */
public class ProfileData implements Serializable
{
  private Profile m_profile;
  private EntryInfo[] m_entries;
  private String m_sourceFile;

  public ProfileData(Profile profile, EntryInfo[] entries, String sourceFile)
  {
    m_profile = profile;
    // The array is kept as given, not copied, so later changes by the caller show through
    // getEntryInfo and size.
    m_entries = entries;
    m_sourceFile = sourceFile;
  }

  /** The entry at ndx (0-based) */
  public EntryInfo getEntryInfo(int ndx)
  {
    return m_entries[ndx];
  }

  public Profile getProfile()
  {
    return m_profile;
  }

  public int size()
  {
    return m_entries.length;
  }

  /** The source file the operations were translated from */
  public String getSourceFile()
  {
    return m_sourceFile;
  }
}
