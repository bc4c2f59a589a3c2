/*
 * Supplies the Simplified Chinese help text for the semantic checker's options as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class by its _zh_CN suffix for the
 * mainland China locale and reads its rows through getContents. Each row pairs a key with its
 * text. The keys are the "default" and "nodefault" labels, plus "<option>.range" and
 * "<option>.description" per option. The user, password and url options have no range row.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * This class contains the descriptive text for 
 * the semanticschecker options.  All of the
 * arrays of strings are stored in the 
 * ListResourceBundle contents field.
 */
public class SemanticOptionsText_zh_CN extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once, on the first lookup, and builds its key map from the
   * returned rows. A row whose first element is not a String fails at that point. Lookups for keys
   * missing from this table go on to the parent bundle that getBundle set, and fail with
   * MissingResourceException if none is found.
   */
  public Object[][] getContents()
  {
    // Returns the static array directly, so all callers see one shared table and any change to it
    // affects every user. Unlike the translated descriptions, the warn.range row lists its
    // fourteen flag tokens in plain ASCII, from all and none through cast and nocast.
    return contents;
  }

  // key / localized text pairs
  static final Object[][]  contents = 
  {
    /*
     * Display pattern.
     */
    {"default", "\u9ED8\u8BA4\u503C"},
    {"nodefault", "\u6CA1\u6709\u9ED8\u8BA4\u503C"},

    /*
     * warn option.
     */
    {"warn.range",
     "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast"},
    {"warn.description",
     "\u6253\u5F00\u6216\u5173\u95ED\u9009\u9879\u7684\u6807\u8BB0\u6216\u6807\u8BB0\u5217\u8868\u3002\u6309\u987A\u5E8F\u5904\u7406\u6807\u8BB0\u3002"},

    /*
     * online option.
     */
    {"online.range", "java \u7C7B\u540D\u6216\u7C7B\u540D\u5217\u8868"},
    {"online.description",
     "\u5C06\u4E3A\u8054\u673A\u68C0\u67E5\u6CE8\u518C\u7684 SQLChecker \u5B9E\u73B0\u3002\u53EF\u4EE5\u7528\u8FDE\u63A5\u73AF\u5883\u6765\u6807\u8BB0\u3002"},

    /*
     * offline option.
     */
    {"offline.range", "java \u7C7B\u540D"},
    {"offline.description",
     "\u5C06\u4E3A\u8131\u673A\u68C0\u67E5\u6CE8\u518C\u7684 SQLChecker \u5B9E\u73B0\u3002\u53EF\u4EE5\u7528\u8FDE\u63A5\u73AF\u5883\u6765\u6807\u8BB0\u3002"},

    /*
     * driver option.
     */
    {"driver.range", "java \u7C7B\u540D\u6216\u7C7B\u540D\u5217\u8868"},
    {"driver.description", "\u5C06\u8981\u6CE8\u518C\u7684 JDBC \u9A71\u52A8\u7A0B\u5E8F\u3002"},

    /*
     * cache option.
     */
    {"cache.range", "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"},
    {"cache.description",
     "\u662F\u5426\u4F7F\u7528 SQL \u68C0\u67E5\u7ED3\u679C\u7684\u9AD8\u901F\u7F13\u5B58\u6765\u907F\u514D\u6570\u636E\u5E93\u8FDE\u63A5\u3002"},

    /*
     * default-url-prefix option.
     */
    {"default-url-prefix.range", "JDBC URL \u524D\u7F00"},
    {"default-url-prefix.description",
     "\u4e3A\u6ca1\u6709\u4ee5 \"jdbc:\" \u5f00\u5934\u7684 URL \u52a0\u524d\u7f00\u65f6\u4f7f\u7528\u7684\u5b57\u7b26\u4e32\u3002\u5982\u679c\u5b83\u4e3a\u7a7a, \u5219\u4e0d\u52a0\u4efb\u4f55\u524d\u7f00\u3002"},

    /*
     * user option.
     */
    {"user.description",
     "\u6570\u636E\u5E93\u7528\u6237\u540D\u3002\u53EF\u4EE5\u7528\u8FDE\u63A5\u73AF\u5883\u6765\u6807\u8BB0\u3002\u5982\u679C\u4E3A\u8BE5\u9009\u9879\u6307\u5B9A\u4E00\u4E2A\u975E\u7A7A\u503C, \u5C06\u6253\u5F00\u8054\u673A\u68C0\u67E5\u3002"},

    /*
     * password option.
     */
    {"password.description",
     "\u6570\u636E\u5E93\u7528\u6237\u7684\u53E3\u4EE4\u3002\u5982\u679C\u6CA1\u6709\u7ED9\u51FA\u53E3\u4EE4, \u5C31\u4F1A\u8FDB\u884C\u4EA4\u4E92\u67E5\u8BE2\u3002\u53EF\u4EE5\u7528\u8FDE\u63A5\u73AF\u5883\u6765\u6807\u8BB0\u3002"},

    /*
     * url option.
     */
    {"url.description",
     "\u7528\u4E8E\u5EFA\u7ACB\u6570\u636E\u5E93\u8FDE\u63A5\u7684 JDBC URL\u3002\u53EF\u4EE5\u7528\u8FDE\u63A5\u73AF\u5883\u6765\u6807\u8BB0\u3002"}
  };
}
