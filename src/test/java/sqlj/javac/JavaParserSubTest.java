/*
 * Tests the SQLJ parser in two ways. run writes a source to a temporary file and calls
 * JavaParserSub.main on it with System.out captured, returning what was printed after the banner
 * line. parseClass parses a string directly and returns the node of its first class. That node's
 * descriptor gives a JSClass view of the members declared there.
 */
package sqlj.javac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sqlj.framework.JSClass;
import sqlj.util.ClassDescriptor;

/**
 * The stand-alone parser (job T7): it reads one file and prints the syntax errors it finds.
 */
public class JavaParserSubTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * System.out is swapped for a capturing stream and restored in finally, so a parser exception
   * cannot leave later output going into the buffer.
   */
  private String run(String source) throws Exception
  {
    File f = dir.newFile("T.sqlj");
    FileWriter w = new FileWriter(f);
    w.write(source);
    w.close();
    PrintStream saved = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      JavaParserSub.main(new String[] { f.getPath() });
    }
    finally {
      System.setOut(saved);
    }
    String s = out.toString();
    // the banner line
    return s.substring(s.indexOf('\n') + 1);
  }

  @Test
  public void goodFileReportsNothing() throws Exception
  {
    // The source covers each clause form, host expressions with :(expr) and IN, INOUT and OUT
    // modes, and ordinary Java around them. Any output at all fails the test.
    assertEquals("", run(
        "package p;\n"
      + "import java.util.*;\n"
      + "public class T {\n"
      + "  #sql public static iterator Named (int id, String name);\n"
      + "  #sql iterator Pos (int, String);\n"
      + "  #sql context Ctx;\n"
      + "  private Ctx ctx;\n"
      + "  void f(String who, int[] ids) throws java.sql.SQLException {\n"
      + "    int n = 0; String name = null; Named it; Pos p = null;\n"
      + "    #sql { SELECT COUNT(*) INTO :n FROM emp WHERE name = :who };\n"
      + "    #sql it = { SELECT id, name FROM emp WHERE id > :(ids[0] + 1) };\n"
      + "    #sql { INSERT INTO emp VALUES (:IN n, :name) };\n"
      + "    #sql [ctx] { CALL proc(:INOUT n, :OUT name) };\n"
      + "    #sql n = { VALUES(f(:who)) };\n"
      + "    #sql { FETCH :p INTO :n, :name };\n"
      + "    #sql { COMMIT };\n"
      + "    for (int i = 0; i < ids.length; i++) n += ids[i] > 0 ? ids[i] : -ids[i];\n"
      + "    Object o = new Object() { public String toString() { return \"x\"; } };\n"
      + "  }\n"
      + "}\n"));
  }

  /** The class declared first in the source, as parsed. */
  private static Node parseClass(String source) throws Exception
  {
    // The first child is taken twice. The sources passed here have no package or import lines, so
    // that path reaches the first class declaration.
    Node unit = (Node) new JavaParserSub().parseSQLJUnit(
        new ParseContextImpl(new ByteArrayInputStream(source.getBytes("UTF-8"))));
    return unit.jjtGetChild(0).jjtGetChild(0);
  }

  private static JSClass reflection(Node n)
  {
    // The cast assumes a class node, whose descriptor is a ClassDescriptor.
    return ((ClassDescriptor) n.getDescriptor()).getReflection();
  }

  /** A field's array brackets, after its type or after its name, are part of its type. */
  @Test
  public void arrayFieldsOfAParsedClass() throws Exception
  {
    JSClass t = reflection(parseClass("public class T { public int[] a; public String b[][]; public int c; }\n"));
    // Brackets after the name count like brackets after the type, so b is a two-dimensional String
    // array.
    assertEquals("[int", t.getField("a").getType().getName());
    assertEquals("[[java.lang.String", t.getField("b").getType().getName());
    assertEquals("int", t.getField("c").getType().getName());
  }

  /** An anonymous class resolves the names in its body, and extends what it is made from. */
  @Test
  public void anonymousClassResolvesItsMembers() throws Exception
  {
    Node t = parseClass("public class T { Thread r = new Thread() { public int k; }; }\n");
    Node anon = null;
    // Scans the class node's children for the anonymous class body. If there are several, the last
    // SimpleTypeNode is kept.
    for (int i = 0; i < t.jjtGetNumChildren(); i++)
      if (t.jjtGetChild(i) instanceof SimpleTypeNode)
        anon = t.jjtGetChild(i);
    // The anonymous class has its own resolver, and it still resolves primitive names.
    assertSame(JSClass.int_TYPE, anon.getClassResolver().getClass("int"));
    assertSame(JSClass.int_TYPE, reflection(anon).getField("k").getType());
    // The superclass is the type named after new.
    assertEquals("java.lang.Thread", reflection(anon).getSuperclass().getName());
  }

  @Test
  public void syntaxErrorsAreReportedWithTheirPositions() throws Exception
  {
    String s = run(
        "public class T {\n"
      + "  void f() {\n"
      + "    int x = 1;\n"
      + "    #sql { SELECT a FROM t WHERE b = :(x + ) };\n"
      + "    int y = ;\n"
      + "  }\n"
      + "}\n");
    // the clause's error at its #sql, naming the place in the host expression; the Java one
    // where it is
    assertTrue(s, s.startsWith("4.5: "));
    assertTrue(s, s.indexOf("line 4, column 44") > 0);
    assertTrue(s, s.indexOf("\n5.13: ") > 0);
  }
}
