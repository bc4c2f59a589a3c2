/*
 * Works out which header files a C declaration of an object type must include. It looks at the
 * supertype and at the types of the declared fields, keeps only the struct types, and returns each
 * of their header files once, in first-seen order. It leaves out this type's own file.
 */
package oracle.jpub.reflect;

import java.sql.SQLException;
import java.util.Vector;

import oracle.jpub.VectorIterator;

/**
 * An object type: a SqlType with attributes and methods, whose C declaration may need the
 * header files of the types it embeds.
 */
public class SqlTypeWithMethods extends SqlType
{
  SqlTypeWithMethods(SqlName sqlName, int typecode)
  {
    super(sqlName, typecode, false, false);
  }

  /**
   * The header files, other than this type's own, of the supertype and of the object types
   * embedded by value in the attributes.
   */
  public VectorIterator getIncludeFiles()
  {
    Vector files = new Vector();
    Vector types = new Vector();
    types.addElement(getSupertype());
    try
    {
      // If reading the fields throws, the exception is dropped and only the supertype is
      // considered.
      Field[] f = getDeclaredFields();
      for (int i = 0; i < f.length; i++)
        types.addElement(f[i].getType());
    }
    catch (SQLException e)
    {
    }
    for (int i = 0; i < types.size(); i++)
    {
      SqlType t = (SqlType) types.elementAt(i);
      // A null supertype and non-struct field types name no header, so they are skipped.
      if (t == null || !t.isStruct())
        continue;
      String h = t.getSqlName().getUseHfile();
      // A type sharing this type's own header file adds nothing, and a file already listed is not
      // added again.
      if (h != null && !h.equals(m_sqlName.getUseHfile()) && !files.contains(h))
        files.addElement(h);
    }
    return new VectorIterator(files);
  }
}
