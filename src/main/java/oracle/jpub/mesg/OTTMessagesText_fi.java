/*
 * Supplies the Finnish (fi) texts of a message catalog as a java.util.ListResourceBundle.
 * ResourceBundle.getBundle finds it by the locale suffix of the class name, and requests for fi_FI
 * or other fi variants fall back to it when no more specific class exists. Numbered entries are
 * error and warning messages, while "t" entries are the banner and the lines of the option help
 * table.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

// Finnish
public class OTTMessagesText_fi extends ListResourceBundle
{
	/**
	 * Hands the table to ListResourceBundle, which reads it once, on first lookup, into its key
	 * map. Keys there must be non-null Strings and values non-null. The static array itself is
	 * returned, so every call yields the same object.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Each row pairs a key with its text; {0} and {1} mark argument slots in MessageFormat pattern
	 * style, and the "\n" in "1117" puts the reported subsystem text on its own line. Help rows
	 * pad the option name and its default into 15-character columns, e.g. "case" plus 11 spaces,
	 * then "same" plus 11, so descriptions start at column 31. Rows marked [*] are the options
	 * that "t1132" limits to code=cpp. "t1133" follows it in the array, though row order does not
	 * affect key lookup.
	 */
	static final Object[][] contents =
	{
		{ "1101", "VIRHE: CODE-valintaa ei määritetty" },
		{ "1102", "VIRHE: OUTTYPE-tiedostoa ei määritetty" },
		{ "1103", "VIRHE: Valinta {0}={1} on virheellinen" },
		{ "1104", "VIRHE: Configuration-tiedoston \"{0}\" luku ei onnistunut" },
		{ "1105", "Käännettävää määritteen nimeä {0} ei löytynyt tyypistä {1}" },
		{ "1106", "Määritetty tyypin nimi on liian pitkä" },
		{ "1107", "VIRHE: Tyyppimäärityksiä ei löytynyt INTYPE-tiedostosta" },
		{ "1108", "VAROITUS: {0} ohitettiin. Sitä voi käyttää vain määrityksen CODE=CPP kanssa" },
		{ "1109", "VIRHE: CODE=CPP ja pakollinen parametri MAPFILE puuttuvat" },
		{ "1110", "VIRHE: Pakollinen parametri HFILE puuttuu" },
		{ "1113", "VIRHE: Kaaviosta ei löytynyt tyyppejä" },
		{ "1114", "VIRHE: Pakollinen parametri CPPFILE puuttuu" },
		{ "1115", "VIRHE: Valinta {0}={1} on virheellinen" },
		{ "1116", "VIRHE: Täytyy määrittää INTYPE-tiedosto ja SCHEMA_NAMES=FROM_INTYPE" },
		{ "1117", "Alijärjestelmän raportoima virhe:\n{0} " },
		{ "1118", "Yhteyden rekisteröinti ei onnistunut" },
		{ "1119", "Yksi tai useampi merkki nimessä {0} ei ollut sallittu tunnisteen merkki" },
		{ "1120", "Mikään nimen {0} merkeistä ei ollut sallittu tunnisteen merkki" },
		{ "1121", "Yksi tai useampi merkki määritteen nimessä {0} ei ollut sallittu tunnisteen merkki" },

		{ "t1100", "OTT: Versio 9.0.0.0.0 - Production: {0}" },
		{ "t1101", "(c) Copyright 1999 Oracle Corporation. Kaikki oikeudet pidätetään." },
		{ "t1102", "Järjestelmän oletusvalintojen arvot otettu: {0}" },
		{ "t1103", "Valinnan nimi   Nykyinen arvo Kuvaus" },
		{ "t1104", "-------------------------------------------------------------------------------" },
		{ "t1105", "case           same           tietokantanimien käännöksessä käytettävä muunnos" },
		{ "t1107", "code           *none*         pääkoneen kieli, jolle koodi luodaan" },
		{ "t1109", "config         *none*         kokoonpano- ja parametritiedoston nimi" },
		{ "t1111", "errtype        *none*         tiedostovirheilmoitusten luettelotiedoston nimi" },
		{ "t1113", "hfile          *none*         luotujen selvitysten oletussisältötiedoston nimi" },
		{ "t1115", "initfile       *none*         alustustoiminnon lähdetiedoston nimi" },
		{ "t1117", "initfunc       *none*        alustustoiminnon nimi" },
		{ "t1118", "intype         *none*         tyyppitietojen syötetiedoston nimi" },
		{ "t1119", "outdir         *none*         hakemisto, johon luodut lähdetiedostot sijoitetaan" },
		{ "t1121", "outtype        *none*         tyyppitietojen tulostustiedoston nimi" },
		{ "t1122", "schema_names   always         milloin kaavojen nimet kirjoitetaan outtype-tiedostoon" },
		{ "t1123", "userid         *none*         käyttäjätunnus/salasana [@tknimi] -yhteysmerkkijono" },
		{ "t1124", "attraccess     protected      luotujen määritteiden käyttö [*]" },
		{ "t1125", "cppfile        *none*         C++-menetelmän toteutusten lähdetiedoston nimi [*]" },
		{ "t1127", "mapfile        *none*         määritystenrekisteröintifunktion lähdetiedoston nimi [*]" },
		{ "t1129", "mapfunc        *none*         määritystenrekisteröintifunktion nimi [*]" },
		{ "t1130", "unicode        false          käytetäänkö unicode-tyyppejä merkkitietotyypeille [*]" },
		{ "t1132", "\"[*]\" osoittaa, että tämä valinta on sallittu vain pääkoneen kielelle C++ (code=cpp)" },
		{ "t1133", "transitive     true           käännetäänkö tyyppiriippuvuudet, joita ei mainita intype-tiedostossa" }
	};
}
