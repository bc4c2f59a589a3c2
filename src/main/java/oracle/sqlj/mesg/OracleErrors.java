/*
 * Builds the text of the Oracle-specific SQLJ messages. Each public method puts its parameters
 * into an Object array, in the order of the message's numbered slots {0}, {1} and so on, and
 * passes the array with a fixed key to the two-argument msg. That msg adds the bundle name and
 * calls the three-argument msg. The three-argument msg loads the bundle once through MessageStyle,
 * keeps it in static fields that every call shares, and then has MessageStyle format the text for
 * the key.
 */
package oracle.sqlj.mesg;

import java.io.IOException;
import java.util.ResourceBundle;

import sqlj.mesg.MessageStyle;

/**
 * This class provides access to Oracle-specific errors and messages.
 */
public class OracleErrors {

    /**
     * Cached bundle, filled on the first call to msg; it stays null if that load failed.
     */
    private static ResourceBundle bundle;
    /**
     * Set on the first load attempt, whether it succeeds or fails, so later calls skip the lookup
     * and reuse bundle as it stands.
     */
    private static boolean readBundle;

    /**
     * Bundle name; it names the OracleErrorsText class, whose contents table holds every key used
     * below.
     */
    private static final String fileName = "oracle.sqlj.mesg.OracleErrorsText";

    /**
     * Low-level method for formatting messages
     * @param res   filename of resources
     * @param key   message key
     * @param args  arguments for formatting, if any
     */
    private static String msg(String res, String key, Object[] args) {
        // The first call loads the bundle. Every later call, in either outcome, goes straight to
        // format.
        if ( ! readBundle )
            try {
                bundle = MessageStyle.getBundle(res);
                readBundle = true;
            } catch (IOException exn) {
                // After a failure the bundle stays null and readBundle is still set, so later
                // calls pass a null bundle to format instead of retrying the load.
                bundle = null;
                readBundle = true;
                // Only the call that hit the load failure returns the exception's message instead
                // of the requested text.
                return exn.getMessage (); // fallback
            }
        return MessageStyle.format(res, bundle, key, args);
    }
    /**
     * All public methods go through this overload, so they all share the one bundle name.
     */
    private static String msg(String key, Object[] args) {
        return msg(fileName, key, args);
    }


    public static String hostVariable(int pos) {
      // The int is boxed because the arguments travel as an Object array. Under key o1, "[host
      // variable #{0}]", a pos of 3 fills {0}.
      Object[] args = { new Integer(pos) };
      return msg( "o1", args );
    }

    public static String cannotDetermineDefaultArguments() {
      // An empty array is used for keys whose text has no numbered slots.
      Object[] args = {  };
      return msg( "o2", args );
    }


    public static String signatureLookupError(String name,
                                              String message) {
      // Order matters: name fills {0} and message fills {1} in the o3 text.
      Object[] args = { name,message };
      return msg( "o3", args );
    }

    public static String unsupportedReturnType(String type) {
      Object[] args = { type };
      return msg( "o4", args );
    }


    public static String unableToAnalyzeOnline(int numErrors) {
      Object[] args = { new Integer(numErrors) };
      return msg( "o5", args );
    }

    public static String weakTypeNotCheckedOnline(String untypables) {
      Object[] args = { untypables };
      return msg( "o9", args );
    }

    public static String invalidCustomDatum(String kind,
                                            String javaType,
                                            String message) {
      Object[] args = { kind,javaType,message };
      // kind, javaType and message fill {0}, {1} and {2} of "Invalid {0} implementation in {1}:
      // {2}".
      return msg( "o10", args );
    }

    public static String mesgNotPubliclyAccessible() {
      Object[] args = {  };
      return msg( "o11", args );
    }

    public static String mesgMissingFactoryMethod(String method) {
      Object[] args = { method };
      return msg( "o12", args );
    }

    public static String mesgCannotDetermineTypecode(String field) {
      Object[] args = { field };
      return msg( "o13", args );
    }

    public static String mesgMissingTypecode(String field) {
      Object[] args = { field };
      return msg( "o14", args );
    }

    public static String mesgMissingSQLName(String field) {
      Object[] args = { field };
      return msg( "o15", args );
    }

    public static String mesgSpuriousBasetypeName(String field) {
      Object[] args = { field };
      return msg( "o16", args );
    }

    public static String mesgMissingBasetypeName(String field) {
      Object[] args = { field };
      return msg( "o17", args );
    }

    public static String mesgSpuriousSQLName(String field) {
      Object[] args = { field };
      return msg( "o18", args );
    }

    public static String mesgIllegalTypecode(int code) {
      Object[] args = { new Integer(code) };
      return msg( "o19", args );
    }


    public static String streamInSelectInto(String coltype,
                                            String colno) {
      // Both values are passed as Strings, so the column number is already text when it fills slot
      // {1}.
      Object[] args = { coltype,colno };
      return msg( "o20", args );
    }

    public static String streamDataLost(String ctype,
                                        String cno,
                                        String stype,
                                        String sno) {
      // The first pair names the column that causes the loss and fills {0} and {1}. The second
      // pair names the column that is lost and fills {2} and {3}.
      Object[] args = { ctype,cno,stype,sno };
      return msg( "o21", args );
    }

    public static String connectingToNonOracle() {
      Object[] args = {  };
      return msg( "o22", args );
    }

    public static String shiftFromOracle8ToOracle7() {
      Object[] args = {  };
      return msg( "o23", args );
    }

    public static String connectingToNonOracle7or8() {
      Object[] args = {  };
      return msg( "o24", args );
    }

    public static String shiftFromOracle80ToOracle7() {
      Object[] args = {  };
      return msg( "o25", args );
    }

    public static String nonOracleJdbcToOracle() {
      Object[] args = {  };
      return msg( "o26", args );
    }

    public static String usingChecker(String checker) {
      Object[] args = { checker };
      return msg( "o27", args );
    }

    public static String classMustImplement(String klasse,
                                            String entry,                                             
                                            String interf) {
      Object[] args = { klasse,entry,interf };
      return msg( "o28", args );
    }

    public static String needKindOfSQLType(String entry) {
      Object[] args = { entry };
      return msg( "o29", args );
    }

    public static String typeNotSupported(int index,
                                          String type) {
      // The position is boxed and fills {0}; the type name fills {1}.
      Object[] args = { new Integer(index),type };
      return msg( "o30", args );
    }

    public static String invalidClassInEntry(String klasse,
                                             String entry){
      Object[] args = { klasse, entry};
      return msg( "o31", args);
    }

    public static String mesgUnableToResolve ( String method) {
	// The o32 text appends "()" after {0}, so callers pass a bare method name.
	Object[] args = {method};
	return msg( "o32", args);
    }

}
