/*
 * Token manager that, besides tokenizing, copies the text of each token it returns, together with
 * the whitespace and comments before it, into a Copying buffer, so the Java source around #sql
 * clauses can be written back out. The buffer is stored as a sequence of StringParselets, holding
 * copied text, and PositionedParselets, holding the SQLJ parselets the parser records, in the
 * order they are added. getParselet wraps that sequence in a TokenManagerParselet whose generate
 * writes the children in turn. A ParseContext must be set before copy ranges are opened or closed,
 * since their positions come from its char stream, and ReInit starts a new buffer.
 */
package sqlj.javac;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.util.ClassNameResolver;
import sqlj.util.DefaultParselet;
import sqlj.util.OutputContext;
import sqlj.util.ParseContext;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

class JavaParserSubTokenManager extends sqlj.javac.JavaParserImplTokenManager
{
    JavaParserSub parser;

    class Copying implements  CopyOut {
        private Vector m_parselets;
        private Vector m_tokenbuff;
        private boolean m_copying;
        private int m_startline;
        private int m_startcol;

        Copying() {
            m_copying = true;
            m_tokenbuff = new Vector();
            m_parselets = new Vector();
            m_startline = 1;
            m_startcol  = 1;
        }

        public void addParselet(Parselet p, int line, int col) {
            m_parselets.addElement(new PositionedParselet(p,line,col));
         }

        public void startCopying() {
            m_copying = true;
            // A new range starts where the stream's current token ends.
            m_startline = m_ctx.getCharStream().getEndLine();
            m_startcol  = m_ctx.getCharStream().getEndColumn();
        }

        public void endCopying() {
            m_copying = false;
            // Buffered text becomes one StringParselet spanning the range start to the current
            // token's begin position; a new buffer follows so later tokens are not copied twice.
            m_parselets.addElement(new StringParselet(m_tokenbuff,
                                                      m_startline,m_startcol,
                                                      m_ctx.getCharStream().getBeginLine(),
                                                      m_ctx.getCharStream().getBeginColumn()));
            m_tokenbuff = new Vector();
        }

        /**
         * True right after a #sql token, so the next token can be checked for a semicolon.
         */
        private boolean seenSQL = false ;

        /**
         *    Buffers the image of the token and of the special tokens
         *    preceding it, leaving out #sql and a semicolon right after it.
         */
        void addToken(Token t) {
            // Emit the special tokens that precede t.
            Token tmp_t = t.specialToken;
            // Special tokens are chained backwards through specialToken and forwards through next;
            // walking back to the first and then forward emits them oldest first.
            if (tmp_t != null) {
               while (tmp_t.specialToken != null)
                  tmp_t = tmp_t.specialToken;
            }
            while (tmp_t != null)
            {
               // Special tokens are buffered only when t's kind is not 0.
               if (t.kind != 0)
                  m_tokenbuff.addElement(tmp_t.image);
               tmp_t = tmp_t.next;
            }

            // For "#sql" followed by ";" neither token is buffered; a ";" after any other token is
            // kept, and any token other than #sql clears seenSQL.
            if (!t.image.equals("#sql")) {
               // 1. Don't emit any #sql tokens, since the parseSQLJ() step
               //    takes care of that with its own Parselet.
               // 2. A Java semicolon right after a SQLJ construct is
               //    ignored.
               if (!seenSQL || !t.image.equals(";")) {
                  m_tokenbuff.addElement(t.image);
               }
               // Remember if we just saw a #sql.
               seenSQL = false;
            } else seenSQL = true;
        }

        /**
         * Closes an open range first so trailing text is included; each call builds a new parselet
         * over the same list.
         */
        public Parselet getParselet() {
            if (m_copying) {
                endCopying();
            }
            return new TokenManagerParselet(m_parselets);
        }
    }

    /**
     * Wraps a SQLJ parselet and forwards every call to it, except that generate gives it a writer
     * that prefixes a line marker for the clause's position; ModifiedContext replaces only the
     * writer, while createWriter and createOutputStream pass through unchanged.
     */
    class PositionedParselet implements Parselet {

        private Parselet m_p;
        private String m_prefix;

        class ModifiedContext implements OutputContext {

             OutputContext m_ctx;
             Writer m_w;

             ModifiedContext(OutputContext ctx) {
                m_ctx = ctx;
                m_w = (Writer) new PrefixFilter(ctx.getWriter(),m_prefix);
            }

            public Writer getWriter() {
                return m_w;
            }

            public Writer createWriter(String filename)
            throws IOException {
                return m_ctx.createWriter(filename);
            }

            public OutputStream createOutputStream(String filename)
            throws IOException {
                return m_ctx.createOutputStream(filename);
            }
        }

        PositionedParselet(Parselet p, int line, int col) {
            m_p = p;
            m_prefix = new StringBuffer("/*@lineinfo:").append(line).append("^").append(col).append("*/").toString();
        }

        public  boolean generate(OutputContext ctx)
        throws IOException
        {
            return m_p.generate(new ModifiedContext(ctx));
        }

        /**
         *    Sets the scope of the encapsulated parselet.
         */
        public void setScope( Parselet p )
        {
            m_p.setScope(p);
        }

        public Parselet getScope()
        {
            return m_p.getScope();
        }

        public Parselet getEnclosingClass()
        {
            return m_p.getEnclosingClass();
        }

        public Parselet getDefiningUnit()
        {
            return m_p.getDefiningUnit();
        }

        public void setInfo( Object info )
        {
            m_p.setInfo(info);
        }

        public Object getInfo()
        {
            return m_p.getInfo();
        }

        public TypeDescriptor getDescriptor()
        {
            return m_p.getDescriptor();
        }

        public ClassNameResolver getClassResolver()
        {
            return m_p.getClassResolver();
        }


    }


    class StringParselet extends DefaultParselet {

        private Vector m_string;
        private int    m_startline;
        private int    m_startcol;
        private int    m_endline;
        private int    m_endcol;

        StringParselet(Vector s, int startline, int startcol, int endline, int endcol) {
            m_string    = s;
            m_startline = startline;
            m_startcol  = startcol;
            m_endline   = endline;
            m_endcol    = endcol;
        }

        public boolean generate( OutputContext ctx )
            throws IOException
        {
            Writer w = (Writer) new LinefeedFilter(ctx.getWriter());
            // Markers are written only when the start line is not negative and the range is not
            // empty: a range from 3^1 to 3^1 writes its text with no markers.
            boolean protocol = m_startline >= 0 &&
               ! (m_startline == m_endline && m_startcol == m_endcol);
            if (protocol)
            {
                // Java-level code reference
                w.write("/*@lineinfo:user-code*/");
                w.write(new StringBuffer("/*@lineinfo:").append(m_startline).append("^").append(m_startcol).append("*/").toString());
            }
            // Buffered images are written in the order they were added.
            for (Enumeration e=m_string.elements(); e.hasMoreElements(); )
                w.write(e.nextElement().toString());
            if (protocol)
                w.write("/*@lineinfo:generated-code*/");
            return true;
        }
    }

    class TokenManagerParselet extends DefaultParselet {

        /**
         * m_children is already allocated here because field initializers run before the
         * constructor body, even though it is declared below.
         */
        TokenManagerParselet(Vector v) {
            Parselet p;
            for (Enumeration e = v.elements(); e.hasMoreElements();) {
                p = (Parselet) e.nextElement();
                m_children.addElement(p);
            }
        }

        public  boolean generate( OutputContext octx )
            throws IOException
        {
            Parselet p;
            boolean success = true;
            for (int i=0; i<m_children.size(); i++) {
                p = (Parselet) m_children.elementAt(i);
                // generate is called before the && test, so every child is written even after a
                // failure; the result is false if any child returned false.
                success = p.generate( octx ) && success;
            }
            return success;
        }

        // store children between constructor and first use
        private Vector m_children = new Vector();
    }


    JavaParserSubTokenManager( sqlj.util.io.CharStream cs, JavaParserSub jp )
    {
        super( cs );
        parser = jp;
    }

    /**
     * Replaced by ReInit; callers must fetch it again after each ReInit.
     */
    private Copying m_copy = new Copying();
    private ParseContext m_ctx;

    public void ReInit( sqlj.util.io.CharStream stream)
    {
        super.ReInit( stream );
        m_copy = new Copying();
    }

    public CopyOut getCopyOut() {
        return m_copy;
    }

    void setParseContext( ParseContext ctx ) {
        m_ctx = ctx;
    }

    public Token getNextToken() {
        Token t = super.getNextToken();
        // Tokens of kind 131 are returned but not copied.
        if (t.kind != 131) {
            m_copy.addToken(t);
        }
        return t;
    }

    private void Error( String msg, Token tok )
    {
        // Errors are reported through the owning parser.
        parser.Error( msg, tok );
    }
}
