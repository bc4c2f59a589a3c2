/*
 * Supplies Arabic text for the lines of a profile listing, under keys m4 to m22, as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class for the "ar" language by its _ar
 * suffix and then calls getContents, which hands over the static table the bundle builds its
 * lookup from. Every value is a MessageFormat pattern. The non-ASCII text is written as Unicode
 * escapes, and several values are split over literals joined with + that the compiler folds into
 * one constant.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be supplied, because ListResourceBundle gives key lookup, key listing
 * and fallback to a parent bundle.
 */
public class ProfilePrinterErrorsText_ar extends ListResourceBundle
{
	/**
	 * Returns the static array itself, not a copy, so a caller that writes into it changes the
	 * text that every instance of this class sees.
	 */
	public Object[][] getContents() { return contents; }
	/**
	 * Each row is a {key, pattern} pair, and a null key or value makes the bundle throw
	 * NullPointerException when it builds its lookup. In the choice patterns m9, m11, m16 and m19,
	 * a count of 0 selects the 0# text, 1 selects the 1# text, and 2 or more selects the 2# text:
	 * a count of 7 prints that text with {0} shown as 7. In m6, {0,number,#} prints a whole number
	 * with no grouping separators.
	 */
	static final Object[][] contents =
	{
		{"m4", "==================================================="	},
		{"m5", "\u0645\u062D\u062A\u0648\u064A\u0627\u062A \u0637\u0628\u0627\u0639\u0629 "
			+ "\u0627\u0644\u0645\u0631\u062C\u0639 {0}"  },
		{"m6", "\u062A\u0643\u0648\u064A\u0646 {0,number,#} ({1})"},
		{"m7", "\u0627\u0644\u0633\u064A\u0627\u0642 \u0627\u0644\u0645\u0642\u062A\u0631\u0646 \u0647\u0648 {0}"},
		{"m8", "\u0645\u064F\u062D\u0645\u0644 \u0627\u0644\u0645\u0631\u062C\u0639 \u0647\u0648 {0}"	},
		{"m9", "\u062A\u062D\u062A\u0648\u064A \u0639\u0644\u0649 {0,choice,0#\u0628\u0644\u0627 \u062A\u0641\u0635\u064A\u0644|1#\u062A\u0641"
			+ "\u0635\u064A\u0644 \u0648\u0627\u062D\u062F|2#{0} \u062A\u0641\u0635\u064A\u0644\u0627\u062A}"  },
		{"m10", "\u0645\u0644\u0641 \u0627\u0644\u0645\u0635\u062F\u0631 \u0627\u0644\u0623\u0635\u0644\u064A: {0}"	},
		{"m11", "\u062A\u062D\u062A\u0648\u064A \u0639\u0644\u0649 "
			+ "{0,choice,0#\u0628\u0644\u0627 \u0625\u062F\u062E"
			+ "\u0627\u0644|1#\u0625\u062F\u062E\u0627\u0644 \u0648\u0627\u062D\u062F|2#{0} \u0625\u062F\u062E"
			+ "\u0627\u0644\u0627\u062A}"},
		{"m12", "\u0627\u0644\u0645\u0631\u062C\u0639 "
			+ "{0} \u0627\u0644\u0642\u064A\u062F "	+ "{1}"},
		{"m13", "\u0631\u0642\u0645 \u0627\u0644\u0633\u0637\u0631: {0}"	},
		{"m14", "{0} \u064A\u062A\u0645 \u062A\u0646\u0641\u064A\u0630\u0647\u0627 \u0628\u0648"
			+ "\u0627\u0633\u0637\u0629 {1}"},
		{"m15", "\u0627\u0644\u062F\u0648\u0631 \u0647\u0648 {0}"			},
		{"m16", "\u062A\u062D\u062A\u0648\u064A \u0639\u0644\u0649 {0,choice,"
			+ "0#\u0628\u0644\u0627 \u0645\u0639\u0644\u0645\u0627\u062A|1#\u0645\u0639"
			+ "\u0644\u0645\u0629 \u0648\u0627\u062D\u062F\u0629|2#{0} \u0645\u0639\u0644\u0645\u0627\u062A}"	},
		{"m17", "\u0646\u0648\u0639 \u0645\u062C\u0645\u0648\u0639\u0629 \u0627\u0644\u0646\u062A\u064A\u062C\u0629 \u0647\u0648 {0}"	},
		{"m18", "\u0627\u0633\u0645 \u0645\u062C\u0645\u0648\u0639\u0629 \u0627\u0644\u0646\u062A\u064A\u062C"
			+ "\u0629 \u0647\u0648 {0}"	},
		{"m19", "\u062A\u062D\u062A\u0648\u064A \u0639\u0644\u0649 {0,choice,"
			+ "0#\u0628\u0644\u0627 \u0623\u0639\u0645\u062F\u0629 \u0646\u062A\u064A\u062C\u0629|1#\u0639"
			+ "\u0645\u0648\u062F \u0646\u062A\u064A\u062C\u0629 \u0648\u0627\u062D\u062F\u0629|2#{0} \u0623\u0639\u0645\u062F\u0629 \u0646"
			+ "\u062A\u0627\u0626\u062C}"	},
		{"m20", "\u0627\u0644\u0648\u0627\u0635\u0641 \u0647\u0648 {0}"			},
		{"m21", "{0}. \u0627\u0644\u0637\u0648\u0631 : {1}\u060C "
			+ "\u0646\u0648\u0639 \u062C\u0627\u0641\u0627: "
			+ "{2} ({3})\u060C"	},
		{"m22", "\u0646\u0648\u0639 ' "
			+ "'sql type: {0}\u060C \u0627\u0644\u0627\u0633\u0645: {1}\u060C \u0641\u0647\u0631\u0633 \u0627"
			+ "\u0644\u0639\u0644\u0627\u0645\u0629: {2}"}
	};
}
