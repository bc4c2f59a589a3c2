/*
 * Supplies the Greek texts for the SQLJ translator's option help as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for the "el" locale because of the class name suffix. The base
 * class asks getContents for the key/value table and builds its lookup from it, so every entry
 * must be a two-element row holding a String key and a non-null value. Keys come in pairs per
 * option: name.range gives the accepted value form shown in help, and name.description explains
 * what the option does. The keys cause and action label the explanation parts of error messages.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * This message bundle contains the texts for the translator options in Greek.
 */

public class TranslatorOptionsText_el extends ListResourceBundle {

    /**
     * ListResourceBundle calls this once, when the bundle is first searched, to fill its lookup
     * map, and it returns the shared static array rather than a copy. A null key or value in any
     * row makes that load fail with a NullPointerException. Any key missing from this table is
     * searched for in the parent bundles, as ResourceBundle does for every lookup.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each inner array is one {key, text} pair, and the key must match, character for character,
     * the name the translator looks up. For example, the option d is described by d.range, meaning
     * a directory, and d.description. Every boolean option reuses the same range text listing the
     * accepted spellings, such as yes or no and 1 or 0. The codegen range names iso, oracle or a
     * Java class name, and its description names the interface that such a class must implement.
     * The trailing comma after the last row is legal Java and adds no empty entry.
     */
    static final Object[][] contents = {
        {"cause", "Αιτία:"},
        {"action", "Ενέργεια:"}, 

        {"help.description", "show help synopsis"},
        {"version.description", "show the build version"},

        {"props.range", "όνομα αρχείου"},
        {"props.description", "the name of a property file from which to load options"},

        {"compile.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"compile.description", "Ενεργοποίηση ή απενεργοποίηση μεταγλώττισης για τα αρχεία Java που δημιουργούνται"},

        {"profile.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"profile.description", "Ενεργοποίηση ή απενεργοποίηση προσαρμογής προφίλ"},

        {"status.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"status.description", "Ενεργοποίηση ή απενεργοποίηση της άμεσης εμφάνισης της κατάστασης κατά την επεξεργασία SQLJ"},

        {"log.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"log.description", "Ενδείκτης που επιτρέπει στο χρήστη να μεταβιβάζει αρχεία καταγραφής από το πρόγραμμα μεταγλώττισης java για αντιστοίχιση αριθμών γραμμής"},

        {"v.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"v.description", "Αίτηση για πληροφορίες αντιστοίχισης γραμμών verbose"},

        {"linemap.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"linemap.description", "Ενεργοποίηση ή απενεργοποίηση του εμπλουτισμού των αρχείων της κλάσης με αριθμούς γραμμών από τα αρχεία προέλευσης sqlj."},

        {"jdblinemap.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"jdblinemap.description", "Λειτουργικότητα παρόμοια με την -linemap. Οι διαφορές είναι ότι χρησιμοποιείται το όνομα του αρχείου Java και ότι το αρχείο.sqlj αντικαθιστά το αρχείο .java. Με αυτόν τον τρόπο επιτρέπεται η χρήση του JDB στις κλάσεις στις οποίες έχει γίνει εμπλουτισμός."},

        {"checksource.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"checksource.description", "Ενεργοποίηση ή απενεργοποίηση του ελέγχου στο αρχείο προέλευσης (.sqlj και .java) κατά την απόδοση των τύπων."},

        {"checkfilename.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"checkfilename.description", "Ενεργοποίηση ή απενεργοποίηση της επιλογής για επιβεβαίωση της αντιστοιχίας μεταξύ του ονόματος του αρχείου προέλευσης μιας κλάσης κοινής χρήσης και του ονόματος κλάσης Java."},

        {"codegen.range", "iso, oracle ή όνομα μιας κλάσης Java"},
        {"codegen.description", "Καθορισμός της γεννήτριας κώδικα. Το όνομα ansi είναι συνώνυμο του iso. Μπορεί επίσης να είναι το όνομα μιας κλάσης Java που υλοποιεί το sqlj.framework.codegen.CodeGeneratorFactory. Χρησιμοποιείται για τη δημιουργία αρχείων.java και .ser files από κώδικα .sqlj."},

        {"explain.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"explain.description", "Ενεργοποίηση ή απενεργοποίηση εμφάνισης επεξηγήσεων αιτίας/ενέργειας σε μηνύματα σφάλματος."},

        {"ser2class.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"ser2class.description", "Ενεργοποίηση ή απενεργοποίηση της μετατροπής των προφίλ με σειριακή διάταξη σε αρχεία κλάσης. Ενδέχεται να απαιτείται κατά την εκτέλεση εκτελέσιμων SQLJ σε συγκεκριμένα προγράμματα περιήγησης."},

        {"encoding.range", "Κωδικοποίηση Java"},
        {"encoding.description", "Καθορίζει την κωδικοποίηση εισόδου ή εξόδου για τα αρχεία προέλευσης. Αν η επιλογή αυτή δεν οριστεί, η κωδικοποίηση του αρχείου προκύπτει από το αρχείο property του συστήματος \"file.encoding\"."},

        {"d.range", "κατάλογος"},
        {"d.description", "Κεντρικός κατάλογος στον οποίο τοποθετούνται τα αρχεία *.ser που δημιουργούνται. Αυτή η επιλογή μεταβιβάζεται και στο πρόγραμμα μεταγλώττισης Java."},

        {"compiler-executable.range", "όνομα αρχείου"},
        {"compiler-executable.description", "Το όνομα του προγράμματος μεταγλώττισης Java"},

        {"compiler-encoding-flag.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"compiler-encoding-flag.description", "Καθορίζει αν το πρόγραμμα μεταγλώττισης Java αναγνωρίζει τον ενδείκτη -encoding"},

        {"compiler-pipe-output-flag.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)"},
        {"compiler-pipe-output-flag.description", "Καθορίζει αν το πρόγραμμα μεταγλώττισης Java αναγνωρίζει το property του συστήματος javac.pipe.output"},

        {"compiler-output-file.range", "όνομα αρχείου"},
        {"compiler-output-file.description", "Το όνομα του αρχείου στο οποίο καταγράφεται η έξοδος από το πρόγραμμα μεταγλώττισης Java. Αν δεν καθοριστεί, η έξοδος αναμένεται στο stdout."},

        {"default-customizer.range", "Όνομα κλάσης Java"},
        {"default-customizer.description", "Το όνομα του προγράμματος προσαρμογής προφίλ που θα χρησιμοποιείται ως προεπιλογή."},
    };

}
