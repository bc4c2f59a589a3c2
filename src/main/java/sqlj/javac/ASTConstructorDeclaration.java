/*
 * Constructor declaration node that keeps its modifiers and parameter types and builds a single
 * JavaConstructor reflection when first asked.
 */
package sqlj.javac;

import sqlj.framework.JSConstructor;

public class ASTConstructorDeclaration extends SimpleNode {

  private JSConstructor m_reflection;


  ASTConstructorDeclaration(int id) {
    super(id);
  }

  void setFormalParameters(ASTFormalParameters p)
  { addSymTab(p);
    formalParameters = p.getFormalParameters();
  }
  
  void setModifiers(int i)
  { iMod = i;
  }
  
  /**
   * Cached after the first call, so later calls return the same object even when given a different
   * declaringClass.
   */
  protected JSConstructor getJSConstructor(JavaClass declaringClass) 
  { if (m_reflection == null)
      m_reflection = new JavaConstructor(getErrorLog(), this, getName(),
                                         declaringClass, iMod, formalParameters);
    return m_reflection;
  }

  private String[] formalParameters; 
  int iMod;


  public boolean isStaticScope()
  { return false;
  }
}
