/*
 * Traditional Chinese message texts for the SQLChecker customizer. ResourceBundle picks this class
 * for language zh and country TW through the _zh_TW suffix.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SQLCheckerCustomizerErrorsText_zh_TW extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }

  /**
   * Unlike the other locale tables, m9 here has no leading space, and keys m6 and m8 are absent.
   */
  static final Object[][] contents =
  {

      { "m1"                , "顯示此訊息"                                        },
      { "m2"                , "設定使用者指定的 SQLChecker"                       },
      { "m3"                , "警告 SQLChecker 指定的 opCode 不是原始的"            },
      { "m4"                , "特性檔中沒有類型為 VALUES 的 SQlString "     },
      { "m5"                , "執行特性檔的 SQL 檢查 (覆寫 -customizer)"             },
      { "m7"                , "SQLChecker 的警告選項"                          },
      { "m9"                , "錯誤"                                          }

  };
}
