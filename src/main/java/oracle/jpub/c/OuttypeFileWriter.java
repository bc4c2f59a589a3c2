package oracle.jpub.c;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.Publisher;
import oracle.jpub.VectorIterator;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

/**
 * Oversees the writing of a single OUTTYPE file. It receives its contents
 * from the writers of TYPE statements that it calls directly and from the
 * {@link CPublisher}, which holds global information such as the case of
 * identifiers and the initialization and mapping files, if any were
 * specified.
 */
public class OuttypeFileWriter extends FileWriter
{
  /**
   * 1 for fully-qualified names in OUTTYPES, 2 for not qualified
   */
  int m_schemaNames;

  /**
   * Sets up for writing an OUTTYPE file.
   * @param filename     name of OUTTYPE file to be written
   * @param path         directory to hold the OUTTYPE file
   * @param schemaNames
   *                     1 for OUTTYPES with fully-qualified names, 2
   *                     for not
   * @param encoding     Java name for file encoding
   *
   * @exception UnsupportedEncodingException if encoding was specified but not
   *                                         recognized by the JRE
   */
  public OuttypeFileWriter(String filename, File path, int schemaNames, String encoding)
    throws UnsupportedEncodingException, JPubException
  {
    super(filename, path, encoding);
    m_schemaNames = schemaNames;
  }

  /**
   * Returns the clauses that precede the TYPE statements: the CASE clause
   * followed by either the MAPFILE or the INITFILE clauses.
   */
  public String getPreStatements()
  {
    // The CASE clause has no trailing newline. Each clause string that follows starts with "\n",
    // which ends the CASE line. When FileWriter.m_code is CODE_CPP the MAPFILE clauses are used;
    // otherwise the INITFILE clauses are.
    return (getCaseClause() + ((FileWriter.m_code == COptions.CODE_CPP) ? getMapClauses() : getInitClauses()));
  }

  /**
   * Writes a TYPE statement to the file for each user type that is not a REF
   * (by forwarding to the individual type writers). This is the body of
   * the OUTTYPES file.
   * @see CPublisher#getTypeWriter
   */
  public void writeTypeStatements() throws IOException, JPubException, SQLException
  {
    Publisher p = Publisher.getPublisher();
    VectorIterator vt = SqlType.userTypes();
    while (vt.hasNext())
    {
      // Each type is handled in its own try, and any exception goes to the publisher's
      // handleException. One failing type is therefore reported there instead of leaving this loop
      // directly.
      try
      {
        SqlType st = (SqlType) vt.next();
        // REF types get no TYPE statement.
        if (!(st.isRef()))
        {
          CWriter w = CPublisher.getTypeWriter(st);
          // Types for which no writer is registered are skipped silently.
          if (w != null)
            m_ow.write(w.writeOuttypeStmt(m_schemaNames));
        }
      }
      catch (Exception ex)
      {
        p.handleException(ex);
      }
    }
  }

  /**
   * Closes the file.
   */
  public void finishFile() throws IOException
  {
    closeFile();
  }

  /**
   * Translates the identifier case setting into a CASE clause
   */
  private String getCaseClause()
  {
    String temp = new String();
    int stcase = SqlName.getCase();
    // Only case codes 1, 2, 3 and 5 have a name here. Any other code produces the clause "CASE = "
    // with no value after it.
    if (stcase == 1) temp = "SAME";
    else if (stcase == 2) temp = "UPPER";
    else if (stcase == 3) temp = "LOWER";
    else if (stcase == 5) temp = "OPPOSITE";
    return "CASE = " + temp;
  }

  /**
   * Translates value of <code>-initfile</code> option
   */
  private String getInitClauses()
  {
    String initfile = CPublisher.getInitFile();
    // Without an init file only "\n" is returned, so the CASE line is still terminated.
    return ((initfile != null) ? "\nINITFILE = " + initfile + "\nINITFUNC = " + getInitFuncName() + "\n" : "\n");
  }

  /**
   * Translates value of <code>-mapfile</code> option
   */
  private String getMapClauses()
  {
    String mapfile = CPublisher.getMapFile();
    return ((mapfile != null) ? "\nMAPFILE = " + mapfile + "\nMAPFUNC = " + getMapFuncName() + "\n" : "\n");
  }
}
