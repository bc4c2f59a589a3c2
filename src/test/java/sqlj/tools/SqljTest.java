/*
 * Runs the translator end to end through Sqlj.statusMain on .sqlj sources written into a temporary
 * folder. Each test asserts the status code, the files produced and text in the captured standard
 * output. The sqlj helper resets the translator's static state and swaps System.out around each
 * run, so the field out holds only that run's output. Some tests go further: they execute compiled
 * classes against the database with run, read serialized profiles back with readProfile, or check
 * online with the settings from TestDb.
 */
package sqlj.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sqlj.mesg.SemanticErrors;
import sqlj.runtime.profile.Profile;

/**
 * The translator's jobs as its command line runs them, through Sqlj.statusMain.
 */
public class SqljTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Standard output of the latest sqlj call; tests pass it as the assertion message so a failure
   * shows the translator's output.
   */
  private String out;

  /**
   * Given to javac through -C-classpath so generated code compiles against the translator's
   * runtime classes; the path is resolved against the working directory.
   */
  private static final String CLASSES = new File("target/classes").getAbsolutePath();

  /** A program with an iterator, a query and SELECT INTO; a Java error on line 14 if asked. */
  private File write(String name, boolean javaError) throws Exception
  {
    return source(name + ".sqlj",
            "import sqlj.runtime.ref.DefaultContext;\n" +
            "\n" +
            "#sql iterator " + name + "Iter (int id, String name);\n" +
            "\n" +
            "public class " + name + " {\n" +
            "  public static void main(String[] args) throws Exception {\n" +
            "    " + name + "Iter it;\n" +
            "    #sql it = { SELECT 1 AS id, 'a' AS name FROM DUAL };\n" +
            "    while (it.next()) {\n" +
            "      System.out.println(it.id() + \" \" + it.name());\n" +
            "    }\n" +
            "    int n;\n" +
            "    #sql { SELECT COUNT(*) INTO :n FROM DUAL };\n" +
            (javaError ? "    String s = n;\n" : "") +
            "  }\n" +
            "}\n");
  }

  /** The program of write() with a misspelled column in its SELECT INTO on line 13. */
  private File misspelled() throws Exception
  {
    // The file is overwritten under the same name with only the COUNT argument changed, so
    // write()'s layout and lines stay.
    File f = write("Emp", false);
    String text = new String(java.nio.file.Files.readAllBytes(f.toPath()));
    return source("Emp.sqlj", text.replace("COUNT(*)", "COUNT(dumy)"));
  }

  private File source(String name, String text) throws Exception
  {
    // Files go to the temporary folder's root unless name has a folder part, whose folder must
    // exist first.
    File f = file(name);
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
    return f;
  }

  private int sqlj(String... args)
  {
    // Sqlj keeps static state between runs in one JVM; the reset keeps an earlier test's settings
    // from reaching this run.
    Sqlj.resetStaticVariables();
    // The finally restores System.out and stores the captured text even when statusMain throws.
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      return Sqlj.statusMain(args);
    } finally {
      System.setOut(old);
      out = buf.toString();
    }
  }

  private File file(String name)
  {
    return new File(tmp.getRoot(), name);
  }

  /** Runs the static run(Connection) of the class compiled into dir */
  private static Object run(File dir, String name) throws Exception
  {
    // The loader's parent is the test's loader, so the compiled class sees the runtime classes.
    // Both the loader and the connection close when run returns. DriverManager needs the driver
    // class the caller loads with Class.forName.
    try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() },
                                                    SqljTest.class.getClassLoader());
         Connection conn = DriverManager.getConnection("jdbc:oracle:oci8:@")) {
      // Invokes the static run(Connection) with a null receiver and returns what it returns.
      return loader.loadClass(name).getMethod("run", Connection.class).invoke(null, conn);
    }
  }

  private static Profile readProfile(File ser) throws Exception
  {
    ObjectInputStream in = new ObjectInputStream(new FileInputStream(ser));
    try {
      return (Profile) in.readObject();
    } finally {
      in.close();
    }
  }

  /** No file gives the help and status 1; -help-long lists the front-end options. */
  @Test
  public void infoModes() throws Exception
  {
    // With no argument the status is 1 and the help mentions -help-long.
    assertEquals(1, sqlj());
    assertTrue(out, out.contains("-help-long"));

    // -compile=false is given so that the listing shows the compile option's value as false, set
    // on this command line.
    assertEquals(0, sqlj("-help-long", "-compile=false"));
    assertTrue(out, out.contains("name:        compile\n"
                                 + "type:        boolean value (yes,no, true,false, on,off, 1,0)\n"
                                 + "value:       false\n"));
    assertTrue(out, out.contains("value:       javac\n"));
  }

  /** Default options: the program is translated, compiled and its profile customized. */
  @Test
  public void translateCompileCustomize() throws Exception
  {
    File f = write("Emp", false);
    // The run writes Emp.java, compiles Emp.class and EmpIter.class beside the source, and
    // customizes the profile in Emp_SJProfile0.ser.
    assertEquals(out, 0, sqlj("-C-classpath=" + CLASSES, f.getPath()));
    assertTrue(file("Emp.java").exists());
    assertTrue(file("Emp.class").exists());
    assertTrue(file("EmpIter.class").exists());
    Profile p = readProfile(file("Emp_SJProfile0.ser"));
    assertTrue("the profile is customized", p.getCustomizations().hasMoreElements());
    // The profile entry records the query's .sqlj line, 8, not a line of the generated Java.
    assertEquals("the query's .sqlj line", 8, p.getProfileData().getEntryInfo(0).getLineNumber());
  }

  /**
   * A byte[] iterator column, and clauses in a local and in an anonymous class: translated,
   * compiled, customized and run.
   */
  @Test
  public void byteArrayAndLocalClasses() throws Exception
  {
    // The anonymous class's toString selects 2 into n and calls Local.echo. That query casts the
    // bytes {1, -1} to a binary type and reads them back, so run yields "2 [1, -1]".
    source("Bin.sqlj", "#sql iterator BinIter (byte[] data);\n" +
            "public class Bin {\n" +
            "  public static String run(java.sql.Connection conn) throws Exception {\n" +
            "    final sqlj.runtime.ref.DefaultContext c = new sqlj.runtime.ref.DefaultContext(conn);\n" +
            "    class Local {\n" +
            "      byte[] echo(byte[] b) throws Exception {\n" +
            "        BinIter it;\n" +
            "        #sql [c] it = { SELECT CAST(:b AS BYTEA) AS data };\n" +
            "        it.next();\n" +
            "        return it.data();\n" +
            "      }\n" +
            "    }\n" +
            "    Object anon = new Object() {\n" +
            "      public String toString() {\n" +
            "        try {\n" +
            "          int n;\n" +
            "          #sql [c] { SELECT 2 INTO :n };\n" +
            "          return n + \" \" + java.util.Arrays.toString(new Local().echo(new byte[] { 1, -1 }));\n" +
            "        } catch (Exception e) { throw new RuntimeException(e); }\n" +
            "      }\n" +
            "    };\n" +
            "    return anon.toString();\n" +
            "  }\n" +
            "}\n");
    assertEquals(out, 0, sqlj("-C-classpath=" + CLASSES, file("Bin.sqlj").getPath()));
    // Loading the driver class lets DriverManager find it inside run.
    Class.forName("oracle.jdbc.driver.OracleDriver");
    assertEquals("2 [1, -1]", run(tmp.getRoot(), "Bin"));
  }

  /**
   * A batch runs under a statement cache of 0 and 1, after other statements have filled it, and
   * when its limit runs a full batch before the next row.
   */
  @Test
  public void batchingUnderASmallStatementCache() throws Exception
  {
    // With batching on and a limit of 2, the five inserts run as full batches of rows 1-2 and 3-4
    // as each fills. executeBatch therefore returns one count, for row 5, and the table holds 5
    // rows, giving "1 5".
    File f = source("Bt.sqlj", "import sqlj.runtime.ExecutionContext;\n" +
            "public class Bt {\n" +
            "  public static String run(java.sql.Connection conn) throws Exception {\n" +
            "    sqlj.runtime.ref.DefaultContext c = new sqlj.runtime.ref.DefaultContext(conn);\n" +
            "    #sql [c] { DROP TABLE IF EXISTS sj_bt };\n" +
            "    #sql [c] { CREATE TABLE sj_bt (id INTEGER) };\n" +
            "    ExecutionContext ec = new ExecutionContext();\n" +
            "    ec.setBatching(true);\n" +
            "    ec.setBatchLimit(2);\n" +
            "    for (int i = 1; i <= 5; i++) { #sql [c, ec] { INSERT INTO sj_bt VALUES (:i) }; }\n" +
            "    int[] counts = ec.executeBatch();\n" +
            "    int n;\n" +
            "    #sql [c] { SELECT COUNT(*) INTO :n FROM sj_bt };\n" +
            "    return counts.length + \" \" + n;\n" +
            "  }\n" +
            "}\n");
    Class.forName("oracle.jdbc.driver.OracleDriver");
    // Each cache size gets its own output folder, so the second run does not meet the first run's
    // classes.
    for (int size = 0; size <= 1; size++) {
      File dir = tmp.newFolder("cache" + size);
      assertEquals(out, 0, sqlj("-d=" + dir, "-P-Cstmtcache=" + size, "-C-classpath=" + CLASSES,
                                f.getPath()));
      assertEquals("1 5", run(dir, "Bt"));
    }
  }

  /** A scrollable iterator over a query with dynamic SQL scrolls back. */
  @Test
  public void scrollableDynamicQuery() throws Exception
  {
    // The dynamic fragment orders by x descending, so the rows are 3, 2, 1. last() gives 1 and
    // first() gives 3, hence "1 3".
    File f = source("Sc.sqlj", "public class Sc {\n" +
            "  #sql public static iterator Ids implements sqlj.runtime.Scrollable (int id);\n" +
            "  public static String run(java.sql.Connection conn) throws Exception {\n" +
            "    sqlj.runtime.ref.DefaultContext c = new sqlj.runtime.ref.DefaultContext(conn);\n" +
            "    String order = \"x DESC\";\n" +
            "    Ids it;\n" +
            "    #sql [c] it = { SELECT x AS id FROM generate_series(1, 3) x ORDER BY :{ order :: x } };\n" +
            "    it.last();\n" +
            "    int last = it.id();\n" +
            "    it.first();\n" +
            "    return last + \" \" + it.id();\n" +
            "  }\n" +
            "}\n");
    Class.forName("oracle.jdbc.driver.OracleDriver");
    File dir = tmp.newFolder("sc");
    assertEquals(out, 0, sqlj("-d=" + dir, "-C-classpath=" + CLASSES, f.getPath()));
    assertEquals("1 3", run(dir, "Sc"));
  }

  /**
   * A query assigned to a java.sql.ResultSet, under either code generator: translated, compiled
   * and run; a CAST assigned to one is an error.
   */
  @Test
  public void resultSetResult() throws Exception
  {
    File f = source("Rs.sqlj", "public class Rs {\n" +
            "  public static String run(java.sql.Connection conn) throws Exception {\n" +
            "    sqlj.runtime.ref.DefaultContext c = new sqlj.runtime.ref.DefaultContext(conn);\n" +
            "    java.sql.ResultSet rs;\n" +
            "    #sql [c] rs = { SELECT 7 AS n, 'x' AS s };\n" +
            "    rs.next();\n" +
            "    return rs.getInt(1) + rs.getString(2);\n" +
            "  }\n" +
            "}\n");
    Class.forName("oracle.jdbc.driver.OracleDriver");
    // Each generator writes through -d and -dir into its own folder, so the two runs' classes and
    // sources stay apart.
    for (String codegen : new String[] { "iso", "oracle" }) {
      File dir = tmp.newFolder(codegen);
      assertEquals(out, 0, sqlj("-codegen=" + codegen, "-d=" + dir, "-dir=" + dir,
                                "-C-classpath=" + CLASSES, f.getPath()));
      assertEquals("7x", run(dir, "Rs"));
    }
    // a CAST is still assigned to an iterator only
    source("Rs.sqlj", "public class Rs {\n" +
            "  void f(java.sql.ResultSet r) throws Exception {\n" +
            "    java.sql.ResultSet rs;\n" +
            "    #sql rs = { CAST :r };\n" +
            "  }\n" +
            "}\n");
    // The second source overwrites Rs.sqlj at f's path; status 1 and the message show that the
    // CAST is rejected for a ResultSet target.
    assertEquals(out, 1, sqlj("-compile=false", f.getPath()));
    assertTrue(out, out.contains("must be assigned to an iterator"));
  }

  /**
   * The customizer the translator runs loads the program's classes from the -d directory, and
   * without -d, for a program in a package, from the folder its package's folders stand in.
   */
  @Test
  public void customizerLoadsTheCompiledClasses() throws Exception
  {
    // The iterator and its user are separate .sqlj files, so checking Cur needs the compiled
    // CurIter.
    String it = "#sql public iterator CurIter (int id);\n";
    String use = "public class Cur {\n" +
            "  static CurIter open() throws java.sql.SQLException {\n" +
            "    CurIter it;\n" +
            "    #sql it = { VALUES(cur_open()) };\n" +
            "    return it;\n" +
            "  }\n" +
            "}\n";
    File classes = tmp.newFolder("classes");
    // The first run puts every class into the classes folder through -d.
    assertEquals(out, 0, sqlj("-d=" + classes.getPath(), "-C-classpath=" + CLASSES,
                              source("CurIter.sqlj", it).getPath(), source("Cur.sqlj", use).getPath()));
    // The folder must exist before source can write p/CurIter.sqlj; the second run has no -d, and
    // its sources sit in p, matching package p.
    tmp.newFolder("p");
    assertEquals(out, 0, sqlj("-C-classpath=" + CLASSES, source("p/CurIter.sqlj", "package p;\n" + it).getPath(),
                              source("p/Cur.sqlj", "package p;\n" + use).getPath()));
  }

  /** The vendor code generator writes no profile. */
  @Test
  public void vendorCodegen() throws Exception
  {
    File f = write("Emp", false);
    // Status 0 and Emp.class show the program was translated and compiled; the absent .ser file is
    // the point of the test.
    assertEquals(out, 0, sqlj("-codegen=oracle", "-C-classpath=" + CLASSES, f.getPath()));
    assertTrue(file("Emp.class").exists());
    assertFalse(file("Emp_SJProfile0.ser").exists());
  }

  /** -user checks the SQL against the database: a misspelled column is reported at its line. */
  @Test
  public void onlineCheck() throws Exception
  {
    java.util.Properties db = sqlj.TestDb.settings();
    File f = misspelled();
    assertEquals(out, 1, sqlj("-user=" + db.getProperty("user") + "/" + db.getProperty("password"),
                              "-compile=false", f.getPath()));
    assertTrue(out, out.contains(f.getPath() + ":13.5: "));
    assertTrue(out, out.contains("dumy"));
  }

  /**
   * -user: a byte array, bound as characters, into a binary column is converted (no warning); into
   * a name column it is an error that names the Java type as written.
   */
  @Test
  public void onlineCheckOfByteArrayBinds() throws Exception
  {
    java.util.Properties db = sqlj.TestDb.settings();
    File f = source("Put.sqlj", "public class Put {\n" +
            "  static void put(byte[] b) throws java.sql.SQLException {\n" +
            "    #sql { UPDATE pg_largeobject SET data = :b WHERE 1 = 0 };\n" +
            "  }\n" +
            "}\n");
    // The first UPDATE targets a binary column, so the byte[] bind passes with status 0 and no
    // message naming that type. The second targets a name column and gives status 1 with an error
    // naming byte[] and b.
    assertEquals(out, 0, sqlj("-user=" + db.getProperty("user") + "/" + db.getProperty("password"),
                              "-compile=false", f.getPath()));
    assertFalse(out, out.contains("bytea"));

    source("Put.sqlj", "public class Put {\n" +
            "  static void put(byte[] b) throws java.sql.SQLException {\n" +
            "    #sql { UPDATE pg_class SET relname = :b WHERE 1 = 0 };\n" +
            "  }\n" +
            "}\n");
    assertEquals(out, 1, sqlj("-user=" + db.getProperty("user") + "/" + db.getProperty("password"),
                              "-compile=false", f.getPath()));
    assertTrue(out, out.contains("the Java type byte[] of b"));
  }

  /**
   * -user: a named iterator's column that the query lacks is an error at the clause's line; a query
   * column the iterator does not name (strict), a column read into a narrower type (precision) and
   * a nullable one read into a primitive (null) are warnings that -warn turns off.
   */
  @Test
  public void onlineCheckOfColumns() throws Exception
  {
    java.util.Properties db = sqlj.TestDb.settings();
    String user = "-user=" + db.getProperty("user") + "/" + db.getProperty("password");
    try (Connection c = sqlj.TestDb.connect()) {
      // IF NOT EXISTS lets the table stay from one run to the next.
      c.createStatement().execute("CREATE TABLE IF NOT EXISTS cols_emp (id INTEGER, name VARCHAR(20))");
    }
    File f = source("Cols.sqlj", "#sql iterator ColsIter (int id, String nme);\n" +
            "public class Cols {\n" +
            "  static void run() throws java.sql.SQLException {\n" +
            "    ColsIter it;\n" +
            "    #sql it = { SELECT id, name, 7 AS extra FROM cols_emp };\n" +
            "    short s;\n" +
            "    #sql { SELECT id INTO :s FROM cols_emp };\n" +
            "  }\n" +
            "}\n");
    String[] warnings = { f.getPath() + ":5.5: " + SemanticErrors.columnNotInIterator("extra"),
                          f.getPath() + ":7.5: " + SemanticErrors.lossOfPrecision("id", "int4", "short"),
                          f.getPath() + ":5.5: " + SemanticErrors.nullNotHeld("id", "int") };
    assertEquals(out, 1, sqlj(user, "-compile=false", f.getPath()));
    assertTrue(out, out.contains(f.getPath() + ":5.5: " + SemanticErrors.columnNotInQuery("nme")));
    for (int i = 0; i < warnings.length; i++)
      assertTrue(out, out.contains(warnings[i]));
    String[] off = { "-warn=nostrict", "-warn=noprecision", "-warn=nonull" };
    for (int i = 0; i < off.length; i++) {
      assertEquals(out, 1, sqlj(user, off[i], "-compile=false", f.getPath()));
      assertFalse(out, out.contains(warnings[i]));
    }
  }

  /** A wrong password is refused by the database and reported as an error. */
  @Test
  public void wrongPassword() throws Exception
  {
    File f = write("Emp", false);
    // Status 1, and the database's refusal text appears in out.
    assertEquals(out, 1, sqlj("-user=" + sqlj.TestDb.settings().getProperty("user") + "/wrong",
                              "-compile=false", f.getPath()));
    assertTrue(out, out.contains("password authentication failed"));
  }

  /** -user without a password: the password is asked for and read from standard input. */
  @Test
  public void passwordAskedFor() throws Exception
  {
    java.util.Properties db = sqlj.TestDb.settings();
    File f = write("Emp", false);
    java.io.InputStream old = System.in;
    // The password plus a newline is what the translator reads; finally restores System.in.
    System.setIn(new java.io.ByteArrayInputStream((db.getProperty("password") + "\n").getBytes()));
    try {
      assertEquals(out, 0, sqlj("-user=" + db.getProperty("user"), "-compile=false", f.getPath()));
    } finally {
      System.setIn(old);
    }
    // The prompt must be the first thing the run prints.
    assertTrue(out, out.startsWith("Password for " + db.getProperty("user") + ": "));
  }

  /** -cache keeps no analysis made offline after a failed connection for a later online run. */
  @Test
  public void cacheAfterFailedConnection() throws Exception
  {
    java.util.Properties db = sqlj.TestDb.settings();
    File f = misspelled();
    // The cache file lies in the working directory, not the temporary folder, so finally deletes
    // it.
    File cache = new File("SQLChecker.cache");   // where the translator keeps it
    try {
      // The first run cannot connect and checks offline. The second connects and must still report
      // dumy, so the offline result is not taken from the cache.
      assertEquals(out, 1, sqlj("-cache=true", "-user=" + db.getProperty("user") + "/wrong",
                                "-compile=false", f.getPath()));
      assertEquals(out, 1, sqlj("-cache=true", "-user=" + db.getProperty("user") + "/" + db.getProperty("password"),
                                "-compile=false", f.getPath()));
      assertTrue(out, out.contains("dumy"));
    } finally {
      cache.delete();
    }
  }

  /** A Java error in the program is reported by javac at its .sqlj line, with status 2. */
  @Test
  public void compileErrorAtSqljLine() throws Exception
  {
    File f = write("Emp", true);
    assertEquals(out, 2, sqlj("-C-classpath=" + CLASSES, f.getPath()));
    assertTrue(out, out.contains(f.getPath() + ":14: error: incompatible types"));
  }

  /** With -dir, javac's message names the .sqlj file where it is, not beside the .java file. */
  @Test
  public void compileErrorWithDir() throws Exception
  {
    File f = write("Emp", true);
    File gen = tmp.newFolder("gen");
    // The .java goes to gen, yet the message still names the .sqlj path where the source lies.
    assertEquals(out, 2, sqlj("-dir=" + gen, "-C-classpath=" + CLASSES, f.getPath()));
    assertTrue(out, out.contains(f.getPath() + ":14: error: incompatible types"));
  }

  /** -linemap: the class file's lines and source file are those of the .sqlj file. */
  @Test
  public void linemap() throws Exception
  {
    File f = write("Emp", false);
    assertEquals(out, 0, sqlj("-linemap", "-profile=false", "-C-classpath=" + CLASSES, f.getPath()));
    // javap -l -v prints the SourceFile attribute and the line number table. Its output is read to
    // the end before waitFor.
    Process p = Runtime.getRuntime().exec(new String[] { "javap", "-l", "-v", file("Emp.class").getPath() });
    BufferedReader r = new BufferedReader(new java.io.InputStreamReader(p.getInputStream()));
    StringBuffer sb = new StringBuffer();
    for (String l; (l = r.readLine()) != null; ) {
      sb.append(l).append('\n');
    }
    p.waitFor();
    assertTrue(sb.toString(), sb.toString().contains("SourceFile: \"Emp.sqlj\""));
    assertTrue("the println of line 10", sb.toString().contains("line 10: "));
  }

  /** -ser2class: the profile becomes a class and the .ser file goes. */
  @Test
  public void ser2class() throws Exception
  {
    File f = write("Emp", false);
    // The profile becomes Emp_SJProfile0.class, and neither the .ser file nor the intermediate
    // .java is left.
    assertEquals(out, 0, sqlj("-ser2class", "-C-classpath=" + CLASSES, f.getPath()));
    assertTrue(file("Emp_SJProfile0.class").exists());
    assertFalse(file("Emp_SJProfile0.ser").exists());
    assertFalse(file("Emp_SJProfile0.java").exists());
  }

  /** -ser2class of a profile alone: when the compile fails the .ser file stays, with status 5. */
  @Test
  public void ser2classCompileFails() throws Exception
  {
    File f = write("Emp", false);
    // This run only translates, leaving the .ser profile to be converted on its own.
    assertEquals(out, 0, sqlj("-compile=false", f.getPath()));
    File ser = file("Emp_SJProfile0.ser");
    // The compiler executable is named false, so compiling the generated class fails; the status
    // is STATUS_SER2CLASS_ERROR and the .ser file is kept.
    assertEquals(out, Sqlj.STATUS_SER2CLASS_ERROR, sqlj("-ser2class", "-compiler-executable=false", ser.getPath()));
    assertTrue(ser.exists());
  }

  /**
   * -pass1 leaves the compile to its caller (90); -pass2 then finishes the run (-linemap too), and
   * a pass whose state is gone reports it.
   */
  @Test
  public void passProtocol() throws Exception
  {
    File f = write("Emp", false);
    // base is the prefix of the files the passes share: B.run, B.log and B.ser in the temporary
    // folder.
    String base = file("B").getPath();
    // With -pass1 the run stops with STATUS_CALL_JAVA_COMPILE and leaves the javac command as the
    // first line of base.run.
    assertEquals(out, Sqlj.STATUS_CALL_JAVA_COMPILE,
                 sqlj("-pass1=" + base, "-linemap", "-C-classpath=" + CLASSES, f.getPath()));
    BufferedReader r = new BufferedReader(new FileReader(base + ".run"));
    String javac = r.readLine();
    r.close();
    assertTrue(javac, javac.startsWith("javac "));
    // The test acts as the caller: it runs that command itself and expects exit code 0.
    Process p = Runtime.getRuntime().exec(javac);
    assertEquals(0, p.waitFor());
    new FileWriter(base + ".log").close();

    // -pass2 finishes with 0 and removes its state file base.ser. The profile ends up customized,
    // and with -linemap given to pass 1 the class file's bytes contain "Emp.sqlj".
    assertEquals(out, 0, sqlj("-pass2=" + base));
    assertFalse(new File(base + ".ser").exists());
    Profile prof = readProfile(file("Emp_SJProfile0.ser"));
    assertTrue("the profile is customized", prof.getCustomizations().hasMoreElements());
    String cls = new String(java.nio.file.Files.readAllBytes(file("Emp.class").toPath()), "ISO-8859-1");
    assertTrue("the class names its .sqlj file", cls.contains("Emp.sqlj"));

    // a later pass without its state says so
    assertEquals(Sqlj.STATUS_TRANSLATE_ERROR, sqlj("-pass2=" + base));
    // Both a second -pass2 and a -pass3 report the missing state; -pass2 fails with
    // STATUS_TRANSLATE_ERROR, while -pass3 still returns 0.
    assertTrue(out, out.contains("unable to read translator state from " + base + ".ser"));
    assertEquals(0, sqlj("-pass3=" + base));
    assertTrue(out, out.contains("unable to read translator state from " + base + ".ser"));
  }

  /** A profile given alone is customized. */
  @Test
  public void profileAlone() throws Exception
  {
    File f = write("Emp", false);
    assertEquals(out, 0, sqlj("-compile=false", f.getPath()));
    File ser = file("Emp_SJProfile0.ser");
    // After a run with -compile=false the profile has no customization yet; passing the .ser alone
    // adds one.
    assertFalse(readProfile(ser).getCustomizations().hasMoreElements());
    assertEquals(out, 0, sqlj(ser.getPath()));
    assertTrue(readProfile(ser).getCustomizations().hasMoreElements());
  }

  @Test
  public void unknownOption() throws Exception
  {
    File f = write("Emp", false);
    // The unknown option stops the run before translation, so no Emp.java is written.
    assertEquals(1, sqlj("-nosuch", f.getPath()));
    assertTrue(out, out.contains("unknown option nosuch set from command line"));
    assertFalse(file("Emp.java").exists());
  }

  @Test
  public void propsFileMissing() throws Exception
  {
    File f = write("Emp", false);
    // The missing props file is named in the message, and again nothing is translated.
    assertEquals(1, sqlj("-props=" + file("none.properties"), f.getPath()));
    assertTrue(out, out.contains("none.properties"));
    assertFalse(file("Emp.java").exists());
  }

  /** Options from a -props file: sqlj.* for the translator. */
  @Test
  public void propsFile() throws Exception
  {
    File f = write("Emp", false);
    // sqlj.compile=false in the file acts as -compile=false: Emp.java is written and Emp.class is
    // not.
    source("p.properties", "sqlj.compile=false\n");
    assertEquals(out, 0, sqlj("-props=" + file("p.properties"), f.getPath()));
    assertTrue(file("Emp.java").exists());
    assertFalse(file("Emp.class").exists());
  }

  @Test
  public void profilesAndSourcesMixed() throws Exception
  {
    File f = write("Emp", false);
    // The named .ser file does not exist; the mix of a profile and a source is rejected with
    // status 1 before anything is translated.
    assertEquals(1, sqlj(file("Other_SJProfile0.ser").getPath(), f.getPath()));
    assertTrue(out, out.contains("not both"));
    assertFalse(file("Emp.java").exists());
  }

  /** An error in a host expression is placed at its line and column in the .sqlj file. */
  @Test
  public void hostExpressionErrorPlace() throws Exception
  {
    source("H.sqlj", "public class H {\n" +
            "  void f(String s) throws Exception {\n" +
            "\n" +
            "    #sql { INSERT INTO t VALUES (:(s.nope)) };\n" +
            "  }\n" +
            "}\n");
    assertEquals(1, sqlj("-compile=false", file("H.sqlj").getPath()));
    assertTrue(out, out.contains("H.sqlj:4.38: field nope not found in java.lang.String"));
  }

  /** A local variable is known from its declaration on: before it, its name is the field's. */
  @Test
  public void localVariableAfterTheClause() throws Exception
  {
    // Inside the clause x is the String field, because the local int x is declared on the next
    // line; x.length() resolves and the run succeeds.
    source("L.sqlj", "public class L {\n" +
            "  String x;\n" +
            "  void f() throws Exception {\n" +
            "    #sql { INSERT INTO t VALUES (:(x.length())) };\n" +
            "    int x = 1;\n" +
            "  }\n" +
            "}\n");
    assertEquals(out, 0, sqlj("-compile=false", file("L.sqlj").getPath()));
  }

  /** An executable clause in a class body is reported where it stands. */
  @Test
  public void executableClauseInClassBody() throws Exception
  {
    source("X.sqlj", "public class X {\n" +
            "  int x;\n" +
            "  #sql { COMMIT };\n" +
            "}\n");
    assertEquals(1, sqlj("-compile=false", file("X.sqlj").getPath()));
    assertTrue(out, out.contains("X.sqlj:3.3: executable #sql clause not allowed here"));
  }

  /** A FETCH from a named iterator: the iterator is not positional. */
  @Test
  public void fetchFromNamedIterator() throws Exception
  {
    source("N.sqlj", "#sql iterator NIt (int id, String name);\n" +
            "public class N {\n" +
            "  void f(NIt ni) throws Exception {\n" +
            "    int a; String s;\n" +
            "    #sql { FETCH :ni INTO :a, :s };\n" +
            "  }\n" +
            "}\n");
    assertEquals(1, sqlj("-compile=false", file("N.sqlj").getPath()));
    assertTrue(out, out.contains("N.sqlj:5.5: The type NIt of the cursor in the FETCH statement is not a positional iterator."));
    assertTrue(out, out.contains("Total 1 error."));
  }

  /** -checksource: a source newer than its class file defines the class. */
  @Test
  public void checkSourceNewerThanClass() throws Exception
  {
    // Helper is compiled, and then its class file's time is set an hour (3600000 ms) before the
    // source's. The source is then rewritten with two(). Only the newer source defines two(), so
    // status 0 shows Helper was taken from the source.
    File h = source("Helper.java", "public class Helper { public static int one() { return 1; } }\n");
    javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, h.getPath());
    file("Helper.class").setLastModified(h.lastModified() - 3600000);
    source("Helper.java", "public class Helper { public static int one() { return 1; } public static int two() { return 2; } }\n");
    source("UseH.sqlj", "public class UseH {\n" +
            "  void f() throws Exception { #sql { INSERT INTO t VALUES (:(Helper.two())) }; }\n" +
            "}\n");
    String path = System.getProperty("java.class.path");
    ClassLoader old = Thread.currentThread().getContextClassLoader();
    try (URLClassLoader loader = new URLClassLoader(new URL[] { tmp.getRoot().toURI().toURL() }, old)) {
      // Both the class path property and the context class loader gain the temporary folder so
      // that Helper can be found; finally restores both.
      System.setProperty("java.class.path", path + File.pathSeparator + tmp.getRoot());
      Thread.currentThread().setContextClassLoader(loader);
      assertEquals(out, 0, sqlj("-compile=false", file("UseH.sqlj").getPath()));
    } finally {
      System.setProperty("java.class.path", path);
      Thread.currentThread().setContextClassLoader(old);
    }
  }

  /** -explain adds cause and action to a message of the options checked with it. */
  @Test
  public void explain() throws Exception
  {
    File f = write("Emp", false);
    // The folder none does not exist, so -dir is invalid; -explain adds the cause line to that
    // message.
    assertEquals(1, sqlj("-explain", "-dir=" + file("none"), f.getPath()));
    assertTrue(out, out.contains("Cause: The option dir had an invalid value."));
  }

  @Test
  public void badBooleanValue() throws Exception
  {
    File f = write("Emp", false);
    // maybe is not one of the boolean spellings the option accepts, so the run fails with status
    // 1.
    assertEquals(1, sqlj("-compile=maybe", f.getPath()));
    assertTrue(out, out.contains("Invalid value for the boolean option compile: maybe"));
  }

  /** Under the vendor code generator a SELECT INTO runs on a context declared with a type map. */
  @Test
  public void selectIntoOnTypeMapContext() throws Exception
  {
    source("M.sqlj", "#sql context MCtx with (typeMap=\"M\");\n" +
            "public class M {\n" +
            "  void f(MCtx c) throws java.sql.SQLException { int n; #sql [c] { SELECT 1 INTO :n FROM dual }; }\n" +
            "}\n");
    assertEquals(out, 0, sqlj("-codegen=oracle", "-compile=false", file("M.sqlj").getPath()));
  }

  /** A with-value naming a constant field, in a declaration outside any class, is its value. */
  @Test
  public void withValueFieldAtUnitLevel() throws Exception
  {
    source("W.sqlj", "#sql iterator WIter with (sensitivity=java.sql.ResultSet.TYPE_SCROLL_SENSITIVE) (int id);\n" +
            "public class W { }\n");
    assertEquals(out, 0, sqlj("-compile=false", file("W.sqlj").getPath()));
  }

  /** A host expression of an unknown class: its one error, and no internal error with it. */
  @Test
  public void hostClassNotFound() throws Exception
  {
    source("B.sqlj", "public class B {\n" +
            "  void f() throws Exception {\n" +
            "    Foo x = null;\n" +
            "    #sql { INSERT INTO t VALUES (:x) };\n" +
            "    #sql { SELECT 1 INTO :x FROM DUAL };\n" +
            "  }\n" +
            "}\n");
    assertEquals(1, sqlj("-compile=false", file("B.sqlj").getPath()));
    assertTrue(out, out.contains("B.sqlj:3.5: class Foo not found"));
    assertTrue(out, out.contains("Total 1 error."));
  }

  /** An iterator column of a class that isn't there: an incomplete iterator, under either code generator. */
  @Test
  public void incompleteIterator() throws Exception
  {
    source("It.sqlj", "public class It {\n" +
            "  #sql public static iterator Named (NoSuchType x);\n" +
            "}\n");
    for (String codegen : new String[] { "iso", "oracle" }) {
      assertEquals(out, 1, sqlj("-codegen=" + codegen, "-compile=false", file("It.sqlj").getPath()));
      assertTrue(out, out.contains("It.sqlj:2.3: Incomplete iterator Named"));
      assertFalse(out, out.contains("Exception caught"));
    }
  }

  /**
   * The last host item of an UPDATE is type checked too; the escape { CALL ... } takes its keyword
   * in any case.
   */
  @Test
  public void hostItemTypesAndCallEscape() throws Exception
  {
    source("H.sqlj", "public class H {\n" +
            "  void f(int k, java.util.Vector v) throws Exception {\n" +
            "    #sql { UPDATE t SET a = :k, b = :v };\n" +
            "    #sql { { CALL p(:k) } };\n" +
            "  }\n" +
            "}\n");
    assertEquals(out, 1, sqlj("-compile=false", file("H.sqlj").getPath()));
    assertTrue(out, out.contains("H.sqlj:3.5: Host item #2: the Java type java.util.Vector of v is not supported."));
    assertTrue(out, out.contains("Total 1 error."));
  }

  /** A query whose result is not assigned: a warning, and the Java runs the query and compiles. */
  @Test
  public void unassignedQuery() throws Exception
  {
    source("U.sqlj", "public class U {\n" +
            "  void f() throws Exception {\n" +
            "    #sql { SELECT 1 FROM DUAL };\n" +
            "  }\n" +
            "}\n");
    // The warning leaves status 0, and the class is compiled.
    assertEquals(out, 0, sqlj("-C-classpath=" + CLASSES, file("U.sqlj").getPath()));
    assertTrue(out, out.contains("U.sqlj:3.5: The result of the query is not assigned."));
    assertTrue(file("U.class").exists());
  }

  /** A host variable that is declared nowhere is an error, not a silent failure with status 0. */
  @Test
  public void unknownHostVariable() throws Exception
  {
    source("V.sqlj", "public class V {\n" +
            "  void f() throws Exception {\n" +
            "    #sql { INSERT INTO t VALUES (:nope) };\n" +
            "  }\n" +
            "}\n");
    assertEquals(out, 1, sqlj("-compile=false", file("V.sqlj").getPath()));
    // Column 35 is the n after the colon in "VALUES (:nope)"; the undeclared name is reported as a
    // class not found.
    assertTrue(out, out.contains("V.sqlj:3.35: class nope not found"));
  }

  /** Names imported by a single-type and an on-demand import, used in #sql clauses. */
  @Test
  public void importedNamesInClauses() throws Exception
  {
    // BigDecimal comes from the on-demand import and DefaultContext from the single-type import.
    // Both resolve inside the clause, so the run gives status 0.
    source("I.sqlj", "import sqlj.runtime.ref.DefaultContext;\n" +
            "import java.math.*;\n" +
            "public class I {\n" +
            "  void f(DefaultContext c, BigDecimal b) throws Exception {\n" +
            "    #sql [c] { INSERT INTO t VALUES (:b) };\n" +
            "  }\n" +
            "}\n");
    assertEquals(out, 0, sqlj("-compile=false", file("I.sqlj").getPath()));
  }
}
