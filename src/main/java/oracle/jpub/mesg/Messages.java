/*
 * Builds numbered, localized error texts for JPub and defines how errors are reported, leaving the
 * output itself to subclasses. One instance is registered through setMessages and read back with
 * getMessages. The constructor stores an error prefix in a static field, so it applies to every
 * instance. Each message method packs its arguments into an array and hands a fixed key to the
 * private msg. That method loads the bundle on first use, formats the entry with MessageFormat and
 * prepends the prefix and key.
 */
package oracle.jpub.mesg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.jpub.c.ParseException;

public abstract class Messages {

  /**
   * Process-wide instance shared by all callers. It stays null until setMessages is called.
   */
  public static Messages m_messages = null;
  
  /**
   * Cached on first lookup and never reloaded, so every later call uses this bundle whatever name
   * it passes.
   */
  private static ResourceBundle bundle = null;
  private static final String fileName = "oracle.jpub.mesg.MessagesText";

  /**
   * Static even though an instance constructor sets it, so the most recently constructed instance
   * decides the prefix for all.
   */
  protected static String m_errorPrefix;
  
  public Messages( String ep )
  {
    m_errorPrefix = ep;
  }
  
  /**
   * Only the first call that finds the cache empty uses res. If loading fails, the cache stays
   * null, a fixed "missing" text is returned, and the next call tries again.
   */
  protected static String msg( String res, String key, Object[] args )
  {
    if ( bundle == null )
      try {
        bundle = ResourceBundle.getBundle( res );
      } catch ( Exception e ) {
        return "Error: file '" + res + "' is missing.";
      }
    return getMessage( bundle, key, args, res );
  }

  /**
   * A key absent from the bundle or a malformed pattern throws here. Either case is turned into a
   * "not found" text, so callers always get a String back.
   */
  protected static String getMessage( ResourceBundle bundle, 
                                      String key, 
                                      Object[] args, 
                                      String fileName)
  {
    try {
      return MessageFormat.format( bundle.getString( key ), args );
    } catch ( Exception e ) {
      return "Message [" + key + "] not found in file '" + fileName + "'.";
    }
  }

  /**
   * Yields prefix + key + ", " + text. For example, prefix "JPub-" with key "102" and args
   * {"scott"} gives "JPub-102, " followed by entry 102 with {0} replaced by scott.
   */
  private static String msg( String key, Object[] args )
  {
    return m_errorPrefix + key + ", " +
           msg( Messages.fileName, key, args );
  }
  
  public static void setMessages( Messages mess )
  {
    m_messages = mess;
  }

  public static Messages getMessages()
  {
    return m_messages;
  }
  
  // routine specific to the implementation
  public abstract void printError(String err, int ln, int col);
  public abstract void handleException(Exception e, int ln, int col);
  
  // generalized implementation, using routines specific to implementation
  public void printError(String err)
  {
    printError(err, 0, 0);
  }

  /**
   * A ParseException is routed to printLocError so the position inside its message is reported.
   * Any other exception goes to the subclass with position 0, 0.
   */
  public void handleException(Exception e)
  {
    if (e instanceof ParseException) printLocError(e.getMessage());
    else handleException(e, 0, 0);
  }

  public void printLocError(String mess) {

      String line, col;
      int lineind = mess.indexOf("at line ") + 8;
      int colind = mess.indexOf(", column ") + 9;
      int dotind = mess.indexOf(".", colind);
      line = mess.substring(lineind, mess.indexOf(", column "));
      col = mess.substring(colind, dotind);
      Integer linenum = Integer.valueOf(line);
      Integer colnum = Integer.valueOf(col);
      printError(mess, linenum.intValue(), colnum.intValue());
  }

  public abstract String regErr( String typeName, String reason );
  
  public abstract String cannotReg( String typeName );

  /**
   * The trailing number is the bundle key this method passes to msg.
   */
  public String noUser()                 // 101
  {
    Object[] args = { };
    String s = msg("101",args);
    return s;
  }

  public String cantConnect( String user )
  {
    Object[] args = { user };
    String s = msg("102",args);
    return s;
  }

  public String unsupportedType( String type )
  {
    Object[] args = { type };
    String s = msg("103",args);
    return s;
  }

  public String duplicateType( String type )
  {
    Object[] args = { type };
    String s = msg("104",args);
    return s;
  }

  /**
   * Prints the stack trace to standard error as a side effect before building the text, so each
   * call also dumps the trace.
   */
  public String internalError( Exception e )
  {
      e.printStackTrace();
    Object[] args = { e.toString() };
    String s = msg("106",args);
    return s;
  }

  public String cantGetSchemaName()
  {
    Object[] args = { };
    String s = msg("111", args);
    return s;
  }

  public String cantOpenForOutput( String pathname )
  {
    Object[] args = { pathname };
    String s = msg("115", args);
    return s;
  }

  public String tpNotFound( String tp )
  {
    Object[] args = { tp };
    String s = msg("116", args);
    return s;
  }
  
  public String typeNotFound( String type )
  {
    Object[] args = { type };
    String s = msg("118", args);
    return s;
  }

  public String badOption(String o)
  {
    Object[] args = { o };
    String s = msg("120", args);
    return s;
  }

  public String inputfileNotFound( String inputfile )
  {
    Object[] args = { inputfile };
    String s = msg("123", args);
    return s;
  }

   public String noSQLData()
  {
    Object[] args = { };
    String s = msg("124", args);
    return s;
  }

   public String noLobTypes()
  {
    Object[] args = { };
    String s = msg("125", args);
    return s;
  }

   public String fieldIndexMismatch( String typename, int actual, int found )
  {
    // The ints are boxed so MessageFormat can format them as numbers for placeholders {1} and {2}.
    Object[] args = { typename, new Integer(actual), new Integer(found) };
    String s = msg("127", args);
    return s;
  }

    public String badArgument( int argNumber )
    {
      Object[] args = { new Integer(argNumber) };
      String s = msg("128", args);
      return s;
    }

    public String memberWOType( String memberName )
    {
      Object[] args = { memberName };
      String s = msg("129", args);
      return s;
    }

    public String collectionFound( String collectionType )
    {
      Object[] args = { collectionType };
      String s = msg("131", args);
      return s;
    }

     public String packNotFound( String packageType )
    {
      Object[] args = { packageType };
      String s = msg("132", args);
      return s;
    }
     /**
      * Like the other message methods, it only builds and returns the text. Reporting it is up to
      * the caller.
      */
     public String IncompleteType( String typeName )
    {
      Object[] args = { typeName };
      String s = msg("133", args);
      return s;
    }

    }
