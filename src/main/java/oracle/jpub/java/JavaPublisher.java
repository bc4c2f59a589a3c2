/*
 * Generates Java or SQLJ source files for each user-defined SQL type that SqlType lists, choosing
 * one writer per type and writing its text under the output directory. The constructor stores the
 * options and uses reflection to probe the JDBC classes on the classpath. It keeps the results in
 * static fields that writers such as JavaRefWriter read through the static getters, so a publisher
 * must be constructed before those writers run. publish walks the type list and reports any
 * failure on a type through handleException before moving to the next one. Output paths are built
 * by getPath, getDir and pathConcat.
 */
package oracle.jpub.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.Publisher;
import oracle.jpub.VectorIterator;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

import sqlj.util.io.OracleOutputStreamWriter;

public class JavaPublisher extends Publisher
{
  String m_package;
  /**
   * Holds the default package with dots turned into the platform separator, e.g. "a.b" becomes
   * "a/b" on Unix; getDir uses it for types with no package.
   */
  String m_packageAsDir;
  boolean m_omitSchemaNames;
  String m_oracleInterface;

  /**
   * When this is set and the publisher extension is sqlj, every main class file gets .sqlj, even
   * where the per-type choice was java.
   */
  private boolean m_forceSqljExtensionForTesting;
  /**
   * These are static so writer classes can read them without a publisher reference; each
   * constructor call overwrites them, so the most recently built publisher's values are the ones
   * seen.
   */
  private static String m_getConnectionReturnsType;
  private static boolean m_hasGetJavaSqlConnection;
  private static boolean m_hasReorderedMutableArraySig;
  private static String m_access;
  private static boolean m_context;
  private static String m_context_class;
  private static boolean m_is8iCompatible;

  public
  JavaPublisher(boolean transitive,
                int defaultCase,
                int mapping,
                int methods,
                int targetLanguage,
                String directory,
                boolean omitSchemaNames,
                String defaultJavaPackage,
                String encoding,
                String compatInterface,
                String access,
                boolean context,
                String context_class,
                boolean is8iCompatible,
                boolean forceSqljExtensionForTesting)
    throws SQLException, JPubException
  {
    super(transitive, defaultCase, mapping, methods, targetLanguage, directory,
            encoding);
    // Output is plain Java when the methods option is 0 and SQLJ otherwise; publish may still
    // write individual types as .java.
    m_extension = m_methods == 0 ? "java" : "sqlj";
    m_forceSqljExtensionForTesting = forceSqljExtensionForTesting;
    JavaName.setDefaultPackage(defaultJavaPackage);
    m_package = defaultJavaPackage;
    m_packageAsDir = m_package.replace('.', File.separatorChar);
    m_omitSchemaNames = omitSchemaNames;
    m_oracleInterface = compatInterface;
    m_access = access;
    m_context = context;
    m_context_class = context_class;
    m_is8iCompatible = is8iCompatible;

    // Determine the signature of oracle.sql.REF::getConnection()
    m_getConnectionReturnsType = null;
    try {
      // JavaRefWriter compares this return type name to decide whether generated setValue code
      // needs a cast. Failing to find the REF getConnection method aborts construction with
      // IllegalArgumentException.
      m_getConnectionReturnsType = (refClass != null ? refClass : (refClass = classForName("oracle.sql.REF")))
                                     .getDeclaredMethod("getConnection", new Class[] {}).getReturnType().getName();
    }
    catch (Exception e) {
      throw new IllegalArgumentException
        ("Please check your JDBC environment. JPublisher is unable to determine the signature " +
         "of oracle.sql.REF::getConnection()");
    }

    // Does oracle.sql.REF have getJavaSqlConnection()
    m_hasGetJavaSqlConnection = false;
    // If the method is absent, the flag simply stays false and JavaRefWriter falls back to
    // getConnection.
    try {
      (refClass != null ? refClass : (refClass = classForName("oracle.sql.REF"))).getDeclaredMethod("getJavaSqlConnection", new Class[] {});
      m_hasGetJavaSqlConnection = true;
    }
    catch (Exception e) {}


    // Determine whether oracle.jpub.runtime.MutableArray has the
    // (int jdbcType, Object[] elements, ORADataFactory factory) constructor.
    m_hasReorderedMutableArraySig = false;
    try {
      // Any failure here, including ORADataFactory not being loadable, leaves the flag false.
      Class ora_data_factory_class = Class.forName("oracle.sql.ORADataFactory");
      (mutableArrayClass != null ? mutableArrayClass : (mutableArrayClass = classForName("oracle.jpub.runtime.MutableArray")))
        .getDeclaredConstructor(new Class[] {int.class,
                                            objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")),
                                            ora_data_factory_class});
      m_hasReorderedMutableArraySig = true;
    }
    catch (Exception e) {}
  }


  public
  JavaPublisher(boolean transitive,
                int defaultCase,
                int mapping,
                int methods,
                int targetLanguage,
                String directory,
                boolean omitSchemaNames,
                String defaultJavaPackage,
                String encoding)
    throws SQLException, JPubException
  {
    // The defaults are: the ORAData interface, the access prefix "public " with a trailing space
    // (getAccess is concatenated directly before a type name), context on, context class "_Ctx",
    // 8i compatibility on, and no forced sqlj extension.
    this(transitive, defaultCase, mapping, methods, targetLanguage, directory,
         omitSchemaNames, defaultJavaPackage, encoding, "ORAData", "public ", true, "_Ctx", true, false);
  }


  /**
   * The third argument is ignored; the base call always passes true and two nulls.
   */
  public
  void setLangName(String className, String useName, String NA)
    throws JPubException
  {
    // NA is not used
    super.setLangName(className, useName, true, null, null);
  }


  public String []
  publish(boolean verbose)
  {
    setPublisher(this);

    // Choose the accessor factory for the user type mode
    Accessor getterAccessorFactory =
      m_userTypes == 16 ? (Accessor) new SqlAccessor() : new CustomAccessor();

    // Do on-the-fly type mapping specification
    JavaMap.mapInit(m_mapping);

    // The method writer is only built for the sqlj extension; with java output it stays null, so
    // writers receive no method writer.
    MethodWriter methodWriter = m_extension.equals("sqlj")
                                ? new SqljMethodWriter(m_methods == 1) : null;

    InterfaceWriter interfaceWriter =
      InterfaceWriter.createInterfaceWriter(m_userTypes, m_oracleInterface);


    VectorIterator v = SqlType.userTypes();
    while (v.hasNext()) {
      try {
        SqlType    st = (SqlType)v.next();
        SqlName sqlName = st.getSqlName();
        String  declClass  = sqlName.getDeclClass();

        // In user type mode 16, collection types are skipped.
        if (st == null ||
            (m_userTypes == 16 && st.isCollection()))
          continue;

        if (verbose)
          System.out.println(sqlName);

        JavaWriter unp  = null;
        Accessor  acc   = null;
        Map       map   = new JavaMap(st);

        // For example, with methods=2, 8i compatibility off and a type without methods, this gives
        // false, so that type is written as .java although the publisher extension is sqlj.
        boolean genSqlj = m_methods != 0 &&
                          (m_is8iCompatible || m_methods == 3 || st.hasMethods());
        String  extension = genSqlj ? m_extension : "java";

        // Generate the plain old java or SQLJ from JPublisher.
        if (st.isCollection())
        {
          unp = new JavaArrayWriter(declClass, st, map,
                                    interfaceWriter, m_omitSchemaNames, m_oracleInterface);
          // Collection classes are always written with the .java extension.
          extension = "java";
        }
        else if (st.isPackage())
        {
          unp = new JavaPackageWriter(declClass, st, map,
                                      genSqlj ? methodWriter : null, m_omitSchemaNames, m_oracleInterface);
        }
        else
        {
          acc = getterAccessorFactory;
          unp = new JavaObjectWriter(declClass, st, map,
                                     acc, interfaceWriter,
                                     genSqlj ? methodWriter : null, m_omitSchemaNames, m_oracleInterface, genSqlj);

          // Generate the REF class
          {
            String usePackage = sqlName.getUsePackage();
            String useClass   = sqlName.getUseClass(usePackage);

            FileOutputStream fos = null;
            // The Ref class goes to usePackage/useClass + "Ref.java", independent of declPackage;
            // mode 16 writes no Ref class.
            if (m_userTypes != 16)
              fos = createFileOutputStream(getPath(usePackage,useClass+"Ref") + ".java");
            // A null stream means the open failed and was already reported, so the Ref class is
            // skipped and the main class is still attempted.
            if (fos != null) {
              JavaWriter ref = new JavaRefWriter(useClass, st, map, acc,
                                      interfaceWriter, methodWriter, m_omitSchemaNames, m_oracleInterface);
              OracleOutputStreamWriter ow = new OracleOutputStreamWriter(fos, m_encoding);
              String temp;
              if (usePackage != null && usePackage.length() != 0) {
                temp = "package " + usePackage + ";\n\n";
                ow.write(temp, 0, temp.length());
              }
              temp = ref.writeDeclaration();
              ow.write(temp, 0, temp.length());
              ow.close();
              fos.close();
            }
          }

        }


        // Write the java/sqlj class
        String declPackage = sqlName.getDeclPackage();
        // The forced sqlj extension overrides the per-type extension only when the publisher
        // itself produces sqlj.
        FileOutputStream fos = createFileOutputStream(getPath(declPackage,declClass) + "." +
                                                      (m_forceSqljExtensionForTesting &&
                                                       m_extension.equals("sqlj") ? m_extension : extension));
        if (fos != null)
        {
          OracleOutputStreamWriter ow = new OracleOutputStreamWriter(fos, m_encoding);
          String temp;
          if (declPackage != null && declPackage.length() != 0)
          {
            temp = "package " + declPackage + ";\n\n";
            ow.write(temp, 0, temp.length());
          }
          temp = unp.writeDeclaration();
          ow.write(temp, 0, temp.length());
          ow.close();
          fos.close();
        }
      }
      catch(Exception ex)
      {
        // A failing type is reported here and the loop continues with the next type.
        handleException(ex);
      }
    }
    return finishPublishing();
  }

  public void
  handleException(Exception ex)
  {
    String msg = ex.getMessage();

    // Stack traces are printed only for exceptions other than SQLException, JPubException and
    // IOException whose message does not start with "J2T-". IOExceptions are printed via toString
    // so their class name shows; the rest print only the message.
    if (!(ex instanceof SQLException) &&
        !(ex instanceof JPubException) &&
        !(ex instanceof IOException) &&
        (msg == null || !msg.startsWith("J2T-")))
      ex.printStackTrace();

    if (ex instanceof IOException)
      System.err.println(ex.toString());
    else
      System.err.println(ex.getMessage());
  }

  public FileOutputStream
  createFileOutputStream(String pathname)
  {
    try
    {
      File path = new File(pathname);
      String parentname = path.getParent();
      // mkdirs creates the whole missing parent chain before the stream is opened.
      if (parentname != null) {
        File parent = new File(parentname);
        // Make any necessary parent directories
        parent.mkdirs();
      }

      FileOutputStream fos = new FileOutputStream(path);
      String canonicalPath = path.getCanonicalPath();
      // The canonical path of each successfully opened file is appended to the inherited
      // m_fileNameVector.
      m_fileNameVector.addElement(canonicalPath);

      // If generating a .java class, make sure no .sqlj file exists
      // left around from previous generation.
      if (pathname.endsWith(".java"))
      {
        // Strips the four characters "java" and appends "sqlj", so "out/Foo.java" checks for
        // "out/Foo.sqlj". Deleting that file stops a stale SQLJ copy from sitting beside the new
        // Java one.
        File sqljPath = new File(pathname.substring(0, pathname.length() - 4) + "sqlj");
        if (sqljPath.exists()) sqljPath.delete();
      }

      return fos;
    }
    catch (Exception e)
    {
      // Any failure to open is turned into a cantOpenForOutput JPubException and reported at once,
      // so callers get null instead of an exception.
      try
      {
        throw new JPubException(((JPubMessages) Messages.getMessages()).cantOpenForOutput(pathname));
      }
      catch (Exception ex)
      {
        handleException(ex);
      }
    }
    return null;
  }



  static String
  pathConcat(String path1, String path2)
  {
    // An empty or null side returns the other unchanged, e.g. ("", "Foo") gives "Foo" and ("out",
    // "a/b") gives "out/a/b".
    if (path1 == null || path1.length() == 0)
      return path2;
    if (path2 == null || path2.length() == 0)
      return path1;
    return path1 + File.separatorChar + path2;
  }


  String
  getDir(String pakkage)
  {
    // Without 8i compatibility and with no output directory, files go in the current directory
    // whatever their package. Otherwise a missing package falls back to the default package
    // directory, e.g. directory "out" and package "a.b" give "out/a/b".
    if (!m_is8iCompatible && (m_directory==null || m_directory.equals("")))
      return "";

    if (pakkage == null || pakkage.length() == 0)
      pakkage = m_packageAsDir;
    else
      pakkage = pakkage.replace('.', File.separatorChar);

    return pathConcat(m_directory, pakkage);
  }


  public String
  getPath(String pakkage, String name)
  {
    String dir = getDir(pakkage);
    // Dots in the name also become separators, so a name "x.Y" under dir "out" yields "out/x/Y".
    name = name.replace('.', File.separatorChar);
    if (dir == null || dir.equals(""))
      return name;
    else
      return pathConcat(dir, name);
  }





  public static String getConnectionReturnsType()
  {
    return m_getConnectionReturnsType;
  }

  public static boolean hasGetJavaSqlConnection()
  {
    return m_hasGetJavaSqlConnection;
  }

  public static boolean hasReorderedMutableArraySig()
  {
    return m_hasReorderedMutableArraySig;
  }

  public static String getAccess()
  {
    return m_access;
  }

  public static boolean getContext()
  {
    return m_context;
  }
  public static String getContextClass()
  {
    return m_context_class;
  }

  public static boolean is8iCompatible()
  {
    return m_is8iCompatible;
  }


  /**
   * These hold class handles that are loaded once by the constructor's probes and cached.
   */
  static Class refClass;
  static Class mutableArrayClass;
  static Class objectArrayClass;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException forName)
    {
      // The missing class is rethrown as an Error, which the constructor's catch of Exception does
      // not intercept, so it propagates to the caller.
      throw new NoClassDefFoundError(forName.getMessage());
    }
  }


}
