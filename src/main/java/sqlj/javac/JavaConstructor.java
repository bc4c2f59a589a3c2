/*
 * A constructor declared in the parsed source. Its parameter types are kept as names until
 * `getParameterTypes` resolves them through the declaring class and caches the array. Names that
 * fail to resolve are logged at the start of the declaration and become `invalid_TYPE`, so the
 * array length always matches the declared parameters.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.framework.JSConstructor;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;

public class JavaConstructor extends JavaMember implements JSConstructor {

  public JavaConstructor(ErrorLog el, ASTConstructorDeclaration n, 
			 String name, JavaClass declaringClass, int mod, String[] paramTypes) {
    super(name, declaringClass, mod);
    m_el = el;
    m_n = n;
    m_paramTypes = paramTypes;
  }

  JSClass[] params;

  ErrorLog m_el;
  ASTConstructorDeclaration m_n;
  String [] m_paramTypes;

  public JSClass[] getParameterTypes() {
    if (params == null) {
      if (m_paramTypes != null) {
        params = new JSClass[m_paramTypes.length];
        for (int i=0; i<m_paramTypes.length; i++  ) {
          try {
            params[i] = m_class.resolveClass(m_paramTypes[i]);
          } catch (ClassNotFoundException e) {
            // The parameter number in the message counts from one, so index 0 is reported as "#1".
            String msg =  "Class " + m_paramTypes[i] + " not found. This class is "
              + "used in parameter #" + (i+1) + " of the constructor " +
              getDeclaringClass().getName() + ".";
            m_el.addEntry(new JSError(msg),
                          m_n.getBeginLine(), m_n.getBeginColumn());
            params[i] = JSClass.invalid_TYPE;
          }
        }
      } else
        params = new JSClass[0];
    }
    return params;
  }
}
