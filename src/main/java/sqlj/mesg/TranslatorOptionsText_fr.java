/*
 * Holds the French text for the SQLJ translator's option help and error-explanation labels,
 * packaged as a ListResourceBundle. When ResourceBundle.getBundle is asked for a French locale it
 * loads this class, calls getContents once and serves every later lookup from the map it builds.
 * Option entries come in pairs, "name.range" for the kind of value an option takes and
 * "name.description" for what it does, beside the "cause" and "action" labels. Any key not listed
 * here is searched for in the parent bundles.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The _fr suffix names only the language, so this class also serves as the fallback for country
 * variants such as fr_FR or fr_CA when no bundle with that fuller suffix exists; it must stay
 * public so getBundle can create it by reflection.
 */
public class TranslatorOptionsText_fr extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle on first use to load the lookup table; a row with a null key or
   * value makes that load fail with NullPointerException, and when a key appears twice the later
   * row's value replaces the earlier one.
   */
  public Object[][] getContents ()
  {
    // The static array is returned directly, since the library copies its rows into its own map
    // and does not keep reading the array afterwards.
    return contents;
  }

  static final Object[][] contents = {
    {"cause", "Cause :"},
    {"action", "Action :"},
    
    {"help.description",
     "show help synopsis"},
    {"version.description",
     "show the build version"},
    {"props.range",
     "nom de fichier"},
    {"props.description",
     "the name of a property file from which to load options"},
    {"compile.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"compile.description",
     "Met en fonction ou hors fonction la compilation des fichiers Java g\u00e9n\u00e9r\u00e9s"},
    {"profile.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"profile.description",
     "Met en fonction ou hors fonction la personnalisation du profil"},
    {"status.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"status.description",
     "Met en fonction ou hors fonction l'affichage de statut imm\u00e9diat du traitement SQLJ"},
    {"log.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"log.description",
     "Indicateur permettant \u00e0 l'utilisateur de transmettre aux journaux la correspondance des num\u00e9ros de ligne depuis le compilateur Java"},
    {"v.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"v.description",
     "Demande des informations sur la correspondance de la ligne verbose"},
    {"linemap.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"linemap.description",
     "Met en fonction ou hors fonction les tests des fichiers de classe avec les num\u00e9ros de lignes depuis les fichiers source SQLJ."},
    {"jdblinemap.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"jdblinemap.description",
     "Fonction semblable \u00e0 -linemap, sauf que le nom de fichier Java est utilis\u00e9, et que le fichier .sqlj est copi\u00e9 sur le fichier .java. Elle permet d'utiliser JDB sur les classes test\u00e9es."},
    {"checksource.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"checksource.description",
     "Met en fonction ou hors fonction la v\u00e9rification de fichiers source (.sqlj et .java) lors de la r\u00e9solution des types."},
    {"checkfilename.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"checkfilename.description",
     "Met en fonction ou hors fonction la v\u00e9rification de la correspondance entre le nom de fichier source d'une classe publique et le nom de classe Java."},
    {"codegen.range",
     "iso, oracle ou nom de classe Java"},
    {"codegen.description",
     "D\u00e9signation d'un g\u00e9n\u00e9rateur de code. Le nom ANSI est synonyme du nom ISO. Il peut s'agir \u00e9galement d'un nom de classe Java impl\u00e9mentant sqlj.framework.codegen.CodeGeneratorFactory. Ce g\u00e9n\u00e9rateur permet de g\u00e9n\u00e9rer des fichiers .java et .ser \u00e0 partir du code .sqlj."},
    {"explain.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"explain.description",
     "Met en fonction ou hors fonction les explications cause/action sur les messages d'erreur."},
    {"ser2class.range",
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"ser2class.description",
     "Met en fonction ou hors fonction la conversion des profils s\u00e9rialis\u00e9s en fichiers de classe. Cette conversion peut \u00eatre n\u00e9cessaire pour lancer des ex\u00e9cutables SQLJ dans certains navigateurs."},
    {"encoding.range",
     "encodages Java"},
    {"encoding.description",
     "Indique l''encodage en entr\u00e9e et en sortie des fichiers source. Si cette option n''est pas indiqu\u00e9e, l''encodage de fichier provient de la propri\u00e9t\u00e9 syst\u00e8me \"file.encoding\"."},
    {"d.range",
     "r\u00e9pertoire"},
    {"d.description",
     "Racine de r\u00e9pertoire o\u00f9 sont plac\u00e9s les fichiers *.ser g\u00e9n\u00e9r\u00e9s. Cette option est \u00e9galement transmise au compilateur Java."},
    {"compiler-executable.range", 
     "nom de fichier"},
    {"compiler-executable.description", 
     "Nom de l'ex\u00e9cutable du compilateur Java"},
    {"compiler-encoding-flag.range", 
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"compiler-encoding-flag.description", 
     "Indique si le compilateur Java doit comprendre l'indicateur -encoding"},
    {"compiler-pipe-output-flag.range", 
     "valeur bool\u00e9enne (yes,no, true,false, on,off, 1,0)"},
    {"compiler-pipe-output-flag.description", 
     "Indique si le compilateur Java doit identifier la propri\u00e9t\u00e9 syst\u00e8me javac.pipe.output"},
    {"compiler-output-file.range", 
     "nom de fichier"},
    {"compiler-output-file.description", 
     "Nom du fichier qui saisit la sortie du compilateur Java. Si ce nom n'est pas indiqu\u00e9, la sortie est attendue sur stdout."},
    {"default-customizer.range",
     "Nom de classe Java"},
    {"default-customizer.description",
     "Nom du personnaliseur (customizer) de profil \u00e0 utiliser par d\u00e9faut."},
 };
}
