/*
 * Turns a bundle key and its arguments into a message string for the message classes, which load
 * their bundle once through getBundle and format through format. The style set by setStyle is
 * static and shared. It therefore applies to every message formatted after it is set, whichever
 * class formats it.
 */
package sqlj.mesg;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Loads message bundles and formats their texts for the message classes. Style 0 gives the text
 * alone; style 1 (the -explain option) adds the cause and action texts a key may carry under
 * key@cause and key@action, headed by the labels of TranslatorOptionsText.
 */
public class MessageStyle
{
  /**
   * Any value other than 1 behaves like 0.
   */
  private static int style = 0;
  private static final String optionsFile = "sqlj.mesg.TranslatorOptionsText";

  public static void setStyle(int s)
  {
    style = s;
  }

  /**
   * A bundle that cannot be found is reported as an IOException whose message is the fallback
   * text the callers print in place of the message.
   */
  public static ResourceBundle getBundle(String res) throws IOException
  {
    try {
      // Uses the default locale, so a bundle for that locale is chosen in place of the base class
      // when one exists.
      return ResourceBundle.getBundle(res);
    }
    catch (MissingResourceException ex) {
      throw new IOException("Error: file '" + res + "' is missing.");
    }
  }

  /**
   * Formats the text of key with args. A null bundle stands for one that failed to load.
   */
  public static String format(String res, ResourceBundle bundle, String key, Object[] args)
  {
    if (bundle == null) {
      return "Error: file '" + res + "' is missing.";
    }
    String text;
    try {
      // Any failure, such as a missing key or a malformed pattern, becomes a fallback text, so
      // format does not throw on these calls.
      text = MessageFormat.format(bundle.getString(key), args);
    }
    catch (Exception ex) {
      return "Message [" + key + "] not found in file '" + res + "'.";
    }
    if (style == 1) {
      // For OptionDescText's m7, this appends a newline, the cause label and the m7@cause text,
      // then a newline, the action label and the m7@action text. Keys without @cause or @action
      // entries add nothing.
      text = text + explain(bundle, key, "cause", args) + explain(bundle, key, "action", args);
    }
    return text;
  }

  private static String explain(ResourceBundle bundle, String key, String part, Object[] args)
  {
    try {
      // The label bundle is looked up on each call; if it or either entry is missing, that part is
      // dropped.
      String label = ResourceBundle.getBundle(optionsFile).getString(part);
      return "\n" + label + " " + MessageFormat.format(bundle.getString(key + "@" + part), args);
    }
    catch (Exception ex) {
      return "";
    }
  }
}
