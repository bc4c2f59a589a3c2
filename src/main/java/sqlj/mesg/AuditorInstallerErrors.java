/*
 * Supplies the auditor installer's localized texts: each public method looks up a fixed key from
 * m1 to m8 with no arguments, and the private msg pair loads the bundle named by fileName into the
 * shared static field on first use, then hands bundle, key and arguments to MessageStyle.format.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

public class AuditorInstallerErrors
{
	private static ResourceBundle bundle;
	private static final String fileName = "sqlj.mesg.AuditorInstallerErrorsText";

	private static final Object[] noargs = {};
	/**
	 * If loading throws, the fixed missing-file text comes back and bundle stays null, so the next
	 * call tries the load again.
	 */
	private static String msg(String res, String key, Object[] args)
	{
		if (bundle == null) {
			try {
				bundle = ResourceBundle.getBundle(res);
			}
			catch (Exception ex) {
				return "Error: file '"+fileName+"' is missing.";
			}
		}
		return MessageStyle.format(res, bundle, key, args);
	}

	private static String msg(String key, Object[] args)
	{
		return msg(fileName, key, args);
	}

	public static String prefix()
	{ return msg("m1",noargs); }
	public static String depth()
	{ return msg("m2",noargs); }
	public static String log()
	{ return msg("m3",noargs); }
	public static String uninstall()
	{ return msg("m4",noargs); }
	public static String auditing_added()
	{ return msg("m5",noargs); }
	public static String auditing_removed()
	{ return msg("m6",noargs); }
	public static String showReturns()
	{ return msg("m7",noargs); }
	public static String showThread()
	{ return msg("m8",noargs); }
}
