/*
 * Supplies the parser's input stream, class resolver and error logger for use without a host
 * environment. Messages print to standard output as they are logged, and no file name is known.
 */
package sqlj.javac;

import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import sqlj.framework.ClassResolver;
import sqlj.framework.error.LogEntry;
import sqlj.framework.ide.DefaultClassResolver;
import sqlj.util.ParseContext;
import sqlj.util.io.CharStream;
import sqlj.util.io.ErrorLogger;
import sqlj.util.io.UCode_CharStream;

/**
 * The context of the stand-alone parser: a stream in the default encoding, the classes on the
 * class path, and a log that prints each message as it is added.
 */
public class ParseContextImpl implements ParseContext
{
    private UCode_CharStream m_stream;
    private ErrorLogger m_log;
    private ClassResolver m_resolver;

    public ParseContextImpl( InputStream in ) throws UnsupportedEncodingException
    {
        // The log is created before the stream, which is given the log at construction.
        m_log = new PrintingLog();
        m_stream = new UCode_CharStream( in, m_log );
        m_resolver = new DefaultClassResolver();
    }

    public Reader getReader()
    {
        return m_stream.getReader();
    }

    public CharStream getCharStream()
    {
        return m_stream;
    }

    public ErrorLogger getErrorLogger()
    {
        return m_log;
    }

    public String getFileName()
    {
        return null;
    }

    public ClassResolver getClassResolver()
    {
        return m_resolver;
    }

    private static class PrintingLog extends ErrorLogger
    {
        /**
         * Child logs print too, so nested logs are not silent.
         */
        public ErrorLogger createChild()
        {
            return new PrintingLog();
        }

        public void addEntry( LogEntry e )
        {
            // The inherited handling runs first, then the message is printed.
            super.addEntry( e );
            System.out.println( e.getMessage() );
        }

        public void addEntry( LogEntry e, int line, int col )
        {
            super.addEntry( e, line, col );
            // A positioned entry prints as line.col: message, for example 12.5: followed by the
            // text.
            System.out.println( line + "." + col + ": " + e.getMessage() );
        }
    }
}
