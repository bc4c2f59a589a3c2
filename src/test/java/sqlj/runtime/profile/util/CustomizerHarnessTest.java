/*
 * Runs CustomizerHarness.mainStatus in-process on profiles serialized into a temporary folder,
 * capturing what it prints and the status it returns. writeProfile serializes a two-entry profile,
 * a query and a SELECT INTO, and each call to run overwrites the static status field that the
 * assertions read right after it. The tests cover -print, option and file name errors found before
 * any reading, -context filtering, and -debug. The -debug test checks the audit log by actually
 * running the profile, then uninstalls the audit. The last two tests cover -verify on a jar and
 * with the offline checker.
 */
package sqlj.runtime.profile.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.sql.Types;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sqlj.TestDb;
import sqlj.mesg.CustomizerHarnessErrors;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;

/**
 * The customizer harness over serialized profiles: the -print shortcut, and the option and
 * file name errors that make it fail.
 */
public class CustomizerHarnessTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Parameter marker indexes in writeProfile are taken from these strings with indexOf('?'), so
   * editing the SQL moves them to match.
   */
  static final String SELECT = "SELECT id, name FROM cu_emp WHERE id >= ?";
  static final String SELECT_INTO = "SELECT name  FROM cu_emp WHERE id = ?";

  /** A profile of a query and a SELECT INTO, as the translator writes them */
  File writeProfile() throws Exception
  {
    // Parameters use mode 1 and result columns mode 4, which -print shows as OUT; the line numbers
    // 12 and 13 are the ones -print reports.
    Profile p = new Profile("Emp_SJProfile0", "sqlj.runtime.ref.DefaultContext", new EntryInfo[] {
      new EntryInfoImpl(SELECT, 2, 16, 2, 128, null,
        new TypeInfo[] { new TypeInfoImpl("int", Types.INTEGER, null, 1, SELECT.indexOf('?'), null) },
        new TypeInfo[] { new TypeInfoImpl("int", Types.INTEGER, "id", 4, -1, null),
                         new TypeInfoImpl("java.lang.String", Types.VARCHAR, "name", 4, -1, null) },
        12, null, null),
      new EntryInfoImpl(SELECT_INTO, 8, 16, 2, 128, null,
        new TypeInfo[] { new TypeInfoImpl("int", Types.INTEGER, null, 1, SELECT_INTO.indexOf('?'), null) },
        new TypeInfo[] { new TypeInfoImpl("java.lang.String", Types.VARCHAR, "n", 4, -1, null) },
        13, null, null) }, "Emp.sqlj");
    // The file is named after the profile plus ".ser".
    File f = new File(dir.getRoot(), "Emp_SJProfile0.ser");
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f)))
    {
      out.writeObject(p);
    }
    return f;
  }

  /**
   * Static so run can hand back the harness status next to the captured text; each run overwrites
   * it.
   */
  static int status;

  static String run(String... args)
  {
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // System.out is swapped for an autoflushing stream over a buffer and restored in finally, so a
    // harness exception cannot leave output redirected.
    System.setOut(new PrintStream(bytes, true));
    try
    {
      status = CustomizerHarness.mainStatus(args);
    }
    finally
    {
      System.setOut(old);
    }
    return bytes.toString();
  }

  @Test
  public void printPrintsTheEntriesAndLeavesTheProfile() throws Exception
  {
    File f = writeProfile();
    // -print must leave the file unchanged, so its bytes are compared before and after.
    byte[] before = Files.readAllBytes(f.toPath());
    String out = run("-print", f.getPath());
    assertEquals(out, 0, status);
    assertTrue(out, out.contains("printing contents of profile Emp_SJProfile0"));
    assertTrue(out, out.contains(SELECT));
    assertTrue(out, out.contains("line number: 12"));
    // Result columns are numbered from 1, so "2." is the name column.
    assertTrue(out, out.contains("2. mode: OUT, java type: java.lang.String (java.lang.String),"));
    assertTrue(out, out.contains("sql type: VARCHAR, name: name, marker index: -1"));
    assertArrayEquals(before, Files.readAllBytes(f.toPath()));
  }

  @Test
  public void badFileNamesAndOptionsFailBeforeAnyProfileIsRead() throws Exception
  {
    File f = writeProfile();
    // All three errors are reported in one run with status 1 and nothing printed, so arguments are
    // checked before any profile is read.
    String out = run("-print", "-Cnosuch", "-backup=maybe", "Emp.java", f.getPath());
    assertEquals(out, 1, status);
    assertTrue(out, out.contains(CustomizerHarnessErrors.bad_filename("Emp.java")));
    assertTrue(out, out.contains(CustomizerHarnessErrors.invalid_option("-Cnosuch")));
    assertTrue(out, out.contains(CustomizerHarnessErrors.invalid_option_value("-backup=maybe")));
    assertTrue(out, out.contains(CustomizerHarnessErrors.error_count(3)));
    assertTrue(out, !out.contains("printing contents"));
  }

  @Test
  public void aProfileOfAnotherContextIsLeftOut() throws Exception
  {
    File f = writeProfile();
    // An empty item between commas is rejected with status 1; a list naming only another context
    // then ends with status 0 and prints nothing for this DefaultContext profile.
    String out = run("-print", "-context=Other,,Ctx", f.getPath());
    assertEquals(out, 1, status);
    assertTrue(out, out.contains(CustomizerHarnessErrors.empty_list_item()));
    out = run("-print", "-context=Other", f.getPath());
    assertEquals(out, 0, status);
    assertTrue(out, !out.contains("printing contents"));
  }

  @Test
  public void debugAuditsTheCallsOfARunAndUninstallPutsTheProfileBack() throws Exception
  {
    final File f = writeProfile();
    File log = new File(dir.getRoot(), "audit.log");
    // The prefix keeps its trailing space, which is why log lines start with "AUDIT ";
    // -CshowReturns adds the "-> value" part.
    String out = run("-debug", "-Cprefix=AUDIT ", "-CshowReturns", "-Clog=" + log.getPath(), f.getPath());
    assertEquals(out, 0, status);

    Connection conn = TestDb.connect();
    try (Statement s = conn.createStatement())
    {
      s.execute("DROP TABLE IF EXISTS cu_emp");
      s.execute("CREATE TABLE cu_emp (id int, name varchar(20))");
      s.execute("INSERT INTO cu_emp VALUES (7, 'KING')");
    }
    DefaultContext ctx = new DefaultContext(conn);
    Loader loader = new Loader()
    {
      public Class loadClass(String name) throws ClassNotFoundException
      { return Class.forName(name); }

      public InputStream getResourceAsStream(String name)
      {
        // The loader returns a new stream over the profile file for any resource name.
        try { return new FileInputStream(f); } catch (IOException e) { return null; }
      }
    };
    Object key = DefaultContext.getProfileKey(loader, "Emp_SJProfile0");
    ExecutionContext ec = ctx.getExecutionContext();
    // Entry 0 is the query; binding 5 to "id >= ?" matches row 7, KING.
    RTStatement st = ec.registerStatement(ctx, key, 0);
    st.setInt(1, 5);
    RTResultSet rs = ec.executeQuery();
    // The statement is released before the result set is read, and the row is still read
    // afterwards.
    ec.releaseStatement();
    assertTrue(rs.next());
    assertEquals("KING", rs.getString(2));
    rs.close();
    ctx.close();

    // The log is read only after the context has been closed.
    String audit = new String(Files.readAllBytes(log.toPath()));
    assertTrue(audit, audit.contains("AUDIT Emp_SJProfile0.getStatement(0) -> "));
    assertTrue(audit, audit.contains("AUDIT Emp_SJProfile0[0].setInt(1, 5)"));
    assertTrue(audit, audit.contains("AUDIT Emp_SJProfile0[0].result.getString(2) -> KING"));

    // After the uninstall, -print still reports one customization, and a second uninstall prints
    // nothing.
    out = run("-debug", "-Cuninstall", f.getPath());
    assertEquals(out, 0, status);
    out = run("-print", f.getPath());
    assertTrue(out, out.contains("contains one customization"));
    out = run("-debug", "-Cuninstall", f.getPath());
    assertTrue(out, out.isEmpty());
  }

  /** -verify over a jar: the iterator class of a query is found in the jar */
  @Test
  public void verifyLoadsTheIteratorOfAQueryFromTheJar() throws Exception
  {
    File src = dir.newFolder("src");
    Files.write(new File(src, "JIter.java").toPath(),
                "public interface JIter extends sqlj.runtime.NamedIterator { }".getBytes());
    // JIter is compiled into the source folder against the test classpath, so its class file can
    // go into the jar.
    assertEquals(0, javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null,
                 "-cp", System.getProperty("java.class.path"), new File(src, "JIter.java").getPath()));
    Profile p = new Profile("J_SJProfile0", "sqlj.runtime.ref.DefaultContext", new EntryInfo[] {
      new EntryInfoImpl("SELECT id FROM cu_emp", 2, 16, 2, 32, null, new TypeInfo[0],
                        new TypeInfo[0], 3, "JIter", null) }, "J.sqlj");
    java.util.jar.Manifest mf = new java.util.jar.Manifest();
    mf.getMainAttributes().putValue("Manifest-Version", "1.0");
    // The profile's jar entry carries the manifest attribute SQLJProfile=TRUE.
    mf.getEntries().put("J_SJProfile0.ser", new java.util.jar.Attributes());
    mf.getAttributes("J_SJProfile0.ser").putValue("SQLJProfile", "TRUE");
    File jar = new File(dir.getRoot(), "j.jar");
    try (java.util.jar.JarOutputStream out = new java.util.jar.JarOutputStream(new FileOutputStream(jar), mf))
    {
      out.putNextEntry(new java.util.jar.JarEntry("J_SJProfile0.ser"));
      // The ObjectOutputStream is flushed but not closed, because closing it would close the jar
      // stream before JIter.class is written.
      ObjectOutputStream o = new ObjectOutputStream(out);
      o.writeObject(p);
      o.flush();
      out.putNextEntry(new java.util.jar.JarEntry("JIter.class"));
      out.write(Files.readAllBytes(new File(src, "JIter.class").toPath()));
    }
    String out = run("-verify", jar.getPath());
    assertEquals(out, 0, status);
    // A successful -verify prints nothing.
    assertTrue(out, out.isEmpty());
  }

  @Test
  public void verifyChecksEachEntryWithTheOfflineChecker() throws Exception
  {
    File f = writeProfile();
    String out = run("-verify", f.getPath());
    assertEquals(out, 0, status);
    assertTrue(out, out.isEmpty());

    // A profile with an unknown statement, FROB, next to a COMMIT, for the checker to report on.
    Profile p = new Profile("Bad_SJProfile0", "sqlj.runtime.ref.DefaultContext", new EntryInfo[] {
      new EntryInfoImpl("FROB cu_emp", 3, 0, 2, 128, null, new TypeInfo[0], new TypeInfo[0],
                        1, null, null),
      new EntryInfoImpl("COMMIT", 3, 0, 2, 128, null, new TypeInfo[0], new TypeInfo[0],
                        2, null, null) }, "Bad.sqlj");
    File bad = new File(dir.getRoot(), "Bad_SJProfile0.ser");
    try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(bad)))
    {
      o.writeObject(p);
    }
    // the generic offline checker (with the vendor's driver the default is the vendor's, which
    // leaves statements it does not know to the database)
    out = run("-verify", "-Cchecker=sqlj.semantics.OfflineChecker", bad.getPath());
    // The checker's messages are printed while the status stays 0.
    assertEquals(out, 0, status);
    assertTrue(out, out.contains(sqlj.mesg.SemanticErrors.unrecognizedStatement("FROB")));
    assertTrue(out, out.contains(sqlj.mesg.SQLCheckerCustomizerErrors.checkerOpCodeDiffer()));
  }
}
