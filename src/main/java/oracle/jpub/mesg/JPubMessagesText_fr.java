/*
 * Supplies French texts for a ResourceBundle family whose base name, by the standard suffix rule,
 * is oracle.jpub.mesg.JPubMessagesText, so ResourceBundle.getBundle chooses this class for a
 * French locale. Keys made of digits hold error and warning texts, most with indexed argument
 * slots such as {0}. Keys starting with m each hold one line of a command-line usage summary. The
 * only state is the static contents table: getContents hands it to ListResourceBundle, which turns
 * the pairs into its key lookup. Messages are fetched by key, so the order of rows does not affect
 * lookups.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by name through its implicit public no-argument
 * constructor. When a key is absent here, lookup moves on to the parent bundle that getBundle
 * attached. A MissingResourceException follows only if no bundle in that chain holds the key.
 */
public class JPubMessagesText_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first getObject, getString or getKeys and copies every
   * pair into a hash map. That load throws NullPointerException for a null key or value, and a
   * repeated key would keep the later value.
   */
  public Object[][] getContents()
  {
    // The array itself is returned, not a copy; each bundle instance reads it once and then
    // answers from its own map.
    return contents;
  }

  /**
   * Each row is a {key, value} pair of strings. When a value is formatted with
   * java.text.MessageFormat, {n} takes the argument at index n. In rows that carry such slots each
   * apostrophe is doubled, because MessageFormat reads a lone one as the start of quoted text. For
   * example, key 107 formatted with foo gives ERREUR : option -methods=foo non valide. Literals
   * joined by + form one compile-time constant. javac turns the Unicode escape sequences into
   * characters before parsing, so the source stays ASCII whatever encoding it is compiled with.
   */
  static final Object[][] contents = 
  {
    { "105" , "ERREUR : d\u00E9sol\u00E9, la m\u00E9thode \"{0}\" n''a pas \u00E9t\u00E9"+
              " g\u00E9n\u00E9r\u00E9e, car elle utilise un type non pris en charge actuellement" },
    { "107" , "ERREUR : option -methods={0} non valide"  },
    { "108" , "ERREUR : option -case={0} non valide" },
    { "109" , "ERREUR : option -implements={0} non valide"  },
    { "110" , "ERREUR : option -mapping={0} non valide" },
    { "112" , "ERREUR : option -numbertypes={0} non valide" },
    { "113" , "ERREUR : option -lobtypes={0} non valide" },
    { "114" , "ERREUR : option -builtintypes={0} non valide" },
    { "117" , "ERREUR : aucune g\u00E9n\u00E9ration pour le package {0}"+
              " : \"-methods=true\" non indiqu\u00E9"},
    { "119" , "ERREUR : option -usertypes={0} non valide" },
    { "121" , "ERREUR : impossible de lire de fichier de propri\u00E9t\u00E9s \"{0}\"" },
    { "122" , "AVERTISSEMENT : vous avez demand\u00E9 les classes SQLData, qui peuvent ne pas "+
              "\u00EAtre portables" },
    { "126" , "ERREUR INTERNE : non-concordance de l''index de m\u00E9thode pour le type {0}."+
              " {1} m\u00E9thodes attendues, {2} trouv\u00E9es" },
    { "130" , "ERREUR : type d''\u00E9l\u00E9ment de tableau {0} non pris en charge" },
    { "131" , "SQLException : {0} lors de l''inscription de {1} en tant que pilote JDBC" },
    { "132" , "Inscription impossible de {0} en tant que pilote JDBC" },
    { "150" , "Valeur non valide pour -compatible : {0}. La valeur doit \u00EAtre ORAData ou CustomDatum." },
    { "151" , "Valeur non valide pour -access : {0}. La valeur doit \u00EAtre public, protected ou package." },
    { "152" , "Avertissement : L'interface oracle.sql.ORAData n'est pas prise en charge par ce pilote JDBC. Associez ce dernier \u00E0 oracle.sql.CustomDatum \u00E0 la place. Utilisez -compatible=CustomDatum pour ne plus recevoir ce message \u00E0 l'avenir." },
    { "153" , "Valeur non valide pour -context : {0}. La valeur doit \u00EAtre generated ou DefaultContext." },
    { "m1092", "   Une sp\u00E9cification de type comprend "+
               "de un \u00e0 trois noms s\u00e9par\u00e9s par des colonnes." },
    { "m1093", "   Premier nom : type SQL \u00E0 convertir." },
    { "m1094", "   Deuxi\u00E8me nom (factultatif) : classe Java correspondante." },
    { "m1095", "   Troisi\u00E8me nom (facultatif) : classe g\u00E9n\u00E9r\u00E9e par JPub," },
    { "m1096", "   si elle est diff\u00E9rente du deuxi\u00E8me nom." },
    { "m1097", "   Par exemple :" },
    { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car" },
    { "m1099", "   -encoding=<encodage Java du fichier -input et "+
                                   "des fichiers g\u00E9n\u00E9r\u00E9s>" },
    { "m1100", "JPub : Java Object Type Publisher, version 9.0.0.0.0 B\u00EAta" },
    { "m1101", "Appel :" },
    { "m1102", "   jpub <options>" },
    { "m1103", "JPub g\u00E9n\u00E8re du code source Java ou SQLJ pour les entit\u00E9s SQL suivantes :" },
    { "m1104", "   types d'objet, types d'ensemble et packages." },
    { "m1105", "   Les types et les packages que JPub doit traiter peuvent \u00EAtre "+
               "r\u00E9pertori\u00E9s dans le fichier -input." },
    { "m1106", "L'option suivante est obligatoire : " },
    { "m1107", "   -props=<fichier de propri\u00E9t\u00E9s \u00E0 partir duquel "+
               "les options sont charg\u00E9es>" },
    { "m1108", "   -driver=<Pilote-JDBC>" },
    { "m1109", "   -input=<fichier d'entr\u00E9e>" },
    { "m1110", "   -sql=<liste d'entit\u00E9s sql>" },
    { "m1111", "Autres options :" },
    { "m1112", "   -case=mixed|same|lower|upper" },
    { "m1113", "   -errors=<fichier de sortie des erreurs>" },
    { "m1114", "   -implements=customdatum|sqldata" },
    { "m1115", "    (si les classes g\u00E9n\u00E9r\u00E9es mettent en oeuvre "+
               "oracle.sql.CustomDatum ou java.sql.SQLData)" },
    { "m1116", "   -mapping=objectjdbc|oracle|jdbc" },
    { "m1117", "   -dir=<r\u00E9pertoire de base pour les fichiers Java g\u00E9n\u00E9r\u00E9s>" },
    { "m1118", "   -outtypes=<fichier outtype>" },
    { "m1119", "   -package=<nom-package>" },
    { "m1120", "   -omit_schema_names" },
    { "m1121", "   -url=<JDBC-URL>" },
    { "m1122", "   -user=<nomutilisateur>/<motdepasse>" },
    { "m1123", "   Le fichier -input peut contenir simplement les \u00E9l\u00E9ments suivants :" },
    { "m1124", "      SQL Personne" },
    { "m1125", "      SQL Employ\u00E9" },
    { "m1126", "   Les types et les packages que JPub doit traiter peuvent \u00E9galement "+
               "\u00EAtre r\u00E9pertori\u00E9s via l'option -sql." },
    { "m1127", "   Par exemple, -sql=a,b:c,d:e:f \u00E9quivaut aux entr\u00E9es du fichier -input :" },
    { "m1128", "      SQL a" },
    { "m1129", "      SQL b AS c" },
    { "m1130", "      SQL d GENERATE e AS f" },
    { "m1131", "      (valeur par d\u00E9faut : oracle.jdbc.driver.OracleDriver)" },
    { "m1132", "      (valeur par d\u00E9faut : jdbc:oracle:oci8:@)" },
    { "m1133", "   -methods=none|named|all" },
    { "m1134", "   -builtintypes=jdbc|oracle" },
    { "m1135", "   -lobtypes=oracle|jdbc" },
    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },
    { "m1137", "   -usertypes=oracle|jdbc" },
    { "m1138", "   Les quatre options suivantes d\u00E9terminent les types Java \u00E0 g\u00E9n\u00E9rer" },
    { "m1139", "   pour repr\u00E9senter les types SQL d\u00E9fini par l'utilisateur, num\u00E9rique, LOB, et autres :" },
    { "m1150", "   -compatible=ORAData|CustomDatum" },
    { "m1151", "   -access=public|protected|package" },
    { "m1152", "   -context=generated|DefaultContext" },
  };
}
