package oracle.sqlj.codegen.engine;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;

import sqlj.javac.LiteralNode;
import sqlj.javac.NameNode;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;

/**
 * Code generator element representing a code generator parselet.
 * The parselet is evaluated by generating its code into a string.
 */
public class CGParselet extends CGExpr {
  private boolean m_isConst;

  /**
   * Construct a CGParselet from a code generator parselet.
   * Generate code immediately so translator state is valid only locally!
   */
  public CGParselet(Parselet parselet) {
    // Code is generated right away, because translator state is valid only during construction.
    CGOutputContext oc = new CGOutputContext();
    try{
      // If generate returns false or throws IOException, m_string is left null.
      if (parselet.generate(oc))
        m_string = oc.getOutput();
      else
        m_string = null;
    }
    catch (IOException ex) {
      System.out.println("Exception when generating parselet: " + ex);
      m_string = null;
    }

    // Now find the type of the parselet
    m_type = null;
    try {
          // Any failure, including a descriptor that is not an ExpressionDescriptor, leaves m_type
          // null.
          m_type = ((ExpressionDescriptor)parselet.getDescriptor()).getReflection();
    }
    catch (Exception ex) { 
          System.out.println(
              "Exception when determining type of expression: " + ex);
    }
    
    m_isConst = isConst(parselet);
  }
  
  /**
   * Must be a constant value, for example not depend on any translation
   */
  public boolean isConstant() {
      return m_isConst;
  }
  
  /**
   * Only literals and names count as constants.
   */
  private static boolean isConst(Parselet p) {
      return (p instanceof LiteralNode ||
              p instanceof NameNode);
  }

  /**
   * Utility class to capture the output of the code generator parselet
   */

  public static class CGOutputContext implements OutputContext{
    private StringWriter m_writer = new StringWriter();
    public CGOutputContext(){}

    // Only the writer is supported; creating streams or writers fails
    public OutputStream createOutputStream(String filename) 
        throws IOException
    {
      throw new IOException(
              "NoSuchMethod: CGParselet.CGOutputContext.createOutputStream(String)");
    }

    public Writer createWriter(String filename)
         throws IOException
    {
      throw new IOException(
              "NoSuchMethod: CGParselet.CGOutputContext.createWriter(String)");
    }

    public Writer getWriter(){
      return m_writer;
    }

    /**
     * Can be called only once. The writer is closed and set to null, so a second call throws
     * NullPointerException and getWriter then returns null.
     */
    public String getOutput(){
      String res = m_writer.toString();
      try { m_writer.close(); } catch (Exception e) {}
      m_writer = null;
      return res;
    }
  }
}
