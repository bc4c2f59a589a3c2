package sqlj.codegen;

import java.io.IOException;
import java.io.PrintWriter;

import sqlj.codegen.engine.CodegenException;
import sqlj.framework.JSClass;
import sqlj.syntax.ContextElem;
import sqlj.util.ClassDescriptor;

/*
 * CodeGenerator for the creation of a connection context subclass.
 */

public class ContextCodegen
  extends BaseCodegen
{
  /*
   * MEMBERS
   */
  
  // TypeFactory used to get type from class or name
  private JSClassType.Factory m_typeFactory;
  
  // Code to generate for the context
  private ContextDecl m_contextGenerator;

  // ContextElem in use
  private ContextElem m_celem;

  /*
   * CONSTRUCTION
   */

  public ContextCodegen(ContextElem contextElem)
  {
    // By default, types are resolved against the context elem itself.
    this(contextElem, new JSClassType.Factory.ElemFactory(contextElem));
  }

  private ContextCodegen(
    ContextElem contextElem,
    JSClassType.Factory typeFactory)
  {
    super(contextElem);
    m_celem = contextElem;
    
    // The type factory resolves the types used in the generated code.
    m_typeFactory = typeFactory;
  }

  private void createGenerator()
    throws CodegenException
  {
    // Builds the context class declaration once.

    if (m_contextGenerator != null)
      return;

    try {
      // The cast requires the elem's scope descriptor to be a ClassDescriptor.
      JSClass contextClass =
        ((ClassDescriptor) m_celem.getScope().getDescriptor()).getReflection();

      JSClassType contextType = m_typeFactory.getType(contextClass);

      m_contextGenerator = new ContextDecl(
        contextType, m_celem.getClassName(), m_celem.getDataSource(),
        m_celem.hasTypeMap());

      addClassInfo(m_contextGenerator, m_celem, m_typeFactory);
    }
    catch (ClassNotFoundException e) {
      // A type that cannot be resolved becomes a CodegenException, which generate(OutputContext)
      // logs and reports as false.
      throw new CodegenException("can't get descriptor for context");
    }
  }

  /*
   * BaseCodegen implementation
   */

  public void generate(PrintWriter out)
    throws IOException, CodegenException
  {
    createGenerator();
    m_contextGenerator.stream(out);
  }
}
