/*
 * Supplies the Spanish text for JPub messages for the Spain variant of the Spanish locale, using
 * the same keys and texts as the general _es bundle in this package. When ResourceBundle.getBundle
 * is asked for es_ES, this class is found first and the _es bundle becomes its parent. A key
 * missing here would therefore still resolve through _es. getContents returns the one static
 * table, which ListResourceBundle turns into a key map the first time any key is looked up.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The class stays public, with its implicit public no-argument constructor, because
 * ResourceBundle.getBundle builds the name with the _es_ES suffix, loads the class by that name
 * and instantiates it reflectively. Renaming the class or moving its package would detach it from
 * that lookup, and es_ES callers would silently get the _es text instead.
 */
public class JPubMessagesText_es_ES extends ListResourceBundle
{
  /**
   * Returns the static table without copying it, so all instances share the same rows.
   * ListResourceBundle calls this once per instance, when the first key is needed, and builds its
   * lookup map from the pairs. It throws NullPointerException if any key or text is null. Each row
   * holds exactly a String key followed by its String text.
   */
  public Object [][] getContents()
  {
    return contents;
  }

  /**
   * The table is static and package-private, so other classes in oracle.jpub.mesg can read it
   * directly. Numeric keys hold error and warning patterns; for example, in "131" slot {0} takes
   * the SQL exception text and slot {1} takes the driver class name. Keys prefixed with m are help
   * lines whose leading spaces set their indent when printed. Gaps in the numbering do not matter
   * because keys are matched as whole strings. A duplicate key would not be reported; the later
   * row would override the earlier one. Texts split with + are folded into one constant at compile
   * time.
   */
  static final Object [][] contents = {
    {"105",  "ERROR: No se ha generado el m\u00e9todo \"{0}\" porque utiliza " +
               "un tipo no soportado actualmente"},
    {"107",  "ERROR: La opci\u00f3n -methods={0} no es v\u00e1lida"},
    {"108",  "ERROR: La opci\u00f3n -case={0} no es v\u00e1lida"},
    {"109",  "ERROR: La opci\u00f3n -implements={0} no es v\u00e1lida"},
    {"110",  "ERROR: La opci\u00f3n -mapping={0} no es v\u00e1lida"},
    {"112",  "ERROR: La opci\u00f3n -numbertypes={0} no es v\u00e1lida"},
    {"113",  "ERROR: La opci\u00f3n -lobtypes={0} no es v\u00e1lida"},
    {"114",  "ERROR: La opci\u00f3n -builtintypes={0} no es v\u00e1lida"},
    {"117",  "ERROR: No se ha generado nada para el paquete {0} " + 
               "porque no se ha especificado \"-methods=true\""},
    {"119",  "ERROR: La opci\u00f3n -usertypes={0} no es v\u00e1lida"},
    {"121",  "ERROR: No se ha podido leer el archivo Properties \"{0}\""},
    {"122",  "ADVERTENCIA: Ha solicitado clases SQLData que pueden no ser " +
               "port\u00e1tiles"},
    {"126",  "ERROR INTERNO: Los \u00edndices de m\u00e9todos no coinciden " +
               "para el tipo {0}. Se esperaban {1} m\u00e9todos, " +
               "se han encontrado {2} m\u00e9todos"},
    {"130",  "ERROR: El tipo de elemento de matriz {0} no est\u00e1 soportado"},
    {"131",  "Excepci\u00f3n SQL: {0} al registrar {1} como controlador JDBC"},
    {"132",  "No se ha podido registrar {0} como controlador JDBC"},

    {"150", "Valor no v\u00e1lido para -compatible: {0}. " + 
                "Se debe definir en ORAData o CustomDatum."},
    {"151", "Valor no v\u00e1lido para -access: {0}. " + 
                "Se debe definir en public, protected o package."},
    {"152", "Advertencia: La interfaz oracle.sql.ORAData no est\u00e1 " + 
               "soportada por este controlador JDBC. " +
               "Asignando a oracle.sql.CustomDatum en su lugar. " +
               "Utilice -compatible=CustomDatum para evitar este " +
               "mensaje en el futuro."},
    {"153", "Valor no v\u00e1lido para -context: {0}. " + 
                "Se debe configurar en generated o DefaultContext."},

    {"m1092",  "   Una especificaci\u00f3n de tipo consta de uno a tres " +
                 "nombres separados por dos puntos."},
    {"m1093",  "   El primer nombre es el tipo SQL que se traduce."},
    {"m1094",  "   El segundo nombre opcional es la clase Java correspondiente."},
    {"m1095",  "   El tercer nombre opcional es la clase generada por JPub,"},
    {"m1096",  "   si es diferente del segundo nombre."},
    {"m1097",  "   Por ejemplo:"},
    {"m1098",  "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099",  "   -encoding=<codificaci\u00f3n Java del archivo -input y los archivos generados>"},
    // Mensajes de uso: 1100 - 1199:
    {"m1100",  "JPub: Java Object Type Publisher, "+
                   "versi\u00f3n 9.0.0.0.0 Beta"},
    {"m1101",  "Llamada:"},
    {"m1102",  "   jpub <opciones>"},
    {"m1103",  "JPub genera c\u00f3digo de origen Java o SQLJ para las siguientes entidades SQL:"},
    {"m1104",  "   tipos de objeto, tipos de recopilaci\u00f3n y paquetes."},
    {"m1105",  "   Los tipos y paquetes que va a procesar JPub pueden incluirse en una lista en el archivo -input"},
    {"m1106",  "Se necesita la siguiente opci\u00f3n: "},
    {"m1107",  "   -props=<archivo de propiedades desde el que se cargan las opciones>"},
    {"m1108",  "   -driver=<Controlador JDBC>"},
    {"m1109",  "   -input=<archivo de entrada>"},
    {"m1110",  "   -sql=<lista de entidades SQL>"},
    {"m1111",  "Otras opciones son:"},
    {"m1112",  "   -case=mixed|same|lower|upper"},
    {"m1113",  "   -errors=<archivo de salida de errores>"},
    {"m1114",  "   -implements=customdatum|sqldata"},
    {"m1115",  "    (si las clases generadas implementan oracle.sql.CustomDatum o java.sql.SQLData)"},
    {"m1116",  "   -mapping=objectjdbc|oracle|jdbc"},
    {"m1117",  "   -dir=<directorio base para los archivos Java generados>"},
    {"m1118",  "   -outtypes=<archivo outtype>"},
    {"m1119",  "   -package=<nombre de paquete>"},
    {"m1120",  "   -omit_schema_names"},
    {"m1121",  "   -url=<JDBC-URL>"},
    {"m1122",  "   -user=<usuario>/<contrase\u00f1a>"},
    {"m1123",  "   El contenido del archivo -input puede ser tan simple como:"},
    {"m1124",  "      Persona SQL"},
    {"m1125",  "      Empleado SQL"},
    {"m1126",  "   Los tipos y paquetes que procesa JPub tambi\u00e9n se pueden incluir en una lista con la opci\u00f3n -sql"},
    {"m1127",  "   Por ejemplo, -sql=a,b:c,d:e:f equivale a las entradas del archivo -input:"},
    {"m1128",  "      SQL a"},
    {"m1129",  "      SQL b AS c"},
    {"m1130",  "      SQL d GENERATE e AS f"},
    {"m1131",  "      (por defecto: oracle.jdbc.driver.OracleDriver)"},
    {"m1132",  "      (por defecto: jdbc:oracle:oci8:@)"},
    {"m1133",  "   -methods=none|named|all"},
    {"m1134",  "   -builtintypes=jdbc|oracle"},
    {"m1135",  "   -lobtypes=oracle|jdbc"},
    {"m1136",  "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    {"m1137",  "   -usertypes=oracle|jdbc"},
    {"m1138",  "   Las cuatro opciones siguientes determinan los tipos Java que se generan"},
    {"m1139",  "   para representar los tipos SQL definidos por el usuario, num\u00e9ricos, lob, etc.:"},

    {"m1150",  "   -compatible=ORAData|CustomDatum"},
    {"m1151",  "   -access=public|protected|package"},
    {"m1152",  "   -context=generated|DefaultContext"}
  };
}
