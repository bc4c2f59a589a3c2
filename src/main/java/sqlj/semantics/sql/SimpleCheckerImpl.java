/*
 * Checks SQL operations against a live JDBC connection by preparing and running them and handing
 * back the result-set metadata, and looks up stored procedure or function descriptions through
 * DatabaseMetaData. The instance keeps one current PreparedStatement, ResultSet and RTResultSet in
 * public fields, and each describe or lookup closes the previous ones before replacing them. The
 * ColumnEnumeration returned by getProcedureColumns reuses those same fields, so a later call on
 * the checker closes whatever an earlier element handed out. Options come from a CheckerOptions
 * object that must be set first, since setOptions and getOptionInfo call straight through to it.
 */
package sqlj.semantics.sql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.SQLToken;
import sqlj.framework.checker.SQLTypeProperties;
import sqlj.framework.checker.SimpleChecker;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Info;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.mesg.SemanticErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.JdbcRTResultSet;
import sqlj.util.Disposable;

public class SimpleCheckerImpl implements SimpleChecker
{
    private CheckerOptions m_co = null;
    private SQLTypeProperties m_stp; // used to bind null values of host item types
    /**
     * Shared by describeResultSet, getProcedureColumns, ColumnEnumeration and Cleanup; whichever
     * runs next closes what these hold before overwriting them.
     */
    public PreparedStatement pstmt = null;
    public RTResultSet rtrset = null;
    public ResultSet rset = null;

    /**
     * Registered with the disposer so the last statement and result set left open by a check get
     * closed; the result set is closed before the statement that produced it.
     */
    class Cleanup implements Disposable {
        public void dispose() {
            closeResultSet(rset);
            closeStatement(pstmt);
        }
    }

    public SimpleCheckerImpl()
    {
    }

    public void setCheckerOptions(CheckerOptions co) {
        m_co = co;
    }

    public CheckerOptions getCheckerOptions() {
        return m_co;
    }

    public void setSQLTypeProperties(SQLTypeProperties stp)
    {
        m_stp = stp;
    }

    /**
     * Any database name and version is accepted; the only requirement is a non-null connection.
     */
    public boolean supportsDatabase(ErrorLog el, Connection conn, String dbName, String dbVersion)
    {
        return (conn != null);
    }

    /**
     * Keeps register_disposal to one Cleanup per checker instance, however many checks run.
     */
    private boolean registered_disposal = false;
    /* register_disposal registers a Cleanup with the disposer */
    private void register_disposal () {
        Disposable d = new Cleanup();
        Disposable.disposer.register(d);
        registered_disposal = true;
    }

    /**
     * Prepares the first query text from SQLUtil, binds a typed SQL NULL for each Java host item,
     * executes it and returns the result's metadata. If that fails and SQLUtil produced more
     * texts, each later text is prepared and run in turn without any binds. Returns null when the
     * text is unknown, cannot be split into queries, or every attempt fails.
     */
    public ResultSetMetaData describeResultSet(ErrorLog el, Connection conn, SQLOperation op)
    {
        Enumeration stmts = null;

        if (!registered_disposal)
            register_disposal();

        int pos=0;

        try
        {
            // A null string means the statement text is unknown here, so nothing is sent to the
            // database and only a verbose info entry is logged.
            if (op.getDynamicSQLString() == null)
            {
                // The SQL string is not known.
                if (m_co.getVerbose())
                {
                    el.addEntry(new Info("Unable to check dynamic SQL statement: no SQL text avaiable for one or more meta binds."));
                }
                return null;
            }

            // The old objects must be closed before the fields are overwritten below, or their
            // database resources would stay open with no reference left.
            closeResultSet(rset);
            closeStatement(pstmt);

            stmts = (new SQLUtil(el, op.getDynamicSQLString())).queryText();
            if ((stmts == null) || !stmts.hasMoreElements())
            {
                el.addEntry(new Warning(SemanticErrors.unableToAnalyzeIllegalSQL()));
                return null;
            }

            String withWhere = (String) stmts.nextElement();
            if (m_co.getVerbose())
            {
                el.addEntry(new Info(SemanticErrors.queryingDatabaseWith(SQLMisc.stringify(SQLUtil.removeWhere(withWhere)))));
            }

            try {
                pstmt = createStatement(pstmt, conn.prepareStatement(withWhere));

                // Host items are numbered from 1, but pos counts only items without dynamic SQL
                // text. For example, if items 1 and 3 are Java variables and item 2 carries
                // dynamic SQL, they bind at parameter positions 1 and 2.
                for (int hostItemIndex = 1; hostItemIndex <= op.hostItemCount(); hostItemIndex++) {
                    if (op.hostItem(hostItemIndex).getHostItemDynamicSQL() == null)
                    {
                        /* it's a java variable */

                        JSClass bindType =
                            op.hostItem(hostItemIndex).getHostItemType();
                        pos++;
                        try
                        {
                            // Actual values are not known at check time, so NULL of the host
                            // item's type is bound just to let the query execute and describe its
                            // columns.
                            m_stp.bindNull(bindType, pos, pstmt);
                        }
                        catch (SQLException exn)
                        {
                            // A driver error while binding ends the check with no log entry,
                            // whereas any other exception is logged as an internal error naming
                            // the bind type.
                            return null;
                        }
                        catch (java.lang.Exception exn)
                        {
                            el.addEntry(new sqlj.framework.error.Warning(SemanticErrors.internalError("BIND2-"+bindType.toString())));
                            return null;
                        }
                    }
                }
                // end of for loop
                rset = createResultSet(rset, pstmt.executeQuery());
                rset.getMetaData();
                return rset.getMetaData();
            }
            catch (SQLException exn1)
            {
                // With no alternative text left the failure is an error; otherwise it is only a
                // warning and the remaining texts are tried.
                if (!stmts.hasMoreElements())
                {
                    el.addEntry(new JSError(SemanticErrors.unableToAnalyzeQuery(exn1.getMessage())));
                    return null;
                }
                el.addEntry(new Warning(SemanticErrors.unableToAnalyzeWhereClause(exn1.getMessage())));
                // Returns the metadata of the first text that executes; failures on earlier texts
                // are swallowed, and a failure on the last one logs an error and returns null.
                while (stmts.hasMoreElements())
                {
                    try
                    {
                        String nextSQL = (String) stmts.nextElement();
                        if (m_co.getVerbose())
                        {
                            el.addEntry(new Info(SemanticErrors.queryingDatabaseWith(SQLUtil.removeWhere(nextSQL))));
                        }

                        closeResultSet(rset);
                        closeStatement(pstmt);
                        pstmt = createStatement(pstmt, conn.prepareStatement(nextSQL));

                        rset = createResultSet(rset, pstmt.executeQuery());
                        return rset.getMetaData();
                    }
                    catch (SQLException exn2)
                    {
                        if (!stmts.hasMoreElements())
                        {
                            el.addEntry(new JSError(SemanticErrors.unableToAnalyze(exn2.getMessage())));
                            return null;
                        }
                    }
                }
                return rset.getMetaData();
            }
        }
        catch (SQLException exn)
        {
            // Only SQL failures outside the attempts above reach here, and they are logged as a
            // warning rather than an error.
            el.addEntry(new Warning(SemanticErrors.unableToAnalyze(exn.getMessage())));
            return null;
        }
    }

    //
    // Find the RTResultSets containing the column descriptions for a stored procedure
    //
    public java.util.Enumeration getProcedureColumns(ErrorLog errlog,
                                                     Connection conn,
                                                     Vector qualifiedProcedure)
    {
        if (!registered_disposal)
            register_disposal();

        // A null or empty token list returns null without touching the database.
        if ((qualifiedProcedure == null)||(qualifiedProcedure.size() == 0))
            return null;

        Vector v = qualifiedProcedure;

        try
        {
            closeResultSet(rset);
            closeStatement(pstmt);

            DatabaseMetaData dbm = conn.getMetaData();

            int index = 0;
            String catalog = null;
            String schema = null;
            String procname;
            String catsep = null;
            String schemasep = ".";

            // With two or more tokens, the driver's catalog separator decides whether a catalog is
            // present: a leading separator token is skipped, and a first token of type 2 followed
            // by the separator becomes the catalog. A failing or empty separator lookup turns
            // catalog detection off.
            if ((v.size() >= 2))
            {
                try
                {
                    catsep = dbm.getCatalogSeparator();
                }
                catch (SQLException exn)
                {
                    catsep = null;
                }
                if ((catsep == null)||(catsep.equals("")))
                {
                    // do nothing
                }
                else if (catsep.equals(((SQLToken) v.elementAt(0)).tokenText()))
                {
                    index++;
                }
                else if (catsep.equals(((SQLToken) v.elementAt(1)).tokenText()) &&
                    (((SQLToken)v.elementAt(0)).tokenType() == 2))
                {
                    catalog = SQLMisc.sqlCasing(((SQLToken) v.elementAt(0)).tokenText());
                    index += 2;
                }
            }
            // A token followed by "." is taken as the schema. For tokens [A, ".", B, ".", C] with
            // catalog separator "." and A of type 2: catalog A, index 2, then token 3 is ".", so
            // schema B, index 4, procedure name C.
            if (((index+1)<v.size()) && (schemasep != null) && schemasep.equals(((SQLToken) v.elementAt(index+1)).tokenText()))
            {
                schema = SQLMisc.sqlCasing(((SQLToken) v.elementAt(index)).tokenText());
                index += 2;
            }
            StringBuffer sb = new StringBuffer();
            // Remaining tokens are joined with nothing between them, each cased by sqlCasing.
            for (int i = index; i < v.size(); i++)
            {
                sb.append(SQLMisc.sqlCasing(((SQLToken) v.elementAt(i)).tokenText()));
            }
            procname = sb.toString();

            // Columns 1 to 3 of the JDBC procedure listing are catalog, schema and name, and
            // column 8 is the procedure type.
            rset = dbm.getProcedures(catalog, schema, procname);
            Vector catalogs = new Vector();
            Vector schemas = new Vector();
            Vector names = new Vector();
            Vector types = new Vector();

            while (rset.next())
            {
                catalogs.addElement(rset.getString(1));
                schemas.addElement(rset.getString(2));
                names.addElement(rset.getString(3));
                types.addElement(new Integer(rset.getInt(8)));
            }
            closeResultSet(rset);
            // Drivers that list only procedures there list the functions separately.
            if (names.size() == 0)
            {
                // Functions are searched only when no procedure matched, with the same catalog,
                // schema and name.
                rset = dbm.getFunctions(catalog, schema, procname);
                while (rset.next())
                {
                    catalogs.addElement(rset.getString(1));
                    schemas.addElement(rset.getString(2));
                    names.addElement(rset.getString(3));
                }
                closeResultSet(rset);
            }
            closeStatement(pstmt);

            // No match gives null rather than an empty enumeration.
            if (names.size() == 0)
            return null;

            return new ColumnEnumeration(catalogs, schemas, names, dbm);
        }
        catch (SQLException exn)
        {
            // Any SQL failure in the lookup is reported as one error naming the whole token list,
            // and null is returned.
            errlog.addEntry(new JSError(SemanticErrors.noDescriptionForProcedure(SQLMisc.sqlCasing(v.elements()))));
            return null;
        }
    }

    public void parse(ErrorLog errlog,
                      Connection conn,
                      SQLOperation op,
                      short[] sql_types)
    {
    }

    public void setOptions(PropertyList props, ErrorLog log) throws InvalidOptionException
    {
        m_co.setOptions(props, log);
    }

    public String[][] getOptionInfo()
    {
        return m_co.getOptionInfo();
    }

    /**
     * Yields one RTResultSet per matched procedure, querying its columns only when nextElement is
     * called. The catalog, schema and name vectors are parallel and read at the same m_index. Each
     * call closes the enclosing checker's current objects first, so only the latest element stays
     * open.
     */
    class ColumnEnumeration implements Enumeration
    {
        Vector catalogs, schemas, names;
        DatabaseMetaData dbm;
        int m_index;

        ColumnEnumeration(Vector catalogNames, Vector schemaNames, Vector procNames,
            DatabaseMetaData metaData)
        {
            catalogs = catalogNames;
            schemas = schemaNames;
            names = procNames;
            dbm = metaData;

            m_index = 0;
        }

        public boolean hasMoreElements()
        {
            return (m_index < names.size());
        }
        public Object nextElement()
        {
            if (m_index >= names.size())
                throw new NoSuchElementException();

            try
            {
                closeRTResultSet(rtrset);
                closeResultSet(rset);
                closeStatement(pstmt);
                // A null column pattern asks for every column of the procedure.
                rset = createResultSet(rset, dbm.getProcedureColumns((String) catalogs.elementAt(m_index),
                    (String) schemas.elementAt(m_index), (String) names.elementAt(m_index), null));
                rtrset = new JdbcRTResultSet(rset, null, null);

                m_index++;
                return rtrset;
            }
            catch (SQLException exn)
            {
                // The index still advances on failure, so that procedure is skipped and its
                // element is null; callers must allow null elements.
                m_index++;
                return null;
            }
        }
    }

    /**
     * Null-tolerant and ignores close errors, as do the two close helpers below.
     */
    private static void closeStatement(PreparedStatement ps)
    {
        try
        {
            if (null != ps)
                ps.close();
        }
        catch (SQLException exn)
        {
            // Isn't the caller trying to get rid of it anyway?
        }
    }

    /* Closes a RTResultSet, ignoring errors */
    protected static void closeRTResultSet(RTResultSet rtrs)
    {
        try
        {
            if (null != rtrs)
                rtrs.close();
        }
        catch (SQLException exn)
        {
            // Isn't the caller trying to get rid of it anyway?
        }
    }

    /* Closes a ResultSet, ignoring errors */
    protected static void closeResultSet(ResultSet rs)
    {
        try
        {
            if (null != rs)
                rs.close();
        }
        catch (SQLException exn)
        {
            // Isn't the caller trying to get rid of it anyway?
        }
    }

    /* Hook for subclasses; returns the new PreparedStatement */
    protected static PreparedStatement createStatement(PreparedStatement current, PreparedStatement statement)
    {
        return statement;
    }

    /* Hook for subclasses; returns the new ResultSet */
    protected static ResultSet createResultSet(ResultSet current, ResultSet resultSet)
    {
        return resultSet;
    }
}
