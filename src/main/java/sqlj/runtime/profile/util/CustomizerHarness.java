/*
 * Drives one profile customizer from the command line. parseArgs only records the options;
 * setUpCustomizer then creates the customizer and sets its bean properties, connect opens the
 * optional connection, and each file goes through customizeSer or customizeJar into customize.
 * customize loads the profile through a ProfileLoader over its bytes, runs the customizer and
 * serializes the result, which replaceFile writes back. All messages collect in m_log, with a
 * child logger per file and per jar entry, and the error count decides both when to stop and the
 * exit status.
 */
package sqlj.runtime.profile.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import sqlj.framework.error.Info;
import sqlj.framework.error.JSError;
import sqlj.mesg.CustomizerHarnessErrors;
import sqlj.mesg.SQLCheckerCustomizerErrors;
import sqlj.mesg.SemanticOptions;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.util.io.ErrorLogger;

/**
 * Runs a profile customizer over serialized profiles: each .ser file given, and the profiles a
 * .jar file's manifest names (entries with the attribute "SQLJProfile: TRUE"). A profile the
 * customizer changes is written back in place.
 *
 * <p>General options (all given as -name or -name=value; a later option overrides an earlier
 * one): -help, -customizer=class, -context=list, -backup, -user, -password, -url, -driver=list,
 * -default-url-prefix, -verbose, -digests=list, and the shortcuts -print, -debug and -verify,
 * which choose the profile printer, the auditor installer and the SQL checker customizer. The
 * options of the customizer are its bean properties, given as -Cname=value (or -name=value); a
 * boolean property given without a value is set to true.
 *
 * <p>A connection is made only when -user or -url is given; the customizer then receives it as
 * an instance of the profile's connection context class.
 */
public class CustomizerHarness
{
  public static void main(String[] args)
  {
    System.exit(mainStatus(args));
  }

  /**
   * Runs the harness; 0 means success, 1 that errors were reported.
   */
  public static int mainStatus(String[] args)
  {
    PrintWriter out = new PrintWriter(System.out, true);
    return new CustomizerHarness(out).run(args) ? 0 : 1;
  }

  public CustomizerHarness(PrintWriter out)
  {
    m_out = out;
  }

  /**
   * Processes the options and files of args. Returns true if no error was reported.
   */
  public boolean run(String[] args)
  {
    // Stays true on the -help path, so the hint to use -help is printed only when setting up the
    // customizer failed.
    boolean optionsValid = true;
    try {
      parseArgs(args);
      if (m_help) {
        printHelp();
      }
      else {
        optionsValid = setUpCustomizer();
        // Files are processed only when the customizer and its options are valid and any requested
        // connection was made and accepted.
        if (optionsValid && connect()) {
          for (int i = 0; i < m_files.size(); i++) {
            String file = (String)m_files.elementAt(i);
            if (file.endsWith(".jar")) {
              customizeJar(file);
            }
            else {
              customizeSer(file);
            }
            m_log.printLog(m_out);
          }
        }
      }
    }
    finally {
      // The connection is closed even when an exception leaves the loop; a failure to close is
      // ignored.
      if (m_conn != null) {
        try { m_conn.close(); } catch (SQLException e) {}
      }
    }
    // Printed again once processing ends, which covers the errors from parsing, setup and
    // connecting.
    m_log.printLog(m_out);
    if (!optionsValid) {
      m_out.println(CustomizerHarnessErrors.help_desc("-help"));
    }
    if (m_log.errorCount() > 0) {
      m_out.println(CustomizerHarnessErrors.error_count(m_log.errorCount()));
    }
    if (m_log.warningCount() > 0) {
      m_out.println(CustomizerHarnessErrors.warning_count(m_log.warningCount()));
    }
    m_out.flush();
    return m_log.errorCount() == 0;
  }

  //=== options ===

  private void parseArgs(String[] args)
  {
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
      // Anything not starting with '-' is a file; only .ser and .jar names are accepted.
      if (!arg.startsWith("-")) {
        if (arg.endsWith(".ser") || arg.endsWith(".jar")) {
          m_files.addElement(arg);
        }
        else {
          error(CustomizerHarnessErrors.bad_filename(arg));
        }
        continue;
      }
      // The split is at the first '=', so a value may contain '=': -url=jdbc:x?a=b gives the name
      // url and the value jdbc:x?a=b.
      int eq = arg.indexOf('=');
      String name = eq < 0 ? arg.substring(1) : arg.substring(1, eq);
      String value = eq < 0 ? null : arg.substring(eq + 1);
      if (name.equals("help")) {
        // Each option only overwrites its field, so the last occurrence wins; customizer options
        // are applied in command-line order, so there too the last one wins.
        m_help = bool(arg, value);
      }
      else if (name.equals("customizer")) {
        m_customizerName = value;
      }
      else if (name.equals("context")) {
        m_contexts = list(value);
      }
      else if (name.equals("backup")) {
        m_backup = bool(arg, value);
      }
      else if (name.equals("user")) {
        m_user = value;
      }
      else if (name.equals("password")) {
        m_password = value;
      }
      else if (name.equals("url")) {
        m_url = value;
      }
      else if (name.equals("driver")) {
        m_drivers = list(value);
      }
      else if (name.equals("default-url-prefix")) {
        m_urlPrefix = value == null ? "" : value;
      }
      else if (name.equals("verbose")) {
        m_verbose = bool(arg, value);
      }
      else if (name.equals("digests")) {
        m_digests = list(value);
      }
      else if (SHORTCUTS.containsKey(name) && value == null) {
        m_customizerName = (String)SHORTCUTS.get(name);
      }
      else if (name.startsWith("C") && name.length() > 1) {
        // -Cdepth=2 is stored as name depth and value 2; each entry keeps the original argument
        // for messages, and the value is null when no '=' was given.
        m_customizerOptions.addElement(new String[] { name.substring(1), value, arg });
      }
      else {
        // a property of the customizer, which is known only once all options are read
        m_customizerOptions.addElement(new String[] { name, value, arg });
      }
    }
  }

  private boolean bool(String arg, String value)
  {
    // No value, or true in any case, means true; -backup=yes logs an error and counts as false.
    if (value == null || value.equalsIgnoreCase("true")) {
      return true;
    }
    if (!value.equalsIgnoreCase("false")) {
      error(CustomizerHarnessErrors.invalid_option_value(arg));
    }
    return false;
  }

  /**
   * The items of a comma-separated list.
   */
  private Vector list(String value)
  {
    Vector v = new Vector();
    if (value == null) {
      return v;
    }
    // Delimiters come back as tokens so empty items can be found: in "a,,b" the second comma
    // arrives with no item after the first, which logs an error, while a and b are still kept.
    StringTokenizer st = new StringTokenizer(value, ",", true);
    boolean item = false;
    while (st.hasMoreTokens()) {
      String s = st.nextToken().trim();
      if (s.equals(",")) {
        if (!item) {
          error(CustomizerHarnessErrors.empty_list_item());
        }
        item = false;
      }
      else if (s.length() == 0) {
        continue;
      }
      else {
        v.addElement(s);
        item = true;
      }
    }
    // A trailing comma, as in "a,", or a blank list such as " " logs an error, while "" gives an
    // empty list without one; -context= therefore leaves m_contexts empty but not null, which
    // skips every profile.
    if (!item && value.length() > 0) {
      error(CustomizerHarnessErrors.empty_list_item());
    }
    return v;
  }

  /**
   * Loads the customizer and sets its options.
   */
  private boolean setUpCustomizer()
  {
    if (m_customizerName == null || m_customizerName.length() == 0) {
      error(CustomizerHarnessErrors.no_customizer());
      return false;
    }
    Object c;
    try {
      // The customizer needs an accessible no-argument constructor; any failure, including a
      // LinkageError from a missing or broken class, ends in the same no_customizer error.
      c = Class.forName(m_customizerName).getDeclaredConstructor().newInstance();
    }
    catch (Exception e) {
      c = null;
    }
    catch (LinkageError e) {
      c = null;
    }
    if (!(c instanceof ProfileCustomizer)) {
      error(CustomizerHarnessErrors.no_customizer());
      return false;
    }
    m_customizer = (ProfileCustomizer)c;

    // -verbose is passed on only if the customizer has a writable verbose property; otherwise it
    // affects only the harness.
    PropertyDescriptor verbose = findProperty("verbose");
    if (m_verbose && verbose != null && verbose.getWriteMethod() != null) {
      setProperty(verbose, "-verbose", null);
    }
    for (int i = 0; i < m_customizerOptions.size(); i++) {
      String[] opt = (String[])m_customizerOptions.elementAt(i);
      PropertyDescriptor pd = findProperty(opt[0]);
      if (pd == null) {
        error(CustomizerHarnessErrors.invalid_option(opt[2]));
      }
      else if (pd.getWriteMethod() == null) {
        error(CustomizerHarnessErrors.option_read_only(opt[0]));
      }
      else {
        setProperty(pd, opt[2], opt[1]);
      }
    }
    // Counts every error logged so far, so a bad file name or list found while parsing also stops
    // processing here.
    return m_log.errorCount() == 0;
  }

  private PropertyDescriptor[] getProperties(Class c)
  {
    try {
      BeanInfo info = Introspector.getBeanInfo(c);
      PropertyDescriptor[] pds = info.getPropertyDescriptors();
      // An introspection failure or a null array both mean no properties, so every customizer
      // option is then reported as invalid.
      return pds == null ? new PropertyDescriptor[0] : pds;
    }
    catch (IntrospectionException e) {
      return new PropertyDescriptor[0];
    }
  }

  private PropertyDescriptor findProperty(String name)
  {
    PropertyDescriptor[] pds = getProperties(m_customizer.getClass());
    for (int i = 0; i < pds.length; i++) {
      if (pds[i].getName().equals(name)) {
        return pds[i];
      }
    }
    return null;
  }

  private void setProperty(PropertyDescriptor pd, String arg, String value)
  {
    Class type = pd.getPropertyType();
    Object v;
    try {
      // Only boolean, int and String properties can be set; for a boolean, no value means true,
      // and anything but true or false is rejected before the setter is called.
      if (type == boolean.class || type == Boolean.class) {
        if (value != null && !value.equalsIgnoreCase("true")
            && !value.equalsIgnoreCase("false")) {
          error(CustomizerHarnessErrors.invalid_option_value(arg));
          return;
        }
        v = Boolean.valueOf(value == null || value.equalsIgnoreCase("true"));
      }
      else if (type == int.class || type == Integer.class) {
        // Surrounding blanks are trimmed, so -Cdepth= 3 sets 3; a missing value becomes "", whose
        // parse fails and is reported as an invalid value.
        v = Integer.valueOf(value == null ? "" : value.trim());
      }
      else if (type == String.class) {
        v = value == null ? "" : value;
      }
      else {
        error(CustomizerHarnessErrors.unknown_option_type(pd.getName()));
        return;
      }
    }
    catch (NumberFormatException e) {
      error(CustomizerHarnessErrors.invalid_option_value(arg));
      return;
    }
    try {
      pd.getWriteMethod().invoke(m_customizer, new Object[] { v });
    }
    catch (InvocationTargetException e) {
      // The setter rejected the value; its own message, if it has one, follows as extra
      // information.
      error(CustomizerHarnessErrors.invalid_option_value(arg));
      String reason = e.getTargetException().getMessage();
      if (reason != null) {
        m_log.addEntry(new Info(reason));
      }
    }
    catch (Exception e) {
      error(CustomizerHarnessErrors.cannot_access_option(pd.getName()));
    }
  }

  private void printHelp()
  {
    m_out.println(CustomizerHarnessErrors.usage() + " [" + CustomizerHarnessErrors.options()
                  + "] " + CustomizerHarnessErrors.file() + " ...");
    m_out.println(CustomizerHarnessErrors.general_options());
    printOption("-help", CustomizerHarnessErrors.help());
    printOption("-customizer=<class>", CustomizerHarnessErrors.customizer());
    printOption("-context=<list>", CustomizerHarnessErrors.context());
    printOption("-backup", CustomizerHarnessErrors.backup());
    printOption("-user=<user>", CustomizerHarnessErrors.user());
    printOption("-password=<password>", CustomizerHarnessErrors.password());
    printOption("-url=<url>", CustomizerHarnessErrors.url());
    printOption("-driver=<list>", CustomizerHarnessErrors.driver());
    printOption("-verbose", CustomizerHarnessErrors.verbose());
    printOption("-digests=<list>", CustomizerHarnessErrors.digests());
    printOption("-print", CustomizerHarnessErrors.print());
    printOption("-debug", CustomizerHarnessErrors.debug());
    printOption("-verify", SQLCheckerCustomizerErrors.verify());

    // Customizer options are listed only if -customizer or a shortcut was given; parsing finishes
    // before help is printed, so the order of the options on the line doesn't matter.
    if (m_customizerName == null) {
      return;
    }
    PropertyDescriptor[] pds;
    try {
      pds = getProperties(Class.forName(m_customizerName));
    }
    catch (Exception e) {
      error(CustomizerHarnessErrors.no_customizer());
      return;
    }
    m_out.println(CustomizerHarnessErrors.customizer_options(m_customizerName));
    for (int i = 0; i < pds.length; i++) {
      // Hidden and read-only properties can't be set from the command line, so they are left out;
      // boolean options are shown without =<type> because they need no value.
      if (pds[i].isHidden() || pds[i].getWriteMethod() == null) {
        continue;
      }
      Class type = pds[i].getPropertyType();
      String opt = "-C" + pds[i].getName();
      if (type != boolean.class && type != Boolean.class) {
        opt = opt + "=<" + type.getName() + ">";
      }
      printOption(opt, pds[i].getShortDescription());
    }
  }

  private void printOption(String option, String description)
  {
    StringBuffer sb = new StringBuffer(option);
    // Pads the option to 24 columns so the descriptions line up: -help gets 19 blanks, and a
    // longer option is not cut.
    while (sb.length() < 24) {
      sb.append(' ');
    }
    m_out.println(java.text.MessageFormat.format(CustomizerHarnessErrors.summary_format(),
                                                 new Object[] { sb.toString(), description }));
  }

  //=== connection ===

  /**
   * Connects when -user or -url is given.
   */
  private boolean connect()
  {
    // Without -user and -url no connection is made, and customizers get a null context.
    if (m_user == null && m_url == null) {
      return true;
    }
    // Only a missing -driver falls back to the default list; -driver with no value gives an empty
    // list and loads nothing.
    if (m_drivers == null) {
      m_drivers = list(SemanticOptions.getOptionDefault("driver"));
    }
    for (int i = 0; i < m_drivers.size(); i++) {
      try {
        // Loading a driver class lets it register with DriverManager; the first class that fails
        // to load stops the connection.
        Class.forName((String)m_drivers.elementAt(i));
      }
      catch (Throwable e) {
        error(CustomizerHarnessErrors.invalid_option_value("-driver=" + m_drivers.elementAt(i)));
        return false;
      }
    }
    String url = m_url != null ? m_url : SemanticOptions.getOptionDefault("url");
    String prefix = m_urlPrefix != null ? m_urlPrefix
                                        : SemanticOptions.getOptionDefault("default-url-prefix");
    // The prefix is added only to a URL that doesn't already start with jdbc:, so prefix jdbc:x:
    // with URL db connects to jdbc:x:db.
    if (url != null && !url.startsWith("jdbc:") && prefix != null) {
      url = prefix + url;
    }
    try {
      m_conn = DriverManager.getConnection(url, m_user, m_password);
    }
    catch (SQLException e) {
      error(e.getMessage());
      return false;
    }
    // A refused connection stops every file, since run then never enters its loop.
    if (!m_customizer.acceptsConnection(m_conn)) {
      error(CustomizerHarnessErrors.connection_not_accepted(m_customizerName));
      return false;
    }
    return true;
  }

  /**
   * The connection as an instance of the profile's context class, made once per class.
   */
  private ConnectionContext getContext(Profile profile, Loader loader, ErrorLogger log)
  {
    if (m_conn == null) {
      return null;
    }
    String name = profile.getContextName();
    // Instances are cached by context class name, so all profiles of one context class share one
    // instance over the single connection.
    ConnectionContext ctx = (ConnectionContext)m_contextInstances.get(name);
    if (ctx == null) {
      try {
        // a context class declared in the program's file is not public
        java.lang.reflect.Constructor c =
          loader.loadClass(name).getConstructor(new Class[] { Connection.class });
        c.setAccessible(true);
        ctx = (ConnectionContext)c.newInstance(new Object[] { m_conn });
        m_contextInstances.put(name, ctx);
      }
      catch (Exception e) {
        // An exception thrown by the constructor arrives wrapped; it is unwrapped so the message
        // names the real cause.
        Throwable t = e instanceof InvocationTargetException
          ? ((InvocationTargetException)e).getTargetException() : e;
        log.addEntry(new JSError(
          CustomizerHarnessErrors.cannotInstantiateConnectionContext(name, t.toString())));
      }
      catch (LinkageError e) {
        log.addEntry(new JSError(
          CustomizerHarnessErrors.cannotInstantiateConnectionContext(name, e.toString())));
      }
    }
    // Null either without a connection or after a logged error; customize tells the two apart by
    // the error count.
    return ctx;
  }

  //=== profiles ===

  /**
   * Customizes the profile held in bytes, known by the resource name resource. Returns its new
   * serialized form, or null if it is unchanged.
   */
  private byte[] customize(byte[] bytes, String resource, ClassLoader classLoader,
                           ErrorLogger log)
  {
    ProfileLoader loader = new ProfileLoader(classLoader, resource, bytes);
    Profile profile;
    try {
      // The profile name is the resource name without .ser and with slashes turned into dots: jar
      // entry a/b/P.ser gives a.b.P, while a .ser file gives just its file name, such as P.
      profile = Profile.instantiate(loader,
        resource.substring(0, resource.length() - 4).replace('/', '.'));
    }
    catch (SQLException e) {
      log.addEntry(new JSError(e.getMessage()));
      return null;
    }
    if (m_contexts != null && !m_contexts.contains(profile.getContextName())) {
      if (m_verbose) {
        log.addEntry(new Info(CustomizerHarnessErrors.ignoring_context(profile.getContextName())));
      }
      return null;
    }
    // Only errors added after this point count against this profile, since the logger may already
    // hold errors from earlier profiles.
    int errors = log.errorCount();
    ConnectionContext ctx = getContext(profile, loader, log);
    if (log.errorCount() > errors) {
      return null;
    }
    // A customizer that returns true but logged an error doesn't get its profile written back.
    boolean changed = m_customizer.customize(profile, ctx, log, loader) && log.errorCount() == errors;
    if (m_verbose) {
      log.addEntry(new Info(changed ? CustomizerHarnessErrors.customized()
                                    : CustomizerHarnessErrors.unchanged()));
    }
    if (!changed) {
      return null;
    }
    try {
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      ObjectOutputStream oout = new ObjectOutputStream(bout);
      oout.writeObject(profile);
      oout.close();
      return bout.toByteArray();
    }
    catch (IOException e) {
      log.addEntry(new JSError(e.toString()));
      return null;
    }
  }

  private void customizeSer(String fileName)
  {
    ErrorLogger log = m_log.createChild(fileName);
    File file = new File(fileName);
    byte[] bytes;
    try {
      bytes = readFully(new FileInputStream(file), file.length());
    }
    catch (IOException e) {
      log.addEntry(new JSError(e.toString()));
      return;
    }
    if (bytes == null) {
      log.addEntry(new JSError(CustomizerHarnessErrors.file_too_big()));
      return;
    }
    // A .ser file is loaded with the thread's context class loader, and only its file name serves
    // as the resource, so the profile is looked up without any package path.
    byte[] result = customize(bytes, file.getName(),
                              Thread.currentThread().getContextClassLoader(), log);
    if (result != null) {
      replaceFile(file, result, log);
    }
  }

  private void customizeJar(String fileName)
  {
    ErrorLogger log = m_log.createChild(fileName);
    File file = new File(fileName);
    Vector algorithms = new Vector();
    // All digest algorithms are resolved before the jar is opened; one unknown name stops this jar
    // without touching it.
    if (m_digests != null) {
      for (int i = 0; i < m_digests.size(); i++) {
        try {
          algorithms.addElement(MessageDigest.getInstance((String)m_digests.elementAt(i)));
        }
        catch (NoSuchAlgorithmException e) {
          log.addEntry(new JSError(CustomizerHarnessErrors.unknown_digest(
            (String)m_digests.elementAt(i))));
          return;
        }
      }
    }
    // Maps the entry name of each changed profile to its new bytes.
    Hashtable changed = new Hashtable();
    Manifest manifest;
    JarFile jar = null;
    URLClassLoader classLoader = null;
    ClassLoader outer = Thread.currentThread().getContextClassLoader();
    try {
      jar = new JarFile(file);
      try {
        manifest = jar.getManifest();
      }
      catch (IOException e) {
        log.addEntry(new JSError(CustomizerHarnessErrors.invalid_manifest_syntax()));
        return;
      }
      if (manifest == null) {
        log.addEntry(new JSError(CustomizerHarnessErrors.no_manifest()));
        return;
      }
      // The jar's classes are reached through this loader, with the thread's previous context
      // loader as its parent.
      classLoader = new URLClassLoader(new URL[] { file.toURI().toURL() }, outer);
      // the checkers find the program's classes (iterators, contexts) through this loader
      Thread.currentThread().setContextClassLoader(classLoader);
      for (Iterator it = manifest.getEntries().keySet().iterator(); it.hasNext(); ) {
        String name = (String)it.next();
        Attributes attrs = manifest.getAttributes(name);
        // Only manifest sections whose SQLJProfile attribute is TRUE, in any case, are profiles;
        // every other entry is copied unchanged.
        if (!"TRUE".equalsIgnoreCase(attrs.getValue("SQLJProfile"))) {
          continue;
        }
        JarEntry entry = jar.getJarEntry(name);
        // A marked entry must be a .ser file present in the jar; otherwise it is reported and
        // skipped, and because that error lands on the jar's log, the jar is not rewritten.
        if (!name.endsWith(".ser") || entry == null) {
          log.addEntry(new JSError(CustomizerHarnessErrors.invalid_profile_name(name)));
          continue;
        }
        byte[] bytes = readFully(jar.getInputStream(entry), entry.getSize());
        if (bytes == null) {
          log.addEntry(new JSError(CustomizerHarnessErrors.file_too_big()));
          continue;
        }
        byte[] result = customize(bytes, name, classLoader, log.createChild(name));
        if (result != null) {
          changed.put(name, result);
          // The manifest section is edited in place, so the new digests reach the manifest written
          // with the new jar.
          setDigests(attrs, algorithms, result);
        }
      }
      // Nothing is written when no profile changed or an error was counted on the jar's log.
      if (changed.isEmpty() || log.errorCount() > 0) {
        return;
      }
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      // JarOutputStream writes the manifest itself as the first entry, so the old manifest entry
      // is skipped below to avoid a duplicate.
      JarOutputStream jout = new JarOutputStream(bout, manifest);
      for (Enumeration e = jar.entries(); e.hasMoreElements(); ) {
        JarEntry entry = (JarEntry)e.nextElement();
        String name = entry.getName();
        if (name.equalsIgnoreCase(JarFile.MANIFEST_NAME)) {
          continue;
        }
        // Changed profiles take their new bytes; every other entry is copied as read, keeping its
        // name, order and time.
        byte[] bytes = (byte[])changed.get(name);
        if (bytes == null) {
          bytes = readFully(jar.getInputStream(entry), entry.getSize());
        }
        JarEntry out = new JarEntry(name);
        out.setTime(entry.getTime());
        jout.putNextEntry(out);
        jout.write(bytes);
        jout.closeEntry();
      }
      jout.close();
      // The jar and its loader are closed before the file they hold open is replaced, and the
      // fields are nulled so the finally block doesn't close them twice.
      jar.close();
      jar = null;
      classLoader.close();
      classLoader = null;
      replaceFile(file, bout.toByteArray(), log);
    }
    catch (IOException e) {
      log.addEntry(new JSError(e.toString()));
    }
    finally {
      // The thread's context class loader is restored on every path, including the early returns.
      Thread.currentThread().setContextClassLoader(outer);
      try {
        if (jar != null) jar.close();
        if (classLoader != null) classLoader.close();
      }
      catch (IOException e) {}
    }
  }

  /**
   * Replaces the digests of a changed jar entry by those of the algorithms given.
   */
  private static void setDigests(Attributes attrs, Vector algorithms, byte[] bytes)
  {
    for (Iterator it = attrs.keySet().iterator(); it.hasNext(); ) {
      // Every existing digest of the entry is dropped, whatever its algorithm or case, since it no
      // longer matches the new bytes; with no -digests the entry is left with none.
      if (it.next().toString().toUpperCase().endsWith("-DIGEST")) {
        it.remove();
      }
    }
    for (int i = 0; i < algorithms.size(); i++) {
      MessageDigest md = (MessageDigest)algorithms.elementAt(i);
      // The digest objects are shared by all entries of the jar, so each is reset first; each
      // attribute is named like SHA-256-Digest and holds the Base64 form of the digest.
      md.reset();
      attrs.putValue(md.getAlgorithm() + "-Digest",
                     Base64.getEncoder().encodeToString(md.digest(bytes)));
    }
  }

  /**
   * The bytes of in, or null if they are more than an array holds.
   */
  private static byte[] readFully(InputStream in, long size) throws IOException
  {
    // ZipEntry.getSize() is -1 when the size is unknown, which passes this check, and the entry is
    // then read to the end.
    if (size > Integer.MAX_VALUE) {
      in.close();
      return null;
    }
    try {
      return in.readAllBytes();
    }
    finally {
      in.close();
    }
  }

  /**
   * Writes bytes in the place of file, keeping the old file as a backup if -backup is given.
   */
  private void replaceFile(File file, byte[] bytes, ErrorLogger log)
  {
    File dir = file.getAbsoluteFile().getParentFile();
    File tmp;
    try {
      // The new bytes go to a temporary file in the same directory first, so the old file is
      // touched only once they are fully written.
      tmp = File.createTempFile(file.getName(), ".tmp", dir);
      OutputStream out = new FileOutputStream(tmp);
      try {
        out.write(bytes);
      }
      finally {
        out.close();
      }
    }
    catch (IOException e) {
      log.addEntry(new JSError(e.toString()));
      return;
    }
    if (m_backup) {
      File backup = new File(file.getPath() + ".bak");
      // The first free name is used: P.ser.bak, then P.ser.bak1, P.ser.bak2 and so on.
      for (int i = 1; backup.exists(); i++) {
        backup = new File(file.getPath() + ".bak" + i);
      }
      // If the old file can't be moved or deleted, it stays as it was and the temporary file is
      // removed.
      if (!file.renameTo(backup)) {
        log.addEntry(new JSError(CustomizerHarnessErrors.cannot_create_backup()));
        tmp.delete();
        return;
      }
      log.addEntry(new Info(CustomizerHarnessErrors.backup_created(backup.getPath())));
    }
    else if (!file.delete()) {
      log.addEntry(new JSError(CustomizerHarnessErrors.cannot_delete(file)));
      tmp.delete();
      return;
    }
    // If this last rename fails, the new bytes remain in the temporary file named in the error,
    // while the old file is already deleted or renamed to its backup.
    if (!tmp.renameTo(file)) {
      log.addEntry(new JSError(CustomizerHarnessErrors.cannot_rename(tmp, file.getPath())));
    }
  }

  private void error(String message)
  {
    m_log.addEntry(new JSError(message));
  }

  /**
   * The loader of a profile being customized: it gives the profile's own bytes for its
   * resource name, and loads everything else through the class loader of the file.
   */
  private static class ProfileLoader implements Loader, ProfileIOContext
  {
    ProfileLoader(ClassLoader classLoader, String resource, byte[] bytes)
    {
      // A null class loader, which a thread's context may have, is replaced by the system class
      // loader.
      m_classLoader = classLoader != null ? classLoader : ClassLoader.getSystemClassLoader();
      // the name Profile.instantiate asks for
      m_resource = resource.substring(0, resource.length() - 4).replace('.', '/') + ".ser";
      m_bytes = bytes;
    }

    public Class loadClass(String className) throws ClassNotFoundException
    {
      return Class.forName(className, true, m_classLoader);
    }

    public InputStream getResourceAsStream(String name)
    {
      // The profile's own resource is served from the bytes in memory, so the profile read is the
      // one being customized, not another copy on the class path.
      if (name.equals(m_resource)) {
        return new ByteArrayInputStream(m_bytes);
      }
      return m_classLoader.getResourceAsStream(name);
    }

    public Loader getLoader()
    {
      return this;
    }

    private ClassLoader m_classLoader;
    private String m_resource;
    private byte[] m_bytes;
  }

  /**
   * The customizers the shortcut options stand for.
   */
  private static final Hashtable SHORTCUTS = new Hashtable();
  static {
    SHORTCUTS.put("print", "sqlj.runtime.profile.util.ProfilePrinter");
    SHORTCUTS.put("debug", "sqlj.runtime.profile.util.AuditorInstaller");
    SHORTCUTS.put("verify", "sqlj.runtime.profile.util.SQLCheckerCustomizer");
  }

  private PrintWriter m_out;
  private ErrorLogger m_log = new ErrorLogger();
  private boolean m_help;
  private String m_customizerName;
  /**
   * Null when -context isn't given, which accepts profiles of every context class.
   */
  private Vector m_contexts;
  private boolean m_backup;
  private String m_user;
  private String m_password;
  private String m_url;
  private Vector m_drivers;
  private String m_urlPrefix;
  private boolean m_verbose;
  private Vector m_digests;
  /**
   * Each entry is {property name, value or null, original argument}, applied in command-line order
   * by setUpCustomizer.
   */
  private Vector m_customizerOptions = new Vector();
  private Vector m_files = new Vector();
  private ProfileCustomizer m_customizer;
  private Connection m_conn;
  private Hashtable m_contextInstances = new Hashtable();
}
