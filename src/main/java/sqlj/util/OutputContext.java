/*
 * Gives the writer for the unit's main output, and opens new named writers or byte streams beside
 * it for extra generated files.
 */
package sqlj.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Where generated output goes: the writer of the unit's Java file, and further files next to it.
 */
public interface OutputContext {
  public Writer getWriter();

  public Writer createWriter(String filename) throws IOException;

  public OutputStream createOutputStream(String filename) throws IOException;
}
