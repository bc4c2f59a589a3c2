package sqlj.codegen.engine;

/**
 * A Java statement: written as whole lines, at the current indentation.
 */
public interface Statement
  extends Streamable
{
}
