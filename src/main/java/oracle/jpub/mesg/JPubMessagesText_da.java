/*
 * Supplies the Danish texts for the same error, warning and usage messages, found by
 * ResourceBundle.getBundle for a Danish locale through the _da suffix of the class name. A single
 * static table pairs each key with its text. getContents exposes that table to the inherited
 * ListResourceBundle code, which indexes it and then serves getString calls. Numeric keys carry
 * diagnostics with {0}, {1} or {2} slots for the caller's arguments, and keys with the m prefix
 * are fixed lines of the help text.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Keys missing here fall back to any parent bundle in the locale chain; a key no bundle holds
 * makes getString throw MissingResourceException.
 */
public class JPubMessagesText_da extends ListResourceBundle
{
  static final Object[][] contents = {
   {"105", "FEJL: Metode \"{0}\" blev ikke genereret, da den bruger en type, der ikke underst\u00F8ttes p.t."},
   {"107", "FEJL: Valg -methods={0} er ugyldigt"},
   {"108", "FEJL: Valg -case={0} er ugyldigt"},
   {"109", "FEJL: Valg -implements={0} er ugyldigt"},
   {"110", "FEJL: Valg -mapping={0} er ugyldigt"},
   {"112", "FEJL: Valg -numbertypes={0} er ugyldigt"},
   {"113", "FEJL: Valg -lobtypes={0} er ugyldigt"},
   {"114", "FEJL: Valg -builtintypes={0} er ugyldigt"},
   {"117", "FEJL: Intet blev genereret for pakke {0}, da \"-methods=true\" ikke var angivet"},
   {"119", "FEJL: Valg -usertypes={0} er ugyldigt"},
   {"121", "FEJL: Kan ikke l\u00e6se egenskabsfil \"{0}\""},
   {"122", "ADVARSEL: Du anmodede om SQLData-klasser, der muligvis ikke kan flyttes"},
   {"126", "INTERN FEJL: Metodeindekser for type {0} matcher ikke. Forventede {1} metoder, men fandt {2} metoder"},
   {"130", "FEJL: Array-elementtype {0} underst\u00F8ttes ikke"},
   {"131", "SQLException: {0} under registrering af {1} som JDBC-driver"},
   {"132", "Kan ikke registrere {0} som JDBC-driver"},
   {"150", "Ugyldig v\u00E6rdi for -compatible: {0}. Den skal s\u00E6ttes til ORAData eller CustomDatum."},
   {"151", "Ugyldig v\u00E6rdi for -access: {0}. Den skal s\u00E6ttes til public, protected eller package."},
   {"152", "Advarsel: oracle.sql.ORAData-gr\u00E6nsefalden underst\u00F8ttes ikke af denne JDBC-driver. Mapper til oracle.sql.CustomDatum i stedet for. Brug -compatible=CustomDatum for at undg\u00E5 denne meddelelse fremover."},
   {"153", "Ugyldig v\u00E6rdi for -context: {0}. Den skal s\u00E6ttes til generated eller DefaultContext."},
   {"m1092", "   En typeangivelse best\u00E5r af et til tre kolonseparerede navne."},
   {"m1093", "   Det f\u00F8rste navn, der skal overs\u00E6ttes, er SQL-typen."},
   {"m1094", "   Det andet navn, som er valgfrit, er den tilsvarende Java-klasse."},
   {"m1095", "   Det tredje navn, som er valgfrit, er den klasse, der genereres af JPub,"},
   {"m1096", "   hvis det er forskelligt fra det andet navn."},
   {"m1097", "   For eksempel:"},
   {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
   {"m1099", "   -encoding=<Java-kodning af -input-fil og genererede filer>"},
   {"m1100", "JPub: Java Object Type Publisher, version 9.0.0.0.0 Beta"},
   {"m1101", "Kald:"},
   {"m1102", "   jpub <valg>"},
   {"m1103", "JPub genererer Java- eller SQLJ-kildekode for f\u00F8lgende SQL-entiteter:"},
   {"m1104", "   objekttyper, samlingstyper og pakker."},
   {"m1105", "   Typer og pakker, der skal behandles af JPub, kan vises i -input-filen"},
   {"m1106", "F\u00F8lgende valg er p\u00E5kr\u00E6vet: "},
   {"m1107", "   -props=<egenskabsfil, som valg skal indl\u00E6ses fra>"},
   {"m1108", "   -driver=<JDBC-driver>"},
   {"m1109", "   -input=<input-fil>"},
   {"m1110", "   -sql=<sql-entitetsliste>"},
   {"m1111", "\u00D8vrige valg:"},
   {"m1112", "   -case=mixed|same|lower|upper"},
   {"m1113", "   -errors=<fejl-output-fil>"},
   {"m1114", "   -implements=customdatum|sqldata"},
   {"m1115", "    (om genererede klasser implementerer oracle.sql.CustomDatum eller java.sql.SQLData)"},
   {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
   {"m1117", "   -dir=<basiskatalog for genererede Java-filer>"},
   {"m1118", "   -outtypes=<outtype-fil>"},
   {"m1119", "   -package=<pakkenavn>"},
   {"m1120", "   -omit_schema_names"},
   {"m1121", "   -url=<JDBC-URL>"},
   {"m1122", "   -user=<brugernavn>/<adgangskode>"},
   {"m1123", "   Indholdet af -input-filen kan v\u00E6re s\u00E5 simpelt som:"},
   {"m1124", "      SQL-person"},
   {"m1125", "      SQL-medarbejder"},
   {"m1126", "   Typer og pakker, der skal behandles af JPub, kan ogs\u00E5 vises ved hj\u00E6lp af -sql-valget"},
   {"m1127", "   For eksempel: -sql=a,b:c,d:e:f svarer til filangivelserne for -input:"},
   {"m1128", "      SQL a"},
   {"m1129", "      SQL b AS c"},
   {"m1130", "      SQL d GENERATE e AS f"},
   {"m1131", "      (standard: oracle.jdbc.driver.OracleDriver)"},
   {"m1132", "      (standard: jdbc:oracle:oci8:@)"},
   {"m1133", "   -methods=none|named|all"},
   {"m1134", "   -builtintypes=jdbc|oracle"},
   {"m1135", "   -lobtypes=oracle|jdbc"},
   {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
   {"m1137", "   -usertypes=oracle|jdbc"},
   {"m1138", "   F\u00F8lgende fire valg bestemmer, hvilke Java-typer der genereres"},
   {"m1139", "   for at repr\u00E6sentere SQL-brugerdefinerede typer, numeriske typer, lob-typer og andre typer:"},
   {"m1150", "   -compatible=ORAData|CustomDatum"},
   {"m1151", "   -access=public|protected|package"},
   {"m1152", "   -context=generated|DefaultContext"}
  };

  /**
   * Returns content of this ListResourceBundle
   */
  public Object[][] getContents()
  {
    // Returns the shared static array directly, without copying; ListResourceBundle reads it to
    // build its lookup table.
    return contents;
  }
}
