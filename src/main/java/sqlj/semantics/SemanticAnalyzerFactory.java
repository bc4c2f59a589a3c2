/*
 * Builds semantic analyzers for exec, cursor and context elements, and holds the translator's
 * checker and connection options together with a disk cache of earlier analyses. Options enter
 * through setOptions, which passes them to an OptionGroup holding one TaggedOptions; that object
 * keeps each option's values in a PropertyListImpl keyed by tag inside m_all_options. The getters
 * read values back through getOption, where the empty tag stands for the default environment. The
 * warning, cache and url-prefix values are worked out on first request and then kept. readCache
 * loads SQLChecker.cache and, when a TranslationContext exists, registers a Cleanup that writes
 * the cache back on disposal. setOptions must run before the warning, verbose or boolean getters,
 * because they report to the error log it stores.
 */
package sqlj.semantics;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import sqlj.codegen.ParseletFactory;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Info;
import sqlj.framework.error.JSError;
import sqlj.framework.ide.TranslationOptionsQuery;
import sqlj.framework.options.ConnectionFactory;
import sqlj.framework.options.HasOptions;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.OptionGroup;
import sqlj.framework.options.OptionInfoArray;
import sqlj.framework.options.PropertyList;
import sqlj.framework.options.PropertyListImpl;
import sqlj.mesg.SemanticErrors;
import sqlj.mesg.SemanticOptions;
import sqlj.mesg.TranslatorErrors;
import sqlj.semantics.sql.CheckerOptions;
import sqlj.syntax.ClassElem;
import sqlj.syntax.ContextElem;
import sqlj.syntax.CursorElem;
import sqlj.syntax.Elem;
import sqlj.syntax.ExecElem;
import sqlj.util.Disposable;
import sqlj.util.TranslationContext;

/**
 * This class has methods for constructing the semantic
 * analyzer for given element types. It also keeps track
 * of the checker and connection options and of the
 * cache of earlier analyses.
 */

public class SemanticAnalyzerFactory implements HasOptions
{
  /**
   * Starts recording the driver and default-url-prefix entries seen by later setOptions calls;
   * until this runs, interestingOptions is null and nothing is recorded.
   */
  public static void captureInterestingOptions()
  {
    interestingOptions = new Hashtable();
  }

  /**
   * Returns the recorded table and clears the static field, so recording stops and a second call
   * returns null until captureInterestingOptions runs again.
   */
  public static Hashtable getInterestingOptions()
  {
    Hashtable h = interestingOptions;
    interestingOptions = null;
    return h;
  }

  /* All of the options to do with a particular entry in the
     connection context are tagged with the same tag
     -- default and tagged values are all reported.
  */

  class TaggedOptions implements HasOptions
  {
    /**
     * Each infoOpts row is an option description: element 0 is the option name, 2 the default and
     * 4 the location passed to addProperty. taggable must be index-aligned with infoOpts and at
     * least as long. A default is stored under the empty tag, which is the tag untagged lookups
     * read.
     */
    public TaggedOptions(String[][] infoOpts, boolean[] taggable)
    {
      for (int i = 0; i < infoOpts.length; i++)
      {
        PropertyListImpl pi = new PropertyListImpl();
        m_all_options.put(infoOpts[i][0], pi);
        m_all_infos.put(infoOpts[i][0], infoOpts[i]);
        // m_taggable_options is used as a set; only whether the key is present is ever tested.
        if (taggable[i])
          m_taggable_options.put(infoOpts[i][0], TRUE);

        if (infoOpts[i][2] != null) // index 2 holds the default value
          pi.addProperty("", infoOpts[i][2], infoOpts[i][4]);
      }
    }

    /* Now, when someone does:
       sqlj -user@tag=...
       we first check whether "user" exists in m_all_options;
       options not found there are ignored. We then check
       whether tagging is permitted -- failing this
       generates an error.

       If no option processing errors were detected, then we
       add the user entry to the table. Else, no action.*/
    public void setOptions(PropertyList props, ErrorLog log)
      throws InvalidOptionException
    {
      // The count spans all keys of this call. Once one tagging error is counted, valid options
      // enumerated after it are skipped, while those stored before it stay stored.
      int error_count = 0;
      for (Enumeration keys = props.propertyNames(false);
           keys.hasMoreElements(); )
      {
        // The untrimmed key is kept because the value and location are looked up in props under
        // the original spelling.
        String origOption = (String)keys.nextElement();
        String option = origOption.trim();
        String key = option; // default = entire string
        String tag = null;   // default = untagged
        // For example "user@ctx1" splits into key "user" and tag "ctx1", while " url " becomes key
        // "url" with the empty tag.
        int at_pos = key.indexOf("@");
        if (at_pos >= 0) // i.e., if string contains '@'
        {
          key = option.substring(0, at_pos).trim();
          tag = option.substring(at_pos+1).trim();
        }
        if (tag == null)// untagged option
          tag = "";

        PropertyListImpl optProps =
          (PropertyListImpl)m_all_options.get(key);
        // Keys that are not known options are passed over silently and do not count as errors.
        if (optProps != null) // "key" is valid option
        {
          if (!tag.equals("") && m_taggable_options.get(key) == null) // tagging is illegal
          {
            log.addEntry(new JSError(TranslatorErrors.option_not_taggable(key, tag)));
            error_count++;
            continue;
          }
          if (error_count == 0)
          {
            String value = props.getProperty(origOption);
            String loc = props.getPropertyLocation(origOption);
            // "user" is special: the user value may also carry
            // password and url, so it is split up using the
            // connection factory, and the parts are stored under
            // their own options.
            if (key.equals("user") && value != null)
            {
              // m_connFact is shared by every user entry; it is reset before setUser parses the
              // value, and the user, url and password parts are read back from it afterward.
              m_connFact.resetConnectData();
              m_connFact.setUser(value);
              optProps.addProperty(tag, m_connFact.getUser(), loc);
              m_all_options.put(key, optProps);
              String url = m_connFact.getURL();
              if (url != null)
              {
                // The derived url and password go under the same tag as the user entry, so
                // "user@ctx1" with an embedded url also sets the url for ctx1.
                optProps = (PropertyListImpl)m_all_options.get("url");
                optProps.addProperty(tag, url, loc);
                m_all_options.put("url", optProps);
              }
              String password = m_connFact.getPassword();
              if (password != null)
              {
                optProps = (PropertyListImpl)m_all_options.get("password");
                optProps.addProperty(tag, password, loc);
                m_all_options.put("password", optProps);
              }
            }
            else // other fields...
            {
              optProps.addProperty(tag, value, loc);
              m_all_options.put(key, optProps);
            }
          }
        }
      }

      if (error_count > 0)
        throw new InvalidOptionException("One or more errors orrured during option processing");
    }

    /**
     * Produces one description row per option, plus one extra row for each further tagged value.
     * For example, "online" with untagged value "a" and "ctx1" value "b" yields the row {online,
     * …, "a", …, loc} and {"online@ctx1", null, "b", null, loc}. An option with no values yields
     * its unchanged description. Row order follows Hashtable enumeration.
     */
    public String[][] getOptionInfo()
    {
      Enumeration keys = m_all_options.keys();
      OptionInfoArray infoBuf = new OptionInfoArray();

      while (keys.hasMoreElements())
      {
        String key = (String)keys.nextElement();

        boolean described_default = false;
        /*
          Deal with values specified WITHOUT explicit tag...
          */
        PropertyList pl = (PropertyList)m_all_options.get(key);
        String[] descr = (String[])m_all_infos.get(key);
        // The row is copied so that overwriting slots 2 and 4 leaves the stored description in
        // m_all_infos untouched.
        String[] info = {descr[0], descr[1], descr[2], descr[3], descr[4]};

        if (!pl.propertyNames().hasMoreElements())
          infoBuf.addInfo(info);
        else if (pl.getProperty("") != null) // untagged option
        {
          info[2] = pl.getProperty("");
          info[4] = pl.getPropertyLocation("");
          infoBuf.addInfo(info); // add [2] & [4]
          described_default = true;
        }
        /*
          Deal with values specified with explicit tag...
          */
        for (Enumeration tags = pl.propertyNames(); tags.hasMoreElements(); )
        {
          String tag = (String)tags.nextElement();

          // With no untagged value, the first tag enumerated fills the plain-key row without its
          // tag in the name, and that value is not repeated later.
          if (!described_default)
          {
            info[2] = pl.getProperty(tag);
            info[4] = pl.getPropertyLocation(tag);
            infoBuf.addInfo(info);
            described_default = true;
          }
          else     // already have default value
            if (!tag.equals(""))
            {
              String[] value_desc =
                       {key + "@" + tag, null, pl.getProperty(tag),
                        null, pl.getPropertyLocation(tag)};
              infoBuf.addInfo(value_desc);
            }
        }
      }
      return infoBuf.getInfo();
    }
  }

  /**
   * Runs when the translation context disposes it: writes the cache, then installs a new
   * ConnectionManager and registers the last options query with it.
   */
  class Cleanup implements Disposable
  {
    public void dispose()
    {
      writeCache();
      m_cm = new ConnectionManager(m_myself);
      m_cm.registerOptionsQuery(m_qp);
    }
  }

  /**
   * Static, so one recording table is shared by all factory instances.
   */
  static private Hashtable interestingOptions = null;
  private HasOptions m_context_options;
  /**
   * All three tables are keyed by option name: m_all_options maps to a tag-to-value
   * PropertyListImpl, m_all_infos to the description row, and m_taggable_options to TRUE for
   * options that accept a tag.
   */
  Hashtable m_all_options, m_all_infos,
            m_taggable_options;
  /**
   * Lets the inner Cleanup hand the outer factory to a new ConnectionManager; set to this at the
   * end of construction.
   */
  private SemanticAnalyzerFactory m_myself;
  protected Hashtable cachedAnalyses;

  private static final int invalid_mode = -999;

  // Make sure the taggability arrays correspond to the tag arrays
  // BEGIN ARRAY-CORRESPONDING
  private String[] checker_tags =
    {"warn", "online", "offline", "driver", "cache", "default-url-prefix"};
  private String[] context_tags = {"user", "password", "url"};
  // If another option becomes taggable, CHANGE THE ARRAY BELOW...
  private boolean[] checker_taggability =
    {false, true, false, false, false, false};
  private boolean[] context_taggability =
    {true, true, true};
  // END ARRAY-CORRESPONDING

  protected Boolean TRUE = new Boolean(true);

  TranslationContext m_tc;
  TypeProperties m_tp;
  ConnectionManager m_cm;
  ParseletFactory m_pf;

  private ErrorLog m_options_error_log;

  /**
   * These four are computed lazily on first request and then kept, so a later setOptions call does
   * not refresh them.
   */
  private String m_warnings_string;
  private CheckerOptions m_warnings;
  private Boolean m_cache;
  private String m_url_prefix;
  private OptionGroup m_og;
  private HasOptions m_checker_options;
  private ConnectionFactory m_connFact = new ConnectionFactory();
  private TranslationOptionsQuery m_qp;
  /**
   * Maps a connection-context name, with "" for the default, to a url obtained from the options
   * query.
   */
  private Hashtable m_url = new Hashtable();

  /**
   * tc may be null; then no options query is registered and readCache registers no Cleanup.
   */
  public SemanticAnalyzerFactory(TranslationContext tc,
                                 ParseletFactory pf)
  {
    this(pf);
    m_tc = tc;
    if (m_tc != null)
      registerOptionsQuery(m_tc.getOptionsQuery());
  }

  /**
   * The three tables must exist before initializeOptions, because the TaggedOptions constructor
   * fills them.
   */
  public SemanticAnalyzerFactory(ParseletFactory pf)
  {
    m_tp = new TypeProperties();
    m_all_options = new Hashtable();
    m_all_infos = new Hashtable();
    m_taggable_options = new Hashtable();
    m_pf = pf;
    m_cm = new ConnectionManager(this);
    initializeOptions();
    m_myself = this;
  }

  /**
   * Overloads are chosen by static type, so an argument declared as Elem reaches this method and
   * throws even when the object is an ExecElem.
   */
  public SemanticAnalyzer newSemanticAnalyzer(Elem decl)
  {
    throw new IllegalArgumentException(
              "SemanticAnalyzerFactory.newSemanticAnalyzer(Elem) - illegal argument type");
  }

  public SemanticAnalyzer newSemanticAnalyzer(ClassElem decl)
  {
    throw new IllegalArgumentException(
              "SemanticAnalyzerFactory.newSemanticAnalyzer(ClassElem) - illegal argument type");
  }

  public SemanticAnalyzer newSemanticAnalyzer(ExecElem elem)
  { return new ExecAnalysis(elem, this); }

  public SemanticAnalyzer newSemanticAnalyzer(CursorElem elem)
  { return new CursorAnalysis(elem, this); }

  public SemanticAnalyzer newSemanticAnalyzer(ContextElem elem)
  { return new ContextAnalysis(elem, this); }

  /**
   * m_qp is kept so that getURL can ask it and Cleanup can register it with the replacement
   * connection manager.
   */
  public void registerOptionsQuery(TranslationOptionsQuery qp)
  {
    m_cm.registerOptionsQuery(qp);
    m_qp = qp;
  }

  public Enumeration getOnline()
  {
    return getOnline(null);
  }

  /**
   * Looks up the given context first, then the default, and splits the result on spaces, tabs and
   * commas. For example "a, b" gives "a" then "b"; a missing value gives an empty enumeration.
   */
  public Enumeration getOnline(String ctx) // give null to use default env.
  {
    String ol = getOption(ctx, "online");
    if (ol == null && ctx != null)
      // try default env.
      ol = getOption(null, "online");

    if (ol == null)
      ol = "";
    return enumerate(ol);
  }

  public String getOffline() { return getOffline(null); }

  /**
   * Not split into tokens; when neither lookup finds a value, a message text is returned instead
   * of null.
   */
  public String getOffline(String ctx) // give null to use default env.
  {
    String ol = getOption(ctx, "offline");
    if (ol == null && ctx != null)
      // try default env.
      ol = getOption(null, "offline");
    if (ol == null)
      ol = "Please specify an offline SQL checker!";
    return ol;
  }

  public boolean getVerbose()
  {
    // getVerbose and the four getters below parse the warn option on first use.
    if (m_warnings == null)
      processWarn();

    return m_warnings.getVerbose();
  }

  public boolean getNulls()
  {
    if (m_warnings == null)
      processWarn();

    return m_warnings.getNulls();
  }

  public boolean getPrecision()
  {
    if (m_warnings == null)
      processWarn();

    return m_warnings.getPrecision();
  }

  public boolean getPortable()
  {
    if (m_warnings == null)
      processWarn();

    return m_warnings.getPortable();
  }

  public boolean getStrict()
  {
    if (m_warnings == null)
      processWarn();

    return m_warnings.getStrict();
  }

  /**
   * Joins the built-in warn default and the user's warn value with a comma, so user settings come
   * after the defaults. For example, default "a" and user "b" give "a,b". If setWarnings logs new
   * errors, the string falls back to the default alone, while m_warnings keeps what was parsed.
   */
  private void processWarn() {
      String[] def = SemanticOptions.getOptionInfo("warn");
      String wdef = def!=null?def[2]:null;

      wdef= wdef==null?"":wdef;
      m_warnings_string = ( wdef.equals("") ? wdef : wdef + "," )
                        + getOption("warn");

    m_warnings = new CheckerOptions();
    int num_errors = m_options_error_log.errorCount();
    m_warnings.setWarnings(m_options_error_log, m_warnings_string);
    if (num_errors != m_options_error_log.errorCount())
      m_warnings_string = wdef; // reset warnings...
  }

  public String getWarnings()
  {
    if (m_warnings_string == null)
      processWarn();

    return m_warnings_string;
  }

  public int getDefaultFunctionMode() {
    return 1;
  }

  public int getDefaultProcedureMode() {
    return 1;
  }

  public int getDefaultBlockMode() {
    return 1;
  }

  protected boolean getCacheing()
  {
    // Parsed once; a missing or blank cache option counts as true through getBooleanOption.
    if (m_cache == null)
      m_cache =  new Boolean(getBooleanOption("cache"));
    return m_cache.booleanValue();
  }

  public Enumeration getDrivers()
  {
    return enumerate(getOption("driver"));
  }

  protected String getUrlPrefix()
  {
    if (m_url_prefix == null)
      m_url_prefix = getOption("default-url-prefix");
    return m_url_prefix;
  }

  public String getUser()
  {
    return getUser(null);
  }

  public String getUser(String ctx)
  {
    return getOption(ctx, "user");
  }

  public String getPassword()
  {
    return getPassword(null);
  }

  public String getPassword(String ctx)
  {
    return getOption(ctx, "password");
  }

  public String getURL()
  {
    return getURL(null);
  }

  public String getURL(String ctx)
  {
    // The order is: the explicit url for this context, then a url remembered from an earlier
    // query, then a new query. A context name gets no fallback to the default url. Only non-null
    // answers are remembered, so a null answer is asked for again next time.
    String url = getOption(ctx, "url");
    if (url != null)
         return url;

    if (ctx == null) ctx = "";
    url = (String)m_url.get(ctx); // connection context --> url
    if (url != null) return url;
    if (m_qp != null)
    {
      url = m_qp.getURL(ctx); // ask the options query for a url
      if (url != null) m_url.put(ctx, url);
    }

    return url;
  }
  private void initializeOptions()
  {
    new Integer(0);
    // One combined table is built with checker rows first and context rows after them. With 6
    // checker tags and 3 context tags there are 9 rows, and "user" sits at index 6.
    String[][] info = new String[checker_tags.length+context_tags.length][];
    boolean[] taggability = new boolean[checker_tags.length+context_tags.length];
    for (int i = 0; i < checker_tags.length; i++)
    {
      info[i] = SemanticOptions.getOptionInfo(checker_tags[i]);
      taggability[i] = checker_taggability[i]; // duplicate the info
    }
    for (int i = 0; i < context_tags.length; i++)
    {
      info[i+checker_tags.length] =
        SemanticOptions.getOptionInfo(context_tags[i]);
      taggability[i+checker_tags.length] = context_taggability[i];
    }

    m_og = new OptionGroup();
    m_og.addElement(new TaggedOptions(info, taggability));
  }

  public void setOptions(PropertyList props, ErrorLog log)
    throws InvalidOptionException
  {
    // The log is kept for the lazy getters. Recording happens only after the option group
    // succeeds; if it throws InvalidOptionException, nothing is recorded.
    m_options_error_log = log;
    m_og.setOptions(props, log);
    if (interestingOptions != null) {
      for (Enumeration e = props.propertyNames();
           e.hasMoreElements(); )
      {
        String key = (String)e.nextElement();
        // This is a prefix match, so any key that begins with either word is recorded.
        if (key.startsWith("driver") || key.startsWith("default-url-prefix"))
          interestingOptions.put(key, props.getProperty(key));
        // else ignore.
      }
    }
  }

  public String[][] getOptionInfo()
  {
    return m_og.getOptionInfo();
  }

  private String getOption(String context, String key)
  {
    // Only the exact tag is looked up. A missing option or tag gives null, and a found value is
    // trimmed.
    if (context == null) context = "";
    PropertyList prop = (PropertyList)m_all_options.get(key);
    String value =
      prop == null ? null : prop.getProperty(context);

    if (value != null)
      value = value.trim();
    return value;
  }

  private String getOption(String key)
  {
    return getOption(null, key);
  }

  private boolean getBooleanOption(String key)
  {
    return getBooleanOption(key, getOption(key), m_options_error_log);
  }

  public static boolean getBooleanOption(String key, String val, ErrorLog log)
  {
    // Null and blank both count as true. Case and surrounding spaces are ignored, so "  YES " is
    // true. An unrecognized value such as "maybe" is logged and yields false, so log must be
    // non-null for such values.
    if (val == null)
      val = "";
    val = val.toLowerCase();
    val = val.trim();

    if (val.equals("1") ||
        val.equals("y") ||
        val.equals("yes") ||
        val.equals("t") ||
        val.equals("true") ||
        val.equals("on") ||
        val.equals("+") ||
        val.equals("")) // a blank value counts as "on"
    {
      return true;
    }
    else if (val.equals("0") ||
             val.equals("n") ||
             val.equals("no") ||
             val.equals("f") ||
             val.equals("false") ||
             val.equals("off") ||
             val.equals("-"))
    {
      return false;
    }
    else
    {
      log.addEntry(new JSError(SemanticErrors.illegalBooleanOptionEntry(key, val)));
      return false;
    }
  }

  private Enumeration enumerate(String s)
  {
    // A null string gives an empty enumeration.
    if (s == null) s = "";
    return new StringTokenizer(s, " \t,");
  }

  /**
   * Holds the number of entries loaded; writeCache compares the current size with it to decide
   * whether to write.
   */
  private int start_cache_size;
  // get the cache file; re-construct the cache
  public void readCache()
  {
    // Starts each call with an empty cache. Cleanup is registered before reading, so disposal
    // still writes even if the file is absent. The file in the working directory holds a version
    // Integer, an entry count, then a key string and AnalysisCache data for each entry. A version
    // mismatch leaves the cache empty. A failure part-way keeps the entries read so far, and count
    // reflects them.
    start_cache_size = 0;
    cachedAnalyses = new Hashtable();
    if (m_tc != null)
    {
      Disposable.Disposer d = m_tc.getDisposer();
      Disposable disp = new Cleanup();
      d.register(disp);
    }

    FileInputStream fis = null;
    ObjectInputStream ois = null;
    int count = 0;
    int file_count = 0;
    try
    {
      fis = new FileInputStream("SQLChecker.cache");
      ois = new ObjectInputStream(fis);
      int version = ((Integer)ois.readObject()).intValue();
      if (version == AnalysisCache.version.intValue())
      {
        file_count = ((Integer)ois.readObject()).intValue();
        for (int i = 0; i < file_count; i++)
        {
          String key = (String)ois.readObject();
          AnalysisCache ac = new AnalysisCache(ois, this);
          cachedAnalyses.put(key, ac);
          count++;
        }
      }
      if (ois != null) ois.close();
      if (fis != null) fis.close();
    }
    catch (Exception e) {}
      // illegal version, some kind of corruption, or does not exist:
      // don't bother reporting
    if (getVerbose())
      m_options_error_log.addEntry(
        new sqlj.framework.error.Info(
          SemanticErrors.writeCheckingInfo(count, file_count)));
    start_cache_size = count;
  }

  // write out the cache
  public void writeCache()
  {
    // Only the entry count is compared, so a replaced entry that leaves the size unchanged is not
    // written. The file is written in the same format readCache reads, and any exception is
    // swallowed, which can leave a partly written file.
    if (cachedAnalyses == null) return;
    if (cachedAnalyses.size() == start_cache_size)
      return;

    FileOutputStream fos = null;
    ObjectOutputStream oos = null;
    int count = 0;
    try
    {
      fos = new FileOutputStream("SQLChecker.cache");
      oos = new ObjectOutputStream(fos);
      // write out the version
      oos.writeObject(AnalysisCache.version);
      // write out the # cache entries
      oos.writeObject(new Integer(cachedAnalyses.size()));
      // write the contents
      Enumeration e = cachedAnalyses.keys();
      while (e.hasMoreElements())
      {
        String key = (String)e.nextElement();
        AnalysisCache ac = (AnalysisCache)cachedAnalyses.get(key);
        oos.writeObject(key);
        ac.writeObject(oos);
        count++;
      }
      if (oos != null) oos.close();
      if (fos != null) fos.close();
    }
    catch (Exception e) {}
      // don't bother reporting...
  }
}
