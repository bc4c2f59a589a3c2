/*
 * Holds a routine's signature as parallel arrays: the i-th entries of parameter types, names and
 * modes describe the same parameter, and the return type is kept apart. Instances are built only
 * inside oracle.jpub.reflect, as SqlType.getDeclaredMethods does. The getters return the stored
 * arrays themselves.
 */
package oracle.jpub.reflect;

/**
 * A method of an object type or a procedure or function of a package. Parameter modes are 1 IN,
 * 2 OUT and 3 IN OUT; a member method has SELF as its first parameter.
 */
public class Method
{
  /**
   * These are the values SqlType stores from IN_OUT: OUT gives 2, IN/OUT gives 3, and anything
   * else gives 1.
   */
  public static final int IN = 1;
  public static final int OUT = 2;
  public static final int INOUT = 3;

  private String m_name;
  private Type[] m_paramTypes;
  private String[] m_paramNames;
  private int[] m_paramModes;
  private Type m_returnType;

  Method(String name, Type[] paramTypes, String[] paramNames, int[] paramModes,
         Type returnType)
  {
    m_name = name;
    m_paramTypes = paramTypes;
    m_paramNames = paramNames;
    m_paramModes = paramModes;
    m_returnType = returnType;
  }

  public String getName()
  {
    return m_name;
  }

  public Type[] getParameterTypes()
  {
    return m_paramTypes;
  }

  public String[] getParameterNames()
  {
    return m_paramNames;
  }

  public int[] getParameterModes()
  {
    return m_paramModes;
  }

  /**
   * The result type of a function; null for a procedure.
   */
  public Type getReturnType()
  {
    return m_returnType;
  }
}
