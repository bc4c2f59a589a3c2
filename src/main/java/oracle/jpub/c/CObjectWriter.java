/*
 * Builds the C struct for an object type and the matching struct of null indicators from the
 * accessors, using the AS class as the writer's name and a CMap with field accessors. A subtype
 * puts its supertype's struct and indicator struct first, as _super, so both layouts begin like
 * the supertype's. A root type's indicator struct starts with _atomic instead.
 */
package oracle.jpub.c;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.reflect.SqlType;

/**
 * Writes the C declaration of an object type: a struct with one member per attribute (a
 * subtype's struct starts with its supertype's), and the struct of its null indicators.
 */
public class CObjectWriter extends ObjectWriter
{
  public CObjectWriter(SqlType sqlType)
    throws SQLException, JPubException
  {
    super(sqlType.getSqlName().getUseClass(), sqlType, new CMap(sqlType), new FieldAccessor());
  }

  public String getTypeDeclaration()
  {
    String name = getCName();
    String sup = getSupertypeName();
    StringBuffer ind = new StringBuffer();
    // The indicator members come from each accessor's getDeclaration2.
    for (int i = 0; i < m_accs.length; i++)
      ind.append("\n").append(m_accs[i].getDeclaration2());
    return "\nstruct " + name + "\n{"
         + (sup.length() > 0 ? "\n   struct " + sup + " _super;" : "")
         + getAttributeDeclarations()
         + "\n};\ntypedef struct " + name + " " + name + ";\n"
         + "\nstruct " + name + "_ind\n{"
         + (sup.length() > 0 ? "\n   struct " + sup + "_ind _super;" : "\n   OCIInd _atomic;")
         + ind
         + "\n};\ntypedef struct " + name + "_ind " + name + "_ind;\n";
  }

  public String writeDeclaration()
  {
    return convert(getTypeDeclaration());
  }
}
