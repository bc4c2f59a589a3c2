/*
 * Japanese texts for the PRO codes, as a ListResourceBundle chosen by the _ja suffix; keys missing
 * here fall back to the parent.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_ja extends ListResourceBundle
{
  /**
   * Returns the shared static table, which ListResourceBundle reads once.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * {0} sits in the middle of each sentence, so the argument lands before the closing phrase, as
   * Japanese word order needs.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "モダリティ: {0}が無効です"},
     { "PRO-0008",
       "プロファイル{0}をインスタンス化できません"},
     { "PRO-0009",
       "シリアル化されたプロファイル{0}をインスタンス化できません"},
     { "PRO-0010",
       "プロファイル: {0}ではありません"},
     { "PRO-0016",
       "文タイプ: {0}が無効です"},
     { "PRO-0018",
       "実行タイプ: {0}が無効です"},
     { "PRO-0019",
       "結果セット・タイプ: {0}が無効です"},
     { "PRO-0012",
       "ロール: {0}が無効です"},
     { "PRO-0014",
       "記述子: {0}が無効です"},
  };
}
