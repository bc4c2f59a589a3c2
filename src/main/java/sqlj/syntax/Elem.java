/*
 * Base for syntax elements: holds the error log given at construction and a scope that stays null
 * until setScope is called. logError and logWarning wrap the message as a JSError or Warning entry
 * in that log.
 */
package sqlj.syntax;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.util.Parselet;

/** This is an abstract class corresponding to a syntactic construct in the
 * input program */

public abstract class Elem
{
    private Parselet m_scope;
    private ErrorLog m_log;

    Elem(ErrorLog log)
    {
        m_log = log;
    }

    public Parselet getScope()
    {
        return m_scope;
    }

    public void setScope(Parselet scope)
    {
        m_scope = scope;
    }

    public ErrorLog getErrorLog()
    {
        return m_log;
    }

    public void logError(String mesg)
    {
        getErrorLog().addEntry(new JSError(mesg));
    }

    public void logWarning(String mesg)
    {
        getErrorLog().addEntry(new Warning(mesg));
    }

    abstract void getTextTo(StringBuffer b);
}
