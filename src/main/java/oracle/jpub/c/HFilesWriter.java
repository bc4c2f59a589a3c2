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
import oracle.jpub.reflect.SqlTypeWithMethods;

/**
 *  HFilesWriter is a FilesWriter for H files.
 */
public class HFilesWriter extends FilesWriter {

    /** If true, messages should be printed to the output.
    */
    private static boolean m_verbose;

    /** A Hashtable with one FileWriter for every file to be written to.
    */
    private static Hashtable m_userHFilesHT = new Hashtable();
    /** A vector of the FileWriter objects in the same order as they were put in
    the Hashtable. */
    private static Vector m_userHFiles = new Vector();

    /** HFilesWriter constructor - creates a HFilesWriter with the given filename.
    */
    public HFilesWriter (String filename, File path, String canPath, String encoding)
         throws UnsupportedEncodingException, JPubException {
        // super creates the output file before registration; if it throws, nothing is registered.
        super (filename, path, encoding);
        // The Hashtable serves lookups by canonical path. The Vector keeps creation order, which
        // the Hashtable does not.
        m_userHFilesHT.put (canPath, this);
        m_userHFiles.addElement (this);
    }

    /** Sets the verbose character of the program.
    */
    public static void setVerbose (boolean verbose)
    {
        m_verbose = verbose;
    }


    /** Populates the H-file Hashtable with HFilesWriters
    */
    public static void createFilesWriters (String encoding)
         throws IOException, JPubException
    {
        FilesWriter.createFilesWriters (encoding, FilesWriter.GEN_H);
    }

    /** Returns the HFilesWriter object with filename (on canonical form).
    */
    public static FilesWriter getUserFile (String cpath)
    {
        // cpath must be canonical. Returns null when no writer exists for that file.
        return (FilesWriter) m_userHFilesHT.get (cpath);
    }

    /** Returns a VectorIterator of all the H files to be written
     * in the same order as they were entered in the Hashtable.
    */
    public static VectorIterator userHFiles ()
    {
        return new VectorIterator (m_userHFiles);
    }

    /** Removes all the HFilesWriters in the H-file Vector and Hashtable.
    */
    public static void removeHFiles ()
    {
        // Only empties the registry; the writers' streams are not closed here.
        m_userHFiles.removeAllElements();
        m_userHFilesHT.clear();
    }

    /** Returns all the statements, such as Ifndef-defines and includes
     ** that must be at the start of the H-file.
    */
    public String getPreStatements ()
    {
        // Order: include guard, OCI include, then headers named by types with methods. finishFile
        // writes the closing #endif.
        return getFileDefine() + getOCIInclude() + getIncludeFiles();
    }

    /** Writes the type declaration of all the types mapped to this file to its stream.
    */
    public void writeTypeStatements ()
         throws IOException, JPubException, SQLException
    {
        VectorIterator vtypes = getTypesInFile();
        while (vtypes.hasNext())
        {
            SqlType st = (SqlType)vtypes.next();
            // Every listed type has a writer, because createFilesWriters only adds types for which
            // getTypeWriter is not null.
            CWriter w = CPublisher.getTypeWriter (st);
            if (m_verbose)
                System.out.println (st.getSqlName());
            m_ow.write (w.writeDeclaration());
        }
    }

    /** Prints the final #endif statement.
     ** Closes the stream and removes all type information from the types-in-file vector.
    */
    public void finishFile ()
         throws IOException
    {
        m_ow.write("\n#endif\n");
        closeFile();
        // The types are removed after the file is closed, so the writer keeps no types.
        removeTypesInFile();
    }

    /** Returns the include-statements for the types in this H file
     * by collecting the include files of each object type.
    */
    private String getIncludeFiles ()
    {
        String temp = "";
        VectorIterator vtypes = getTypesInFile();
        while (vtypes.hasNext())
        {
             SqlType st = (SqlType)vtypes.next();
             // 2002 is java.sql.Types.STRUCT. Only such types are cast to SqlTypeWithMethods;
             // other types add no includes.
             if (st.getTypecode() == 2002)
             {
                 SqlTypeWithMethods st2 = (SqlTypeWithMethods) st;
                 VectorIterator inclfiles = st2.getIncludeFiles ();
                 while (inclfiles.hasNext ())
                 {
                     String ifile = (String)inclfiles.next();
                     // Unlike getIncludeFiles(VectorIterator), duplicates are not filtered. The
                     // ifndef guard makes a repeated include harmless.
                     temp += getInclude(ifile);
                 }
             }
             // else an ordinary type
        }
        return temp;
    }
}
