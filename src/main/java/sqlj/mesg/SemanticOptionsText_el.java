/*
 * Supplies the Greek texts for the semantic-checking options through Java's ResourceBundle lookup.
 * A caller that asks for the base name SemanticOptionsText under a Greek locale is given this
 * class, and each getString call finds its key in the table below.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key map from getContents on the first lookup, so the method only
 * hands back the shared static table. A key that is absent here is then looked up in the parent
 * bundle, if one exists.
 */
public class SemanticOptionsText_el extends ListResourceBundle {
    // messages
    public Object[][] getContents () { return contents; }
    /**
     * Each row pairs a key with its text. Most options have a .range text naming the accepted
     * values and a .description text, while user, password and url have only a description. The
     * warn.range flag names and the yes/no, true/false, on/off and 1/0 words in cache.range are
     * the same literal tokens in every locale shown. The trailing comma after the last row is
     * legal Java.
     */
    static final Object[][] contents =
       {
	{ "default" ,"προεπιλογή" }, 
        { "nodefault" ,"δεν είναι προεπιλογή" }, 
        { "warn.range" ,"all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" }, 
        { "warn.description" ,"Ενδείκτης ή λίστα ενδεικτών για την ενεργοποίηση ή απενεργοποίηση των επιλογών. Η επεξεργασία των ενδεικτών γίνεται με τη σειρά." }, 
        { "online.range" ,"όνομα κλάσης java ή λίστα ονομάτων κλάσεων" }, 
        { "online.description" ,"Υλοποιήσεις SQLChecker που θα καταχωρηθούν για έλεγχο σε σύνδεση. Μπορεί να προσδιοριστεί μέσω context σύνδεσης." }, 
        { "offline.range" ,"όνομα κλάσης java" }, 
        { "offline.description" ,"Υλοποίηση SQLChecker που θα καταχωρηθεί για έλεγχο σε αποσύνδεση. Μπορεί να προσδιοριστεί μέσω context σύνδεσης." }, 
        { "driver.range" ,"όνομα κλάσης java ή λίστα ονομάτων κλάσεων" }, 
        { "driver.description" ,"Τα προγράμματα οδήγησης JDBC που πρόκειται να καταχωρηθούν." }, 
        { "cache.range" ,"τιμή boolean (yes,no, true,false, on,off, 1,0)" }, 
        { "cache.description" ,"Αν πρόκειται να χρησιμοποιηθεί η κρυφή μνήμη για τα αποτελέσματα του ελέγχου SQL προκειμένου να αποφευχθούν οι συνδέσεις με τη βάση δεδομένων." }, 
        { "default-url-prefix.range" ,"Πρόθεμα διεύθυνσης τοποθεσίας για JDBC" }, 
        { "default-url-prefix.description" ,"Η συμβολοσειρά που θα αποτελεί το πρόθεμα σε διευθύνσεις τοποθεσιών που δεν αρχίζουν με \"jdbc:\". Αν το πεδίο είναι κενό, δεν θα δημιουργηθεί πρόθεμα." }, 
        { "user.description" ,"Το όνομα του χρήστη της βάσης δεδομένων. Μπορεί να προσδιοριστεί μέσω context σύνδεσης. Αν καθοριστεί τιμή στην επιλογή αυτή ενεργοποιείται ο έλεγχος σε σύνδεση." }, 
        { "password.description" ,"Κωδικός για το χρήστη της βάσης δεδομένων. Θα ζητάται συνεχώς μέχρι να καθοριστεί. Μπορεί να προσδιοριστεί μέσω context σύνδεσης." }, 
        { "url.description" ,"Διεύθυνση τοποθεσίας JDBC για τη σύνδεση με τη βάση δεδομένων. Μπορεί να προσδιοριστεί μέσω context σύνδεσης." }, 
    }; 
}
