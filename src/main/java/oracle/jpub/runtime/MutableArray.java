/*
 * Holds a collection's elements for a published class. They come either as a Java array the caller
 * gives or as an ARRAY that is unpacked into an Object[] only when first needed. The public
 * getters and setters all go through the private get, getElement and set. They differ only in the
 * kind of result (Java objects, Datums or primitives) and in slice bounds. A Java or primitive
 * read writes the converted element back into its slot, so later reads skip the conversion.
 * toDatum turns every element into a Datum through MutableStruct and builds a new ARRAY.
 */
package oracle.jpub.runtime;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.ORADataFactory;
import oracle.sql.RAW;

/**
 * The elements of a collection held by a published class, kept as read (an ARRAY's elements)
 * until asked for; an element asked for is converted to the Java type of the base type code (or,
 * with a factory, to the published class of the element type) and kept so. Element indexes and
 * slices count from 1, as in SQL. toDatum turns the elements back into an ARRAY.
 */
public class MutableArray
{
  /**
   * Null either when the collection itself is null or when the ARRAY has not been unpacked yet;
   * elements() tells the two apart by m_array.
   */
  private Object[] m_elements;
  private ARRAY m_array;
  private int m_baseType;
  /**
   * An ORADataFactory, a CustomDatumFactory or null, passed on unchanged to MutableStruct.toJava
   * for each element.
   */
  private Object m_factory;
  /**
   * Taken from the ARRAY read, or from the one toDatum last created; a collection built from a
   * Java array has none before toDatum, so getBaseTypeName gives null until then.
   */
  private ArrayDescriptor m_descriptor;

  public MutableArray(Object elements, int baseType, ORADataFactory factory)
  {
    this(elements, null, baseType, factory);
  }

  public MutableArray(Object elements, int baseType, CustomDatumFactory factory)
  {
    this(elements, null, baseType, factory);
  }

  public MutableArray(ARRAY a, int baseType, ORADataFactory factory)
  {
    this(null, a, baseType, factory);
  }

  public MutableArray(ARRAY a, int baseType, CustomDatumFactory factory)
  {
    this(null, a, baseType, factory);
  }

  private MutableArray(Object elements, ARRAY a, int baseType, Object factory)
  {
    m_array = a;
    m_baseType = baseType;
    m_factory = factory;
    if (a == null)
      m_elements = boxed(elements);
    else
      m_descriptor = a.getDescriptor();
  }

  /**
   * An array of any element type (primitive ones too) as an Object[]; null stays null.
   */
  private static Object[] boxed(Object a)
  {
    // An Object[] is used as it is, not copied, so later conversions and sets write into the
    // caller's array. Other arrays are boxed slot by slot, so an int[] {1, 2} becomes {Integer 1,
    // Integer 2}.
    if (a == null || a instanceof Object[])
      return (Object[]) a;
    Object[] o = new Object[Array.getLength(a)];
    for (int i = 0; i < o.length; i++)
      o[i] = Array.get(a, i);
    return o;
  }

  private Object[] elements() throws SQLException
  {
    // The ARRAY is unpacked only once; after that m_elements is used, so values set or converted
    // later are not overwritten by a fresh read.
    if (m_elements == null && m_array != null)
      m_elements = boxed(m_array.getArray());
    return m_elements;
  }

  public int length() throws SQLException
  {
    // elements() has already filled m_elements when it returns non-null, so the field can be read
    // directly.
    return elements() == null ? 0 : m_elements.length;
  }

  /**
   * The number of elements a slice from index (counting from 1) of count elements holds.
   */
  public int sliceLength(long index, int count) throws SQLException
  {
    // Clips the count to what lies between index and the end and never goes below 0: with 5
    // elements, index 4 and count 10 give min(10, 2) = 2, and index 7 gives -1, raised to 0.
    return (int) Math.max(0, Math.min(count, length() - index + 1));
  }

  public int getBaseType() throws SQLException
  {
    return m_baseType;
  }

  public String getBaseTypeName() throws SQLException
  {
    return m_descriptor == null ? null : m_descriptor.getBaseName();
  }

  public ArrayDescriptor getDescriptor() throws SQLException
  {
    return m_descriptor;
  }

  public Datum toDatum(Connection c, String sqlName) throws SQLException
  {
    Object[] e = elements();
    if (e == null)
      return null;
    Object[] values = new Object[e.length];
    for (int i = 0; i < e.length; i++)
      values[i] = MutableStruct.toDatum(e[i], c);
    // The new descriptor replaces the old one, so getDescriptor and getBaseTypeName report the
    // type named here afterwards.
    m_descriptor = ArrayDescriptor.createDescriptor(sqlName, c);
    return new ARRAY(m_descriptor, c, values);
  }

  /**
   * The class of the elements of the base type that get returns (kind 0 Java, 1 oracle.sql,
   * 2 primitive).
   */
  private Class elementClass(int kind)
  {
    // The primitive kind falls back to the Java class for types that have no primitive, such as
    // NUMERIC giving BigDecimal; unknown codes give Datum or Object.
    switch (m_baseType)
    {
      case Types.INTEGER:
        return kind == 2 ? int.class : kind == 1 ? NUMBER.class : Integer.class;
      case Types.SMALLINT:
        return kind == 2 ? short.class : kind == 1 ? NUMBER.class : Integer.class;
      case Types.REAL:
        return kind == 2 ? float.class : kind == 1 ? NUMBER.class : Float.class;
      case Types.FLOAT:
      case Types.DOUBLE:
        return kind == 2 ? double.class : kind == 1 ? NUMBER.class : Double.class;
      case Types.NUMERIC:
      case Types.DECIMAL:
        return kind == 1 ? NUMBER.class : BigDecimal.class;
      case Types.CHAR:
      case Types.VARCHAR:
        return kind == 1 ? CHAR.class : String.class;
      case Types.DATE:
      case Types.TIMESTAMP:
        return kind == 1 ? DATE.class : Timestamp.class;
      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY:
        return kind == 1 ? RAW.class : byte[].class;
      case Types.BLOB:
        return kind == 1 ? BLOB.class : byte[].class;
      case Types.CLOB:
        return kind == 1 ? CLOB.class : String.class;
      default:
        return kind == 1 ? Datum.class : Object.class;
    }
  }

  private Object getElement(long index, int kind) throws SQLException
  {
    // Index 1 is slot 0; an index outside 1 to length throws ArrayIndexOutOfBoundsException.
    int i = (int) index - 1;
    Object v = elements()[i];
    // The Datum form is not stored back, so the slot keeps its value as read.
    if (kind == 1)
      return MutableStruct.toOracle(v, m_baseType);
    v = MutableStruct.toJava(v, m_baseType, m_factory);
    m_elements[i] = v;
    return v;
  }

  /**
   * Elements from index (counting from 1), count of them (all with count -1), into the given
   * array or one of the element class (kind 0 Java, 1 oracle.sql, 2 primitive).
   */
  private Object get(long index, int count, Object into, int kind) throws SQLException
  {
    if (elements() == null)
      return null;
    // A count of -1 means the whole collection; otherwise sliceLength clips it, so a slice past
    // the end comes back shorter or empty.
    int n = count < 0 ? length() : sliceLength(index, count);
    if (into == null)
    {
      // A caller-given array is filled as it is, so it must hold at least n elements or Array.set
      // throws.
      into = Array.newInstance(elementClass(kind), n);
    }
    for (int i = 0; i < n; i++)
    {
      Object v = getElement(index + i, kind);
      // toJava gives Integer for SMALLINT, and Array.set will not narrow an Integer into a
      // short[], so the value is made a Short first.
      if (kind == 2 && m_baseType == Types.SMALLINT)
        v = Short.valueOf(((Integer) v).shortValue());
      Array.set(into, i, v);
    }
    return into;
  }

  /**
   * Sets elements from index (counting from 1) on; the collection grows as needed. A null array
   * makes the collection null.
   */
  private void set(Object a, long index) throws SQLException
  {
    Object[] v = boxed(a);
    if (v == null)
    {
      m_elements = null;
      // m_array is cleared too, so elements() does not unpack the old ARRAY again.
      m_array = null;
      return;
    }
    int from = (int) index - 1;
    // elements() unpacks the ARRAY first, so values not being overwritten are kept.
    Object[] e = elements() == null ? new Object[0] : m_elements;
    // Grows only when the new values reach past the end: with 3 elements, 2 values at index 3 need
    // 4 slots. One value at index 5 needs 5 slots and leaves slot 4 (index 4) null.
    if (from + v.length > e.length)
    {
      Object[] grown = new Object[from + v.length];
      System.arraycopy(e, 0, grown, 0, e.length);
      e = grown;
    }
    // Values are stored as given and converted only when read.
    System.arraycopy(v, 0, e, from, v.length);
    m_elements = e;
  }

  public Object getArray() throws SQLException
  {
    // Kind 2 gives a primitive array where the base type has one, such as an int[] for INTEGER.
    return get(1, -1, null, 2);
  }

  public Object getArray(long index, int count) throws SQLException
  {
    return get(index, count, null, 2);
  }

  public void setArray(Object a) throws SQLException
  {
    set(a, 1);
  }

  public void setArray(Object a, long index) throws SQLException
  {
    set(a, index);
  }

  public Object[] getObjectArray() throws SQLException
  {
    return (Object[]) get(1, -1, null, 0);
  }

  public Object[] getObjectArray(long index, int count) throws SQLException
  {
    return (Object[]) get(index, count, null, 0);
  }

  public Object[] getObjectArray(Object[] into) throws SQLException
  {
    return (Object[]) get(1, -1, into, 0);
  }

  public Object[] getObjectArray(long index, Object[] into) throws SQLException
  {
    // The slice is as long as the given array, clipped at the end of the collection.
    return (Object[]) get(index, into.length, into, 0);
  }

  public void setObjectArray(Object[] a) throws SQLException
  {
    set(a, 1);
  }

  public void setObjectArray(Object[] a, long index) throws SQLException
  {
    set(a, index);
  }

  public Object getObjectElement(long index) throws SQLException
  {
    // Converts and stores the element as its Java or published type, as in get with kind 0.
    return getElement(index, 0);
  }

  public void setObjectElement(Object a, long index) throws SQLException
  {
    set(new Object[] { a }, index);
  }

  public Datum[] getOracleArray() throws SQLException
  {
    return (Datum[]) get(1, -1, null, 1);
  }

  public Datum[] getOracleArray(long index, int count) throws SQLException
  {
    return (Datum[]) get(index, count, null, 1);
  }

  public void setOracleArray(Datum[] a) throws SQLException
  {
    set(a, 1);
  }

  public void setOracleArray(Datum[] a, long index) throws SQLException
  {
    set(a, index);
  }

  public Datum getOracleElement(long index) throws SQLException
  {
    // Unlike getObjectElement, the element's slot is left as read.
    return (Datum) getElement(index, 1);
  }

  public void setOracleElement(Object a, long index) throws SQLException
  {
    set(new Object[] { a }, index);
  }
}
