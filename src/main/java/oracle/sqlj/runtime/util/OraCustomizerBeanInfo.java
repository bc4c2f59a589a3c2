package oracle.sqlj.runtime.util;

import oracle.sqlj.mesg.OraCustomizerErrors;

import sqlj.mesg.CacheCustomizerErrors;
import sqlj.runtime.profile.util.CustomizerPropertyInfo;

/**
 * The <code>OraCustomizerBeanInfo</code> lets
 * tools determine the properties of interest of <code>OraCustomizer</code>,
 * together with a description of each.
 */
public class   OraCustomizerBeanInfo
       extends CustomizerPropertyInfo
{
    /**
     * Default constructor.
     */
    public OraCustomizerBeanInfo() {
        // The class is loaded on the first construction and cached in the static field. "verbose"
        // must stay first in m_propStrings, because the constructor hides m_props[0].
        super(
            oraCustomizerClass != null ? oraCustomizerClass :
            (oraCustomizerClass = classForName("oracle.sqlj.runtime.util.OraCustomizer")),
            m_propStrings);

        //Don't display verbose (hidden supported property):
        m_props[0].setHidden(true);
    }


    /**
     * Cached class object of OraCustomizer, loaded on first use.
     */
    static Class oraCustomizerClass = null;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception is converted to an Error because this method is called inside
            // the super(...) argument list, where no try block is allowed.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    //=== PRIVATE CONSTANTS ===

    /**
     * Format "property, description".
     * A null description means that no description is given.
     */
    private final static String[][] m_propStrings =
    {
        { "verbose", null },
        { "showSQL", OraCustomizerErrors.showSQL() },
        { "summary", OraCustomizerErrors.summary() },
        { "force",   OraCustomizerErrors.force() },
        { "compat",  OraCustomizerErrors.compat() },
        { "userSQL", OraCustomizerErrors.userSQL() },
        { "stmtcache", CacheCustomizerErrors.cache() },
        { "optcols", OraCustomizerErrors.optcols() },
        { "optparams", OraCustomizerErrors.optparams() },
        { "optparamdefaults", OraCustomizerErrors.optparamdefaults() }
    };

}
