/*
 * Holds the texts of the Oracle-specific SQLJ messages as a ListResourceBundle, which answers key
 * lookups from the two-column contents table. A plain key such as "o3" maps to a message pattern
 * with numbered slots, and OracleErrors fills those slots from its method arguments. Suffixed keys
 * add data for the same message. "@cause" and "@action" hold explanations that may refer to the
 * same slots, and "@args" holds a String array that names each slot in order. Some texts contain
 * markup such as <-code> and <-var> inside the strings themselves.
 */
package oracle.sqlj.mesg;

import java.util.ListResourceBundle;

/** This class contains the texts of the Oracle-specific SQLJ messages */
public class OracleErrorsText extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup. It returns the same static array on
   * every call, not a new one, so every instance of this bundle reads one shared table.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    { "o1", "[host variable #{0}]"},
    { "o2", "Cannot determine default arguments for stored procedures and functions. May need to install SYS.SQLJUTL."},
    { "o2@cause", "SQLJ cannot find the functions declared in the package <-code>SYS.SQLJUTL</code>."},
    { "o2@action", "Find the SQL file <-var>[Oracle Home]</var><-code>/sqlj/lib/sqljutl.sql</code> and run it. Alternatively, if your stored functions or procedures do not use default arguments, you can ignore this message."},
    { "o3", "Database error during signature lookup for stored procedure or function {0}: {1}"},
    { "o3@args", new String[]{"name", "message"}},
    { "o3@cause", "An error occurred when SQLJ tried to determine the existence and the signature of the function or procedure {0}."},
    { "o3@action", "As a workaround you can translate your SQLJ program offline."},
    { "o4", "Return type {0} is not supported in Oracle SQL."},
    { "o4@args", new String[]{"type"}},
    { "o4@cause", "The Java type {0} cannot be returned by a SQL statement."},
    { "o5", "Cannot analyze SQL statement online: unable to determine SQL types for {0} host items."},
    { "o5@args", new String[]{"count"}},
    { "o5@cause", "SQLJ determines a corresponding SQL type for each of the Java host expressions. These SQL types are required for checking the statement online."},
    { "o5@action", "Use Java types that are supported by Oracle SQLJ."},
    { "o9", "Unable to perform online type checking on weakly typed host item{0}"},
    { "o9@args", new String[]{" untypables"}},
    { "o9@cause", "For each of the Java host expressions, SQLJ determines a corresponding SQL type. These SQL types are required for checking the statement online. When you are using \"weak types\", SQLJ cannot check your SQL statement online in may cases."},
    { "o9@action", "Replace weak types with user-defined types."},
    { "o10", "Invalid {0} implementation in {1}: {2}"},
    { "o10@args", new String[]{"CustomDatum or SQLData", "type", "mesg"}},
    { "o10@cause", "You are employing a user-defined Java type {1} that implements the <-code>oracle.sql.CustomDatum</code> or the <-code>java.sql.SQLData</code> interface. However, your type does not meet all of the requirements placed on user-defined type, as indicated by the message detail."},
    { "o10@action", "Remedy the problem in your user-defined type. Alternatively, you may want to use the <-code>jpub</code> utility to generate your user-defined type."},
    { "o11", "not a publicly accessible class"},
    { "o12", "missing the factory method {0}"},
    { "o13", "Unable to determine the value of {0}"},
    { "o14", "missing SQL type code {0}"},
    { "o15", "missing SQL name {0}"},
    { "o16", "spurious SQL basetype name {0}"},
    { "o17", "missing SQL basetype name {0}"},
    { "o18", "spurious SQL name {0}"},
    { "o19", "illegal SQL type code {0}"},
    { "o20", "Stream column {0} #{1} not permitted in SELECT INTO statement."},
    { "o20@args", new String[]{"name", "pos"}},
    { "o20@cause", "You cannot use stream types, such as <-code>sqlj.runtime.AsciiStream</code>, in a SELECT INTO statement."},
    { "o20@action", "For a single stream column, you can use a positional iterator and place the stream column at the end. Alternatively, you can use a named iterator, ensuring that the stream columns (and other columns) are accessed in order."},
    { "o21", "Column {0} #{1} will cause column {2} #{3} to be lost. Use a single stream column at the end of the select list."},
    { "o21@args", new String[]{"name1", "pos1", "name2", "pos2"}},
    { "o21@cause", "You can have at most one stream column in a positional iterator, and this column must be the last one in the iterator."},
    { "o21@action", "Move the stream column to the last position in the iterator. If you have more than one stream column, you can use a named iterator, ensuring that the stream columns (and other columns) are accessed in order."},
    { "o22", "You are using an Oracle JDBC driver, but connecting to an non-Oracle database. SQLJ will perform JDBC-generic SQL checking."},
    { "o22@cause", "This version of SQLJ does not recognize the database you are connecting to."},
    { "o22@action", "Connect to an Oracle7 or Oracle8 database"},
    { "o23", "You are using an Oracle 8.1 JDBC driver, but connecting to an Oracle7 database. SQLJ will use Oracle7 specific SQL checking."},
    { "o23@cause", "Translation with an online connection will automatically be limited to the features of the database that you are connected to."},
    { "o23@action", "If you use the Oracle 8.1 JDBC driver but also want to connect to Oracle7 databases, you may want to explicitly specify <-code>oracle.sqlj.checker.Oracle8To7OfflineChecker</code> and <-code>oracle.sqlj.checker.Oracle8To7JdbcChecker</code> for offline and online checking, respectively."},
    { "o24", "You are using an Oracle 8.1 JDBC driver, but are not connecting to an Oracle8 or Oracle7 database. SQLJ will perform JDBC-generic SQL checking."},
    { "o24@cause", "This version of SQLJ does not recognize the database you are connecting to."},
    { "o24@action", "Connect to an Oracle7 or Oracle8 database."},
    { "o25", "You are using an Oracle 8.0 JDBC driver, but connecting to an Oracle7 database. SQLJ will use Oracle7 specific SQL checking."},
    { "o25@cause", "Translation with an online connection will automatically be limited to the features of the database that you are connected to."},
    { "o25@action", "If you use the Oracle 8.0 JDBC driver but also want to connect to Oracle7 databases, you may want to explicitly specify <-code>oracle.sqlj.checker.Oracle7OfflineChecker</code> and <-code>oracle.sqlj.checker.Oracle7JdbcChecker</code> for offline and online checking, respectively."},
    { "o26", "You are using a non-Oracle JDBC driver to connect to an Oracle database. Only JDBC-generic checking will be performed."},
    { "o26@cause", "In order to perform Oracle-specific checking, an Oracle JDBC driver is required."},
    { "o27", "[Using SQL checker: {0} ]"},
    { "o28", "Java class {0} in entry \"{1}\" must implement {2}"},
    { "o28@args", new String[]{"classname", "entry", "interface"}},
    { "o28@cause", "Instances of Java objects that are read from or written to the database must implement a particular Java interface."},
    { "o29", "Must specify STRUCT or JAVA_OBJECT in entry \"{0}\""},
    { "o29@args", new String[]{"entry"}},
    { "o29@cause", "The SQL type to which Java class maps must either be a structured type (STRUCT xxx) or a SQL type capable of holding Java object instances (JAVA_OBJECT xxx)."},
    { "o30", "Invalid Java type for host item #{0}: {1}. Oracle SQL does not support this type."},
    { "o30@args", new String[]{"position", "classname"}},
    { "o30@cause", "The Oracle SQLJ runtime does not support writing instances of this type to the database."},
    { "o30@action", "If the problem type is oracle.sql.STRUCT, oracle.sql.REF, or oracle.sql.ARRAY, you can use a JPublisher-generated wrapper class instead of the oracle.XXX type."},
    { "o31", "Invalid Java type {0}  in entry \"{1}\"."},
    { "o31@args", new String[]{"classname", "typemap entry"}},
    { "o31@cause", "The Java classname must be the name of a valid Java class that is present in the Java environment."},
    { "o32", "class has errors - unable to resolve method {0}()."},
    { "o32@args", new String[]{"method"}},
    { "o32@cause", "SQLJ translation is not able to determine if the Java class properly implements the oracle.sql.CustomDatum or java.sql.SQLData interface. This is due to an error in the Java class."},
    { "o32@action", "Fix the problem in the Java class. You may want to compile it separately to obtain errors on the class."}
  };
    }
