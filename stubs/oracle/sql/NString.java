package oracle.sql;

/*
 * Stands in for the vendor driver's oracle.sql.NString: a String bound as national character data
 * (generated code binds it with setString(toString()) and reads it back with new NString(String)).
 */
public class NString
{
  private final String m_s;

  public NString(String s)
  {
    m_s = s;
  }

  public String toString()
  {
    return m_s;
  }
}
