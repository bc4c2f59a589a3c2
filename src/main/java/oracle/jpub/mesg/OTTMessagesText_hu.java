/*
 * Supplies the Hungarian (hu) texts of a message catalog as a java.util.ListResourceBundle, picked
 * by ResourceBundle.getBundle from the class name's locale suffix. The catalog holds numbered
 * error and warning messages, several with argument placeholders, and "t" rows that print the
 * banner and the option help table. The table below is the class's only data; the superclass turns
 * it into the key map that getString reads.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

// Hungarian
public class OTTMessagesText_hu extends ListResourceBundle
{
	/**
	 * Called once by ListResourceBundle on the first lookup. Every key must be a String and no
	 * value may be null, or loading fails with an exception. The static array is returned
	 * directly, so every call sees the same table.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Rows are {key, text}. The placeholder {0} in "1104" sits inside escaped double quotes, so
	 * once formatted the argument prints quoted, e.g. a value cfg.txt appears as "cfg.txt". Help
	 * rows pad the name and the default to 15 characters each, e.g. "schema_names" plus 3 spaces,
	 * then "always" plus 9. The header "t1103" and the dash separator "t1104" sit above those
	 * rows, and [*] marks the options that "t1132" restricts to code=cpp.
	 */
	static final Object[][] contents =
	{
		{ "1101", "HIBA: Nincs CODE megadva." },
		{ "1102", "HIBA: Nincs OUTTYPE fájl megadva." },
		{ "1103", "HIBA: A(z) {0}={1} beállítás érvénytelen." },
		{ "1104", "HIBA: Nem lehet olvasni a(z) \"{0}\" Konfigurációs fájlt." },
		{ "1105", "A fordítandó attribútumnév {0} nem található a(z) {1} típusban." },
		{ "1106", "A megadott típusnév túl hosszú." },
		{ "1107", "HIBA: Nem található típusmeghatározás az INTYPE fájlban." },
		{ "1108", "FIGYELMEZTETÉS: {0} figyelmen kívül hagyva. Csak CODE=CPP beállítással használható." },
		{ "1109", "HIBA: A CODE=CPP beállítás és a MAPFILE paraméter hiányzik." },
		{ "1110", "HIBA: A szükséges HFILE paraméter hiányzik." },
		{ "1113", "HIBA: Nem található típus a sémában." },
		{ "1114", "HIBA: A szüksége CPPFILE paraméter hiányzik." },
		{ "1115", "HIBA: A(z) {0}={1} beállítás érvénytelen" },
		{ "1116", "HIBA: Meg kell adni egy INTYPE fájlt SCHEMA_NAMES=FROM_INTYPE beállítással." },
		{ "1117", "Alrendszer által jelentett hiba:\n{0} " },
		{ "1118", "Nem lehet regisztrálni a kapcsolatot." },
		{ "1119", "A(z) {0} névben egy vagy több karakter nem szabályos azonosító." },
		{ "1120", "A(z) {0} névben egyik karakter sem szabályos azonosító." },
		{ "1121", "A(z) {0} attribútumnévben egy vagy több karakter nem szabályos azonosító." },

		{ "t1100", "OTT: 9.0.0.0.0-s kiadás - Kereskedelmi változat : {0}" },
		{ "t1101", "(c) Copyright 1999 Oracle Corporation.  Minden jog fenntartva." },
		{ "t1102", "A rendszer alapértelmezett beállítási értékeinek származási helye: {0}" },
		{ "t1103", "Beállítás neve    Aktuális érték  Leírás" },
		{ "t1104", "-------------------------------------------------------------------------------" },
		{ "t1105", "case           same           adatbázisnevek fordításakor használt kis- és nagybetűk közötti konverzió típusa" },
		{ "t1107", "code           *none*         a gazdanyelv, amelyhez a kódot generálni kell" },
		{ "t1109", "config         *none*         a konfiguráció- és paraméterspecifikációs fájl neve" },
		{ "t1111", "errtype        *none*         a típusfájl hibaüzenetek listafájljának neve" },
		{ "t1113", "hfile          *none*         a generált deklarációk alapértelmezett befoglalandófájljának neve" },
		{ "t1115", "initfile       *none*         az inicializációs funkció forrásfájljának neve" },
		{ "t1117", "initfunc       *none*         az inicializációs funkció neve" },
		{ "t1118", "intype         *none*         a típusinformációk bemeneti fájljának neve" },
		{ "t1119", "outdir         *none*         a generált forrásfájlok elhelyezésére szolgáló könyvtár" },
		{ "t1121", "outtype        *none*         a típusinformációk kimeneti fájljának neve" },
		{ "t1122", "schema_names   always         a sémanevek outtype fájlba írásának feltétele" },
		{ "t1123", "userid         *none*         felhasználónév/jelszó [@dbname] kapcsolat-karakterlánc" },
		{ "t1124", "attraccess     protected      hozzáférés a generált attribútumokhoz [*]" },
		{ "t1125", "cppfile        *none*         a C++ metódusimplementációk forrásfájljának neve [*]" },
		{ "t1127", "mapfile        *none*         a leképzésregisztráló funkció forrásfájljának neve [*]" },
		{ "t1129", "mapfunc        *none*         a leképzésregisztráló funkció neve [*]" },
		{ "t1130", "unicode        false          unicode típusok használata karakteres adattípusok esetén [*]" },
		{ "t1132", "\"[*]\" jelölés azt jelenti, hogy ez a beállítás csak C++ gazdanyelv (code=cpp) esetén használható" },
		{ "t1133", "transitive     true           az intype fájlban nem szereplő típusfüggőségek fordítása" }
	};
}
