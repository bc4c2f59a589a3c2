/*
 * Supplies the Traditional Chinese help text for the semantic checker's options as a
 * ListResourceBundle. ResourceBundle.getBundle selects this class by its _zh_TW suffix for the
 * Taiwan locale. For that locale it tries zh_TW first, then zh, then the base name. Rows pair the
 * "default" and "nodefault" labels and each option's ".range" and ".description" keys with their
 * text. The user, password and url options have only a description row.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * This class contains the descriptive text for 
 * the semanticschecker options.  All of the
 * arrays of strings are stored in the 
 * ListResourceBundle contents field.
 */
public class SemanticOptionsText_zh_TW extends ListResourceBundle
{

  /**
   * Exposes the static table to ListResourceBundle, which copies the rows into its own lookup map
   * on first use, keyed by each row's String first element. Keys not listed here fall through to
   * any parent bundle in the chain. A key that no bundle provides makes getString throw
   * MissingResourceException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // key / localized text pairs
  static final Object[][]  contents = 
  {
    /*
     * Display pattern.
     */
    {"default", "\u9810\u8A2D"},
    {"nodefault", "\u6C92\u6709\u9810\u8A2D"},

    /*
     * warn option.
     */
    {"warn.range",
     "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast"},
    {"warn.description",
     "\u958B\u555F\u6216\u95DC\u9589\u9078\u9805\u7684\u65D7\u6A19\u6216\u65D7\u6A19\u6E05\u55AE.  \u65D7\u6A19\u6703\u4F9D\u5E8F\u88AB\u8655\u7406."},

    /*
     * online option.
     */
    {"online.range", "java \u985E\u5225\u540D\u7A31\u6216\u985E\u5225\u540D\u7A31\u6E05\u55AE"},
    {"online.description",
     "\u8A3B\u518A\u70BA\u7DDA\u4E0A\u6AA2\u67E5\u7684 SQLChecker \u5BE6\u884C. \u53EF\u80FD\u6703\u8207\u9023\u7DDA\u5167\u5BB9\u6A19\u8A18\u5728\u4E00\u8D77."},

    /*
     * offline option.
     */
    {"offline.range", "java \u985E\u5225\u540D\u7A31"},
    {"offline.description",
     "\u8A3B\u518A\u70BA\u96E2\u7DDA\u6AA2\u67E5\u7684 SQLChecker \u5BE6\u884C. \u53EF\u80FD\u6703\u8207\u9023\u7DDA\u5167\u5BB9\u6A19\u8A18\u5728\u4E00\u8D77."},

    /*
     * driver option.
     */
    {"driver.range", "java \u985E\u5225\u540D\u7A31\u6216\u985E\u5225\u540D\u7A31\u6E05\u55AE"},
    {"driver.description", "\u5C07\u88AB\u767B\u9304\u7684 JDBC \u9A45\u52D5\u7A0B\u5F0F."},

    /*
     * cache option.
     */
    {"cache.range", "\u5E03\u6797\u503C (yes,no, true,false, on,off, 1,0)"},
    {"cache.description",
     "\u662F\u5426\u8981\u63A1\u7528\u5FEB\u53D6 SQL \u6AA2\u67E5\u7D50\u679C\u4F86\u907F\u514D\u8CC7\u6599\u5EAB\u9023\u7DDA."},

    /*
     * default-url-prefix option.
     */
    {"default-url-prefix.range", "JDBC URL \u524D\u7F6E\u78BC"},
    {"default-url-prefix.description",
     "\u958B\u982D\u4E0D\u662F \"jdbc:\" \u7684 URL \u524D\u7F6E\u78BC\u5B57\u4E32. \u5982\u679C\u9019\u662F\u7A7A\u7684, \u5C31\u4E0D\u6703\u9032\u884C\u4EFB\u4F55\u524D\u7F6E\u4F5C\u696D."},

    /*
     * user option.
     */
    {"user.description",
     "\u8CC7\u6599\u5EAB\u4F7F\u7528\u8005\u540D\u7A31. \u53EF\u80FD\u6703\u8207\u9023\u7DDA\u5167\u5BB9\u6A19\u8A18\u5728\u4E00\u8D77. \u70BA\u6B64\u9078\u9805\u6307\u5B9A\u7684\u662F\u975E\u7A7A\u503C\u6642\u5C07\u6703\u958B\u555F\u7DDA\u4E0A\u6AA2\u67E5."},

    /*
     * password option.
     */
    {"password.description",
     "\u8CC7\u6599\u5EAB\u4F7F\u7528\u8005\u7684\u5BC6\u78BC. \u672A\u6307\u5B9A\u5BC6\u78BC\u6642\u5C07\u6703\u88AB\u4EA4\u4E92\u8981\u6C42\u8F38\u5165. \u53EF\u80FD\u6703\u8207\u9023\u7DDA\u5167\u5BB9\u6A19\u8A18\u5728\u4E00\u8D77."},

    /*
     * url option.
     */
    {"url.description",
     "\u5EFA\u7ACB\u8CC7\u6599\u5EAB\u9023\u7DDA\u7684 JDBC URL. \u53EF\u80FD\u6703\u8207\u9023\u7DDA\u5167\u5BB9\u6A19\u8A18\u5728\u4E00\u8D77."}
  };
}
