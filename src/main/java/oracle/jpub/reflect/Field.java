/*
 * Immutable pair of an attribute's name and type, built only inside oracle.jpub.reflect, as
 * SqlType.getFields does.
 */
package oracle.jpub.reflect;

/**
 * An attribute of an object type.
 */
public class Field
{
  private String m_name;
  private Type m_type;

  Field(String name, Type type)
  {
    m_name = name;
    m_type = type;
  }

  public String getName()
  {
    return m_name;
  }

  public Type getType()
  {
    return m_type;
  }
}
