/*
 * Supplies Japanese option help texts as a ListResourceBundle that ResourceBundle.getBundle picks
 * for a Japanese locale by the _ja suffix, reading the static table through getContents.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SemanticOptionsText_ja extends ListResourceBundle
{
    /**
     * Returns the shared static table unchanged on each call.
     */
    public Object [][]
    getContents() {
        return contents;
    }

    /**
     * Keys are identical to those in the other locale bundles and only the values are translated,
     * so a lookup by the same key, such as cache.range, yields this locale's text.
     */
    final static Object[][] contents =
    {
        { "default", "デフォルト" },
        { "nodefault", "非デフォルト" },

        { "warn.range", "all、none、verbose、noverbose、null、nonull、precision、noprecision、portable、noportable、strict、nostrict、cast、nocast" },
        { "warn.description", "オプションをオンまたはオフにするためのフラグあるいはフラグのリスト。フラグは順番に処理されます。" },

        { "online.range", "Javaのクラス名またはクラス名のリスト" },
        { "online.description", "オンライン・チェックのために登録されるSQLChecker実装。接続コンテキストをタグ付けされる場合があります。" },

        { "offline.range", "Javaクラス名" },
        { "offline.description", "オフライン・チェックのために登録されるSQLChecker実装。接続コンテキストをタグ付けされる場合があります。" },

        { "driver.range", "Javaのクラス名またはクラス名のリスト" },
        { "driver.description", "登録されるJDBCドライバ" },

        { "cache.range", "ブール値(yes,no, true,false, on,off, 1,0)" },
        { "cache.description", "データベース接続を回避するためにSQLチェック結果のキャッシュを使用するかどうか。" },

        { "default-url-prefix.range", "JDBC URL接頭辞" },
        { "default-url-prefix.description", "\"jdbc:\"で始まらないURLのはじめに置く文字列。これが空の場合、接頭辞は付けられません。" },

        { "user.description", "データベース・ユーザーの名前。接続コンテキストをタグ付けされる場合があります。このオプションにnonempty値を指定するとオンライン・チェックがオンになります。" },
        { "password.description", "データベース・ユーザーのパスワード。指定しない場合、対話形式で質問されます。接続コンテキストをタグ付けされる場合があります。" },
        { "url.description", "データベース接続を確立するためのJDBC URL。接続コンテキストをタグ付けされる場合があります。" },
    };
}
