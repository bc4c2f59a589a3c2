/*
 * Maps each JPub message key to its locale tr text, for ResourceBundle to load when that locale is
 * active. The one contents table mixes two kinds of entries: numbered diagnostics with {n}
 * argument slots, and "m" keys that each hold one line of the command usage text, indentation
 * included. ListResourceBundle pulls the table through getContents and answers later lookups from
 * its own copy. Lookups for keys not present here continue to the parent bundle.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * This optional TR message catalog contains error messages from JPub.
 */
public class JPubMessagesText_tr extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle when it first loads this bundle. Every row must be a String key
   * followed by a non-null value. For example, key "131" with {0}=E and {1}=D formats to
   * "SQLException: E, JDBC sürücüsü olarak D kaydedilirken oluştu", with the argument order fixed
   * by the slot numbers rather than their position in the sentence.
   */
  public Object[][] getContents()
  {
    // Returns the static array directly, not a copy, so its rows are exactly what the bundle
    // indexes. The usage lines carry their leading spaces as part of each value, so the help
    // output keeps its layout only if those spaces are preserved when the text is edited.
    return contents;
  }

  /*************************************************************************
   * Present messages start here.
   *************************************************************************/

  static final Object[][] contents=new Object[][] {
    {"105", "HATA: Halen desteklenmeyen bir tür kullandığından \"{0}\" yöntemi oluşturulmadı"},
    {"107", "HATA: -methods={0} seçeneği geçersiz"},
    {"108", "HATA: -case={0} seçeneği geçersiz"},
    {"109", "HATA: -implements={0} seçeneği geçersiz"},
    {"110", "HATA: -mapping={0} seçeneği geçersiz"},
    {"112", "HATA: -numbertypes={0} seçeneği geçersiz"},
    {"113", "HATA: -lobtypes={0} seçeneği geçersiz"},
    {"114", "HATA: -builtintypes={0} seçeneği geçersiz"},
    {"117", "HATA: \"-methods=true\" belirtilmediğinden {0} paketi için hiçbir şey oluşturulmadı"},
    {"119", "HATA: -usertypes={0} seçeneği geçersiz"},
    {"121", "HATA: Özellik dosyası \"{0}\" okunamıyor"},
    {"122", "UYARI: Taşınamayabilen SQLData sınıflarını istediniz"},
    {"126", "DAHİLİ HATA: {0} türü için yöntem dizini eşleşmiyor.  {1} yöntem beklendi, {2} yöntem bulundu"},
    {"130", "HATA: Dizi öğe türü {0} desteklenmiyor"},
    {"131", "SQLException: {0}, JDBC sürücüsü olarak {1} kaydedilirken oluştu"},
    {"132", "{0}, JDBC sürücüsü olarak kaydedilemiyor"},
    {"150", "-compatible için geçersiz değer: {0}. Bu değer, ORAData veya CustomDatum olmalıdır."},
    {"151", "-access için geçersiz değer: {0}. Bu değer, public, protected veya package olmalıdır."},
    {"152", "Uyarı: oracle.sql.ORAData arabirimi bu JDBC sürücüsü tarafından desteklenmiyor.  Bunun yerine oracle.sql.CustomDatum kullanılacak. Gelecekte bu mesajı almak istemiyorsanız -compatible=CustomDatum seçeneğini kullanın."},
    {"153", "-context için geçersiz değer: {0}. Bu değer oluşturulmuş olmalı veya DefaultContext olarak ayarlanmalıdır."},

    // Usage message start here.

    {"m1092", "   Tür özelliği, birden üçe kadar üstüste iki nokta ile ayrılmış addan oluşur."},
    {"m1093", "   İlk ad, çevrilecek SQL türünün adıdır."},
    {"m1094", "   İsteğe bağlı ikinci ad, ilgili Java sınıfıdır."},
    {"m1095", "   İsteğe bağlı üçüncü ad, ikinci addan farklıysa Jpub"},
    {"m1096", "   tarafından oluşturulan sınıftır."},
    {"m1097", "   Örnegin:"},
    {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099", "   -encoding=<-input dosyasının ve oluşturulmuş dosyaların Java kodlaması>"},
    {"m1100", "JPub: Java Object Type Publisher, sürüm 9.0.0.0.0 Beta"}, 
    {"m1101", "Çağırma:"}, 
    {"m1102", "   jpub <seçenekler>"}, 
    {"m1103", "Jpub, aşağıdaki SQL varlıkları için Java veya SQLJ kaynak kodu oluşturur:"}, 
    {"m1104", "   nesne türleri, koleksiyon türleri ve paketler."}, 
    {"m1105", "   Jpub tarafından işlenecek türler ve paketler -input dosyasında listelenebilir"}, 
    {"m1106", "Aşağıdaki seçenek gereklidir: "}, 
    {"m1107", "   -props=<seçeneklerin yüklendiği dosya özellikleri>"}, 
    {"m1108", "   -driver=<JDBC Sürücüsü>"}, 
    {"m1109", "   -input=<girdi dosyası>"}, 
    {"m1110", "   -sql=<sql varlık listesi>"}, 
    {"m1111", "Diğer seçenekler:"}, 
    {"m1112", "   -case=mixed|same|lower|upper"}, 
    {"m1113", "   -errors=<hataların çıktı dosyası>"}, 
    {"m1114", "   -implements=customdatum|sqldata"}, 
    {"m1115", "    (oluşturulan sınıfların oracle.sql.CustomDatum veya java.sql.SQLData uygulaması)"}, 
    {"m1116", "   -mapping=objectjdbc|oracle|jdbc"}, 
    {"m1117", "   -dir=<oluşturulmuş Java dosyaları için ana dizin>"}, 
    {"m1118", "   -outtypes=<çıktı dosyası>"}, 
    {"m1119", "   -package=<paket adı>"}, 
    {"m1120", "   -omit_schema_names"}, 
    {"m1121", "   -url=<JDBC-URL>"}, 
    {"m1122", "   -user=<kullanıcı adı>/<parola>"}, 
    {"m1123", "   -input dosyasının içeriği aşağıdaki gibi basit olabilir:"}, 
    {"m1124", "      SQL Kişi"}, 
    {"m1125", "      SQL Çalışan"}, 
    {"m1126", "   JPub tarafından işlenecek türler ve paketler, -sql seçeneği kullanılarak da listelenebilir"}, 
    {"m1127", "   Örneğin, -sql=a,b:c,d:e:f, -input dosya girişlerine eşdeğerdir:"}, 
    {"m1128", "      SQL a"}, 
    {"m1129", "      SQL b AS c"}, 
    {"m1130", "      SQL d GENERATE e AS f"}, 
    {"m1131", "      (öndeğer: oracle.jdbc.driver.OracleDriver)"}, 
    {"m1132", "      (öndeğer: jdbc:oracle:oci8:@)"}, 
    {"m1133", "   -methods=none|named|all"}, 
    {"m1134", "   -builtintypes=jdbc|oracle"}, 
    {"m1135", "   -lobtypes=oracle|jdbc"}, 
    {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"}, 
    {"m1137", "   -usertypes=oracle|jdbc"}, 
    {"m1138", "   Aşağıdaki dört seçenek, SQL kullanıcı tanımlı, sayısal, lob ve diğer"}, 
    {"m1139", "   türleri temsilen hangi Java türünün oluşturulduğunu belirler:"}, 
    {"m1150", "   -compatible=ORAData|CustomDatum"}, 
    {"m1151", "   -access=public|protected|package"}, 
    {"m1152", "   -context=generated|DefaultContext"} 
 };

}
