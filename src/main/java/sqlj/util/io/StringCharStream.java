/*
 * Serves a string one character at a time through the CharStream interface. It keeps the read
 * position and the start of the current token as indexes into the string, and reports those
 * offsets where lines are expected.
 */
package sqlj.util.io;

import java.io.IOException;

public class StringCharStream implements CharStream {

    private String m_s;
    private int m_length;
    private int m_pos;
    private int m_begin_token;

    /**
     * A null string is read as empty.
     */
    public StringCharStream(String s) {
        m_s = s;
        if (s == null) {
            m_s = "";
        }
        m_pos = 0;
        m_begin_token = 0;
        m_length = m_s.length();
    }

    public char readChar() throws IOException {
        if (m_pos >= m_length) {
            throw new IOException("Reading past end of string");
        }
        return m_s.charAt(m_pos++);
    }

    public int getColumn() {
        return getEndColumn();
    }

    public int getLine() {
        return getEndLine();
    }

    public int getEndColumn() {
        return 0;
    }

    /**
     * The end line is the read offset and the begin line the token start offset; every column is
     * 0.
     */
    public int getEndLine() {
        return m_pos;
    }

    public int getBeginColumn() {
        return 0;
    }

    public int getBeginLine() {
        return m_begin_token;
    }

    /**
     * Clamped at offset 0, so characters backed over are read again from the string.
     */
    public void backup(int amount) {
        m_pos -= amount;
        if (m_pos < 0) {
            m_pos = 0;
        }
    }

    public char BeginToken() throws IOException {
        m_begin_token = m_pos;
        return readChar();
    }

    public String GetImage() {
        return m_s.substring(m_begin_token, m_pos);
    }

    public char[] GetSuffix(int len) {
        return m_s.substring(m_pos - len, m_pos).toCharArray();
    }

    public void Done() {
    }

}
