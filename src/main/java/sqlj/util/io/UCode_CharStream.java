/*
 * Reads source text from a Reader or a decoded byte stream and serves it to a tokenizer one
 * character at a time. Along the way it translates backslash-u escapes unless disabled, folds CR
 * and CRLF to a single LF, and records the line and column of every character. Characters sit in a
 * circular buffer with parallel line and column arrays. BeginToken marks a token start, readChar
 * extends it, backup re-serves buffered characters, and GetImage or GetSuffix copy the token or
 * its tail out; the buffer doubles when a token would outgrow it.
 */
package sqlj.util.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.IllegalCharsetNameException;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.mesg.SyntaxErrors;

public class UCode_CharStream
implements CharStream
{
    protected static final int DEFAULT_BUFFERSIZE = 4096;
    private static final String DEFAULT_ENCODING = "8859_1";
    private static final char LF_CHAR = '\n';
    private static final char CR_CHAR = '\r';
    /**
     * A slot holding EOF_CHAR with line EOF_LINE marks end of input; read, readChar and BeginToken
     * throw IOException on reaching one.
     */
    private static final int EOF_CHAR = 0xffff;
    private static final int EOF_LINE = -999;

    /**
     * CR_SEEN makes an LF right after a CR be dropped. escapesSeen is the parity of the current
     * run of backslashes, so only a backslash that is not itself escaped can start a u-escape.
     */
    private boolean CR_SEEN ;
    private int escapesSeen ;
    private boolean m_processUEscapes ;

    /**
     * m_bufpos indexes the last character served, -1 before any read. m_backup counts characters
     * backed over that read must serve again from the buffer.
     */
    private int m_bufpos;
    private int m_bufsize;
    private int m_backup;
    private char[] m_buf;
    private int[] m_bufcol;
    private int[] m_bufline;
    private int m_line;
    private int m_col;
    private int m_token_begin;
    private int tokenSize;
    private int tokenBeginLine, tokenBeginColumn ;

    protected Reader m_r;
    private BufferedReader m_br;
    private boolean m_brEOF = false;

    protected ErrorLog m_el;

    private static final int CONV_BUFFER_SIZE = 50;

    public UCode_CharStream()
    {        this( (Reader)null, (ErrorLog)null );        }


    /**
     * The flag is set after initialize because initialize resets it to true.
     */
    public UCode_CharStream( Reader in, int buffersize,
                             boolean processUCodeEscapes, ErrorLog el )
    {
        m_r = in;
        m_bufsize = buffersize;
        m_el = el;
        initialize();
        m_processUEscapes = processUCodeEscapes;
    }

    public UCode_CharStream( Reader in, int buffersize, ErrorLog el )
    {
        m_r = in;
        m_bufsize = buffersize;
        m_el = el;
        initialize();
    }

    private void initialize()
    {
        m_buf = new char[m_bufsize];
        m_bufcol = new int[m_bufsize];
        m_bufline = new int[m_bufsize];
        m_bufpos = -1;
        m_backup = 0;
        m_line = 1;
        m_col = 0;
        tokenBeginLine = 1;
        tokenBeginColumn = 0;
        tokenSize = 0;
        m_token_begin = 0;
        if (m_r != null)
            m_br = new BufferedReader( m_r, DEFAULT_BUFFERSIZE );
        CR_SEEN = false;
        escapesSeen = 0;
        m_processUEscapes = true;
    }
    public UCode_CharStream( Reader in, ErrorLog el)
    {
        this( in, DEFAULT_BUFFERSIZE, el );
    }
    public UCode_CharStream( Reader in, boolean processUCodeEscapes,
                             ErrorLog el )
    {
        this( in, DEFAULT_BUFFERSIZE, processUCodeEscapes, el );
    }

    /** Constructor which decodes the stream in the given encoding, reporting malformed input */
    public UCode_CharStream( InputStream in, int buffersize, String encoding,
                             ErrorLog el )
        throws UnsupportedEncodingException
    {
        m_el = el;
        // A null or empty encoding falls back to the file.encoding property, then to 8859_1. An
        // unknown or malformed charset name becomes UnsupportedEncodingException.
        if (encoding == null || encoding.equals( "" ))
            encoding = System.getProperty( "file.encoding", DEFAULT_ENCODING );
        try {
            if (!Charset.isSupported( encoding ))
                throw new UnsupportedEncodingException( encoding );
        } catch (IllegalCharsetNameException e) {
            throw new UnsupportedEncodingException( encoding );
        }
        // With REPORT, bad or unmappable bytes surface during reads as CharacterCodingException
        // instead of being replaced.
        m_r = new InputStreamReader( in, Charset.forName( encoding ).newDecoder()
                                     .onMalformedInput( CodingErrorAction.REPORT )
                                     .onUnmappableCharacter( CodingErrorAction.REPORT ) );
        m_bufsize = buffersize;
        initialize();
    }

    public UCode_CharStream( InputStream in, ErrorLog el )
        throws UnsupportedEncodingException
    {
        this( in, DEFAULT_BUFFERSIZE, (String)null, el );
    }
    public UCode_CharStream( InputStream in, String encoding, ErrorLog el)
        throws UnsupportedEncodingException
    {
        this( in, DEFAULT_BUFFERSIZE, encoding, el );
    }
    public UCode_CharStream( InputStream in, int buffersize,
                             ErrorLog el) throws UnsupportedEncodingException
    {
        this( in, buffersize, null, el );
    }
    /**
     * tokenSize is reset before read, so the first character counts as 1 and becomes the token
     * start; its line and column feed getBeginLine and getBeginColumn.
     */
    public char BeginToken() throws IOException {
        tokenSize = 0;
        read();

        int i = m_buf[m_bufpos];
        if (i == EOF_CHAR && m_bufline[m_bufpos] == EOF_LINE) {
            throw new IOException("EOF");
        }

        tokenBeginLine = m_bufline[m_bufpos];
        tokenBeginColumn = m_bufcol[m_bufpos];
        m_token_begin = m_bufpos;
        return (char)i;
    }
    /** Handles backups internally. */
    private void read() throws IOException {
        ++tokenSize;
        // After a backup the next slot already holds an earlier character, which is served again
        // without touching the reader.
        if (m_backup > 0) {
            m_backup--;
            m_bufpos = (m_bufpos + 1) % m_bufsize;
            if (m_buf[m_bufpos] == EOF_CHAR &&
                m_bufline[m_bufpos] == EOF_LINE) {
                throw new IOException("EOF");
            }
        } else {
            // The reader's end is first passed on as a newline, so the tokenizer sees a final LF
            // before this exception.
            int i = readUnicodeCharacter();
            if (i == -1) {
                throw new IOException("EOF");
            }
            m_bufpos = (m_bufpos + 1) % m_bufsize;

                // buf is full and token still hasn't finished
                if (tokenSize >= m_bufsize) {
                    final char[] tmp = new char[m_bufsize + m_bufsize];
                    final int[] tmpline = new int[m_bufsize + m_bufsize];
                    final int[] tmpcol = new int[m_bufsize + m_bufsize];
                    int j;
                    int idx = 0;
                    for (j = m_token_begin; j < m_bufsize; j++, idx++) {
                        tmp[idx] = m_buf[j];
                        tmpline[idx] = m_bufline[j];
                        tmpcol[idx] = m_bufcol[j];
                    }
                    for (j = 0; j < m_token_begin; j++, idx++) {
                        tmp[idx] = m_buf[j];
                        tmpline[idx] = m_bufline[j];
                        tmpcol[idx] = m_bufcol[j];
                    }
                    m_token_begin = 0;
                    m_bufpos = m_bufsize - 1;
                    m_bufsize += m_bufsize;
                    m_buf = tmp;
                    m_bufline = tmpline;
                    m_bufcol = tmpcol;
                }
                m_buf[m_bufpos] = (char)i;
                if (i == LF_CHAR) {
                    m_bufline[m_bufpos] = m_line;
                    m_bufcol[m_bufpos] = m_col;
                    // This is LF right after a CR. The CR was already stored as LF and advanced
                    // the line, so this slot and its count are taken back and the next character
                    // is read in its place.
                    if (CR_SEEN) {
                        CR_SEEN = false;
                        --tokenSize;
                        --m_bufpos;
                        m_col = 0;
                        this.read();
                    } else {
                        m_line++;
                        m_col = 0;
                    }
                } else if (i == CR_CHAR) {
                    m_buf[m_bufpos] = LF_CHAR;
                    CR_SEEN = true;
                    m_bufline[m_bufpos] = m_line;
                    m_bufcol[m_bufpos] = m_col;
                    m_line++;
                    m_col = 0;
                } else {
                    CR_SEEN = false;
                    // a negative character marks the end of input
                    if (i < 0) {
                        m_bufline[m_bufpos] = EOF_LINE;
                    } else {
                        m_bufline[m_bufpos] = m_line;
                    }
                    m_bufcol[m_bufpos] = m_col;
                }
        }
    }

    /**
     * Holds characters read ahead for an escape that then failed. convBufferIndex is the next one
     * to replay and convBufferNext the count stored; both return to 0 once all are replayed.
     */
    private int[] convBuffer = new int[CONV_BUFFER_SIZE];
    private int convBufferIndex, convBufferNext;
    /** Handles U-escaped input; characters read ahead for an escape that
     *  turns out to be invalid are replayed from the conversion buffer.
     */
    private int readUnicodeCharacter() throws IOException
    {
        int i;
        // Replayed characters skip the escape check, so a non-u character after a backslash, or
        // the digits of a bad escape, come back as plain text.
        if (convBufferIndex < convBufferNext) {
            i = convBuffer[convBufferIndex++];
            ++m_col;
            if (convBufferIndex == convBufferNext) {
                convBufferIndex = convBufferNext = 0;
            }
        } else {
            try {
                if (m_brEOF) {
                    i = -1;
                } else {
                    i = m_br.read();
                    if (i == -1) {
                        m_brEOF = true;
                        // end of input is first reported as a newline
                        i = '\n';
                    }
                }

                ++m_col;

                if (m_processUEscapes && i == '\\' && escapesSeen == 0) {
                    int j = m_br.read();
                    convBuffer[convBufferNext++] = j;
                    if (j == 'u') {
                        // Any number of u's may follow; all are stored for replay in case the
                        // digits are bad.
                        while ((j = m_br.read()) == 'u') {
                            convBuffer[convBufferNext++] = j;
                        }
                        convBuffer[convBufferNext++] = j;
                        //convert to char after seeing all of the characters
                        //'j' is now the first byte of the hex thing
                        int ch = 0 ;
                        int v = 0 ;
                        if ((ch = hex(j)) >= 0) {
                            j = m_br.read();
                            convBuffer[convBufferNext++] = j;
                            if ((v = hex(j)) >= 0) {
                                ch = ch * 16 + v;
                                j = m_br.read();
                                convBuffer[convBufferNext++] = j;
                                if ((v = hex(j)) >= 0) {
                                    ch = ch * 16 + v;
                                    j = m_br.read();
                                    convBuffer[convBufferNext++] = j;
                                    if ((v = hex(j)) >= 0) {
                                        ch = ch * 16 + v;
                                        m_col += convBufferNext;
                                        convBufferNext = 0;
                                        convBufferIndex = 0;
                                        return (ch);
                                    }
                                    // On a bad digit, the error column is offset by the characters
                                    // read past the backslash. The backslash is then returned, and
                                    // the stored characters, the bad one included, are replayed on
                                    // later calls.
                                    illegalUcodeCharacter(j,
                                            convBufferNext - 1);
                                } else {
                                    illegalUcodeCharacter(j,
                                            convBufferNext - 1);
                                }
                            } else {
                                illegalUcodeCharacter(j,
                                        convBufferNext - 1);
                            }
                        } else {
                            illegalUcodeCharacter(j, convBufferNext - 1);
                        }
                    }
                }

            } catch (IOException ex) {
                // Rejected bytes are logged before the exception is passed on.
                if (ex instanceof CharacterCodingException) {
                    illegallyEncodedCharacter();
                }
                throw ex;
            }
        }
        // Parity for the next call: 0 after a non-backslash, alternating 1 and 0 across a run of
        // backslashes.
        if (i == '\\') {
            escapesSeen++;
            escapesSeen %= 2;
        } else {
            escapesSeen = 0;
        }
        return (i);
    }
    /** Gives value of hex digit */
    int hex(int ch) {
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        } else if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        } else if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        }
        return -1;
    }

    public final char readChar() throws IOException
    {
        this.read();
        int i = m_buf[m_bufpos];
        if (i == EOF_CHAR && m_bufline[m_bufpos] == EOF_LINE) {
            throw new IOException("EOF");
        }
        return( (char)i );
    }

    public int getColumn()
    {  return getEndColumn();  }

    public int getLine()
    {  return getEndLine();   }

    /**
     * Both end getters return -1 before the first read; otherwise they give the position of the
     * last character served.
     */
    public int getEndColumn()
    {
        if (m_bufpos < 0)
            return -1;
        else
            return m_bufcol[m_bufpos];
    }

    public int getEndLine()
    {
        if (m_bufpos < 0)
            return -1;
        else
            return m_bufline[m_bufpos];
    }

    public int getBeginColumn()
    {  return tokenBeginColumn;  }

    public int getBeginLine()
    {  return tokenBeginLine;  }

    /**
     * Steps m_bufpos back around the ring and shortens the token; read then serves the skipped
     * characters again. With size 8, position 1 and amount 3, the position becomes 6.
     */
    public void backup( int amount ) throws IllegalArgumentException
    {
        if (m_bufsize < amount) {
            throw new IllegalArgumentException( "backup(" + amount + ") " +
                                                "exceeds buffer size " +
                                                m_bufsize );
        }
        m_bufpos -= amount;
        if (m_bufpos < 0)
            m_bufpos += m_bufsize;
        tokenSize -= amount;
        m_backup += amount;
    }

    /**
     * Copies the last tokenSize characters ending at m_bufpos, taking the ring's tail first when
     * they wrap. With size 8, position 1 and tokenSize 4, indexes 6 and 7 are copied, then 0 and
     * 1.
     */
    public String GetImage() throws IllegalArgumentException
    {
        if (tokenSize < 0) {
            throw new IllegalArgumentException("GetImage(): invalid token boundary");
        }
        StringBuffer sb = new StringBuffer(tokenSize);
        if (m_bufpos + 1 >= tokenSize) {
            sb.append( m_buf, m_bufpos - tokenSize + 1, tokenSize );
        } else {
            sb.append(m_buf, m_bufsize - (tokenSize - m_bufpos - 1),
                    tokenSize - m_bufpos - 1);
            sb.append(m_buf, 0, m_bufpos + 1);
        }
        return sb.toString();
    }

    /**
     * Uses the same wrap-around copy as GetImage, for the last len characters wherever the token
     * began.
     */
    public char[] GetSuffix( int len ) throws IllegalArgumentException
    {
        if (len > m_bufsize)
            throw new IllegalArgumentException( "GetSuffix(" + len + ") " +
                                                "exceeds buffer size " +
                                                m_bufsize );

        char carr[] = new char[len] ;

        if (m_bufpos + 1 >= len) {
            System.arraycopy( m_buf, m_bufpos - len + 1, carr, 0, len );
        } else {
            System.arraycopy(m_buf, m_bufsize - (len - m_bufpos - 1), carr, 0,
                    len - m_bufpos - 1);
            System.arraycopy(m_buf, 0, carr, len - m_bufpos - 1, m_bufpos + 1);
        }

        return( carr );
    }

    /**
     * After this, any read or image call would dereference the nulled arrays.
     */
    public void Done()
    {
        m_buf = null;
        m_bufcol = null;
        m_bufline = null;
    }

    public Reader getReader() {
        return m_r;
    }

    /**
     * Errors are dropped when no ErrorLog was given.
     */
    private void message(String msg, int line, int col) {
        if (m_el != null) {
            m_el.addEntry( new JSError(msg), line, col );
        }
    }

    private void illegalCharacter(char c) {
        String s = SyntaxErrors.illegalInputCharacter(c, UCodeEscape.getEscape(c));
        message(s, getEndLine(), getEndColumn());
    }

    private void illegalUcodeCharacter(int c, int advance) {
        String s = SyntaxErrors.illegalCharacterInUnicode((char)c);
        message(s, getEndLine(), getEndColumn() + advance);
    }

    private void illegallyEncodedCharacter() {
        String s = SyntaxErrors.malformedInputCharacter();
        message(s, getEndLine(), getEndColumn());
    }
}
