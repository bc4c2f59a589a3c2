/*
 * Holds six warning flags, all on by default except verbose, and sets them from tokens separated
 * by spaces, tabs or commas. Tokens are lower-cased and applied from left to right, so "none,null"
 * leaves only null warnings on, while "null,none" turns everything off. setOptions passes a "warn"
 * property to setWarnings and treats every other key as a single flag.
 */
package sqlj.semantics.sql;

import java.util.Enumeration;
import java.util.StringTokenizer;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.options.HasOptions;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.mesg.SemanticErrors;

/**
 * The warning flags of the SQL checkers, as set by the -warn option:
 * a list of the flags all, none, verbose, null, precision, portable,
 * strict and cast, each of the last six also with the prefix "no" to
 * turn it off. Flags are processed in sequence.
 */
public class CheckerOptions implements HasOptions
{
  private boolean m_verbose = false;
  private boolean m_nulls = true;
  private boolean m_precision = true;
  private boolean m_portable = true;
  private boolean m_strict = true;
  private boolean m_cast = true;

  public CheckerOptions()
  {
  }

  public boolean getVerbose()   { return m_verbose; }
  public boolean getNulls()     { return m_nulls; }
  public boolean getPrecision() { return m_precision; }
  public boolean getPortable()  { return m_portable; }
  public boolean getStrict()    { return m_strict; }
  public boolean getCast()      { return m_cast; }

  /**
   * Processes a comma separated list of flags. An unknown flag is
   * reported in the log and ignored.
   */
  public void setWarnings(ErrorLog log, String warnings)
  {
    if (warnings == null)
      return;
    StringTokenizer st = new StringTokenizer(warnings, " \t,");
    while (st.hasMoreTokens())
    {
      String flag = st.nextToken();
      // An unknown flag is logged only when a log is given, and processing goes on with the next
      // token.
      if (!setFlag(flag.toLowerCase()) && log != null)
        log.addEntry(new JSError(SemanticErrors.illegalBooleanOptionEntry("warn", flag)));
    }
  }

  private boolean setFlag(String flag)
  {
    if (flag.equals("all") || flag.equals("none"))
    {
      boolean on = flag.equals("all");
      // all and none also set verbose, unlike the per-flag defaults.
      m_verbose = m_nulls = m_precision = m_portable = m_strict = m_cast = on;
      return true;
    }
    // Any token starting with "no" is read as a negation: "noverbose" clears verbose, and a bare
    // "no" leaves an empty name that fails.
    boolean on = !flag.startsWith("no");
    String name = on ? flag : flag.substring(2);
    if (name.equals("verbose"))        m_verbose = on;
    else if (name.equals("null"))      m_nulls = on;
    else if (name.equals("precision")) m_precision = on;
    else if (name.equals("portable"))  m_portable = on;
    else if (name.equals("strict"))    m_strict = on;
    else if (name.equals("cast"))      m_cast = on;
    else return false;
    return true;
  }

  /**
   * Accepts the option "warn" with a list of flags as its value, and
   * single flags given as option names.
   */
  public void setOptions(PropertyList props, ErrorLog log)
    throws InvalidOptionException
  {
    if (props == null)
      return;
    for (Enumeration e = props.propertyNames(); e.hasMoreElements(); )
    {
      String key = (String)e.nextElement();
      if (key.equals("warn"))
        setWarnings(log, props.getProperty(key));
      else
        setFlag(key.toLowerCase());
    }
  }

  public String[][] getOptionInfo()
  {
    // Declares no options, returning an empty array.
    return new String[0][];
  }
}
