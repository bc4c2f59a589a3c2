/*
 * Holds a parsed class-level declaration: its name, modifier flags, interface names, and "with"
 * clause entries kept as parallel key and value vectors. A "typeMap" entry is remembered and
 * queued with TypeMapImpl, and the TypeMap itself is built later by createTypeMap, either when
 * called directly or lazily from getTypeMap. The built map is wrapped by OracleTypeMapImpl and
 * registered under the class's qualified name. setScope passes the scope on to every with-value as
 * well as to this element.
 */
package sqlj.syntax;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sqlj.checker.OracleTypeMapImpl;

import sqlj.framework.JSClass;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.framework.error.ErrorLog;
import sqlj.mesg.SemanticErrors;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.Parselet;

/** ClassElem is an abstract class corresponding to a reduction rule in the
 * grammar. */

public abstract class ClassElem extends Elem
{
    String className;
    int modifiers;
    Vector interfaceNames = new Vector();
    /**
     * Within this class only addWithEntry appends to withKeys and withValues, always one each, so
     * the same index pairs a key with its value.
     */
    Vector withKeys = new Vector();
    Vector withValues = new Vector();
    private TypeMap m_tm;

    ClassElem(ErrorLog log, int modifierFlags, String name, Vector interfaces)
    {
        super(log);
        modifiers = modifierFlags;
        className = name;
        interfaceNames = interfaces;
    }

    public String getClassName()
    {
        return className;
    }

    public int getModifiers()
    {
        return modifiers;
    }

    public Enumeration getInterfaces()
    {
        return interfaceNames.elements();
    }

    public Enumeration getWithKeywords()
    {
        return withKeys.elements();
    }

    /**
     * Linear search: with duplicate keys the first entry wins, and an absent key gives null.
     */
    public Parselet getWithValue(String withKeyword)
    {
        Enumeration keys = withKeys.elements();
        Enumeration values = withValues.elements();
        while (keys.hasMoreElements() && values.hasMoreElements())
        {
            String s = (String) keys.nextElement();
            Parselet p = (Parselet) values.nextElement();
            if (s.equals(withKeyword))
                return p;
        }
        return null;
    }

    void addWithEntry(String key, Parselet parselet)
    {
        withKeys.addElement(key);
        withValues.addElement(parselet);
        // A later "typeMap" entry replaces the pending expression and calls queueTypeMap again.
        if (key.equals("typeMap"))
        {
            m_typeMapParselet = parselet;
            TypeMapImpl.queueTypeMap(this);
        }
    }

    public void setScope(Parselet p)
    {
        Enumeration values = withValues.elements();
        while(values.hasMoreElements())
        {
            ((Parselet) values.nextElement()).setScope(p);
        }
        super.setScope(p);
    }

    private Parselet m_typeMapParselet;

    /**
     * Does deferred TypeMap processing.
     */
    public void createTypeMap()
    {
        // The pending expression is cleared at the end, so after one run later calls return at
        // once.
        if (m_typeMapParselet == null) return;
        ExpressionDescriptor ed =
            (ExpressionDescriptor)m_typeMapParselet.getDescriptor();
        JSClass refType = ed.getReflection();
        // The expression must have static type String; its value is read at translation time, and
        // if that throws, an unresolved-attribute error is logged and no map is built.
        if (refType == JSClass.String_TYPE)
        {
            String typeMap = null;
            try
            {
                typeMap = (String)ed.getValue();
            }
            catch (java.lang.Exception e)
            {
                logError(SemanticErrors.unresolvedWithAttribute("typeMap"));
            }
            if (typeMap != null)
            {
                Loader loader = RuntimeContext.getRuntime().getLoaderForClass(ClassElem.class);
                // The class qualification and the simple name are concatenated directly, with no
                // separator added here.
                String className =
                        getScope().getClassResolver().getClassQualification() +
                            getClassName();
                m_tm = new sqlj.framework.checker.TypeMapImpl(className, typeMap,
                        getErrorLog(), loader, getScope().getClassResolver());
                // The generic map is wrapped, and the wrapper is what is stored and registered.
                m_tm = new oracle.sqlj.checker.OracleTypeMapImpl(m_tm,
                        getErrorLog(), loader);
                TypeMapImpl.replaceTypeMap(className, m_tm);
            }
        }
        else
            this.logError(SemanticErrors.illegalWithAttributeType("typeMap", refType.getName(), "String"));
        // Cleared on every path, including errors, so each problem is logged only once.
        m_typeMapParselet = null;
    }

    public TypeMap getTypeMap()
    {
        if (m_tm == null && m_typeMapParselet != null)
            createTypeMap();
        return m_tm;
    }

    public void setTypeMap(TypeMap tm)
    {
      m_tm = tm;
    }

    /**
     * Also true while a "typeMap" entry is still pending, even if processing it later fails and
     * leaves no map.
     */
    public boolean hasTypeMap()
    {
      return(m_tm != null || m_typeMapParselet != null);
    }
}
