/*
 * Supplies the Czech strings that describe the translator options, read through Java's
 * ResourceBundle mechanism. ResourceBundle.getBundle with base name
 * sqlj.mesg.TranslatorOptionsText and a Czech locale picks this class by its _cs suffix. The only
 * state is the static contents table, whose rows each pair a key with its text. getContents hands
 * that table to ListResourceBundle, which builds its lookup map from it on first use. Keys are
 * either the bare labels cause and action, or an option name followed by .range or .description. A
 * caller therefore builds a key by appending one of those suffixes to the option name.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/** 
 * Czech texts for the translator options: the cause/action
 * labels and, per option, its value range and description.
 */
public class TranslatorOptionsText_cs extends ListResourceBundle {
  /**
   * Returns the key/text pairs of this bundle.
   */
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, so every call yields the same reference.
    // ListResourceBundle calls this when the first lookup loads the bundle and copies each row
    // into its own map. Later getString or getObject calls are answered from that map, so a change
    // made to contents after the load is not seen by this bundle instance. A row whose key or text
    // is null makes that load throw NullPointerException.
    return contents;
  }
   
  /**
   * Each inner array holds exactly two Strings, the key first and the text second. Row order does
   * not affect lookup, since ListResourceBundle stores rows by key. help and version have a
   * description row but no range row. A lookup of help.range therefore misses here, and
   * ResourceBundle.getObject goes on to the parent bundle, throwing MissingResourceException if no
   * bundle in the chain has the key. Accented letters are written as Unicode escapes, which the
   * Java compiler turns into characters before parsing, so the source stays ASCII whatever
   * encoding it is compiled with.
   */
  static final Object[][] contents = {
    { "cause",                          "P\u0159\u00ed\u010dina:" },
    { "action",                         "Akce:" },
    { "help.description",               "show help synopsis" },
    { "version.description",           "show the build version" },
    { "props.range",                    "n\u00e1zev souboru" },
    { "props.description",              "the name of a property file from which to load options" },
    { "compile.range",                  "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "compile.description",            "Zapnut\u00ed nebo vypnut\u00ed kompilace generovan\u00fdch soubor\u016f Java" },
    { "profile.range",                  "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "profile.description",            "Zapnut\u00ed nebo vypnut\u00ed \u00fapravy profilu" },
    { "status.range",                   "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "status.description",             "Zapnut\u00ed nebo vypnut\u00ed zobrazen\u00ed okam\u017eit\u00e9ho stavu zpracov\u00e1n\u00ed SQLJ" },
    { "log.range",                      "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "log.description",                "P\u0159\u00edznak, kter\u00fd u\u017eivateli dovoluje p\u0159edkl\u00e1dat protokoly z kompil\u00e1toru jazyka java pro mapov\u00e1n\u00ed po\u010dtu \u0159\u00e1dk\u016f" },
    { "v.range",                        "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "v.description",                  "Po\u017eadavek na mapov\u00e1n\u00ed po\u010dtu \u0159\u00e1dk\u016f typu verbose" },
    { "linemap.range",                  "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description",            "Zapnut\u00ed nebo vypnut\u00ed instrumentace soubor\u016f t\u0159\u00edd s pou\u017eit\u00edm po\u010dt\u016f \u0159\u00e1dk\u016f ze zdrojov\u00fdch soubor\u016f sqlj." },
    { "jdblinemap.range",               "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description",         "Funk\u010dnost podobn\u00e1 -linemap s t\u00edm rozd\u00edlem, \u017ee je pou\u017eit n\u00e1zev souboru Java a \u017ee soubor .sqlj je kop\u00edrov\u00e1n do .java souboru. Tento postup umo\u017e\u0148uje pou\u017e\u00edv\u00e1n\u00ed JDB u instrumentovan\u00fdch t\u0159\u00edd." },
    { "checksource.range",              "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description",        "Kontrola zapnut\u00ed nebo vypnut\u00ed zdrojov\u00e9ho souboru (.sqlj and .java) p\u0159i rozli\u0161ov\u00e1n\u00ed typ\u016f." },
    { "checkfilename.range",            "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description",      "Zapnut\u00ed nebo vypnut\u00ed ov\u011b\u0159en\u00ed, \u017ee n\u00e1zev zdrojov\u00e9ho souboru ve\u0159ejn\u00e9 t\u0159\u00eddy odpov\u00edd\u00e1 n\u00e1zvu t\u0159\u00eddy Java." },
    { "codegen.range",                  "n\u00e1zev t\u0159\u00eddy iso, oracle nebo Java" },
    { "codegen.description",            "Ozna\u010den\u00ed gener\u00e1toru k\u00f3du. N\u00e1zev ansi je synonymem n\u00e1zvu iso. M\u016f\u017ee rovn\u011b\u017e j\u00edt o n\u00e1zev t\u0159\u00eddy Java, kter\u00e1 implementuje sqlj.framework.codegen.CodeGeneratorFactory. Pou\u017e\u00edv\u00e1 se pro generov\u00e1n\u00ed soubor\u016f .java a .ser z k\u00f3du .sqlj." },
    { "explain.range",                  "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "explain.description",            "Zapnut\u00ed nebo vypnut\u00ed vysv\u011btlen\u00ed chybov\u00fdch zpr\u00e1v typu p\u0159\u00ed\u010dina/akce." },
    { "ser2class.range",                "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description",          "Zapnut\u00ed nebo vypnut\u00ed konverze \u0159azen\u00fdch profil\u016f na soubory t\u0159\u00edd. Tento postup m\u016f\u017ee b\u00fdt nezbytn\u00fd pro spu\u0161t\u011bn\u00ed program\u016f SQLJ v ur\u010dit\u00fdch prohl\u00ed\u017ee\u010d\u00edch." },
    { "encoding.range",                 "k\u00f3dov\u00e1n\u00ed Java" },
    { "encoding.description",           "Ur\u010duje vstupn\u00ed a v\u00fdstupn\u00ed k\u00f3dov\u00e1n\u00ed zdrojov\u00fdch soubor\u016f. Jestli\u017ee nen\u00ed zad\u00e1na tato volba, k\u00f3dov\u00e1n\u00ed souboru je \u010derp\u00e1no z vlastnosti syst\u00e9mu \"file.encoding\"." },
    { "d.range",                        "adres\u00e1\u0159" },
    { "d.description",                  "Adres\u00e1\u0159 root, kam jsou um\u00edst\u011bny generovan\u00e9 soubory *.ser. Tato volba je rovn\u011b\u017e p\u0159ed\u00e1na kompil\u00e1toru jazyka  Java." },
    { "compiler-executable.range",      "n\u00e1zev souboru" },
    { "compiler-executable.description", "N\u00e1zev programu p\u0159eklada\u010de Java" },
    { "compiler-encoding-flag.range",   "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Specifikuje, zda kompil\u00e1tor Java rozum\u00ed p\u0159\u00edznaku -encoding" },
    { "compiler-pipe-output-flag.range", "booleovsk\u00e1 hodnota (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description", "Specifikuje, zda kompil\u00e1tor jazyka Java rozpozn\u00e1v\u00e1 vlastnost syst\u00e9mu javac.pipe.output" },
    { "compiler-output-file.range",     "n\u00e1zev souboru" },
    { "compiler-output-file.description", "N\u00e1zev souboru, kter\u00fd uchov\u00e1v\u00e1 v\u00fdstup kompil\u00e1toru Java. Nen\u00ed-li zad\u00e1n, o\u010dek\u00e1v\u00e1 se v\u00fdstup na stdout." },
    { "default-customizer.range",       "N\u00e1zev t\u0159\u00eddy Java" },
    { "default-customizer.description", "N\u00e1zev upravovac\u00edho programu (customizer) profilu, kter\u00fd se m\u00e1 standardn\u011b pou\u017e\u00edvat." },
  };
}
