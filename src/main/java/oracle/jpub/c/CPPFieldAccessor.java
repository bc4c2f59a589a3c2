package oracle.jpub.c;

import oracle.jpub.Accessor;
import oracle.jpub.Util;

/**
 *  Accessor for a C++ struct field, holding the field's C type, name,
 *  declaration and typecode.
 */
public class CPPFieldAccessor extends Accessor
{
  /**
   * The field's typecode, returned unchanged by getTypecode.
   */
  private int m_typecode;

  /**
   * Constructs an empty instance of <code>CPPFieldAccessor</code>.
   */
  public CPPFieldAccessor() {}

  /**
   * Constructs an instance of <code>CPPFieldAccessor</code>.
   * @param cType
   *  The C field type.
   * @param cName
   *  The C field name
   * @param typecode
   *  The typecode flag.
   */
  private CPPFieldAccessor(String cType, String cName, int typecode)
  {
    // The declaration is indented three spaces, e.g. type "int" and name "count" give "   int
    // count;".
    super(cType, Util.concat5("   ", cType, " ", cName, ";"), cName);
    m_typecode = typecode;
  }

  /**
   * Creates an accessor based on the definition being currently translated.
   * @param cType
   *  The C field type
   * @param typecode
   *  The typecode of the field.
   * @param cName
   *  The C name for the field.
   * @param javaName
   *  The Java name for the field.
   * @param index
   *  The index of the field.
   */
  public Accessor newAccessor(String cType, int typecode, String cName,
                              String javaName, int mapping, int index)
  {
    // Used as a factory on an empty instance. javaName, mapping and index are ignored.
    return new CPPFieldAccessor(cType, cName, typecode);
  }

  /**
   * Returns the accessor's field's typecode
   */
  public int getTypecode()
  { return m_typecode; }
}
