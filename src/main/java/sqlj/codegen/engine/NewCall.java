/*
 * Writes "new Type(args)" by putting "new " before the call MethodCall writes with the type's
 * name.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * An instance creation expression: new Type(arg, ...).
 */
public class NewCall
  extends MethodCall
{
  public NewCall(Type type)
  {
    // The type's written name serves as the call name, so arguments are added as for any call.
    super(type.name());
  }

  public void stream(PrintWriter out)
  {
    out.print("new ");
    super.stream(out);
  }
}
