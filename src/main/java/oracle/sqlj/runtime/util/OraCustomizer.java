package oracle.sqlj.runtime.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;

import oracle.jdbc.driver.OracleSql;
import oracle.sqlj.checker.OracleOptimizations;
import oracle.sqlj.checker.OracleSQLParse;
import oracle.sqlj.mesg.OraCustomizerErrors;
import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraCustomization;
import oracle.sqlj.runtime.OraEntryInfo;
import oracle.sqlj.runtime.OraProfileData;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.framework.checker.SQLToken;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Info;
import sqlj.framework.error.JSError;
import sqlj.mesg.CacheCustomizerErrors;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.Customization;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.ProfileData;
import sqlj.runtime.profile.util.CustomizerHarness;
import sqlj.runtime.profile.util.ProfileCustomizer;
import sqlj.runtime.profile.util.ProfileIOContext;

/**
 * Runtime customizer for Oracle.
 * <p>
 * This class can also be used as a standalone program to use Oracle customization:
 * <pre>
 *
 * java oracle.sqlj.runtime.util.OraCustomizer prof1.ser prof2.ser ...
 * </pre>
 *
 * This runs the customizer harness with this class given as the
 * <code>-customizer</code> option for the named .ser files.
 *
 * @see     CustomizerHarness
 */
public class OraCustomizer implements ProfileCustomizer, OraConsts
{
    //===PUBLIC METHODS===

    /**
     * Returns true if the given connection is to an Oracle database,
     * or if the connection is null.
     *
     * @param   conn    The connection to check (null means to check for
     *                  any connection).
     */
    public boolean acceptsConnection(Connection conn) {
        // A null connection means no particular database is being checked, so this customizer
        // accepts it.
        if (conn == null)
            return true;

        // The product name is lowercased before the prefix test, so "Oracle" and "ORACLE" both
        // match. Any SQLException while reading metadata counts as not accepted.
        try {
            return
                conn.getMetaData().getDatabaseProductName().toLowerCase()
                    .startsWith("oracle");
            }
        catch (SQLException e) {
            return false;
        }
    }

    /**
     * Adds a customization for Oracle to the existing customizations in the
     * given profile, or replaces an existing Oracle customization.
     *
     * <p>
     *
     * If an up-to-date Oracle customization already exists and the
     * customizer is not forcing this invocation, a message is output and
     * no new customization is added.
     *
     * @param   profile     The profile to be customized.
     * @param   conn        Optional database connection.
     * @param   log         Log to output warnings and errors to.
     * @param   io          The profile I/O context for the given profile.
     *
     * @return  true if a customization was registered.
     */
    public boolean customize(
            Profile profile, ConnectionContext conn, ErrorLog log,
            ProfileIOContext io) {
        //Search for the current Oracle customization (if any):
        Enumeration customizations = profile.getCustomizations();
        Customization  c, oldCustomization = null;
        boolean foundCustomization = false;
        String customizationType = null;

        // Reset on every call, since dataCustomized reads this flag. Without the reset, a profile
        // found up to date earlier would block customization of every later profile.
        m_wasCustomized = false;

        //Create a reusable Optimizations class based on
        //the default optcols/optparams (if given), with the
        //given JDBC connection.
        OracleOptimizations oradef = new OracleOptimizations(
                isOptcols(), isOptparams(),
                getOptparamdefaults(), conn, log);

        //Save the loader for use by this customization:
        m_loader = io.getLoader();

        if (isVerbose())
            customizationType = OraCustomizerErrors.registering_customization();

        // The loop stops at the first matching customization. Any later Oracle customizations in
        // the profile are left as they are.
        while (customizations.hasMoreElements() && !foundCustomization)
        {
            c = (Customization) customizations.nextElement();

            String custName = c.getClass().getName();

            // The older types customization is matched by class name and is always replaced,
            // regardless of force, version or settings.
            if (custName.equals("oracle.sqlj.runtime.OraTypesCustomization"))
            {
                oldCustomization = c;
                foundCustomization = true;
            }
            else if (c instanceof OraCustomization)
            {
                OraCustomization cust = (OraCustomization) c;
                foundCustomization = true;

                //If forcing the addition of a customization, or
                //the version, native SQL or statement cache settings
                //don't match, we want to upgrade the existing customization:
                if (! getForce()
                    && cust.getVersion() >= 2200
                    && cust.isNativeSQL() != isUserSQL()
                    && cust.getCacheSize() == getStmtcache())
                {
                    // Reached only when force is off and the existing customization is version
                    // 2200 or later with matching settings. It stores nativeSQL as the inverse of
                    // userSQL, so matching settings show up as isNativeSQL() != isUserSQL().
                    customizationType =
                        OraCustomizerErrors.customization_exists();
                    // Marks the existing customization as current, which makes dataCustomized
                    // return false. customizeData then yields null and nothing is registered or
                    // replaced, though every entry is still processed and logged.
                    m_wasCustomized = true;
                }
                else {
                    // The existing customization is stale, or force is set, so the new one takes
                    // its place rather than being added beside it.
                    oldCustomization = c;
                    customizationType =
                        OraCustomizerErrors.upgrading_customization();
                }
            }
        }

        // customizationType stays null when verbose is off and no Oracle customization was found,
        // so nothing is logged.
        if (customizationType != null)
            log.addEntry(new Info(customizationType));

        //Customize the profile and add resulting Oracle customization:
        Customization  cust = createCustomization(
                profile, log, VERSION, oradef);

        // Null means new errors were logged or the profile was already current. In that case the
        // profile is left untouched.
        if (cust != null) {
            if (oldCustomization != null)
                profile.replaceCustomization(cust, oldCustomization);
            else
                profile.registerCustomization(cust);


            return true;
        }
        else return false;
    }


    /**
     * Add statistics to existing log.
     */
    protected void addSummary(ErrorLog log) {
        if (getSummary()) {
            log.addEntry(new Info(OraCustomizerErrors.feature_header()));
            boolean usedFeatures = false;

            // logType sits on the left of || so it always runs. With the operands swapped, every
            // count after the first non-zero one would go unlogged.
            usedFeatures = logType(log,
                OraCustomizerErrors.iterator_conversion(), m_numIterConverts)
                || usedFeatures;

            usedFeatures = logType(log,
                OraCustomizerErrors.untyped_select(), m_numUntypedSelects)
                || usedFeatures;

            usedFeatures = logType(log,
                OraCustomizerErrors.set_statement(), m_numSetStmts)
                || usedFeatures;

            usedFeatures = logType(log,
                OraCustomizerErrors.result_set_defines(), m_numResultSetDefines)
                || usedFeatures;

            // The same ordering applies here, so the type customizer's statistics are always
            // logged.
            usedFeatures = m_customizer.logStats(log, SUMMARY_PREFIX)
                || usedFeatures;

            // The "none" line appears only when no counter and no type statistic produced a line.
            if (! usedFeatures)
                log.addEntry(new Info(
                    SUMMARY_PREFIX + OraCustomizerErrors.none()));
        }
    }

    //===PROPERTIES===

    //===force===
    // If true, overwrite any existing Oracle customizations.

    private boolean    m_force = false;

    /**
     * Returns the <code>force</code> property.
     */
    public boolean getForce() {
        return m_force;
    }

    /**
     * Sets the <code>force</code> property.
     */
    public void setForce( boolean force ) {
        m_force = force;
    }


    //===summary===
    // If true, add a summary of items modified to the log.

    private boolean    m_summary = false;

    /**
     * Returns the <code>summary</code> property.
     */
    public boolean getSummary() {
        return m_summary;
    }

    /**
     * Sets the <code>summary</code> property.
     */
    public void setSummary( boolean summary ) {
        m_summary = summary;
    }


    //===verbose===
    // If true, run the customizer in verbose mode:

    private boolean    m_verbose = false;

    /**
     * Returns the <code>verbose</code> property.
     */
    public boolean isVerbose() {
        return m_verbose;
    }

    /**
     * Sets the <code>verbose</code> property.
     */
    public void setVerbose( boolean verbose ) {
        m_verbose = verbose;
    }


    //===showSQL===
    // If true, meaning to show the new SQL after customization:

    private boolean    m_showSQL = false;

    /**
     * Returns the <code>showSQL</code> property.
     */
    public boolean isShowSQL() {
        return m_showSQL;
    }

    /**
     * Sets the <code>showSQL</code> property.
     */
    public void setShowSQL( boolean show ) {
        m_showSQL = show;
    }


    //===stmtcache===
    // Oracle statement cache size:

    private int m_cache = 5;

    /**
     * Returns the <code>stmtcache</code> property.
     */
    public int getStmtcache() {
        return m_cache;
    }

    /**
     * Sets the <code>stmtcache</code> property.
     */
    public void setStmtcache( int newSize ) {
        // Zero is accepted and means the cache is disabled (see describeCustomization). Only
        // negative sizes are rejected.
        if (newSize < 0) {
            String mesg = CacheCustomizerErrors.invalid_cache_size();
            throw new IllegalArgumentException(mesg);
        }
        m_cache = newSize;
    }


    //===userSQL===
    // If false, convert SQL to Oracle-native format during customization.

    private boolean    m_userSQL = true;

    /**
     * Returns the <code>userSQL</code> property.
     */
    public boolean isUserSQL() {
        return m_userSQL;
    }

    /**
     * Sets the <code>userSQL</code> property.
     */
    public void setUserSQL( boolean userSQL ) {
        m_userSQL = userSQL;
    }


    //===optcols===
    // If true, enable Oracle column optimizations.

    private boolean    m_optCols = false;

    /**
     * Returns the <code>optcols</code> property.
     */
    public boolean isOptcols() {
        return m_optCols;
    }

    /**
     * Sets the <code>optcols</code> property.
     */
    public void setOptcols( boolean optCols ) {
        m_optCols = optCols;
    }


    //===optparams===
    // If true, enable Oracle optional parameter optimizations.

    private boolean m_optParams = false;
    /**
     * There is no default, so this is null until set. It is passed as is to OracleOptimizations.
     */
    private String  m_optParamDefaults;

    /**
     * Returns the <code>optparams</code> property.
     */
    public boolean isOptparams() {
        return m_optParams;
    }

    /**
     * Sets the <code>optparams</code> property.
     */
    public void setOptparams( boolean optParams ) {
        m_optParams = optParams;
    }


    //===optparamdefaults===
    // The default settings for optional parameters.

    /**
     * Returns the <code>optparamdefaults</code> property.
     */
    public String getOptparamdefaults() {
        return m_optParamDefaults;
    }

    /**
     * Sets the <code>optparamdefaults</code> property.
     */
    public void setOptparamdefaults( String defaults ) {
        m_optParamDefaults = defaults;
    }


    //=== PROTECTED METHODS ===

    /**
     * Creates an OraCustomization for the given profile.
     * Called by customize().
     *
     * @param   profile     The profile to be customized.
     * @param   log         Log to output warnings and errors to.
     * @param   version     The profile version associated with this
     *                      customization.
     */
    protected Customization createCustomization(
            Profile profile, ErrorLog log, int version,
            OracleOptimizations defopt) {
        //Customize the profile and add resulting Oracle customization:
        OraProfileData customData = customizeData(profile, log, defopt);

        // The new customization stores the inverse of userSQL as its native-SQL flag, along with
        // the current cache size. customize() compares both against the settings on a later run.
        if (customData != null)
            return new OraCustomization(
                    customData, version, !isUserSQL(), getStmtcache());
        else return null;
    }

    /**
     * Customize all TypeInfo, EntryInfo and ProfileData entries for an individual
     * runtime profile.
     *
     * @param   profile     The profile to be customized.
     * @param   log         An error log to track any errors that occur.
     *
     * @return  Oracle custom profile data for the given profile, or null
     *          if errors occurred or the profile was already customized.
     */
    public OraProfileData customizeData(
            Profile profile, ErrorLog log, OracleOptimizations defopt) {
        // resetData must run before anything else here. It zeroes the counters and records the
        // log's current error count, which dataCustomized compares against at the end.
        OraProfileData customData;

        //Reset error messages and counters:
        resetData(log);

        //Set file name, in case any error messages are issued:
        String oldFileName = log.getFileName();
        // The profile's source file name applies only while entries are processed. It is restored
        // right after, so the verbose, summary and compatibility messages below carry the caller's
        // file name.
        log.setFileName(profile.getProfileData().getSourceFile());

        //Associate this profile with the current customizer instance:
        ProfileTypeDescriptor ptd = new ProfileTypeDescriptor(
                profile.getProfileData(), log, defopt, m_loader, isVerbose());

        //Customize the profile data, and report any errors encountered:
        customData = customizeData(ptd);

        //Reset saved filename:
        log.setFileName(oldFileName);

        //Describe data customizations to the log:
        describeCustomization(log);

        //Add summary of data customizations to the log:
        addSummary(log);

        //Do any other kinds of post-customization checks (e.g., for a
        //particular environment)
        checkCompatibility(log);

        //If any errors were encountered during customization,
        //an empty (null) custom data is returned, to ensure that
        //no new customization is added to the profile:
        if (dataCustomized(log))
            return customData;
        else
            return null;
    }


    /**
     * Describe data customization to the log, as appropriate.
     */
    private void describeCustomization(ErrorLog log) {
        if (! isVerbose()) return;

        int cacheSize = getStmtcache();

        if (cacheSize > 0)
            log.addEntry(new Info(OraCustomizerErrors.cache_enabled(cacheSize)));
        else
            log.addEntry(new Info(OraCustomizerErrors.cache_disabled()));
    }


    /**
     * Customize all EntryInfo entries for an individual runtime profile.
     *
     * @param   ptd         The ProfileTypeDescriptor object for the
     *                      profile to be customized.
     *
     * @return  The customized ProfileData object for the given profile.
     */
    private OraProfileData customizeData(ProfileTypeDescriptor ptd) {
        ProfileData           data       = ptd.getProfileData();
        OraEntryInfo          newEntry;
	// One slot per profile entry, filled in the order the descriptor visits them. The descriptor
	// must yield no more entries than data.size().
	OraEntryInfo[]        newEntries = new OraEntryInfo[data.size()];
        int			i = 0;

        while (ptd.nextEntryInfo()) {
            newEntry = customizeEntry(ptd);
	    newEntries[i++] = newEntry;
        }

	return new OraProfileData(data,newEntries);
    }


    /**
     * Customize one EntryInfo object (including SQL String and types).
     *
     * @param   ptd         The ProfileTypeDescriptor for the profile
     *                      being customized.
     */
    private OraEntryInfo customizeEntry(ProfileTypeDescriptor ptd) {
        // checkEntry runs first, so role counts and positioned errors are recorded before the
        // entry's SQL and types are customized.
        checkEntry(ptd);


        // Null means the SQL string is left unchanged.
        String               sqlString = customizeSQLString(ptd);
        OraTypeInfo          newParams[], newResults[];
        int	                 i;
        EntryInfo      entry     = ptd.getEntryInfo();

        //Customize parameters:

        int			numParams = entry.getParamCount();

        newParams = new OraTypeInfo[numParams];

        // Parameter and result indices are 1-based. Each push must be matched by a pop, so the
        // descriptor's current type returns to the entry after each one.
        for (i = 1; i <= numParams; i++) {
            ptd.pushParamInfo(i);
            newParams[i - 1] = customizeType(ptd);
            ptd.popTypeInfo();
        }


        //Customize results:

        int			numResults  = entry.getResultSetCount();

        newResults = new OraTypeInfo[numResults];


        for (i = 1; i <= numResults; i++) {
            ptd.pushResultInfo(i);
            newResults[i - 1] = customizeType(ptd);
            ptd.popTypeInfo();
        }

        //Capture the known list of defined columns for a result set.
        int            colDefs[]     = ptd.getColumnDefines();
        String		colDefNames[] = ptd.getColumnDefineNames();
        boolean			 batchable     = false;

        // A null array means the entry has no column defines. Only non-null arrays count toward
        // the result set defines summary.
        if (colDefs != null) {
            m_numResultSetDefines++;

            if (isVerbose()) {
                String  mesg = OraCustomizerErrors.result_set_column_sizes() + " {";

                // Only odd positions are printed, and zero prints as "_". For colDefs {7, 10, 9,
                // 0} the message ends "{10,_}".
                for (i = 1; i < colDefs.length; i += 2) {
                    mesg += (colDefs[i] == 0) ? "_" : Integer.toString(colDefs[i]);
                    if (i < colDefs.length - 1)
                        mesg += ",";
                }

                mesg += "}";

                ptd.logInfo(mesg);
            }
        }

        //An entry is considered batchable if:
        //o Its role is 3 and its statement type is 2
        //o It has no result set columns and no metabinds
        //o None of its parameters are given as streams
        //o Its first non-whitespace token is INSERT, DELETE, UPDATE, UPSERT, or MERGE
        if (entry.getRole() == 3 &&
        		entry.getStatementType() == 2 &&
            entry.getResultSetCount() == 0 &&
            entry.getMetaBinds() == null) {
            // Start by assuming the entry is batchable, then clear the flag on the first
            // disqualifying check.
            batchable = true;

            for (i = 1; i <= entry.getParamCount(); i++) {
                String type = entry.getParamInfo(i).getJavaTypeName();

                // A single stream parameter is enough to make the whole entry non-batchable.
                if (type.equals("sqlj.runtime.AsciiStream")
                    || type.equals("sqlj.runtime.BinaryStream")
                    || type.equals("sqlj.runtime.UnicodeStream")) {
                    batchable = false;
                    break;
                }
            }

            //Determine whether first token is DML:
            if (batchable) {
                Enumeration  sqlTokens = ptd.getSQLTokens();
                SQLToken     tok = null;

                //Skip over any white space (token type 1):
                while (sqlTokens.hasMoreElements()) {
                    tok = (SQLToken) sqlTokens.nextElement();

                    // If every token is whitespace, tok ends on a whitespace token and fails the
                    // test below. With no tokens at all, tok stays null and also fails.
                    if (tok.tokenType() != 1)
                        break;
                }

                //We have the first token of the statement (keyword type 2):
                if (tok != null && tok.tokenType() == 2 &&
                    (tok.tokenText().equalsIgnoreCase("INSERT") ||
                     tok.tokenText().equalsIgnoreCase("DELETE") ||
                     tok.tokenText().equalsIgnoreCase("UPDATE") ||
                     tok.tokenText().equalsIgnoreCase("UPSERT") ||
                     tok.tokenText().equalsIgnoreCase("MERGE")))
                {}
                else
                    batchable = false;
            }
        }
        // batchable is true only when the role, statement type, result, metabind, stream and
        // first-token checks all passed.
        return new OraEntryInfo(
                entry, sqlString, newResults, newParams,
                colDefs, colDefNames, batchable);
    }


    /**
     * Returns the customized SQL string for the current entry, or null
     * if it is not changed.
     *
     * @param   ptd         The ProfileTypeDescriptor for the given
     *                      profile and entry.
     */
    private String customizeSQLString(ProfileTypeDescriptor ptd) {
        String sql = null;

        //Convert Oracle SET statements, otherwise return null:
        sql = getOracleSetStatement(ptd);

        // With userSQL on, only a converted SET statement can be returned. Otherwise the SET
        // output, or the original SQL, goes through native conversion.
        if (!isUserSQL()) {
            //Generate new sql from profile if no set statement conversion:
            if (sql == null) sql = ptd.getEntryInfo().getSQLString();

            //Convert SQL to Oracle-native format:
            sql = getOracleNativeSQL(sql, ptd);
        }

        // Nothing is shown for entries whose SQL is unchanged.
        if (isShowSQL() && sql != null)
        {
            String  newSQL = OraCustomizerErrors.new_sql();

            String mesg = newSQL + " #sql {" + sql + "};";

            ptd.logInfo(mesg);
        }

        return sql;
    }


    /**
     * Verifies that SQL statement is an Oracle SET statement, modifies
     * it accordingly, and returns the new SQL String.
     */
    private String getOracleSetStatement(ProfileTypeDescriptor ptd)
    {
        EntryInfo      entry   =  ptd.getEntryInfo();

        // Only role 3 entries are candidates for SET conversion.
        if (entry.getRole() != 3)
            return null;

        String  newSQL =
            OracleSQLParse.getOracleSetStatement(
                    entry.getSQLString(), ptd.getSQLTokens());

        // Counted only when a conversion actually took place.
        if (newSQL != null)
            m_numSetStmts++;

        return newSQL;
    }


    /**
     * Returns Oracle native SQL string, parsing original profile
     * sql string, or null if it is unchanged.
     */
    private String getOracleNativeSQL(String sqlString, ProfileTypeDescriptor ptd) {
        try {
            //Generate Oracle native SQL format:
            OracleSql  oSql = new OracleSql();

            String  result = oSql.parse(sqlString);

            // Identical output is reported as null, keeping the rule that null means unchanged.
            return result.equals(sqlString) ? null : result;
        }
        catch (SQLException e) {
            // On a parse failure, an error is logged through the descriptor and null is returned,
            // so the SQL is treated as unchanged.
            ptd.logError("could not covert to Oracle native format");

            return null;
        }
    }
    //===compat===
    // Checks for compatibility with SQLJ implementation
    // being referenced.

    /**
     * If true, incompatible types are reported as an error; otherwise
     * a compatibility summary is logged.
     */
    private boolean m_compat = false;

    /**
     * Returns the <code>compat</code> property.
     *
     * @return  true if compatibility check is being done.
     */
    public boolean getCompat() {
        return m_compat;
    }


    /**
     * Sets the <code>compat</code> property.
     */
    public void setCompat( boolean compat ) {
        m_compat = compat;
    }


    //=== PRIVATE INSTANCE VARIABLES ===
    private int                  m_numIterConverts;
    private int                  m_numSetStmts;
    private int                  m_numResultSetDefines;
    private int                  m_numUntypedSelects;
    private int			 m_numErrors;
    private OraTypeCustomizer	 m_customizer;


    //=== PRIVATE METHODS ===

    /**
     * Do any post-customization checks.
     * If the compat property is set, reports an error if the types
     * referenced in the given profile are incompatible, otherwise logs
     * a compatibility summary.
     */
    private void checkCompatibility(ErrorLog log) {
        // Off by default. The report comes from the type customizer created in resetData, so it
        // covers only the current profile.
        if (this.getCompat()) {
            OraCompatibility compat = m_customizer.getCompatibility();

            if (compat.isIncompatible())
                log.addEntry(new JSError(OraCustomizerErrors.incompatible_types()));
            else
                compat.logSummary(log);
        }
    }


    /**
     * Performs checking of a statement-based profile entry.
     * Reports positioned errors and counts conversions.
     */
    private void checkEntry(ProfileTypeDescriptor ptd) {
        checkRole(ptd);
    }


    /**
     * Reset with current log.
     */
    private void resetData(ErrorLog log) {
        m_numIterConverts = 0;
        m_numSetStmts = 0;
        m_numResultSetDefines = 0;
        m_numUntypedSelects = 0;
        // A baseline rather than zero: the log may already hold errors from earlier profiles. Only
        // errors added after this point stop the customization.
        m_numErrors = log.errorCount();
        // A fresh type customizer per profile keeps statistics and compatibility results from
        // carrying over between profiles.
        m_customizer = OraTypeCustomizerFactory.FACTORY.newTypeCustomizer();
    }


    /**
     * Returns true if data customization was done.
     */
    private boolean dataCustomized(ErrorLog log) {
        // True only when no error was added since resetData and no up-to-date customization was
        // found.
        return log.errorCount() == m_numErrors && !m_wasCustomized;
    }


    /**
     * Add type logging information to a log, if any were performed.
     * Don't log zero occurrences of conversions.
     *
     * @return  True if statistics were added.
     */
    private boolean logType(ErrorLog log, String typeName, int numInstances) {
        // Zero counts are skipped, so the summary lists only features that were used.
        if (numInstances > 0) {
            log.addEntry(new Info(SUMMARY_PREFIX + typeName + ": " + numInstances));
            return true;
        }
        return false;
    }


    /**
     * Generates the customized OraTypeInfo for the current type of the
     * given ptd, using the underlying OraTypeCustomizer.
     * <p>
     * @param   ptd     The ptd for the profile being customized.
     *
     * @return  The customized type.
     *
     * @throws  NullPointerException    If the type customizer returns null.
     */
    public OraTypeInfo customizeType(ProfileTypeDescriptor  ptd) {
        OraTypeInfo  newType = m_customizer.customizeType(ptd);

        // Every parameter and result must receive a customized type. A null result is turned into
        // an exception rather than stored.
        if (newType == null) {
            throw new NullPointerException();
        }
        else
            return newType;
    }


    /**
     * Record some more statistics for the given entry.
     * Report positioned syntax errors.
     */
    public void checkRole(ProfileTypeDescriptor ptd) {
        EntryInfo      entry  = ptd.getEntryInfo();
        int            role   = entry.getRole();

        // Role 6 is logged as an error; roles 18 and 19 are only counted for the summary. All
        // other roles pass unchanged.
        switch (role) {
            case 6:
                ptd.logError(OraCustomizerErrors.positioned_error());
                break;
            case 18:
                m_numIterConverts++;
                break;
            case 19:
                m_numUntypedSelects++;
                break;
            default:
                break;
        }
    }


    public static void main(String[] args)
    {
        // The process exit status is whatever the harness returns.
        System.exit(mainStatus(args));
    }

    public static int mainStatus(String[] args)
    {
        //Add the name of this class to the command line invocation,
        //then run the CustomizerHarness:

        String[]	newArgs = new String[args.length + 1];

        // For example, args {"a.ser"} becomes
        // {"-customizer=oracle.sqlj.runtime.util.OraCustomizer", "a.ser"}. The option always comes
        // first, followed by the user's arguments in order.
        newArgs[0] = "-customizer=oracle.sqlj.runtime.util.OraCustomizer";

        System.arraycopy(args, 0, newArgs, 1, args.length);

        return CustomizerHarness.mainStatus(newArgs);
    }

//===PRIVATE CONSTANTS===
    private final static int  VERSION = 2200;
    private boolean           m_wasCustomized = false;
    private Loader            m_loader;
    /**
     * Prefix for every summary line, giving for example "* " + name + ": 3".
     */
    private final static String SUMMARY_PREFIX = "* ";
}
