/*
 * Exercises the SQLJ runtime end to end by building a Profile in memory, serializing it, and
 * handing it to the context through a Loader that returns those bytes. setUp inserts three rows as
 * a single batch and leaves ctx and key shared by the tests. Each statement follows the same
 * order: registerStatement on the ExecutionContext, set the parameters, execute, then
 * releaseStatement. Results come back as an RTResultSet that the named and positional iterators
 * wrap. A separate context class with its own ProfileGroup and type map checks how structured
 * columns are read.
 */
package sqlj.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Statement;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sqlj.TestDb;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.ProfileGroup;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Drives the runtime the way code translated for the profile path does: a
 * serialized profile loaded by key, statements registered, bound, executed
 * and released through the ExecutionContext, and iterators over the results.
 */
public class ProfilePathTest
{
  /**
   * These are indexes into the EntryInfo array built in setUp, so they must follow that array's
   * order: insert, query, raise, then bonus query.
   */
  static final int INSERT = 0, QUERY = 1, RAISE = 2, BONUS = 3;
  static DefaultContext ctx;
  /**
   * Set once in setUp and reused by every test to look up this profile's entries.
   */
  static Object key;

  /** A named iterator, shaped as the translator declares it */
  public static class ByName extends ResultSetIterImpl implements NamedIterator
  {
    /**
     * Column numbers are resolved by label once, in the constructor, so the accessors do not
     * depend on where name and sal sit in the SELECT list. In the QUERY entry they are columns 2
     * and 3.
     */
    private int nameNdx, salNdx;

    public ByName(RTResultSet resultSet) throws SQLException
    {
      super(resultSet);
      nameNdx = findColumn("name");
      salNdx = findColumn("sal");
    }

    public String name() throws SQLException
    { return getRTResultSet().getString(nameNdx); }

    public BigDecimal sal() throws SQLException
    { return getRTResultSet().getBigDecimal(salNdx); }
  }

  /** A positional iterator of (int, int) */
  public static class ByPos extends ResultSetIterImpl implements PositionedIterator
  {
    /**
     * Passing 2 declares the column count; positionalIteratorChecksTheColumnCount shows the
     * constructor throws when the result has a different number of columns. intInto uses
     * getIntNoNull, which throws SQLNullException on a NULL, while integerInto returns null
     * instead.
     */
    public ByPos(RTResultSet resultSet) throws SQLException
    { super(resultSet, 2); }

    /** FETCH ... INTO an int host variable */
    int intInto(int column) throws SQLException
    { return getRTResultSet().getIntNoNull(column); }

    /** FETCH ... INTO an Integer host variable */
    Integer integerInto(int column) throws SQLException
    { return getRTResultSet().getIntWrapper(column); }
  }

  /**
   * Builds a parameter TypeInfo; the marker argument is passed through unchanged.
   */
  static TypeInfo in(String javaType, int sqlType, int marker)
  {
    return new TypeInfoImpl(javaType, sqlType, null, 1, marker, null);
  }

  /**
   * Builds a result-column TypeInfo carrying the column name, with -1 passed as the marker.
   */
  static TypeInfo col(String javaType, int sqlType, String name)
  {
    return new TypeInfoImpl(javaType, sqlType, name, 4, -1, null);
  }

  /**
   * Every entry gets the same fixed settings; only the SQL, role and type lists vary. In this
   * file, role 3 entries are run as updates and role 2 entries as queries.
   */
  static EntryInfo entry(String sql, int role, TypeInfo[] params, TypeInfo[] results)
  {
    return new EntryInfoImpl(sql, role, 0, 2, 0, null, params, results, 1, null, null);
  }

  @BeforeClass
  public static void setUp() throws Exception
  {
    Connection conn = TestDb.connect();
    try (Statement s = conn.createStatement())
    {
      s.execute("DROP TABLE IF EXISTS rt_emp");
      s.execute("CREATE TABLE rt_emp (id int, name varchar(20), sal numeric(8,2), bonus int)");
    }
    String insert = "INSERT INTO rt_emp VALUES (?, ?, ?, ?)";
    // Only the first insert parameter is given a real marker, the offset of the first '?' in the
    // SQL text; the others pass -1.
    Profile p = new Profile("rt.Emp_SJProfile0", "sqlj.runtime.ref.DefaultContext",
      new EntryInfo[] {
        entry(insert, 3,
              new TypeInfo[] { in("int", Types.INTEGER, insert.indexOf('?')),
                               in("java.lang.String", Types.VARCHAR, -1),
                               in("java.math.BigDecimal", Types.NUMERIC, -1),
                               in("java.lang.Integer", Types.INTEGER, -1) }, null),
        entry("SELECT id, name, sal, bonus FROM rt_emp WHERE id >= ? ORDER BY id", 2,
              new TypeInfo[] { in("int", Types.INTEGER, -1) },
              new TypeInfo[] { col("int", Types.INTEGER, "id"),
                               col("java.lang.String", Types.VARCHAR, "name") }),
        entry("UPDATE rt_emp SET sal = sal + ? WHERE id = ?", 3,
              new TypeInfo[] { in("java.math.BigDecimal", Types.NUMERIC, -1),
                               in("int", Types.INTEGER, -1) }, null),
        entry("SELECT id, bonus FROM rt_emp WHERE id >= ? ORDER BY id", 2,
              new TypeInfo[] { in("int", Types.INTEGER, -1) }, null) },
      "Emp.sqlj");
    ctx = new DefaultContext(conn);
    // The profile name must match the one the loader was built for, or getResourceAsStream returns
    // null and no profile is found.
    key = DefaultContext.getProfileKey(loader(p), "rt.Emp_SJProfile0");

    // the rows go in as one batch
    ExecutionContext ec = ctx.getExecutionContext();
    // While batching is on, executeUpdate queues the statement instead of running it.
    ec.setBatching(true);
    Object[][] rows = { { 1, "ADAMS", "1000.50", 10 }, { 2, "BLAKE", "2000.25", null },
                        { 3, "CLARK", "3000.75", 30 } };
    for (int i = 0; i < rows.length; i++)
    {
      RTStatement st = ec.registerStatement(ctx, key, INSERT);
      st.setInt(1, (Integer) rows[i][0]);
      st.setString(2, (String) rows[i][1]);
      st.setBigDecimal(3, new BigDecimal((String) rows[i][2]));
      st.setIntWrapper(4, (Integer) rows[i][3]);
      // The first queued statement reports NEW_BATCH_COUNT and each later one reports
      // ADD_BATCH_COUNT, so the ternary picks by loop index.
      assertEquals(i == 0 ? ExecutionContext.NEW_BATCH_COUNT : ExecutionContext.ADD_BATCH_COUNT,
                   ec.executeUpdate());
      ec.releaseStatement();
    }
    // Running the batch returns one count per queued insert, and each insert adds one row.
    assertArrayEquals(new int[] { 1, 1, 1 }, ec.executeBatch());
    // Batching is switched off here so the tests' statements run at once rather than being queued
    // on the shared context.
    ec.setBatching(false);
  }

  /** A loader that finds the serialized profile p */
  static Loader loader(Profile p) throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes))
    {
      out.writeObject(p);
    }
    // Each call to getResourceAsStream wraps the same bytes in a new stream, so every read of the
    // profile starts at the beginning.
    final byte[] ser = bytes.toByteArray();
    // For example, "rt.Emp_SJProfile0" maps to "rt/Emp_SJProfile0.ser", the only resource name
    // this loader answers.
    final String file = p.getProfileName().replace('.', '/') + ".ser";
    return new Loader()
    {
      public Class loadClass(String name) throws ClassNotFoundException
      { return Class.forName(name); }

      public InputStream getResourceAsStream(String name)
      { return name.equals(file) ? new ByteArrayInputStream(ser) : null; }
    };
  }

  @AfterClass
  public static void tearDown() throws Exception
  {
    // ctx stays null if setUp fails before it is assigned.
    if (ctx != null)
      ctx.close();
  }

  /**
   * Runs a query entry whose only parameter is a minimum id. The statement is released before the
   * result set is returned, and the callers go on to read that result set.
   */
  RTResultSet query(int entry, int minId) throws SQLException
  {
    ExecutionContext ec = ctx.getExecutionContext();
    RTStatement st = ec.registerStatement(ctx, key, entry);
    st.setInt(1, minId);
    RTResultSet rs = ec.executeQuery();
    ec.releaseStatement();
    return rs;
  }

  @Test
  public void updatesAndIteratesByNameAndPosition() throws Exception
  {
    ExecutionContext ec = ctx.getExecutionContext();
    RTStatement st = ec.registerStatement(ctx, key, RAISE);
    st.setBigDecimal(1, new BigDecimal("0.05"));
    st.setInt(2, 2);
    // Adding 0.05 to BLAKE's 2000.25 gives 2000.30, which the named iteration below expects.
    assertEquals(1, ec.executeUpdate());
    ec.releaseStatement();
    assertEquals(1, ec.getUpdateCount());
    // run by execute(), as a CALL is, the update still reports its rows
    st = ec.registerStatement(ctx, key, RAISE);
    st.setBigDecimal(1, BigDecimal.ZERO);
    st.setInt(2, 2);
    // execute() returns false because no result set is produced. Adding zero leaves the salary
    // unchanged, yet one row is still counted.
    assertFalse(ec.execute());
    ec.releaseStatement();
    assertEquals(1, ec.getUpdateCount());

    ByName named = new ByName(query(QUERY, 1));
    StringBuilder seen = new StringBuilder();
    while (named.next())
      seen.append(named.name()).append('=').append(named.sal()).append(' ');
    named.close();
    // The rows come in id order from ORDER BY; only BLAKE shows the raise.
    assertEquals("ADAMS=1000.50 BLAKE=2000.30 CLARK=3000.75 ", seen.toString());

    // FETCH :pos INTO :id, :bonus; the NULL bonus can't go into an int
    ByPos pos = new ByPos(query(BONUS, 2));
    // With minId 2 the first row is id 2, whose bonus is NULL, and the second row is id 3 with
    // bonus 30.
    assertTrue(pos.next());
    // endFetch stays false after a next() that found a row and turns true only after next()
    // returns false.
    assertFalse(pos.endFetch());
    assertEquals(2, pos.intInto(1));
    assertNull(pos.integerInto(2));
    try
    {
      pos.intInto(2);
      fail("NULL fetched into an int");
    }
    catch (SQLNullException e)
    {
      // This is the SQLSTATE the runtime attaches to SQLNullException.
      assertEquals("22002", e.getSQLState());
    }
    assertTrue(pos.next());
    assertEquals(30, pos.intInto(2));
    assertFalse(pos.next());
    assertTrue(pos.endFetch());
    pos.close();
  }

  @Test
  public void positionalIteratorChecksTheColumnCount() throws Exception
  {
    // QUERY selects four columns (id, name, sal, bonus), but ByPos declares two.
    RTResultSet rs = query(QUERY, 1);
    try
    {
      new ByPos(rs);
      fail("4 columns taken for 2");
    }
    catch (SQLException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("4"));
      // The failed constructor closes the result set it was given, so nothing is left open.
      assertTrue(rs.isClosed());
    }
  }

  @Test
  public void missingProfileIsReported() throws Exception
  {
    // This loader finds no class and no resource, so the profile can be found by neither route.
    Loader none = new Loader()
    {
      public Class loadClass(String name) throws ClassNotFoundException
      { throw new ClassNotFoundException(name); }

      public InputStream getResourceAsStream(String name)
      { return null; }
    };
    try
    {
      DefaultContext.getProfileKey(none, "rt.Missing_SJProfile0");
      fail("a profile that isn't there");
    }
    catch (SQLException e)
    {
      // The error message must name the profile that could not be found.
      assertTrue(e.getMessage(), e.getMessage().contains("rt.Missing_SJProfile0"));
    }
  }

  @Test
  public void closedContextRunsNothing() throws Exception
  {
    // The new context shares ctx's connection.
    DefaultContext other = new DefaultContext(ctx);
    // KEEP_CONNECTION closes only this context, so the shared connection stays usable for the
    // other tests.
    other.close(ConnectionContext.KEEP_CONNECTION);
    assertFalse(ctx.getConnection().isClosed());
    try
    {
      other.getExecutionContext().registerStatement(other, key, QUERY);
      fail("statement on a closed context");
    }
    catch (SQLException e)
    {
      // Registering a statement on a closed context fails with this SQLSTATE.
      assertEquals("08000", e.getSQLState());
    }
  }

  /** An object type's class, known by the type map only */
  public static class Point implements SQLData
  {
    int x, y;

    /**
     * The returned name must equal the key put into Mapped.typeMap.
     */
    public String getSQLTypeName() { return "RT_MAP.POINT_T"; }

    /**
     * Attributes are read in declared order, x then y, and writeSQL writes them in the same order.
     */
    public void readSQL(SQLInput in, String type) throws SQLException
    { x = in.readInt(); y = in.readInt(); }

    public void writeSQL(SQLOutput out) throws SQLException
    { out.writeInt(x); out.writeInt(y); }
  }

  /** A context class declared with (typeMap=...), as the translator declares it */
  static class Mapped extends ConnectionContextImpl
  {
    /**
     * The group is static, so profiles are loaded for the Mapped class as a whole rather than for
     * each instance.
     */
    static final ProfileGroup profiles = new ProfileGroup();
    static final Map typeMap = new Hashtable();

    Mapped(Connection conn) throws SQLException
    { super(profiles, conn); }

    /**
     * The runtime reads STRUCT columns through this map, so the one static map covers every Mapped
     * instance.
     */
    public Map getTypeMap()
    { return typeMap; }
  }

  /**
   * #sql [mapped] it = { SELECT p FROM rt_map.pts }: the column is read as the class that the
   * context's type map gives
   */
  @Test
  public void contextTypeMapReadsObjects() throws Exception
  {
    Class.forName("oracle.jdbc.driver.OracleDriver");
    Mapped mapped = new Mapped(DriverManager.getConnection("jdbc:oracle:oci8:@", null, null));
    try (Statement s = mapped.getConnection().createStatement())
    {
      s.execute("DROP SCHEMA IF EXISTS rt_map CASCADE");
      s.execute("CREATE SCHEMA rt_map");
      s.execute("CREATE TYPE rt_map.point_t AS (x int, y int)");
      s.execute("CREATE TABLE rt_map.pts (p rt_map.point_t)");
      s.execute("INSERT INTO rt_map.pts VALUES (ROW(3, 4))");
    }
    // The map entry is added before the query, so the STRUCT column can be read as Point.
    Mapped.typeMap.put("RT_MAP.POINT_T", Point.class);
    Profile p = new Profile("rt.Map_SJProfile0", Mapped.class.getName(),
      new EntryInfo[] { entry("SELECT p FROM rt_map.pts", 2, new TypeInfo[0],
                              new TypeInfo[] { col(Point.class.getName(), Types.STRUCT, "p") }) },
      "Map.sqlj");
    // The key comes from Mapped's own ProfileGroup, not from DefaultContext, because the profile
    // names Mapped as its context class.
    Object mapKey = Mapped.profiles.getProfileKey(loader(p), "rt.Map_SJProfile0");
    ExecutionContext ec = mapped.getExecutionContext();
    ec.registerStatement(mapped, mapKey, 0);
    RTResultSet rs = ec.executeQuery();
    ec.releaseStatement();
    assertTrue(rs.next());
    // The row inserted as ROW(3, 4) comes back as a Point with x 3 and y 4.
    Point pt = (Point) rs.getObject(1, Point.class);
    assertEquals(3, pt.x);
    assertEquals(4, pt.y);
    rs.close();
    mapped.close();
  }
}
