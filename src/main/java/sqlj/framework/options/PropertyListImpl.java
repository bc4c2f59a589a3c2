/*
 * Holds an ordered list of string properties, each stored with the location it came from and a
 * flag that records whether its value has been read. Every addProperty overload ends in the
 * three-argument form, which appends the key to m_keys and stores an Entry in m_props. Lookups go
 * through getEntry, which falls back along the chain of default lists, so a key set here hides the
 * same key in the defaults. Reading a value through getProperty marks its entry as read, and
 * propertyNames(boolean) can then split read keys from unread ones.
 */
package sqlj.framework.options;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class PropertyListImpl 
implements PropertyList
{

  public PropertyListImpl ()
  { this (null);
  }
  
  public PropertyListImpl (PropertyListImpl defaults)
  { m_defaults = defaults;
  }


  /**
   * A repeated key replaces the stored Entry but is appended to m_keys again, so propertyNames
   * returns it once for each add.
   */
  public void addProperty (String key, String value, String location)
  { m_keys.addElement(key);
    m_props.put(key, new Entry(value, location));
  }


  public void addProperty (Properties props, String location)
  { Enumeration keys = props.keys();
    while (keys.hasMoreElements())
    { String key = (String)(keys.nextElement());
      addProperty(key, props.getProperty(key), location);
    }
  }


  public void addProperty (String[] props, String location)
  { for (int i = 0; i < props.length; i++)
    { addProperty(props[i], location);
    }
  }


  /**
   * Splits at the first '=', so "a=b=c" gives key "a" and value "b=c", and a string with no '='
   * such as "flag" gives the value "".
   */
  public void addProperty (String prop, String location)
  { int ndx = prop.indexOf('=');
    String key;
    String value;
    if (ndx == -1)
    { key = prop;
      value = "";
    }
    else
    { key = prop.substring(0, ndx);
      value = prop.substring(ndx+1);
    }
    addProperty(key, value, location);
  }


  public String getProperty (String key)
  { Entry e = getEntry(key);
    return e == null ? null : e.value();
  }


  public String getPropertyLocation (String key)
  { Entry e = getEntry(key);
    return e == null ? null : e.location();
  }


  /**
   * Checks the flag without calling value(), so asking does not mark the entry as read.
   */
  public boolean propertyWasRead (String key)
  { Entry e = getEntry(key);
    return e == null ? false : e.wasRead();
  }

  
  public Enumeration propertyNames ()
  { Vector v = new Vector();
    enumerateKeys(v);
    return v.elements();
  }


  private class StatusEnumeration implements Enumeration
  { public StatusEnumeration (boolean wasRead)
    { m_wasRead = wasRead;
    }
    private boolean m_wasRead;
    /**
     * Takes a copy of the names when the enumeration is built.
     */
    private Enumeration m_keys = propertyNames();
    private String m_key;
    /**
     * Advances to the next key whose read flag matches and keeps it in m_key; nextElement only
     * returns that key, so each nextElement needs exactly one hasMoreElements call before it.
     */
    public boolean hasMoreElements()
    { do
      { if (!m_keys.hasMoreElements())
          return false;
        m_key = (String)m_keys.nextElement();
      } while (getEntry(m_key).wasRead() != m_wasRead);
      return true;
    }
    public Object nextElement()
    { return m_key;
    }
  };
  
  public Enumeration propertyNames (boolean wasRead)
  { return new StatusEnumeration(wasRead);
  }


  /**
   * A defaulted key returns the default list's own Entry object, so reading it through this list
   * marks that shared entry.
   */
  private Entry getEntry (String key)
  { Entry e = (Entry)m_props.get(key);
    if (e == null && m_defaults != null)
      e = m_defaults.getEntry(key);
    return e;
  }

    
  /**
   * Lists the defaults' keys first, recursively, then this list's keys in the order they were
   * added.
   */
  private void enumerateKeys (Vector v)
  { if (m_defaults != null)
      m_defaults.enumerateKeys(v);
    Enumeration e = m_keys.elements();
    while (e.hasMoreElements())
    { String key = (String)e.nextElement();
      v.addElement(key);
    }
  }


  private static class Entry
  { public Entry (String value, String location)
    { m_value = value;
      m_wasRead = false;
      m_location = location;
    }
    public Entry (Entry other)
    { m_value = other.m_value;
      m_wasRead = false;
      m_location = other.m_location;
    }
    public String value ()
    { m_wasRead = true;
      return m_value;
    }
    public boolean wasRead ()
    { return m_wasRead;
    }
    public String location ()
    { return m_location;
    }
    private String m_value;
    private String m_location;
    private boolean m_wasRead;
  }
  

  private Hashtable m_props = new Hashtable();
  private Vector m_keys = new Vector();
  private PropertyListImpl m_defaults;
}
