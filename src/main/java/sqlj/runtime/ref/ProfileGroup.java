/*
 * Gives each profile name a key and instantiates that profile at most once. Keys are Integer
 * indexes into m_profiles in load order, so the first profile loaded gets 0 and the second gets 1,
 * and getProfile resolves a key by index.
 */
package sqlj.runtime.ref;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;

/**
 * The profiles of one connection context class. Each is loaded once and
 * known by a key, which the context's connected profiles are kept under.
 */
public class ProfileGroup
{
  private Vector m_profiles = new Vector();
  private Hashtable m_keys = new Hashtable();

  public ProfileGroup()
  {
  }

  /**
   * The key of the profile profileName, loaded through loader the first
   * time.
   */
  public synchronized Object getProfileKey(Loader loader, String profileName)
    throws SQLException
  {
    // A name already seen returns its existing key without loading the profile again.
    Object key = m_keys.get(profileName);
    if (key == null)
    {
      Profile p = null;
      try
      {
        p = Profile.instantiate(loader, profileName);
      }
      catch (SQLException e)
      {
        RuntimeRefErrors.raise_PROFILE_NOT_FOUND(profileName, e);
      }
      // The key is the index the profile is about to take: with two profiles loaded, the third
      // gets Integer 2 and is stored at index 2.
      key = new Integer(m_profiles.size());
      m_profiles.addElement(p);
      m_keys.put(profileName, key);
    }
    return key;
  }

  /** The profile of key */
  public Profile getProfile(Object key)
  {
    // Takes only keys from getProfileKey; another object throws ClassCastException, and an index
    // out of range throws ArrayIndexOutOfBoundsException.
    return (Profile) m_profiles.elementAt(((Integer) key).intValue());
  }
}
