/*
 * Translates one SQLJ source with a chosen code generator, compiles the Java it writes, then runs
 * the result against a database. The trace it prints is compared with EXPECTED. translate sets the
 * codegen option, parses and generates into a new temporary directory, then compiles there with
 * the system compiler on the test classpath. run loads CgDemo from that directory through its own
 * class loader and calls its static run(Connection). It closes the connection whatever happens, so
 * each test hands it a fresh one.
 */
package sqlj.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import javax.tools.ToolProvider;

import org.junit.Test;

import sqlj.TestDb;
import sqlj.framework.JSClass;
import sqlj.framework.options.PropertyListImpl;
import sqlj.javac.JavaParserSub;
import sqlj.javac.ParseContextImpl;
import sqlj.util.Disposable;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;
import sqlj.util.TranslationContext;
import sqlj.util.io.ErrorLogger;

/**
 * A program with a context, a named, a positional and a scrollable iterator, an INSERT batched
 * two rows at a time with its batch count, an UPDATE with its count, a DROP with its warning,
 * SELECT INTO, a query loop, FETCH (a scrollable FETCH past the last row ends the fetch), a CALL
 * with an OUT bind, COMMIT, ROLLBACK, ROLLBACK TO SAVEPOINT, dynamic SQL and an untyped result set
 * iterator is translated by each code generator; the Java compiles and, run against the database,
 * gives the same rows and counts.
 */
public class TranslateJobTest
{
  /**
   * One line per step of CgDemo.run, in order. Both generators must print exactly this text, so
   * changing the demo source means changing this constant too.
   */
  private static final String EXPECTED =
    "batched -3\nbatch 1\nupdated 2\nnotice true\ninto n1\nnamed 1 n1\nnamed 2 N2\nnamed 3 N3\n" +
    "pos 3 N3\npos 2 N2\npos 1 n1\nlast 3 false\nbeyond true\ncall 220.00\ncount 3\nsavepoint 2\n" +
    "dynamic 3\nuntyped N3\n";

  @Test
  public void profileBasedGenerator() throws Exception
  {
    // The profile-based generator writes a serialized profile next to the Java. Its presence shows
    // that this path was the one taken.
    File dir = translate("iso");
    assertTrue("the profile is written", new File(dir, "CgDemo_SJProfile0.ser").exists());
    assertEquals(EXPECTED, run(dir, TestDb.connect()));
  }

  @Test
  public void vendorGenerator() throws Exception
  {
    File dir = translate("oracle");
    // Loading the driver class registers it with DriverManager before the URL below is resolved.
    Class.forName("oracle.jdbc.driver.OracleDriver");
    // names no host: the stand-in driver takes the database from the setting
    assertEquals(EXPECTED, run(dir, DriverManager.getConnection("jdbc:oracle:oci8:@")));
  }

  /*
   * Translates CgDemo.sqlj the way the translator does, writing the Java and any profile to a new
   * directory, and compiles the Java there.
   */
  private File translate(String codegen) throws Exception
  {
    // A new directory per call keeps the two generators' outputs and class files apart.
    final File dir = Files.createTempDirectory("cg-" + codegen).toFile();
    JSClass.loadSystemClasses();
    // as the translator does before a run: the vendor generator sets itself up anew
    oracle.sqlj.codegen.Generator.resetStaticVariables();
    // The disposer is disposed only after generate has run and the Java writer is closed, so
    // anything registered with it lives through generation.
    Disposable.Disposer disposer = new Disposable.Disposer();
    ParseletFactory factory = new ParseletFactory(new TranslationContext(disposer, null));
    PropertyListImpl props = new PropertyListImpl();
    props.addProperty("codegen", codegen, "test");
    ErrorLogger log = new ErrorLogger();
    factory.setOptions(props, log);
    JavaParserSub parser = new JavaParserSub(factory);
    // The anonymous subclass supplies the name CgDemo, which a resource stream alone does not
    // carry.
    ParseContextImpl input =
      new ParseContextImpl(getClass().getResourceAsStream("CgDemo.sqlj")) {
        public String getFileName() { return "CgDemo"; }
      };
    Parselet unit = parser.parseSQLJUnit(input);
    final Writer java = new FileWriter(new File(dir, "CgDemo.java"));
    // The main Java goes to the one writer opened above. Any other named output, such as the
    // profile, becomes its own file in the same directory.
    OutputContext output = new OutputContext() {
      public Writer getWriter() { return java; }
      public Writer createWriter(String name) throws IOException
      { return new FileWriter(new File(dir, name)); }
      public OutputStream createOutputStream(String name) throws IOException
      { return new FileOutputStream(new File(dir, name)); }
    };
    // generate reports failure by returning false. Asserting here stops the test before it
    // compiles half-written output.
    assertTrue("translated", unit.generate(output));
    // Closing flushes the Java file. Compiling before this could read a truncated source.
    java.close();
    disposer.dispose();

    StringWriter diagnostics = new StringWriter();
    // The compiler's diagnostics become the failure message when call returns false. -nowarn keeps
    // warnings out of that message. The test's own classpath lets the generated code find the
    // runtime classes.
    assertTrue(diagnostics.toString(),
               ToolProvider.getSystemJavaCompiler().getTask(
                 diagnostics, null, null,
                 Arrays.asList("-nowarn", "-d", dir.getPath(),
                               "-cp", System.getProperty("java.class.path")),
                 null,
                 ToolProvider.getSystemJavaCompiler().getStandardFileManager(null, null, null)
                   .getJavaFileObjects(new File(dir, "CgDemo.java"))).call());
    return dir;
  }

  private static String run(File dir, Connection conn) throws Exception
  {
    // The loader's parent is the test's class loader, so CgDemo links against the same runtime and
    // JDBC classes the test uses. run is static, hence the null target in invoke.
    try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() },
                                                    TranslateJobTest.class.getClassLoader())) {
      return (String) loader.loadClass("CgDemo")
        .getMethod("run", Connection.class).invoke(null, conn);
    }
    finally {
      // The connection is closed whether or not run throws. The loader itself is closed by the
      // try-with-resources.
      conn.close();
    }
  }
}
