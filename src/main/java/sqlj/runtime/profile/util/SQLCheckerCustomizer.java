/*
 * Verifies a profile by loading an SQL checker class by name and giving it the warn flags. It then
 * has the checker describe each entry as an SQLOperationImplProfileBased, and warns where the
 * operation code the checker settles on differs from the role the translator recorded. The harness
 * sets the checker and warn properties before customize runs. The profile is never changed.
 */
package sqlj.runtime.profile.util;

import java.sql.Connection;

import sqlj.framework.checker.SQLChecker;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.ErrorLogWithLineNum;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.framework.ide.DefaultClassResolver;
import sqlj.framework.options.PropertyListImpl;
import sqlj.mesg.SQLCheckerCustomizerErrors;
import sqlj.mesg.SemanticErrors;
import sqlj.mesg.SemanticOptions;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.ProfileData;

/**
 * The customizer of the -verify option: it checks the SQL of each profile entry with an SQL
 * checker (the online checker over the harness's connection, else the offline one, unless the
 * checker property names another) and leaves the profile unchanged.
 */
public class SQLCheckerCustomizer implements ProfileCustomizer
{
  public boolean acceptsConnection(Connection conn)
  {
    return true;
  }

  public boolean customize(Profile profile, ConnectionContext ctx, ErrorLog log,
                           ProfileIOContext io)
  {
    // A null context means no connection, which also selects the offline checker by default.
    Connection conn = ctx == null ? null : ctx.getConnection();
    String name = m_checker != null ? m_checker
      : SemanticOptions.getOptionDefault(conn == null ? "offline" : "online");
    SQLChecker checker;
    try {
      // Any failure to load, construct, cast or configure the checker is logged as one error, and
      // the whole profile is skipped.
      checker = (SQLChecker)Class.forName(name).getDeclaredConstructor().newInstance();
      PropertyListImpl props = new PropertyListImpl();
      if (m_warn != null) {
        // Only a set warn value is passed; otherwise the property list stays empty.
        props.addProperty("warn", m_warn, "warn");
      }
      checker.setOptions(props, log);
    }
    catch (Exception e) {
      log.addEntry(new JSError(SemanticErrors.unableToAnalyze(e.toString())));
      return false;
    }
    // Wrapping the log tags each message with the line number set for the current entry, so
    // setLineNum must come before each entry is checked.
    ErrorLogWithLineNum lineLog = new ErrorLogWithLineNum(log);
    DefaultClassResolver resolver = new DefaultClassResolver();
    ProfileData data = profile.getProfileData();
    for (int i = 0; i < data.size(); i++) {
      EntryInfo entry = data.getEntryInfo(i);
      lineLog.setLineNum(entry.getLineNumber());
      // The operation logs unresolvable Java types, uses the entry's own SQL text and includes the
      // result type.
      SQLOperationImplProfileBased op =
        new SQLOperationImplProfileBased(lineLog, entry, profile, resolver, true, null, false);
      // the checker categorizes the statement anew, except an iterator conversion
      if (entry.getRole() != 18) {
        op.setOperationCode(1023);
      }
      checker.describeSQLOperation(lineLog, conn, op);
      int code = op.getOperationCode();
      // a query read into host variables is a SELECT INTO (8), as the translator makes it after
      // the checker has categorized it as a query (2)
      if (code == 2 && entry.getRole() == 8) {
        code = 8;
      }
      // Only a warning is logged, and checking goes on with the next entry.
      if (code != entry.getRole()) {
        lineLog.addEntry(new Warning(SQLCheckerCustomizerErrors.checkerOpCodeDiffer()));
      }
    }
    return false;
  }

  /**
   * The class name of the SQL checker; by default the translator's online or offline checker.
   */
  public String getChecker()
  {
    return m_checker;
  }

  public void setChecker(String checker)
  {
    m_checker = checker;
  }

  /**
   * The warning flags of the checker, as the translator's -warn option takes them.
   */
  public String getWarn()
  {
    return m_warn;
  }

  public void setWarn(String warn)
  {
    m_warn = warn;
  }

  private String m_checker;
  private String m_warn;
}
