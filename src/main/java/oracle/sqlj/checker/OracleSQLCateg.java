/*
 * Sorts SQL words into categories by looking them up, lowercased, in fixed word tables. It also
 * splits schema-qualified names. The word lists are turned into Hashtables once, when the class
 * loads, and every isX method is one lookup in its table.
 */
package oracle.sqlj.checker;

import java.util.Hashtable;

/**
 * Categorizes SQL text by its leading keyword: PL/SQL blocks, SQL
 * statements, DDL statements, and the names of the built-in row
 * functions. Keywords match case-insensitively.
 */
public class OracleSQLCateg
{
  private static final String[] blocks = { "begin", "declare" };

  /**
   * Every DDL word is also in statements, so isStatement is true for DDL too; the block words are
   * in neither.
   */
  private static final String[] ddl =
    { "alter", "analyze", "associate", "audit", "comment", "create",
      "disassociate", "drop", "grant", "noaudit", "rename", "revoke",
      "truncate" };

  private static final String[] statements =
    { "alter", "analyze", "associate", "audit", "call", "comment", "commit",
      "create", "delete", "disassociate", "drop", "explain", "grant",
      "insert", "lock", "merge", "noaudit", "rename", "revoke", "rollback",
      "savepoint", "select", "set", "truncate", "update", "upsert", "with" };

  private static final String[] rowFunctions =
    { "abs", "acos", "add_months", "ascii", "asin", "atan", "atan2",
      "bitand", "cast", "ceil", "chartorowid", "chr", "coalesce", "concat",
      "convert", "cos", "cosh", "current_date", "current_timestamp", "decode",
      "dump", "exp", "extract", "floor", "greatest", "hextoraw", "initcap",
      "instr", "last_day", "least", "length", "ln", "log", "lower", "lpad",
      "ltrim", "mod", "months_between", "new_time", "next_day", "nls_initcap",
      "nls_lower", "nls_upper", "nullif", "nvl", "nvl2", "power",
      "rawtohex", "replace", "round", "rowidtochar", "rpad", "rtrim", "sign",
      "sin", "sinh", "soundex", "sqrt", "substr", "sys_context", "sysdate",
      "systimestamp", "tan", "tanh", "to_char", "to_date", "to_number",
      "to_timestamp", "translate", "trim", "trunc", "uid", "upper", "user",
      "userenv", "vsize" };

  /**
   * Static fields are set in textual order, so these tables must follow the arrays they are built
   * from, or table would get null.
   */
  private static final Hashtable blockTable = table(blocks);
  private static final Hashtable ddlTable = table(ddl);
  private static final Hashtable statementTable = table(statements);
  private static final Hashtable rowFunctionTable = table(rowFunctions);

  private static Hashtable table(String[] words)
  {
    Hashtable h = new Hashtable();
    for (int i = 0; i < words.length; i++)
      h.put(words[i], Boolean.TRUE);
    return h;
  }

  /**
   * The tables hold only lowercase keys, so "SELECT" matches "select". A null word is simply
   * false.
   */
  private static boolean lookup(Hashtable h, String s)
  {
    return s != null && h.get(s.toLowerCase()) != null;
  }

  /** Whether the keyword starts an anonymous PL/SQL block. */
  public static boolean isBlock(String s)
  {
    return lookup(blockTable, s);
  }

  /** Whether the keyword starts a DDL statement. */
  public static boolean isDDL(String s)
  {
    return lookup(ddlTable, s);
  }

  /** Whether the keyword starts a SQL statement (other than a block). */
  public static boolean isStatement(String s)
  {
    return lookup(statementTable, s);
  }

  /** Whether the name is a built-in single-row SQL function. */
  public static boolean isRowFunction(String s)
  {
    return lookup(rowFunctionTable, s);
  }

  /**
   * Splits a possibly schema-qualified name "schema.name" into
   * { schema, name }. The schema is null when the name is not
   * qualified. Double quotes around either part are removed.
   */
  public static String[] splitName(String s)
  {
    String schema = null;
    String name = s;
    int dot = -1;
    boolean quoted = false;
    // Only a dot outside double quotes counts, and the last one wins. So a.b.c gives schema "a.b"
    // and name "c", and "x.y".z gives schema x.y and name z. s must not be null.
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '"')
        quoted = !quoted;
      else if (c == '.' && !quoted)
        dot = i;
    }
    if (dot >= 0)
    {
      schema = unquote(s.substring(0, dot));
      name = s.substring(dot + 1);
    }
    return new String[] { schema, unquote(name) };
  }

  private static String unquote(String s)
  {
    s = s.trim();
    // Input is trimmed first, and one pair of quotes is removed only when the text both starts and
    // ends with a quote; a lone quote character stays.
    if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
      return s.substring(1, s.length() - 1);
    return s;
  }
}
