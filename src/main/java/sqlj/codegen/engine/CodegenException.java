/*
 * Unchecked exception for code that cannot be generated; it escapes generate(OutputContext)
 * without being declared there.
 */
package sqlj.codegen.engine;

/**
 * Thrown when code for a declaration cannot be generated. It is unchecked, since the code
 * generators' generate(OutputContext) declares only IOException.
 */
public class CodegenException extends RuntimeException
{
  public CodegenException(String message)
  {
    super(message);
  }
}
