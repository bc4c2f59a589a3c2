/*
 * Supplies the German strings for the translator options as a ListResourceBundle chosen by the _de
 * suffix. A caller asks for an option's texts by key. For example, the compile option's value
 * range is looked up as compile.range, and its help line as compile.description. The bare keys
 * cause and action give the labels placed before the two parts of an error explanation. All
 * answers come from the single static table, which getContents exposes to the ResourceBundle
 * machinery.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/** 
 * German texts for the translator options: the cause/action
 * labels and, per option, its value range and description.
 */
public class TranslatorOptionsText_de extends ListResourceBundle {
  /**
   * Returns the key/text pairs of this bundle.
   */
  public Object[][] getContents() {
    // Hands the static table to ListResourceBundle, which converts it into a key-to-text map on
    // the first lookup and reuses that map afterwards. Because the same array is returned on every
    // call, the texts depend only on the table's contents at that first load. Nothing here filters
    // or copies rows; ListResourceBundle handles validation.
    return contents;
  }
   
 
/**
 * Worked lookup: getString("encoding.range") finds the row keyed encoding.range and returns its
 * text unchanged. getString("help.range") finds no row here, so resolution moves to the parent
 * bundle. The boolean options all share one range text listing yes/no, true/false, on/off and 1/0
 * as display words. Embedded double quotes, as around file.encoding, are written as
 * backslash-quote escapes so they stay inside the string literal.
 */
static final Object[][] contents = {
    { "cause",                          "Ursache:" },
    { "action",                         "Ma\u00dfnahme:" },
    { "help.description",               "show help synopsis" },
    { "version.description",            "show the build version" },
    { "props.range",                    "Dateiname" },
    { "props.description",              "the name of a property file from which to load options" },
    { "compile.range",                  "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "compile.description",            "Schaltet Kompilierung von generierten Java-Dateien ein oder aus" },
    { "profile.range",                  "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "profile.description",            "Schaltet Profilanpassung ein oder aus" },
    { "status.range",                   "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "status.description",             "Schaltet sofortige Statusanzeige von SQLJ-Verarbeitung ein oder aus" },
    { "log.range",                      "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "log.description",                "Flag, mit dem Benutzer Logs von Java-Compiler f\u00fcr Zuordnung von Zeilennummern \u00fcbergeben kann" },
    { "v.range",                        "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "v.description",                  "Fordert Informationen zur verbose Zeilenzuordnung an" },
    { "linemap.range",                  "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description",            "Schaltet Instrumentierung von Klassendateien mit Zeilennummer aus SQLJ-Quelldateien ein oder aus." },
    { "jdblinemap.range",               "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description",         "\u00c4hnliche Funktionalit\u00e4t wie -linemap, nur wird Java-Dateiname benutzt, und die .sqlj-Datei wird \u00fcber die .java-Datei kopiert. Dadurch kann JDB f\u00fcr die instrumentierten Klassen benutzt werden." },
    { "checksource.range",              "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description",        "Schaltet \u00dcberpr\u00fcfung von Quelldateien (.sqlj und.java) beim Aufl\u00f6sen von Typen ein oder aus." },
    { "checkfilename.range",            "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description",      "Schaltet \u00dcberpr\u00fcfung ein oder aus, ob der Quelldateiname einer \u00f6ffentlichen Klasse dem Java-Klassennamen entspricht." },
    { "codegen.range",                  "iso, oracle, oder  Java-Klassenname" },
    { "codegen.description",            "Angabe von Code-Generator. Der Name ansi ist synonym mit iso. Kann auch ein Name von Java-Klasse zur Implementierung von sqlj.framework.codegen.CodeGeneratorFactory sein. Wird zur Generierung von .java- und .ser-Dateien aus .sqlj-Code benutzt." },
    { "explain.range",                  "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "explain.description",            "Schaltet Ursache-/Ma\u00dfnahme-Erl\u00e4uterungen bei Fehlermeldungen ein oder aus." },
    { "ser2class.range",                "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description",          "Schaltet Konvertierung von serialisierten Profilen in Klassendateien ein oder aus. Dies kann erforderlich sein, damit ausf\u00fchrbare SQLJ-Dateien in bestimmten Browsern ausgef\u00fchrt werden k\u00f6nnen." },
    { "encoding.range",                 "Java-Codierungen" },
    { "encoding.description",           "Gibt die Eingabe- und Ausgabecodierung von Quelldateien an. Wenn diese Option nicht angegeben wird, wird die Dateicodierung dem Systemattribut \"file.encoding\" entnommen." },
    { "d.range",                        "Verzeichnis" },
    { "d.description",                  "Stammverzeichnis, in dem generierte *.ser-Dateien gespeichert werden. Diese Option wird auch an den Java-Compiler \u00fcbergeben." },
    { "compiler-executable.range",      "Dateiname" },
    { "compiler-executable.description", "Name von ausf\u00fchrbarer Java-Compiler-Datei" },
    { "compiler-encoding-flag.range",   "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Gibt an, ob der Java-Compiler das Flag -encoding versteht oder nicht." },
    { "compiler-pipe-output-flag.range", "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description", "Gibt an, ob der Java-Compiler das Systemattribut javac.pipe.output erkennt oder nicht" },
    { "compiler-output-file.range",     "Dateiname" },
    { "compiler-output-file.description", "Name der Datei, in der die Ausgabe des Java-Compilers erfasst wird. Wenn nicht angegeben, wird die Ausgabe in stdout erwartet." },
    { "default-customizer.range",       "Java-Klassenname" },
    { "default-customizer.description", "Name von profile customizer, der standardm\u00e4\u00dfig benutzt werden soll" },
  };
}
