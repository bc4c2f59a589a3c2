/*
 * Supplies the Danish strings for the translator options through ListResourceBundle. A bundle
 * lookup with a Danish locale selects this class by its _da suffix. It then answers keys from the
 * one static table below. The table's rows pair a key, either cause, action or an option name with
 * a .range or .description suffix, with the text shown for it. No method changes the table, so
 * every instance serves the same strings.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/** 
 * Danish texts for the translator options: the cause/action
 * labels and, per option, its value range and description.
 */
public class TranslatorOptionsText_da extends ListResourceBundle {
  /**
   * Returns the key/text pairs of this bundle.
   */
  public Object[][] getContents() {
    // Gives ListResourceBundle the shared table, which it reads once to fill its internal map the
    // first time any key is requested. Returning the field directly means no copy is made per
    // call. A bad row, such as one with a null element, surfaces only at that first lookup and not
    // when the class is loaded.
    return contents;
  }
   
 
/**
 * Holds the same 44 keys, in the same order, as the Czech, German and Spanish tables in this
 * package. Each option key thus resolves to a text for every one of these locales. Several values,
 * such as props.range, compiler-executable.range, compiler-output-file.range and the help, version
 * and props descriptions, are English words. A lookup still returns them as they are, since a
 * bundle only falls back to its parent when a key is absent, not when its text is in another
 * language.
 */
static final Object[][] contents = {
    { "cause",                          "\u00c5rsag:" },
    { "action",                         "Handling:" },
    { "help.description",               "show help synopsis" },
    { "version.description",            "show the build version" },
    { "props.range",                    "filename" },
    { "props.description",              "the name of a property file from which to load options" },
    { "compile.range",                  "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "compile.description",            "Aktiverer/deaktiverer kompilering af genererede Java-filer" },
    { "profile.range",                  "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "profile.description",            "Aktiverer/deaktiverer profiltilpasning" },
    { "status.range",                   "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "status.description",             "Aktiverer/deaktiverer straks visning af status for SQLJ-behandling" },
    { "log.range",                      "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "log.description",                "Flag, der tillader bruger at videregive logge fra java-compiler til linjenummer-mapping" },
    { "v.range",                        "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "v.description",                  "Udf\u00f8rlige oplysninger om linje-mapping-anmodning" },
    { "linemap.range",                  "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description",            "Aktiverer eller deaktiverer instrumentering af klassefiler med linjenumre fra sqlj-kildefiler." },
    { "jdblinemap.range",               "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description",         "Funktion, der ligner -linemap, bortset fra at Java-filnavnet bruges, og .sqlj-filen kopieres oven i .java-filen. Den tillader, at JDB kan bruges for de instrumenterede klasser." },
    { "checksource.range",              "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description",        "Aktiv\u00e9r/deaktiver kildefil-check (.sqlj og .java) under tolkning af typer." },
    { "checkfilename.range",            "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description",      "Aktiverer/deaktiverer verificering af, om kildefilnavnet for en offentlig klasse svarer til Java-klassenavnet." },
    { "codegen.range",                  "iso-, oracle- eller et Java-klassenavn" },
    { "codegen.description",            "Betegnelse for en kodegenerator. Navnet ansi er synonymt med iso. Kan ogs\u00e5 v\u00e6re et navn for Java-klasseimplementeringen sqlj.framework.codegen.CodeGeneratorFactory. Bruges til at generere .java- og .ser-filer fra .sqlj code." },
    { "explain.range",                  "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "explain.description",            "Aktiv\u00e9r/deaktiv\u00e9r \u00e5rsag/handlingsforklaringer i fejlmeddelelser." },
    { "ser2class.range",                "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description",          "Aktiv\u00e9r eller deaktiv\u00e9r konvertering af serialiserede profiler til klassefiler. Dette kan v\u00e6re n\u00f8dvendigt for at k\u00f8re eksekv\u00e9rbare SQLJ-filer i visse browsere." },
    { "encoding.range",                 "Java-kodning" },
    { "encoding.description",           "Angiver input- og outputkodning af kildefiler. Hvis dette valg ikke er angivet, hentes filkodning fra systemegenskaben \"file.encoding\"." },
    { "d.range",                        "katalog" },
    { "d.description",                  "Katalogrod, hvor genererede *.ser-filer placeres. Dette valg videregives ogs\u00e5 til Java-compileren." },
    { "compiler-executable.range",      "filename" },
    { "compiler-executable.description", "Navn p\u00e5 eksekv\u00e9rbar Java-compiler" },
    { "compiler-encoding-flag.range",   "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Angiver, om Java-compileren forst\u00e5r flaget -encoding" },
    { "compiler-pipe-output-flag.range", "boolsk v\u00e6rdi (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description", "Angiver, om Java-compileren genkender systemegenskaben javac.pipe.output." },
    { "compiler-output-file.range",     "filename" },
    { "compiler-output-file.description", "Navn p\u00e5 fil, der fanger outputtet fra Java-compileren. Hvis det ikke angives, forventes output p\u00e5 stdout." },
    { "default-customizer.range",       "Java-klassenavn" },
    { "default-customizer.description", "Navn p\u00e5 profiltilpasning, der skal bruges som standard." },
  };
}
