/*
 * Supplies Traditional Chinese text for JPub messages as a ListResourceBundle whose getContents
 * hands out one static table of key/text pairs for lookup by key. Numeric keys hold error and
 * warning texts, many with MessageFormat placeholders such as {0} that the caller fills in. Keys
 * with an m prefix hold the lines of the command-line usage text.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix is what lets ResourceBundle.getBundle pick this class for the Traditional
 * Chinese (Taiwan) locale when a caller asks for the matching base name.
 */
public class JPubMessagesText_zh_TW extends ListResourceBundle {

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle builds its lookup
     * table from it on first use, so later changes to the array are not seen.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is {key, text}. Keys must be unique Strings, and values must be Strings because
     * callers read them with getString. A text with {n} expects argument n when it is formatted
     * with MessageFormat. In these patterns a literal apostrophe would need doubling; none of the
     * texts contain one.
     */
    static final Object[][] contents = {

    {"105", "錯誤: 抱歉, 未產生方法 \"{0}\", 因為它使用目前不支援的類型"},
    {"107", "錯誤: 選項 -methods={0} 無效"},
    {"108", "錯誤: 選項 -case={0} 無效"},
    {"109", "錯誤: 選項 -implements={0} 無效"},
    {"110", "錯誤: 選項 -mapping={0} 無效"},
    {"112", "錯誤: 選項 -numbertypes={0} 無效"},
    {"113", "錯誤: 選項 -lobtypes={0} 無效"},
    {"114", "錯誤: 選項 -builtintypes={0} 無效"},
    {"117", "錯誤: 套裝程式 {0} 沒有產生任何項目, 因為沒有指定 \"-methods=true\""},
    {"119", "錯誤: 選項 -usertypes={0} 無效"},
    {"121", "錯誤: 無法讀取 Properties 檔案 \"{0}\""},
    {"122", "警告: 您要求的 SQLData 類別不能跨平台"},
    {"126", "內部錯誤: 類型 {0} 的方法索引不相符.  預期 {1} 個方法, 找到 {2} 個方法"},
    {"130", "錯誤: 不支援陣列元素類型 {0}"},
    {"131", "SQLException: 將 {1} 登錄為 JDBC 驅動程式時發生 {0}"},
    {"132", "無法將 {0} 登錄為 JDBC 驅動程式"},

    {"150", "-compatible: {0} 的值無效. 必須將其設定成 ORAData 或 CustomDatum."},
    {"151", "-access: {0} 的值無效. 必須將其設定成 public, protected, 或 package."},
    {"152", "警告: 此 JDBC 驅動程式不支援 oracle.sql.ORAData 介面.  請對應至 oracle.sql.CustomDatum. 請使用 -compatible=CustomDatum 以避免再度出現此訊息."},
    {"153", "-context: {0} 的值無效. 必須將其設定成 generated 或 DefaultContext."},


    {"m1092", "  類型規格由一至三個以冒號隔開的名稱組成. "},
    {"m1093", "  第一個名稱為欲轉譯的 SQL 類型."},
    {"m1094", "  選擇性的第二個名稱為對應的 Java 類別."},
    {"m1095", "  選擇性的第三個名稱是由 JPub 產生的類別,"},
    {"m1096", "  若和第二個名稱不同."},
    {"m1097", "  例如:"},
    {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099", "   -encoding=< -input 檔和產生檔的 Java 編碼>"},
    {"m1100", "JPub: Java Object Type Publisher, 版本 9.0.0.0.0 Beta"},
    {"m1101", "啟動:"},
    {"m1102", "   jpub <選項>"},
    {"m1103", "JPub 產生下列 SQL 個體的 Java 或 SQLJ 來源碼:"},
    {"m1104", "   物件類型, 集合類型, 與套裝軟體."},
    {"m1105", "   要由 JPub 處理的類型和套裝軟體可能會列在 -input 檔中"},
    {"m1106", "下列的選項是必要的: "},
    {"m1107", "   -props=<載入選項的屬性檔>"},
    {"m1108", "  -driver=<JDBC-Driver>"},
    {"m1109", "   -input=<輸入檔>"},
    {"m1110", "   -sql=<sql 個體清單>"},
    {"m1111", "其他選項:"},
    {"m1112", "   -case=mixed|same|lower|upper"},
    {"m1113", "   -errors=<錯誤輸出檔>"},
    {"m1114", "   -implements=customdatum|sqldata"},
    {"m1115", "    (產生的類別是否實施執行 oracle.sql.CustomDatum 或 java.sql.SQLData)"},
    {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
    {"m1117", "   -dir=<產生 Java 檔的基本目錄>"},
    {"m1118", "   -outtypes=<輸出類型檔案>"},
    {"m1119", "   -package=<套裝軟體名稱>"},
    {"m1120", "   -omit_schema_names"},
    {"m1121", "   -url=<JDBC-URL>"},
    {"m1122", "   -user=<使用者名稱>/<密碼>"},
    {"m1123", "    -input 檔的內容也許簡單的像:"},
    {"m1124", "      SQL Person"},
    {"m1125", "      SQL Employee"},
    {"m1126", "   要由 JPub 處理的類型和套裝軟體也可使用 -sql 選項列出."},
    {"m1127", "   例如, -sql=a,b:c,d:e:f 等於 -input 檔的項目:"},
    {"m1128", "      SQL a"},
    {"m1129", "      SQL b AS c"},
    {"m1130", "      SQL d GENERATE e AS f"},
    {"m1131", "      (預設值: oracle.jdbc.driver.OracleDriver)"},
    {"m1132", "      (預設值: jdbc:oracle:oci8:@)"},
    {"m1133", "   -methods=none|named|all"},
    {"m1134", "   -builtintypes=jdbc|oracle"},
    {"m1135", "   -lobtypes=oracle|jdbc"},
    {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    {"m1137", "   -usertypes=oracle|jdbc"},
    {"m1138", "   下列四個選項決定要產生哪一種 Java 類型"},
    {"m1139", "   要表示 SQL 使用者定義, 數值, Lob, 和其他類型:"},

    {"m1150", "   -compatible=ORAData|CustomDatum"},
    {"m1151", "   -access=public|protected|package"},
    {"m1152", "   -context=generated|DefaultContext"},
};

}
