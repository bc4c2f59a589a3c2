/*
 * Supplies localized option texts as a resource bundle, selected by ResourceBundle.getBundle for
 * locales matching the "_sv" suffix. The static contents table pairs string keys with display
 * strings, and getContents exposes it so ListResourceBundle can build its lookup map on first
 * access. Option entries come as ".range" and ".description" pairs per option name, alongside the
 * "cause" and "action" labels used when explaining messages.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance data; the implicit public no-argument constructor is what the
 * resource-bundle loader uses to create it reflectively.
 */
public class TranslatorOptionsText_sv extends ListResourceBundle
{
   /**
    * Returns the shared static table itself; ListResourceBundle reads it once while loading its
    * lookup map, and requests for keys absent here are answered by a parent bundle when one is
    * set.
    */
   public Object[][] getContents(){return contents;}

	/**
	 * Every row must be a pair of a String key and a non-null value, or bundle loading fails. A
	 * lookup such as getString("d.range") returns the second element of the row keyed "d.range".
	 * Keys must match those the translator asks for exactly, including hyphenated names like
	 * "compiler-output-file.description", because a misspelled key here simply never matches.
	 */
	static final Object[][] contents = {
		{"cause", "Orsak:"},
		{"action", "Åtgärd:"},
		{"help.description", "show help synopsis"},
		{"version.description", "show the build version"},
		{"props.range", "filnamn"},
		{"props.description", "the name of a property file from which to load options"},
		{"compile.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"compile.description", "Aktivera eller avaktivera kompilering av genererade Java-filer"},
		{"profile.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"profile.description", "Aktivera eller avaktivera profilanpassning"},
		{"status.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"status.description", "Aktivera eller avaktivera statusvisning för SQLJ-bearbetning"},
		{"log.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"log.description", "Flagga som låter användaren överföra loggar från Java-kompilatorn för mappning av radnummer"},
		{"v.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"v.description", "Efterfrågad mappningsinformation om VERBOSE-rad"},
		{"linemap.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"linemap.description", "Aktivera eller avaktivera modifiering av klassfiler med radnummer från SQLJ-källfiler."},
		{"jdblinemap.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"jdblinemap.description", "Funktioner som liknar -linemap, förutom det att Java-filnamn används och att .sqlj-filen kopieras över .java-filen. På så sätt kan JDB användas i de modifierade klasserna."},
		{"checksource.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"checksource.description", "Aktivera eller avaktivera kontroll av källfil (.sqlj och .java) vid tolkning av typer."},
		{"checkfilename.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"checkfilename.description", "Aktivera eller avaktivera bekräftelsen att källfilnamnet för en allmän klass motsvarar Java-klassnamnet."},
		{"codegen.range", "iso, oracle eller ett Java-klassnamn"},
		{"codegen.description", "Beteckning för en kodgenerator. Namnet ansi är synonymt med iso. Kan också vara ett namn på en Java-klass som implementerar sqlj.framework.codegen.CodeGeneratorFactory. Används för att generera .java- och .ser-filer från .sqlj-kod."},
		{"explain.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"explain.description", "Aktivera eller avaktivera förklaringar för orsak/åtgärd i felmeddelanden."},
		{"ser2class.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"ser2class.description", "Aktivera eller avaktivera konverteringen av serialiserade profiler till klassfiler. Detta kan behövas för att använda körbara SQLJ-filer i vissa webbläsare."},
		{"encoding.range", "Java-koder"},
		{"encoding.description", "Anger indata- och utdatakoder för källfiler. Har detta alternativ inte angetts, hämtas filkoden från systemegenskapen \"file.encoding\"."},
		{"d.range", "katalog"},
		{"d.description", "Katalogrot där genererade *.ser-filer placeras. Alternativet överförs också till Java-kompilatorn."},
		{"compiler-executable.range", "filnamn"},
		{"compiler-executable.description", "Namn på körbar fil för Java-kompilatorn"},
		{"compiler-encoding-flag.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"compiler-encoding-flag.description", "Anger om Java-kompilatorn kan tolka flaggan -encoding"},
		{"compiler-pipe-output-flag.range", "booleskt värde (yes,no, true,false, on,off, 1,0)"},
		{"compiler-pipe-output-flag.description", "Anger om Java-kompilatorn kan tolka systemegenskapen javac.pipe.output"},
		{"compiler-output-file.range", "filnamn"},
		{"compiler-output-file.description", "Namn på den fil som fångar utdata från Java-kompilatorn. Om det inte anges överförs utdata till stdout."},
		{"default-customizer.range", "Java-klassnamn"},
		{"default-customizer.description", "Namn på den profilanpassning som ska användas som standard."}
	};
  
}
