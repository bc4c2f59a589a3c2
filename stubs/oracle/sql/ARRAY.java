package oracle.sql;

import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/*
 * Stands in for the vendor driver's oracle.sql.ARRAY, a collection value. Over PostgreSQL an
 * array: as read, held as a java.sql.Array (or the elements of an array nested in a composite);
 * as made from elements, a value of the array type (domain) its ArrayDescriptor names, which the
 * stand-in driver binds as it is.
 */
public class ARRAY extends Datum
{
  private ArrayDescriptor m_descriptor;
  private Object[] m_elements;

  public ARRAY(Array v)
  {
    super(v, Types.ARRAY);
  }

  /**
   * An array of these elements; without a descriptor (an array read inside a composite) it is
   * only their holder.
   */
  public ARRAY(ArrayDescriptor descriptor, Connection conn, Object[] elements) throws SQLException
  {
    super(descriptor == null ? null : STRUCT.pgValue(descriptor.getPgName(), literal(elements)),
          Types.ARRAY);
    m_descriptor = descriptor;
    m_elements = elements;
  }

  private static String literal(Object[] elements)
  {
    StringBuffer b = new StringBuffer("{");
    for (int i = 0; i < elements.length; i++)
    {
      String s = STRUCT.text(elements[i]);
      if (i > 0)
        b.append(',');
      if (s == null)
        b.append("NULL");
      else
        b.append('"').append(s.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    }
    return b.append('}').toString();
  }

  /**
   * The elements of an array literal, as text (null for NULL).
   */
  public static Object[] parse(String s)
  {
    Vector v = new Vector();
    int i = 1;
    while (i < s.length() - 1)
    {
      StringBuffer e = new StringBuffer();
      boolean quoted = s.charAt(i) == '"';
      if (quoted)
      {
        for (i++; s.charAt(i) != '"'; i++)
          e.append(s.charAt(i) == '\\' ? s.charAt(++i) : s.charAt(i));
        i++;
      }
      else
        for (; s.charAt(i) != ',' && s.charAt(i) != '}'; i++)
          e.append(s.charAt(i));
      v.addElement(!quoted && e.toString().equals("NULL") ? null : e.toString());
      i++;
    }
    return v.toArray();
  }

  /**
   * The elements: those it was made from, or those read.
   */
  public Object getArray() throws SQLException
  {
    return m_elements != null ? m_elements : ((Array) jdbcValue()).getArray();
  }

  public ArrayDescriptor getDescriptor()
  {
    return m_descriptor;
  }
}
