/*
 * Supplies localized option texts as a resource bundle: the static contents table maps string keys
 * to display strings, and getContents hands that table to ListResourceBundle, which indexes it on
 * first lookup. Keys come in pairs per translator option, one ending in ".range" for the accepted
 * values and one ending in ".description" for the help text, plus "cause" and "action" labels for
 * message explanations. ResourceBundle.getBundle selects this class when the requested locale
 * matches its "_sk" suffix.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Has no constructor of its own and no instance state, so every instance returns the same shared
 * table; ResourceBundle.getBundle instantiates it reflectively through the implicit public
 * no-argument constructor.
 */
public class TranslatorOptionsText_sk extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this while building its lookup map, so the table is read once per
    * bundle instance rather than on each getString call. Keys not found here fall through to the
    * parent bundle, if getBundle has attached one.
    */
   public Object[][] getContents(){return contents;}

	/**
	 * Each row must be a two-element array holding a String key and a non-null value, or
	 * ListResourceBundle fails while loading. For example, getString("compile.range") yields the
	 * second element of the row whose first element is "compile.range". Boolean options share one
	 * range text, so changing that wording means editing every ".range" row that uses it.
	 */
	static final Object[][] contents = {
		{"cause", "Príčina:"},
		{"action", "Akcia:"},
		{"help.description", "show help synopsis"},
		{"version.description", "show the build version"},
		{"props.range", "názov súboru"},
		{"props.description", "the name of a property file from which to load options"},
		{"compile.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"compile.description", "Zapnúť alebo vypnúť kompiláciu generovaných súborov Java"},
		{"profile.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"profile.description", "Zapnúť alebo vypnúť prispôsobenie profilu"},
		{"status.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"status.description", "Zapnúť alebo vypnúť okamžité zobrazovanie stavu spracovania SQLJ"},
		{"log.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"log.description", "Príznak, ktorý umožňuje používateľovi odovzdávať protokoly z kompilátora java na mapovanie čísel riadkov"},		
		{"v.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"v.description", "Požiadavka informácií mapovania riadkov oznamov"},
		{"linemap.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"linemap.description", "Zapnúť alebo vypnúť inštrumentáciu súborov triedy s číslami riadkov zo zdrojových súborov sqlj."},
		{"jdblinemap.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"jdblinemap.description", "Funkčnosť podobná ako -linemap, ale používa sa názov súboru Java a súbor .sqlj sa nakopíruje cez súbor .java. Toto umožňuje použitie JDB na inštrumentovaných triedach."},
		{"checksource.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"checksource.description", "Zapnúť alebo vypnúť kontrolu zdrojových súborov (.sqlj a .java) pri rozpoznávaní typov."},
		{"checkfilename.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"checkfilename.description", "Zapnúť alebo vypnúť overovanie, či názov zdrojového súboru verejnej triedy zodpovedá názvu triedy Java."},
		{"codegen.range", "iso, oracle alebo názov triedy Java"},
		{"codegen.description", "Určenie generátora kódu. Názov ansi je synonymný s iso. Môže to byť aj názov triedy Java implementujúcej sqlj.framework.codegen.CodeGeneratorFactory. Používa sa na generovanie súborov .java a .ser z kódu .sqlj."},
		{"explain.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"explain.description", "Zapnúť alebo vypnúť vysvetlenie príčin a akcií pri chybových hláseniach."},
		{"ser2class.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"ser2class.description", "Zapnúť alebo vypnúť konverziu serializovaných profilov na súbory tried. Toto môže byť potrebné na spúšťanie spúšťateľných súborov SQLJ v istých prehliadačoch."},
		{"encoding.range", "Kódovania Java"},
		{"encoding.description", "Špecifikuje vstupné a výstupné kódovanie zdrojových súborov. Ak sa nezadá táto voľba, kódovanie súboru sa vezme zo systémovej vlastnosti \"file.encoding\"."},
		{"d.range", "adresár"},
		{"d.description", "Hlavný adresár, kde sa umiestňujú generované súbory *.ser. Táto voľba sa odovzdáva aj kompilátoru Java."},
		{"compiler-executable.range", "názov súboru"},
		{"compiler-executable.description", "Názov spúšťateľného súboru kompilátora Java"},
		{"compiler-encoding-flag.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"compiler-encoding-flag.description", "Špecifikuje, či kompilátor Java chápe príznak -encoding"},
		{"compiler-pipe-output-flag.range", "boolovská hodnota (yes,no, true,false, on,off, 1,0)"},
		{"compiler-pipe-output-flag.description", "Špecifikuje, či kompilátor Java pozná systémovú vlastnosť javac.pipe.output"},
		{"compiler-output-file.range", "názov súboru"},
		{"compiler-output-file.description", "Názov súboru, ktorý zachytáva výstup kompilátora Java. Ak sa nezadá, výstup sa očakáva pri stdout."},
		{"default-customizer.range", "názov triedy Java"},
		{"default-customizer.description", "Názov prispôsobovača profilu, ktorý sa má použiť ako predvolený."}
	};
  
}
