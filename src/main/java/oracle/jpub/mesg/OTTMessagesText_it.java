/*
 * Supplies Italian text for the OTT tool's messages as a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle picks it when the requested locale's language is Italian and the base
 * name matches the class name without the _it suffix. Keys made of digits carry error and warning
 * texts, while keys prefixed with t carry the lines of the option help listing. Placeholders such
 * as {0} and {1} are left for the caller to fill with the option name, value, file or type
 * involved.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 *    Italian OTT messages NLS class
 */


public class OTTMessagesText_it extends ListResourceBundle {
  /**
   * ListResourceBundle calls this when a value is first needed and copies every pair into its own
   * lookup map, so later lookups do not read the array again; it hands back the shared static
   * array itself.
   */
  public Object[][] getContents() {
    return contents;
  }


  /**
   * Each row is a key followed by its text; keys and values must be non-null, since
   * ListResourceBundle fails with NullPointerException on a null, and a repeated key keeps only
   * its later pair. A key not listed, such as 1111, is sought in the parent bundle, and getString
   * throws MissingResourceException when no bundle in the chain has it. In 1105 the doubled
   * apostrophe is how java.text.MessageFormat writes one literal quote. The t lines are padded
   * into columns of option name, default value and description, under the header t1103 and the
   * dashed rule t1104.
   */
  static final Object[][] contents = {

  // Error messages for OTT.

    // GENERAL ERROR MESSAGES
    {  "1101", "ERRORE: nessun CODE specificato"},
    {  "1102", "ERRORE: nessun file OUTTYPE specificato"},
    {  "1103", "ERRORE: opzione {0}={1} non valida"},
    {  "1104", "ERRORE: impossibile leggere il file di configurazione \"{0}\""},
    {  "1105", "Nome dell''attributo {0} da tradurre non trovato nel tipo {1}"},
    {  "1106", "Il nome tipo specificato è troppo lungo"},
    {  "1107", "ERRORE: nessuna specifica tipo visualizzata nel file INTYPE"},
    {  "1108", "AVVERTENZA: {0} ignorato. Può essere utilizzato solo con CODE=CPP"},
    {  "1109", "ERRORE: CODE=CPP e parametro MAPFILE richiesto mancanti"},
    {  "1110", "ERRORE: parametro richiesto HFILE mancante"},
    {  "1113", "ERRORE: nessun tipo rilevato nello schema"},
    {  "1114", "ERRORE: parametro richiesto CPPFILE mancante"},
    {  "1115", "ERRORE: opzione {0}={1} non valida"},
    {  "1116", "ERRORE: specificare il file INTYPE con SCHEMA_NAMES=FROM_INTYPE"},
    {  "1117", "Errore riportato dal sottosistema:\n{0} "},
    {  "1118", "Impossibile registrare la connessione"},
    {  "1119", "Uno o più caratteri nel nome {0} non sono caratteri identificativi validi"},
    {  "1120", "Nessun carattere nel nome {0} è un carattere identificativo valido"},
    {  "1121", "Uno o più caratteri nel nome attributo {0} sono caratteri identificativi non validi"},


  // Help messages (no number)
    {"t1100", "OTT: Release 9.0.0.0.0 - Prodotto in {0}"},

    {"t1101", "(c) Copyright 1999 Oracle Corporation. Tutti i diritti riservati."},

    {"t1102", "Valori opzionali predefiniti di sistema ottenuti da: {0}"},

    {"t1103", "Nome opzione    Valore corrente  Descrizione"},

    {"t1104", "-------------------------------------------------------------------------------"},

    {"t1105", "case           same           tipo di conversione maiuscole/minuscole. da adottare nella traduzione dei nomi di database"},

    {"t1107", "code           *none*         linguaggio host per il quale generare il codice"},

    {"t1109", "config         *none*         nome del file di specifica dei parametri e della configurazione"},

    {"t1111", "errtype        *none*         nome del file di lista per i messaggi di errore relativi ai tipi di file"},

    {"t1113", "hfile          *none*         nome del file predefinito Include per le dichiarazioni generate"},

    {"t1115", "initfile       *none*         nome del file origine per la funzione di inizializzazione"},

    {"t1117", "initfunc       *none*         nome della funzione di inizializzazione"},

    {"t1118", "intype         *none*         nome del file di input per informazioni sul tipo"},

    {"t1119", "outdir         *none*         directory di ubicazione dei file origine"},

    {"t1121", "outtype        *none*         nome del file di output per informazioni sul tipo file"},

    {"t1122", "schema_names   always         quando scrivere i nomi degli schemi nel file outtype"},

    {"t1123", "userid         *none*         stringa di connessione [@dbname] nome utente/password"},

    {"t1124", "attraccess     protected      accesso agli attributi generati [*]"},

    {"t1125", "cppfile        *none*         nome del file origine per le implementazioni di metodi C++ [*]"},

    {"t1127", "mapfile        *none*         nome del file origine per la funzione di registrazione della mappa [*]"},

    {"t1129", "mapfunc        *none*         nome della funzione di registrazione della mappa [*]"},

    {"t1130", "unicode        false          se i tipi Unicode devono essere utilizzati per i tipi di dati carattere [*]"},

    {"t1132", "\"[*]\" indica la validità dell'opzione solo per il linguaggio host C++ (code=cpp)"},

    {"t1133", "transitive     true           se tradurre le dipendenze tra i tipi non nominate nel file intype"},

  };
}
