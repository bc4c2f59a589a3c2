/*
 * Drives a C or C++ publishing run. The constructor copies options into static fields that the
 * maps and writers read. addSqlName, setLangName and addTranslation record what the INTYPE file
 * names, and publish writes everything. publish first gives each collected type the INTYPE file
 * did not name a default C name and the command-line files. It builds one writer per object or
 * collection type, kept in s_writers for getTypeWriter. It then writes the OUTTYPE file, the H
 * files, and either the C++ files with the map file and its header or the C init file. The ERRTYPE
 * listing comes last, even after a failure, and each file written is recorded by its canonical
 * path.
 */
package oracle.jpub.c;

import java.io.File;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.Publisher;
import oracle.jpub.VectorIterator;
import oracle.jpub.mesg.Messages;
import oracle.jpub.mesg.OTTMessages;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

/**
 * Publishes object and collection types for C (code=c, ansi_c, kr_c) or C++ (code=cpp): the
 * OUTTYPE file, the H files, then the init file (C) or the C++ files with the map function and
 * its header (C++), and the ERRTYPE listing of the INTYPE file.
 */
public class CPublisher extends Publisher
{
  private static String s_initfile;
  private static String s_initfunc;
  private static String s_mapfile;
  private static String s_mapfunc;
  private static String s_schema;
  private static String s_directory;
  private static String s_compCharset;
  private static int s_attrAccess;
  /**
   * The writer for each SqlType, filled by publish and read through getTypeWriter; each
   * constructor replaces it with a new table, so writers of an earlier run are not seen.
   */
  private static Hashtable s_writers = new Hashtable();

  private int m_schemaNames;
  private int m_code;
  private String m_intype;
  private String m_hfile;
  private String m_outtype;
  private String m_errtype;
  private String m_cppfile;
  private String m_cppSuffix;

  /** The type the INTYPE statement being read names, and the names it gave a C name to. */
  private SqlName m_last;
  /**
   * The SqlType of m_last, kept so that addTranslation can check that the attribute exists.
   */
  private SqlType m_lastType;
  /**
   * The SqlNames that setLangName named; publish leaves these as they are and names the rest
   * itself. This list is separate from Publisher's private list of SqlTypes.
   */
  private Vector m_named = new Vector();

  public CPublisher(boolean transitive, int kase, int mapping, int methods, int targetLanguage,
                    String outdir, int schemaNames, int code, String intype, String hfile,
                    String outtype, String errtype, String initfile, String initfunc,
                    String cppfile, String mapfile, String mapfunc, boolean unicode,
                    int attrAccess, String cppFileSuffix, String compilerCharset,
                    String encoding)
    throws SQLException, JPubException
  {
    super(transitive, kase, mapping, methods, targetLanguage, outdir, encoding);
    // Registered at once, so code that reaches the publisher through getPublisher finds this one.
    setPublisher(this);
    m_schemaNames = schemaNames;
    m_code = code;
    m_intype = intype;
    m_hfile = hfile;
    m_outtype = outtype;
    m_errtype = errtype;
    m_cppSuffix = cppFileSuffix;
    // m_cppSuffix must be set first, because withSuffix reads it.
    m_cppfile = withSuffix(cppfile);
    s_initfile = initfile;
    s_initfunc = initfunc;
    s_mapfile = mapfile;
    s_mapfunc = mapfunc;
    // The schema fixed by the base constructor, copied for static access through getSchema.
    s_schema = m_schema;
    s_directory = outdir;
    s_compCharset = compilerCharset;
    s_attrAccess = attrAccess;
    s_writers = new Hashtable();
    // Sets the C or C++ choice that CMap reads for every type written later.
    CMap.mapInit(mapping);
    FileWriter.setCode(code);
  }

  public static String getInitFile() { return s_initfile; }
  public static String getInitFunc() { return s_initfunc; }
  public static String getMapFile() { return s_mapfile; }
  public static String getMapFunc() { return s_mapfunc; }
  static String getSchema() { return s_schema; }
  static String getCompilerCharset() { return s_compCharset; }
  static int getAttrAccess() { return s_attrAccess; }

  /**
   * The writer of a type; null for a type that is not generated (a REF or a package).
   */
  public static CWriter getTypeWriter(SqlType st)
  {
    return (CWriter) s_writers.get(st);
  }

  /**
   * The file of that name in the OUTDIR directory.
   */
  static File getFile(String name)
  {
    File f = new File(name);
    // A relative name goes under OUTDIR; an absolute name, or no OUTDIR, uses the name as given,
    // so OUTDIR out and name x.h give out/x.h.
    return (s_directory == null || s_directory.length() == 0 || f.isAbsolute())
           ? f : new File(s_directory, name);
  }

  /**
   * Takes the CASE, INITFILE, INITFUNC, MAPFILE and MAPFUNC that the INTYPE file gave where
   * the command line gave none.
   */
  public void setHeaderOptions(COptions options)
  {
    // Unlike the constructor, these calls replace the static values outright, null included.
    SqlName.setCase(options.getCase());
    s_initfile = options.getInitFile();
    s_initfunc = options.getInitFunc();
    s_mapfile = options.getMapFile();
    s_mapfunc = options.getMapFunc();
  }

  public SqlName addSqlName(String schema, String name, boolean typeOnly)
    throws SQLException, JPubException
  {
    m_last = super.addSqlName(schema, name, typeOnly);
    // The type is looked up again with typeOnly true, and the result is kept for the attribute
    // check in addTranslation.
    m_lastType = SqlType.getSqlType(m_last.getSchemaName(), m_last.getName(),
                                    m_last.isSchemaExplicit(), true);
    return m_last;
  }

  /**
   * Names the type last added. Without GENERATE and AS its C name is its SQL name in the chosen
   * case; without HFILE and CPPFILE it goes to the files of the command line.
   */
  public void setLangName(String className, String useName, boolean isJava, String hfile,
                          String cppfile)
    throws JPubException
  {
    // With neither GENERATE nor AS given, the AS name becomes the SQL name in the chosen case,
    // made into a legal C identifier.
    if (className == null && useName == null)
      useName = getCName(m_last);
    // A missing HFILE or CPPFILE falls back to the command-line file; a given CPPFILE gets the C++
    // suffix when it has no extension.
    super.setLangName(className, useName, isJava, (hfile == null) ? m_hfile : hfile,
                      (cppfile == null) ? m_cppfile : withSuffix(cppfile));
    // Recorded so that publish does not overwrite these names.
    m_named.addElement(m_last);
  }

  /**
   * Reports an attribute that the type last added lacks (1105) at its place in the INTYPE file;
   * the others get their C name.
   */
  public void addTranslation(String sqlMember, String langName, int line, int col)
  {
    try
    {
      // The member must match a field name exactly, case included, before it is passed on as a
      // translation.
      Field[] f = m_lastType.getFields();
      for (int i = 0; i < f.length; i++)
        if (f[i].getName().equals(sqlMember))
        {
          super.addTranslation(sqlMember, langName);
          return;
        }
      // Reported at the given line and column of the INTYPE file, and no translation is added.
      Messages.getMessages().printError(
        ((OTTMessages) Messages.getMessages()).attribNotFound(sqlMember, m_last.toString()),
        line, col);
    }
    catch (SQLException e)
    {
      handleException(e);
    }
  }

  private static String getCName(SqlName sn)
  {
    // The SQL name in the chosen case, with illegal characters replaced and reported as for a type
    // name, not an attribute.
    return CMap.legalName(SqlName.sqlIdToJavaId(sn.getName(), true), false);
  }

  /**
   * A C++ file name without extension gets the C++ suffix (ott.cppfilsfx).
   */
  private String withSuffix(String name)
  {
    // For example, with suffix cpp, ott becomes ott.cpp, while ott.cc, a null name or an empty
    // suffix leaves the name as it is.
    return (name == null || name.indexOf('.') >= 0 || m_cppSuffix == null
            || m_cppSuffix.length() == 0) ? name : name + "." + m_cppSuffix;
  }

  public String[] publish(boolean verbose)
  {
    OTTMessages messages = (OTTMessages) Messages.getMessages();
    try
    {
      VectorIterator vt = SqlType.userTypes();
      // With nothing collected and no INTYPE file, the schema had no types; the run still goes on
      // to write what it can.
      if (!vt.hasNext() && m_intype == null)
        messages.printError(messages.noTypesInSchema());
      while (vt.hasNext())
      {
        SqlType st = (SqlType) vt.next();
        SqlName sn = st.getSqlName();
        // Types the INTYPE file did not name (those of the whole schema, or those the named
        // ones use) get the C name and the files of the command line.
        if (!m_named.contains(sn))
          sn.setLangName(null, getCName(sn), m_hfile, m_cppfile);
        // In C++ one writer class handles both objects and collections; in C the two get different
        // writers, and types that are neither get no writer.
        if (m_code == COptions.CODE_CPP && (st.isStruct() || st.isCollection()))
          s_writers.put(st, new CPPObjectWriter(st));
        else if (st.isStruct())
          s_writers.put(st, new CObjectWriter(st));
        else if (st.isCollection())
          s_writers.put(st, new CCollectionWriter(st));
      }

      // A missing OUTTYPE is reported but does not stop the H files and code files.
      if (m_outtype == null)
        messages.printError(messages.noOuttype());
      else
        write(new OuttypeFileWriter(m_outtype, getFile(m_outtype), m_schemaNames, m_encoding));

      // The H files are written after every writer exists, and removeHFiles runs once they are all
      // written.
      HFilesWriter.setVerbose(verbose);
      HFilesWriter.createFilesWriters(m_encoding);
      for (VectorIterator h = HFilesWriter.userHFiles(); h.hasNext(); )
        write((FileWriter) h.next());
      HFilesWriter.removeHFiles();

      // C++ runs write the C++ files and then the map file and its header; C runs write an init
      // file only when INITFILE was given.
      if (m_code == COptions.CODE_CPP)
      {
        CPPFilesWriter.createFilesWriters(m_encoding);
        for (VectorIterator c = CPPFilesWriter.userCPPFiles(); c.hasNext(); )
          write((FileWriter) c.next());
        CPPFilesWriter.removeCPPFiles();
        // The map file gets the C++ suffix if it has no extension, and its header name is what
        // FileWriter.removeExt returns for the given map file, plus .h.
        String mapfile = withSuffix(s_mapfile);
        String maphfile = FileWriter.removeExt(s_mapfile) + ".h";
        write(new MapFileWriter(mapfile, getFile(mapfile), m_encoding));
        write(new MapHFileWriter(maphfile, getFile(maphfile), m_encoding));
      }
      else if (s_initfile != null)
        write(new InitFileWriter(s_initfile, getFile(s_initfile), m_encoding));
    }
    catch (Exception e)
    {
      // Any failure stops the remaining files, but the ERRTYPE listing below is still attempted.
      handleException(e);
    }
    writeErrtype(m_errtype, m_intype, m_encoding);
    return finishPublishing();
  }

  private void write(FileWriter w) throws Exception
  {
    w.writeFile();
    // A file is recorded only after writeFile returns, so one that failed to write is not listed;
    // the path is the canonical one under OUTDIR.
    m_fileNameVector.addElement(getFile(w.m_filename).getCanonicalPath());
  }

  /**
   * Writes the ERRTYPE listing: the INTYPE file with the messages under the lines they concern.
   */
  public void writeErrtype(String errtype, String intype, String encoding)
  {
    // With no ERRTYPE given, no listing is written.
    if (errtype == null)
      return;
    try
    {
      write(new ErrtypeFileWriter(errtype, getFile(errtype), intype, encoding));
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }

  public void handleException(Exception e)
  {
    Messages.getMessages().handleException(e);
  }
}
