/*
 * Encodes characters as its OutputStreamWriter parent does, but first checks each one with a
 * separate encoder of the same charset. Any character that encoder cannot encode is replaced by
 * the escape from UCodeEscape.
 */
package sqlj.util.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Writes characters in an encoding. A character the encoding cannot represent is written as its
 * Java unicode escape instead of a replacement character, so generated Java source keeps its
 * meaning.
 */
public class OracleOutputStreamWriter extends OutputStreamWriter {

    public OracleOutputStreamWriter(OutputStream out)
        throws UnsupportedEncodingException
    {
        this(out, null);
    }

    /**
     * A null or empty encoding means the platform default.
     */
    public OracleOutputStreamWriter(OutputStream out, String encoding)
        throws UnsupportedEncodingException
    {
        // An unknown encoding name makes the parent constructor throw
        // UnsupportedEncodingException. The checking encoder is built from getEncoding(), so it
        // matches the charset actually used.
        super(out, (encoding == null || encoding.equals(""))
                   ? Charset.defaultCharset().name() : encoding);
        m_encoder = Charset.forName(getEncoding()).newEncoder();
    }

    public void write(int c) throws IOException {
        char ch = (char)c;
        // The int is narrowed to one char, so only its low 16 bits are checked and written.
        if (m_encoder.canEncode(ch)) {
            super.write(c);
        } else {
            super.write(UCodeEscape.getEscape(ch));
        }
    }

    public void write(char[] cbuf, int off, int len) throws IOException {
        int start = off;
        int end = off + len;
        // Example in US-ASCII: 'a', e-acute, 'b' writes "a", then the escape for 00e9, then "b";
        // encodable runs are passed on whole. canEncode(char) is false for a surrogate, so each
        // half of a pair gets its own escape.
        for (int i = off; i < end; i++) {
            if (!m_encoder.canEncode(cbuf[i])) {
                super.write(cbuf, start, i - start);
                // Writer.write(String) reaches the overridden write(String, int, int) and so this
                // loop again; in ASCII-compatible charsets the backslash, the 'u' and the hex
                // digits pass the check.
                super.write(UCodeEscape.getEscape(cbuf[i]));
                start = i + 1;
            }
        }
        super.write(cbuf, start, end - start);
    }

    public void write(String str, int off, int len) throws IOException {
        // The String is copied into an array so that it takes the same escaping path as array
        // writes.
        char[] cbuf = new char[len];
        str.getChars(off, off + len, cbuf, 0);
        write(cbuf, 0, len);
    }

    private CharsetEncoder m_encoder;
}
