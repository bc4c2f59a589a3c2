/*
 * Supplies Turkish text for the translator's command-line option help through the standard
 * ResourceBundle lookup. ResourceBundle.getBundle picks this class for a Turkish locale by its _tr
 * suffix, then calls getContents, which hands over the static key-value table. Most keys pair an
 * option name with a suffix: .range for the accepted value form and .description for what the
 * option does. The table also holds cause and action labels. Any key missing from this table is
 * looked up in the parent bundle for the same base name.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Each entry must be a two-element row made of a String key and a non-null value.
 * ListResourceBundle builds its lookup map from these rows and throws NullPointerException on a
 * null key or value.
 */
public class TranslatorOptionsText_tr extends ListResourceBundle{
	@Override
    public Object[][] getContents() {
		// Returns the shared array itself, not a copy. ListResourceBundle reads it once, on the
		// first lookup, and caches the entries, so later changes to the array are not seen.
		return contents;
	}

	/**
	 * Every boolean option carries the same range string, which lists the accepted words in
	 * Turkish. The codegen description names the factory interface that a custom generator class
	 * must implement. The encoding description says the file.encoding system property is used when
	 * the option is unset. Key spellings must stay identical across the locale classes so that a
	 * lookup such as compile.range resolves in each language.
	 */
	static final Object[][] contents = {
		{ "cause", "Nedeni:" },
		{ "action", "Eylem:" },

		{ "help.description", "show help synopsis" },
		{ "version.description", "show the build version" },
		{ "props.range", "dosya adı" },
		{ "props.description", "the name of a property file from which to load options" },

		{ "compile.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "compile.description", "Oluşturulan Java dosyalarının derlemesini etkinleştirir veya etkin durumdan kaldırır" },
		{ "profile.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "profile.description", "Profil ayarlamasını etkinleştirir veya etkin durumdan kaldırır" },
		{ "status.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "status.description", "SQLJ işlemlerinin anlık statü görüntüsünü etkinleştirir veya etkin durumdan kaldırır" },
		{ "log.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "log.description", "Kullanıcının, satır numaralarını eşleştirmek üzere java derleyicisinden kütüklere geçişine izin veren işaret" },
		{ "v.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "v.description", "Ek satır eşleştirme bilgileri isteği" },
		{ "linemap.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "linemap.description", "Sqlj kaynak dosyalarındaki satır numaralarının sınıf dosyalarında gösterilmesini etkinleştirir veya etkin durumdan kaldırır." },
		{ "jdblinemap.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "jdblinemap.description", "-linemap benzeri bir kullanım, ancak burada Java dosya adı kullanılır ve .sqlj dosyası .java dosyası üzerine kopyalanır. Bu, JDB'nin göstergeli sınıflarda kullanılmasını sağlar." },

		{ "checksource.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "checksource.description", "Türleri çözerken kaynak dosyanın (.sqlj ve .java) denetimini etkinleştirir veya etkin durumdan kaldırır." },

		{ "checkfilename.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "checkfilename.description", "Genel bir sınıfın kaynak dosyası adının Java sınıfı adına ait olması doğrulamasını etkinleştirir veya etkin durumdan kaldırır." },

		{ "codegen.range", "iso, oracle, veya Java classname" },
		{ "codegen.description", "Kod oluşturucusu saptama. Ansi adı iso ile eşanlamlıdır. sqlj.framework.codegen.CodeGeneratorFactory uygulayan bir Java sınıfı adı da olabilir. .java ve .ser dosyalarının .sqlj kodundan oluşturulmasında kullanılır." },
		{ "explain.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "explain.description", "Hata mesajlarında neden/eylem açıklamalarını etkinleştirir veya etkin durumdan kaldırır." },
		{ "ser2class.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "ser2class.description", "Seri profillerin sınıf dosyalarına dönüştürülmesini etkinleştirir veya etkin durumdan kaldırır.  Bu, SQLJ yürütülebilir dosyalarının bazı gözatıcılarda çalıştırılabilmesi için gerekli olabilir." },
		{ "encoding.range", "Java kodlamaları" },
		{ "encoding.description", "Kaynak dosyaların girdi ve çıktı kodlamasını belirler. Bu seçenek belirlenmezse, dosya kodlaması bilgileri \"file.encoding\" sistem özelliğinden alınır." },
		{ "d.range", "Dizin" },
		{ "d.description", "Oluşturulan *.ser dosyalarının yerleştirildiği kök dizin.  Bu seçenek Java derleyicisine de aktarılır." },

		{ "compiler-executable.range", "dosya adı" },
		{ "compiler-executable.description", "Java derleyicisi yürütülebilir dosyasının adı" },

		{ "compiler-encoding-flag.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "compiler-encoding-flag.description", "Java derleyicisinin -encoding işaretini anlayıp anlamadığını belirler" },
		{ "compiler-pipe-output-flag.range", "boolean değeri (evet, hayır, doğru, yanlış, açık, kapalı, 1, 0)" },
		{ "compiler-pipe-output-flag.description", "Java derleyicisinin javac.pipe.output sistem özelliğini tanıyıp tanımadığını belirler" },
		{ "compiler-output-file.range", "dosya adı" },
		{ "compiler-output-file.description", "Java derleyicisinin çıktısını yakalayan dosyanın adı. Belirtilmezse, çıktı stdout üzerine yazılır." },
		{ "default-customizer.range", "Java sınıf adı" },
		{ "default-customizer.description", "Öndeğer olarak kullanılacak profil ayarlayıcısının adı." },
	};
}
