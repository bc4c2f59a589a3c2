/*
 * Base for code generators tied to one syntax Elem. The public generate wraps the output writer in
 * an IndentationWriter and calls the subclass's generate(PrintWriter). It turns a CodegenException
 * into an error-log entry and a false result, and turns a writer failure into an IOException.
 * addClassInfo copies an elem's modifiers and interfaces onto a class declaration, and each
 * with-clause becomes a public static final field.
 */
package sqlj.codegen;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Stack;

import sqlj.codegen.engine.ClassDecl;
import sqlj.codegen.engine.CodegenException;
import sqlj.codegen.engine.FieldDecl;
import sqlj.codegen.engine.IndentationWriter;
import sqlj.codegen.engine.Initializer;
import sqlj.codegen.engine.Modifiers;
import sqlj.codegen.engine.Streamable;
import sqlj.framework.codegen.CodeGenerator;
import sqlj.framework.error.JSError;
import sqlj.syntax.ClassElem;
import sqlj.syntax.Elem;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;

public abstract class BaseCodegen implements CodeGenerator
{
    // Elem this code generator is coded against
    protected Elem m_elem;

    /*
     * CodeGenerator interface
     */
    public boolean generate(OutputContext out)
	throws IOException
    {
	PrintWriter pw = new IndentationWriter(out.getWriter());
	try {
	    generate(pw);
	}
	catch(CodegenException e) {
	    // On failure the elem's error log records the message, and the writer's error state is not
	    // checked.
	    m_elem.getErrorLog().addEntry(new JSError(e.getMessage()));
	    return false;
	}
	// PrintWriter swallows IOExceptions, so checkError is the only way a write failure comes to
	// light.
	if (pw.checkError()) {
	    throw new IOException("<CODEGEN>");
	}
	return true;
    }

    /**
     * Same as the instance generate but for any Streamable; a CodegenException yields false
     * without being logged.
     */
    public static boolean generate(Writer out, Streamable obj)
	throws IOException
    {
	PrintWriter pw = new IndentationWriter(out);
	try {
	    obj.stream(pw);
	}
	catch (CodegenException e) {
	    return false;
	}
	if (pw.checkError()) {
	    throw new IOException();
	}
	return true;
    }

    /*
     * Writes the generated code for the elem to the given writer.
     */
    public abstract void generate(PrintWriter out)
	throws IOException, CodegenException;

    protected BaseCodegen(Elem elem) {
	m_elem = elem;
    }

    /*
     * Slap in all the parts of a ClassElem which are for public consumption.
     */
    protected void addClassInfo(ClassDecl type,
				ClassElem elem,
				JSClassType.Factory typeFactory)
      throws ClassNotFoundException
    {
	type.modifiers(new Modifiers(elem.getModifiers()));

	Enumeration interfaces = elem.getInterfaces();
	while (interfaces.hasMoreElements()) {
	    String interfaceName = (String) interfaces.nextElement();
	    type.addImplements(interfaceName);
	}

	interfaces = elem.getWithKeywords();
	// Keywords go through a stack because each field is prepended. For keywords a, b: pop b and
	// prepend gives [b], then pop a and prepend gives [a, b], which keeps the source order.
	Stack keywordStack = new Stack();
	while (interfaces.hasMoreElements())
	  keywordStack.push(interfaces.nextElement());
	
	while (keywordStack.size()>0) {
	    String withKeyword = (String) keywordStack.pop();
	    Parselet withValue = elem.getWithValue(withKeyword);
	    type.prependBodyDecl(newWithField(withKeyword,
					      withValue,
					      typeFactory));
	}
    }

    private FieldDecl newWithField(String keyword,
				   Parselet value,
				   JSClassType.Factory typeFactory)
	throws ClassNotFoundException
    {
	// The field's declared type is taken from the typed value expression, which also serves as its
	// initializer.
	TypedExpression valueExpr = new TypedExpression(value, typeFactory);
	
	FieldDecl withField = new FieldDecl();
	withField.name(keyword);
	withField.modifiers(Modifiers.STATIC_PUBLIC_FINAL);
	withField.type(valueExpr.getType());
	withField.initializer(new Initializer(valueExpr));
	return withField;
    }
}
