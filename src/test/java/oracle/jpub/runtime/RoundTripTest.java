/*
 * Publishes classes for nested object types and a collection, compiles them with javac together
 * with a small program written into the same package, loads that program through a class loader
 * over the output directory and runs it over the oracle.jdbc driver. The first test rereads the
 * row on a plain connection to see the program's writes; the second uses SQLData classes and a
 * type map; the third checks that read objects reach their factories with their connection.
 * publishAndRun is shared by the first two and runs PublisherDb.make on every call.
 */
package oracle.jpub.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Test;

import oracle.jdbc.OracleResultSet;
import oracle.jpub.PublisherDb;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import sqlj.TestDb;

/**
 * The classes published for an object type, a type nesting it and a collection of it compile;
 * a program reads a row into them through the stand-in driver, changes attributes and an element
 * and writes the row back.
 */
public class RoundTripTest
{
  /**
   * The program returns the values it read, then raises the manager's salary, puts a new PersonT
   * named Cy at element 2 and writes both columns back with one UPDATE; getElement(1) and
   * setElement(p, 2) count from 1, as the later SQL check of staff[2] shows.
   */
  private static final String PROGRAM =
      "package demo;\n"
    + "import java.sql.*;\n"
    + "import oracle.jdbc.OracleResultSet;\n"
    + "import oracle.jdbc.OraclePreparedStatement;\n"
    + "public class Change {\n"
    + "  public static String run(String url, String user, String password) throws Exception {\n"
    + "    Connection c = DriverManager.getConnection(url, user, password);\n"
    + "    OracleResultSet rs = (OracleResultSet) c.createStatement()\n"
    + "      .executeQuery(\"SELECT d, staff FROM pubtest.emp_tab WHERE id = 1\");\n"
    + "    rs.next();\n"
    + "    DeptT d = (DeptT) rs.getORAData(1, DeptT.getORADataFactory());\n"
    + "    PersonList staff = (PersonList) rs.getORAData(2, PersonList.getORADataFactory());\n"
    + "    String read = d.getDname() + \"|\" + d.getManager().getName() + \"|\"\n"
    + "      + d.getManager().getBirth() + \"|\" + staff.getElement(1).getSalary();\n"
    + "    d.getManager().setSalary(new java.math.BigDecimal(\"2000.25\"));\n"
    + "    PersonT p = new PersonT();\n"
    + "    p.setName(\"Cy\");\n"
    + "    staff.setElement(p, 2);\n"
    + "    OraclePreparedStatement ps = (OraclePreparedStatement) c.prepareStatement(\n"
    + "      \"UPDATE pubtest.emp_tab SET d = ?, staff = ? WHERE id = 1\");\n"
    + "    ps.setORAData(1, d);\n"
    + "    ps.setORAData(2, staff);\n"
    + "    ps.executeUpdate();\n"
    + "    c.close();\n"
    + "    return read;\n"
    + "  }\n"
    + "}\n";

  /**
   * Publishes with these options into a fresh directory, compiles the classes with the program
   * (class demo.Change) and gives what its run method returns.
   */
  private String publishAndRun(String program, String... options) throws Exception
  {
    // Called every time rather than once per class, so each publish starts from what
    // PublisherDb.make prepares.
    PublisherDb.make();
    File d = Files.createTempDirectory("jpub").toFile();
    List<String> publish = new ArrayList<String>();
    // The caller's options come after -package and -dir, so every class goes to d/demo in package
    // demo, matching the program's package line.
    publish.add("-package=demo");
    publish.add("-dir=" + d);
    for (String o : options)
      publish.add(o);
    PublisherDb.publish(publish.toArray(new String[0]));
    File pkg = new File(d, "demo");
    // Change.java is written beside the generated sources so one javac run compiles them all; with
    // no -d option the class files land beside the sources too.
    Files.write(new File(pkg, "Change.java").toPath(), program.getBytes());
    List<String> args = new ArrayList<String>();
    args.add("-nowarn");
    args.add("-cp");
    // The test's own class path supplies the runtime and driver classes that the generated code
    // imports.
    args.add(System.getProperty("java.class.path"));
    for (File f : pkg.listFiles())
      args.add(f.getPath());
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // javac.run returns 0 only when compilation succeeds; the null streams send its diagnostics to
    // the standard streams.
    assertEquals(0, javac.run(null, null, null, args.toArray(new String[0])));

    // The second element of PublisherDb.connect() is an option of the form -url=..., whose prefix
    // is cut to leave the plain URL.
    String url = PublisherDb.connect()[1].substring("-url=".length());
    String user = TestDb.settings().getProperty("user");
    String password = TestDb.settings().getProperty("password");
    // The parent is this class's loader, so demo.Change and the test share the driver and runtime
    // classes; the root is d because the classes sit in d/demo.
    ClassLoader l = new URLClassLoader(new URL[] { d.toURI().toURL() }, getClass().getClassLoader());
    Class.forName("oracle.jdbc.driver.OracleDriver");
    // run is static, hence the null target of invoke.
    return (String) l.loadClass("demo.Change").getMethod("run", String.class, String.class, String.class)
                     .invoke(null, url, user, password);
  }

  @Test
  public void readChangeWriteBack() throws Exception
  {
    Object read = publishAndRun(PROGRAM, "-sql=pubtest.dept_t,pubtest.person_list");
    // Joined with |: department name, the manager's name with its quote and comma intact, the
    // birth as a Timestamp string, and element 1's salary.
    assertEquals("Sales|Al \"x\", y|1990-01-02 00:00:00.0|2.00", read);

    Connection c = TestDb.connect();
    // A separate connection reads the row with SQL field and array syntax, whose array subscripts
    // count from 1.
    ResultSet rs = c.createStatement().executeQuery(
      "SELECT ((d).manager).salary, ((d).manager).name, cardinality(staff), (staff[2]).name "
      + "FROM pubtest.emp_tab WHERE id = 1");
    rs.next();
    // 2000.25 is the salary the program set, and with cardinality still 2, setElement(p, 2)
    // replaced the second element rather than adding one.
    assertEquals("2000.25", rs.getString(1));
    assertEquals("Al \"x\", y", rs.getString(2));
    assertEquals(2, rs.getInt(3));
    assertEquals("Cy", rs.getString(4));
    c.close();
  }

  /**
   * SQLData classes (-usertypes=jdbc) with oracle.sql attributes (-builtintypes=oracle): the
   * program reads an object, and the one nested in it, through a type map and binds it back, and
   * reads an object with a collection (a java.sql.Array).
   */
  @Test
  public void sqlDataClassesReadAndWrite() throws Exception
  {
    // The type map lets getObject build the department and its nested manager; the program renames
    // the department, binds it back cast to pubtest.dept_t and reads the concatenation, then reads
    // a team row whose collection arrives as a java.sql.Array.
    String program =
        "package demo;\n"
      + "import java.sql.*;\n"
      + "public class Change {\n"
      + "  public static String run(String url, String user, String password) throws Exception {\n"
      + "    Connection c = DriverManager.getConnection(url, user, password);\n"
      + "    java.util.Map m = new java.util.HashMap();\n"
      + "    m.put(DeptT._SQL_NAME, DeptT.class);\n"
      + "    m.put(PersonT._SQL_NAME, PersonT.class);\n"
      + "    ResultSet rs = c.createStatement().executeQuery(\"SELECT d FROM pubtest.emp_tab WHERE id = 1\");\n"
      + "    rs.next();\n"
      + "    DeptT d = (DeptT) rs.getObject(1, m);\n"
      + "    d.setDname(new oracle.sql.CHAR(\"Ops\"));\n"
      + "    PreparedStatement ps = c.prepareStatement(\"SELECT (x).dname || '/' || ((x).manager).name \"\n"
      + "      + \"FROM (SELECT ?::pubtest.dept_t AS x) s\");\n"
      + "    ps.setObject(1, d);\n"
      + "    rs = ps.executeQuery();\n"
      + "    rs.next();\n"
      + "    String bound = rs.getString(1);\n"
      + "    m.put(TeamT._SQL_NAME, TeamT.class);\n"
      + "    rs = c.createStatement().executeQuery(\n"
      + "      \"SELECT ROW('T', staff)::pubtest.team_t FROM pubtest.emp_tab WHERE id = 1\");\n"
      + "    rs.next();\n"
      + "    Object[] staff = (Object[]) ((TeamT) rs.getObject(1, m)).getStaff().getArray();\n"
      + "    return d.getManager().getName() + \"|\" + bound + \"|\" + staff[0];\n"
      + "  }\n"
      + "}\n";
    // The third part is staff[0], the first array element, in its composite text form.
    assertEquals("Al \"x\", y|Ops/Al \"x\", y|(Bo,2.00,2000-01-01)",
                 publishAndRun(program, "-sql=pubtest.dept_t,pubtest.team_t", "-usertypes=jdbc",
                               "-builtintypes=oracle"));
  }

  /**
   * An object read through the stand-in driver, and one nested in it, come to their factories
   * with the connection they were read over (the 8i classes make their context of it).
   */
  @Test
  public void readObjectsKeepTheirConnection() throws Exception
  {
    PublisherDb.make();
    Class.forName("oracle.jdbc.driver.OracleDriver");
    String url = PublisherDb.connect()[1].substring("-url=".length());
    Connection c = java.sql.DriverManager.getConnection(url, TestDb.settings().getProperty("user"),
                                                         TestDb.settings().getProperty("password"));
    // made holds the STRUCT each factory call receives; create returns null because only the datum
    // is inspected.
    final STRUCT[] made = new STRUCT[1];
    ORADataFactory f = new ORADataFactory() {
      public ORAData create(Datum d, int sqlType) { made[0] = (STRUCT) d; return null; }
    };
    OracleResultSet rs = (OracleResultSet) c.createStatement().executeQuery(
      "SELECT d FROM pubtest.emp_tab WHERE id = 1");
    rs.next();
    // Reading column 1 through f hands the department STRUCT to create.
    rs.getORAData(1, f);
    assertNotNull(made[0].getJavaSqlConnection());
    // Attribute 1 is declared STRUCT with factory f, so getAttribute passes the nested manager
    // STRUCT to f and overwrites made[0]; the second assertion therefore checks the nested object.
    new MutableStruct(made[0], new int[] { Types.VARCHAR, Types.STRUCT }, new ORADataFactory[] { null, f })
      .getAttribute(1);
    assertNotNull(made[0].getJavaSqlConnection());
    c.close();
  }
}
