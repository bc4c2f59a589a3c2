package oracle.sqlj.checker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

// Information on the inheritance hierarchy of UDTs. The hierarchy is
// obtained on the fly from ALL_TYPES via a database connection and cached.
public class OracleTypeHierarchy
{
  private Connection m_conn;

  public OracleTypeHierarchy(Connection conn)
  {
    m_conn = conn;
    // The caches exist even without a connection. In that case no query is ever made, because
    // m_geq9i stays false.
    m_supName = new Hashtable ();
    m_supSchema = new Hashtable ();
    if (conn != null)
    {
      try
      {
	m_schema = conn.getMetaData().getUserName ();
	// When the user name is reported as "KPRB", query the
	// actual user from the database instead.
	if (m_schema.equals ("KPRB"))
	{
	  PreparedStatement ps = conn.prepareStatement
          ("SELECT USER FROM DUAL");
	  ResultSet rs = ps.executeQuery ();
	  rs.next ();
	  m_schema = rs.getString (1);
	  rs.close ();
	  ps.close ();
	}
	// supertypes are only looked up for Oracle 9i and later
	String version = conn.getMetaData().getDatabaseProductVersion().
	  toUpperCase();
	// The version text is matched by prefix. ORACLE1, ORACLE2 and ORACLE3 also take in release
	// numbers with two digits.
	m_geq9i = version.startsWith ("ORACLE9")
	       || version.startsWith ("ORACLE1")
	       || version.startsWith ("ORACLE2")
	       || version.startsWith ("ORACLE3");
      }
      catch (SQLException exn)
      {
        // A failure here leaves m_geq9i false and m_schema possibly unset. The object still
        // answers, but it finds no supertypes.
        ;
      }
    }
  }
  private boolean    m_geq9i  = false;
  private String     m_schema;

  /* Cached supertype names
     key: "schema.name" of a type
     value: name of its supertype, or NIL if it has none
  */
  private Hashtable m_supName; 
  /* Cached supertype schemas
     key: "schema.name" of a type
     value: schema of its supertype, or NIL if it has none
  */
  private Hashtable m_supSchema; // analogous to m_supName

  // Determines whether a type is assignable to some other type. Accesses
  // the inheritance hierarchy and is therefore potentially slow.
  public boolean isAssignableTo(
      String schema_name1, // q.n. of sub-UDT
      String schema2,      // schema name of 2nd UDT, or null if schema default
      String name2)        // short name of supertype
  {
    if (schema_name1 == null) // null is treated as assignable to any type
    {
      return true;
    }
    
    String [] s = OracleSQLCateg.splitName (schema_name1);
    String    schema1 = s[0];
    String    name1   = s[1];

    if (schema1 == null || schema1.equals (""))
    {
      schema1 = m_schema;
    }

    if (schema2 == null || schema2.equals (""))
    {
      schema2 = m_schema;
    }

    return isSubtypeOf (schema1, name1, schema2, name2);
  }
  
  public boolean isAssignableTo(
      String schema_name1, // q.n. of sub-UDT
      String schema_name2) // q.n. of supertype
  {
    if (schema_name1 == null) // null is treated as assignable to any type
    {
      return true;
    }

    String [] s = OracleSQLCateg.splitName (schema_name1);
    String    schema1 = s[0];
    String    name1   = s[1];
    
    if (schema1 == null || schema1.equals (""))
    {
      schema1 = m_schema;
    }
    
    s = OracleSQLCateg.splitName (schema_name2);
    String    schema2 = s[0];
    String    name2   = s[1];

    if (schema2 == null || schema2.equals (""))
    {
      schema2 = m_schema;
    }

    return isSubtypeOf (schema1, name1, schema2, name2);
  }

  private boolean isSubtypeOf(String s1, String n1, String s2, String n2)
  {
    // Schema and type names are compared case-sensitively.
    if (n1.equals (n2) && s1.equals (s2)) // common case
    {
      return true;
    }
    String t;                           // loop until supertype is nil
    // NIL is compared by reference, so a name that merely has the same text is not taken as the
    // end of the chain. The walk assumes the hierarchy has no cycles.
    while ((t=getSupertype (s1, n1)) != NIL)
    {
      // This must follow getSupertype, because only the query there fills m_supSchema for this
      // key.
      s1 = getSuperschema (s1, n1);
      n1 = t;
      if (n1.equals (n2) && s1.equals (s2))
      {
        return true;
      }
    }
    return false;
  }

  /* 
     The 'nil' pointer on cached supertypes, i.e. a type with this
     supertype has no supertype.
  */
  public static String NIL = "<*N I L*>";

  public String getSupertype(String s, String n)
  {
    String key = s+"."+n;
    String sup_n = (String) m_supName.get (key);
    if (sup_n != null)
    {
      return sup_n;
    }
    else if (! m_geq9i)
    {
      // Without 9i or later, no query is made and only identical names match. The same holds when
      // the version could not be read.
      m_supName.put (key, NIL);
      return NIL;
    }
    else
    {
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try
      {
	pstmt = m_conn.prepareStatement
           ("SELECT SUPERTYPE_NAME, SUPERTYPE_OWNER FROM ALL_TYPES "+
            "WHERE OWNER=? AND TYPE_NAME=?");
        pstmt.setString (1, s);
        pstmt.setString (2, n);
        rs = pstmt.executeQuery ();
        if (rs.next())
        {
          sup_n = rs.getString (1);
          String sup_s = rs.getString (2);
          if (sup_n == null)
            sup_n = NIL;
          if (sup_s == null)
            sup_s = NIL;
          m_supSchema.put (key, sup_s);
          m_supName.put (key, sup_n);
          return sup_n;
        }
        else                            // the type could not be found
        {
          // Unknown types are cached as having no supertype. A failed query returns NIL without
          // caching, so it is tried again on the next lookup.
          m_supName.put (key, NIL);
          return NIL;
        }
      }
      catch (SQLException exn)
      {
        System.out.println ("ERROR: "+exn+" - should not occur!!");
        return NIL;
      }
      finally
      {
        try
        {
          if (rs != null)
            rs.close ();
          if (pstmt != null)
            pstmt.close ();
        }
        catch (SQLException failure)
        {
        }
      }
    }
  }

  public String getSuperschema(String s, String n)
  {
    String key = s+"."+n;
    return (String) m_supSchema.get (key);
  }
}
