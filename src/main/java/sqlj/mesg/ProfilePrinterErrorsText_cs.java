/*
 * Gives the same keyed pattern table in Czech for the "cs" locale. ResourceBundle reaches it
 * through getContents, and MessageFormat fills in the numbered arguments in each pattern.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_cs extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }
	/**
	 * In m22, MessageFormat reads the text between the first two single quotes as literal, so it
	 * prints three spaces and drops the quotes. The choice patterns use the boundaries 0, 1 and 2,
	 * so any count of 2 or more shares the plural text.
	 */
	static final Object[][] contents =
	{
		{"m4", "==================================================="	},
		{"m5", "tiskne se obsah profilu {0}"},
		{"m6", "vytvo\u0159eno {0,number,#} ({1})"},
		{"m7", "p\u0159idru\u017een\u00fd kontext je {0}"},
		{"m8", "zav\u00e1d\u011bc\u00ed program (loader) profilu je {0}"},
		{"m9", "obsahuje {0,choice,0#no customizations"
			+ "|1#one customization|2#{0} customizations}"},
		{"m10", "p\u016fvodn\u00ed zdrojov\u00fd soubor: {0}"	},
		{"m11", "obsahuje {0,choice,0#no entries"
			+ "|1#one entry|2#{0} entries}"},
		{"m12", "profil {0} polo\u017eka {1}"},
		{"m13", "\u010d\u00edslo \u0159\u00e1dku: {0}"	},
		{"m14", "{0} prov\u00e1d\u011bno prost\u0159ednictv\u00edm {1}"},
		{"m15", "role je {0}"			},
		{"m16", "obsahuje {0,choice,0#no parameters"
			+ "|1#one parameter|2#{0} parameters}"},
		{"m17", "typ mno\u017einy v\u00fdsledk\u016f je {0}"	},
		{"m18", "n\u00e1zev mno\u017einy v\u00fdsledku je {0}"	},
		{"m19", "obsahuje {0,choice,0#no result columns"
			+ "|1#one result column|2#{0} result columns}"},
		{"m20", "deskriptor je {0}"			},
		{"m21", "{0}. re\u017eim: {1}, typ java: "
			+ "{2} ({3}),"},
		{"m22", "'   'typ sql: {0}, n\u00e1zev: {1}, ozna\u010dovac\u00ed index: {2}"}
	};
}
