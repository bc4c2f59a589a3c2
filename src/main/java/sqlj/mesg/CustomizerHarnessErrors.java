/*
 * Supplies the customizer harness's localized texts: each public method packs its arguments into
 * an Object array, or uses the shared empty noargs, and picks a key made of m plus a number. The
 * private msg pair loads the bundle named by fileName into a static field on first use and passes
 * bundle, key and arguments to MessageStyle.format. Unlike the sibling classes, the bundle is
 * obtained through MessageStyle.getBundle rather than ResourceBundle directly.
 */
package sqlj.mesg;

import java.io.File;
import java.util.ResourceBundle;

public class CustomizerHarnessErrors
{
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.CustomizerHarnessErrorsText";

  /**
   * Shared empty argument array for keys whose messages take no arguments; nothing here writes
   * into it.
   */
  private static final Object[] noargs = {};
  /**
   * Any exception from MessageStyle.getBundle yields the fixed missing-file text naming fileName
   * rather than res; bundle stays null, so the next call attempts the load again instead of
   * keeping the failure.
   */
  private static String msg(String res, String key, Object[] args)
    {
      if (bundle == null)
        {
          try { bundle = MessageStyle.getBundle(res); }
          catch (Exception ex) { return "Error: file '"+fileName+"' is missing."; }
        }
      return MessageStyle.format(res, bundle, key, args);
    }

  /**
   * Every public method routes through here, so all keys resolve against fileName.
   */
  private static String msg(String key, Object[] args)
    {
      return msg(fileName, key, args);
    }

  public static String help()
    { return msg("m1",noargs); }
  public static String customizer()
    { return msg("m2",noargs); }
  public static String context()
    { return msg("m3",noargs); }
  public static String backup()
    { return msg("m4",noargs); }
  public static String user()
    { return msg("m5",noargs); }
  public static String password()
    { return msg("m6",noargs); }
  public static String url()
    { return msg("m7",noargs); }
  public static String driver()
    { return msg("m8",noargs); }
  /**
   * The int is boxed so it can sit in the Object array; error_count(3) looks up m9 with args {3}.
   */
  public static String error_count(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m9",args); }
  public static String warning_count(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m10",args); }
  public static String bad_filename(String arg1)
    { Object[] args = {arg1}; return msg("m11",args); }
  public static String customized()
    { return msg("m12",noargs); }
  public static String unchanged()
    { return msg("m13",noargs); }
  public static String ignoring_context(String arg1)
    { Object[] args = {arg1}; return msg("m15",args); }
  public static String cannot_create_backup()
    { return msg("m16",noargs); }
  public static String backup_created(String arg1)
    { Object[] args = {arg1}; return msg("m17",args); }
  public static String empty_list_item()
    { return msg("m20",noargs); }
  public static String no_customizer()
    { return msg("m22",noargs); }
  public static String connection_not_accepted(String arg1)
    { Object[] args = {arg1}; return msg("m23",args); }
  public static String invalid_option(String arg1)
    { Object[] args = {arg1}; return msg("m24",args); }
  public static String cannot_load_harness()
    { return msg("m25",noargs); }
	public static String general_options()
    { return msg("m26",noargs); }
  public static String usage()
    { return msg("m28",noargs); }
  public static String help_desc(String arg1)
    { Object[] args = {arg1}; return msg("m29",args); }
	public static String summary_format()
    { return msg("m30",noargs); }
  public static String unknown_option_type(String arg1)
    { Object[] args = {arg1}; return msg("m31",args); }
	public static String option_read_only(String arg1)
	  { Object[] args = {arg1}; return msg("m32",args); }
	public static String invalid_option_value(String arg1)
	  { Object[] args = {arg1}; return msg("m33",args); }
	public static String cannot_access_option(String arg1)
	  { Object[] args = {arg1}; return msg("m34",args); }
	public static String verbose()
    { return msg("m35",noargs); }
	/**
	 * Only the File's path string goes into the message; a null File throws NullPointerException
	 * before any lookup.
	 */
	public static String cannot_delete(File arg1)
	  { Object[] args = {arg1.getPath()}; return msg("m36",args); }
	/**
	 * The path becomes the first argument and arg2 the second, both under key m37.
	 */
	public static String cannot_rename(File arg1, String arg2)
	  { Object[] args = {arg1.getPath(),arg2}; return msg("m37",args); }
	public static String file_too_big()
    { return msg("m38",noargs); }
	public static String invalid_manifest_syntax()
    { return msg("m39",noargs); }
	public static String invalid_profile_name(String arg1)
	  { Object[] args = {arg1}; return msg("m40",args); }
	public static String no_manifest()
    { return msg("m41",noargs); }
	public static String unknown_digest(String arg1)
	  { Object[] args = {arg1}; return msg("m42",args); }
	public static String options()
    { return msg("m43",noargs); }
	public static String file()
    { return msg("m44",noargs); }
	public static String digests()
    { return msg("m45",noargs); }
	public static String print()
    { return msg("m46",noargs); }
	public static String debug()
    { return msg("m47",noargs); }
	public static String customizer_options(String arg1)
	  { Object[] args = {arg1}; return msg("m48",args); }
	public static String optimizer()
    { return msg("m49",noargs); }
	/**
	 * Both strings are passed in order as the two arguments of key m50.
	 */
	public static String cannotInstantiateConnectionContext(String arg1, String arg2)
	  { Object[] args = {arg1,arg2}; return msg("m50",args); }
}
