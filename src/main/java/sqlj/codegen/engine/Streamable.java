/*
 * The one method code pieces share, writing Java source to a PrintWriter.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * A piece of generated code that writes its Java source to a writer.
 */
public interface Streamable
{
  public void stream(PrintWriter out)
    throws CodegenException;
}
