package sqlj.syntax;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

// Writes SQLJ statements inside Java line comments.  Each line terminator
// in the written text starts a new "//" comment line, so that multi-line
// statements never produce nested comment sequences.

public class CommentWriter extends FilterWriter {

    /**
     * Only the markers use the platform separator. A '\n' in written text is what starts a new
     * comment line; a '\r' before it passes through unchanged.
     */
    private static final String LF = System.getProperty("line.separator", "\n");

    private static final String _beginComment0 = "//  ";
    private static final String _beginComment1 = LF+_beginComment0;
    /**
     * beginComment emits an empty line, then opens the first comment line.
     */
    private static final String _beginComment2 = LF+_beginComment1;
    private static final String _endComment = LF+LF;

    public CommentWriter(Writer w) {
        super(w);
    }

    public void beginComment()
        throws IOException
    {
        out.write(_beginComment2);
    }

    public void endComment()
        throws IOException
    {
        out.write(_endComment);
    }

    public void write(char[] cbuf,int off,int len)
        throws IOException
    {
        // cnt counts characters since the last '\n', and off marks where that run starts; each run
        // is flushed before the marker. For example, "a\nb" writes "a", then LF+"//  ", then "b".
        int end=off+len;
        int cnt=0, idx=off;

        // write leading chars, then replace LF with LFCommentOpenStr

        while (idx<end) {
            if (cbuf[idx]=='\n') {
                if (cnt>0) {
                    out.write(cbuf,off,cnt);
                    cnt=0;
                }
                out.write(_beginComment1);
                cnt=0;
                off=idx+1;
            }
            else cnt++;
            ++idx;
        }

        if (cnt>0) out.write(cbuf,off,cnt);
    }

    public void write(String s,int off,int len)
        throws IOException
    {
        int end=off+len;
        int cnt=0, idx=off;

        // write leading chars, then replace LF with LFCommentOpenStr

        for (idx=off;idx<end;idx++) {
            if (s.charAt(idx)=='\n') {
                if (cnt>0) {
                    out.write(s,off,cnt);
                    cnt=0;
                }
                out.write(_beginComment1);
                cnt=0;
                off=idx+1;
            }
            else cnt++;
        }

        if (cnt>0) out.write(s,off,cnt);
    }

    public void write(String s)
        throws IOException
    {
        write(s,0,s.length());
    }

    public void write(int c)
        throws IOException
    {
        if (c=='\n') out.write(_beginComment1);
        else out.write(c);
    }
}
