package oracle.jpub.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.VectorIterator;
import oracle.jpub.mesg.Messages;
import oracle.jpub.mesg.OTTMessages;
import oracle.jpub.reflect.SqlType;

/**
 * writeFile drives every subclass: pre-statements, then type statements, then finishFile, which
 * must close the streams.
 */
public abstract class FileWriter {
    
    /** The absolute path of the file we are printing the types to. */
    protected String m_filename;

    /** The output stream to use in the file writer. */
    protected FileOutputStream m_fos;

    /** The stream writer to use in the file writer. */
    protected OutputStreamWriter m_ow;

    /** An integer giving the language number of the language we're writing into all
     ** the files.
     */
    public static int m_code;

    /** Constructor for FileWriter.
     @param filename The name of the file to write to.
     @param path The file path.
     */
    public FileWriter(String filename, File path, String encoding) throws UnsupportedEncodingException, JPubException {
        m_filename = filename;
        m_fos = createFileOutputStream(filename, path);
        // ISO8859_1 turns each char below 256 into the same single byte, so strings from
        // OttCharacterSet.convert are written out as the database bytes they carry.
        m_ow = new OutputStreamWriter(m_fos, "ISO8859_1");
    }

    /** Sets the language in which to generate the file.
	@param kode The language in which to generate the file.
    */
    public static void setCode(int kode)
    {
        // Static, so one language applies to every writer. 4 selects occi includes and 3 selects
        // the old-style init header.
        m_code = kode;
    }

    /** Creates a FileOutputStream.
     @param filename The name of the file to write type to.
     @return The new FileOutputStream object.
     */
    public FileOutputStream createFileOutputStream(String filename, File path) throws JPubException {
        try {
            // Missing parent directories are created first. The result of mkdirs is not checked,
            // so a failure shows up when the stream is opened.
            String parentname = path.getParent();
            if (parentname!=null) {
                File parent = new File(parentname);
                parent.mkdirs();
            }
            FileOutputStream fos =
                       new FileOutputStream(path);
            return fos;
        } catch (Exception e) {
            throw new JPubException
                ((((OTTMessages)Messages.getMessages()).cantOpenForOutput(filename)));
        }
    }

    /** Returns the statements to write at the start of the file.
     */
    public abstract String getPreStatements ();

    /** Perform any Type specific processing and writes all the statements in the file.
     */
    public abstract void writeTypeStatements () throws IOException, JPubException, SQLException; 

    /** Write any statements that are necessary at the end of the file.
	Also close all the streams to the file.
     */
    public abstract void finishFile () throws IOException;

    /** Write the statements for all types in a file.
    */
    public void writeFile () throws IOException, JPubException, SQLException
    {
        // The order is fixed: header text, then type statements, then the closing text written by
        // finishFile.
        String temp = getPreStatements();
        m_ow.write(temp);
        writeTypeStatements();
        finishFile();
    }

    /** Return the hfname up to the first ".", if any.
    */
    public static String removeExt (String hfname)
    {
        // Cuts at the first dot, not the last: "a.b.h" gives "a". A name without a dot is returned
        // unchanged.
        int idx = hfname.indexOf(".");
        if (idx >= 0) hfname = hfname.substring(0, idx);
        return hfname;
    }

    /** Returns the name of the init-function given in the config-file.
    */
    public String getInitFuncName ()
    {
        String funcname = CPublisher.getInitFunc();
        String initfile = CPublisher.getInitFile();
        // Without a configured function name, the init file name without extension is used:
        // "myinit.c" gives "myinit".
        if (funcname == null)
            funcname = removeExt(initfile);
        return funcname;
    }

    /** Returns the name of the function that performs the inserts and modifies the mapping
     ** table of the environment (cpp only).
    */
    public String getMapFuncName ()
    {
        String funcname = CPublisher.getMapFunc();
        String filename = CPublisher.getMapFile();
        if (funcname == null)
            funcname = removeExt(filename);
        return funcname;
    }

    /** Returns the oci or occi-include statements in the proper languages.
    */
    public String getOCIInclude()
    {
        // The guard macro becomes OCCI_ORACLE or OCI_ORACLE.
        String ocifile = (m_code == COptions.CODE_CPP) ? "occi" : "oci";
        return "\n#ifndef "+ocifile.toUpperCase()+"_ORACLE\n"
                +"# include <"+ocifile+".h>\n"
                +"#endif\n\n";
    }

    /** Closes the file being written.
    */
    protected void closeFile () throws IOException
    {
        // The writer is closed before the stream so its buffered chars reach the file.
        m_ow.close();
        m_fos.close();
    }

    /** Returns the '#include' statements for an H or C++ file by running
     * through the given list of types
    */
    protected String getIncludeFiles (VectorIterator vtypes)
    {
        String temp = "";
        Vector includeFiles = new Vector();
        while (vtypes.hasNext())
        {
            SqlType st = (SqlType)vtypes.next();
            String ifile = st.getSqlName().getUseHfile();
            // Each header is included once, in the order it is first seen.
            if (!includeFiles.contains(ifile))
            {   
                temp = temp + getInclude(st.getSqlName().getUseHfile());
                includeFiles.addElement(ifile);
            }
        }
        return temp;
    }

    /** Returns an ifndef-define-include statement.
    */
    public String getInclude (String fname)
    {
        // "foo.h" gives "#ifndef FOO_ORACLE", the same macro getFileDefine defines in foo.h, so an
        // already included header is skipped.
        return "#ifndef "+removeExt(fname).toUpperCase()+"_ORACLE\n"
              +"# include \""+fname+"\"\n"
              +"#endif\n\n";
    }

    /** Returns an ifndef-define statement for the given file.
    */
    protected String getFileDefine ()
    {
        // For m_filename "foo.h" this defines FOO_ORACLE. The matching #endif is written by the
        // subclass's finishFile.
        String fn = removeExt(m_filename).toUpperCase();
        return "#ifndef " +fn+ "_ORACLE\n"
              +"# define " +fn+ "_ORACLE\n";
    }
}
