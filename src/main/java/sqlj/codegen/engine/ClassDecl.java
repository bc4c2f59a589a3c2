/*
 * Writes a class declaration. Header parts are stored as strings, the body as Streamables in three
 * lists that are written in a fixed order: prepended declarations, constructors, then added
 * declarations. Constructors take the class name at stream time, so name must be set before
 * stream, and renaming the class renames them too.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A class declaration:
 * [modifiers] class name [extends superclass] [implements interfaces] { body }
 * The body holds the declarations prepended, then the constructors, then the declarations added.
 */
public class ClassDecl
  extends Declaration
{
  private String m_superClass;
  private Vector m_implements = new Vector();
  private Vector m_prepended = new Vector();
  private Vector m_constructors = new Vector();
  private Vector m_body = new Vector();

  public void superClass(String superClass)
  {
    m_superClass = superClass;
  }

  public void addImplements(String interfaceName)
  {
    m_implements.addElement(interfaceName);
  }

  /**
   * Adds a declaration before all others; the one prepended last comes first.
   */
  public void prependBodyDecl(Streamable decl)
  {
    // Prepending a, then b gives b, a in the output.
    m_prepended.insertElementAt(decl, 0);
  }

  public void addBodyDecl(Streamable decl)
  {
    m_body.addElement(decl);
  }

  public void addConstructor(CallthruMethod constructor)
  {
    m_constructors.addElement(constructor);
  }

  public void stream(PrintWriter out)
    throws CodegenException
  {
    streamModifiers(out);
    // Modifiers carry their own trailing blank, so nothing is added between them and "class".
    out.println("class " + m_name);
    IndentationWriter.indent(out);
    if (m_superClass != null)
      out.println("extends " + m_superClass);
    if (m_implements.size() > 0) {
      out.print("implements ");
      streamList(m_implements, out);
      out.println();
    }
    IndentationWriter.outdent(out);
    out.println("{");
    IndentationWriter.indent(out);
    streamDecls(m_prepended, out);
    for (Enumeration e = m_constructors.elements(); e.hasMoreElements(); ) {
      CallthruMethod constructor = (CallthruMethod) e.nextElement();
      // a constructor is named after its class
      constructor.name(m_name);
      constructor.stream(out);
      out.println();
    }
    streamDecls(m_body, out);
    IndentationWriter.outdent(out);
    out.println("}");
  }

  private static void streamDecls(Vector decls, PrintWriter out)
  {
    for (Enumeration e = decls.elements(); e.hasMoreElements(); ) {
      Streamable decl = (Streamable) e.nextElement();
      decl.stream(out);
      // methods are set apart by a blank line
      if (decl instanceof BaseMethodDecl)
        out.println();
    }
  }
}
