/*
 * Ties one parsed clause to its semantic analyzer and code generator. setScope passes the scope on
 * to the clause's Java expressions. getDescriptor answers a shared empty descriptor unless a
 * declaration has set its class. generate writes the clause text as a comment, then runs analysis,
 * then code generation.
 */
package sqlj.syntax;

import java.io.IOException;

import sqlj.framework.codegen.CodeGenerator;
import sqlj.semantics.SemanticAnalyzer;
import sqlj.util.DefaultParselet;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

/**
 * The parselet of one #sql clause. When generated, it writes the clause as a comment, has it
 * analyzed and then has its code generated.
 */
public class SqljParselet extends DefaultParselet
{
    /** An executable clause describes no class. */
    private static final TypeDescriptor STATEMENT = new TypeDescriptor() {};

    private Elem m_elem;
    private SemanticAnalyzer m_analyzer;
    private CodeGenerator m_codegen;
    private TypeDescriptor m_desc;

    public SqljParselet(Elem elem, SemanticAnalyzer analyzer, CodeGenerator codegen)
    {
        m_elem = elem;
        m_analyzer = analyzer;
        m_codegen = codegen;
    }

    public Elem getElem()
    {
        return m_elem;
    }

    /**
     * The clause's Java expressions are resolved in this scope too.
     */
    public void setScope(Parselet s)
    {
        super.setScope(s);
        m_elem.setScope(s);
    }

    /**
     * For a declaration, the class it declares.
     */
    public void setDescriptor(TypeDescriptor desc)
    {
        m_desc = desc;
    }

    public TypeDescriptor getDescriptor()
    {
        // Never returns null: without a set descriptor, the shared STATEMENT one is answered.
        return m_desc != null ? m_desc : STATEMENT;
    }

    /**
     * Nothing is generated for a clause that fails the analysis.
     */
    public boolean generate(OutputContext ctx) throws IOException
    {
        StringBuffer text = new StringBuffer();
        m_elem.getTextTo(text);
        CommentWriter cw = new CommentWriter(ctx.getWriter());
        cw.beginComment();
        cw.write(text.toString());
        cw.endComment();
        // The comment is written before this check, so a clause that fails analysis still leaves
        // its text in the output.
        if (!m_analyzer.prepare())
            return false;
        return m_codegen.generate(ctx);
    }
}
