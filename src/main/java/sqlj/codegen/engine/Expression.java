package sqlj.codegen.engine;

/**
 * A Java expression: written in line, with no line break.
 */
public interface Expression
  extends Streamable
{
}
