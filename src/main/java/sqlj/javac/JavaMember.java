/*
 * Holds the name, declaring class and modifier bits shared by parsed fields, methods and
 * constructors; all three are fixed at construction.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.framework.JSMember;

/**
 * A field, method or constructor declared in a parsed class.
 */
public abstract class JavaMember implements JSMember
{
    /**
     * Protected so subclasses reach the declaring class as a JavaClass, while getDeclaringClass
     * returns it as a JSClass.
     */
    protected JavaClass m_class;
    private String m_name;
    private int m_mods;

    public JavaMember( String name, JavaClass declaringClass, int mods )
    {
        m_name = name;
        m_class = declaringClass;
        m_mods = mods;
    }

    public String getName()
    {
        return m_name;
    }

    public JSClass getDeclaringClass()
    {
        return m_class;
    }

    public int getModifiers()
    {
        return m_mods;
    }
}
