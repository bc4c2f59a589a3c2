/*
 * Method declaration node that holds the modifiers, result type, array dimension and parameter
 * types, and builds a JavaMethod reflection from them when first asked.
 */
package sqlj.javac;

import java.lang.reflect.Modifier;

import sqlj.framework.JSMethod;
import sqlj.framework.error.ErrorLog;

public class ASTMethodDeclaration extends SimpleNode {

  private JSMethod m_reflection;
  private ErrorLog errorLog;


  ASTMethodDeclaration(int id) {
    super(id);
  }

  void setErrorLog (ErrorLog e)
  { errorLog = e;
  }
  
  void setFormalParameters(ASTFormalParameters p)
  { addSymTab(p);
    formalParameters = p.getFormalParameters();
  }
  
  void setModifiers(int i)
  { iMod = i;
  }
  
  /**
   * Cached on the first call, so setErrorLog, resultType, the dimension and the parameters must
   * all be set before it; later changes are not seen.
   */
  protected JSMethod getJSMethod(JavaClass declaringClass) 
  { if (m_reflection == null)
      m_reflection = new JavaMethod(errorLog, this, getName(), declaringClass, 
                                    iMod, resultType, dimension, formalParameters);
    return m_reflection;
  }

  int getDimension()
  { return dimension;
  }

  void setDimension(int dim)
  { dimension = dim;
  }

  protected String resultType;
  private String[] formalParameters; 
  int iMod;
  int dimension;

  /**
   * The method scope is static when the STATIC bit is set in the modifiers.
   */
  public boolean isStaticScope()
  { return (iMod & Modifier.STATIC) != 0;
  }
}
