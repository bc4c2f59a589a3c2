/*
 * Supplies Greek text for the JPub tool's error, warning and usage messages as a Java resource
 * bundle, so a locale lookup for Greek can resolve message keys to these strings. The inherited
 * ListResourceBundle machinery calls getContents to obtain the key-value pairs and answers
 * getString or getObject lookups from them. Keys the table lacks are looked up in the parent
 * bundle, following standard ResourceBundle fallback. Callers get raw patterns and must substitute
 * the numbered placeholders themselves.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
  Greek translation of the JPub messages.
**/
public class JPubMessagesText_el extends ListResourceBundle
{
   /**
    * Returns the shared static table itself, not a copy, so any change made through the result
    * would alter every later lookup. ListResourceBundle reads this table when it builds its key
    * map, and each pair must have a non-null String key and a non-null value, or that build throws
    * a NullPointerException.
    */
   public Object[][] getContents() { return contents; }

   /**
    * Each row pairs a String key with its message. Error and warning rows use purely numeric keys
    * such as "105". Usage-help rows use keys prefixed with "m", such as "m1092", and their leading
    * spaces carry the indentation of the printed help. Numbers in both groups skip values, for
    * example m1139 jumps to m1150, and that is harmless because lookup goes by exact key and
    * ignores row order. A placeholder such as {0} or {2} is left unfilled here. For example, key
    * "107" with argument "foo" becomes the message that -methods=foo is not accepted, once the
    * caller formats it. A key absent here, such as "106", resolves through the parent bundle, or
    * lookup raises a MissingResourceException if no bundle defines it.
    */
   static final Object[][] contents =
   {
// ==========
// == ERROR MESSAGES
// ==========
   {"105", "ΣΦΑΛΜΑ: Η δημιουργία της μεθόδου \"{0}\" δεν ήταν δυνατή επειδή ο τύπος που χρησιμοποιείται δεν υποστηρίζεται"},
   {"107", "ΣΦΑΛΜΑ: Η επιλογή -methods={0} δεν είναι αποδεκτή"},
   {"108", "ΣΦΑΛΜΑ: Η επιλογή -case={0} δεν είναι αποδεκτή"},
   {"109", "ΣΦΑΛΜΑ: Η επιλογή -implements={0} δεν είναι αποδεκτή"},
   {"110", "ΣΦΑΛΜΑ: Η επιλογή -mapping={0} δεν είναι αποδεκτή"},
   {"112", "ΣΦΑΛΜΑ: Η επιλογή -numbertypes={0} δεν είναι αποδεκτή"},
   {"113", "ΣΦΑΛΜΑ: Η επιλογή -lobtypes={0} δεν είναι αποδεκτή"},
   {"114", "ΣΦΑΛΜΑ: Η επιλογή -builtintypes={0} δεν είναι αποδεκτή"},
   {"117", "ΣΦΑΛΜΑ: Δεν δημιουργήθηκαν μέθοδοι για το πακέτο {0} επειδή δεν έχει καθοριστεί η επιλογή \"-methods=true\""},
   {"119", "ΣΦΑΛΜΑ: Η επιλογή -usertypes={0} δεν είναι αποδεκτή"},
   {"121", "ΣΦΑΛΜΑ: Η ανάγνωση του αρχείου properties \"{0}\" δεν είναι δυνατή"},
   {"122", "ΠΡΟΕΙΔΟΠΟΙΗΣΗ: Ενδέχεται να μην υπάρχει δυνατότητα μεταφοράς για τις κλάσεις SQLData που ζητήσατε"},
   {"126", "ΕΣΩΤΕΡΙΚΟ ΣΦΑΛΜΑ: Ασυμφωνία μεθόδου δημιουργίας ευρετηρίου για τον τύπο {0}. Αναμένονταν {1} μέθοδοι. Βρέθηκαν {2} μέθοδοι."},
   {"130", "ΣΦΑΛΜΑ: Ο τύπος {0} του στοιχείου μήτρας δεν υποστηρίζεται"},
   {"131", "SQLException: {0} κατά την καταχώρηση του {1} ως πρόγραμμα οδήγησης JDBC"},
   {"132", "Η καταχώριση του {0} ως πρόγραμμα οδήγησης JDBC δεν είναι δυνατή"},
   {"150", "Μη αποδεκτή τιμή στην επιλογή -compatible: {0}. Έγκυρες τιμές είναι οι: ORAData ή CustomDatum."},
   {"151", "Μη αποδεκτή τιμή στην επιλογή -access: {0}. Έγκυρες τιμές είναι οι: public, protected, ή package."},
   {"152", "Προειδοποίηση: Το ενδιάμεσο περιβάλλον oracle.sql.ORAData δεν υποστηρίζεται από το συγκεκριμένο πρόγραμμα οδήγησης JDBC. Εναλλακτικά, γίνεται αντιστοίχιση με το oracle.sql.CustomDatum. Ορίστε -compatible=CustomDatum για να μην εμφανιστεί ξανά αυτό το μήνυμα."},
   {"153", "Μη αποδεκτή τιμή στην επιλογή -context: {0}. Έγκυρες τιμές είναι οι: generated ή DefaultContext."},
// ==========
// == JPUB USAGE MESSAGES
// ==========
   {"m1092", "   Ένας προσδιορισμός τύπου αποτελείται από ένα ως τρία ονόματα χωρισμένα με άνω-κάτω τελεία."},
   {"m1093", "   Το πρώτο όνομα είναι ο τύπος SQL που θα μεταφραστεί."},
   {"m1094", "   Το προαιρετικό δεύτερο όνομα είναι η αντίστοιχη κλάση Java."},
   {"m1095", "   Το προαιρετικό τρίτο όνομα είναι η κλάση που δημιουργείται από το JPub,"},
   {"m1096", "   αν είναι διαφορετικό από το δεύτερο όνομα."},
   {"m1097", "   Για παράδειγμα:"},
   {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
   {"m1099", "   -encoding=<κωδικοποίηση Java για το αρχείο -input και αρχεία που δημιουργήθηκαν>"},
   {"m1100", "JPub: Java Object Type Publisher, έκδοση 9.0.0.0.0 Beta"},
   {"m1101", "Κλήση:"},
   {"m1102", "   jpub <επιλογές>"},
   {"m1103", "Το JPub δημιουργεί πηγαίο κώδικα Java ή SQLJ για τις ακόλουθες οντότητες SQL:"},
   {"m1104", "   τύποι αντικειμένων, τύποι συλλογής και πακέτα."},
   {"m1105", "   Οι τύποι και τα πακέτα προς επεξεργασία από το JPub ενδέχεται να αναφέρονται στο αρχείο -input"},
   {"m1106", "Η ακόλουθη επιλογή είναι απαιτούμενη: "},
   {"m1107", "   -props=<αρχείο ιδιοτήτων από το οποίο φορτώνονται επιλογές>"},
   {"m1108", "   -driver=<πρόγραμμα οδήγησης-JDBC>"},
   {"m1109", "   -input=<αρχείο εισόδου>"},
   {"m1110", "   -sql=<λίστα οντοτήτων sql>"},
   {"m1111", "Άλλες επιλογές είναι:"},
   {"m1112", "   -case=mixed|same|lower|upper"},
   {"m1113", "   -errors=<αρχείο εξόδου σφαλμάτων>"},
   {"m1114", "   -implements=customdatum|sqldata"},
   {"m1115", "    (το εάν οι κλάσεις που δημιουργούνται υλοποιούν oracle.sql.CustomDatum ή java.sql.SQLData)"},
   {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
   {"m1117", "   -dir=<βασικός κατάλογος για τα αρχεία Java που δημιουργούνται>"},
   {"m1118", "   -outtypes=<αρχείο outtype>"},
   {"m1119", "   -package=<όνομα πακέτου>"},
   {"m1120", "   -omit_schema_names"},
   {"m1121", "   -url=<JDBC-URL>"},
   {"m1122", "   -user=<όνομα χρήστη>/<κωδικός πρόσβασης>"},
   {"m1123", "   Τα περιεχόμενα του αρχείου -input μπορεί να είναι τόσο απλά:"},
   {"m1124", "      SQL Person"},
   {"m1125", "      SQL Employee"},
   {"m1126", "   Οι τύποι και τα πακέτα προς επεξεργασία από το JPub ενδέχεται επίσης να εμφανίζονται χρησιμοποιώντας την επιλογή -sql"},
   {"m1127", "   Για παράδειγμα, -sql=a,b:c,d:e:f ισοδυναμεί με τις εξής καταχωρίσεις στο αρχείο -input:"},
   {"m1128", "      SQL a"},
   {"m1129", "      SQL b AS c"},
   {"m1130", "      SQL d GENERATE e AS f"},
   {"m1131", "      (προεπιλογή: oracle.jdbc.driver.OracleDriver)"},
   {"m1132", "      (προεπιλογή: jdbc:oracle:oci8:@)"},
   {"m1133", "   -methods=none|named|all"},
   {"m1134", "   -builtintypes=jdbc|oracle"},
   {"m1135", "   -lobtypes=oracle|jdbc"},
   {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
   {"m1137", "   -usertypes=oracle|jdbc"},
   {"m1138", "   Οι ακόλουθες τέσσερις επιλογές καθορίζουν ποιοι τύποι Java θα δημιουργούνται"},
   {"m1139", "   για αναπαράσταση τύπων SQL οριζόμενων από το χρήστη, αριθμητικών, lob και άλλων τύπων:"},
   {"m1150", "   -compatible=ORAData|CustomDatum"},
   {"m1151", "   -access=public|protected|package"},
   {"m1152", "   -context=generated|DefaultContext"}
   };
}
