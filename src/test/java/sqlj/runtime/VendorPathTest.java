/*
 * Drives prepared statements through ExecutionContext.OracleContext on the shared context ctx:
 * prepare, bind, execute, read, then close. Every prepare is paired with oracleClose or
 * oracleCloseQuery, usually in a finally block. setUp creates vp_emp and vp_raise once. Only the
 * batching test commits data, so the three rows its queries expect stay in place. The other tests
 * roll back what they change. insert and query stand for single translated statements, and rows
 * drains and closes an Emps iterator.
 */
package sqlj.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;

import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraCustomization;
import oracle.sqlj.runtime.OraEntryInfo;
import oracle.sqlj.runtime.OraProfileData;
import oracle.sqlj.runtime.OraRTStatement;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.OraRTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Drives the runtime the way code translated for the vendor path (-codegen=oracle) does:
 * statements prepared, executed and closed through ExecutionContext.OracleContext, on a
 * connection of the stand-in driver (oracle.jdbc.driver.OracleDriver) over PostgreSQL.
 */
public class VendorPathTest
{
  /**
   * One context for all tests, opened in setUp and closed in tearDown, so its connection's open
   * transaction carries from one test to the next.
   */
  static DefaultContext ctx;

  /** A named iterator, shaped as the vendor code generator declares it */
  public static class Emps extends ResultSetIterImpl implements NamedIterator
  {
    /**
     * Column positions are resolved once, by label, in the constructor, so the per-row accessors
     * do no lookup; the select list must therefore name the columns name and sal.
     */
    private int nameNdx, salNdx;

    public Emps(RTResultSet resultSet) throws SQLException
    {
      super(resultSet);
      nameNdx = findColumn("name");
      salNdx = findColumn("sal");
    }

    public String name() throws SQLException
    { return getRTResultSet().getString(nameNdx); }

    /**
     * sal is fetched with getObject(int, Class) as a NUMBER, and rows appends that object, so the
     * text compared in the tests is NUMBER's string form, e.g. "1000.50".
     */
    public NUMBER sal() throws SQLException
    { return (NUMBER) getRTResultSet().getObject(salNdx, NUMBER.class); }
  }

  @BeforeClass
  public static void setUp() throws Exception
  {
    // Loading the driver class registers it with DriverManager before the context opens its
    // connection by URL.
    Class.forName("oracle.jdbc.driver.OracleDriver");
    // names no host: the driver takes the database from the setting
    ctx = new DefaultContext("jdbc:oracle:oci8:@", null, null, false);
    try (Statement s = ctx.getConnection().createStatement())
    {
      // Dropping first lets a rerun start from an empty table; CASCADE also removes objects that
      // depend on vp_emp.
      s.execute("DROP TABLE IF EXISTS vp_emp CASCADE");
      s.execute("CREATE TABLE vp_emp (id int, name varchar(20), sal numeric(8,2))");
      s.execute("DROP ROUTINE IF EXISTS vp_raise");
      // vp_raise returns the updated sal and name through its two OUT parameters, read as
      // parameters 3 and 4; for id 2 and pct 10, 2000.00 * (1 + 10/100) gives 2200.00.
      s.execute("CREATE PROCEDURE vp_raise(p_id int, p_pct numeric, OUT p_sal numeric, "
                + "OUT p_name varchar) AS 'UPDATE vp_emp SET sal = sal * (1 + p_pct / 100) "
                + "WHERE id = p_id RETURNING sal, name' LANGUAGE sql");
    }
    // The context was opened with autoCommit false, so this commit is what makes the table and
    // procedure outlast the rollbacks in the tests.
    ctx.getConnection().commit();
  }

  @AfterClass
  public static void tearDown() throws Exception
  {
    // ctx is still null if setUp failed before assigning it.
    if (ctx != null)
      ctx.close();
  }

  /** #sql { INSERT INTO vp_emp VALUES (:id, :name, :sal) }, batchable */
  static void insert(ExecutionContext.OracleContext oc, int id, String name, String sal)
    throws SQLException
  {
    // Each call site passes its own key string together with the SQL text; the statement is bound
    // with plain JDBC setters and NUMBER for the decimal column.
    OraclePreparedStatement st =
      oc.prepareOracleBatchableStatement(ctx, "0VendorPath", "INSERT INTO vp_emp VALUES (?, ?, ?)");
    st.setInt(1, id);
    st.setString(2, name);
    st.setNUMBER(3, new NUMBER(new BigDecimal(sal)));
    // insert never closes its statement; with batching on, the row waits in the batch until a
    // commit, a rollback or the batch limit sends it, as batchesCallsCommitsAndRollsBack shows.
    oc.oracleExecuteBatchableUpdate();
  }

  /** #sql emps = { SELECT name, sal FROM vp_emp ORDER BY id } */
  static Emps query(ExecutionContext.OracleContext oc) throws SQLException
  {
    // oracleCloseQuery runs in finally, even after the result set has been wrapped and returned;
    // the iterator stays readable afterwards, and closing it closes the statement.
    try
    {
      OraclePreparedStatement st =
        oc.prepareOracleStatement(ctx, "1VendorPath", "SELECT name, sal FROM vp_emp ORDER BY id");
      // The result set is wrapped together with its statement and key, which is what lets
      // Emps.close close the statement, as the isClosed check asserts.
      return new Emps(new OraRTResultSet(oc.oracleExecuteQuery(), st, "1VendorPath", null));
    }
    finally
    {
      oc.oracleCloseQuery();
    }
  }

  /**
   * Reads every row in query order and formats it as "name=sal " with a trailing space; e.g. ADAMS
   * with 1000.50 gives "ADAMS=1000.50 ". It always closes the iterator, so an iterator can be
   * passed here only once.
   */
  static String rows(Emps emps) throws SQLException
  {
    StringBuilder seen = new StringBuilder();
    while (emps.next())
      seen.append(emps.name()).append('=').append(emps.sal()).append(' ');
    emps.close();
    return seen.toString();
  }

  @Test
  public void batchesCallsCommitsAndRollsBack() throws Exception
  {
    ExecutionContext ec = ctx.getExecutionContext();
    ExecutionContext.OracleContext oc = ec.getOracleContext();

    // three rows in one batch, sent by the COMMIT
    ec.setBatching(true);
    insert(oc, 1, "ADAMS", "1000.50");
    // The first batchable update of a batch reports NEW_BATCH_COUNT; the later ones report
    // ADD_BATCH_COUNT.
    assertEquals(ExecutionContext.NEW_BATCH_COUNT, ec.getUpdateCount());
    insert(oc, 2, "BLAKE", "2000.00");
    insert(oc, 3, "CLARK", "3000.75");
    assertEquals(ExecutionContext.ADD_BATCH_COUNT, ec.getUpdateCount());
    // The commit sends the pending batch first, so the three inserts run as one batch and each
    // reports one row.
    oc.oracleCommit(ctx);
    assertArrayEquals(new int[] { 1, 1, 1 }, ec.getBatchUpdateCounts());
    // Batching is turned off so the CALL below runs immediately instead of joining a batch.
    ec.setBatching(false);

    // #sql { CALL vp_raise(:IN 2, :IN 10, :OUT sal, :OUT name) }
    BigDecimal sal;
    String name;
    try
    {
      OracleCallableStatement st =
        oc.prepareOracleCall(ctx, "2VendorPath", "{ call vp_raise(?, ?, ?, ?) }");
      // OUT parameters are registered only when creationState() is not EXPLICIT; every
      // prepareOracleCall in this file keeps the same guard.
      if (st.creationState() != OracleStatement.EXPLICIT)
      {
        st.registerOutParameter(3, OracleTypes.NUMERIC);
        st.registerOutParameter(4, OracleTypes.VARCHAR);
      }
      st.setInt(1, 2);
      st.setBigDecimal(2, new BigDecimal(10));
      oc.oracleExecuteUpdate();
      // OUT values are read after the execute and before oracleClose runs in the finally block.
      sal = st.getBigDecimal(3);
      name = st.getString(4);
    }
    finally
    {
      oc.oracleClose();
    }
    assertEquals("BLAKE", name);
    assertEquals(new BigDecimal("2200.00"), sal);

    Emps emps = query(oc);
    // The statement is captured before rows closes the iterator, so its closed state can be
    // checked afterwards.
    Statement queried = emps.getResultSet().getStatement();
    assertEquals("ADAMS=1000.50 BLAKE=2200.00 CLARK=3000.75 ", rows(emps));
    // closing the iterator closed its statement
    assertTrue(queried.isClosed());

    // #sql { ROLLBACK } undoes the raise, and the batch it flushes first; a batch that reaches
    // its limit runs at once
    ec.setBatching(true);
    // With a limit of 1, the EVANS insert fills the batch and runs at once: the count is
    // EXEC_BATCH_COUNT and the batch counts are {1}.
    ec.setBatchLimit(1);
    insert(oc, 5, "EVANS", "5000.00");
    assertEquals(ExecutionContext.EXEC_BATCH_COUNT, ec.getUpdateCount());
    assertArrayEquals(new int[] { 1 }, ec.getBatchUpdateCounts());
    // With an unlimited batch, DAVIS stays pending until the rollback.
    ec.setBatchLimit(ExecutionContext.UNLIMITED_BATCH);
    insert(oc, 4, "DAVIS", "4000.00");
    // The rollback first sends the pending DAVIS batch, which leaves batch counts {1}, and then
    // undoes DAVIS, EVANS and the raise, so BLAKE is back at 2000.00.
    oc.oracleRollback(ctx);
    ec.setBatching(false);
    assertArrayEquals(new int[] { 1 }, ec.getBatchUpdateCounts());
    assertEquals("ADAMS=1000.50 BLAKE=2000.00 CLARK=3000.75 ", rows(query(oc)));
  }

  /** A parameter of the CALL, as the translator describes it and the customizer codes it */
  static OraTypeInfo param(String javaType, int sqlType, int mode, int oraCode)
  {
    // Builds an unnamed parameter with marker index -1, wrapped in OraTypeInfo with the given
    // code; the mode argument is 1 for IN and 4 for OUT in the calls below.
    return new OraTypeInfo(new TypeInfoImpl(javaType, sqlType, null, mode, -1, null), oraCode, 0);
  }

  @Test
  public void customizedProfileRunsThroughTheTypeClosures() throws Exception
  {
    String call = "{ call vp_raise(?, ?, ?, ?) }";
    // The third parameter is coded OS_NUMBER, so its OUT value is read back as oracle.sql.NUMBER,
    // while the fourth stays a standard String.
    OraTypeInfo[] params = { param("int", Types.INTEGER, 1, OraConsts.STANDARD),
                             param("java.math.BigDecimal", Types.NUMERIC, 1, OraConsts.STANDARD),
                             param("oracle.sql.NUMBER", Types.NUMERIC, 4, OraConsts.OS_NUMBER),
                             param("java.lang.String", Types.VARCHAR, 4, OraConsts.STANDARD) };
    EntryInfo entry = new EntryInfoImpl(call, 4, 0, 1, 0, null, params, new TypeInfo[0], 1, null,
                                        null);
    Profile p = new Profile("vp.Raise_SJProfile0", "sqlj.runtime.ref.DefaultContext",
                            new EntryInfo[] { entry }, "Raise.sqlj");
    OraEntryInfo[] customized = { new OraEntryInfo(entry, null, new OraTypeInfo[0], params, null,
                                                   null, false) };
    // The customization is attached before serializing, so the profile loaded back through the
    // Loader carries it, and registerStatement returns an OraRTStatement.
    p.registerCustomization(new OraCustomization(new OraProfileData(p.getProfileData(), customized),
                                                 2200, false, 0));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes))
    {
      out.writeObject(p);
    }
    final byte[] ser = bytes.toByteArray();
    // The Loader answers only for the resource path the profile name maps to and returns null for
    // any other name, so the profile comes from the bytes in memory.
    Object key = DefaultContext.getProfileKey(new Loader()
      {
        public Class loadClass(String name) throws ClassNotFoundException
        { return Class.forName(name); }

        public InputStream getResourceAsStream(String name)
        { return name.equals("vp/Raise_SJProfile0.ser") ? new ByteArrayInputStream(ser) : null; }
      }, "vp.Raise_SJProfile0");

    try (Statement s = ctx.getConnection().createStatement())
    {
      // Row 9 is inserted inside the open transaction, and the rollback at the end removes it
      // again.
      s.execute("INSERT INTO vp_emp VALUES (9, 'EVANS', 1000.50)");
    }
    ExecutionContext ec = ctx.getExecutionContext();
    RTStatement st = ec.registerStatement(ctx, key, 0);
    assertTrue(st instanceof OraRTStatement);
    st.setInt(1, 9);
    st.setBigDecimal(2, new BigDecimal(50));
    // vp_raise with pct 50 on 1000.50 gives 1000.50 * 1.5 = 1500.75, returned through OUT
    // parameter 3.
    ec.executeUpdate();
    NUMBER sal = (NUMBER) st.getObject(3, NUMBER.class);
    String name = st.getString(4);
    // Both OUT values are read before the statement is released and the transaction is rolled
    // back.
    ec.releaseStatement();
    ctx.getConnection().rollback();
    assertEquals("EVANS", name);
    assertEquals(new BigDecimal("1500.75"), sal.jdbcValue());
  }

  @Test
  public void failedUpdateLeavesTheExceptionCount() throws Exception
  {
    ExecutionContext ec = ctx.getExecutionContext();
    ExecutionContext.OracleContext oc = ec.getOracleContext();
    try
    {
      oc.prepareOracleStatement(ctx, "3VendorPath", "UPDATE vp_missing SET x = 1");
      // Preparing succeeds; the error comes from the execute, after which getUpdateCount reports
      // EXCEPTION_COUNT.
      oc.oracleExecuteUpdate();
      fail("update of a missing table");
    }
    catch (SQLException e)
    {
      // The SQLState is the database's code for the missing relation, passed through unchanged.
      assertEquals("42P01", e.getSQLState());
      assertEquals(ExecutionContext.EXCEPTION_COUNT, ec.getUpdateCount());
    }
    finally
    {
      // The close and the rollback run in finally, so the failed update's transaction ends before
      // the next test uses the shared connection.
      oc.oracleClose();
      ctx.getConnection().rollback();
    }
  }

  /** A context closed with KEEP_CONNECTION runs no more statements, as on the profile path */
  @Test
  public void closedContextRefusesStatements() throws Exception
  {
    // other uses ctx's connection; closing it with KEEP_CONNECTION must leave that connection
    // open, which the last assertion checks.
    DefaultContext other = new DefaultContext(ctx);
    other.close(ConnectionContext.KEEP_CONNECTION);
    try
    {
      other.getExecutionContext().getOracleContext()
        .prepareOracleStatement(other, "4VendorPath", "SELECT 1");
      fail("statement on a closed context");
    }
    catch (SQLException e)
    {
      // The exact message text is asserted, so changing the runtime's message breaks this test.
      assertEquals("closed connection", e.getMessage());
    }
    assertTrue(!ctx.getConnection().isClosed());
  }

  /**
   * #sql { CALL VP_BUMP(:INOUT x) } and #sql y = { VALUES(VP_NEXT(:x)) } of a procedure and a
   * function with int parameters and value, as the type publisher wraps them: the dictionary
   * gives the int as NUMBER, so the values are BigDecimals.
   */
  @Test
  public void callsTakeTheDeclaredParameterTypes() throws Exception
  {
    ExecutionContext.OracleContext oc = ctx.getExecutionContext().getOracleContext();
    try (Statement s = ctx.getConnection().createStatement())
    {
      // The routines created here are never committed; the rollback in finally ends their
      // transaction.
      s.execute("CREATE PROCEDURE vp_bump(INOUT x int) LANGUAGE sql AS 'SELECT x + 1'");
      OracleCallableStatement st = oc.prepareOracleCall(ctx, "6VendorPath", "{ call VP_BUMP(?) }");
      if (st.creationState() != OracleStatement.EXPLICIT)
        st.registerOutParameter(1, OracleTypes.NUMERIC);
      // The INOUT parameter is bound and read at the same index: 41 goes in and 42 comes back.
      st.setBigDecimal(1, new BigDecimal(41));
      oc.oracleExecuteUpdate();
      assertEquals(new BigDecimal(42), st.getBigDecimal(1));
      oc.oracleClose();
      s.execute("CREATE FUNCTION vp_next(x int) RETURNS int LANGUAGE sql AS 'SELECT x + 1'");
      // In the function form, index 1 is the return value and index 2 the argument: 42 + 1 gives
      // 43.
      st = oc.prepareOracleCall(ctx, "7VendorPath", "{ ? = call VP_NEXT(?) }");
      if (st.creationState() != OracleStatement.EXPLICIT)
        st.registerOutParameter(1, OracleTypes.NUMERIC);
      st.setBigDecimal(2, new BigDecimal(42));
      oc.oracleExecuteUpdate();
      assertEquals(new BigDecimal(43), st.getBigDecimal(1));
      oc.oracleClose();
      // a function with OUT parameters is published as a procedure: #sql { CALL VP_DIV(:x, :OUT q) }
      s.execute("CREATE FUNCTION vp_div(x int, OUT q int) LANGUAGE sql AS 'SELECT x / 2'");
      // The OUT parameter q is at index 2: 42 / 2 gives 21.
      st = oc.prepareOracleCall(ctx, "8VendorPath", "{ call VP_DIV(?, ?) }");
      if (st.creationState() != OracleStatement.EXPLICIT)
        st.registerOutParameter(2, OracleTypes.NUMERIC);
      st.setBigDecimal(1, new BigDecimal(42));
      oc.oracleExecuteUpdate();
      assertEquals(new BigDecimal(21), st.getBigDecimal(2));
    }
    finally
    {
      // This close covers a failure between a prepare and its own close; it runs again after the
      // explicit close at the end of the try block.
      oc.oracleClose();
      ctx.getConnection().rollback();
    }
  }

  /**
   * A package as the type publisher wraps it: its procedure called by prepareOracleStatement, its
   * function of an object type by prepareOracleCall, the value read back as one STRUCT, and a
   * method of that type called on it.
   */
  @Test
  public void publishedPackageProcedureAndObjectFunction() throws Exception
  {
    ExecutionContext.OracleContext oc = ctx.getExecutionContext().getOracleContext();
    try (Statement s = ctx.getConnection().createStatement())
    {
      // The schema plays the part of the package, so VP_PKG.HIRE and VP_PKG.FIND name routines in
      // it.
      s.execute("CREATE SCHEMA vp_pkg");
      s.execute("CREATE TYPE vp_pkg.emp_t AS (name varchar(20), sal numeric(8,2))");
      s.execute("CREATE PROCEDURE vp_pkg.hire(p_name varchar) LANGUAGE sql AS "
                + "'INSERT INTO vp_emp VALUES (7, p_name, 500)'");
      s.execute("CREATE FUNCTION vp_pkg.find(p_id int) RETURNS vp_pkg.emp_t LANGUAGE sql AS "
                + "'SELECT name, sal FROM vp_emp WHERE id = p_id'");
      // #sql { CALL VP_PKG.HIRE(:name) }
      OraclePreparedStatement hire =
        oc.prepareOracleStatement(ctx, "4VendorPath", "{ call       VP_PKG.HIRE(\n      ?) \n}");
      hire.setString(1, "FORD");
      oc.oracleExecuteUpdate();
      oc.oracleClose();
      // #sql emp = { VALUES(VP_PKG.FIND(:id)) }
      OracleCallableStatement find =
        oc.prepareOracleCall(ctx, "5VendorPath", "{ ? = call         VP_PKG.FIND(\n      ?)  \n}");
      if (find.creationState() != OracleStatement.EXPLICIT)
        find.registerOutParameter(1, OracleTypes.STRUCT, "VP_PKG.EMP_T");
      find.setInt(2, 7);
      oc.oracleExecuteUpdate();
      STRUCT emp = find.getSTRUCT(1);
      // The attributes of hired row 7 are compared as the name and the sal text "500.00".
      assertArrayEquals(new Object[] { "FORD", "500.00" }, emp.getAttributes());
      oc.oracleClose();
      // a method of the type: #sql { BEGIN :OUT r := :emp.VP_PAY(:n); END; }
      s.execute("CREATE FUNCTION vp_pkg.vp_pay(self vp_pkg.emp_t, months int) RETURNS numeric LANGUAGE sql AS "
                + "'SELECT self.sal * months'");
      OracleCallableStatement pay =
        oc.prepareOracleCall(ctx, "9VendorPath", "BEGIN\n      ? := ?.VP_PAY(\n      ?);\n      END;\n");
      if (pay.creationState() != OracleStatement.EXPLICIT)
        pay.registerOutParameter(1, OracleTypes.NUMERIC);
      pay.setSTRUCT(2, emp);
      pay.setBigDecimal(3, new BigDecimal(12));
      oc.oracleExecuteUpdate();
      // 500.00 * 12 gives 6000.00.
      assertEquals(new BigDecimal("6000.00"), pay.getBigDecimal(1));
    }
    finally
    {
      oc.oracleClose();
      ctx.getConnection().rollback();
    }
  }
}
