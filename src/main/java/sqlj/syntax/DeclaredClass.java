/*
 * Presents an iterator or context declaration to Java name resolution as a class. descriptorOf
 * hands out a descriptor that builds the DeclaredClass on its first getReflection call, once the
 * declaration has a scope. The names of the superclass, the interfaces and the accessor return
 * types are kept as strings and resolved through the scope's class resolver when asked for.
 * Accessor methods are built once and cached.
 */
package sqlj.syntax;

import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.JSConstructor;
import sqlj.framework.JSField;
import sqlj.framework.JSMethod;
import sqlj.util.ClassDescriptor;
import sqlj.util.ClassNameResolver;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

/**
 * The class that an iterator or context declaration declares, as the Java code around it sees
 * it: its name in the declaration's scope, the runtime class it extends, the interfaces it
 * implements and, for an iterator, the accessor of each column (for a named iterator its name,
 * for a positional one getCol1, getCol2 and so on).
 */
class DeclaredClass extends JSClass
{
    private ClassElem m_elem;
    private String m_superName;
    private Vector m_interfaceNames = new Vector();
    private JSMethod[] m_methods;

    private DeclaredClass(ClassElem elem, ClassNameResolver resolver)
    {
        // The class name is the resolver's class qualification with the declared name appended.
        super(resolver.getClassQualification().append(elem.getClassName()).toString(),
              elem.getModifiers(), resolver);
        m_elem = elem;
        if (elem instanceof CursorElem) {
            m_superName = "sqlj.runtime.ref.ResultSetIterImpl";
            // The runtime interface comes first, followed by the interfaces written after
            // implements.
            m_interfaceNames.addElement(((CursorElem) elem).isByName()
                                        ? "sqlj.runtime.NamedIterator"
                                        : "sqlj.runtime.PositionedIterator");
        }
        else {
            m_superName = "sqlj.runtime.ref.ConnectionContextImpl";
            m_interfaceNames.addElement("sqlj.runtime.ConnectionContext");
        }
        for (Enumeration e = elem.getInterfaces(); e.hasMoreElements(); )
            m_interfaceNames.addElement(e.nextElement());
    }

    /**
     * The descriptor of a declaration. Its class is made when first asked for, once the
     * declaration has its scope.
     */
    static TypeDescriptor descriptorOf(final ClassElem elem)
    {
        return new ClassDescriptor(null) {
            private JSClass m_class;

            public JSClass getReflection()
            {
                // The class is built on first use because its resolver comes from the
                // declaration's scope, which is set after parsing; later calls return the same
                // instance.
                if (m_class == null)
                    m_class = new DeclaredClass(elem, elem.getScope().getClassResolver());
                return m_class;
            }
        };
    }

    private JSClass resolve(String name)
    {
        try {
            return m_elem.getScope().getClassResolver().getClass(name);
        }
        catch (ClassNotFoundException e) {
            // An unresolvable name gives JSClass.invalid_TYPE instead of an exception, so every
            // lookup returns a class.
            return JSClass.invalid_TYPE;
        }
    }

    public JSClass getSuperclass()
    {
        return resolve(m_superName);
    }

    public JSClass[] getInterfaces()
    {
        JSClass[] result = new JSClass[m_interfaceNames.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = resolve((String) m_interfaceNames.elementAt(i));
        return result;
    }

    public JSClass getDeclaringClass()
    {
        Parselet c = m_elem.getScope().getEnclosingClass();
        TypeDescriptor d = (c == null) ? null : c.getDescriptor();
        // Null when the scope has no enclosing class or the enclosing class's descriptor is not a
        // ClassDescriptor.
        return (d instanceof ClassDescriptor) ? ((ClassDescriptor) d).getReflection() : null;
    }

    public JSClass[] getDeclaredClasses()
    {
        return new JSClass[0];
    }

    public JSField[] getDeclaredFields()
    {
        return new JSField[0];
    }

    public JSMethod[] getDeclaredMethods()
    {
        // Accessors are built once per instance; a context declaration yields an empty array.
        if (m_methods == null)
        {
            Vector v = new Vector();
            if (m_elem instanceof CursorElem)
            {
                CursorElem ce = (CursorElem) m_elem;
                if (ce.isByName())
                {
                    for (Enumeration e = ce.getColumnNames(); e.hasMoreElements(); )
                    {
                        String name = (String) e.nextElement();
                        // A named iterator gets one accessor per column, named after that column.
                        v.addElement(new Accessor(name, ce.getColumnType(name)));
                    }
                }
                else
                {
                    int i = 0;
                    for (Enumeration e = ce.getColumnTypes(); e.hasMoreElements(); )
                        v.addElement(new Accessor("getCol" + (++i), (Type) e.nextElement()));
                }
            }
            m_methods = new JSMethod[v.size()];
            v.copyInto(m_methods);
        }
        return m_methods;
    }

    /**
     * The accessor of one column.
     */
    private class Accessor implements JSMethod
    {
        private String m_name;
        private Type m_type;
        private JSClass m_returns;

        Accessor(String name, Type type)
        {
            m_name = name;
            m_type = type;
        }

        public String getName() { return m_name; }
        public JSClass getDeclaringClass() { return DeclaredClass.this; }
        /**
         * Every accessor is public and takes no arguments.
         */
        public int getModifiers() { return Modifier.PUBLIC; }
        public JSClass[] getParameterTypes() { return new JSClass[0]; }

        public JSClass getReturnType()
        {
            // The return type is resolved on the first call and cached; an array column's name
            // such as [byte is passed on as written.
            if (m_returns == null)
                m_returns = resolve(m_type.getName());
            return m_returns;
        }
    }

    public JSConstructor[] getDeclaredConstructors()
    {
        return new JSConstructor[0];
    }
}
