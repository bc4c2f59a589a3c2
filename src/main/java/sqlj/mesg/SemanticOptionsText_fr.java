/*
 * Supplies the French texts for the semantic-checking options. A French locale lookup of
 * SemanticOptionsText selects this class, and getString then reads the requested key from its
 * table. The keys are the same as those in the other locale classes, so only the text differs.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle performs the lookup itself, so the class only has to provide its contents.
 * getContents returns the single static table rather than building a new one on each call.
 */
public class SemanticOptionsText_fr extends ListResourceBundle {
    // messages
    public Object[][] getContents () { return contents; }
    /**
     * Each row pairs a key with its French text. The .range entries describe accepted values and
     * the .description entries explain each option. The flag list in warn.range and the boolean
     * tokens in cache.range remain literal values identical to the other locales. Adding an option
     * means adding matching keys in every locale table.
     */
    static final Object[][] contents =
       {
	{ "default" ,"valeur par défaut" }, 
        { "nodefault" ,"aucune valeur par défaut" }, 
        { "warn.range" ,"all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" }, 
        { "warn.description" ,"Indicateur ou liste d'indicateurs servant à mettre en fonction ou hors fonction les options. Les indicateurs sont traités en séquence." }, 
        { "online.range" ,"nom de classe java ou liste de noms de classe" }, 
        { "online.description" ,"Mises en oeuvre de SQLChecker qui seront inscrites pour la vérification en ligne. Elles peuvent être balisées avec un contexte de connexion." }, 
        { "offline.range" ,"nom de classe java" }, 
        { "offline.description" ,"Mise en oeuvre de SQLChecker qui sera inscrite pour la vérification hors ligne. Elle peut être balisée avec un contexte de connexion." }, 
        { "driver.range" ,"nom de classe java ou liste de noms de classe" }, 
        { "driver.description" ,"pilotes JDBC qui seront inscrits." }, 
        { "cache.range" ,"valeur booléenne (yes,no, true,false, on,off, 1,0)" }, 
        { "cache.description" ,"Si les résultats de vérification SQL doivent être mis en mémoire cache, ce qui évite de se connecter à la base de données." }, 
        { "default-url-prefix.range" ,"préfixe JDBC URL" }, 
        { "default-url-prefix.description" ,"Chaîne devant préfixer les URL ne commençant pas par \"jdbc:\". Si elle est vide, aucune préfixation ne sera effectuée." }, 
        { "user.description" ,"Nom de l'utilisateur de BdD. Il peut être balisé avec un contexte de connexion. La saisie d'une valeur pour cette option active la vérification en ligne." }, 
        { "password.description" ,"Mot de passe de l'utilisateur de BdD. Le système le demande s'il n'est pas indiqué. Ce mot de passe peut être balisé avec un contexte de connexion." }, 
        { "url.description" ,"JDBC URL permettant de se connecter à la base de données. Elle peut être balisée avec un contexte de connexion." }, 
    }; 
}
