/*
 * Holds the locale sv texts that JPub shows for invalid options, generation failures, JDBC driver
 * registration problems and its usage help, packaged as a ListResourceBundle. The bundle machinery
 * finds this class by its locale suffix and reads the contents table once through getContents.
 * Keys made only of digits mark diagnostics that take positional arguments, while "m" keys are one
 * line each of the help screen. Keys absent here resolve through the parent bundle in the standard
 * ResourceBundle fallback chain.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * This optional SV message catalog contains error messages from JPub.
 */
public class JPubMessagesText_sv extends ListResourceBundle
{

  /**
   * Gives the key/value rows from which ListResourceBundle builds its lookup the first time a key
   * is requested. Each row has to hold exactly a String key and a non-null value, or loading
   * fails. Tracing key "126" with {0}=T, {1}=3 and {2}=2 yields "INTERNT FEL: Omaka metodindex för
   * typen T. 3 metoder förväntades men 2 metoder hittades".
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, so editing a row here changes what every lookup in
    // this locale sees. Messages split over several lines with + are joined into one constant
    // string when compiled, so the split points have no effect at run time. The {n} markers must
    // stay in MessageFormat syntax for argument substitution to work.
    return contents;
  }

  /*************************************************************************
   * Present messages start here.
   *************************************************************************/

  static final Object[][] contents=new Object[][] {
    {"105", "FEL: Metoden \"{0}\" genererades inte eftersom den använder "+
            "en typ som för närvarande inte kan hanteras"},
    {"107", "FEL: Alternativet -methods={0} är ogiltigt"},
    {"108", "FEL: Alternativet -case={0} är ogiltigt"},
    {"109", "FEL: Alternativet -implements={0} är ogiltigt"},
    {"110", "FEL: Alternativet -mapping={0} är ogiltigt"},
    {"112", "FEL: Alternativet -numbertypes={0} är ogiltigt"},
    {"113", "FEL: Alternativet -lobtypes={0} är ogiltigt"},
    {"114", "FEL: Alternativet -builtintypes={0} är ogiltigt"},
    {"117", "FEL: Ingenting genererades för paketet {0} eftersom \"-methods=true\" "+
            "inte har angetts"},
    {"119", "FEL: Alternativet -usertypes={0} är ogiltigt"},
    {"121", "FEL: Kunde inte läsa egenskapsfilen \"{0}\""},
    {"122", "VARNING: Du efterfrågade SQLData-klasser som kanske inte kan flyttas"},
    {"126", "INTERNT FEL: Omaka metodindex för typen {0}. {1} metoder förväntades "+
            "men {2} metoder hittades"},
    {"130", "FEL: Vektorelementtypen {0} hanteras inte"},
    {"131", "SQLException: {0} vid registrering av {1} som JDBC-drivrutin"},
    {"132", "Kunde inte registrera {0} som JDBC-drivrutin"},
    {"150", "Ogiltigt värde för -compatible: {0}. Det måste sättas till ORAData eller "+
            "CustomDatum."},
    {"151", "Ogiltigt värde för -access: {0}. Det måste sättas till allmänt, skyddat "+
            "eller paket."},
    {"152", "Varning: Gränssnittet oracle.sql.ORAData hanteras inte av denna JDBC-drivrutin. "+
            "Mappas till oracle.sql.CustomDatum i stället. Använd -compatible=CustomDatum "+
            "för att undvika meddelandet i fortsättningen."},
    {"153", "Ogiltigt värde för -context: {0}. Det måste sättas till genererat eller "+
            "till DefaultContext."},

    // Usage message start here.

    {"m1092", "   En typspecifikation består av ett till tre kolonseparerade namn."},
    {"m1093", "   Första namnet i SQL-typen som ska översättas."},
    {"m1094", "   Det valfria andra namnet är den motsvarande Java-klassen."},
    {"m1095", "   Det valfria tredje namnet är den klass som genererats av JPub,"},
    {"m1096", "   om det skiljer sig från det andra namnet."},
    {"m1097", "   Exempelvis:"},
    {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099", "   -encoding=<Java-kod för indatafil och genererade filer>"},
    {"m1100", "JPub: Java Object Type Publisher, version 9.0.0.0.0 Beta"}, 
    {"m1101", "Starta:"}, 
    {"m1102", "   jpub <alternativ>"}, 
    {"m1103", "JPub genererar Java eller SQLJ-källkod för följande SQL-enheter:"}, 
    {"m1104", "   objekttyper, insamlingstyper och paket."}, 
    {"m1105", "   Typer och paket som ska bearbetas av JPub kan visas i filen -input"}, 
    {"m1106", "Följande alternativ krävs: "}, 
    {"m1107", "   -props=<egenskapsfilen varifrån alternativ laddas>"}, 
    {"m1108", "   -driver=<JDBC-drivrutin>"}, 
    {"m1109", "   -input=<indatafil>"}, 
    {"m1110", "   -sql=<sql-enhetslista>"}, 
    {"m1111", "Andra alternativ:"}, 
    {"m1112", "   -case=mixed|same|lower|upper"}, 
    {"m1113", "   -errors=<utdatafil för fel>"}, 
    {"m1114", "   -implements=customdatum|sqldata"}, 
    {"m1115", "    (om de genererade klasserna implementerar oracle.sql.CustomDatum eller java.sql.SQLData)"}, 
    {"m1116", "   -mapping=objectjdbc|oracle|jdbc"}, 
    {"m1117", "   -dir=<baskatalog för genererade Java-filer>"}, 
    {"m1118", "   -outtypes=<uttyp-fil>"}, 
    {"m1119", "   -package=<paketnamn>"}, 
    {"m1120", "   -omit_schema_names"}, 
    {"m1121", "   -url=<JDBC-URL>"}, 
    {"m1122", "   -user=<användarnamn>/<lösenord>"}, 
    {"m1123", "   Innehållet i filen -input kan vara så enkelt som:"}, 
    {"m1124", "      SQL Person"}, 
    {"m1125", "      SQL Employee"}, 
    {"m1126", "   Typer och paket som ska bearbetas av JPub kan också visas med alternativet -sql"}, 
    {"m1127", "   -sql=a,b:c,d:e:f är t.ex. ekvivalent med poster i filen -input:"}, 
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
    {"m1138", "   Följande fyra alternativ avgör vilka Java-typer som genereras"}, 
    {"m1139", "   att återge typer som SQL-användardefinierade, numeriska, LOB och övriga typer:"}, 
    {"m1150", "   -compatible=ORAData|CustomDatum"}, 
    {"m1151", "   -access=public|protected|package"}, 
    {"m1152", "   -context=generated|DefaultContext"} 
 };

}
