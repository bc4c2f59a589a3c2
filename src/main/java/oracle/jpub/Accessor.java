/*
 * Abstract base that keeps a Java type name and two declaration strings, and builds one accessor
 * per attribute through a subclass factory. setAccessors walks the attribute array and asks the
 * map for each attribute's write type, typecode, member names and mapping. It then stores the
 * accessor that newAccessor returns at the same position of the second array.
 */
package oracle.jpub;

import java.sql.SQLException;

import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

public abstract class Accessor {

  protected Accessor(String javaTypeName, String declaration, String declaration2)
  {
    m_javaTypeName = javaTypeName;
    m_declaration1 = declaration;
    m_declaration2 = declaration2;
  }

  protected Accessor()
  {

  }

  protected abstract Accessor newAccessor(String writeType, int javaTypecode, String memberName, String memberNameAsSuffix, int mapping, int indexNum);

  /**
   * accs must be at least as long as atts, and each attribute takes the next index: with indexNum
   * 1 and three attributes the accessors receive 1, 2 and 3. Each field type is cast to SqlType.
   */
  public void setAccessors(Map map, Field atts[], Accessor accs[], int indexNum, SqlName sqlname)
    throws JPubException, SQLException
  {
    for(int j = 0; j < atts.length; j++)
    {
      String attname = (atts[j]).getName();
      SqlType attType = (SqlType)(atts[j]).getType();
      accs[j] = newAccessor(map.writeTypeName(attType), map.getJavaTypecode(attType.getTypecode()), map.getMemberName(attname, sqlname)
          , map.getMemberNameAsSuffix(attname), map.getMapping(), indexNum++);
    }
  }

  public String getJavaTypeName()
  {
    return m_javaTypeName;
  }
  public String getDeclaration()
  {
    return m_declaration1;
  }
  public String getDeclaration2()
  {
    return m_declaration2;
  }

  private String m_javaTypeName;
  private String m_declaration1;
  private String m_declaration2;
}
