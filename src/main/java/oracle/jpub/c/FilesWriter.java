package oracle.jpub.c;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.VectorIterator;
import oracle.jpub.mesg.Messages;
import oracle.jpub.mesg.OTTMessages;
import oracle.jpub.reflect.SqlType;

/**
 *  Creates a FilesWriter object for every file we need to write to,
 *  as given by the &lt;uhfile&gt; or &lt;ucppfile&gt; value of each type.
 *  FilesWriter is an abstract class - it is never instantiated.
 *  The subclasses are HFilesWriter and CPPFilesWriter.
 */
public abstract class FilesWriter extends FileWriter {

    /**
     * The gencode values that choose between H files and C++ files.
     */
    public static final int GEN_H = 1;
    public static final int GEN_CPP = 2;

    /** A Vector of SqlType objects containing all the types to be written to this file.
    */
    private Vector m_userTypesInFile = new Vector();

    public FilesWriter(String filename, File path, String encoding) throws UnsupportedEncodingException, JPubException {
        super (filename, path, encoding);
    }

    /** Populates the H or C++ user-file Hashtable with a FilesWriter for each
     * unique file that we write to.
     * @param encoding The name of the encoding being used.
     * @param gencode The language to be written - C or C++.
     * @throws IOException
     * @throws JPubException
    */
    public static void createFilesWriters (String encoding, final int gencode)
         throws IOException, JPubException {
        // H files take types from concatUserTypes, C++ files from userOrderedTypes. Each file
        // lists its types in this iteration order.
        VectorIterator v2 = (gencode == GEN_H)? SqlType.concatUserTypes()
                                                 : SqlType.userOrderedTypes();
        boolean noError = true;
        while (v2.hasNext() && noError)
        {
            SqlType st = (SqlType)v2.next();
            // Types without a type writer are not generated and get no file.
            if (CPublisher.getTypeWriter (st) != null)
            {
                // only generate code for selected types
                String uhf = (gencode == GEN_H)? st.getSqlName().getUseHfile ()
                                                   : st.getSqlName().getUseCPPfile();
                addFilesWriter (uhf, encoding, st, gencode);
            }
        }
    }

    /** Adds a file to the H or C++ user-file Hashtable
     @param filename The File to write to.
     @param encoding The name of the encoding being used.
     @param st - SqlType - The type.
     @param gencode The language to be written - H or C++.
    */
    private static void addFilesWriter (String filename, String encoding, 
            SqlType st, final int gencode)
         throws IOException, JPubException
    {
        // A generated type with no file name stops the whole run.
        if (filename == null)
        {
            OTTMessages emessages = (OTTMessages)Messages.getMessages();
            throw new JPubException ((gencode == GEN_H)?
                emessages.noHfile () : emessages.noCPPfile());
        }

        File path = CPublisher.getFile (filename);
        // Writers are keyed on the canonical path, so different spellings of one file share a
        // writer. getCanonicalPath may throw IOException.
        String canonicalPath = path.getCanonicalPath();
        // check if the specified file already has a FilesWriter created for it
        FilesWriter hf = (gencode == GEN_H)? HFilesWriter.getUserFile (canonicalPath)
                                                 :  CPPFilesWriter.getUserFile (canonicalPath);
        if (hf == null)
        {
            // The constructors register the new writer in their class's table, so a later type
            // naming the same file finds it.
            FilesWriter nhf = (gencode == GEN_H)?
                new HFilesWriter (filename, path, canonicalPath, encoding) :
                new CPPFilesWriter (filename, path, canonicalPath, encoding);
            nhf.m_userTypesInFile.addElement (st);
        }
        else
            hf.m_userTypesInFile.addElement (st);
   }

    /** Returns a VectorIterator of all the types to be generated into this file (not in any
     ** predefined order
    */
    public VectorIterator getTypesInFile ()
    {
        return new VectorIterator (m_userTypesInFile);
    }

    /** Removes all types from the types-in-file vector.
    */
    public void removeTypesInFile ()
    {
        // Leaves the writer with an empty type list; the writer itself stays registered.
        m_userTypesInFile.removeAllElements();
    }
}
