/*
 * Reads one #sql clause character by character from the clause's stream and builds its parselet.
 * parseSQLJ stores the context and the stream in fields that every helper reads, so a parser
 * handles one clause at a time. Lookahead works by reading and then backing up the stream, and
 * next, peek, unread, accept and expect all rest on that. Java parts are cut out as text after
 * markText records where they start, then handed to the Java parser on a stream of their own;
 * relocate turns that parser's error positions back into file positions.
 */
package sqlj.syntax;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sqlj.codegen.ParseletFactory;
import sqlj.framework.ClassResolver;
import sqlj.framework.codegen.CodeGenerator;
import sqlj.framework.codegen.CodeGeneratorFactory;
import sqlj.javac.JavaParserSub;
import sqlj.mesg.JavacErrors;
import sqlj.mesg.SemanticErrors;
import sqlj.semantics.SemanticAnalyzer;
import sqlj.semantics.SemanticAnalyzerFactory;
import sqlj.util.JavaParser;
import sqlj.util.ParseContext;
import sqlj.util.ParseException;
import sqlj.util.Parselet;
import sqlj.util.SQLJParser;
import sqlj.util.io.CharStream;
import sqlj.util.io.ErrorLogger;
import sqlj.util.io.StringCharStream;

/**
 * Parses one #sql clause, reading it straight from the character stream after the #sql token:
 *
 * <pre>
 *   [modifiers] iterator Name [implements Names] [with (key = expr, ...)] (Type [name], ...)
 *   [modifiers] context Name [implements Names] [with (key = expr, ...)]
 *   [ '[' context [, execution context] ']' ] [ lvalue = ] { SQL with host expressions }
 * </pre>
 *
 * A host expression is <code>:[IN|OUT|INOUT] name</code> (with .field and [index]),
 * <code>:[mode] (expression)</code> or <code>:{expression [:: default SQL]}</code>; it stands
 * as "?" in the SQL text. An INTO list of host expressions is taken out of the text. The Java
 * parts are parsed by the Java parser.
 */
public class JSParser implements SQLJParser
{
    /**
     * Supplies the analyzer and code generator factories; when it is null, parselets get neither.
     */
    private ParseletFactory m_factory;
    /**
     * Parses the Java parts; created on the first clause if none was given.
     */
    private JavaParser m_java;

    // the clause being parsed
    private ParseContext m_ctx;
    /**
     * Reading past the end of this stream is reported as a missing closing brace.
     */
    private CharStream m_in;

    public JSParser( ParseletFactory f, JavaParserSub p )
    {
        m_factory = f;
        m_java = p;
    }

    public Parselet parseSQLJ( ParseContext ctx ) throws ParseException
    {
        m_ctx = ctx;
        m_in = ctx.getCharStream();
        if (m_java == null)
            m_java = new JavaParserSub();
        Elem elem;
        skipSpace();
        // Only an identifier start can begin a declaration; anything else, such as [ or {, is read
        // as an executable clause.
        if (Character.isJavaIdentifierStart( peek() ) && isDeclaration())
            elem = parseDeclaration();
        else
            elem = parseExecutable();
        return newParselet( elem );
    }

    /**
     * The parselet of a clause, with the clause's analyzer and code generator when there is a
     * factory. A declaration describes the class it declares.
     */
    private SqljParselet newParselet( Elem elem )
    {
        SemanticAnalyzer analyzer = null;
        CodeGenerator codegen = null;
        // Each kind of clause has its own overload of the factory methods; an element that is
        // neither an ExecElem nor a CursorElem is taken to be a ContextElem.
        if (m_factory != null) {
            SemanticAnalyzerFactory saf = m_factory.getSemanticAnalyzerFactory();
            CodeGeneratorFactory cgf = m_factory.getCodeGeneratorFactory();
            if (elem instanceof ExecElem) {
                analyzer = saf.newSemanticAnalyzer( (ExecElem) elem );
                codegen = cgf.newCodeGenerator( (ExecElem) elem );
            }
            else if (elem instanceof CursorElem) {
                analyzer = saf.newSemanticAnalyzer( (CursorElem) elem );
                codegen = cgf.newCodeGenerator( (CursorElem) elem );
            }
            else {
                analyzer = saf.newSemanticAnalyzer( (ContextElem) elem );
                codegen = cgf.newCodeGenerator( (ContextElem) elem );
            }
        }
        SqljParselet p = new SqljParselet( elem, analyzer, codegen );
        if (elem instanceof ClassElem)
            p.setDescriptor( DeclaredClass.descriptorOf( (ClassElem) elem ) );
        return p;
    }

    // ---------------------------------------------------------------- declarations

    private static final String[] MODIFIERS =
        { "public", "protected", "private", "static", "final", "abstract" };
    /**
     * The flags line up with MODIFIERS index by index.
     */
    private static final int[] MODIFIER_FLAGS =
        { Modifier.PUBLIC, Modifier.PROTECTED, Modifier.PRIVATE, Modifier.STATIC,
          Modifier.FINAL, Modifier.ABSTRACT };

    /**
     * A declaration starts with a modifier, "iterator" or "context", followed by a name; a
     * variable of such a name would be followed by "=", "." or "[".
     */
    private boolean isDeclaration() throws ParseException
    {
        // Reads ahead one word and the next non-space character, then backs up over both, so the
        // stream is where it was.
        String word = readIdentifier();
        int n = skipSpace();
        char c = peek();
        unread( n + word.length() );
        // For iterator Foo the next character is F, so this is a declaration; for context = x it
        // is =, so context is a variable in an executable clause.
        return (modifierFlag( word ) != 0 || word.equals( "iterator" ) || word.equals( "context" ))
               && Character.isJavaIdentifierStart( c );
    }

    private static int modifierFlag( String word )
    {
        for (int i = 0; i < MODIFIERS.length; i++)
            if (MODIFIERS[i].equals( word ))
                return MODIFIER_FLAGS[i];
        // Zero means the word is not a modifier.
        return 0;
    }

    private ClassElem parseDeclaration() throws ParseException
    {
        int mods = 0;
        String word;
        int flag;
        // Modifiers may come in any order and may repeat, and their flags are OR-ed together; the
        // first word that is not a modifier must be iterator or context.
        while ((flag = modifierFlag( word = readIdentifier() )) != 0) {
            mods |= flag;
            skipSpace();
        }
        if (!word.equals( "iterator" ) && !word.equals( "context" ))
            throw error( "iterator", word );
        skipSpace();
        String name = readIdentifier();
        skipSpace();

        Vector interfaces = new Vector();
        Vector withKeys = new Vector();
        Vector withValues = new Vector();
        // Interface names are dotted names separated by commas.
        if (lookingAtWord( "implements" )) {
            readIdentifier();
            do {
                skipSpace();
                interfaces.addElement( readDottedName() );
                skipSpace();
            } while (accept( ',' ));
        }
        if (lookingAtWord( "with" )) {
            readIdentifier();
            skipSpace();
            expect( '(' );
            do {
                skipSpace();
                withKeys.addElement( readIdentifier() );
                skipSpace();
                expect( '=' );
                // Each value is the Java text up to a comma or the closing parenthesis at depth
                // zero, parsed as an expression.
                withValues.addElement( parseJava( readJavaText( ",)" ), EXPRESSION ) );
            } while (accept( ',' ));
            expect( ')' );
        }

        ClassElem elem;
        if (word.equals( "context" )) {
            ContextElem ctx = new ContextElem( m_ctx.getErrorLogger(), mods, name, interfaces );
            // Only a dataSource entry written as a string literal sets the data source; any other
            // value gives null. The entry is still recorded with the other with-entries below.
            for (int i = 0; i < withKeys.size(); i++)
                if (withKeys.elementAt( i ).equals( "dataSource" ))
                    ctx.setDataSource( stringValue( (Parselet) withValues.elementAt( i ) ) );
            elem = ctx;
        }
        else {
            Vector names = new Vector();
            Vector types = new Vector();
            skipSpace();
            expect( '(' );
            skipSpace();
            // An empty column list () is allowed and makes a positional iterator with no columns.
            if (!accept( ')' )) {
                do {
                    skipSpace();
                    types.addElement( new Type( readTypeName() ) );
                    skipSpace();
                    // An identifier after the type names the column; without one, the column is
                    // positional.
                    if (Character.isJavaIdentifierStart( peek() )) {
                        names.addElement( readIdentifier() );
                        skipSpace();
                    }
                } while (accept( ',' ));
                expect( ')' );
            }
            // a named iterator names every column, a positional one none
            if (names.size() != 0 && names.size() != types.size())
                throw new ParseException( JavacErrors.get( 50 ) );
            elem = new CursorElem( m_ctx.getErrorLogger(), mods, name, interfaces,
                                   names.size() == 0 ? null : names, types );
        }
        for (int i = 0; i < withKeys.size(); i++)
            elem.addWithEntry( (String) withKeys.elementAt( i ), (Parselet) withValues.elementAt( i ) );
        return elem;
    }

    /**
     * The value of a with-entry written as a string literal, else null.
     */
    private static String stringValue( Parselet p )
    {
        // Only an ExpressionNode whose value is a String gives a result; any other value gives
        // null.
        if (!(p instanceof sqlj.javac.ExpressionNode))
            return null;
        try {
            Object v = ((sqlj.javac.ExpressionNode) p).getValue();
            return (v instanceof String) ? (String) v : null;
        }
        catch (IllegalAccessException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- executable clauses

    private ExecElem parseExecutable() throws ParseException
    {
        Vector contexts = new Vector();
        Parselet result = null;
        // At most two context expressions are read, so a third comma fails at the expect for ].
        if (accept( '[' )) {
            do {
                contexts.addElement( parseJava( readJavaText( ",]" ), EXPRESSION ) );
            } while (contexts.size() < 2 && accept( ',' ));
            expect( ']' );
            skipSpace();
        }
        // accept has already skipped spaces, so any character other than { starts a result target,
        // which is read up to its assignment =.
        if (peek() != '{') {
            result = parseJava( readJavaText( "=" ), LEFT_HAND_SIDE );
            expect( '=' );
            skipSpace();
        }
        expect( '{' );
        // parseSQL also consumes the closing brace of the clause.
        SQLUnit sql = parseSQL();
        return new ExecElem( m_ctx.getErrorLogger(), contexts, result, sql );
    }

    /**
     * Reads the SQL text up to the closing brace. Braces nest (as in "{ call f(:x) }"); string
     * literals, quoted names and comments are copied unchanged.
     */
    private SQLUnit parseSQL() throws ParseException
    {
        StringBuffer sql = new StringBuffer();
        Vector binds = new Vector();
        ParseException error = null;
        // Depth of nested braces inside the SQL; only a } at depth zero ends the clause, and
        // nested braces are copied into the text.
        int depth = 0;
        for (;;) {
            char c = next();
            if (c == '}' && depth == 0)
                break;
            if (c == '{')
                depth++;
            else if (c == '}')
                depth--;
            if (c == '\'' || c == '"') {
                sql.append( c );
                // Copied without escape handling: a doubled SQL quote ends one copy and the next
                // quote starts another, and the text comes out the same.
                copyQuoted( c, sql, false );
            }
            else if (c == '-' && peek() == '-') {
                sql.append( c );
                // The line break is copied too, so the SQL on the next line stays separate from
                // the comment.
                while ((c = next()) != '\n')
                    sql.append( c );
                sql.append( c );
            }
            else if (c == '/' && peek() == '*') {
                sql.append( c ).append( next() );
                copyComment( sql );
            }
            else if (c == ':' && isHostExpression( sql )) {
                try {
                    binds.addElement( parseHostExpression( true ) );
                }
                catch (ParseException e) {
                    // the rest of the clause is still read, so that the Java text goes on after it
                    if (error == null)
                        error = e;
                }
                // The marker is written even when the expression failed to parse, so the text
                // keeps one ? per host expression.
                sql.append( '?' );
            }
            else if (Character.isJavaIdentifierStart( c )) {
                // The first character is given back so that readIdentifier reads the whole word;
                // INTO is then recognized only as a word of its own, never inside a longer name.
                unread( 1 );
                String word = readIdentifier();
                // INTO counts only when a colon follows it. The keyword and its list are then left
                // out of the text and one IntoBindExpr is added to binds, so SELECT a INTO :x FROM
                // t gives SELECT a, then two spaces, then FROM t.
                if (word.equalsIgnoreCase( "INTO" ) && intoListFollows()) {
                    try {
                        binds.addElement( parseIntoList() );
                    }
                    catch (ParseException e) {
                        if (error == null)
                            error = e;
                    }
                }
                else
                    sql.append( word );
            }
            else
                sql.append( c );
        }
        // The first error is thrown only after the closing brace has been read, which leaves the
        // stream just after the clause.
        if (error != null)
            throw error;
        return new SQLUnit( sql.toString(), binds );
    }

    /**
     * A colon starts a host expression unless it is part of "::" or ":=".
     */
    private boolean isHostExpression( StringBuffer sql ) throws ParseException
    {
        // A colon right after a copied colon is the second half of ::.
        if (sql.length() > 0 && sql.charAt( sql.length() - 1 ) == ':')
            return false;
        char c = peek();
        // A colon followed by : or = is copied as is, as in := or the first half of ::.
        if (c == ':' || c == '=')
            return false;
        return true;
    }

    private boolean intoListFollows() throws ParseException
    {
        // Looks past spaces and comments for a colon, then backs up so the stream is unchanged.
        int n = skipSpace();
        boolean colon = peek() == ':';
        unread( n );
        return colon;
    }

    private IntoBindExpr parseIntoList() throws ParseException
    {
        Vector targets = new Vector();
        do {
            skipSpace();
            expect( ':' );
            targets.addElement( parseHostExpression( false ) );
            // A comma after spaces continues the list; otherwise the spaces are given back to be
            // copied into the SQL text.
            int n = skipSpace();
            if (peek() != ',') {
                unread( n );
                break;
            }
            next();
        } while (true);
        return new IntoBindExpr( targets );
    }

    private static final String[] MODES = { "IN", "OUT", "INOUT" };
    /**
     * The flags line up with MODES: IN is 1, OUT is 4 and INOUT is 2, as BindExpr documents.
     */
    private static final int[] MODE_FLAGS = { 1, 4, 2 };

    /**
     * Reads a host expression after its colon. A bind expression gets its mode; an INTO target
     * is a left-hand side and has none.
     */
    private Object parseHostExpression( boolean bind ) throws ParseException
    {
        int mode = 0;
        skipSpace();
        if (Character.isJavaIdentifierStart( peek() )) {
            String word = readIdentifier();
            int n = skipSpace();
            char c = peek();
            int i;
            for (i = 0; i < MODES.length && !MODES[i].equalsIgnoreCase( word ); i++)
                ;
            // A mode word counts only in a bind, with at least one space after it and the start of
            // an expression next: :OUT x gets mode 4, while :out alone or :out(x) reads out as the
            // name.
            if (bind && i < MODES.length && n > 0
                && (c == '(' || c == '{' || Character.isJavaIdentifierStart( c )))
                mode = MODE_FLAGS[i];
            else
                unread( n + word.length() );
        }
        // The mark is set on the first character of the expression, so that parse errors can be
        // placed where the expression stands in the file.
        markText();
        char c = next();
        String text;
        if (c == '(') {
            // A parenthesized expression keeps its parentheses, which matches the mark set on the
            // (.
            text = "(" + readBalanced( '(', ')' ) + ")";
        }
        else if (c == '{' && bind) {
            // The mark moves past the {, where the text given to the Java parser begins.
            markText();
            String dyn = readBalanced( '{', '}' );
            // The text after :: is kept, trimmed, as SQL and is not parsed: :{n :: 10} gives the
            // expression n and the text 10.
            int meta = dyn.indexOf( "::" );
            Parselet expr = parseJava( meta < 0 ? dyn : dyn.substring( 0, meta ), EXPRESSION );
            return new DirectBindExpr( expr, mode,
                                       meta < 0 ? null : dyn.substring( meta + 2 ).trim(), true );
        }
        else if (Character.isJavaIdentifierStart( c )) {
            unread( 1 );
            StringBuffer b = new StringBuffer( readIdentifier() );
            for (;;) {
                if (peek() == '.') {
                    next();
                    String member = readIdentifier();
                    // The . and the member name are given back, so :x.M(1) binds x and leaves
                    // .M(1) in the SQL text after the ?.
                    if (peek() == '(') {
                        // :x.M( calls the SQL method M on the value of x
                        unread( member.length() + 1 );
                        break;
                    }
                    b.append( '.' ).append( member );
                }
                else if (peek() == '[') {
                    next();
                    // An index keeps its brackets, so :a[i].b is bound as one expression.
                    b.append( '[' ).append( readBalanced( '[', ']' ) ).append( ']' );
                }
                else
                    break;
            }
            text = b.toString();
        }
        else
            throw new ParseException( JavacErrors.get( 50 ) );
        // An INTO target is parsed as a left-hand side and returned bare; a bind wraps its
        // expression together with its mode.
        if (!bind)
            return parseJava( text, LEFT_HAND_SIDE );
        return new DirectBindExpr( parseJava( text, EXPRESSION ), mode );
    }

    // ---------------------------------------------------------------- Java parts

    private static final int EXPRESSION = 0;
    private static final int LEFT_HAND_SIDE = 1;

    /**
     * Reads Java text up to one of the stop characters outside parentheses, brackets, braces and
     * literals; the stop character is not consumed. "==" does not stop at "=".
     */
    private String readJavaText( String stops ) throws ParseException
    {
        // The start position is recorded before anything is read, for relocating the Java parser's
        // errors.
        markText();
        StringBuffer b = new StringBuffer();
        int depth = 0;
        for (;;) {
            char c = next();
            // A stop character counts only at depth zero, and = does not stop when it is part of
            // ==, !=, <= or >=, so x == y is read whole.
            if (depth == 0 && stops.indexOf( c ) >= 0
                && !(c == '=' && (peek() == '=' || "=!<>".indexOf( last( b ) ) >= 0))) {
                // The stop character is given back for the caller's expect or accept.
                unread( 1 );
                return b.toString();
            }
            b.append( c );
            if (c == '(' || c == '[' || c == '{')
                depth++;
            else if (c == ')' || c == ']' || c == '}') {
                // A closing bracket with no opener is an error that names the first stop character
                // as expected.
                if (--depth < 0)
                    throw error( stops.substring( 0, 1 ), String.valueOf( c ) );
            }
            else
                copyJava( c, b );
        }
    }

    private static char last( StringBuffer b )
    {
        // An empty buffer gives a blank, which matches none of =!<>.
        return b.length() == 0 ? ' ' : b.charAt( b.length() - 1 );
    }

    /**
     * Hands Java text to the Java parser on a stream of its own.
     */
    private Parselet parseJava( String text, int what ) throws ParseException
    {
        // The stream starts at the position markText recorded, so markText must have run when this
        // text started.
        TextStream in = new TextStream( text, m_textLine, m_textCol );
        ParseContext ctx = new TextContext( m_ctx, in );
        try {
            if (what == LEFT_HAND_SIDE)
                return m_java.parseLeftHandSide( ctx );
            return m_java.parseExpression( ctx );
        }
        catch (ParseException e) {
            // Parse errors are rethrown with file positions; other exceptions pass through
            // unchanged.
            throw new ParseException( relocate( e.getMessage(), in ) );
        }
    }

    // where the Java text being read starts in the file
    private int m_textLine;
    private int m_textCol;

    private void markText() throws ParseException
    {
        // One character is read so that the stream's end position points at it, and then given
        // back; at the end of the stream this raises the missing-brace error.
        next();
        m_textLine = m_in.getEndLine();
        m_textCol = m_in.getEndColumn();
        unread( 1 );
    }

    /**
     * Matches the position phrase in a Java parser message; its first number is read as an offset
     * into the text.
     */
    private static final Pattern POSITION = Pattern.compile( "at line (\\d+), column \\d+" );

    /**
     * The Java parser places its errors by the offset in the text it was given; this gives the
     * line and column in the file instead.
     */
    private String relocate( String message, TextStream in )
    {
        if (message == null)
            return null;
        Matcher m = POSITION.matcher( message );
        if (!m.find())
            return message;
        int[] pos = in.filePosition( Integer.parseInt( m.group( 1 ) ) );
        // Only the first position phrase is replaced, and the rest of the message is kept.
        return message.substring( 0, m.start() ) + "at line " + pos[0] + ", column " + pos[1]
               + message.substring( m.end() );
    }

    /**
     * A piece of Java text that stands at a line and column of the file; the Java parser's
     * positions in it are offsets.
     */
    public static class TextStream extends StringCharStream
    {
        private String m_text;
        private int m_line;
        private int m_col;

        TextStream( String text, int line, int col )
        {
            super( text );
            m_text = text;
            m_line = line;
            m_col = col;
        }

        /**
         * The line and column in the file of an offset into the text.
         */
        public int[] filePosition( int offset )
        {
            int line = m_line;
            int col = m_col;
            for (int i = 0; i < offset && i < m_text.length(); i++) {
                if (m_text.charAt( i ) == '\n') {
                    line++;
                    col = 1;
                }
                else
                    col++;
            }
            return new int[] { line, col };
        }
    }

    /**
     * The context of a piece of Java text inside a clause: its own character stream, the
     * clause's log and classes.
     */
    private static class TextContext implements ParseContext
    {
        private ParseContext m_outer;
        private CharStream m_stream;

        TextContext( ParseContext outer, CharStream stream )
        {
            m_outer = outer;
            m_stream = stream;
        }

        /**
         * No reader is offered; the Java parser reads the character stream.
         */
        public Reader getReader() { return null; }
        public CharStream getCharStream() { return m_stream; }
        /**
         * Errors, the file name and class resolution all go to the clause's own context.
         */
        public ErrorLogger getErrorLogger() { return m_outer.getErrorLogger(); }
        public String getFileName() { return m_outer.getFileName(); }
        public ClassResolver getClassResolver() { return m_outer.getClassResolver(); }
    }

    // ---------------------------------------------------------------- characters

    private char next() throws ParseException
    {
        try {
            return m_in.readChar();
        }
        catch (IOException e) {
            // End of input anywhere inside a clause is reported as a missing closing brace,
            // whatever was being read.
            throw new ParseException( SemanticErrors.missingTerminating( "}" ) );
        }
    }

    private char peek() throws ParseException
    {
        // Depends on the stream being able to back up one character.
        char c = next();
        unread( 1 );
        return c;
    }

    private void unread( int n )
    {
        // Zero or negative counts do nothing, so callers may pass a skipSpace result of 0.
        if (n > 0)
            m_in.backup( n );
    }

    private boolean accept( char c ) throws ParseException
    {
        // Spaces and comments are skipped even when the character that follows does not match.
        skipSpace();
        if (peek() != c)
            return false;
        next();
        return true;
    }

    private void expect( char c ) throws ParseException
    {
        skipSpace();
        char d = next();
        // The unexpected character has been consumed when the error is thrown.
        if (d != c)
            throw error( String.valueOf( c ), String.valueOf( d ) );
    }

    private ParseException error( String expected, String found )
    {
        return new ParseException( SemanticErrors.unexpectedTerminatingToken( expected, found ) );
    }

    /**
     * Skips white space and Java comments; returns the number of characters skipped.
     */
    private int skipSpace() throws ParseException
    {
        // Every character read is counted, including the one that stops the loop, so n - 1 is
        // returned.
        int n = 0;
        for (;;) {
            char c = next();
            n++;
            if (Character.isWhitespace( c ))
                continue;
            if (c == '/') {
                char d = next();
                if (d == '/') {
                    n++;
                    // A // comment is counted up to and including its line break.
                    while (next() != '\n')
                        n++;
                    n++;
                    continue;
                }
                if (d == '*') {
                    StringBuffer b = new StringBuffer();
                    copyComment( b );
                    n += 1 + b.length();
                    continue;
                }
                // A lone / is not skipped: the character after it is given back here and the /
                // itself below.
                unread( 1 );
            }
            unread( 1 );
            // n includes the character just given back, so one is subtracted.
            return n - 1;
        }
    }

    private boolean lookingAtWord( String word ) throws ParseException
    {
        if (!Character.isJavaIdentifierStart( peek() ))
            return false;
        String w = readIdentifier();
        unread( w.length() );
        // A whole-word, case-sensitive test that leaves the stream where it was.
        return w.equals( word );
    }

    private String readIdentifier() throws ParseException
    {
        StringBuffer b = new StringBuffer();
        char c = next();
        if (!Character.isJavaIdentifierStart( c ))
            throw error( "identifier", String.valueOf( c ) );
        do {
            b.append( c );
            c = next();
        } while (Character.isJavaIdentifierPart( c ));
        // The first character that cannot be part of an identifier is given back.
        unread( 1 );
        return b.toString();
    }

    private String readDottedName() throws ParseException
    {
        StringBuffer b = new StringBuffer( readIdentifier() );
        // No spaces are allowed around the dots.
        while (peek() == '.') {
            b.append( next() );
            b.append( readIdentifier() );
        }
        return b.toString();
    }

    /**
     * A type as written in a column list: a dotted name and array brackets, each of which gives
     * a leading "[" (byte[] is "[byte"), as the class resolvers read array names.
     */
    private String readTypeName() throws ParseException
    {
        StringBuffer b = new StringBuffer( readDottedName() );
        while (accept( '[' )) {
            expect( ']' );
            // byte[][] gives [[byte, since each pair of brackets puts one [ in front.
            b.insert( 0, '[' );
        }
        return b.toString();
    }

    /**
     * Reads up to the closing character matching an opening one already read; returns the text
     * between them.
     */
    private String readBalanced( char open, char close ) throws ParseException
    {
        StringBuffer b = new StringBuffer();
        int depth = 0;
        for (;;) {
            char c = next();
            // Nested openers raise the depth, so only the matching closer ends the text; copyJava
            // copies quotes and comments whole.
            if (c == close && depth == 0)
                return b.toString();
            b.append( c );
            if (c == open)
                depth++;
            else if (c == close)
                depth--;
            else
                copyJava( c, b );
        }
    }

    /**
     * Copies a quoted literal after its opening quote, up to and with the closing quote. A
     * backslash escapes in Java literals; SQL doubles the quote, which reads as two literals.
     */
    private void copyQuoted( char quote, StringBuffer b, boolean java ) throws ParseException
    {
        for (;;) {
            char c = next();
            b.append( c );
            if (c == quote)
                return;
            // In Java text the character after a backslash is copied without being tested, so an
            // escaped quote does not close the literal.
            if (c == '\\' && java)
                b.append( next() );
        }
    }

    /**
     * Copies the rest of the Java literal or comment that c, already copied, starts (if it starts
     * one).
     */
    private void copyJava( char c, StringBuffer b ) throws ParseException
    {
        if (c == '"' || c == '\'')
            copyQuoted( c, b, true );
        else if (c == '/' && peek() == '*')
            copyComment( b.append( next() ) );
        else if (c == '/' && peek() == '/')
            while (c != '\n')
                b.append( c = next() );
    }

    private void copyComment( StringBuffer b ) throws ParseException
    {
        char prev = ' ';
        for (;;) {
            char c = next();
            b.append( c );
            if (prev == '*' && c == '/')
                return;
            prev = c;
        }
    }
}
