package oracle.sqlj.runtime.util;

import java.util.Hashtable;

import oracle.sqlj.mesg.OraCustomizerErrors;
import oracle.sqlj.runtime.OraEntryInfo;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.codegen.IteratorMetaData;
import sqlj.framework.JSClass;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;

/**
 * Class used during customization to create a customized OraEntryInfo for a
 * given result set iterator class.
 */
class OraIterTypeCustomizer
    extends OraTypeCustomizerImpl
{
    /*=== PUBLIC METHODS === */

    public OraIterTypeCustomizer(OraTypeCustomizer typeCustomizer) {
        // Registers this customizer under the name "Iterator" with the MIN_ORACLE7 compatibility
        // level.
        super("Iterator", OraCompatibility.MIN_ORACLE7);
        m_typeCustomizer = typeCustomizer;
    }


    public OraTypeInfo customizeType(ProfileTypeDescriptor ptd) {
        Class javaClass = ptd.getJavaType();
        // Only iterator types for which isCurrentOfIter() is false are handled. Anything else
        // yields null, leaving the type to other customizers.
        if (isIterator(javaClass) && ! ptd.isCurrentOfIter()) {
            addTypeCount();
            return new OraTypeInfo(ptd.getTypeInfo(),
                6,
                iteratorToEntry(javaClass, ptd));
        }
        else return null;
    }


    //=== PRIVATE INSTANCE VARIABLES ===
    private OraTypeCustomizer   m_typeCustomizer;
    /**
     * Keyed by iterator Class. Each value is either a finished OraEntryInfo or the in-progress
     * sentinel.
     */
    private Hashtable           m_iteratorInfoTable = new Hashtable();


    //=== PRIVATE METHODS ===
    private boolean isIterator(Class javaClass) {
        return ITERATOR_CLASS.isAssignableFrom(javaClass)
            || (SCROLLABLE_ITERATOR_CLASS != null &&
                SCROLLABLE_ITERATOR_CLASS.isAssignableFrom(javaClass));
    }


    /**
     * Creates the appropriate OraEntryInfo for iterator.  Each class will only
     * have one OraEntryInfo, with multiple usages handled via a table lookup.
     * Returns null for the base iterator classes themselves.
     */
    public OraEntryInfo iteratorToEntry(Class iterator, ProfileTypeDescriptor ptd) {
        // The base iterator types carry no columns, so no entry is built for them.
        if (ITERATOR_CLASS.equals(iterator) ||
            (SCROLLABLE_ITERATOR_CLASS != null &&
             SCROLLABLE_ITERATOR_CLASS.equals(iterator)))
        {
            return null;
        }

        //Cache information for each iterator, in the form of an
        //OraEntryInfo object.  If the object already exists, look
        //it up, otherwise create a new one.

        Object  entry = m_iteratorInfoTable.get(iterator);

        // The sentinel must be stored before the columns are processed. createTypeInfo calls back
        // into the type customizer, which can reach this method again for the same iterator. That
        // second visit finds the sentinel and logs a recursion error instead of looping.
        if (entry == null) {
            //Mark as in progress to detect recursive iterator definitions:
            m_iteratorInfoTable.put(iterator, INCOMPLETE_ITERATOR_INFO);

            int      resultSetType = 128;

            IteratorMetaData  iterMD;

            try {
                iterMD = new IteratorMetaData(
                        ptd.toJSClass(iterator), JSClass.String_TYPE);
            }
            catch (IteratorMetaData.Exception e) {
                ptd.logError(e.getMessage());
                return null;
            }

            // By-position is checked first. If the iterator is neither by position nor by name,
            // 128 is kept.
            if (iterMD.isByPosition())
                resultSetType = 64;
            else if (iterMD.isByName())
                resultSetType = 32;

            //Obtain the customized representation of each result type
            //of the iterator class:

            int      numCols = iterMD.getColumnCount(),
                     i;
            // Column i is stored at index i - 1.
            OraTypeInfo  results[] = new OraTypeInfo[iterMD.getColumnCount()];
            Class    columnType;
            String   columnName;

            for (i = 1; i <= numCols; i++) {
                columnType = iterMD.getColumnType(i).toClass();
                columnName = iterMD.getColumnName(i);
                results[i - 1] = createTypeInfo(columnType, columnName, i, ptd);
            }

            StringBuffer  resultSetName = new StringBuffer();

            getProfileName(iterator, resultSetName);
            EntryInfo baseInfo = newIterEntryInfo(
                resultSetName.toString(), resultSetType, toBaseResults(results));

            //An iterator-based OraEntryInfo has no params and is not batchable:
            OraEntryInfo  info = new OraEntryInfo( baseInfo, null, results,
                new OraTypeInfo[0], null, null, false);

            // Replaces the sentinel, so every later use of this iterator class shares the same
            // object.
            m_iteratorInfoTable.put(iterator, info);

            return info;
        }
        else if (entry == INCOMPLETE_ITERATOR_INFO) {
            // Reached only while this iterator's own columns are still being customized.
            ptd.logError(
                OraCustomizerErrors.recursive_iterator_error(iterator.toString()));
            return null;
        }
        else
            return (OraEntryInfo) entry;
    }


    /**
     * Create new EntryInfo for an iterator.
     */
    private EntryInfo newIterEntryInfo(String resultSetName, int resultSetType,
        TypeInfo[] results)
    {
        return new EntryInfoImpl(
            null, 2, 16, 2,
            resultSetType, null, new TypeInfo[0], results,
            -1, resultSetName, null);
    }


    /**
     * Returns base-TypeInfo representation of the given OraTypeInfos.
     */
    private TypeInfo[] toBaseResults(OraTypeInfo results[]) {
        TypeInfo    baseResults[] = new TypeInfo[results.length];

        for (int i = 0; i < results.length; i++)
            baseResults[i] = results[i].getTypeInfo();
        return baseResults;
    }


    /**
     * Generates OraTypeInfo 'new type of column' based on what is passed in.
     * Basically just calls back into the OraTypeCustomizer instance's
     * customizeType() method (whatever implementation is configured).
     *
     * @param   type        Class representing the new type.
     * @param   name        Name of column being represented.
     * @param   columnNum   The column number of the result being converted
     *                      (1 - n).
     * @param   ptd         The ProfileTypeDescriptor for the profile being
     *                      customized.
     */
    private OraTypeInfo createTypeInfo(Class type, String name, int columnNum, ProfileTypeDescriptor ptd) {
        StringBuffer        typeNameBuf = new StringBuffer();

        getProfileName(type, typeNameBuf);

        String       typeName = typeNameBuf.toString();
        int          sqlType = ptd.toSQLType(type);
        TypeInfo     typeInfo = new TypeInfoImpl(typeName, sqlType,
                name, 4, -1, null);

        // Makes the column the descriptor's current type for the callback. The pop right after
        // restores the caller's type.
        ptd.pushTypeInfo(typeInfo, columnNum, 1, type);

        // Use the configured OraTypeCustomizer instance to customize this type:
        OraTypeInfo  newType = m_typeCustomizer.customizeType(ptd);
        ptd.popTypeInfo();
        return newType;
    }


    /**
     * Appends the fully qualified name of type to name, including
     * array brackets.
     * @param   type    The type to be named.
     * @param   name    The buffer the name is appended to.
     */
    private void getProfileName(Class type, StringBuffer name) {
        // Each array level adds one "[" ahead of the component name. For example, String[][] gives
        // "[[java.lang.String" and int[] gives "[int", unlike Class.getName().
        if (type.isArray()) {
            name.append("[");
            getProfileName(type.getComponentType(), name);
        }
        else name.append(type.getName());
    }

    //=== PRIVATE CLASS VARIABLES ===

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class resultSetIteratorClass;
    static Class scrollableResultSetIteratorClass;

    static final Class ITERATOR_CLASS =
        (resultSetIteratorClass != null ? resultSetIteratorClass :
            (resultSetIteratorClass =
                classForName("sqlj.runtime.ResultSetIterator")));

    /**
     * Stays null when the class is unavailable, and every use checks for null first.
     */
    static Class SCROLLABLE_ITERATOR_CLASS = null;
    static {
        try {
            SCROLLABLE_ITERATOR_CLASS = (scrollableResultSetIteratorClass != null ? scrollableResultSetIteratorClass :
                (scrollableResultSetIteratorClass =
                    classForName("sqlj.runtime.ScrollableResultSetIterator")));
        }
        catch (Exception e) {
            //scrollable iter not supported in this sqlj environment
        }
        catch (NoClassDefFoundError e) {
            //scrollable iter not supported in this sqlj environment
        }
    }

    //=== PRIVATE CONSTANTS ===

    private static final Object INCOMPLETE_ITERATOR_INFO = "INCOMPLETE_ITERATOR_INFO";

}
