/*
 * Holds the column list of an iterator declaration, with column names paired to types by index,
 * and answers the column lookups that DeclaredClass makes when it builds accessor methods.
 */
package sqlj.syntax;

import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.error.ErrorLog;

/**
 * An iterator declaration. A named iterator has a name and a type per column; a positional one
 * has types only.
 */
public class CursorElem extends ClassElem
{
    private Vector m_names;
    private Vector m_types;

    /**
     * names is null for a positional iterator; otherwise names and types pair by index.
     */
    CursorElem(ErrorLog log, int modifierFlags, String name, Vector interfaces,
               Vector names, Vector types)
    {
        super(log, modifierFlags, name, interfaces);
        m_names = names;
        m_types = types;
    }

    public boolean isByName()
    {
        return m_names != null;
    }

    public Enumeration getColumnNames()
    {
        // A positional iterator gives an empty enumeration, not null.
        return (m_names == null ? new Vector() : m_names).elements();
    }

    /**
     * The type of the named column, or null if there is no such column.
     */
    public Type getColumnType(String name)
    {
        // The lookup is an exact, case-sensitive match; if names repeat, the first such column
        // wins.
        int ndx = m_names == null ? -1 : m_names.indexOf(name);
        return ndx < 0 ? null : (Type) m_types.elementAt(ndx);
    }

    public Enumeration getColumnTypes()
    {
        return m_types.elements();
    }

    void getTextTo(StringBuffer b)
    {
        // Only a heading is written; the columns are not listed.
        b.append("SQLJ iterator declaration:");
    }
}
