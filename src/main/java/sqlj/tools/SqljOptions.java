/*
 * Keeps the front-end option values read from a property list, together with where each was set,
 * and answers lookups with a default as fallback. Defaults come first from the semantic option
 * info, then from the table below. Description and range texts come from a resource bundle that
 * may be absent. setOptions must run before getOptionInfo can show set values and their origins,
 * and it also sets the message style from the explain option.
 */
package sqlj.tools;

import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.options.HasOptions;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.mesg.OptionDesc;
import sqlj.mesg.SemanticOptions;
import sqlj.util.io.ErrorLogger;

/**
 * The options of the translator front end (the driver itself): their values,
 * defaults, and the range and description texts of TranslatorOptionsText.
 */
class SqljOptions implements HasOptions {

    private static final String optionsFile = "sqlj.mesg.TranslatorOptionsText";

    // defaults of the front end; the semantic defaults (codegen, checkfilename) come first
    private static final String defaults[][] = {
	{ "compile", "yes" },
	{ "profile", "yes" },
	{ "checkfilename", "yes" },
	{ "checksource", "yes" },	// as the class resolver has it
	{ "compiler-encoding-flag", "yes" },
	{ "compiler-executable", "javac" },
	{ "default-customizer", "oracle.sqlj.runtime.util.OraCustomizer" },
    };

    private String m_names[];
    private Hashtable m_values = new Hashtable();
    private Hashtable m_locations = new Hashtable();
    private ResourceBundle m_bundle;

    SqljOptions(String optionNames[], ErrorLogger log) {
	m_names = optionNames;
	try {
	    // A missing bundle leaves m_bundle null. getText then answers null for every key, so
	    // getOptionInfo lists no rows.
	    m_bundle = ResourceBundle.getBundle(optionsFile);
	} catch (MissingResourceException e) {
	    m_bundle = null;
	}
    }

    /**
     * Picks up the value of each front-end option that is set.
     */
    public void setOptions(PropertyList props, ErrorLog log) throws InvalidOptionException {
	for (int i = 0; i < m_names.length; i++) {
	    String value = props.getProperty(m_names[i]);
	    // Options that are not set get no entry, so lookups for them fall through to getDefault.
	    if (value != null) {
		m_values.put(m_names[i], value);
		m_locations.put(m_names[i], props.getPropertyLocation(m_names[i]));
	    }
	}
	// these options are set first, so -explain holds for the messages of the others' checks
	sqlj.mesg.MessageStyle.setStyle(getBoolean("explain") ? 1 : 0);
    }

    /**
     * The value of an option: as set, else its default, else null.
     */
    public Object getOption(String name) {
	Object value = m_values.get(name);
	return (value != null) ? value : getDefault(name);
    }

    /**
     * The value of a boolean option; a value that is no boolean counts as false.
     */
    public boolean getBoolean(String name) {
	try {
	    return getBooleanOption(name);
	} catch (InvalidOptionException e) {
	    return false;
	}
    }

    /**
     * The value of a boolean option. An option given without a value is on.
     * @exception InvalidOptionException with the value as message, if it is no boolean
     */
    public boolean getBooleanOption(String name) throws InvalidOptionException {
	String value = (String)getOption(name);
	// An unset option with no default reads as false, unlike an option given empty, which reads as
	// true.
	if (value == null) {
	    return false;
	}
	// Example: " Yes " trims and lowercases to "yes" and gives true; "maybe" throws with the
	// untrimmed text.
	String v = value.trim().toLowerCase();
	if (v.equals("") || v.equals("yes") || v.equals("true") || v.equals("on") || v.equals("1")) {
	    return true;
	}
	if (v.equals("no") || v.equals("false") || v.equals("off") || v.equals("0")) {
	    return false;
	}
	throw new InvalidOptionException(value);
    }

    private static String getDefault(String name) {
	String info[] = SemanticOptions.getOptionInfo(name);
	// The third element of the semantic info is taken as the default. A null there falls through
	// to the local table.
	if (info != null && info[2] != null) {
	    return info[2];
	}
	for (int i = 0; i < defaults.length; i++) {
	    if (defaults[i][0].equals(name)) {
		return defaults[i][1];
	    }
	}
	return null;
    }

    private String getText(String key) {
	try {
	    return m_bundle.getString(key);
	} catch (Exception e) {
	    return null;	// no bundle, or no text for this option
	}
    }

    /**
     * One row per option that TranslatorOptionsText describes: name, range,
     * value, description, and where it was set from.
     */
    public String[][] getOptionInfo() {
	Vector info = new Vector();
	for (int i = 0; i < m_names.length; i++) {
	    String name = m_names[i];
	    String description = getText(name + ".description");
	    if (description == null) {
		continue;	// described by another part (dir)
	    }
	    String value = (String)getOption(name);
	    String location = (String)m_locations.get(name);
	    // An option that has a value but no recorded location got it from a default. An unset
	    // option with no default keeps a null origin.
	    if (location == null && value != null) {
		location = OptionDesc.default_origin();
	    }
	    info.addElement(new String[] { name, getText(name + ".range"), value, description, location });
	}
	String rows[][] = new String[info.size()][];
	info.copyInto(rows);
	return rows;
    }
}
