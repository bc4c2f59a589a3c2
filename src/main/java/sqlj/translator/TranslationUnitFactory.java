/*
 * Holds the result-directory, d-directory and encoding options read in setOptions, which
 * FileTranslationUnit receives through the package-private getters. Each location field starts at
 * the default origin and is replaced by the option's source only when that option is given.
 */
package sqlj.translator;

import java.io.File;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.options.HasOptions;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.mesg.OptionDesc;
import sqlj.mesg.TranslatorErrors;

public class TranslationUnitFactory implements HasOptions {

    TranslationUnitFactory() {
        m_dir_location = OptionDesc.default_origin();
        m_ser_dir_location = OptionDesc.default_origin();
        m_enc_location = OptionDesc.default_origin();
    }

    String getDirectory() {
        return m_directory;
    }

    String getSerDirectory() {
        return m_ser_directory;
    }

    String getEncoding() {
        return m_encoding;
    }

    /**
     * An empty string counts as not set for both directories. A given directory must exist, or an
     * error is logged and InvalidOptionException is thrown. The dir value TEMP.DIR skips that
     * check and keeps the default location. Without an encoding option, the JVM's file.encoding
     * property is used, falling back to 8859_1.
     */
    public void setOptions(PropertyList props, ErrorLog log) throws InvalidOptionException {
        m_directory = props.getProperty("dir");
        if (m_directory != null && m_directory.equals(""))
            m_directory = null;
        if (m_directory != null && !m_directory.equals("TEMP.DIR")) {
            m_dir_location = props.getPropertyLocation("dir");
            if (!(new File(m_directory)).isDirectory()) {
                log.addEntry(new JSError(OptionDesc.bad_option("dir", m_dir_location, TranslatorErrors.not_a_directory(m_directory))));
                throw new InvalidOptionException();
            }
        }
        m_ser_directory = props.getProperty("d");
        if (m_ser_directory != null && m_ser_directory.equals(""))
            m_ser_directory = null;
        if (m_ser_directory != null) {
            m_ser_dir_location = props.getPropertyLocation("d");
            if (!(new File(m_ser_directory)).isDirectory()) {
                log.addEntry(new JSError(OptionDesc.bad_option("d", m_ser_dir_location, TranslatorErrors.not_a_directory(m_ser_directory))));
                throw new InvalidOptionException();
            }
        }
        m_encoding = props.getProperty("encoding");
        if (m_encoding != null)
            m_enc_location = props.getPropertyLocation("encoding");
        else
            m_encoding = System.getProperty("file.encoding", "8859_1");
    }

    private String m_dir_location;
    private String m_directory;
    private String m_ser_dir_location;
    private String m_ser_directory;
    private String m_enc_location;
    private String m_encoding;

    /**
     * Only the dir option is described; while it is unset, its value column shows the
     * input-directory text.
     */
    public String[][] getOptionInfo() {
        return (new String[][] {
            new String[] {
                "dir", OptionDesc.directory(), m_directory == null ? OptionDesc.input_dir() : m_directory, OptionDesc.java_dir(), m_dir_location
            }
        });
    }
}
