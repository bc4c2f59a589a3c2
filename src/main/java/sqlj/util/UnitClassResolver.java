/*
 * Resolves the type names written in one compilation unit to JSClass objects by Java's import
 * rules, and remembers how each class was spelled so it can be printed back in short form. Callers
 * register the package and imports first. getClass then tries, in order, the inherited getArray
 * lookup, single-type imports keyed by simple name, on-demand imports together with the current
 * package and java.lang, and finally the name read as fully qualified with nested-class dots
 * turned into '$'. Hits are cached by name, and the spellings they were found under feed
 * getShortName.
 */
package sqlj.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sqlj.framework.ClassResolver;
import sqlj.framework.JSClass;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;

public class UnitClassResolver extends ClassNameResolverWrapper
{
    /**
     * On-demand import of a package or of a class's members. Equality compares only the original
     * name, so addImplicitImport drops repeats, and a null name is stored as empty.
     */
    private class ImplicitEntry
    {
        private String m_origName;
        private String m_resolvedName;

        public ImplicitEntry( String origName )
        {
            if (origName == null)
                origName = "";

            m_origName = origName;
        }

        public ImplicitEntry( String origName, String resolvedName )
        {
            this( origName );
            m_resolvedName = resolvedName;
        }

        public boolean equals( Object other )
        {
            return other != null &&
                   other instanceof ImplicitEntry &&
                   m_origName.equals(((ImplicitEntry)other).m_origName);
        }

        /**
         * Computes the lookup prefix once and keeps it. A name that resolves to a class gets its
         * binary name plus '$' so its nested classes are found. Any other non-empty name is taken
         * as a package and gets '.', so java.util becomes java.util. unless a class of that name
         * exists. The empty name yields an empty prefix.
         */
        public String getImport()
        {
            if (m_resolvedName == null)
            {
                String seperator = ".";
                String name = m_origName;

                if (name.length() > 0)
                {
                    JSClass resolvedClass = resolveClass( name );
                    if (resolvedClass != null)
                    {
                        name = resolvedClass.getName();
                        seperator = "$";
                    }
                }
                else
                    seperator = "";

                m_resolvedName = name + seperator;
            }
            return m_resolvedName;
        }
    }

    /**
     * Single-type import, keyed in the table by its last dotted component; resolution waits until
     * a name using that component is looked up.
     */
    private class ExplicitEntry
    {
        private String m_origName;
        private String m_classComponent;
        private String m_resolvedName;
        private JSClass m_resolvedClass;
        private int m_line;
        private int m_col;

        public ExplicitEntry( String origName, int line, int col )
        {
            m_line = line;
            m_col = col;
            m_origName = origName;

            int ndx = origName.lastIndexOf( '.' );

            m_classComponent = ndx == -1 ?
                origName : origName.substring( ndx + 1 );
        }

        public String getClassComponent()
        {
            return m_classComponent;
        }

        /**
         * With rest null the imported class itself is returned. Otherwise rest is the remainder of
         * the looked-up name, starting with '$': for import a.B and name B.C, rest is $C and a.B$C
         * is looked up, and a miss throws ClassNotFoundException. An import that failed to resolve
         * returns invalid_TYPE without looking further.
         */
        public JSClass resolveImport( String rest )
            throws ClassNotFoundException
        {
            resolveImport();

            if (rest == null)
                return m_resolvedClass;

            if (m_resolvedClass == JSClass.invalid_TYPE)
                return m_resolvedClass;

            JSClass result = getQualifiedClass(
                m_resolvedName + rest);

            if (result == null)
                throw new ClassNotFoundException(m_resolvedName + rest);

            return result;
        }

        /**
         * Runs its body at most once. A missing class is logged at the import's source position
         * and replaced by invalid_TYPE, so later uses neither repeat the error nor retry.
         */
        private void resolveImport()
        {
            if (m_resolvedClass == null)
            {
                m_resolvedClass = resolveClass( m_origName );

                if (m_resolvedClass == null)
                {
                    m_log.addEntry( new JSError(
                        "Class " + m_origName + " not found in import."),
                        m_line, m_col );

                    m_resolvedClass = JSClass.invalid_TYPE;
                }

                m_resolvedName = m_resolvedClass.getName();
            }
        }
    }

    /**
     * Lookup results keyed by the name as written; only hits are stored.
     */
    private Hashtable m_classCache = new Hashtable();
    /**
     * Short name for each JSClass, filled by implicit and explicit hits and by addClass.
     */
    private Hashtable m_nameCache = new Hashtable();
    private String m_packageQual = "";
    private int m_packageQualLen;
    private ErrorLog m_log;

    /**
     * Innermost resolver given to the superclass: it names every class by its full name and gives
     * an empty qualification.
     */
    private static class ClassNameResolverImpl
        extends ClassResolverWrapper
        implements ClassNameResolver
    {
        ClassNameResolverImpl( ClassResolver resolver )
        {
            super( resolver );
        }

        public String getShortName( JSClass cls )
        {
            return cls.getName();
        }

        public StringBuffer getClassQualification()
        {
            return new StringBuffer();
        }
    }

    /**
     * The import fields declared below are initialised before this body runs. Slot 0 of the
     * implicit list is reserved for the current package and starts as the unnamed package with an
     * empty prefix; slot 1 is java.lang. Both are created already resolved.
     */
    public UnitClassResolver( ClassResolver base, ErrorLog log )
    {
        super( new ClassNameResolverImpl( base ) );
        m_log = log;

        m_implicitImports.addElement( new ImplicitEntry( "", "" ) );
        m_implicitImports.addElement(
            new ImplicitEntry( "java.lang", "java.lang." ) );
    }

    private Hashtable m_explicitImportTable = new Hashtable();
    private Vector m_implicitImports = new Vector();

    public NestedClassResolver newNestedClassResolver(
        String simpleClassName )
    {
        return new NestedClassResolver( simpleClassName, this );
    }

    /**
     * Replaces slot 0, so the current package is searched before java.lang and any added imports.
     * For p.q the prefix is p.q. with length 4. Classes passed to addClass, and names cached by
     * getClass, before this call are not revisited.
     */
    public void setPackageName( String name )
    {
        if (name == null) name = "";

        m_packageQual = name.length() > 0 ? (name + ".") : "";
        m_packageQualLen = m_packageQual.length();

        m_implicitImports.setElementAt(
            new ImplicitEntry( name, m_packageQual ),
            0 );
    }

    /**
     * A repeat of the same full name is ignored. A different full name with the same simple name
     * is logged as ambiguous, and the first import stays in effect.
     */
    public void addExplicitImport( String name, int line, int col )
    {
        ExplicitEntry entry = new ExplicitEntry( name, line, col );
        String classComponent = entry.getClassComponent();

        ExplicitEntry priorEntry = (ExplicitEntry)
            m_explicitImportTable.get( classComponent );

        if (priorEntry == null)
            m_explicitImportTable.put(
                entry.getClassComponent(), entry );
        else
        {
            if (!priorEntry.m_origName.equals( entry.m_origName ))
            {
                m_log.addEntry(
                    new JSError( "Ambiguous class: " + name +
                                         " and " + priorEntry.m_origName ),
                    line, col );
            }
        }
    }

    /**
     * Insertion order is also search order, after the package and java.lang slots.
     */
    public void addImplicitImport( String name )
    {
        ImplicitEntry entry = new ImplicitEntry( name );
        if (m_implicitImports.indexOf( entry ) == -1)
            m_implicitImports.addElement( entry );
    }

    /**
     * Misses are not cached, so a failing name is looked up again on every call.
     */
    public JSClass getClass( String name )
        throws ClassNotFoundException
    {
        JSClass result = (JSClass) m_classCache.get( name );
        if (result != null)
            return result;

        result = lookupResult( name );
        if (result != null)
        {
            m_classCache.put( name, result );
            return result;
        }
        throw new ClassNotFoundException( name );
    }

    /**
     * The order fixes precedence: single-type imports shadow on-demand ones, which shadow a fully
     * qualified reading. An explicit import whose nested member is missing throws here instead of
     * falling through.
     */
    private JSClass lookupResult( String name )
        throws ClassNotFoundException
    {
        JSClass result;

        if ((result = getArray( name )) != null)
            return result;

        if ((result = resolveExplicit( name )) != null)
            return result;

        if ((result = resolveImplicit( name )) != null)
            return result;

        if ((result = resolveClass( name )) != null)
            return result;

        return null;
    }

    /**
     * Everything after an on-demand prefix is a nested path, so dots become '$': with java.util
     * imported, Map.Entry is tried as java.util.Map$Entry. The first entry in list order that
     * yields a class wins, and its spelling is recorded.
     */
    private JSClass resolveImplicit( String name )
    {
        name = name.replace( '.', '$' );
        JSClass result;
        for (Enumeration imports = m_implicitImports.elements();
            imports.hasMoreElements();)
        {
            ImplicitEntry entry = (ImplicitEntry) imports.nextElement();
            if ((result = getQualifiedClass( entry.getImport() + name ))
                 != null)
            {
                m_nameCache.put( result, name );
                return result;
            }
        }
        return null;
    }

    /**
     * Only the part before the first dot is matched against imported simple names. The rest, with
     * its dots turned into '$', selects a nested class of the import.
     */
    private JSClass resolveExplicit( String name )
        throws ClassNotFoundException
    {
        JSClass result = null;

        int ndx = name.indexOf( '.' );

        String rest;
        String prefix;
        if (ndx != -1)
        {
            rest = name.substring( ndx );
            rest = rest.replace( '.', '$' );
            prefix = name.substring( 0, ndx );
        }
        else
        {
            rest = null;
            prefix = name;
        }

        ExplicitEntry entry = null;
        entry = (ExplicitEntry) m_explicitImportTable.get( prefix );

        if (entry != null)
        {
            result = entry.resolveImport( rest );
            m_nameCache.put( result, name.replace( '.', '$' ) );
        }
        return result;
    }

    /**
     * Tries the name as given, then turns dots into '$' one at a time from the right, keeping
     * earlier replacements, until a class is found or no dot is left. For a.b.C.D the candidates
     * are a.b.C.D, a.b.C$D, a.b$C$D and a$b$C$D.
     */
    private JSClass resolveClass( String name )
    {
        int ndx = name.length();
        StringBuffer nameBuf = new StringBuffer( name );

        do {
            JSClass result = getQualifiedClass( nameBuf.toString() );
            if (result != null)
                return result;

            ndx = name.lastIndexOf( '.', ndx - 1 );
            if (ndx == -1)
                return null;

            nameBuf.setCharAt( ndx, '$' );
        } while (true);
    }

    /**
     * Prefers the spelling recorded during lookup or by addClass; otherwise the name comes from
     * m_base.
     */
    public String getShortName( JSClass cls )
    {
        String name = (String) m_nameCache.get( cls );
        if (name != null)
            return name;
        else
            return m_base.getShortName( cls );
    }

    public StringBuffer getClassQualification()
    {
        return new StringBuffer( m_packageQual );
    }

    /**
     * Classes directly in the current package, including nested ones with no further dot, get
     * their name minus the package as short name: with p., p.A$B becomes A$B but p.sub.C is
     * untouched. Nothing is recorded in the unnamed package.
     */
    public void addClass( JSClass aClass )
    {
        String name = aClass.getName();

        if (m_packageQualLen > 0 &&
            name.startsWith( m_packageQual ) &&
            name.indexOf( '.' , m_packageQualLen ) == -1)
        {
            String shortName = name.substring( m_packageQualLen );
            m_nameCache.put( aClass, shortName);
        }

        super.addClass( aClass );
    }
}
