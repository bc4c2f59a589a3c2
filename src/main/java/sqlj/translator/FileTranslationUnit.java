/*
 * Represents one .sqlj or .java input file during translation: it opens the input as a character
 * stream for parsing and supplies writers and streams for the generated output. The constructor
 * checks the extension and that the file is readable. getInput builds the reader on first use, and
 * getOutput opens a temporary .java.tmp file under the output directory on first use.
 * translationComplete closes that writer and keeps the result as .java only for a successful .sqlj
 * unit. Output paths come from validateOutDir, and generated .java and stream file paths are
 * recorded in Main's static tables when those exist.
 */
package sqlj.translator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import sqlj.framework.ClassResolver;
import sqlj.framework.error.JSError;
import sqlj.mesg.TranslatorErrors;
import sqlj.util.OutputContext;
import sqlj.util.ParseContext;
import sqlj.util.io.CharStream;
import sqlj.util.io.ErrorLogger;
import sqlj.util.io.OracleOutputStreamWriter;
import sqlj.util.io.StringWriter;
import sqlj.util.io.UCode_CharStream;

class FileTranslationUnit implements TranslationUnit, ParseContext, OutputContext {

    private static final String JAVA_SUFFIX = ".java";
    private static final String JAVA_TMP_SUFFIX = ".java.tmp";
    private static final String SQLJ_SUFFIX = ".sqlj";
    private static final String PROFILE_SUFFIX = ".ser";
    ClassResolverImpl m_resolver;
    private Reader m_reader;
    private UCode_CharStream m_charStream;
    private ErrorLogger m_log;
    /**
     * Logger created for this file in the constructor; createInput derives a fresh child from it,
     * and m_log points at whichever logger is currently in use.
     */
    private ErrorLogger m_topLog;

    public FileTranslationUnit(String filename, String resultDir, String resultSerDir, String encoding, ErrorLogger log, ClassResolverImpl cri) throws IOException {
        m_infile = new File(filename);
        m_resultDir = resultDir;
        m_resultSerDir = resultSerDir;
        m_encoding = encoding;
        m_name = filename;
        // Both loggers start as the same child logger named after the file.
        m_log = m_topLog = log.createChild(m_name);
        m_resolver = cri;
        m_log.setFileName(filename);
        // The extension decides the unit type: 2 for .java and 1 for .sqlj. Any other name is
        // logged and rejected, so every constructed unit has one of these two extensions.
        if (filename.endsWith(".java")) {
            m_type = 2;
        } else
        if (filename.endsWith(".sqlj")) {
            m_type = 1;
        } else {
            m_log.addEntry(new JSError(TranslatorErrors.illegal_input_extension(filename)));
            throw new IOException();
        }
        if (!m_infile.canRead()) {
            m_log.addEntry(new JSError(TranslatorErrors.input_file_not_readable(filename)));
            throw new IOException();
        }
    }

    /**
     * Strips one of the two input extensions from the bare name, e.g. "dir/Foo.sqlj" gives "Foo";
     * File.getName has already dropped the directory part.
     */
    public String getFileName() {
        String s = m_infile.getName();
        if (s.endsWith(".java"))
            s = s.substring(0, s.length() - ".java".length());
        else
        if (s.endsWith(".sqlj"))
            s = s.substring(0, s.length() - ".sqlj".length());
        return s;
    }

    private String validateOutDir(String pkg, File oldFile) throws IOException {
        return validateOutDir(pkg, oldFile, null);
    }

    /**
     * Picks and creates the directory for an output file. A name ending in .ser, either the suffix
     * or the input name, goes to m_resultSerDir, and everything else goes to m_resultDir. With no
     * such directory set, the input file's parent is used and the package is ignored. Otherwise
     * the package becomes subdirectories, e.g. outDir "out" and pkg "a.b" give "out/a/b".
     */
    private String validateOutDir(String pkg, File oldFile, String suffix) throws IOException {
        boolean isProfile = suffix != null && suffix.endsWith(".ser") || oldFile.getName().endsWith(".ser");
        String outDir = isProfile ? m_resultSerDir : m_resultDir;
        String dir;
        if (outDir == null) {
            dir = oldFile.getParent();
        } else {
            StringBuffer dirBuf = new StringBuffer(outDir);
            if (!outDir.endsWith(File.separator))
                dirBuf.append(File.separator);
            if (pkg != null)
                dirBuf.append(pkg.replace('.', File.separatorChar));
            dir = dirBuf.toString();
        }
        // A null dir, from an input name with no parent, counts as success in createDir; a failed
        // mkdirs is logged and aborts with IOException.
        if (!createDir(dir)) {
            getErrorLogger().addEntry(new JSError(TranslatorErrors.cannot_create_package_dir(dir)));
            throw new IOException();
        }
        // Only a suffix ending in .java records the mapping, so the .java.tmp output never does,
        // while the newJavaFile call in translationComplete does. Removing five characters strips
        // .sqlj or .java, e.g. "src/Foo.sqlj" maps to dir plus "Foo.java".
        if (Main.javaFilesTable != null && suffix != null && suffix.endsWith(".java")) {
            String oldFname = oldFile.toString();
            String butSuffix = oldFile.getName();
            butSuffix = butSuffix.substring(0, butSuffix.length() - 5);
            String javaFile = dir == null ? "" : dir;
            if (javaFile.equals("") || javaFile.endsWith(File.separator))
                javaFile = javaFile + butSuffix + ".java";
            else
                javaFile = javaFile + File.separator + butSuffix + ".java";
            Main.javaFilesTable.put(oldFname, javaFile);
        }
        return dir;
    }

    /**
     * Replaces the text after the last dot of the input name with the new suffix, e.g. "Foo.sqlj"
     * with ".java.tmp" gives "Foo.java.tmp"; the constructor's extension check guarantees that a
     * dot exists.
     */
    private File newXXXXFile(String pkg, File oldFile, String newSuffix) throws IOException {
        String dir = validateOutDir(pkg, oldFile, newSuffix);
        String oldName = oldFile.getName();
        StringBuffer name = new StringBuffer(oldName);
        name.setLength(oldName.lastIndexOf('.'));
        name.append(newSuffix);
        return new File(dir, name.toString());
    }

    private File newJavaFile(String pkg, File oldFile) throws IOException {
        return newXXXXFile(pkg, oldFile, ".java");
    }

    private File newJavaTmpFile(String pkg, File oldFile) throws IOException {
        return newXXXXFile(pkg, oldFile, ".java.tmp");
    }

    public ParseContext getInput() throws IOException {
        if (m_reader == null)
            createInput();
        return this;
    }

    public ClassResolver getClassResolver() {
        return m_resolver;
    }

    public Reader getReader() {
        return m_reader;
    }

    public CharStream getCharStream() {
        return m_charStream;
    }

    public ErrorLogger getErrorLogger() {
        return m_log;
    }

    /**
     * Swaps m_log for a fresh child of the top logger, so later getErrorLogger calls return that
     * child. The FileInputStream is opened before the swap, so a missing file is logged to the
     * previous logger. The resolver is pointed at the input file before parsing.
     */
    private void createInput() throws IOException {
        try {
            InputStream is = new FileInputStream(m_infile);
            m_log = m_topLog.createChild();
            m_charStream = new UCode_CharStream(is, m_encoding, m_log);
            m_reader = m_charStream.getReader();
            m_resolver.setFile(m_infile);
        } catch (FileNotFoundException e) {
            m_log.addEntry(new JSError(TranslatorErrors.input_file_not_found(m_infile.getPath())));
            throw e;
        } catch (UnsupportedEncodingException ue) {
            m_log.addEntry(new JSError(TranslatorErrors.unsupported_file_encoding(m_encoding)));
            throw ue;
        }
    }

    /**
     * Drops only the char stream; m_reader stays set, so getInput will not build the input again.
     */
    void deleteInput() {
        m_charStream = null;
    }
    private String m_package = "";
    private String m_resultDir;
    private String m_resultSerDir;
    private String m_encoding;
    private String m_name;
    private File m_infile;
    private int m_type;
    private StringWriter m_baseWriter;
    private Writer m_writer;
    private File m_tmpfile;

    public String getName() {
        return m_name;
    }

    public int getType() {
        return m_type;
    }

    public void setPackageName(String pkg) {
        m_package = pkg;
    }

    public OutputContext getOutput() throws IOException {
        if (m_writer == null)
            createOutput();
        return this;
    }

    public Writer getWriter() {
        return m_writer;
    }

    /**
     * With no suffix, validateOutDir never picks the profile directory here, because input names
     * end in .java or .sqlj. If OracleOutputStreamWriter rejects the encoding, a standard
     * OutputStreamWriter is tried with the same encoding.
     */
    public Writer createWriter(String filename) throws IOException {
        String dir = validateOutDir(m_package, m_infile);
        OutputStream os = new BufferedOutputStream(new FileOutputStream(new File(dir, filename)));
        OutputStreamWriter osw;
        try {
            osw = new OracleOutputStreamWriter(os, m_encoding);
        } catch (UnsupportedEncodingException e) {
            osw = new OutputStreamWriter(os, m_encoding);
        }
        return osw;
    }

    /**
     * The file name is passed as the suffix, so a name ending in .ser lands in m_resultSerDir.
     * Each stream file is added to Main.serFilesVector when that vector exists.
     */
    public OutputStream createOutputStream(String filename) throws IOException {
        String dir = validateOutDir(m_package, m_infile, filename);
        File file = new File(dir, filename);
        if (Main.serFilesVector != null)
            Main.serFilesVector.addElement(file);
        return new BufferedOutputStream(new FileOutputStream(file));
    }

    /**
     * Output goes to a .java.tmp file first, so the .java file is replaced only in
     * translationComplete.
     */
    private void createOutput() throws IOException {
        try {
            m_tmpfile = newJavaTmpFile(m_package, m_infile);
            OutputStream os = new BufferedOutputStream(new FileOutputStream(m_tmpfile));
            try {
                m_writer = new OracleOutputStreamWriter(os, m_encoding);
            } catch (UnsupportedEncodingException e) {
                m_writer = new OutputStreamWriter(os, m_encoding);
            }
        } catch (IOException e) {
            // the temporary file is unknown if the output directory could not be set up
            if (m_tmpfile != null)
                m_log.addEntry(new JSError(TranslatorErrors.cannot_create_output_file(m_tmpfile.getPath())));
            throw e;
        }
    }

    /**
     * Only a successful .sqlj unit keeps its output: the tmp file is renamed to the .java name,
     * after any existing file there is deleted so the rename does not meet an existing target. In
     * every other case, including .java inputs, the tmp file is deleted. Clearing the fields makes
     * a second call skip this block.
     */
    public void translationComplete(boolean success) throws IOException {
        if (m_writer != null) {
            m_writer.close();
            if (m_type == 1 && success) {
                File outfile = newJavaFile(m_package, m_infile);
                if (outfile.exists())
                    outfile.delete();
                m_tmpfile.renameTo(outfile);
            } else {
                m_tmpfile.delete();
            }
            m_writer = null;
            m_tmpfile = null;
        }
        // When Main.immediateStream is set, this unit's log is printed as soon as the unit
        // finishes.
        if (Main.immediateStream != null) {
            m_log.printLog(Main.immediateStream);
            Main.immediateStream.flush();
        }
    }

    /**
     * A null name means no directory is needed and an existing directory is accepted; otherwise
     * mkdirs creates it together with any missing parents.
     */
    private boolean createDir(String dirName) {
        if (dirName == null)
            return true;
        File outDir;
        outDir = new File(dirName);
        if (outDir.isDirectory())
            return true;
        return outDir.mkdirs();
    }
}
