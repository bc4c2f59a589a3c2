package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * getBundle chooses this class for locale zh_TW by its "_zh_TW" suffix. A key not found in this
 * table, for instance 1112 or t1110, is searched in the parent chain (the zh bundle, then the base
 * bundle, where present), and the lookup fails with MissingResourceException only if no bundle has
 * it.
 */
public class OTTMessagesText_zh_TW extends ListResourceBundle {

	/**
	 * Called by ListResourceBundle when it first builds its map. Any row with a null key or value
	 * makes that lookup throw NullPointerException, and for a repeated key only the later row's
	 * text survives.
	 */
	public Object[][] getContents() {
		// The static array is returned directly, not copied. The superclass reads it only during
		// that first load, so later edits to its elements are not seen by getString.
		return contents;
	}

	/**
	 * Each row is {key, text}, and the superclass indexes rows by key, so the row order and the
	 * section comments only group the keys. Placeholders follow MessageFormat numbering: in 1105,
	 * {1} comes first in the sentence but still receives the second argument, so arguments
	 * (attributeName, typeName) put typeName there. 1117 contains \n, so the text passed as {0}
	 * starts on a new line. In the option rows, several default-value columns hold escaped tokens
	 * instead of the ASCII *none* and always seen in the other bundles, while protected, false and
	 * true stay ASCII. t1101 is plain ASCII.
	 */
	static final Object[][] contents = new Object[][] {
			// Begin section 1101-1121

			{ "1101", "\u932f\u8aa4: \u6c92\u6709\u6307\u5b9a CODE" },

			{ "1102", "\u932f\u8aa4: \u6c92\u6709\u6307\u5b9a OUTTYPE \u6a94\u6848" },

			{ "1103", "\u932f\u8aa4: \u9078\u9805 {0}={1} \u7121\u6548" },

			{ "1104", "\u932f\u8aa4: \u7121\u6cd5\u8b80\u53d6 Configuration \u6a94\u6848 \"{0}\"" },

			{ "1105", "\u5728\u985e\u578b {1} \u4e2d\u627e\u4e0d\u5230\u8981\u8f49\u8b6f\u7684\u5c6c\u6027\u540d\u7a31 {0}" },

			{ "1106", "\u6307\u5b9a\u7684\u985e\u578b\u540d\u7a31\u592a\u9577" },

			{ "1107", "\u932f\u8aa4: INTYPE \u6a94\u6848\u4e2d\u6c92\u6709\u4efb\u4f55\u7684\u985e\u578b\u8a2d\u5b9a" },

			{ "1108", "\u8b66\u544a: \u7565\u904e {0}. \u5b83\u53ea\u80fd\u8207 CODE=CPP \u4e00\u8d77\u4f7f\u7528" },

			{ "1109", "\u932f\u8aa4: \u907a\u6f0f CODE=CPP \u548c\u5fc5\u8981\u7684\u53c3\u6578 MAPFILE" },

			{ "1110", "\u932f\u8aa4: \u907a\u6f0f\u5fc5\u8981\u7684\u53c3\u6578 HFILE" },

			{ "1113", "\u932f\u8aa4: \u7db1\u8981\u4e2d\u6c92\u6709\u4efb\u4f55\u7684\u985e\u578b" },

			{ "1114", "\u932f\u8aa4: \u907a\u6f0f\u5fc5\u8981\u7684\u53c3\u6578 CPPFILE" },

			{ "1115", "\u932f\u8aa4: \u9078\u9805 {0}={1} \u7121\u6548" },

			{ "1116", "\u932f\u8aa4: \u60a8\u5fc5\u9808\u4f7f\u7528 SCHEMA_NAMES=FROM_INTYPE \u6307\u5b9a INTYPE \u6a94\u6848" },

			{ "1117", "\u5b50\u7cfb\u7d71\u5831\u544a\u7684\u932f\u8aa4:\n{0} " },

			{ "1118", "\u7121\u6cd5\u8a3b\u518a\u9023\u7dda" },

			{ "1119", "\u540d\u7a31 {0} \u4e2d\u7684\u4e00\u6216\u591a\u500b\u5b57\u5143\u4e0d\u662f\u6b63\u78ba\u7684 ID \u5b57\u5143" },

			{ "1120", "\u540d\u7a31 {0} \u4e2d\u7684\u6240\u6709\u5b57\u5143\u90fd\u4e0d\u662f\u6b63\u78ba\u7684 ID \u5b57\u5143" },

			{ "1121", "\u5c6c\u6027\u540d\u7a31 {0} \u4e2d\u7684\u4e00\u6216\u591a\u500b\u5b57\u5143\u4e0d\u662f\u6b63\u78ba\u7684 ID \u5b57\u5143" },

			// End section 1101-1121

			// begin section t1100-t1109

			{ "t1100", "OTT: \u7248\u672c 9.0.0.0.0 - {0}" },

			{ "t1101", "(c) Copyright 1999 Oracle Corporation.  All rights reserved." },

			{ "t1102", "\u7cfb\u7d71\u9810\u8a2d\u9078\u9805\u503c\u4f86\u6e90: {0}" },

			{ "t1103", "\u9078\u9805\u540d\u7a31    \u76ee\u524d\u503c  \u8aaa\u660e" },

			{ "t1104", "-------------------------------------------------------------------------------" },

			{ "t1105", "case           same           \u8f49\u8b6f\u8cc7\u6599\u5eab\u540d\u7a31\u6642\u61c9\u9032\u884c\u4f55\u7a2e\u5927\u5c0f\u5beb\u8f49\u63db" },

			{ "t1107", "code           *\u7121*         \u7522\u751f\u7a0b\u5f0f\u78bc\u7684\u4e3b\u6a5f\u8a9e\u8a00" },

			{ "t1109", "config         *\u7121*         \u74b0\u5883\u8a2d\u5b9a\u548c\u53c3\u6578\u8a2d\u5b9a\u6a94\u7684\u540d\u7a31" },

			// end section t1100-t1109

			// begin section t1110-t1119

			{ "t1111", "errtype        *\u7121*         \u985e\u578b\u6a94\u6848\u932f\u8aa4\u8a0a\u606f\u4e4b\u6e05\u55ae\u6a94\u6848\u7684\u540d\u7a31" },

			{ "t1113", "hfile          *\u7121*         \u7522\u751f\u4e4b\u5ba3\u544a\u7684\u9810\u8a2d\u5167\u542b\u6a94\u6848\u7684\u540d\u7a31" },

			{ "t1115", "initfile       *\u7121*         \u8d77\u59cb\u51fd\u6578\u4e4b\u4f86\u6e90\u6a94\u6848\u7684\u540d\u7a31" },

			{ "t1117", "initfunc       *\u7121*         \u8d77\u59cb\u51fd\u6578\u7684\u540d\u7a31" },

			{ "t1118", "intype         *\u7121*         \u985e\u578b\u8cc7\u8a0a\u4e4b\u8f38\u5165\u6a94\u6848\u7684\u540d\u7a31" },

			{ "t1119", "outdir         *\u7121*         \u653e\u7f6e\u7522\u751f\u4e4b\u4f86\u6e90\u6a94\u6848\u7684\u76ee\u9304" },

			// end section t1110-t1119

			// begin section t1120-t1129

			{ "t1121", "outtype        *\u7121*         \u985e\u578b\u8cc7\u8a0a\u4e4b\u8f38\u51fa\u6a94\u6848\u7684\u540d\u7a31" },

			{ "t1122", "schema_names   \u6c38\u9060         \u5c07\u7db1\u8981\u540d\u7a31\u5beb\u5165 outtype \u6a94\u6848\u7684\u6642\u6a5f" },

			{ "t1123", "userid         *\u7121*         \u4e00\u500b\u4f7f\u7528\u8005\u540d\u7a31/\u5bc6\u78bc [@dbname] \u9023\u7dda\u5b57\u4e32" },

			{ "t1124", "attraccess     protected      \u5b58\u53d6\u7522\u751f\u7684\u5c6c\u6027 [*]" },

			{ "t1125", "cppfile        *\u7121*         C++ \u65b9\u6cd5\u5be6\u884c\u4e4b\u4f86\u6e90\u6a94\u6848\u7684\u540d\u7a31 [*] " },

			{ "t1127", "mapfile        *\u7121*         \u5c0d\u61c9\u767b\u9304\u51fd\u6578\u4e4b\u4f86\u6e90\u6a94\u6848\u7684\u540d\u7a31 [*]" },

			{ "t1129", "mapfunc        *\u7121*         \u5c0d\u61c9\u767b\u9304\u51fd\u6578\u7684\u540d\u7a31 [*]" },

			// end section t1120-t1129

			// begin section t1130-t1133

			{ "t1130", "unicode        false          \u5b57\u5143\u8cc7\u6599\u985e\u578b\u662f\u5426\u61c9\u4f7f\u7528 unicode \u985e\u578b [*]" },

			{ "t1132", "\"[*]\" \u8868\u793a\u6b64\u9078\u9805\u53ea\u5c0d C++ \u4e3b\u6a5f\u8a9e\u8a00 (code=cpp) \u6709\u6548" },

			{ "t1133", "transitive     true           \u8f49\u8b6f\u4e4b intype \u6a94\u6848\u4e2d\u662f\u5426\u4e0d\u61c9\u63d0\u53ca\u985e\u578b\u76f8\u4f9d\u6027" }

			// end section t1130-t1133
	};
}
