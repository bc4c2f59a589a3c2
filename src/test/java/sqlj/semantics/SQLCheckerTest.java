/*
 * Drives SQLChecker implementations directly with hand-built SQLOperation and HostItem objects.
 * Each check runs describeSQLOperation on a fresh ErrorLogger and reduces the outcome to error and
 * warning counts. The assertions also read what the checker wrote back: the operation code, the
 * descriptor, the rewritten SQL and each host item's mode. The offline checkers get a null
 * connection. The online ones use the table and procedure created once in setUp, through the
 * connection opened there and closed in tearDown.
 */
package sqlj.semantics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Enumeration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sqlj.TestDb;
import sqlj.framework.JSClass;
import sqlj.framework.checker.HostItem;
import sqlj.framework.checker.SQLChecker;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.options.PropertyListImpl;
import oracle.sqlj.checker.OracleChecker;
import oracle.sqlj.checker.Oracle8OfflineChecker;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.profile.SetTransactionDescriptor;
import sqlj.semantics.sql.SQLTokenizer;
import sqlj.util.io.ErrorLogger;

/**
 * The rules of the offline checker and of the generic and the vendor's online checkers, on
 * operations as the analyzer hands them over; online against the database of scripts/db.
 */
public class SQLCheckerTest
{
  /**
   * Two accessors make a two-column iterator, so a query must give exactly two columns to match
   * it; a one-column query is an error.
   */
  public interface EmpIter extends PositionedIterator { int getCol1(); String getCol2(); }

  /**
   * Opened once in setUp and shared by every online test until tearDown closes it.
   */
  private static Connection conn;

  @BeforeClass
  public static void setUp() throws Exception
  {
    conn = TestDb.connect();
    Statement st = conn.createStatement();
    // Dropping first lets a rerun start from an empty table, and CREATE OR REPLACE does the same
    // for the procedure. The procedure's single INOUT parameter is what the call tests read back
    // as mode 2.
    st.execute("DROP TABLE IF EXISTS checker_emp");
    st.execute("CREATE TABLE checker_emp (id int PRIMARY KEY, name varchar(20), hired date)");
    st.execute("CREATE OR REPLACE PROCEDURE checker_bump(INOUT x integer) LANGUAGE plpgsql"
               + " AS 'BEGIN x := x + 1; END'");
    st.close();
  }

  @AfterClass
  public static void tearDown() throws Exception
  {
    conn.close();
  }

  /**
   * A host item whose name is always "h" and whose position is 0; only its type and mode vary, and
   * the mode is writable because the checkers set it from the SQL.
   */
  static class Item implements HostItem
  {
    JSClass type;
    int mode;
    Item(JSClass type, int mode) { this.type = type; this.mode = mode; }
    public int getHostItemPosition() { return 0; }
    public JSClass getHostItemType() { return type; }
    public String getHostItemName() { return "h"; }
    public String getHostItemDynamicSQL() { return null; }
    public int getHostItemMode() { return mode; }
    public void setHostItemMode(int m) { mode = m; }
  }

  /**
   * code starts at 1023, so any other value read after a check was set by the checker. hostItem is
   * 1-based, so hostItem(1) is items[0]. tokens() builds a new tokenizer with no logger on each
   * call, over the current sql, which setSQLString may have rewritten.
   */
  static class Op implements SQLOperation
  {
    String sql;
    int code = 1023;
    Object descriptor;
    JSClass result;
    Item[] items;
    Op(String sql, JSClass result, Item[] items) { this.sql = sql; this.result = result; this.items = items; }
    public String getSQLString() { return sql; }
    public void setSQLString(String s) { sql = s; }
    public String getDynamicSQLString() { return sql; }
    public boolean isDynamic() { return false; }
    public Enumeration tokens() { return new SQLTokenizer(null, sql); }
    public int getOperationCode() { return code; }
    public void setOperationCode(int c) { code = c; }
    public Object getDescriptor() { return descriptor; }
    public void setDescriptor(Object d) { descriptor = d; }
    public Object getVendorDescriptor() { return null; }
    public void setVendorDescriptor(Object d) { }
    public int hostItemCount() { return items.length; }
    public HostItem hostItem(int i) { return items[i - 1]; }
    public JSClass getResultType() { return result; }
    public void setResultType(JSClass t) { result = t; }
    public int getResultParamIndex() { return 0; }
    public void setResultParamIndex(int i) { }
    public TypeMap getTypeMap() { return null; }
  }

  /**
   * Mode 0 is the mode a bare host expression without IN, OUT or INOUT gets.
   */
  private static Item in(JSClass t) { return new Item(t, 0); }

  /** Checks the operation; returns errors and warnings as "e/w". */
  private static String check(SQLChecker checker, Connection c, Op op) throws Exception
  {
    // Options are set to an empty property list before each check so no setting carries over; the
    // new logger likewise makes the counts those of this one operation alone.
    checker.setOptions(new PropertyListImpl(), null);
    ErrorLogger log = new ErrorLogger();
    checker.describeSQLOperation(log, c, op);
    return log.errorCount() + "/" + log.warningCount();
  }

  @Test
  public void offlineCategoriesAndModes() throws Exception
  {
    // The second item is an expression with mode 4, the OUT mode. The offline checker gives one
    // warning, sets the code to 4 for the CALL, and changes the first item's mode from 0 to 1, the
    // IN mode.
    Op call = new Op("CALL p(?, ? + 1)", null, new Item[] { in(JSClass.int_TYPE), new Item(JSClass.int_TYPE, 4) });
    assertEquals("0/1", check(new OfflineChecker(), null, call));
    assertEquals(4, call.code);
    assertEquals(1, call.items[0].mode);

    // The checker builds a descriptor that holds both settings of the statement: access mode 1 and
    // the serializable isolation level.
    Op tx = new Op("SET TRANSACTION READ ONLY, ISOLATION LEVEL SERIALIZABLE", null, new Item[0]);
    assertEquals("0/0", check(new OfflineChecker(), null, tx));
    assertEquals(17, tx.code);
    assertEquals(1, ((SetTransactionDescriptor)tx.descriptor).getAccessMode());
    assertEquals(Connection.TRANSACTION_SERIALIZABLE, ((SetTransactionDescriptor)tx.descriptor).getIsolationLevel());

    // The text is rewritten with its length kept. "VALUES (f(?))" has 13 characters, and the
    // result is 8 spaces for "VALUES (", then "f(?)", then a space where the last parenthesis
    // stood.
    Op fn = new Op("VALUES (f(?))", null, new Item[] { in(JSClass.int_TYPE) });
    assertEquals("1/0", check(new OfflineChecker(), null, fn));   // a function needs a result
    assertEquals("        f(?) ", fn.sql);
  }

  @Test
  public void onlineQueries() throws Exception
  {
    JSClass iter = JSClass.reflectSystemClass(EmpIter.class);
    // A query matching EmpIter's two columns, with an Integer bound to the integer id, gives no
    // message and operation code 2.
    Op good = new Op("SELECT id, name FROM checker_emp WHERE id = ?", iter, new Item[] { in(JSClass.Integer_TYPE) });
    assertEquals("0/0", check(new JdbcChecker(), conn, good));
    assertEquals(2, good.code);
    // A misspelled column and a missing table each count as one error, not a warning.
    assertEquals("1/0", check(new JdbcChecker(), conn, new Op("SELECT id, nme FROM checker_emp", iter, new Item[0])));
    assertEquals("1/0", check(new JdbcChecker(), conn, new Op("SELECT id, name FROM checker_empx", iter, new Item[0])));
    // a String compared with an integer column
    assertEquals("0/1", check(new JdbcChecker(), conn,
                              new Op("SELECT id, name FROM checker_emp WHERE id = ?", iter, new Item[] { in(JSClass.String_TYPE) })));
    // the iterator has more columns than the query
    assertEquals("1/0", check(new JdbcChecker(), conn, new Op("SELECT id FROM checker_emp", iter, new Item[0])));
  }

  @Test
  public void onlineStatementsAndCalls() throws Exception
  {
    // Each host type matches its column (int for id, String for the varchar, Date for the date
    // column), so no message is given.
    assertEquals("0/0", check(new JdbcChecker(), conn,
                              new Op("INSERT INTO checker_emp VALUES (?, ?, ?)", null,
                                     new Item[] { in(JSClass.int_TYPE), in(JSClass.String_TYPE), in(JSClass.Date_TYPE) })));
    // an int for a date column
    assertEquals("0/1", check(new JdbcChecker(), conn,
                              new Op("UPDATE checker_emp SET hired = ?", null, new Item[] { in(JSClass.int_TYPE) })));
    // A missing table in an UPDATE is only a warning, where the missing table in the query above
    // was an error.
    assertEquals("0/1", check(new JdbcChecker(), conn,
                              new Op("UPDATE checker_empx SET hired = ?", null, new Item[] { in(JSClass.Date_TYPE) })));
    // the mode of an argument comes from the procedure's parameter
    Op call = new Op("CALL checker_bump(?)", null, new Item[] { in(JSClass.int_TYPE) });
    assertEquals("0/0", check(new JdbcChecker(), conn, call));
    // The item started at mode 0 and now has mode 2, the INOUT mode of checker_bump's parameter.
    assertEquals(2, call.items[0].mode);
    // Only the warning count is fixed for an unknown procedure: exactly one warning, with any
    // number of errors.
    assertTrue(check(new JdbcChecker(), conn, new Op("CALL checker_nosuch(?)", null, new Item[] { in(JSClass.int_TYPE) })).endsWith("/1"));
  }

  /** The JDBC interfaces of LOB, REF, collection and object values are host types. */
  @Test
  public void jdbcInterfaceTypes() throws Exception
  {
    // Sized for exactly the five interface names.
    Item[] items = new Item[5];
    String[] names = { "Blob", "Clob", "Ref", "Array", "Struct" };
    for (int i = 0; i < names.length; i++)
      items[i] = in(JSClass.reflectSystemClass("java.sql." + names[i]));
    // Offline, with no connection, the five interfaces give no message for a table t that need not
    // exist.
    assertEquals("0/0", check(new OfflineChecker(), null, new Op("INSERT INTO t VALUES (?, ?, ?, ?, ?)", null, items)));
    // Online, the java.sql.Array item is bound where "= ANY (?)" takes an array.
    assertEquals("0/0", check(new JdbcChecker(), conn, new Op("UPDATE checker_emp SET id = 0 WHERE id = ANY (?)",
                                                             null, new Item[] { items[3] })));
  }

  @Test
  public void vendorCheckers() throws Exception
  {
    // the vendor's keywords and blocks need no warning offline
    Op block = new Op("BEGIN NULL; END;", null, new Item[0]);
    // The vendor's offline checker gives the block code 9 and no warning. It also takes TRUNCATE
    // without a warning, where the generic offline checker warns once.
    assertEquals("0/0", check(new Oracle8OfflineChecker(), null, block));
    assertEquals(9, block.code);
    assertEquals("0/0", check(new Oracle8OfflineChecker(), null, new Op("TRUNCATE TABLE t", null, new Item[0])));
    assertEquals("0/1", check(new OfflineChecker(), null, new Op("TRUNCATE TABLE t", null, new Item[0])));
    // online through the stand-in driver: the vendor's online checker, with the dictionary views
    Class.forName("oracle.jdbc.driver.OracleDriver");
    // The connection comes from the driver loaded by Class.forName just above, with null user and
    // password; it is closed at the end of the test.
    Connection vc = DriverManager.getConnection("jdbc:oracle:thin:@", null, null);
    JSClass iter = JSClass.reflectSystemClass(EmpIter.class);
    OracleChecker oc = new OracleChecker();
    // This checker accepts an int for the integer id, where the generic one was given an Integer.
    // A misspelled column is one error as before, and a matching UPDATE gives no message.
    assertEquals("0/0", check(oc, vc, new Op("SELECT id, name FROM checker_emp WHERE id = ?", iter, new Item[] { in(JSClass.int_TYPE) })));
    assertEquals("1/0", check(oc, vc, new Op("SELECT id, nme FROM checker_emp", iter, new Item[0])));
    assertEquals("0/0", check(oc, vc, new Op("UPDATE checker_emp SET name = ? WHERE id = ?", null,
                                             new Item[] { in(JSClass.String_TYPE), in(JSClass.int_TYPE) })));
    // the server's parse and the description of the parameters each report them
    assertEquals("0/2", check(oc, vc, new Op("UPDATE checker_emp SET hird = ?", null, new Item[] { in(JSClass.Date_TYPE) })));
    // An int for the date column counts as one error and one warning here, where the generic
    // online checker gave only a warning.
    assertEquals("1/1", check(oc, vc, new Op("UPDATE checker_emp SET hired = ?", null, new Item[] { in(JSClass.int_TYPE) })));
    // a procedure called by its bare name, and the mode of its parameter
    Op call = new Op("CALL checker_bump(?)", null, new Item[] { in(JSClass.int_TYPE) });
    // The procedure is found by its bare name, and the item gets mode 2 from the INOUT parameter.
    // A Date argument for that integer parameter is one error.
    assertEquals("0/0", check(oc, vc, call));
    assertEquals(2, call.items[0].mode);
    assertEquals("1/0", check(oc, vc, new Op("CALL checker_bump(?)", null, new Item[] { in(JSClass.Date_TYPE) })));
    vc.close();
  }
}
