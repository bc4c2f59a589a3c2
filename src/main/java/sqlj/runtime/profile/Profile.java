/*
 * Loads and holds a translated profile, and connects it to JDBC connections. instantiate reads the
 * profile from a serialized resource or a class through a Loader and stores that loader;
 * getJavaType later uses it to turn the type names of TypeInfo into classes. Registered
 * customizations are kept in order, and getConnectedProfile asks them in that order before falling
 * back to a shared DefaultCustomization. The entries themselves live in the ProfileData made by
 * the constructor.
 */
package sqlj.runtime.profile;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sqlj.runtime.error.ProfileErrors;
import sqlj.runtime.profile.ref.DefaultCustomization;

/**
 * The SQL operations of one connection context class in one translation
 * unit, as written by the translator (serialized to a .ser resource named
 * after the profile), together with the customizations registered in it.
 */
public class Profile implements Serializable
{
  private String m_profileName;
  private String m_contextName;
  private ProfileData m_data;
  private Vector m_customizations = new Vector();

  /** The loader the profile came from; it loads the profile's types */
  private transient Loader m_loader;

  /**
   * Shared by every profile; DefaultCustomization has no fields of its own, so one instance serves
   * all.
   */
  private static final Customization DEFAULT_CUSTOMIZATION =
    new DefaultCustomization();

  /**
   * Maps primitive type names to their classes: Class.forName cannot resolve a name like "int", so
   * getJavaType looks here first.
   */
  private static Hashtable primitives = new Hashtable();
  static {
    Class[] p = { boolean.class, byte.class, char.class, short.class,
                  int.class, long.class, float.class, double.class };
    for (int i = 0; i < p.length; i++)
      primitives.put(p[i].getName(), p[i]);
  }

  public Profile(String profileName, String contextName,
                 EntryInfo[] entries, String sourceFile)
  {
    m_profileName = profileName;
    m_contextName = contextName;
    m_data = new ProfileData(this, entries, sourceFile);
  }

  /**
   * Loads the profile named profileName through loader: the serialized
   * resource profileName.ser, or else a class of that name.
   */
  public static Profile instantiate(Loader loader, String profileName)
    throws SQLException
  {
    Object o = null;
    // A dotted name becomes a resource path: profile a.b.P is read from a/b/P.ser.
    InputStream in =
      loader.getResourceAsStream(profileName.replace('.', '/') + ".ser");
    if (in != null)
    {
      try
      {
        ObjectInputStream oin = new ObjectInputStream(in);
        o = oin.readObject();
        oin.close();
      }
      catch (IOException | ClassNotFoundException e)
      {
        // A resource that exists but cannot be read is an error; the class route is tried only
        // when there is no resource at all.
        ProfileErrors.raise_CANNOT_INSTANTIATE_SERIALIZED(profileName);
      }
    }
    else
    {
      try
      {
        o = loader.loadClass(profileName).getDeclaredConstructor().newInstance();
      }
      catch (Exception e)
      {
        ProfileErrors.raise_CANNOT_INSTANTIATE(profileName);
      }
    }
    // A null from readObject also fails this test, so it ends in NOT_A_PROFILE.
    if (!(o instanceof Profile))
      ProfileErrors.raise_NOT_A_PROFILE(profileName);

    Profile p = (Profile) o;
    // m_loader is transient, so a deserialized profile gets its loader only here.
    p.m_loader = loader;
    return p;
  }

  /** The name of the connection context class the profile belongs to */
  public String getContextName()
  {
    return m_contextName;
  }

  public String getProfileName()
  {
    return m_profileName;
  }

  public ProfileData getProfileData()
  {
    return m_data;
  }

  public Enumeration getCustomizations()
  {
    return m_customizations.elements();
  }

  public void registerCustomization(Customization c)
  {
    m_customizations.addElement(c);
  }

  /** Puts newC in the place of oldC, or at the end if oldC is not there */
  public void replaceCustomization(Customization newC, Customization oldC)
  {
    int i = m_customizations.indexOf(oldC);
    if (i < 0)
      m_customizations.addElement(newC);
    else
      m_customizations.setElementAt(newC, i);
  }

  /**
   * The profile connected to conn by the first customization that accepts
   * the connection, or by the default JDBC customization.
   */
  public ConnectedProfile getConnectedProfile(Connection conn)
    throws SQLException
  {
    for (Enumeration e = getCustomizations(); e.hasMoreElements(); )
    {
      Customization c = (Customization) e.nextElement();
      // Registration order decides: an earlier customization that accepts conn hides all later
      // ones.
      if (c.acceptsConnection(conn))
        return c.getProfile(conn, this);
    }
    return DEFAULT_CUSTOMIZATION.getProfile(conn, this);
  }

  /**
   * The Java class of the type ti names, loaded through the profile's loader.
   *
   * @exception NoClassDefFoundError if the class cannot be loaded
   */
  public Class getJavaType(TypeInfo ti)
  {
    String name = ti.getJavaTypeName();
    int dims = 0;
    // Each trailing [] counts as one array dimension: "int[][]" leaves name "int" and dims 2.
    while (name.endsWith("[]"))
    {
      name = name.substring(0, name.length() - 2);
      dims++;
    }
    Class c = (Class) primitives.get(name);
    if (c == null)
    {
      try
      {
        // Without a loader, as for a profile built by the constructor, the class is resolved by
        // Class.forName.
        c = (m_loader != null) ? m_loader.loadClass(name) : Class.forName(name);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(name);
      }
    }
    // Array.newInstance, given an array of dims zeros, builds an empty array with that many
    // dimensions, used only for its class: int with dims 2 gives int[][].
    return (dims == 0) ? c : Array.newInstance(c, new int[dims]).getClass();
  }
}
