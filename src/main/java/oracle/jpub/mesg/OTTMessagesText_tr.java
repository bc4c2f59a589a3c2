/*
 * Supplies the Turkish text for a fixed set of message keys through the standard
 * ListResourceBundle mechanism. getContents hands the static contents table to the superclass,
 * which copies every row into its own lookup map on the first lookup and answers later getString
 * calls from that map. Keys without a "t" prefix hold error and warning texts, some with numbered
 * placeholders. Keys with the "t" prefix hold banner, header and option-help lines.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a Turkish locale by the "_tr" suffix on the
 * shared base name. A key not listed here, such as 1111 or t1106, is looked up in the parent
 * bundle chain, and MissingResourceException is thrown if no bundle in that chain has it.
 */
public class OTTMessagesText_tr extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this while building its lookup map. A row whose key or value is
	 * null makes that first lookup throw NullPointerException, and a repeated key keeps only the
	 * later row's value.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy. The superclass reads it only once,
		// so edits to the array after the first lookup do not change what the bundle answers.
		return contents;
	}

	static final Object[][] contents = new Object[][] {
			{ "1101", "HATA: CODE belirtilmedi" },

			{ "1102", "HATA: OUTTYPE dosyası belirtilmedi" },

			{ "1103", "HATA: {0}={1} seçeneği geçersiz" },

			{ "1104", "HATA: \"{0}\" konfigürasyon dosyası okunamadı" },

			{ "1105", "Çevrilecek {0} özellik adı, {1} türünde bulunamadı" },

			{ "1106", "Belirtilen typename çok uzun" },

			{ "1107", "HATA: INTYPE dosyasında tür belirlemesi ile karşılaşılmadı" },

			{ "1108", "UYARI: {0} yoksayıldı. Yalnızca CODE=CPP ile kullanılabilir" },

			{ "1109", "HATA: KOD=CPP ve gerekli MAPFILE parametresi eksik" },

			{ "1110", "HATA: Gerekli HFILE parametresi eksik" },

			{ "1113", "HATA: Şemada tür bulunamadı" },

			{ "1114", "HATA: Gerekli CPPFILE parametresi eksik" },

			{ "1115", "HATA: {0}={1} seçeneği geçersiz" },

			{ "1116", "HATA: SCHEMA_NAMES=FROM_INTYPE ile, bir INTYPE dosyası belirlemelisiniz" },

			{ "1117", "Alt sistem tarafından hata bildirildi:\n{0} " },

			{ "1118", "Bağlantı kaydedilemedi" },

			{ "1119", "{0} adındaki bir veya daha çok karakter düzgün belirleyici karakter değil" },

			{ "1120", "{0} adındaki karakterlerden hiçbiri geçerli belirleyici karakter değil" },

			{ "1121", "{0} özellik adındaki bir veya daha çok karakter, geçerli belirleyici karakter değil " },

			{ "t1100", "OTT: Yayın 9.0.0.0.0 - Üretim {0}" },

			{ "t1101", "(c) Telif Hakkı 1999 Oracle Corporation.  Tüm hakları saklıdır." },

			{ "t1102", "Sistemin seçenek önde\u011ferilerinin al\u0131nd\u0131\u011f\u0131 kaynak: {0}" },

			{ "t1103", "Seçenek Adı    Geçerli Değer   Açıklama" },

			{ "t1104", "-------------------------------------------------------------------------------" },

			{ "t1105", "case           same           veritabanı adlarını çevirirken yapılacak büyük küçük harf dönüşümü türü" },

			{ "t1107", "code           *none*         kodun oluşturulacağı ana makine dili" },

			{ "t1109", "config         *none*         konfigürasyon ve parametre belirleme dosyasının adı" },

			{ "t1111", "errtype        *none*         dosya hatası mesajlarının listeleneceği dosyanın adı" },

			{ "t1113", "hfile          *none*         oluşturulan bildirimler için bulundurma dosyası önde\u011ferinin adı" },

			{ "t1115", "initfile       *none*         başlatma fonksiyonu için kaynak dosyanın adı" },

			{ "t1117", "initfunc       *none*         başlatma fonksiyonunun adı" },

			{ "t1118", "intype         *none*         tür bilgileri için girdi dosyasının adı" },

			{ "t1119", "outdir         *none*         oluşturulan kaynak dosyaların içine yerleştirileceği dizin" },

			{ "t1121", "outtype        *none*         tür bilgileri için çıktı dosyasının adı" },

			{ "t1122", "schema_names   always         şema adlarının outtype dosyasına yazılması zamanı" },

			{ "t1123", "userid         *none*         kullanıcı adı/parola [@dbname] bağlantı dizesi" },

			{ "t1124", "attraccess     protected      oluşturulan özellikler için erişim [*]" },

			{ "t1125", "cppfile        *none*         C++ yöntemi uygulamaları için kaynak dosyanın adı [*]" },

			{ "t1127", "mapfile        *none*         eşlem kaydı fonksiyonu için kaynak dosyanın adı [*]" },

			{ "t1129", "mapfunc        *none*         eşlem kaydı fonksiyonunun adı [*]" },

			{ "t1130", "unicode        false          karakter veri türleri için unicode türlerinin kullanılıp kullanılmayacağı [*]" },

			{ "t1132", "\"[*]\", bu seçeneğin ancak C++ host sdili (code=cpp) için geçerli olduğunu belirtir" },

			{ "t1133", "transitive     true           bu intype dosyasında bahsedilmeyen bağımlılıkların çevrilmesi durumu" } };

}
