/*
 * Describes a method declared in the source being compiled, holding its return and parameter types
 * as names and resolving them through the declaring class on first request. Each result is cached
 * after the first call, so lookup errors are reported once. A name that cannot be resolved is
 * logged to the error log given at construction, positioned at the start of the method
 * declaration, and its slot becomes the invalid type.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.framework.JSMethod;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;

public class JavaMethod extends JavaMember
    implements JSMethod
{
    String[] m_paramTypes;
    JSClass m_returns;
    JSClass[] m_params;
    /**
     * Number of array dimensions wrapped around the resolved return type; 0 leaves it unchanged.
     */
    int m_returnDim;
    ErrorLog m_el;
    String m_returnType;
    ASTMethodDeclaration m_n;

    public JavaMethod(ErrorLog el, ASTMethodDeclaration n,
                      String name, JavaClass declaringClass, 
                      int mod, String returnType, int returnDim, String[] paramTypes) 
    {
        super(name, declaringClass, mod);
        m_returnDim = returnDim;
        m_el = el;
        m_returnType = returnType;
        m_n = n;
        m_paramTypes = paramTypes;
    }

    public JSClass getReturnType() 
    {
        // null means not yet resolved; m_returns is set to invalid first, so a failed lookup
        // leaves invalid cached.
        if (m_returns == null) {
            m_returns = JSClass.invalid_TYPE;
            try {
                m_returns = m_class.resolveClass(m_returnType);
            }
            catch (ClassNotFoundException e) {
                m_el.addEntry(new JSError("Class " + m_returnType + " not found. " +
                                          "This class is returned by method " + 
                                          getName() + "."),
                              m_n.getBeginLine(), m_n.getBeginColumn());
            }

            // Only a resolved base type is wrapped: with m_returnType "String" and m_returnDim 2,
            // two reflectArrayOf calls give String[][]; an invalid type stays unwrapped.
            if (m_returns != JSClass.invalid_TYPE) {
                for (int i = 0; i < m_returnDim; i++) {
                    m_returns = JSClass.reflectArrayOf(m_returns);
                }
            }
        }

        return m_returns;
    }
    
    public JSClass[] getParameterTypes() 
    {
        // Each parameter is resolved on its own, so one failure marks only that position invalid;
        // the message numbers parameters from 1, so index 0 is reported as "#1".
        if (m_params == null) {
            if (m_paramTypes != null) {
                m_params = new JSClass[ m_paramTypes.length ];
                for (int i = 0; i < m_paramTypes.length; i++) {
                    try {
                        m_params[i] = m_class.resolveClass(m_paramTypes[i]);
                    }
                    catch (ClassNotFoundException e) {
                        m_el.addEntry(new JSError("Class " + m_paramTypes[i] + 
                                                  " not found. " +
                                                  "This class is used in parameter #" + 
                                                  (i+1) + " of method " +
                                                  getName() + "."),
                                      m_n.getBeginLine(), m_n.getBeginColumn());

                        m_params[i] = JSClass.invalid_TYPE;
                    }
                }
            }
            else {
                // Null names mean no parameters; an empty array is cached so callers can iterate
                // without a null check.
                m_params = new JSClass[0];
            }
        }
        return m_params;
    }

    private boolean isPrimitiveType(String typeName)
    {
        return (typeName.equals("boolean") || typeName.equals("byte") || 
                typeName.equals("char") || typeName.equals("double") ||
                typeName.equals("float") || typeName.equals("int") ||
                typeName.equals("long") || typeName.equals("short") ||
                typeName.equals("void"));
    }

}
