/*
 * Builds a class declaration out of the code generation engine's node types, renders it once
 * through an IndentationWriter, and compares the text exactly. It then compiles that text in
 * memory with the system compiler. The nodes are only assembled until stream is called. Each
 * nested node is written two spaces deeper than its parent.
 */
package sqlj.codegen.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.Collections;

import javax.tools.JavaCompiler;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Test;

public class ClassDeclTest
{
  /**
   * A class with prepended and added fields, a constructor calling through to super and a method
   * with nested blocks streams as Java that compiles, each block one level deeper.
   */
  @Test
  public void streamsCompilableIndentedClass() throws Exception
  {
    ClassDecl decl = new ClassDecl();
    decl.modifiers(new Modifiers(Modifier.PUBLIC));
    decl.name("Gen");
    decl.superClass("java.util.Vector");
    decl.addImplements("java.io.Serializable");
    decl.addImplements("Cloneable");

    // A CallthruMethod named super renders as a constructor whose body calls super with only the
    // parameters flagged true. So unused is declared but not passed, giving super(size).
    CallthruMethod ctor = new CallthruMethod("super");
    ctor.modifiers(Modifiers.PUBLIC);
    ctor.addException("java.io.IOException");
    ctor.addParameter(new Type("int"), "size", true);
    ctor.addParameter(new Type("String"), "unused", false);
    decl.addConstructor(ctor);

    // Statements render in the order they are added. An if whose body is a StatementBlock gets
    // braces on their own lines. An if with a single statement indents that statement one level,
    // with no braces.
    BaseMethodDecl method = new BaseMethodDecl(false);
    method.name("first");
    method.type(new Type("Object"));
    method.modifiers(Modifiers.STATIC_PUBLIC);
    method.addParameter(new Type("Gen"), "g");
    StatementBlock then = new StatementBlock();
    FieldDecl local = new FieldDecl();
    local.type(new Type("Object"));
    local.name("o");
    // ObjectExpression text is emitted verbatim, so it must already be valid Java.
    local.initializer(new Initializer(new ObjectExpression("g.elementAt(0)")));
    then.addStatement(local);
    NewCall call = new NewCall(new Type("String"));
    call.addParameter(new ObjectExpression("\"x\""));
    then.addStatement(new AssignmentStatement(new ObjectExpression("o"), call));
    then.addStatement(new ObjectStatement("return o;"));
    method.addStatement(new IfStatement(new ObjectExpression("g.size() > 0"), then));
    method.addStatement(new IfStatement(new ObjectExpression("g == null"),
                                        new ObjectStatement("return g;")));
    method.addStatement(new ObjectStatement("return null;"));
    decl.addBodyDecl(method);

    FieldDecl second = new FieldDecl();
    second.modifiers(Modifiers.STATIC_PRIVATE);
    second.type(new Type("Object"));
    second.name("second");
    // Initializer.NULL renders as = null.
    second.initializer(Initializer.NULL);
    // prependBodyDecl puts a declaration ahead of all earlier ones. Prepending second and then
    // FIRST therefore yields FIRST, second, constructor, method: the last one prepended comes
    // first.
    decl.prependBodyDecl(second);
    FieldDecl first = new FieldDecl();
    first.modifiers(Modifiers.STATIC_PUBLIC_FINAL);
    first.type(new Type("int"));
    first.name("FIRST");
    first.initializer(new Initializer(new ObjectExpression("1")));
    decl.prependBodyDecl(first);

    StringWriter out = new StringWriter();
    IndentationWriter pw = new IndentationWriter(out);
    decl.stream(pw);
    // Flushing before reading out makes sure no text the writer still holds is missed.
    pw.flush();
    String src = out.toString();

    // The expected text is exact. A blank line follows each constructor and method, including the
    // last one before the closing brace.
    assertEquals(
      "public class Gen\n" +
      "  extends java.util.Vector\n" +
      "  implements java.io.Serializable, Cloneable\n" +
      "{\n" +
      "  public static final int FIRST = 1;\n" +
      "  private static Object second = null;\n" +
      "  public Gen(int size, String unused)\n" +
      "    throws java.io.IOException\n" +
      "  {\n" +
      "    super(size);\n" +
      "  }\n" +
      "\n" +
      "  public static Object first(Gen g)\n" +
      "  {\n" +
      "    if (g.size() > 0)\n" +
      "    {\n" +
      "      Object o = g.elementAt(0);\n" +
      "      o = new String(\"x\");\n" +
      "      return o;\n" +
      "    }\n" +
      "    if (g == null)\n" +
      "      return g;\n" +
      "    return null;\n" +
      "  }\n" +
      "\n" +
      "}\n", src);

    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // An in-memory source whose URI path matches the public class name, as javac requires for a
    // public class.
    SimpleJavaFileObject file =
      new SimpleJavaFileObject(URI.create("string:///Gen.java"), SimpleJavaFileObject.Kind.SOURCE) {
        public CharSequence getCharContent(boolean ignore) { return src; }
      };
    StringWriter diagnostics = new StringWriter();
    // Class files go to a new temporary directory. The diagnostics become the failure message if
    // compilation fails.
    assertTrue(diagnostics.toString(),
               javac.getTask(diagnostics, null, null,
                             java.util.Arrays.asList("-d", java.nio.file.Files.createTempDirectory("gen").toString()),
                             null, Collections.singletonList(file)).call());
  }
}
