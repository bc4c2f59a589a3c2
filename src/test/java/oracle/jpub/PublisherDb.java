/*
 * Test helper that builds the publisher's database types once per JVM and runs the publisher
 * inside the test JVM while capturing what it prints. publish() puts the connection options built
 * from the test settings before the caller's arguments. run() sends both console streams into one
 * buffer around Main.main.
 */
package oracle.jpub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import sqlj.TestDb;

/**
 * The types the publisher tests read, made in PostgreSQL in a schema of their own: an object type
 * with character, numeric and date attributes, one nesting it, a collection of the first, a
 * package with a function and a procedure, and a table holding such values. Runs the publisher
 * as its command line does.
 */
public class PublisherDb
{
  private static boolean s_made;

  public static synchronized void make() throws Exception
  {
    // The static flag, checked under the class lock, keeps later calls from dropping the schemas
    // again. It is set only after every statement succeeds, so a failed build is tried again on
    // the next call.
    if (s_made)
      return;
    Connection c = TestDb.connect();
    Statement s = c.createStatement();
    // Both schemas are dropped with CASCADE first, so leftovers from an earlier run, and anything
    // that depends on them, never block the CREATE statements.
    s.execute("DROP SCHEMA IF EXISTS pubtest CASCADE");
    s.execute("DROP SCHEMA IF EXISTS pubpay CASCADE");
    s.execute("CREATE SCHEMA pubtest");
    // Created in dependency order: person_t comes before dept_t and the array domain that use it,
    // and both come before team_t and the table.
    s.execute("CREATE TYPE pubtest.person_t AS (name varchar(30), salary numeric(8,2), birth date)");
    s.execute("CREATE TYPE pubtest.dept_t AS (dname varchar(20), manager pubtest.person_t)");
    s.execute("CREATE DOMAIN pubtest.person_list AS pubtest.person_t[]");
    s.execute("CREATE TYPE pubtest.team_t AS (tname varchar(20), staff pubtest.person_list)");
    s.execute("CREATE TABLE pubtest.emp_tab (id int, d pubtest.dept_t, staff pubtest.person_list)");
    // The first name holds double quotes and a comma, so the composite value needs quoting when it
    // is read back.
    s.execute("INSERT INTO pubtest.emp_tab VALUES (1, ROW('Sales', ROW('Al \"x\", y', 1000.5, "
              + "'1990-01-02'))::pubtest.dept_t, ARRAY[ROW('Bo', 2, '2000-01-01')]::pubtest.person_list)");
    s.execute("CREATE SCHEMA pubpay");
    s.execute("CREATE FUNCTION pubpay.raise(p pubtest.person_t, pct numeric) RETURNS pubtest.person_t "
              + "LANGUAGE sql AS $$ SELECT ROW(p.name, p.salary * (1 + pct / 100), p.birth)::pubtest.person_t $$");
    s.execute("CREATE PROCEDURE pubpay.audit(who varchar) LANGUAGE sql AS $$ SELECT 1 $$");
    c.close();
    s_made = true;
  }

  /** The options that reach the test database through the stand-in driver. */
  public static String[] connect() throws IOException
  {
    Properties p = TestDb.settings();
    // Example: user u, password p, host h, port 5432 and database d give -user=u/p and a URL
    // ending in @h:5432:d.
    return new String[] { "-user=" + p.getProperty("user") + "/" + p.getProperty("password"),
                          "-url=jdbc:oracle:thin:@" + p.getProperty("host") + ":"
                          + p.getProperty("port") + ":" + p.getProperty("database") };
  }

  /** Runs the publisher with the connection options and these; gives what it printed. */
  public static String publish(String... args) throws Exception
  {
    // Connection options go first, so the caller's arguments follow them.
    String[] c = connect();
    String[] all = new String[c.length + args.length];
    System.arraycopy(c, 0, all, 0, c.length);
    System.arraycopy(args, 0, all, c.length, args.length);
    return run(all);
  }

  public static String run(String... args)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream o = System.out, e = System.err;
    // Both streams share one autoflushing buffer, so messages keep the order they were written in.
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(out, true));
    try
    {
      Main.main(args);
    }
    finally
    {
      // Restored even when Main.main throws; the exception then reaches the caller, and the
      // captured text is lost.
      System.setOut(o);
      System.setErr(e);
    }
    return out.toString();
  }

  public static String read(File f) throws IOException
  {
    // Read as UTF-8 whatever the platform encoding is.
    return new String(Files.readAllBytes(f.toPath()), "UTF-8");
  }
}
