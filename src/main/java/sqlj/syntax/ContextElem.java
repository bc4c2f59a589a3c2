/*
 * Class element for an SQLJ context declaration that adds an optional data source name; the
 * shorter constructor supplies an empty interface list.
 */
package sqlj.syntax;

import java.util.Vector;

import sqlj.framework.error.ErrorLog;

public class ContextElem extends ClassElem
{
    private String m_dataSource;

    ContextElem(ErrorLog log, int modifierFlags, String name, Vector interfaces)
    {
        super(log, modifierFlags, name, interfaces);
    }

    ContextElem(ErrorLog log, int modifierFlags, String name)
    {
        super(log, modifierFlags, name, new Vector());
    }

    void getTextTo(StringBuffer b)
    {
        b.append("SQLJ context declaration:");
    }

    public void setDataSource(String dataSource)
    {
        m_dataSource = dataSource;
    }

    public String getDataSource()
    {
        return m_dataSource;
    }
}
