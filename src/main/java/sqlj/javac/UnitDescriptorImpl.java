/*
 * Derives and holds the package name and the unit name of a compilation unit. Both are fixed at
 * construction and only read afterwards.
 */
package sqlj.javac;

import sqlj.util.UnitDescriptor;

/**
 * Describes a parsed compilation unit: its package and the name that generated classes of the
 * unit are named after.
 */
public class UnitDescriptorImpl extends UnitDescriptor
{
    private String m_package;
    private String m_unitName;

    /**
     * The unit is named after its first class (without its package) or, failing that, after the
     * file without folder and extension.
     */
    public UnitDescriptorImpl( String pkg, String firstClassName, String fileName,
                               ASTCompilationUnit unit )
    {
        m_package = pkg;
        String name = firstClassName;
        // For example, the fileName src/Foo.sqlj gives Foo.sqlj and then Foo. The test dot > 0
        // keeps a name that only starts with a dot, such as .sqlj, whole at this step.
        if (name == null && fileName != null) {
            name = new java.io.File( fileName ).getName();
            int dot = name.lastIndexOf( '.' );
            if (dot > 0)
                name = name.substring( 0, dot );
        }
        // Keeps what follows the last dot, for a class name and a file name alike: a.b.Foo gives
        // Foo, and .sqlj gives sqlj. With neither a class name nor a file name, the unit name
        // stays null.
        if (name != null)
            name = name.substring( name.lastIndexOf( '.' ) + 1 );
        m_unitName = name;
    }

    public String getPackageName()
    {
        return m_package;
    }

    public String getUnitName()
    {
        return m_unitName;
    }
}
