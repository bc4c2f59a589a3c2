/*
 * Writes its prefix ahead of the first text, from whichever write method comes first, then passes
 * everything through.
 */
package sqlj.javac;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes a prefix (the line marker of a #sql clause) once, before the first text written.
 */
public class PrefixFilter extends FilterWriter
{
    private String m_prefix;

    public PrefixFilter( Writer w, String prefix )
    {
        super( w );
        m_prefix = prefix;
    }

    private void prefix() throws IOException
    {
        if (m_prefix != null) {
            out.write( m_prefix );
            // Clearing the prefix makes later writes skip it. A null prefix is never written, and
            // if nothing is written the prefix never appears.
            m_prefix = null;
        }
    }

    public void write( int c ) throws IOException
    {
        prefix();
        out.write( c );
    }

    public void write( char[] cbuf, int off, int len ) throws IOException
    {
        prefix();
        out.write( cbuf, off, len );
    }

    public void write( String s, int off, int len ) throws IOException
    {
        prefix();
        out.write( s, off, len );
    }
}
