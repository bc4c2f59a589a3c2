/*
 * Builds a serialized profile in memory with two entries, an INSERT and a query on oc_emp, writes
 * it to a .ser file or into a jar, runs OraCustomizer.mainStatus over it with System.out captured,
 * and inspects the exit status, the printed text and the rewritten file. Several tests then load
 * the customized profile as a program would and run its entries on a DefaultContext, checking the
 * statement class and caching. customize leaves the exit code in the static status, so each test
 * reads it right after the call.
 */
package oracle.sqlj.runtime.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Statement;
import java.sql.Types;
import java.util.Base64;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.sqlj.runtime.OraCustomization;

import sqlj.mesg.CacheCustomizerErrors;
import sqlj.mesg.CustomizerHarnessErrors;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;
import sqlj.runtime.ref.DefaultContext;

/**
 * The profile customizer as a user runs it: OraCustomizer over the .ser files (or a .jar) the
 * translator writes, whose profiles then run through the vendor runtime.
 */
public class OraCustomizerTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  static final String INSERT = "INSERT INTO oc_emp VALUES (?, ?)";
  static final String SELECT = "SELECT id, name FROM oc_emp WHERE id >= ? ORDER BY id";

  /**
   * Builds the TypeInfo of the nth parameter marker, counting from 1, whose character offset
   * repeated indexOf finds: for INSERT with nth 2 the first search hits the ? at 27 and the
   * second, starting at 28, the one at 30.
   */
  static TypeInfo in(String javaType, int sqlType, String sql, int nth)
  {
    int marker = -1;
    for (int i = 0; i < nth; i++)
      marker = sql.indexOf('?', marker + 1);
    return new TypeInfoImpl(javaType, sqlType, null, 1, marker, null);
  }

  static byte[] profile() throws IOException
  {
    return profile("OraEmp_SJProfile0");
  }

  static byte[] profile(String name) throws IOException
  {
    // Entry 0 is the INSERT with int and String parameters and no result columns, entry 1 the
    // query with an int parameter and result columns id and name; tests address them by these
    // indexes.
    Profile p = new Profile(name, "sqlj.runtime.ref.DefaultContext", new EntryInfo[] {
      new EntryInfoImpl(INSERT, 3, 0, 2, 128, null,
        new TypeInfo[] { in("int", Types.INTEGER, INSERT, 1),
                         in("java.lang.String", Types.VARCHAR, INSERT, 2) }, new TypeInfo[0],
        4, null, null),
      new EntryInfoImpl(SELECT, 2, 16, 2, 128, null,
        new TypeInfo[] { in("int", Types.INTEGER, SELECT, 1) },
        new TypeInfo[] { new TypeInfoImpl("int", Types.INTEGER, "id", 4, -1, null),
                         new TypeInfoImpl("java.lang.String", Types.VARCHAR, "name", 4, -1, null) },
        6, null, null) }, "Emp.sqlj");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Closing the stream before toByteArray flushes the whole serialized profile into bytes.
    try (ObjectOutputStream out = new ObjectOutputStream(bytes))
    {
      out.writeObject(p);
    }
    return bytes.toByteArray();
  }

  /**
   * Exit code of the last customize call, kept apart because customize returns the captured
   * output.
   */
  static int status;

  static String customize(String... args)
  {
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // An autoflushing stream captures the output; the finally restores the real System.out even if
    // mainStatus throws, so later output is not lost.
    System.setOut(new PrintStream(bytes, true));
    try
    {
      status = OraCustomizer.mainStatus(args);
    }
    finally
    {
      System.setOut(old);
    }
    return bytes.toString();
  }

  static Profile read(byte[] bytes) throws Exception
  {
    try (ObjectInputStream in = new ObjectInputStream(new java.io.ByteArrayInputStream(bytes)))
    {
      return (Profile) in.readObject();
    }
  }

  /**
   * Returns the last OraCustomization among the profile's customizations, or null when none is
   * installed, which one test treats as failure.
   */
  static OraCustomization customization(Profile p)
  {
    OraCustomization found = null;
    for (Enumeration e = p.getCustomizations(); e.hasMoreElements(); )
    {
      Object c = e.nextElement();
      if (c instanceof OraCustomization)
        found = (OraCustomization) c;
    }
    return found;
  }

  /** A context on the stand-in driver, with the table oc_emp made anew */
  static DefaultContext connectToEmptyTable() throws Exception
  {
    Class.forName("oracle.jdbc.driver.OracleDriver");
    DefaultContext ctx = new DefaultContext("jdbc:oracle:oci8:@", null, null, false);
    try (Statement s = ctx.getConnection().createStatement())
    {
      // Dropping first gives every caller an empty table, so rows inserted earlier never show up
      // in later queries.
      s.execute("DROP TABLE IF EXISTS oc_emp");
      s.execute("CREATE TABLE oc_emp (id int, name varchar(20))");
    }
    return ctx;
  }

  /** The key of the profile name in ser, loaded as a program loads its profiles */
  static Object profileKey(final File ser, String name) throws Exception
  {
    // The Loader returns ser's stream for whatever resource is asked, so ser must hold the profile
    // named by name.
    Loader loader = new Loader()
    {
      public Class loadClass(String name) throws ClassNotFoundException
      { return Class.forName(name); }

      public InputStream getResourceAsStream(String name)
      {
        try { return new FileInputStream(ser); } catch (IOException e) { return null; }
      }
    };
    return DefaultContext.getProfileKey(loader, name);
  }

  @Test
  public void aCustomizedProfileRunsThroughTheVendorRuntime() throws Exception
  {
    File ser = new File(dir.getRoot(), "OraEmp_SJProfile0.ser");
    byte[] original = profile();
    Files.write(ser.toPath(), original);

    // -backup keeps the old bytes in ser.bak, -summary and -compat print the lines checked next,
    // and -Cstmtcache=3 sets the cache size stored in the customization.
    String out = customize("-backup", "-summary", "-compat", "-Cstmtcache=3", ser.getPath());
    assertEquals(out, 0, status);
    assertTrue(out, out.contains(" features used:"));
    assertTrue(out, out.contains("compatible with all "));
    assertTrue(out, out.contains(CustomizerHarnessErrors.backup_created(ser.getPath() + ".bak")));
    assertArrayEquals(original, Files.readAllBytes(new File(ser.getPath() + ".bak").toPath()));
    OraCustomization c = customization(read(Files.readAllBytes(ser.toPath())));
    assertEquals(3, c.getCacheSize());
    assertFalse(c.isNativeSQL());

    DefaultContext ctx = connectToEmptyTable();
    try
    {
      Object key = profileKey(ser, "OraEmp_SJProfile0");
      ExecutionContext ec = ctx.getExecutionContext();
      String[] names = { "ADAMS", "BLAKE", "CLARK" };
      // Inserts ids 1 to 3 with the three names, each through a new registration of entry 0, which
      // must be an OraRTStatement, so the customization is in use.
      for (int i = 0; i < names.length; i++)
      {
        RTStatement st = ec.registerStatement(ctx, key, 0);
        assertEquals("oracle.sqlj.runtime.OraRTStatement", st.getClass().getName());
        st.setInt(1, i + 1);
        st.setString(2, names[i]);
        assertEquals(1, ec.executeUpdate());
        ec.releaseStatement();
      }
      // Entry 1 with parameter 2 selects ids from 2 up, ordered by id, which gives BLAKE and
      // CLARK.
      RTStatement st = ec.registerStatement(ctx, key, 1);
      st.setInt(1, 2);
      RTResultSet rs = ec.executeQuery();
      // The statement is released before the rows are read, and the result set must stay readable
      // after it.
      ec.releaseStatement();
      StringBuilder seen = new StringBuilder();
      while (rs.next())
        seen.append(rs.getIntNoNull(1)).append(rs.getString(2)).append(' ');
      rs.close();
      assertEquals("2BLAKE 3CLARK ", seen.toString());
    }
    finally
    {
      ctx.close();
    }
  }

  /** Executes entry 0 (the INSERT) or 1 (the query) of the profile; the statement it ran */
  static RTStatement execute(DefaultContext ctx, Object key, int entry) throws Exception
  {
    // Binds 1 to the first marker of either entry, and a name for the INSERT, so each INSERT run
    // adds a row with id 1; returns the statement so callers can compare identities across runs.
    ExecutionContext ec = ctx.getExecutionContext();
    RTStatement st = ec.registerStatement(ctx, key, entry);
    st.setInt(1, 1);
    if (entry == 0)
    {
      st.setString(2, "X");
      ec.executeUpdate();
      ec.releaseStatement();
    }
    else
    {
      RTResultSet rs = ec.executeQuery();
      ec.releaseStatement();
      rs.close();
    }
    return st;
  }

  /** -Cstmtcache=N: at run time no statement is kept between executions with 0, one with 1. */
  @Test
  public void theStatementCacheKeepsAtMostItsSize() throws Exception
  {
    DefaultContext ctx = connectToEmptyTable();
    try
    {
      // Sizes 0 and 1 each get their own profile name and file, so the two customizations never
      // share a profile key.
      for (int size = 0; size <= 1; size++)
      {
        File ser = new File(dir.getRoot(), "Cache" + size + "_SJProfile0.ser");
        Files.write(ser.toPath(), profile("Cache" + size + "_SJProfile0"));
        String out = customize("-Cstmtcache=" + size, ser.getPath());
        assertEquals(out, 0, status);
        Object key = profileKey(ser, "Cache" + size + "_SJProfile0");
        RTStatement insert = execute(ctx, key, 0);
        RTStatement query = execute(ctx, key, 1);
        // With size 1 the INSERT's statement comes back as the same object on its next run, with 0
        // as a new one; the query's statement is expected new for both sizes.
        assertEquals("size " + size, size == 1, insert == execute(ctx, key, 0));
        assertFalse("size " + size, query == execute(ctx, key, 1));
      }
    }
    finally
    {
      ctx.close();
    }
  }

  /** Given a connection, the customizer accepts it and -optcols reads the query's column sizes. */
  @Test
  public void optcolsTakesTheColumnSizesFromTheConnection() throws Exception
  {
    File ser = new File(dir.getRoot(), "OraEmp_SJProfile0.ser");
    Files.write(ser.toPath(), profile());
    // The table is made on a plain connection first, so -Coptcols finds the query's columns when
    // the customizer connects with the given URL and credentials.
    try (java.sql.Connection conn = sqlj.TestDb.connect(); Statement s = conn.createStatement())
    {
      s.execute("DROP TABLE IF EXISTS oc_emp");
      s.execute("CREATE TABLE oc_emp (id int, name varchar(20))");
    }
    java.util.Properties db = sqlj.TestDb.settings();
    String out = customize("-url=jdbc:oracle:oci8:@", "-user=" + db.getProperty("user"),
                           "-password=" + db.getProperty("password"), "-Coptcols", "-verbose",
                           ser.getPath());
    assertEquals(out, 0, status);
    assertTrue(out, out.contains("result set column sizes"));
  }

  /** A context class that is not public, as one declared in the program's file */
  private static class Ctx extends DefaultContext
  {
    /**
     * Takes a Connection, so the customizer can make an instance of this context class from the
     * connection it opened.
     */
    public Ctx(java.sql.Connection conn) throws java.sql.SQLException
    {
      super(conn);
    }
  }

  /** The connection reaches the customizer as an instance of the profile's context class. */
  @Test
  public void aContextClassThatIsNotPublicTakesTheConnection() throws Exception
  {
    File ser = new File(dir.getRoot(), "Ctx_SJProfile0.ser");
    try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(ser)))
    {
      // A profile with no entries whose context class is the private nested Ctx; success shows as
      // status 0 and an installed OraCustomization.
      o.writeObject(new Profile("Ctx_SJProfile0", Ctx.class.getName(), new EntryInfo[0], "Ctx.sqlj"));
    }
    java.util.Properties db = sqlj.TestDb.settings();
    String out = customize("-url=jdbc:oracle:oci8:@", "-user=" + db.getProperty("user"),
                           "-password=" + db.getProperty("password"), ser.getPath());
    assertEquals(out, 0, status);
    assertTrue(customization(read(Files.readAllBytes(ser.toPath()))) != null);
  }

  @Test
  public void anUpToDateCustomizationIsKeptUnlessForcedOrChanged() throws Exception
  {
    File ser = new File(dir.getRoot(), "OraEmp_SJProfile0.ser");
    Files.write(ser.toPath(), profile());
    // The first run installs the customization; once keeps those bytes to compare with the second
    // run.
    customize(ser.getPath());
    assertEquals(0, status);
    byte[] once = Files.readAllBytes(ser.toPath());

    String out = customize("-verbose", ser.getPath());
    assertEquals(out, 0, status);
    assertTrue(out, out.contains(" customization exists"));
    assertTrue(out, out.contains(CustomizerHarnessErrors.unchanged()));
    // The unchanged run leaves the file byte for byte as it was.
    assertArrayEquals(once, Files.readAllBytes(ser.toPath()));

    // Changing an option re-installs; the count of 1 below shows the new customization replaced
    // the old one rather than joining it.
    out = customize("-verbose", "-Cstmtcache=0", ser.getPath());
    assertTrue(out, out.contains("re-installing "));
    assertTrue(out, out.contains("statement cache disabled"));
    Profile p = read(Files.readAllBytes(ser.toPath()));
    assertEquals(0, customization(p).getCacheSize());
    int count = 0;
    for (Enumeration e = p.getCustomizations(); e.hasMoreElements(); e.nextElement())
      count++;
    assertEquals(1, count);
  }

  @Test
  public void aBadOptionValueOrFileNameIsReportedAndNothingIsWritten() throws Exception
  {
    File ser = new File(dir.getRoot(), "OraEmp_SJProfile0.ser");
    byte[] original = profile();
    Files.write(ser.toPath(), original);
    // Three bad arguments in one run: a negative cache size, a -Coptcols value that is not
    // accepted and a file name that is refused; each is reported, status is 1, and the valid ser
    // file keeps its original bytes.
    String out = customize("-stmtcache=-1", "-Coptcols=yes", ser.getPath(), "Emp.sqlj");
    assertEquals(out, 1, status);
    assertTrue(out, out.contains(CustomizerHarnessErrors.invalid_option_value("-stmtcache=-1")));
    assertTrue(out, out.contains(CacheCustomizerErrors.invalid_cache_size()));
    assertTrue(out, out.contains(CustomizerHarnessErrors.invalid_option_value("-Coptcols=yes")));
    assertTrue(out, out.contains(CustomizerHarnessErrors.bad_filename("Emp.sqlj")));
    assertArrayEquals(original, Files.readAllBytes(ser.toPath()));

    // -help exits 0 and lists the statement cache option, but not -Cverbose.
    out = customize("-help");
    assertEquals(out, 0, status);
    assertTrue(out, out.contains("-Cstmtcache=<int>"));
    assertTrue(out, out.contains(CacheCustomizerErrors.cache()));
    assertFalse(out, out.contains("-Cverbose"));
  }

  @Test
  public void theProfilesOfAJarAreCustomizedInPlaceWithNewDigests() throws Exception
  {
    File jar = new File(dir.getRoot(), "emp.jar");
    Manifest mf = new Manifest();
    mf.getMainAttributes().putValue("Manifest-Version", "1.0");
    // The manifest marks the .ser entry with SQLJProfile TRUE; readme.txt is a plain entry that
    // must survive unchanged.
    mf.getEntries().put("demo/OraEmp_SJProfile0.ser", new java.util.jar.Attributes());
    mf.getAttributes("demo/OraEmp_SJProfile0.ser").putValue("SQLJProfile", "TRUE");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), mf))
    {
      out.putNextEntry(new JarEntry("demo/OraEmp_SJProfile0.ser"));
      out.write(profile());
      out.putNextEntry(new JarEntry("demo/readme.txt"));
      out.write("kept".getBytes());
    }
    // The expected SHA-256-Digest is recomputed as the Base64 of the SHA-256 of the rewritten
    // entry's bytes.
    String out = customize("-digests=SHA-256", jar.getPath());
    assertEquals(out, 0, status);
    try (JarFile jf = new JarFile(jar))
    {
      JarEntry e = jf.getJarEntry("demo/OraEmp_SJProfile0.ser");
      byte[] bytes = jf.getInputStream(e).readAllBytes();
      // Cache size 5 appears with no -Cstmtcache option given, so it is the customizer's default.
      assertEquals(5, customization(read(bytes)).getCacheSize());
      assertEquals(Base64.getEncoder().encodeToString(
                     MessageDigest.getInstance("SHA-256").digest(bytes)),
                   jf.getManifest().getAttributes("demo/OraEmp_SJProfile0.ser")
                     .getValue("SHA-256-Digest"));
      assertEquals("kept", new String(jf.getInputStream(jf.getJarEntry("demo/readme.txt"))
                                        .readAllBytes()));
    }

    // An unknown digest algorithm fails with status 1 and names the algorithm.
    out = customize("-digests=NOSUCH", jar.getPath());
    assertEquals(out, 1, status);
    assertTrue(out, out.contains(CustomizerHarnessErrors.unknown_digest("NOSUCH")));
  }
}
