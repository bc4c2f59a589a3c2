/*
 * Turns each '\n' written through it into the line.separator system property, or "\n" when that
 * property is unset; other characters pass through unchanged.
 */
package sqlj.javac;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The character stream delivers every line end as '\n'; this writes them out as the platform's
 * line separator.
 */
public class LinefeedFilter extends FilterWriter
{
    private static final String LF = System.getProperty( "line.separator", "\n" );

    public LinefeedFilter( Writer w )
    {
        super( w );
    }

    public void write( int c ) throws IOException
    {
        if (c == '\n')
            out.write( LF );
        else
            out.write( c );
    }

    public void write( char[] cbuf, int off, int len ) throws IOException
    {
        int start = off;
        int end = off + len;
        // Text between line ends is written in runs: with a "\r\n" separator, "a\nb" goes out as
        // "a", "\r\n", "b".
        for (int i = off; i < end; i++) {
            if (cbuf[i] == '\n') {
                out.write( cbuf, start, i - start );
                out.write( LF );
                start = i + 1;
            }
        }
        out.write( cbuf, start, end - start );
    }

    public void write( String s, int off, int len ) throws IOException
    {
        // The whole string becomes an array, so off and len index it as they did the string.
        write( s.toCharArray(), off, len );
    }
}
