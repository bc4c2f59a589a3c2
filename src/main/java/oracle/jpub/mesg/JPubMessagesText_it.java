/*
 * Supplies Italian texts for the JPubMessagesText bundle family as a java.util.ListResourceBundle.
 * Digit keys map to error and warning texts, most of them with indexed argument slots, and keys
 * beginning with m map to one line each of the usage summary. The contents table is the only
 * state, and getContents passes it to the ListResourceBundle code that builds the key lookup.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Italian locales by its _it suffix and creates it
 * with the implicit public no-argument constructor. Keys it lacks are looked up in its parent
 * bundle, if one was linked.
 */
public class JPubMessagesText_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup or key listing and loads the rows into a
   * hash map. A null key or value at that point throws NullPointerException, and with a duplicate
   * key the later row would win.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array, not a copy.
    return contents;
  }

  /**
   * Each row pairs a key with its text. Rows whose texts hold {n} slots double any apostrophe, as
   * in key 126, because java.text.MessageFormat treats a single apostrophe as opening a quoted
   * section. Rows without slots, such as 152 and the m keys, keep single apostrophes. For
   * instance, formatting key 107 with foo gives ERRORE: opzione -methods=foo non valida. Escaped
   * quotes around {0} in keys 105 and 121 put quote marks around the argument, and javac replaces
   * the Unicode escapes before parsing.
   */
  static final Object[][] contents = 
  {
    { "105" , "ERRORE: il metodo \"{0}\" non \u00E8 stato generato poich\u00E9"+
              " utilizza un tipo attualmente non supportato" },
    { "107" , "ERRORE: opzione -methods={0} non valida"  },
    { "108" , "ERRORE: opzione -case={0} non valida" },
    { "109" , "ERRORE: opzione -implements={0} non valida"  },
    { "110" , "ERRORE: opzione -mapping={0} non valida" },
    { "112" , "ERRORE: opzione -numbertypes={0} non valida"},
    { "113" , "ERRORE: opzione -lobtypes={0} non valida"},
    { "114" , "ERRORE: opzione -builtintypes={0} non valida" },
    { "117" , "ERRORE: non \u00E8 stata effettuata alcuna generazione "+
              "per il package {0} poich\u00E9 \"-methods=true\" non \u00E8 stato specificato" },
    { "119" , "ERRORE: opzione -usertypes={0} non valida"},
    { "121" , "ERRORE: impossibile leggere il file delle propriet\u00E0 \"{0}\"" },
    { "122" , "AVVERTENZA: sono state richieste classi SQLData che potrebbero"+
              " essere non trasportabili"},
    { "126" , "ERRORE INTERNO: mancata corrispondenza nell''indice dei metodi per il tipo {0}. "+
              "Previsti i metodi {1}, rilevati i metodi {2}"},
    { "130" , "ERRORE: tipo di elemento di array {0} non supportato" },
    { "131" , "Eccezione SQL: {0} durante la registrazione di {1} come driver JDBC"},
    { "132" , "Impossibile registrare {0} come driver JDBC"},
    { "150" , "Valore non valido per -compatible: {0}. Impostare il valore su ORAData o CustomDatum." },
    { "151" , "Valore non valido per -access: {0}. Impostare il valore su Public, Protected o Package." },
    { "152" , "Avvertenza: l'interfaccia oracle.sql.ORAData non "+
              "\u00E8 supportata da questo driver JDBC. Eseguire la mappatura a "+
              "oracle.sql.CustomDatum instead. Utilizzare -compatible=CustomDatum per "+
              "evitare questo messaggio in futuro." },
    { "153" , "Valore non valido per -context: {0}. Impostare il valore su Generated o su DefaultContext." },
    { "m1092", "   Una specifica di tipo \u00E8 composta da uno a tre nomi separati da due punti."},
    { "m1093", "   Il primo nome \u00E8 il tipo SQL da convertire." },
    { "m1094", "   Il secondo nome, facoltativo, \u00E8 la classe Java corrispondente."},
    { "m1095", "   Il terzo nome, facoltativo, \u00E8 la classe generata da JPub,"},
    { "m1096", "   se diverso dal secondo nome."},
    { "m1097", "   Ad esempio:" },
    { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car" },
    { "m1099", "   -encoding=<codifica Java del file -input e file generati>"},
    { "m1100", "JPub: Java Object Type Publisher, versione beta 9.0.0.0.0" },
    { "m1101", "Richiamo:" },
    { "m1102", "   jpub <opzioni>" },
    { "m1103", "JPub genera codice sorgente Java o SQLJ per le seguenti entit\u00E0 SQL:" },
    { "m1104", "   tipi di oggetto, tipi di collection e package." },
    { "m1105", "   Tipi e package che JPub deve elaborare possono essere elencati nel file -input"},
    { "m1106", "Le opzioni seguenti sono richieste: "},
    { "m1107", "   -props=< file delle propriet\u00E0 da cui caricare le opzioni>"},
    { "m1108", "   -driver=<JDBC Driver>" },
    { "m1109", "   -input=< file di input>" },
    { "m1110", "   -sql=<lista entit\u00E0 sql>" },
    { "m1111", "Altre opzioni sono:" },
    { "m1112", "   -case=mixed|same|lower|upper" },
    { "m1113", "   -errors=< file di output di errore>" },
    { "m1114", "   -implements=customdatum|sqldata" },
    { "m1115", "    (specifica se le classi generate implementano "+
               "oracle.sql.CustomDatum o java.sql.SQLData)"},
    { "m1116", "   -mapping=objectjdbc|oracle|jdbc" },
    { "m1117", "   -dir=<directory di base per i file Java generati>"},
    { "m1118", "   -outtypes=< file outtype>" },
    { "m1119", "   -package=<nome-package>" },
    { "m1120", "   -omit_schema_names" },
    { "m1121", "   -url=<URL-JDBC>" },
    { "m1122", "   -user=<nome-utente>/<password>" },
    { "m1123", "   Il contenuto del file -input pu\u00F2 essere semplicemente il seguente:" },
    { "m1124", "      SQL Persona" },
    { "m1125", "      SQL Impiegato" },
    { "m1126", "   Tipi e package che JPub deve elaborare possono anche essere elencati "+
               "con l'opzione -sql" },
    { "m1127", "   Ad esempio, -sql=a,b:c,d:e:f equivale alle voci del file -input:" },
    { "m1128", "      SQL a" },
    { "m1129", "      SQL b AS c" },
    { "m1130", "      SQL d GENERATE e AS f" },
    { "m1131", "      (valore predefinito: oracle.jdbc.driver.OracleDriver)" },
    { "m1132", "      (valore predefinito: jdbc:oracle:oci8:@)" },
    { "m1133", "   -methods=none|named|all" },
    { "m1134", "   -builtintypes=jdbc|oracle" },
    { "m1135", "   -lobtypes=oracle|jdbc" },
    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },
    { "m1137", "   -usertypes=oracle|jdbc" },
    { "m1138", "   Le quattro opzioni seguenti determinano quali tipi Java "+
               "vengono generati" },
    { "m1139", "   per rappresentare i tipi SQL definiti dall'utente, numerici, lob e altri:" },
    { "m1150", "   -compatible=ORAData|CustomDatum" },
    { "m1151", "   -access=public|protected|package" },
    { "m1152", "   -context=generated|DefaultContext" },
  };
}
