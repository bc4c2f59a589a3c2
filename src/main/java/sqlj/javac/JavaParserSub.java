/*
 * Parser front end that divides the work between two delegate parsers sharing this one as their
 * boss: jp_top parses whole compilation units, and jp_expr parses the expressions, left-hand sides
 * and bind variables requested by the SQLJ parser, each with its own token manager. parseSQLJUnit
 * runs jp_top over the unit; SqljParse hands each #sql clause to the shared SQLJ parser and
 * records the resulting parselet in the token manager's copy-out, which then becomes the class
 * declaration of the returned root. The expression entry points reset jp_expr on the given stream,
 * parse one construct, then back the stream up over tokens read ahead. setSQLJParser must run
 * before parsing so that all three parsers share one SQLJ parser.
 */
package sqlj.javac;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import sqlj.codegen.ParseletFactory;
import sqlj.framework.ClassResolver;
import sqlj.framework.error.JSError;
import sqlj.mesg.JavacErrors;
import sqlj.syntax.JSParser;
import sqlj.util.JavaParser;
import sqlj.util.ParseContext;
import sqlj.util.Parselet;
import sqlj.util.SQLJParser;
import sqlj.util.io.ErrorLogger;
import sqlj.util.io.UCode_CharStream;

public class JavaParserSub extends sqlj.javac.JavaParserImpl
    implements JavaParser
{
    /**
     * Delegates built by the private constructor leave these four fields null, so parsing is
     * driven through the boss.
     */
    private JavaParserSub jp_top;
    private JavaParserSub jp_expr;

    private JavaParserSubTokenManager tm_top;
    private JavaParserSubTokenManager tm_expr;

    /**
     * Passed with the file name to CompilationUnit; it stays false when the no-argument
     * constructor is used on its own.
     */
    private boolean checkFilename;

    public JavaParserSub()
    {
        super();   // JavaParserImpl constructor
        // The boss refers to itself, and each delegate refers to it, so all three share one boss.
        theBoss = this;
        jp_top = new JavaParserSub( this );
        jp_expr = new JavaParserSub( this );
        // Each delegate has its own token manager; the placeholder stream is replaced by ReInit
        // before every parse.
        tm_top = new JavaParserSubTokenManager( new UCode_CharStream(), this );
        tm_expr = new JavaParserSubTokenManager( new UCode_CharStream(), this );
    }

    /**
     *    Public parser constructor performs additional associations.
     */
    public JavaParserSub( ParseletFactory f )
    throws UnsupportedEncodingException
    {
        this();
        checkFilename = f.getCheckFilename();
        // The SQLJ parser is built with this parser and then installed in the boss and both
        // delegates.
        setSQLJParser( new JSParser( f, this ) );
    }

    /**
     *    Private constructor is used only by delegate parsers.
     */
    private JavaParserSub( JavaParserSub boss )
    {
        super();  // JavaParserImpl_constructor
        theBoss = boss;
    }

    /**
     *    Main parsing method.  We direct Java proper to the top-level
     *    sub-parser.
     *    @throws sqlj.util.ParseException covers {@link ParseException} and {@link TokenMgrError}.
     */
    public Parselet parseSQLJUnit( ParseContext ctx )
        throws sqlj.util.ParseException
    {
        // jp_top keeps the context so SqljParse, running on jp_top, can wrap it for each #sql
        // clause.
        jp_top.m_ctx = ctx;
        // Each unit starts with no errors counted, in this parser and in the delegate.
        error_count = 0;
        jp_top.error_count = 0;
        // The order matters: the token manager gets the context and stream first, and ReInit gives
        // it a fresh Copying buffer, so the copy-out must be fetched after ReInit or it would
        // point at the discarded buffer.
        tm_top.setParseContext( ctx );
        tm_top.ReInit( ctx.getCharStream() );
        jp_top.ReInit( tm_top );
        jp_top.m_copy = tm_top.getCopyOut();
        ASTCompilationUnit root = null;

        try {
            root = jp_top.CompilationUnit(ctx.getFileName(), checkFilename);
            // Errors counted by jp_top, such as failed #sql clauses in SqljParse, are added here;
            // any nonzero total raises a ParseException even when CompilationUnit returned
            // normally, e.g. two bad clauses give 2.
            error_count += jp_top.error_count;
            if (error_count > 0)
               throw new sqlj.util.ParseException();
        }
        catch (ParseException exn) {
            // Logged at the position where the stream's current token begins, then rethrown as the
            // sqlj.util exception type.
            ctx.getErrorLogger().addEntry(new JSError(exn.getMessage()),
                                          ctx.getCharStream().getBeginLine(), ctx.getCharStream().getBeginColumn());
            throw new sqlj.util.ParseException(exn.getMessage());
        }
        catch (TokenMgrError e) {
            // Token-manager errors are logged with a fixed message from the JavacErrors catalog;
            // the lexer's own text travels only in the rethrown exception.
            int i = 50;
            ctx.getErrorLogger().addEntry(new JSError(JavacErrors.get(i)),
                                          ctx.getCharStream().getBeginLine(), ctx.getCharStream().getBeginColumn());
            throw new sqlj.util.ParseException(e.getMessage());
        }

        // getParselet closes any open copy range, so text after the last #sql clause is part of
        // the declaration.
        root.addClassDecl( jp_top.m_copy.getParselet() );
        root.num_of_errors = error_count;

        return root;
    }

    /**
     * Context for one #sql clause: it forwards everything to the outer context but supplies a
     * child error logger whose start is where the clause begins; closeLog records the end position
     * and must run after the clause is parsed.
     */
    private static class ParseContextWrapper implements ParseContext {

        private ParseContext m_ctx;
        private ErrorLogger  m_log;

        ParseContextWrapper(ParseContext ctx) 
        {
            m_ctx = ctx;
            m_log = ctx.getErrorLogger().createChild();
            m_log.setStartPos(m_ctx.getCharStream().getBeginLine(),m_ctx.getCharStream().getBeginColumn());
        }

        public Reader getReader() { 
            return m_ctx.getReader();
        }

        public sqlj.util.io.CharStream getCharStream() { 
            return m_ctx.getCharStream();
        }

        public ErrorLogger getErrorLogger() { 
            return m_log;
        }

        public String getFileName() { 
            return m_ctx.getFileName();
        }

        public ClassResolver getClassResolver() {
            return m_ctx.getClassResolver();
        }

        public void  closeLog() {
            m_log.setEndPos(m_ctx.getCharStream().getEndLine(),m_ctx.getCharStream().getEndColumn());
        }
    }

    /**
     *    Interface to SQLJ subparser.
     *    Handles client code statements: #sql ...;
     */
    Parselet SqljParse( int loc, Parselet parent )
    {
        Parselet mjp;
        // Built from m_ctx, which parseSQLJUnit sets on jp_top before parsing.
        ParseContextWrapper ctx = new ParseContextWrapper(m_ctx);

        try {
            // Captured before parseSQLJ advances the stream, so the recorded position is the
            // clause's start.
            int lpos = ctx.getCharStream().getBeginLine();
            int cpos = ctx.getCharStream().getBeginColumn();
            mjp = m_sqlj_parser.parseSQLJ( ctx );
            // The parselet is stored alongside the copied Java text, wrapped with its start
            // position.
            m_copy.addParselet( mjp, lpos, cpos ); // record as top-level parselet
            
            // A null parent is only reported; setScope is still called with it.
            if (parent == null){
                System.out.println("Internal error -- Null scope in SqljParse!");
            }
            
            mjp.setScope(parent);
        }
        catch( sqlj.util.ParseException e ) {
            // The failure is counted, which makes parseSQLJUnit throw at the end; a FakeParselet
            // is returned instead of throwing, so the caller always gets a parselet.
            error_count++;
            ctx.getErrorLogger().addEntry(new JSError(e.getMessage()),
                                          ctx.getCharStream().getBeginLine(), ctx.getCharStream().getBeginColumn());
            mjp = new FakeParselet();
        }
        finally {
            // In finally, so the child log gets its end position whether or not the clause parsed.
            ctx.closeLog();
        }
        
        return mjp;
    }

    public Parselet parseExpression( ParseContext c )
    throws sqlj.util.ParseException
    {
        Parselet result;

        // jp_expr and tm_expr are reset on each call, so any earlier expression parse's state is
        // discarded.
        jp_expr.m_ctx = c;
        jp_expr.error_count = 0;
        tm_expr.setParseContext( c );
        tm_expr.ReInit( c.getCharStream() );
        jp_expr.ReInit( tm_expr);
        try {
            result = jp_expr.Expression();
        }
        catch( ParseException exn ) {
            throw new sqlj.util.ParseException( exn.getMessage() );
        }
        
        // If we looked ahead more than one token, back stream up
        // to capture just the real tokens.
        Token lastToken;
        if( jp_expr.token.next != null ) {
           for( lastToken = jp_expr.token.next;
                lastToken.next != null;
                lastToken = lastToken.next )
           { }
           int diff = 1 + lastToken.endLine - jp_expr.token.next.beginLine;
           c.getCharStream().backup( diff );
        }
        // The states (i.e. tables) used by jp_expr.Expression()
        // are no longer needed now that we've read as far as we
        // really need to go, so purge them.
        purgeStateTables();
        return result;
    }

    /**
     * Same steps as parseExpression, but parses the LeftHandSide production.
     */
    public Parselet parseLeftHandSide( ParseContext c )
    throws sqlj.util.ParseException
    {
        Parselet result;

        jp_expr.m_ctx = c;
        jp_expr.error_count = 0;
        tm_expr.setParseContext( c );
        tm_expr.ReInit( c.getCharStream() );
        jp_expr.ReInit( tm_expr );
        try {
            result = jp_expr.LeftHandSide();
        }
        catch( ParseException exn ) {
            throw new sqlj.util.ParseException( exn.getMessage() );
        }
        
        // If we looked ahead more than one token, back stream up
        // to capture just the real tokens.
        Token lastToken;
        if( jp_expr.token.next != null ) {
           for( lastToken = jp_expr.token.next;
                lastToken.next != null;
                lastToken = lastToken.next )
           {
           }
           int diff = 1 + lastToken.endLine - jp_expr.token.next.beginLine;
           c.getCharStream().backup( diff );
        }

        purgeStateTables();

        return result;
    }

    /**
     * Same steps as parseExpression, but parses a single Identifier.
     */
    public Parselet parseBindVariable( ParseContext ctx )
    throws sqlj.util.ParseException
    {
        Parselet result;

        jp_expr.m_ctx = ctx;
        jp_expr.error_count = 0;
        tm_expr.setParseContext( ctx );
        tm_expr.ReInit( ctx.getCharStream() );
        jp_expr.ReInit( tm_expr );
        try {
            result = jp_expr.Identifier();
        }
        catch( ParseException exn ) {
            throw new sqlj.util.ParseException( exn.getMessage() );
        }
        
        // If we looked ahead more than one token, back stream up
        // to capture just the real tokens.
        Token lastToken;
        if( jp_expr.token.next != null ) {
           for( lastToken = jp_expr.token.next;
                lastToken.next != null;
                lastToken = lastToken.next )
           {
           }
           int diff = 1 + lastToken.endLine - jp_expr.token.next.beginLine;
           ctx.getCharStream().backup( diff );
        }
        purgeStateTables();
        return result;
    }


    /**
     *    Shares the SQLJ parser between this parser and its
     *    delegate parsers.
     */
    public void setSQLJParser( SQLJParser p )
    {
        // jp_top needs it for SqljParse and jp_expr shares it; the boss keeps its own reference
        // too.
        jp_top.m_sqlj_parser = p;
        jp_expr.m_sqlj_parser = p;
        m_sqlj_parser = p;
    }

    /**
     * Stand-alone driver: reads standard input with no arguments or the named file with one,
     * prints usage otherwise; parse and encoding exceptions are caught without further output.
     */
    public static void main( String[] args )
    {
        InputStream stream;

        if( args.length == 0 ) {
            System.out.println( "Java Parser V1.1b: Reading from System.in." );
            stream = System.in;
        }
        else
        if( args.length == 1 ) {
            System.out.println( "Java Parser V1.1b: Reading from file " + args[0] + "." );
            try {
                stream = new FileInputStream( args[0] );
            }
            catch( FileNotFoundException e ) {
                System.out.println( "Java Parser V1.1b:  File " + args[0] + " not found." );
                return;
            }
        }
        else {
            System.out.println( "Java Parser V1.1b:  Usage is one of:" );
            System.out.println( "         java JavaParserSub < inputfile" );
            System.out.println( "OR" );
            System.out.println( "         java JavaParserSub inputfile" );
            return;
        }

        try {
            ParseContext ctx = new ParseContextImpl( stream );
            JavaParserSub parser = new JavaParserSub();
            parser.setSQLJParser( new JSParser( (ParseletFactory) null, (JavaParserSub)null ) );
            parser.parseSQLJUnit( ctx );
        }
        catch( sqlj.util.ParseException e ) {
        }
        catch ( UnsupportedEncodingException e )
        {
        }
    }

    /**
     * Re-initializing the parser on the same token manager drops the tokens and lookahead state of
     * the last expression parse.
     */
    private void purgeStateTables()
    {
        jp_expr.ReInit( tm_expr );
    }
}
