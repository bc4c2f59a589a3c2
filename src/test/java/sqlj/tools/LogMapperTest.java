/*
 * Feeds LogMapper a javac error message on a generated .java file and checks that the message
 * comes out naming the .sqlj file and its line. The mapping comes from the lineinfo comments of
 * GENERATED, so the test first writes GENERATED at the path the message names.
 */
package sqlj.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogMapperTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * The .java a translation writes for Foo.sqlj, whose line 3 holds "#sql { COMMIT };" at column
   * 5 and whose line 4 holds "int x = \"a\";".
   */
  private static final String GENERATED =
    "/*@lineinfo:filename=Foo*//*@lineinfo:user-code*//*@lineinfo:1^1*/public class Foo {\n" +
    "  void m() throws Exception {\n" +
    "    /*@lineinfo:generated-code*//*@lineinfo:3^5*/\n" +
    "\n" +
    "//  #sql { COMMIT };\n" +
    "\n" +
    "{\n" +
    "  sqlj.runtime.ConnectionContext __sJT_cc = sqlj.runtime.ref.DefaultContext.getDefaultContext();\n" +
    "  __sJT_cc.getConnection().commit();\n" +
    "}\n" +
    "\n" +
    "/*@lineinfo:user-code*//*@lineinfo:3^21*/\n" +
    "    int x = \"a\";\n" +
    "  }\n" +
    "}/*@lineinfo:generated-code*/\n";

  /** A javac message on the generated file names the .sqlj file and its line instead. */
  @Test
  public void javacMessageIsMappedToSqljLine() throws Exception
  {
    File java = tmp.newFile("Foo.java");
    FileWriter w = new FileWriter(java);
    w.write(GENERATED);
    w.close();
    String base = java.getPath().substring(0, java.getPath().length() - ".java".length());

    String javac = base + ".java:13: error: incompatible types: String cannot be converted to int\n"
                   + "    int x = \"a\";\n"
                   + "1 error\n";
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    boolean ok = LogMapper.main(new ByteArrayInputStream(javac.getBytes()), new PrintStream(out, true));

    String[] lines = out.toString().split("\\r?\\n");
    assertEquals(base + ".sqlj:4: error: incompatible types: String cannot be converted to int",
                 lines[0]);
    // main answers false for input that reports an error.
    assertFalse(ok);
  }
}
