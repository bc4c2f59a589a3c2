/*
 * Supplies Italian help text for the translator's options, chosen by ResourceBundle.getBundle
 * through the _it suffix when an Italian locale is requested. The table pairs each option name X
 * with "X.range", the kind of value the option takes, and "X.description", what the option does.
 * The help and version options carry only a description, and "cause" and "action" hold label text
 * ending in a colon. ListResourceBundle loads the rows into a map on first lookup, and a key
 * missing here is searched for in the parent bundles of the locale chain.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle and overrides only getContents, so getString, getObject and getKeys
 * all work from the contents table with no further code here.
 */
public class TranslatorOptionsText_it extends ListResourceBundle
{
  /**
   * Gives back the static contents array directly; every instance and every caller receives that
   * same array object, and ListResourceBundle reads it when it first needs a value.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are two-element arrays of a String key and its text. Loading fails with
   * NullPointerException if any key or value is null, and a repeated key keeps only its last row,
   * so keys should remain unique. The key set matches the Hungarian table row for row. When an
   * option is added or renamed, its range and description rows must be added here under the same
   * key names, or lookups in this locale fall back to the parent.
   */
  static final Object[][] contents = {
    { "cause", "Causa:" },
    { "action", "Azione:" },
    { "help.description", "show help synopsis" },
    { "version.description", "show the build version" },
    { "props.range", "nome file" },
    { "props.description", "the name of a property file from which to load options" },
    { "compile.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "compile.description", "Attiva o disattiva la compilazione dei file Java generati" },
    { "profile.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "profile.description", "Attiva o disattiva la personalizzazione del profilo" },
    { "status.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "status.description", "Attiva o disattiva la visualizzazione immediata dello stato di elaborazione SQLJ" },
    { "log.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "log.description", "Flag che consente all'utente di passare log del compilatore java per la mappatura del numero di riga" },
    { "v.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "v.description", "Richiedi informazioni descrittive di mappatura della riga" },
    { "linemap.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description", "Attiva o disattiva la strumentazione dei file classe con i numeri riga dei file origine sqlj." },
    { "jdblinemap.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description", "Funzionalità simile a -linemap, fatta eccezione per il nome file Java utilizzato e per il file .sqlj che viene copiato sul file .java. In tal modo, è possibile utilizzare JDB su tutte le classi disponibili." },
    { "checksource.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description", "Attiva o disattiva il controllo dei file origine (.sqlj e .java) durante la risoluzione dei tipi." },
    { "checkfilename.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description", "Attiva o disattiva la verifica relativa alla corrispondenza del nome file origine di una classe pubblica con il nome classe Java." },
    { "codegen.range", "nome classe iso, oracle o Java" },
    { "codegen.description", "Indicazione di un generatore di codici. Il nome ANSI è sinonimo di ISO. Potrebbe anche essere un nome di classe Java che implementa sqlj.framework.codegen.CodeGeneratorFactory. Utilizzato per generare i file .java e .ser dal codice .sqlj." },
    { "explain.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "explain.description", "Attiva o disattiva le spiegazioni causa/azione dei messaggi di errore." },
    { "ser2class.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description", "Attiva o disattiva la conversione dei profili serializzati in file classe. La conversione potrebbe essere necessaria per gestire gli eseguibili SQLJ in determinati browser." },
    { "encoding.range", "Codifiche Java" },
    { "encoding.description", "Specifica la codifica di input e output dei file origine. Se l'opzione non viene specificata, la codifica del file viene ricavata dalla proprietà di sistema \"file.encoding\"." },
    { "d.range", "directory" },
    { "d.description", "Directory principale in cui vengono collocati i file *.ser generati. Questa opzione viene inoltre trasmessa al compilatore Java." },
    { "compiler-executable.range", "nome file" },
    { "compiler-executable.description", "Nome del file eseguibile del compilatore Java" },
    { "compiler-encoding-flag.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Indica se il compilatore Java è in grado o meno di tradurre il flag -encoding" },
    { "compiler-pipe-output-flag.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description", "Indica se il compilatore Java è in grado di riconoscere o meno la proprietà del sistema javac.pipe.output" },
    { "compiler-output-file.range", "Nome file" },
    { "compiler-output-file.description", "Nome del file che acquisisce l'output del compilatore Java. Se non viene indicato, l'output sarà acquisito da stdout." },
    { "default-customizer.range", "nome classe Java" },
    { "default-customizer.description", "Nome della personalizzazione del profilo predefinita da utilizzare." }
  };
}
