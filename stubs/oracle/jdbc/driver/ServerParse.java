package oracle.jdbc.driver;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Stands in for the vendor database's parse of a statement through its dbms_sql package, which the
 * vendor checkers (oracle.sqlj.checker.OracleSQLParse) ask for with an anonymous block,
 *
 *   declare c integer; begin c := dbms_sql.open_cursor; dbms_sql.parse(c, '<block>', dbms_sql.native); ... end;
 *
 * where <block> declares the host variables ("xy" TYPE; ...) and holds the statement (begin
 * <statement>; end;), the query (cursor d is <query>; begin null; end;) or the function call
 * (begin r:= <call>; end;). The stand-in driver (OracleDriver) prepares such a block as a PostgreSQL
 * PREPARE of the statement, the host variables its parameters of their types (a character one of
 * the type its place takes, as the vendor's server converts characters), then DEALLOCATE: the
 * server parses and analyses the statement (names, types) without running it; a statement that
 * PostgreSQL runs but does not prepare (COMMIT, ROLLBACK, SAVEPOINT, RELEASE, LOCK) goes unparsed.
 * An error comes back as the vendor's parse errors do: "line L, column C:" of <block>, a new line,
 * the message.
 */
final class ServerParse
{
  private static final Pattern REQUEST = Pattern.compile(
    "(?is)\\s*declare\\s.*?\\bdbms_sql\\.parse\\s*\\(\\s*\\w+\\s*,\\s*'([^']*+(?:''[^']*+)*+)'\\s*,\\s*dbms_sql\\.native\\s*\\).*");
  private static final Pattern BLOCK = Pattern.compile(
    "(?s)(?:declare |        )(.*?)\\s*(begin (r:= )?|cursor d is )(.*?)\\s*;\\s*(?:begin null;\\s*)?end;\\s*");
  // statements that PostgreSQL takes as they are but does not prepare: they go unparsed
  private static final Pattern RUN_ONLY =
    Pattern.compile("(?i)\\s*(commit|rollback|savepoint|release|lock)\\b");
  private static final Pattern DECLARE = Pattern.compile("\\s*(\"[^\"]*\"|\\w+)\\s+([^;]+?)\\s*;");

  /** The PostgreSQL text that does the parse */
  final String sql;
  // the block the vendor's server parses, and where its statement starts
  private final String m_block;
  private final int m_start;
  // the length of the PREPARE text before the statement
  private final int m_headerLength;

  private ServerParse(String sql, String block, int start, int headerLength)
  {
    this.sql = sql;
    m_block = block;
    m_start = start;
    m_headerLength = headerLength;
  }

  /** The parse that the SQL asks for, null if it is no parse request. */
  static ServerParse of(String sql)
  {
    Matcher r = REQUEST.matcher(sql);
    if (!r.matches()) return null;
    String block = r.group(1).replace("''", "'");
    Matcher b = BLOCK.matcher(block);
    if (!b.matches()) return null;

    // the host variables, numbered as PostgreSQL's parameters, and their types
    Hashtable params = new Hashtable();
    StringBuffer types = new StringBuffer();
    Matcher d = DECLARE.matcher(b.group(1));
    while (d.find())
      if (d.group(1).startsWith("\""))
      {
        params.put(d.group(1), "$" + (params.size() + 1));
        types.append(types.length() == 0 ? " (" : ", ").append(pgType(d.group(2)));
      }
    if (types.length() > 0) types.append(')');
    String header = "PREPARE sqlj_parse" + types + " AS " + (b.group(3) != null ? "SELECT " : "");

    // the statement with each host variable as its parameter, padded to keep the columns
    String stmt = b.group(4);
    if (RUN_ONLY.matcher(stmt).lookingAt()) return new ServerParse("", block, b.start(4), 0);
    StringBuffer out = new StringBuffer(header);
    boolean inString = false;
    for (int i = 0; i < stmt.length(); i++)
    {
      char c = stmt.charAt(i);
      int end = c == '"' && !inString ? stmt.indexOf('"', i + 1) : -1;
      if (c == '\'') inString = !inString;
      if (end < 0 || !params.containsKey(stmt.substring(i, end + 1)))
      {
        out.append(c);
        continue;
      }
      String name = stmt.substring(i, end + 1), param = (String)params.get(name);
      out.append(param);
      for (int n = param.length(); n < name.length(); n++) out.append(' ');
      i = end;
    }
    out.append("; DEALLOCATE sqlj_parse");
    return new ServerParse(out.toString(), block, b.start(4), header.length());
  }

  /** The PostgreSQL type of a variable of the vendor's type; a type it doesn't know stays. */
  private static String pgType(String type)
  {
    switch (type.toUpperCase())
    {
      case "SMALLINT": return "smallint";
      case "INTEGER": case "BINARY_INTEGER": return "integer";
      case "DECIMAL": case "NUMBER": return "numeric";
      case "REAL": return "real";
      case "FLOAT": case "DOUBLE PRECISION": return "double precision";
      // The vendor's DATE keeps a time of day, so it maps to timestamp and not to PostgreSQL's
      // date.
      case "DATE": return "timestamp";
      case "CHAR": case "VARCHAR2": case "VARCHAR": case "ROWID": return "unknown";
      case "LONG": case "CLOB": return "text";
      case "RAW": case "LONG RAW": case "BLOB": return "bytea";
      case "WKRFCRS": return "refcursor";
      default: return type;
    }
  }

  /** The server's error as the vendor's parse reports it: line and column in the block. */
  SQLException error(SQLException e)
  {
    String m = e.getMessage() == null ? "" : e.getMessage();
    Matcher p = Pattern.compile("\\n\\s*Position: (\\d+)").matcher(m);
    int line = 1, column = 0;
    if (p.find() && Integer.parseInt(p.group(1)) > m_headerLength)
    {
      int at = m_start + Integer.parseInt(p.group(1)) - 1 - m_headerLength;
      for (int i = 0; i < at && i < m_block.length(); i++)
      {
        column++;
        if (m_block.charAt(i) == '\n')
        {
          line++;
          column = 0;
        }
      }
      column++;
    }
    // The message is PostgreSQL's first line with its severity word dropped, and the SQL state is
    // PostgreSQL's, not an ORA-numbered error as the vendor's server gives.
    String message = m.split("\n", 2)[0].replaceFirst("^[A-Z]+: ", "");
    return new SQLException("line " + line + ", column " + column + ":\n" + message, e.getSQLState(), e);
  }
}
