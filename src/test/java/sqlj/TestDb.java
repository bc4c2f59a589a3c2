/*
 * Loads the test database settings once, from the file named by the system property
 * sqlj.db.properties or else .db/db.properties, caches them, and opens JDBC connections with their
 * url, user and password keys.
 */
package sqlj;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Where the test database is: the setting scripts/db writes (.db/db.properties, or the file
 * the system property sqlj.db.properties names).
 */
public class TestDb
{
  private static Properties settings;

  public static synchronized Properties settings() throws IOException
  {
    // The check runs under the class lock so concurrent callers load the file once; a failed load
    // leaves settings null, so the next call tries again.
    if (settings == null)
    {
      Properties p = new Properties();
      String file = System.getProperty("sqlj.db.properties", ".db/db.properties");
      try (InputStream in = new FileInputStream(file))
      {
        p.load(in);
      }
      catch (IOException e)
      {
        // Rethrows with the file's path and the command that writes it, keeping the cause.
        throw new IOException("no database setting in " + file + ": run scripts/db start", e);
      }
      settings = p;
    }
    return settings;
  }

  public static Connection connect() throws IOException, SQLException
  {
    Properties p = settings();
    return DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
  }
}
