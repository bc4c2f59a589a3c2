package oracle.jpub.c;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.jpub.mesg.Messages;
import oracle.sql.CharacterSet;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.JdbcRTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 The OttCharacterSet class gives the database character set
to the program.
Provides methods for converting strings between Java and database character sets.
 */
public class OttCharacterSet {

   /**
  * The one occurrence of the OttCharacterSet - NB assumes only one occurrence.
  */
  public static OttCharacterSet m_ottcharset = null;

  private CharacterSet m_dbCs;

  /**
    * Creates an Oracle character set by looking up the id of the named character set.
	* @param String csname - the name of the character set, or null for the default.
    */
  public OttCharacterSet (String csname) throws SQLException {
    // With a null name, the id keeps its initial value 1; field initializers run before this body.
    if (csname != null)
    {
      PreparedStatement __sJT_st = null;
      Connection __sJT_conn = ((ConnectionContextImpl) DefaultContext.getDefaultContext()).getConnection();
      ExecutionContext __sJT_ec = ((ConnectionContextImpl) DefaultContext.getDefaultContext())
              .getExecutionContext();
      __sJT_st = __sJT_conn.prepareStatement("SELECT NLS_CHARSET_ID( :1 ) AS NLS_CSID\n                      FROM DUAL");
      // The default context's row, field size and timeout limits are copied only when they are
      // non-zero.
      if (__sJT_ec.getMaxRows() != 0) __sJT_st.setMaxRows(__sJT_ec.getMaxRows());
      if (__sJT_ec.getMaxFieldSize() != 0) __sJT_st.setMaxFieldSize(__sJT_ec.getMaxFieldSize());
      if (__sJT_ec.getQueryTimeout() != 0) __sJT_st.setQueryTimeout(__sJT_ec.getQueryTimeout());
      __sJT_st.setString(1, csname);
      CharsetId csIter = new CharsetId(new JdbcRTResultSet(__sJT_st.executeQuery(), __sJT_st, null));
      // If the query returns no row, the id keeps its initial value.
      if (((ResultSetIterImpl) csIter).next())
      {
        m_csId = Integer.parseInt(csIter.NLS_CSID());
      }
      ((ResultSetIterImpl) csIter).close();
    }
    // The character set is built from the id in either case.
    m_dbCs = CharacterSet.make(m_csId);
  }

  /** Sets a character set - NB assumes only one occurrence.
	 @param OttCharacterSet ocs - the character set to be set.
    */
  public static void setOttCharSet (OttCharacterSet ocs) {
    // A single static instance; a later call replaces the earlier one.
    m_ottcharset = ocs;
  }

  /** Returns the Ott character set - NB assumes only one occurrence.
   */
  public static OttCharacterSet getOttCharSet () {
    return m_ottcharset;
  }

  private int m_csId=1;
  /** Returns the character set id
  */
  public int getCharSetId ()
  {
    return m_csId;
  }

  /** Reads the file and returns the contents as a string in the database character set
      with a newline at the end.
	* @param String inputFile - the name of the file to be read.
	* @return String - the contents of the file.
  */
  public String getInputStr (String inputFile)
      throws SQLException, FileNotFoundException, IOException
  {
    FileInputStream fis = new FileInputStream (inputFile);
    // The buffer is sized by available() and filled by one read. Only the numbytes actually read
    // are decoded.
    byte [] bytearr = new byte [fis.available ()];
    int numbytes = fis.read (bytearr);
    String inputstr = m_dbCs.toString (bytearr, 0, numbytes);
    // A newline is added when missing, so the last line is always terminated.
    if (!inputstr.endsWith ("\n"))
      inputstr += "\n"; 
    return inputstr;
  }

  /** Converts the input string from Java to the database character set
      @param string str - an input string in Java
  */
  public String convert(String str) {
      byte[] bytes = new byte[str.length()];
      String newstr = "";
      try {
          bytes = m_dbCs.convert(str);
          // ISO8859_1 maps each byte to one char from 0 to 255, so an ISO8859_1 writer writes back
          // exactly these database bytes.
          newstr = new String(bytes, "ISO8859_1");
      } catch (Exception ex) {
          // On failure the error is reported and an empty string is returned.
          Messages.getMessages().handleException(ex);
      }
      return newstr;
  }

}
