/*
 * Supplies Japanese text for the tool's messages as a ListResourceBundle, so a ResourceBundle
 * lookup for a Japanese locale resolves these strings by key. Keys of the form "11xx" hold error
 * and warning messages. Their {0} and {1} slots are filled by the caller with option names,
 * values, file names or type names. Keys of the form "t11xx" hold the banner and the lines of the
 * option help table.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _ja suffix of the class name against the requested locale.
 * Renaming the class or moving it out of this package stops it from being found for Japanese.
 */
public class OTTMessagesText_ja extends ListResourceBundle{
  
  /**
   * ListResourceBundle calls this when it first needs a value and builds its key lookup from the
   * returned rows. Each inner array must therefore be exactly {String key, Object value}.
   */
  public Object[][] getContents(){
    // Hands back the static table itself. Nothing in this class changes it after initialization.
    return contents;
  }
    /**
     * Keys must match the ones the other locale bundles and the callers use, or the lookup misses.
     * Help rows are fixed-width columns: the option name "case" is padded with spaces to 15
     * characters, then its default "same" is padded to 15, then the description follows. This
     * lines each row up under header t1103 and the dashed rule t1104, so edits must keep that
     * spacing. A "[*]" in a row marks an option that applies only to C++ output, as t1132 states.
     */
    static final Object[][] contents = {
                                        {"1101", "エラー: CODEが指定されていません"},
                                        {"1102", "エラー: OUTTYPEファイルが指定されていません"},
                                        {"1103","エラー: オプション{0}={1}は無効です"},
                                        {"1104", "エラー: Configurationファイル\"{0}\"を読み込めません"},
                                        {"1105", "変換する属性名{0}が型{1}に見つかりませんでした"},
		      {"1106", "指定した型名が長すぎます"},

                                        {"1107", "エラー: INTYPEファイルに型指定がありません"},
                                        {"1108", "警告: {0}は無視されました。CODE=CPPでのみ使用できます"},
                                        {"1109", "エラー: CODE=CPPおよび必須パラメータMAPFILEが指定されていません"},
                                        {"1110", "エラー: 必須パラメータHFILEが指定されていません"},
                                        {"1113", "エラー: スキーマに型が見つかりません"},
                                        {"1114", "エラー: 必須パラメータCPPFILEが指定されていません"},
                                        {"1115","エラー: オプション{0}={1}は無効です"},
                                        {"1116", "エラー: SCHEMA_NAMES=FROM_INTYPEではINTYPEファイルを指定する必要があります"},
                                        {"1117", "サブシステムでエラーが報告されました:\n{0} "},
		      {"1118", "接続を登録できません"},

                                        {"1119", "名前{0}の1つ以上の文字が正当な識別子文字ではありません"},
		      {"1120", "名前{0}には正当な識別子文字がありません"},
		      {"1121", "属性名{0}の1つ以上の文字が正当な識別子文字ではありません"},

                                        {"t1100", "OTT: Release 9.0.0.0.0 - Production on {0}"},
                                        {"t1101", "(c) Copyright 1999 Example Software Ltd.  All rights reserved."},
                                        {"t1102", "システムのデフォルトのオプション値は: {0}から取得されました。"},
                                        {"t1103","オプション名    現在の値  説明"},
                                        {"t1104","-------------------------------------------------------------------------------"},
		      {"t1105","case           same           データベース名を翻訳するときに行うケース変換の種類"},
                                        {"t1107","code           *none*         コードが生成される対象のホスト言語"},
                                        {"t1109","config         *none*         構成およびパラメータ指定ファイルの名前"},
		      {"t1111","errtype        *none*         タイプ・ファイル・エラー・メッセージのリスティング・ファイルの名前"},
                                        {"t1113","hfile          *none*         生成された宣言のデフォルトのインクルード・ファイルの名前"},
                                        {"t1115","initfile       *none*         初期化関数のソース・ファイルの名前"},
                                        {"t1117","initfunc       *none*         初期化関数の名前"},
                                        {"t1118","intype         *none*         タイプ情報の入力ファイルの名前" },
                                        {"t1119","outdir         *none*         生成されたソース・ファイルがおかれるディレクトリ"},
		      {"t1121","outtype        *none*         タイプ情報の出力ファイルの名前"},
		      {"t1122","schema_names   always         outtypeファイルにスキーマ名を書き込む時期" },
		      {"t1123", "userid         *none*         username/password [@dbname] 接続文字列"},
		      {"t1124", "attraccess     protected      生成された属性[*]のアクセス" },
        {"t1125","cppfile        *none*         C++メソッド実装[*]のソース・ファイルの名前"},
                        {"t1127","mapfile        *none*         マップ登録関数[*]のソース・ファイルの名前"},
                        {"t1129","mapfunc        *none*         マップ登録関数[*]の名前"},
                        {"t1130","unicode        false          文字データ型[*]にunicode型が使用される"},
            {"t1132", "C++ホスト言語の場合に限り\"[*]\"はこのオプションlegalを示します(コード=cpp)"},
            {"t1133", "transitive     true           翻訳されるintypeファイルに型依存性が記述されない"}
    };

}
