/*
 * Supplies the Japanese text for JPub's diagnostics and command-line help as a ListResourceBundle,
 * where each row pairs a string key with one message. Keys that are plain numbers hold error,
 * warning and internal-error texts, many with positional placeholders such as {0} and {1} that the
 * caller fills in. Keys starting with m each hold one line of the usage help, and their leading
 * spaces set how far that line is indented.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is the locale part of the class name that ResourceBundle.getBundle matches for a
 * Japanese locale. A key not found here is looked up in the parent bundle, and getString throws
 * MissingResourceException if no bundle in the chain has it.
 */
public class JPubMessagesText_ja extends ListResourceBundle {
  /**
   * ListResourceBundle calls this to build its key lookup table, and the shared static array
   * itself is handed over. A null key or value in any row makes loading the bundle fail with a
   * NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, text}. Option names, option values and examples such as -sql=a,b:c,d:e:f
   * stay untranslated because they are literal command syntax. In that example a comma separates
   * entries and colons split one entry into names, so b:c becomes SQL b AS c and d:e:f becomes SQL
   * d GENERATE e AS f.
   */
  static final Object[][] contents = {
    {"105", "エラー: メソッド\"{0}\"は現在サポートされていないタイプを使用しているため生成されませんでした"},
    {"107",  "エラー: オプション-methods={0}は無効です"},
    {"108",  "エラー: オプション-case={0}は無効です"},
    {"109",  "エラー: オプション-implements={0}は無効です"},
    {"110",  "エラー: オプション-mapping={0}は無効です"},
    {"112",  "エラー: オプション-numbertypes={0}は無効です"},
    {"113",  "エラー: オプション-lobtypes={0}は無効です"},
    {"114",  "エラー: オプション-builtintypes={0}は無効です"},
    {"117",  "エラー: \"-methods=true\"が指定されなかったためパッケージ{0}には何も生成されませんでした"},
    {"119",  "エラー: オプション-usertypes={0}は無効です"},
    {"121",  "エラー: Propertiesファイル\"{0}\"を読み込めません"},
    {"122",  "警告: 要求したSQLDataクラスは移植できない可能性があります"},
    {"126",  "内部エラー: タイプ{0}のメソッド索引の不一致。必要なメソッド: {1}、見つかったメソッド: {2}"},
    {"130",  "エラー: 配列要素タイプ{0}はサポートされていません"},
    {"131",  "SQL例外: JDBCドライバとして{1}を登録中に{0}が発生しました"},
    {"132",  "{0}をJDBCドライバとして登録できません"},
    {"150",  "-compatible: {0}の値が無効です。この値はORADataまたはCustomDatumに設定する必要があります。"},
    {"151",  "-access: {0}の値が無効です。この値はpublic、protectedまたはpackageに設定する必要があります。"},
    {"152",  "警告: oracle.sql.ORADataインタフェースはこのJDBCドライバでサポートされていません。かわりにoracle.sql.CustomDatumにマップします。今後このメッセージを表示しない場合は、-compatible=CustomDatumを使用してください。"},
    {"153",  "-context: {0}の値が無効です。この値はgeneratedまたはDefaultContextに設定する必要があります。"},

    {"m1092", "   タイプの仕様はコロンで区切られた3つまでの名前で構成されます。"},
    {"m1093", "   最初の名前は変換するOracleのオブジェクト型です。"},
    {"m1094", "   オプションの2番目の名前は対応するJavaクラスです。"},
    {"m1095", "   オプションの3番目の名前はJPubで生成されたクラスです"},
    {"m1096", "   (2番目の名前と異なる場合)。"},
    {"m1097", "   例:"},
    {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099", "   -encoding=<Java encoding of -input file and generated files>"},

    {"m1100", "JPub: Java Object Type Publisher, version 9.0.0.0.0 Beta"},
    {"m1101", "起動:"},
    {"m1102", "   jpub <options>"},
    {"m1103", "JPubは次のSQLエンティティに対して、Javaあるいは SQLJソース・コードを生成します:"},
    {"m1104", "   オブジェクト・タイプ、コレクション・タイプおよびパッケージ。"},
    {"m1105", "   JPub処理のタイプおよびパッケージは-inputファイル中でリストにすることが可能です。"},
    {"m1106", "次のオプションは必須です: "},
    {"m1107", "   -props=<properties file from which to load options>"},
    {"m1108", "   -driver=<JDBC-Driver>"},
    {"m1109", "   -input=<input file>"},
    {"m1110", "   -sql=<sql entity list>"},
    {"m1111", "他のオプションは任意です:"},
    {"m1112", "   -case=mixed|same|lower|upper"},
    {"m1113", "   -errors=<error output file>"},


    {"m1114", "   -implements=customdatum|sqldata"},
    {"m1115", "    (生成されたクラスがoracle.sql.CustomDatumを実装するか、java.sql.SQLDataを実装するか)"},

    {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
    {"m1117", "   -dir=<base directory for generated Java files>"},
    {"m1118", "   -outtypes=<outtype file>"},
    {"m1119", "   -package=<package-name>"},
    {"m1120", "   -omit_schema_names"},


    {"m1121", "   -url=<JDBC-URL>"},
    {"m1122", "   -userid=<username>/<password>"},
    {"m1123", "   -inputファイルの内容は次のように単純にすることができます:"},
    {"m1124", "      SQL個人"},
    {"m1125",  "      SQL従業員"},
    {"m1126",  "   JPubに処理されるタイプおよびパッケージは-sqlオプションを使用してリストにすることも可能です。"},
    {"m1127", "   例えば, -sql=a,b:c,d:e:fは-inputファイルのエントリと同じです:"},
    {"m1128", "      SQL a"},
    {"m1129", "      SQL b AS c"},
    {"m1130", "      SQL d GENERATE e AS f"},
    {"m1131", "      (デフォルト: oracle.jdbc.driver.OracleDriver)"},
    {"m1132", "      (デフォルト: jdbc:oracle:oci8:@)"},
    {"m1133", "   -methods=none|named|all"},
    {"m1134", "   -builtintypes=jdbc|oracle"},
    {"m1135", "   -lobtypes=oracle|jdbc"},
    {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    {"m1137", "   -usertypes=oracle|jdbc"},
    {"m1138", "   次の4つのオプションでどのJavaタイプが生成されるかが決定されます。"},
    {"m1139", "   Oracleのユーザー定義型、NUMBER型、LOB型、および他の型を表します:"},

    {"m1150", "   -compatible=ORAData|CustomDatum"},
    {"m1151", "   -access=public|protected|package"},
    {"m1152", "   -context=generated|DefaultContext"}
   };
}
