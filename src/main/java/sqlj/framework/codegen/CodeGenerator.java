package sqlj.framework.codegen;

import java.io.IOException;

import sqlj.util.OutputContext;

/**
 * Generates the Java code of one element of a unit.
 */
public interface CodeGenerator {
  /**
   * Writes the code to the context; false if it could not be generated.
   */
  public boolean generate(OutputContext ctx) throws IOException;
}
