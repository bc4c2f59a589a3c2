package oracle.jpub.c;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.Options;
import oracle.jpub.mesg.Messages;
import oracle.jpub.mesg.OTTMessages;

/**
 *  Contains the Oracle Type Translator's command line arguments for C and C++.
 */
public class COptions extends Options
{
  // internal notation for the RIGHT value of code
  /**
   *  The <code>CODE_C == 1</code> is returned by <code>getCode()</code> if
   *  <code>CODE=C</code> is specified on the command line.
   */
  public static final int CODE_C = 1;
  /**
   *  The <code>CODE_ANSI_C == 2</code> is returned by <code>getCode()</code> if
   *  <code>CODE=ANSI_C</code> is specified on the command line.
   */
  public static final int CODE_ANSI_C = 2;
  /**
   *  The <code>CODE_KR_C == 3</code> is returned by <code>getCode()</code> if
   *  <code>CODE=KR_C</code> is specified on the command line.
   */
  public static final int CODE_KR_C = 3;
  /**
   *  The <code>CODE_CPP == 4</code> is returned by <code>getCode()</code> if
   *  <code>CODE=CPP</code> is specified on the command line.
   */
  public static final int CODE_CPP = 4;

  /**
   * Set only by printHeading, so printHeading must run before any setter here reports an error;
   * until then this is null.
   */
  private static OTTMessages m_messages;

  /**
   * Read the command-line arguments to retrieve OTT options.
   * @param args
   *      The command line arguments to the OTT Tool.
   */
  public COptions(String[] args)
    throws JPubException
  {
    super(args, CASE_SAME,
          32);
  }

  /**
   * Returns true if OTT should not execute because of fatal errors.
   * @return
   *    True if OTT cannot execute because of fatal errors.
   */
  public boolean isFatal()
  {
    // The checks short-circuit, so noReqOptions, which prints its own message, runs only when no
    // bad option or value was flagged.
    return m_badOption || m_badOptionValue || noReqOptions();
  }

  public boolean isIntypeFatal()
  {
    // As in isFatal, badCPPOption and its messages run only when no bad option or value was
    // flagged.
    return m_badOption || m_badOptionValue || badCPPOption();
  }

  /**
   * Returns the OTT CODE option.
   * @return
   *      The CODE option.
   */
  public int getCode()
  {  return m_code; }

  /**
   * Returns the OTT HFILE option.
   * @return
   *      The HFILE option.  Possibly null.
   */
  public String getHfile()
  {  return m_hfile; }

  /**
   * Returns the OTT INITFILE option.
   * @return
   * The INITFILE option.  Possibly null.
   */
  public String getInitFile()
  { return m_initfile; }

  /**
   * Returns the OTT INITFUNC option.
   * @return
   *      The INITFUNC option.  Possibly null.
   */
  public String getInitFunc()
  { return m_initfunc; }

  /**
   * Returns the C++ file suffix read from the OTT properties file.
   * @return
   *      The CPPFILESFX value.
   */
  public String getCppFileSfx()
  {  return m_cppfilsfx; }

  /**
   * Returns the compiler character set read from the OTT properties file.
   * @return
   *      The COMPCHARSET value.
   */
  public String getCompCharSet()
  {  return m_compcharset; }

  /**
   * Returns the OTT CPPFILE option.
   * @return
   *      The CPPFILE option.  Possibly null.
   */
  public String getCPPfile()
  {  return m_cppfile; }

  /**
   * Returns the OTT MAPFILE option.
   * @return
   *      The MAPFILE option.  Possibly null.
   */
  public String getMapFile()
  { return m_mapfile; }

  /**
   * Returns the OTT MAPFUNC option.
   * @return
   *      The MAPFUNC option, as given by the user.  Possibly null.
   */
  public String getMapFunc()
  {  return m_mapfunc; }

  /**
   * Returns the OTT UNICODE option.  For CODE=CPP
   * @return
   *      The UNICODE option, as given by the user.
   */
  public boolean getUnicode()
  {  return m_unicode; }

  /**
   * Returns the OTT ATTRACCESS option.
   * @return
   *      The ATTRACCESS option, as given by the user--private or protected
   */
  public int getAccess()
  {  return m_attrAccess; }

  /**
   * Returns the charset value of nlslang.
   */
  public String getCharset()
  {  return m_charset; }

  /**
   * Process NLS_LANG to determine charset.
   */
  protected void processNlslang(String nlslang)
  {
    // The charset is the text after the first dot, e.g. "AMERICAN_AMERICA.UTF8" gives "UTF8". No
    // dot clears it, and a trailing dot keeps the previous value.
    int csidx = nlslang.indexOf(".");
    if (csidx < 0)
      m_charset = null;
    else if (csidx+1 < nlslang.length())
      m_charset = nlslang.substring(csidx+1);
      // else m_charset stays unchanged
  }

  /**
   * Unlike setSchema or setCode, a bad value throws, and caseIsDefault stays true because the
   * throw skips the last line.
   */
  void setCase(String s)
      throws JPubException
  {
    if (s.equalsIgnoreCase("same"))
      m_case = 1;
    else if (s.equalsIgnoreCase("upper"))
      m_case = 2;
    else if (s.equalsIgnoreCase("lower"))
      m_case = 3;
    else if (s.equalsIgnoreCase("opposite"))
      m_case = 5;
    else {
      m_badOptionValue = true;
      throw new JPubException(m_messages.badValue("case",s));
    }

    caseIsDefault = false;
  }

  /**
   * A bad value is printed and flagged but not thrown, and m_schemaNames keeps its prior value.
   * The value 3 makes noReqOptions require an intype file.
   */
  private void setSchema(String s)
  {
    if (s.equalsIgnoreCase("always"))
      m_schemaNames = SCHEMA_ALWAYS;
    else if (s.equalsIgnoreCase("if_needed"))
      m_schemaNames = SCHEMA_IF_NEEDED;
    else if (s.equalsIgnoreCase("from_intype"))
      m_schemaNames = SCHEMA_FROM_INTYPE;
    else {
      m_messages.printError(m_messages.badValue("schema_names",s));
      m_badOptionValue = true;
    }
  }

  /**
   * codeIsDefault is cleared even for a bad value, so noReqOptions won't also report a missing
   * code; the bad-value flag still makes isFatal true.
   */
  private void setCode(String s)
  {
    if (s.equalsIgnoreCase("c"))
      m_code = CODE_C;
    else if (s.equalsIgnoreCase("ansi_c"))
      m_code = CODE_ANSI_C;
    else if (s.equalsIgnoreCase("kr_c"))
      m_code = CODE_KR_C;
    else if (s.equalsIgnoreCase("cpp")) {
      m_code = CODE_CPP;
      // This is overwritten with 128 by a later unicode=true, and a later code=cpp resets it to
      // 64, so the order of these two options matters.
      m_mapping = 64;
    }
    else {
      m_messages.printError(m_messages.badValue("code",s));
      m_badOptionValue = true;
    }

    codeIsDefault = false;
  }

  /**
   * Each non-blank line is trimmed and handled exactly like a command-line argument. Positional
   * rules use the index within this file, so an unrecognized first line is taken as the userid. A
   * config= line recurses. A read failure only prints an error and sets no fatal flag.
   */
  private void processConfig(String props_fname) throws JPubException
  {
    File conffile = new File(props_fname);
    try
    {
      LineNumberReader lis =
        new LineNumberReader(new InputStreamReader(new FileInputStream(conffile)));
      String line = null;
      // read lines into vector "lvec"
      Vector lvec = new Vector();
      while((line = lis.readLine()) != null)
      {
        line = line.trim();
        if (!line.equals(""))
          lvec.addElement(line);
      }
      //  copy lines into string props_options object
      String[] props_options = new String[lvec.size()];
      for (int ii = 0; ii < lvec.size(); ii++)
      {
        props_options[ii] = (String)lvec.elementAt(ii);
      }
      //  call processOptions to process props_options
      processOptions(props_options);

    }
    catch (IOException e) // file missing or unreadable
    {
      m_messages.printError(m_messages.configRead(props_fname));
    }
  }

  protected void setInitfile(String s)
  {
     m_initfile = s;
     initfileIsDefault = false;
  }

  /**
   * Only letters or digits in the Unicode sense, '.' and '_' are accepted, and an empty string
   * passes. A rejected name throws before m_initfunc is changed.
   */
  protected void setInitfunc(String s)
    throws JPubException
  {
    //save string to check for legal characters
    char[] carr = s.toCharArray();
    // check if string s contains only legal characters
    char ch;
    int len = carr.length;
    boolean illegalChar = false;
    for (int i = 0; i < len; i++)
    {
      ch = carr[i];
      if (!Character.isLetterOrDigit(ch)
          && ch != '.' && ch != '_')
        illegalChar = true;
    }
    if (illegalChar)
    {
      m_badOptionValue = true;
      throw new JPubException(m_messages.badValue("initfunc",s));
    }
    m_initfunc = s;
    initfuncIsDefault = false;
  }

 /**
  *  Reports an error for each of cppfile, mapfile, mapfunc, unicode
  *  or attraccess given without code=cpp.  Returns true and displays
  *  an error message if code=cpp is given without mapfile.
  */
  public boolean badCPPOption()
  {
    // C++-only options given without code=cpp are reported here but don't make the result true.
    if (m_code != CODE_CPP) {  // code != CPP
      if (!cppfileIsDefault)
        m_messages.printError(m_messages.cppOptionWoCPP("CPPFILE"));
      if (!mapfileIsDefault)
        m_messages.printError(m_messages.cppOptionWoCPP("MAPFILE"));
      if (!mapfuncIsDefault)
        m_messages.printError(m_messages.cppOptionWoCPP("MAPFUNC"));
      if (!unicodeIsDefault)
        m_messages.printError(m_messages.cppOptionWoCPP("UNICODE"));
      if(!attrAccessIsDefault)
        m_messages.printError(m_messages.cppOptionWoCPP("ATTRACCESS"));
    }
    // The only condition that makes this return true.
    if (m_code == CODE_CPP && mapfileIsDefault) { // code == CPP
      m_messages.printError(m_messages.noMapfile());
      return true;
    }
    return false;
  }

 /**
  * Check if the required values for certain options have been
  * set.
  */
  public boolean noReqOptions()
  {
    // Reports only the first missing item, checked in the order code, ORACLE_HOME, then intype for
    // schema_names=from_intype.
    if (codeIsDefault) {
      m_messages.printError(m_messages.noCode());
      return true;
    }
    else if (orahomeIsDefault) {
      m_messages.printError("No ORACLE_HOME");
      return true;
    }
    else if (m_schemaNames == SCHEMA_FROM_INTYPE && m_inputfile == null) {
      m_messages.printError(m_messages.noIntype());
      return true;
    }
    return false;
  }

  protected void setMapfile(String s)
  {
    m_mapfile = s;
    mapfileIsDefault = false;
  }

  protected void setMapfunc(String s)
  {
    m_mapfunc = s;
    mapfuncIsDefault = false;
  }

  /**
   * attrAccessIsDefault is cleared even for a bad value, so badCPPOption may also report it as
   * given without code=cpp.
   */
  private void setAttrAccess(String s)
  {
    if (s.equalsIgnoreCase("private"))
      m_attrAccess = ACCESS_PRIVATE;
    else if (s.equalsIgnoreCase("protected"))
      m_attrAccess = ACCESS_PROTECTED;
    else {
      m_messages.printError(m_messages.badValue("attraccess",s));
      m_badOptionValue = true;
    }
    attrAccessIsDefault = false;
  }

  private void setUnicode(String s)
  {
      // false leaves m_mapping untouched, so it doesn't undo an earlier true.
      if (s.equalsIgnoreCase("true")) {
        m_unicode = true;
        m_mapping = 128;
      }
      else if (s.equalsIgnoreCase("false"))
        m_unicode = false;
      else {
        m_messages.printError(m_messages.badBoolean("unicode",s));
        m_badOptionValue = true;
      }
      unicodeIsDefault = false;
  }

  /**
   * These IfDefault setters apply a value only when no earlier call set that option, so explicit
   * settings win.
   */
  public void setCaseIfDefault(String s)
      throws JPubException
  {
    if (caseIsDefault)
      setCase(s);
  }

  public void setInitfileIfDefault(String s)
  {
    if (initfileIsDefault)
      setInitfile(s);
  }

  public void setInitfuncIfDefault(String s)
      throws JPubException
  {
    if (initfuncIsDefault)
      setInitfunc(s);
  }

  public void setMapfileIfDefault(String s)
  {
    if (mapfileIsDefault)
      setMapfile(s);
  }

  public void setMapfuncIfDefault(String s)
  {
    if (mapfuncIsDefault)
      setMapfunc(s);
  }

  /**
   * Removes nlslang= and orahome= entries and applies them. The prefix match is case-sensitive,
   * unlike processOptions. Each occurrence removes one equal element, so duplicates are all
   * removed and the last orahome= wins.
   */
  private String[] processEnvironmentVars(String[] args)
  {
    Vector argsvec = new Vector(args.length);
    for (int j = 0; j < args.length; j++)
      argsvec.addElement(args[j]);

    // process the environment variables with default values
    for (int i = 0; i < args.length; i++) {

      String arg = args[i];
      if (arg.startsWith("nlslang="))
      {
        processNlslang(args[i].substring("nlslang=".length()));
        argsvec.removeElementAt(argsvec.indexOf(arg));
      }
      // set other environment variables here
      else if (arg.startsWith("orahome="))
      {
        m_orahome = args[i].substring("orahome=".length());
        orahomeIsDefault = false;
        argsvec.removeElementAt(argsvec.indexOf(arg));
      }
    }
    String[] newargs = new String[argsvec.size()];
    argsvec.copyInto(newargs);
    return newargs;
  }

  /**
   * Order matters here. m_messages must exist before anything can report an error. orahome must be
   * known before processSystemConfig builds its path, and m_sysconfloc comes from the properties
   * file. Returns the arguments without the environment entries.
   */
  public String[] printHeading(String[] args)
    throws JPubException
  {
    String genDate = (new Date()).toString();

    m_messages = (OTTMessages)Messages.getMessages();

    // move environment vars to options
    String[] newargs = processEnvironmentVars(args);

    processPropertiesFile();
    String sysConfig = processSystemConfig();

    System.out.println("");
    System.out.println(OTTMessages.version(genDate));
    System.out.println("");
    System.out.println(OTTMessages.copyright());
    System.out.println("");
    System.out.println(OTTMessages.systemDef(sysConfig));
    System.out.println("");

    return newargs;
  }

  public void explain()
  {
    System.out.println(OTTMessages.heading());
    System.out.println(OTTMessages.headingLine());

    System.out.println(OTTMessages.access());
    System.out.println(OTTMessages.kase());
    System.out.println(OTTMessages.code());
    System.out.println(OTTMessages.config());
    System.out.println(OTTMessages.cppfile());
    System.out.println(OTTMessages.errtype());
    System.out.println(OTTMessages.hfile());
    System.out.println(OTTMessages.initfile());
    System.out.println(OTTMessages.initfunc());
    System.out.println(OTTMessages.intype());
    System.out.println(OTTMessages.mapfile());
    System.out.println(OTTMessages.mapfunc());
    System.out.println(OTTMessages.outdir());
    System.out.println(OTTMessages.outtype());
    System.out.println(OTTMessages.schemaNames());
    System.out.println(OTTMessages.transitive());
    System.out.println(OTTMessages.url());
    System.out.println(OTTMessages.userid());
    System.out.println("");
    System.out.println(OTTMessages.cppnote());
  }

  /**
   * If the resource is missing or fails to load, every value falls back to "".
   */
  private void processPropertiesFile()
  {
    Properties props = new Properties();
    InputStream is = null;
    String ottprops = "oracle/jpub/mesg/ott.properties";

    ClassLoader loader = getClass().getClassLoader();
    if (loader != null)
      is = loader.getResourceAsStream(ottprops);
    else
      is = ClassLoader.getSystemResourceAsStream(ottprops);

    if (is != null)
    {
      try
      {
        props.load(is);
      }
      catch(IOException ignored) { }
    }
    else
    {
      System.out.println("Warning: OTT properties file could not be found: " + ottprops);
    }
    // use props object to access all default properties
    m_sysconfloc = props.getProperty("ott.confloc", "");
    m_cppfilsfx = props.getProperty("ott.cppfilsfx", "");
    m_compcharset = props.getProperty("ott.compcharset", "");
  }

  private String processSystemConfig()
    throws JPubException
  {
    // we check for a colon (:) to see if the option is
    // relative to ORACLE_HOME

    String sysConfig;
    // Without a colon, the location is appended to m_orahome as is, with no separator added, e.g.
    // "/u01/ora" + "/admin/ott.cfg" gives "/u01/ora/admin/ott.cfg". Any colon, such as a drive
    // letter, marks it absolute.
    if (m_sysconfloc.indexOf(':') < 0)
      sysConfig = m_orahome + m_sysconfloc;   // relative to ORACLE_HOME
    else
      sysConfig = m_sysconfloc;               // absolute path

    processConfig(sysConfig);

    return sysConfig;
  }

  public void processOptions(String[] args)
    throws JPubException
  {
    boolean nouserid = false;

    // process the command-line and INI args
    for (int i = 0; i < args.length; i++) {

      // Lowercased only to match the option name; values are cut from the original argument, so
      // their case is kept.
      String arg = args[i].toLowerCase();
      if (arg.startsWith("attraccess="))
        setAttrAccess(args[i].substring("attraccess=".length()));
      else if (arg.startsWith("case="))
        setCase(args[i].substring("case=".length()));
      else if (arg.startsWith("code="))
        setCode(args[i].substring("code=".length()));
      else if (arg.startsWith("config="))
        processConfig(args[i].substring("config=".length()));
      else if (arg.startsWith("cppfile="))
      {
        m_cppfile = args[i].substring("cppfile=".length());
        cppfileIsDefault = false;
      }
      else if (arg.startsWith("errtype="))
        errfname = args[i].substring("errtype=".length());
      else if (arg.startsWith("hfile="))
        m_hfile = args[i].substring("hfile=".length());
      else if (arg.startsWith("initfile="))
        setInitfile(args[i].substring("initfile=".length()));
      else if (arg.startsWith("initfunc="))
        setInitfunc(args[i].substring("initfunc=".length()));
      else if (arg.startsWith("intype="))
        m_inputfile = args[i].substring("intype=".length());
      else if (arg.startsWith("mapfile="))
        setMapfile(args[i].substring("mapfile=".length()));
      else if (arg.startsWith("mapfunc="))
        setMapfunc(args[i].substring("mapfunc=".length()));
      else if (arg.startsWith("outdir="))
        directory = args[i].substring("outdir=".length());
      else if (arg.startsWith("outtype="))
        {
          outfname = args[i].substring("outtype=".length());
          outtypeIsDefault = false;
        }
      else if (arg.startsWith("schema_names="))
        setSchema(args[i].substring("schema_names=".length()));
      else if (arg.startsWith("transitive="))
      {
        String transStr = args[i].substring("transitive=".length());
        // A bad transitive value is printed but not flagged, so it is not fatal.
        if (!setTransitive(transStr))
          m_messages.printError(m_messages.badBoolean("transitive", transStr));
      }
      else if (arg.startsWith("unicode="))
        setUnicode(args[i].substring("unicode=".length()));
      else if (arg.startsWith("url="))
        url = args[i].substring("url=".length());
      else if (arg.startsWith("userid="))
        processUser(args[i].substring("userid=".length()));
      // If params are not specified in name=value format, assume
      // they are ordered as: username/password[@connect] inputfile
      else if (i == 0) {
        processUser(args[i]);
        nouserid = true;
      }
      else if (i == 1 && nouserid) {
        m_inputfile = args[i];
      }
      else {
        explain();
        m_messages.printError(m_messages.badOption(args[i]));
        m_badOption = true;
      }
    }
  }
}
