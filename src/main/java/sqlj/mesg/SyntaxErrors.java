/*
 * Builds messages about bad input characters. Each public method packs its arguments, boxing a
 * char as Character, and passes key m1, m2 or m3 to msg, which formats the key's text from the
 * SyntaxErrorsText bundle.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

/**
 * Messages about the characters of an input file.
 */
public class SyntaxErrors
{
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.SyntaxErrorsText";

  private static final Object[] noargs = {};
  private static String msg(String key, Object[] args)
    {
      if (bundle == null)
        {
          // A failed load returns a fixed text instead of a message and leaves bundle null, so the
          // next call tries the load again.
          try { bundle = MessageStyle.getBundle(fileName); }
          catch (Exception ex) { return "Error: file '"+fileName+"' is missing."; }
        }
      return MessageStyle.format(fileName, bundle, key, args);
    }

  public static String illegalInputCharacter(char c, String escape)
    { Object[] args = {new Character(c), escape}; return msg("m1",args); }
  public static String illegalCharacterInUnicode(char c)
    { Object[] args = {new Character(c)}; return msg("m2",args); }
  public static String malformedInputCharacter()
    { return msg("m3",noargs); }
}
