package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The class name is the base name plus "_cs", which is how ResourceBundle.getBundle finds this
 * table for a Czech locale. A key absent here is looked up in the parent bundle, and getString
 * throws MissingResourceException if no bundle in the chain has it.
 */
public class OTTMessagesText_cs extends ListResourceBundle
{
  /**
   * Returns the same static array object on every call rather than a copy, so every instance
   * reports the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a two-element array holding a key, then its text. Keys 1103 and 1115 carry
   * identical text, so only the number tells them apart. In the help rows, runs of spaces pad the
   * option name and default value into columns that line up under the header t1103 and the dashed
   * rule t1104. A trailing "[*]" on a row refers to the note in t1132, and 1117 puts a line break
   * before its single argument.
   */
  static final Object[][] contents = {

    {"1101", "CHYBA: Nezad\u00E1n CODE"},
    {"1102", "CHYBA: Nezad\u00E1n soubor OUTTYPE"},
    {"1103", "CHYBA: Volba {0}={1} je neplatn\u00E1"},
    {"1104", "CHYBA: Nelze \u010D\u00EDst soubor Configuration \"{0}\""},
    {"1105", "N\u00E1zev atributu {0}, kter\u00FD m\u00E1 b\u00FDt p\u0159elo\u017Een, nebyl v typu {1} nalezen"},
    {"1106", "Zadan\u00FD n\u00E1zev typu je p\u0159\u00EDli\u0161 dlouh\u00FD"},
    {"1107", "CHYBA: V souboru INTYPE nebyly zji\u0161t\u011Bny \u017E\u00E1dn\u00E9 specifikace typu"},
    {"1108", "VAROV\u00C1N\u00CD: {0} byl ignorov\u00E1n. M\u016F\u017Ee se pou\u017E\u00EDt pouze p\u0159i CODE=CPP"},
    {"1109", "CHYBA: CODE=CPP a po\u017Eadovan\u00FD parametr MAPFILE chyb\u00ED"},
    {"1110", "CHYBA: Po\u017Eadovan\u00FD parametr HFILE chyb\u00ED"},
    {"1113", "CHYBA: Ve sch\u00E9matu nenalezeny \u017E\u00E1dn\u00E9 typy"},
    {"1114", "CHYBA: Po\u017Eadovan\u00FD parametr CPPFILE chyb\u00ED"},
    {"1115", "CHYBA: Volba {0}={1} je neplatn\u00E1"},
    {"1116", "CHYBA: Mus\u00EDte zadat soubor INTYPE se SCHEMA_NAMES=FROM_INTYPE"},
    {"1117", "Subsyst\u00E9m hl\u00E1s\u00ED chybu:\n{0} "},
    {"1118", "Nelze registrovat p\u0159ipojen\u00ED"},
    {"1119", "Jeden nebo v\u00EDce znak\u016F v n\u00E1zvu {0} nebyly spr\u00E1vn\u00E9 identifika\u010Dn\u00ED znaky"},
    {"1120", "\u017D\u00E1dn\u00FD znak v n\u00E1zvu {0} nebyl spr\u00E1vn\u00FD identifika\u010Dn\u00ED znak"},
    {"1121", "Jeden nebo v\u00EDce znak\u016F v n\u00E1zvu atributu {0} nebyly spr\u00E1vn\u00E9 identifika\u010Dn\u00ED znaky"},

    {"t1100", "OTT: Verze 9.0.0.0.0 - Produkov\u00E1no na {0}"},
    {"t1101", "(c) Copyright 1999 Oracle Corporation.  V\u0161echna pr\u00E1va vyhrazena."},
    {"t1102", "V\u00FDchoz\u00ED syst\u00E9mov\u00E9 hodnoty voleb \u010Derp\u00E1ny z: {0}"},
    {"t1103", "N\u00E1zev volby    Aktu\u00E1ln\u00ED hodnota  Popis"},
    {"t1104", "-------------------------------------------------------------------------------"},
    {"t1105", "case           same           jakou konverzi velk\u00FDch a mal\u00FDch p\u00EDsmen pou\u017E\u00EDt p\u0159i p\u0159ekladu datab\u00E1zov\u00FDch jmen"},
    {"t1107", "code           *none*        hostitelsk\u00FD jazyk, pro kter\u00FD m\u00E1 b\u00FDt generov\u00E1n k\u00F3d"},
    {"t1109", "config         *none*        n\u00E1zev konfigura\u010Dn\u00EDho souboru a souboru pro specifikaci parametr\u016F"},
    {"t1111", "errtype        *none*         n\u00E1zev souboru seznamu pro chybov\u00E9 zpr\u00E1vy typu soubor"},
    {"t1113", "hfile          *none*         n\u00E1zev v\u00FDchoz\u00EDho vkl\u00E1dan\u00E9ho souboru pro generovan\u00E9 deklarace"},
    {"t1115", "initfile       *none*         n\u00E1zev zdrojov\u00E9ho souboru pro inicializa\u010Dn\u00ED funkci"},
    {"t1117", "initfunc       *none*         n\u00E1zev inicializa\u010Dn\u00ED funkce"},
    {"t1118", "intype         *none*        n\u00E1zev vstupn\u00EDho souboru pro informace o typu"},
    {"t1119", "outdir         *none*        adres\u00E1\u0159, do kter\u00E9ho jsou um\u00EDs\u0165ov\u00E1ny generovan\u00E9 zdrojov\u00E9 soubory"},
    {"t1121", "outtype        *none*         n\u00E1zev v\u00FDstupn\u00EDho souboru pro informace o typu"},
    {"t1122", "schema_names   always         kdy zapisovat n\u00E1zvy sch\u00E9mat do souboru outtype"},
    {"t1123", "userid         *none*         p\u0159ipojovac\u00ED \u0159et\u011Bzec u\u017Eivatelsk\u00E9 jm\u00E9no/heslo [@n\u00E1zevdb]"},
    {"t1124", "attraccess     protected      p\u0159\u00EDstup pro generovan\u00E9 atributy [*]"},
    {"t1125", "cppfile        *none*         n\u00E1zev zdrojov\u00E9ho souboru pro implementace metod C++ [*]"},
    {"t1127", "mapfile        *none*         n\u00E1zev zdrojov\u00E9ho souboru pro funkci registrace mapy [*]"},
    {"t1129", "mapfunc        *none*         n\u00E1zev funkce registrace mapy [*]"},
    {"t1130", "unicode        false          pokud maj\u00ED b\u00FDt typy unicode pou\u017E\u00EDv\u00E1ny pro znakov\u00E9 datov\u00E9 typy [*]"},
    {"t1132", "\"[*]\" ozna\u010Duje tuto volbu jako spr\u00E1vnou pouze pro hostitelsk\u00FD jazyk C++ (code=cpp)"},
    {"t1133", "transitive     true           pokud jsou p\u0159ekl\u00E1d\u00E1ny typov\u00E9 z\u00E1vislosti neuveden\u00E9 v souboru intype"},

  };
}
