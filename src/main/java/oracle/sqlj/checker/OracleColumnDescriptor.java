package oracle.sqlj.checker;

/**
 * Container object to pass column definition and column define names information.
 */
public class OracleColumnDescriptor
{
    // Arrays of JDBC 2 column defines and arrays of column names associated with column
    // defines.
    private int[] m_columnDefines;
    private String[] m_columnDefineNames;

    /**
     * Package visibility constructor.
     */
    OracleColumnDescriptor(
        int[] columnDefines,
        String[] columnDefineNames)
    {
        // The arrays are stored as given and returned as is, so callers share them. Nothing checks
        // that the two arrays have the same length.
        m_columnDefines = columnDefines;
        m_columnDefineNames = columnDefineNames;
    }

    /**
     * Get column defines.
     * @return array of column defines
     */
    public int[] getColumnDefines()
    {
        return m_columnDefines;
    }

    /**
     * Get column define names.
     * @return array of column define names
     */
    public String[] getColumnDefineNames()
    {
        return m_columnDefineNames;
    }
}
