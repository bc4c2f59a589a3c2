/*
 * Gives the pattern table in German for the "de" locale. The keys and argument positions match the
 * other language tables, so the same format call fills any of them.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_de extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }
	/**
	 * In m22 each pair of single quotes is an escaped apostrophe, so the output starts with an
	 * apostrophe, three spaces and another apostrophe before "sql-Typ". In m21, argument {3} is
	 * printed inside parentheses after the Java type in {2}.
	 */
	static final Object[][] contents =
	{
		{"m4", "==================================================="	},
		{"m5", "Inhalt von Profil {0} wird ausgedruckt"},
		{"m6", "erstellt {0,number,#} ({1})"},
		{"m7", "Verkn\u00fcpfter Kontext ist {0}"},
		{"m8", "Profil-Ladeprogramm ist {0}"},
		{"m9", "enth\u00e4lt {0,choice,0#no customizations"
			+ "|1#one customization|2#{0} customizations}"},
		{"m10", "Original-Quelldatei: {0}"	},
		{"m11", "enth\u00e4lt {0,choice,0#no entries"
			+ "|1#one entry|2#{0} entries}"},
		{"m12", "Profil {0} Eintrag {1}"},
		{"m13", "Zeilennummer: {0}"	},
		{"m14", "{0} ausgef\u00fchrt \u00fcber {1}"},
		{"m15", "Rolle ist {0}"			},
		{"m16", "enth\u00e4lt {0,choice,0#no parameters"
			+ "|1#one parameter|2#{0} parameters}"},
		{"m17", "Ergebnismengentyp ist {0}"	},
		{"m18", "Ergebnismengenname ist {0}"	},
		{"m19", "enth\u00e4lt {0,choice,0#no result columns"
			+ "|1#one result column|2#{0} result columns}"},
		{"m20", "Deskriptor ist {0}"			},
		{"m21", "{0}. Modus: {1}, java Typ: "
			+ "{2} ({3}),"},
		{"m22", "''   ''sql-Typ: {0},Name: {1}, Markierungsindex: {2}"}
	};
}
