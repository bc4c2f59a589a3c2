/*
 * Wraps a type name as written and resolves it through the class resolver of a given scope, so the
 * same name can yield different classes in different scopes.
 */
package sqlj.syntax;

import sqlj.framework.JSClass;
import sqlj.util.Parselet;

/**
 * A type name written in a declaration, such as an iterator column type. Array dimensions are
 * written as leading "[", as in "[int".
 */
public class Type
{
    private String m_name;

    Type(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * The class the name stands for in the given scope.
     */
    public JSClass getClass(Parselet scope) throws ClassNotFoundException
    {
        return scope.getClassResolver().getClass(m_name);
    }
}
