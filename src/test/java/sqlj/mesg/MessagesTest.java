/*
 * Checks the message families in two ways. The English test formats chosen messages with their
 * arguments, the SQL states of the runtime errors, and the longer explain style. The localized
 * test loads every family in every listed locale and checks that each text with a {0 placeholder
 * really substitutes it. Both depend on JVM-wide state, the default locale and the message style.
 */
package sqlj.mesg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.Test;

import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.error.RuntimeRefErrors;

public class MessagesTest
{
  /** Under an English locale each family formats its English text with its arguments filled in. */
  @Test
  public void englishTextsWithArguments() throws Exception
  {
    // The default locale is JVM-wide and stays set for any test that runs afterwards in the same
    // JVM.
    Locale.setDefault(Locale.ENGLISH);
    assertEquals("[Translating 2 files]", TranslatorErrors.translatingFiles(2));
    assertEquals("Host item #3: the Java type Foo of x is not supported.",
                 SemanticErrors.unsupportedJavaTypeForHostItem(3, "Foo", "x"));
    assertEquals("illegal character \u00e9 (\\u00e9) in the input",
                 SyntaxErrors.illegalInputCharacter('\u00e9', "\\u00e9"));
    assertEquals("class a.B not found", JavacErrors.get(53, "a.B"));
    assertEquals("statement cache size (0 disables the cache)", CacheCustomizerErrors.cache());
    try {
      // The raise methods are expected to throw an SQLException carrying both text and SQL state.
      // Returning normally fails the test.
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(Integer.class, String.class);
      fail();
    } catch (SQLException e) {
      assertEquals("unable to convert database java.lang.String to client java.lang.Integer", e.getMessage());
      assertEquals("22005", e.getSQLState());
    }
    try {
      RuntimeRefErrors.raise_WRONG_NUM_COLS(2, 3);
      fail();
    } catch (SQLException e) {
      assertEquals("expected 2 columns in select list but found 3", e.getMessage());
      assertEquals("42122", e.getSQLState());
    }
    // -explain adds the cause and action, headed by the labels of TranslatorOptionsText.
    MessageStyle.setStyle(1);
    try {
      assertEquals("invalid option \"dir\" set from command line: x is not a directory"
                   + "\nCause: The option dir had an invalid value."
                   + "\nAction: Correct the option value as needed for x is not a directory.",
                   OptionDesc.bad_option("dir", OptionDesc.command_line(), "x is not a directory"));
    } finally {
      // The style is static, so it goes back to 0 even if the assertion fails. Otherwise every
      // later message would carry cause and action too.
      MessageStyle.setStyle(0);
    }
  }

  /**
   * Resource bundle base names, each tried in each locale below.
   */
  private static final String[] families = {
    "sqlj.mesg.OptionDescText", "sqlj.mesg.TranslatorOptionsText", "sqlj.mesg.SemanticOptionsText",
    "sqlj.mesg.ProfilePrinterErrorsText", "sqlj.mesg.SQLCheckerCustomizerErrorsText",
    "sqlj.runtime.error.RuntimeRefErrorsText", "sqlj.runtime.error.ProfileRefErrorsText",
    "sqlj.runtime.error.ProfileErrorsText", "sqlj.runtime.error.RuntimeErrorsText",
    "oracle.sqlj.runtime.error.OraCustomizationErrorsText", "oracle.jpub.mesg.OTTMessagesText",
    "oracle.jpub.mesg.JPubMessagesText" };
  private static final String[] locales = {
    "ar", "ca", "cs", "da", "de", "el", "es", "es_ES", "fi", "fr", "hu", "it", "iw", "ja", "ko", "nl",
    "no", "pl", "pt", "pt_BR", "ro", "ru", "sk", "sv", "th", "tr", "zh_CN", "zh_TW" };

  /** Each localized bundle loads, and each of its texts formats with its first argument filled in. */
  @Test
  public void localizedTextsFormat()
  {
    // Four copies of 7, so texts using {0} through {3} all format. The check below passes as soon
    // as a 7 appears anywhere in the result.
    Integer[] args = { new Integer(7), new Integer(7), new Integer(7), new Integer(7) };
    for (int f = 0; f < families.length; f++) {
      for (int l = 0; l < locales.length; l++) {
        // split drops trailing empty strings, so ar_ gives just [ar] and an empty country, while
        // zh_CN_ gives [zh, CN].
        String[] parts = (locales[l] + "_").split("_");
        ResourceBundle bundle;
        try {
          bundle = ResourceBundle.getBundle(families[f], new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
        } catch (MissingResourceException e) {
          continue;   // no file for this locale and no default
        }
        for (String key : bundle.keySet()) {
          Object text = bundle.getObject(key);
          // A text containing {0 whose formatted form has no 7 fails, with the family, locale, key
          // and text in the message. Objects that are not strings are skipped. A malformed pattern
          // makes MessageFormat throw, which also fails the test.
          if (text instanceof String && ((String) text).indexOf("{0") >= 0
              && MessageFormat.format((String) text, (Object[]) args).indexOf('7') < 0)
            fail(families[f] + "_" + locales[l] + " " + key + ": " + text);
        }
      }
    }
  }
}
