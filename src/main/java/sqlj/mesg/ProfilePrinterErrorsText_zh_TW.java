/*
 * Supplies Traditional Chinese text for the profile-printing messages as a ListResourceBundle,
 * which ResourceBundle picks for the zh_TW locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_zh_TW extends ListResourceBundle {
  @Override
public Object[][] getContents() { return contents; }
  /**
   * m14 fills {1} before {0} by index. The choice patterns print "沒有項目" for 0 entries, "一個項目" for
   * 1, and "7 個項目" for 7.
   */
  static final Object[][] contents = {

  // LOCALIZE THIS
  { "m4", "===================================================" },
  { "m5", "列印特性檔 {0} 內容" },
  { "m6", "建立 {0,number,#} ({1})" },
  { "m7", "相關的內容是 {0}" },
  { "m8", "特性檔載入器是 {0}" },
  { "m9", "包含 {0,choice,0#沒有自訂|1#一個自訂|2#{0} 個自訂}" },
  { "m10", "原始來源檔案: {0}" },
  { "m11", "包含 {0,choice,0#沒有項目|1#一個項目|2#{0} 個項目}" },
  { "m12", "特性檔 {0} 記錄項 {1}" },
  { "m13", "行號: {0}" },
  { "m14", "透過 {1} 執行 {0}" },
  { "m15", "角色是 {0}" },
  { "m16", "包含 {0,choice,0#沒有參數|1#一個參數|2#{0} 個參數}" },
  { "m17", "結果集類型是 {0}" },
  { "m18", "結果集名稱是 {0}" },
  { "m19", "包含 {0,choice,0#沒有結果資料欄|1#一個結果資料欄|2#{0} 個結果資料欄}" },
  { "m20", "描述區是 {0}" },
  { "m21", "{0}. 模式: {1}, java 類型: {2} ({3})," },
  { "m22", "'   'sql 類型: {0}, 名稱: {1}, 標記索引: {2}" },

  };
}
