/*
 * Shared option holder for the Java and C/C++ generators. Subclasses do the parsing through
 * printHeading and processOptions, and Doit reads the results through the getters. The constructor
 * sets the case and mapping defaults before parsing, so parsed values override them.
 * getCompatibility resolves the compatibility setting once by probing for runtime classes, and
 * is8iCompatible depends on that step. processUser splits a user/password@database string into
 * three fields.
 */
package oracle.jpub;

import java.io.File;

import oracle.jpub.mesg.JPubMessages;

public abstract class Options
{
  // Constants
  
  public final static int CASE_SAME      = 1;
  public final static int CASE_UPPER     = 2;
  public final static int CASE_LOWER     = 3;
  public final static int CASE_MIXED     = 4;
  public final static int CASE_OPPOSITE  = 5;
  
  public final static int SCHEMA_ALWAYS      = 1;
  public final static int SCHEMA_IF_NEEDED   = 2;
  public final static int SCHEMA_FROM_INTYPE = 3;
  
  public final static int ACCESS_PRIVATE     = 1;
  public final static int ACCESS_PROTECTED   = 2;
  
  public final static String JAVA_ACCESS_PUBLIC = "public ";
  public final static String JAVA_ACCESS_PROTECTED = "protected ";
  public final static  String JAVA_ACCESS_PACKAGE = "";
  
  public final static int OTT_ENVVARSNUM = 2;
  
  protected int m_case;
  
  protected String directory = "";
  protected String driver = "oracle.jdbc.driver.OracleDriver";
  protected String errfname;
  protected int m_methods = 2;
  protected int m_mapping;
  protected boolean omitSchemaNames = false;
  protected String outfname;
  protected File outtypes; // output file with type declarations
  protected String pakkage = "";
  protected String password = "";
  protected String database = "";
  protected String m_inputfile;
  protected String m_compatibility = "ORAData";
  protected boolean m_is8icompatible = false;
  protected String m_access = JAVA_ACCESS_PUBLIC;
  protected boolean m_context = false;
  protected String m_context_class = "DefaultContext";
  
  protected boolean m_forceSqljExtensionForTesting = false;
  protected String m_sql;
  protected String m_types;
  /**
   * The default URL ends in "@" so Doit can append the database name directly.
   */
  protected String url = "jdbc:oracle:oci8:@";
  protected boolean m_badOption = false;
  /**
   * Falls back to "8859_1" when the file.encoding property is unset.
   */
  protected String m_encoding = System.getProperty("file.encoding", "8859_1");
  protected String user = "";
  protected boolean m_transitive = true; // default is to be transitive
  
  ///////////////////////////////////////////////////////
  // New options for OTT
  ///////////////////////////////////////////////////////
  // OTT code:
  protected int m_code; 
  // JPub value for sql_names. Default is SCHEMA_ALWAYS.
  
  protected int m_schemaNames = SCHEMA_ALWAYS;
  protected String m_hfile; // header file name
  
  protected String m_initfile;
  protected String m_initfunc;
  protected boolean caseIsDefault = true;
  protected boolean initfileIsDefault = true; 
  protected boolean initfuncIsDefault = true;
  protected boolean m_badOptionValue = false;

  protected boolean codeIsDefault = true;
  protected boolean outtypeIsDefault = true; 

  protected String m_charset; // alternative character set
 

  ///////////////////////////////////////////////////////
  protected String m_orahome;
  protected boolean orahomeIsDefault = true;
 
  protected String m_sysconfloc; 
 
  protected String m_cppfilsfx;

  protected String m_compcharset; 

  
  /** 
   * attribute access: private or protected 
   */
  protected int m_attrAccess = Options.ACCESS_PROTECTED;
  protected boolean attrAccessIsDefault = true;
  
  /**
   * Output C++ header file name
   */ 
  protected String m_cppfile;
  protected boolean cppfileIsDefault = true;
  
  /** 
   * Output C++ map file name
   */
  protected String m_mapfile;
  protected boolean mapfileIsDefault = true;
  
  /**
   * function name for the initial mapping entry in the map file
   */
  protected String m_mapfunc;
  protected boolean mapfuncIsDefault = true;

  /** 
   * Whether Unicode (wide string) mode is used. 
   */
  protected boolean m_unicode = false; 
  protected boolean unicodeIsDefault = true;
  
  ///////////////////////////////////////////////////////

  public Options(String[] args, int def_case, int def_map) throws JPubException
  {
    // Set defaults according to which Publisher is in use, before printHeading reads any
    // configuration file, so that its options apply over them as the command line's do.
    m_case = def_case;
    m_mapping = def_map;

    // With no arguments the usage text is shown and the options are marked bad.
    String[] newargs = printHeading(args);
    if ((newargs == null) || (newargs.length == 0))
    {
       explain();
       m_badOption = true;
       return;
    }
  
    processOptions(newargs);    
  }
  
  // Interface methods to the publisher
  
   public int getCase()
   {
     return m_case;
   }
  
   public String getDir()
   {
     return directory;
   }
   
   public int getMethods()
   {
     return m_methods;
   }
  
   public String getDriver()
   {
     return driver;
   }
   
   public String getErrFname()
   {
    return errfname;
   }

   public int getMapping()
   {
     return m_mapping;
   }
   
   public boolean getOmitSchemaNames() 
   {
     return omitSchemaNames;
   }
   
   public int getSchemaNames()
   {
     return m_schemaNames;
   }
  
   public String getPackage()
   {
     return pakkage;
   }

   public String getPassword()
   {
     return password;
   }

   public String getDatabase()
   {
     return database;
   }

   public String getInputfile()
   {
     return m_inputfile;
   }

   public String getTypes()
   {
     // A null types or sql value becomes "", so Doit can join them safely; with both empty its
     // joined string is just two spaces.
     return ((m_types == null) ? "" : m_types);
   }

   public String getSql()
   {
     return ((m_sql == null) ? "" : m_sql);
     
   }
   
   public String getUrl()
   {
      return url;
   }

   public String getUser()
   {
      return user;
   }
  
   public String getEncoding()
   {
     return m_encoding;
   }

   public String getOuttypeName()
   {
     return outfname;
   }

   public boolean getTransitive()
   {
     return m_transitive;
   }

   public String getJavaAccess()
   {
    return m_access;
   }

   public boolean getContext()
   {
    return m_context;
   }

   public String getContextClass()
   {
    return m_context_class;
   }
   
   /**
    *  whether the SQLJ extensions mode is forced, for testing
    */
    public boolean fSEFT()
    {
        return m_forceSqljExtensionForTesting;
    }

   /**
    * getCompatibility must run first, because only its "8i" branch sets m_is8icompatible.
    */
   public boolean is8iCompatible()
   {
    getCompatibility();
    return m_is8icompatible;
   }

   // Lazily loaded class objects
   static Class structClass;
   static Class intArrayClass;
   static Class oraDataFactoryArrayClass;

   private boolean m_compatChecked = false;
   public String getCompatibility()
   {
     // Only the first call resolves the setting; later calls return the stored result unchanged.
     if (!m_compatChecked)
     {
       // ORAData is kept only when ORADataFactory and MutableStruct load and MutableStruct has a
       // constructor taking STRUCT, int[] and ORADataFactory[]. Any exception prints a notice and
       // falls back to CustomDatum.
       if (m_compatibility.equalsIgnoreCase("ORAData"))
       { 
         try
         {
           Class.forName("oracle.sql.ORADataFactory");

           Class cMutableStruct =
             Class.forName("oracle.jpub.runtime.MutableStruct");

           cMutableStruct.getConstructor(new Class[]{structClass != null ? structClass : (structClass = classForName("oracle.sql.STRUCT")),
                                                     intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I")),
                                                     oraDataFactoryArrayClass != null ? oraDataFactoryArrayClass : (oraDataFactoryArrayClass = classForName("[Loracle.sql.ORADataFactory;"))});
                                      
           m_compatibility = "ORAData"; 
         }
         catch (Exception e)
         {
           System.out.println(JPubMessages.notORADataCompatible());
           m_compatibility = "CustomDatum"; 
         }
       }
       else if (m_compatibility.equalsIgnoreCase("8i"))
       {  
         m_compatibility = "CustomDatum"; 
         m_context = true;
         m_context_class = "_Ctx";
         m_is8icompatible = true;
       }
       m_compatChecked = true;
     }
     return m_compatibility;
   }

   public File getOuttype()
   {
   	  // Built once from directory and outfname, or from outfname alone when no directory is set;
   	  // later changes to either field are not picked up.
   	  if (outtypes == null)
   	  {
    	if (directory != null && directory.length() != 0)
    		outtypes = new File(directory, outfname);
    	else
    		outtypes = new File(outfname);
      }      
      return outtypes;  
   }
   
  // "protected" functions and utilities
   
   protected boolean setTransitive(String transString)
   {
     // Only the exact lowercase strings "true" and "false" are accepted; anything else leaves
     // m_transitive as it was and returns false.
     if (transString.equals("true"))
       m_transitive = true;
     else if (transString.equals("false"))
       m_transitive = false;
     else
     {
       return false;
     }
     return true;
   }
   
  // Process the string representing username/password/database
  
   protected void processUser(String id_pass)
   {
     // Trace: "u/p@db" gives user "u", password "p" and database "db". "u" alone sets only the
     // user. "u/" leaves password and database unchanged. "u/p@" sets the password but not the
     // database.
     int idx  = id_pass.indexOf("/");
     int dbidx = id_pass.indexOf("@");

     if (idx < 0)
       user = id_pass;
     else
     {
       user = id_pass.substring(0,idx);
       if (idx+1 < id_pass.length())
       {
         if (dbidx<0)
           password = id_pass.substring(idx+1);
         else
         {
           password = id_pass.substring(idx+1,dbidx);
           if (dbidx+1 < id_pass.length())
             database = id_pass.substring(dbidx+1);
         }
       }
     }
   }
   
   /**
    * Doit checks isFatal before connecting and isIntypeFatal after reading the input types.
    */
   public abstract boolean isFatal();
   public abstract boolean isIntypeFatal();  
   public abstract void explain();
   public abstract void processOptions(String[] args) throws JPubException;
   public abstract String[] printHeading(String[] args)throws JPubException;
   
   // Loads a class, reporting a missing class as NoClassDefFoundError
   
   static Class classForName(String className)
   {
     try
     {
       return Class.forName(className);
     }
     catch (ClassNotFoundException forName)
     {
       throw new NoClassDefFoundError(forName.getMessage());
     }
   }
  
}
