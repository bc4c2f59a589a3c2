/*
 * Produces a code generator per syntax element for one generation style, and takes options through
 * HasOptions. Java picks the overload by the argument's declared type at the call, not by its
 * runtime class.
 */
package sqlj.framework.codegen;

import sqlj.framework.options.HasOptions;
import sqlj.syntax.ContextElem;
import sqlj.syntax.CursorElem;
import sqlj.syntax.Elem;
import sqlj.syntax.ExecElem;
import sqlj.util.TranslationContext;

/**
 * Makes the code generators of one code generation style.
 */
public interface CodeGeneratorFactory extends HasOptions {
  public void setTranslationContext(TranslationContext ctx);

  public CodeGenerator newCodeGenerator(Elem e);

  public CodeGenerator newCodeGenerator(CursorElem e);

  public CodeGenerator newCodeGenerator(ExecElem e);

  public CodeGenerator newCodeGenerator(ContextElem e);
}
