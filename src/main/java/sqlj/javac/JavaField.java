/*
 * Describes a field declared in the source being compiled, keeping its type as a name until first
 * asked and then resolving it through the declaring class. getType caches the resolved type; when
 * the lookup fails it reports the missing class through the declaration node's error log, or
 * prints it if there is no log, and caches the invalid type so the message is produced once. get
 * yields a value only for a static field with an initializer, by evaluating that initializer.
 */
package sqlj.javac;

import java.lang.reflect.Modifier;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;

public class JavaField
extends JavaMember
implements JSField
{
    protected String m_typName;
    /**
     * null_TYPE marks "not yet resolved"; getType replaces it on its first call and never returns
     * it.
     */
    protected JSClass m_type = JSClass.null_TYPE;
    private Node m_var;
    protected boolean isStatic;
    protected ExpressionNode initializer;
    
    public JavaField( Node var, String name, JavaClass declaringClass, String typName, int mod )
    {
        super( name, declaringClass, mod );
        m_typName = typName;
        m_var = var;
        isStatic = (mod & Modifier.STATIC) != 0;
    }
    
    public JavaField( Node var, String name, JavaClass declaringClass, String typName, int mod,
                      ExpressionNode init )
    {
        this( var, name, declaringClass, typName, mod );
        this.initializer = init;
        // The initializer is scoped to the declaring class, so names inside it resolve as they
        // would in that class.
        if (init != null)
            init.setScope( m_class.m_class );
    }
    
    public JSClass getType()
    {
        if( m_type == JSClass.null_TYPE ) {
            // Set to invalid before resolving, so a failed lookup leaves invalid cached, and a
            // nested getType call made during resolution sees invalid instead of resolving again.
            m_type = JSClass.invalid_TYPE;
            try {
                m_type = m_class.resolveClass( m_typName );
            } catch( ClassNotFoundException e ) {
                String msg = "Class " + m_typName + " not found. This class is used in " +
                             "declaring the field " + getName() + " of class " +
                             getDeclaringClass() + ".";
                ErrorLog el;
                if ((el=m_var.getErrorLog()) != null) {    
                    el.addEntry(new JSError(msg), m_var.getBeginLine(), m_var.getBeginColumn());
                }
                else {
                    System.out.println("ERROR (NO ERROR LOG!): " + m_var.getBeginLine() + "." +
                                       m_var.getBeginColumn() + ": " + msg);
                }
                m_type = JSClass.invalid_TYPE;
            }                
        }
        return m_type;
    }
    
    public Object get() throws IllegalAccessException
    {
        // A value is available only for a static field with an initializer; an instance field, or
        // a static one without an initializer, throws IllegalAccessException.
        if (isStatic && initializer != null)
            return initializer.getValue();
        else
            throw new IllegalAccessException("can't get field value of source class");
    }

}
