package oracle.sqlj.codegen;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sqlj.mesg.OraCustomizerErrors;

import sqlj.framework.codegen.CodeGenerator;
import sqlj.framework.error.JSError;
import sqlj.syntax.ExecElem;
import sqlj.util.OutputContext;
import sqlj.util.UnitDescriptor;

/**
 * Generator for code related to the instantiation of
 * an executable statement. It simply delegates to classes 
 * that specialize in the kind of executable statement being 
 * generated (queries, inserts/updates/deletes and procedure calls).
 */
public class ExecCodegen implements CodeGenerator
{

    
  private ExecElem m_elem;
  private sqlj.codegen.ExecCodegen origCodegen;
  private PrintWriter m_out;
  private int m_code;

  /**
   * Constructor.
   */
  ExecCodegen( ExecElem e )
  {
    m_elem = e; 
  }
  
  
  // The operation type is known once the clause has been analyzed, which
  // happens just before its code is generated.
  private void classify()
  {
    m_code = m_elem.getSQL().getOperationType();
    // Operation types handled here; all others go to the standard generator
    if ((m_code == 3) || (m_code == 5) ||
		(m_code == 4) || (m_code == 9) ||
		(m_code == 2) ||
		(m_code == 19) || (m_code == 8) ||
		(m_code == 12) || (m_code == 11)      ||
		(m_code == 17) || (m_code == 18) ||
		(m_code == 7) || (m_code == 6) || (m_code == 1022))
		origCodegen = null;
	else
	  origCodegen = new sqlj.codegen.ExecCodegen( m_elem );
  }
  
  
  // Generate the code for an executable statement object.
  public boolean generate( OutputContext octx ) throws IOException
  {
	  classify();
	  
	  // A code listed in classify() that no branch below matches ends in the error branch.
	  // Codes 7 and 6 get their own messages there.
	  if (origCodegen != null)
	  {
		  // Generation is delegated to the standard SQLJ code generator.
		  return origCodegen.generate(octx);
	  }

	m_out = new PrintWriter( octx.getWriter() );
    UnitDescriptor unitDesc = (UnitDescriptor)m_elem.getScope().getDefiningUnit().getDescriptor();
	// Must be set before any statement generator runs, because they take the unit from Generator.
	Generator.setUnitDescriptor(unitDesc);
    
    
    try {

      // --------------------------------------------------------------------------------------
      // Generate the code appropriate for the type of statement.
      // --------------------------------------------------------------------------------------
      
          
      if ((m_code == 11) || (m_code == 12) || (m_code == 17))
	  {
	      TransactionStatement.generate( m_elem, m_out );
      } 
      else if (m_code == 1022)
	  {
	     FetchCodegen.doGenerate( m_elem, m_out );
	  }
      else if (m_code == 18)
	  {
	     IterConvStatement.generate( m_elem, m_out );
	 }
      else if ((m_code == 2) || (m_code == 19))
	  {
         QueryStatement.generate( m_elem, m_out );
	  }
      else if (m_code == 8)
	  {
	  	  SelectIntoStatement.generate( m_elem, m_out );
	  }
	  else if ((m_code == 3) || (m_code == 5) || (m_code == 4) ||
               (m_code == 9))
	  {
	  	  ExecStatement.generate( m_elem, m_out );
	  }
	  else
	  {
		  String mesg;
	      if (m_code == 7)
	      {
	      	mesg = "query for update not supported";
		  } else if (m_code == 6)
		  {
            mesg = OraCustomizerErrors.positioned_error();
          } else
          {
             mesg = "Internal error in ExecCodegen.generate(). Please report...";
          }
	      m_elem.getErrorLog().addEntry( new JSError (mesg));
		  // Unsupported codes are logged yet still return true, as does a logged
		  // IllegalArgumentException. Only other throwables return false.
		  return true;
	  }
    } 
    catch ( IllegalArgumentException exn ) {
      m_elem.getErrorLog().addEntry( new JSError (exn.getMessage()) );
    } catch ( Throwable t ) {
    	t.printStackTrace();
	  System.err.println("UNEXPECTED EXCEPTION: " + t );
      return false;
    }
   
    return true;
  }

}
