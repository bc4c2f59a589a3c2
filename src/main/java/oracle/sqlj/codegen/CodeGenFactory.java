package oracle.sqlj.codegen;

import oracle.sqlj.checker.OracleOptimizations;

import sqlj.codegen.ContextCodegen;
import sqlj.framework.codegen.CodeGenerator;
import sqlj.framework.codegen.CodeGeneratorFactory;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.semantics.SemanticAnalyzerFactory;
import sqlj.syntax.ContextElem;
import sqlj.syntax.CursorElem;
import sqlj.syntax.Elem;
import sqlj.syntax.ExecElem;
import sqlj.util.TranslationContext;

/**
 * The Oracle Code Generator factory
 */
public class CodeGenFactory implements CodeGeneratorFactory
{
  public CodeGenFactory()
  {
    // This runs before setOptions, so m_errorLog is still null when initOracle is first called.
    checkConfiguration();
  };

  private TranslationContext m_translationContext = null;
  static Boolean m_checked;
  protected ErrorLog m_errorLog;
  private static boolean m_usesOracleCodegen;

  public void setTranslationContext( TranslationContext ctx )
  {
    m_translationContext = ctx;
  }
  
  /**
   * Initialize the Oracle code generation once.
   **/
  void checkConfiguration()
  {
      // m_checked is static, so initOracle runs once per JVM until resetState clears it.
      if (m_checked == null)
      {
      m_checked = new Boolean(true);
      initGenerator();
      }
     }

  /**
   * Set up the Generator for the mode of this factory.
   **/
  void initGenerator()
  {
      Generator.initOracle(m_errorLog);
  }

  /**
   * Create a new code generator, dispatching on the type of element
   * that it operates on.
   */
  public CodeGenerator newCodeGenerator( Elem e )
  {
    // Each known element type goes to its overload; any other Elem is rejected with an
    // IllegalArgumentException.
    if (e instanceof CursorElem)
      return newCodeGenerator( (CursorElem)e );
    if (e instanceof ExecElem)
      return newCodeGenerator( (ExecElem)e );
    if (e instanceof ContextElem)
      return newCodeGenerator( (ContextElem)e );
    throw new IllegalArgumentException("unsupported elem type "
      + e.getClass());
  }

  /**
   * Create a new code generator for the given iterator instantiation.
   */
  public CodeGenerator newCodeGenerator( CursorElem e )
  {
    return new IterCodegen ( e );
  }

  /**
   * Create a new code generator for the given executable statement.
   */
  public CodeGenerator newCodeGenerator( ExecElem e )
  {
    return new ExecCodegen ( e );
  }

  /**
   * Create a new code generator for the given connection context declaration.
   */
  public CodeGenerator newCodeGenerator( ContextElem e )
  {
    return new ContextCodegen( e );
  }

  /**
   * Set the options for this code generator factory.
   * @param props A list of properties, which are essentially name-value pairs.
   * @param log The error log to report errors to.
   * @throws InvalidOptionException if an invalid option is present in the 
   *   given parameters
   **/
  public void setOptions( PropertyList props, ErrorLog log )
	 throws sqlj.framework.options.InvalidOptionException
  {
	  String optCols    = props.getProperty("optcols");
	  String optParams  = props.getProperty("optparams");
	  String optParamDefaults  = props.getProperty("optparamdefaults");
	  // An absent optcols or optparams means false. optparamdefaults is passed on even when it is
	  // null.
	  boolean doOptCols   = (optCols == null) ? false :
     	  SemanticAnalyzerFactory.getBooleanOption( "optcols", 
                              optCols, log );
      boolean doOptParams = (optParams == null) ? false :
       	  SemanticAnalyzerFactory.getBooleanOption( "optparams", 
                              optParams, log );

      // Set options for the optimization phase
      OracleOptimizations.initOptions( doOptCols, doOptParams, 
                                     optParamDefaults, log );
      m_errorLog = log;
      // This flag is static, so it stays true for later factories until resetState.
      m_usesOracleCodegen = true;
  }

  /**
   * Return help information on the options for this code generator
   * in the form of a two-dimensional array of Strings.  The array
   * contains one String[] for each supported option, and the
   * String[] contains three values: the option name, the value type, and the
   * description.
   */
  public String[][] getOptionInfo()
  {
    // No options are advertised, although setOptions reads optcols, optparams and
    // optparamdefaults.
    return new String[0][];
  }

  
  // ----------------------------------------------------------------------
  // AUXILIARY METHODS
  // ----------------------------------------------------------------------


  // Reset retained static state
  static void resetState()
  {
    // Clearing m_checked makes the next factory call initOracle again.
    m_checked         = null;
    m_usesOracleCodegen = false;
  }
  
  static public boolean usesOracleCodegen()
  {
    return m_usesOracleCodegen;
  }
  
}
