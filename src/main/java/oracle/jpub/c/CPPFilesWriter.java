package oracle.jpub.c;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.VectorIterator;
import oracle.jpub.reflect.SqlType;

/*
 * A C++ specialization of FilesWriter.
 */
public class CPPFilesWriter extends FilesWriter
{
  // The File Writer instances
  private static Hashtable m_userCPPFilesHT = new Hashtable();

  /**
   * Kept alongside m_userCPPFilesHT. A reused canonical path replaces the table entry, but both
   * writers stay in this list.
   */
  private static Vector m_userCPPFiles = new Vector();  // Vector<FilesWriter>

  /**
   * Constructs a <code>FilesWriter</code> instance.
   *
   * @param filename
   *  The zero-extension filename portion of the user file.
   * @param path
   *  The destination directory for the newly generated file(s).
   * @param canPath
   *  A canonical name for this filespec used for Hashtable insertion.
   * @param encoding
   *  Java encoding scheme for the output files.
   */
  public CPPFilesWriter(String filename, File path, String canPath, String encoding)
    throws UnsupportedEncodingException, JPubException
  {
    super(filename, path, encoding);

    // Registration happens only after the base constructor succeeds, so a writer that fails to
    // open is never listed.
    m_userCPPFilesHT.put(canPath, this);
    m_userCPPFiles.addElement(this);
  }

  /**
   * Instantiates writers for files associated with the specified
   * output scheme.
   *
   * @param encoding
   *   Java encoding scheme for the output files.
   */
  public static void createFilesWriters(String encoding) throws IOException, JPubException
  {
    FilesWriter.createFilesWriters(encoding, 2);
  }

  /**
   * Returns the cpp file associated with the given canonical path.
   *
   * @param cpath
   *  The canonical path.
   *
   * @return
   *   The cpp file associated with the given canonical path,
   *   null if one does not exist.
   */
  public static FilesWriter getUserFile(String cpath)
  { return (FilesWriter)m_userCPPFilesHT.get(cpath); }

  /**
   * Returns an iterator over the files currently generated for CPP.
   */
  public static VectorIterator userCPPFiles()
  { return new VectorIterator(m_userCPPFiles); }

  /**
   * Only forgets the writers; it doesn't close their files.
   */
  public static void removeCPPFiles()
  {
    m_userCPPFiles.removeAllElements();
    m_userCPPFilesHT.clear();
  }

  // Returns the include statements that start the user type file
  public String getPreStatements()
  {
    // Make sure that the include statements cover all the types in the
    // file.
    return getIncludeFiles(getTypesInFile());
  }

  /**
   * Writes the methods of all the types in the associated file.
   */
  public void writeTypeStatements()
    throws IOException, JPubException, SQLException
  {
    // Every type in the file must have a CPPObjectWriter, or the cast throws ClassCastException.
    VectorIterator vtypes = getTypesInFile();

    while (vtypes.hasNext())
    {
      SqlType st = (SqlType)vtypes.next();
      CPPObjectWriter w = (CPPObjectWriter)CPublisher.getTypeWriter(st);

      m_ow.write(w.writeMethods());
    }
  }

  /**
   * Ends a <code>FilesWriter</code>.
   *
   * @throws IOException
   */
  public void finishFile() throws IOException
  {
    // The file is closed before its type list is cleared.
    closeFile();

   // Clear the list of types defined.
    removeTypesInFile();
  }
}
