/*
 * Supplies the French (fr) texts of a message catalog as a java.util.ListResourceBundle, which
 * ResourceBundle.getBundle selects by the class name's locale suffix. It also serves as the
 * fallback for fr_FR, fr_CA and other fr variants that lack their own class. Numbered keys hold
 * error and warning messages, and "t" keys hold the banner and the option help table. Callers only
 * read strings by key, and the class contributes just the table below.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

// French
public class OTTMessagesText_fr extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this once, at first lookup, and loads all pairs into a map. A null
	 * key or value there raises NullPointerException, and a duplicated key keeps its later value.
	 * The array comes back uncopied, so every call sees the same table.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Rows are {key, text}. In entries with arguments, such as "1105" or "1108", apostrophes are
	 * written doubled because java.text.MessageFormat reads a single quote as the start of quoted
	 * text and '' as one literal apostrophe. The "t" rows use single apostrophes, which print
	 * unchanged only if that text is not run through MessageFormat. Help rows pad the option name
	 * and the default to 15 characters each, e.g. "code" plus 11 spaces, then "*none*" plus 9.
	 * Keys absent here fall through to the parent bundle.
	 */
	static final Object[][] contents =
	{
		{ "1101", "ERREUR : aucun CODE indiqué" },
		{ "1102", "ERREUR : aucun fichier OUTTYPE indiqué" },
		{ "1103", "ERREUR : Option {0}={1} non valide" },
		{ "1104", "ERREUR : lecture impossible du fichier de configuration \"{0}\"" },
		{ "1105", "Nom d''attribut {0} à convertir introuvable dans le type {1}" },
		{ "1106", "Nom de type indiqué trop long" },
		{ "1107", "ERREUR : aucune spécification de type ne figure dans le fichier INTYPE" },
		{ "1108", "AVERTISSEMENT : {0} n''a pas été pris en compte. Il ne peut être utilisé qu''avec CODE=CPP" },
		{ "1109", "ERREUR : CODE=CPP et le paramètre obligatoire MAPFILE est absent" },
		{ "1110", "ERREUR : paramètre obligatoire HFILE absent" },
		{ "1113", "ERREUR : type introuvable dans le schéma" },
		{ "1114", "ERREUR : paramètre obligatoire CPPFILE absent" },
		{ "1115", "ERREUR : option {0}={1} non valide" },
		{ "1116", "ERREUR : vous devez indiquer un fichier INTYPE avec SCHEMA_NAMES=FROM_INTYPE" },
		{ "1117", "Erreur signalée par le sous-système :\n{0} " },
		{ "1118", "Inscription impossible de la connexion" },
		{ "1119", "Un ou plusieurs caractères du nom {0} ne sont pas des caractères d''identificateur autorisés" },
		{ "1120", "Aucun des caractères du nom {0} ne sont des caractères d''identificateur autorisés" },
		{ "1121", "Un ou plusieurs caractères du nom d''attribut {0} ne sont pas des caractères d''identificateur autorisés" },

		{ "t1100", "OTT : Version 9.0.0.0.0 - Production ({0})" },
		{ "t1101", "(c) Copyright 1999 Oracle Corporation. Tous droits réservés." },
		{ "t1102", "Valeurs système des options par défaut de : {0}" },
		{ "t1103", "Nom d'option    Valeur en cours  Description" },
		{ "t1104", "-------------------------------------------------------------------------------" },
		{ "t1105", "case           same           type de conversion de casse à effectuer lors de la conversion des noms de BdD" },
		{ "t1107", "code           *none*         langage hôte pour le lequel le code est généré" },
		{ "t1109", "config         *none*         nom du fichier de configuration et de spécification de paramètres" },
		{ "t1111", "errtype        *none*         nom du fichier de listage pour les messages d'erreur de fichier de type" },
		{ "t1113", "hfile          *none*         nom du fichier include par défaut pour les déclarations générées" },
		{ "t1115", "initfile       *none*         nom du fichier source pour la fonction d'initialisation" },
		{ "t1117", "initfunc       *none*         nom de la fonction d'initialisation" },
		{ "t1118", "intype         *none*         nom du fichier en entrée pour informations de type" },
		{ "t1119", "outdir         *none*         répertoire dans lequel sont placés les fichiers source générés" },
		{ "t1121", "outtype        *none*         nom du fichier en sortie pour informations" },
		{ "t1122", "schema_names   always         quand écrire les noms de schéma dans le fichier outtype" },
		{ "t1123", "userid         *none*         nom_utilisateur/mot_de_passe [@nom_bdd] chaîne de connexion" },
		{ "t1124", "attraccess     protected      accès pour les attributs générés [*]" },
		{ "t1125", "cppfile        *none*         nom du fichier source pour les mises en oeuvre de la méthode C++ [*]" },
		{ "t1127", "mapfile        *none*         nom du fichier source pour la fonction d'inscription des correspondances [*]" },
		{ "t1129", "mapfunc        *none*         nom de la fonction d'inscription des correspondances [*]" },
		{ "t1130", "unicode        false          si les types unicode doivent être utilisés pour les types de données character [*]" },
		{ "t1132", "\"[*]\" indique que cette option n'est autorisée que pour le langage hôte C++ (code=cpp)" },
		{ "t1133", "transitive     true           si les dépendances de type ne doivent pas être mentionnées dans le fichier intype à convertir" }
	};
}
