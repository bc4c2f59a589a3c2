/*
 * A type known only by the name written into the generated source.
 */
package sqlj.codegen.engine;

/**
 * A type, by the name that is written in the generated source.
 */
public class Type
{
  private String m_name;

  public Type(String name)
  {
    m_name = name;
  }

  public String name()
  {
    return m_name;
  }

  public String toString()
  {
    return name();
  }
}
