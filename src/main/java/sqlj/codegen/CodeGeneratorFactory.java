/*
 * Chooses a generator for each kind of syntax elem, checking cursor, exec and context elems in
 * turn. Only exec generators receive the translation context, which is read at creation time, so
 * setTranslationContext must come first to take effect. Any other elem type is rejected with
 * IllegalArgumentException. The factory accepts no options and reports none.
 */
package sqlj.codegen;

import sqlj.framework.codegen.CodeGenerator;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.syntax.ContextElem;
import sqlj.syntax.CursorElem;
import sqlj.syntax.Elem;
import sqlj.syntax.ExecElem;
import sqlj.util.TranslationContext;

/*
 * Creates code generators for cursor, exec and context elems.
 */

public class CodeGeneratorFactory
    implements sqlj.framework.codegen.CodeGeneratorFactory
{
    // TranslationContext in which the factory will work
    private TranslationContext m_translationContext;

    /*
     * CONSTRUCTION
     */

    // Constructs the factory with the given TranslationContext
    CodeGeneratorFactory(TranslationContext ctx) {
	m_translationContext = ctx;
    }

    // Constructs the factory with no TranslationContext
    CodeGeneratorFactory() {
	// Exec generators made before setTranslationContext get a null context.
	m_translationContext = null;
    }

    /*
     * CodeGeneratorFactory interface
     */
    public void setTranslationContext(TranslationContext ctx) {
	m_translationContext = ctx;
    }
    
    /**
     * A null elem fails every instanceof check and then throws NullPointerException at
     * e.getClass().
     */
    public CodeGenerator newCodeGenerator(Elem e) {
	if (e instanceof CursorElem)
	    return newCodeGenerator((CursorElem)e);
	else if (e instanceof ExecElem)
	    return newCodeGenerator((ExecElem)e);
	else if (e instanceof ContextElem)
            return newCodeGenerator((ContextElem)e);
	else
	    throw new IllegalArgumentException(
		"unsupported elem type " + e.getClass());
    }

    public CodeGenerator newCodeGenerator(CursorElem e) {
	return new CursorCodegen(e);
    }

    public CodeGenerator newCodeGenerator(ExecElem e) {
	return new ExecCodegen(e, m_translationContext);
    }

    public CodeGenerator newCodeGenerator(ContextElem e) {
	return new ContextCodegen(e);
    }

    public void setOptions(PropertyList props, ErrorLog log)
	throws InvalidOptionException
    {
	// no options supported
    }

    public String[][] getOptionInfo()
    {
	// An empty array means that no options are described.
	return new String[0][];
    }
}
