/*
 * Holds what all declarations share, modifiers, type and name, set by the setters before stream is
 * called. The helpers write the modifiers and comma-separated lists that subclasses and MethodCall
 * use for parameter, argument, exception and interface lists.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * What the declarations of classes, fields and methods share: modifiers, a type and a name.
 */
public abstract class Declaration
  implements Streamable
{
  protected Modifiers m_modifiers;
  protected Type m_type;
  protected String m_name;

  public void modifiers(Modifiers modifiers)
  {
    m_modifiers = modifiers;
  }

  public void type(Type type)
  {
    m_type = type;
  }

  public void name(String name)
  {
    m_name = name;
  }

  protected void streamModifiers(PrintWriter out)
  {
    // With no modifiers set, nothing is printed, not even a blank.
    if (m_modifiers != null)
      out.print(m_modifiers.toString());
  }

  /**
   * Writes the items separated by ", ": Expressions are streamed, anything else is printed.
   */
  static void streamList(Vector items, PrintWriter out)
  {
    for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
      Object item = e.nextElement();
      if (item instanceof Expression)
        ((Expression) item).stream(out);
      else
        out.print(item);
      // The separator goes only between items, so one item prints alone and an empty list prints
      // nothing.
      if (e.hasMoreElements())
        out.print(", ");
    }
  }
}
