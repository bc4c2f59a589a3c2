/*
 * Supplies the Romanian texts for a tool's messages as a ListResourceBundle that maps string keys
 * to strings. Callers reach it through ResourceBundle lookup, where the _ro suffix makes it the
 * bundle chosen for a Romanian locale. getContents hands the shared table to the
 * ListResourceBundle machinery, which builds its key index from it. Numeric keys hold error and
 * warning texts. Keys prefixed with t hold banner lines and the rows of an option help table.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; key lookup, caching and fallback all come from
 * ListResourceBundle. A key missing here, such as 1111 or t1106, is sought in a parent bundle if
 * one is set, and getString throws MissingResourceException when no bundle has it.
 */
public class OTTMessagesText_ro extends ListResourceBundle {

  /**
   * Returns the static table itself rather than a copy, so every instance shares the same array.
   */
  public Object[][] getContents() {

    // ListResourceBundle reads this array the first time it needs a key and keeps its own map
    // afterwards, so later changes to the array's elements would not alter lookups already
    // indexed.
    return contents;

  }

  static final Object contents[][] = {
      {"1101", "EROARE: Nu a fost specificat nici un CODE"}
      ,
      {"1102", "EROARE: Nu a fost specificat nici un fi\u015fier OUTTYPE"}
      ,
      {"1103", "EROARE: Op\u0163iunea {0}={1} nu este valid\u0103"}
      ,
      {"1104", "EROARE: Nu s-a putut citi fi\u015fierul de configurare \"{0}\""}
      ,
      {"1105", "Numele atributului {0} de tradus nu a fost g\u0103sit \u00een tipul {1}"}
      ,
      {"1106", "NumeTip specificat este prea lung"}
      ,
      {"1107", "EROARE: Nu a fost g\u0103sit\u0103 nici o specifica\u0163ie de tip \u00een fi\u015fierul INTYPE"}
      ,
      {"1108", "AVERTISMENT: {0} a fost ignorat. Poate fi utilizat numai cu CODE=CPP"}
      ,
      {"1109", "EROARE: CODE=CPP \u015fi parametrul obligatoriu MAPFILE lipsesc"}
      ,
      {"1110", "EROARE: Parametrul obligatoriu HFILE lipse\u015fte"}
      ,
      {"1113", "EROARE: Nu a fost g\u0103sit nici un tip \u00een schem\u0103"}
      ,
      {"1114", "EROARE: Parametrul obligatoriu CPPFILE lipse\u015fte"}
      ,
      {"1115", "EROARE: Op\u0163iunea {0}={1} nu este valid\u0103"}
      ,
      {"1116", "EROARE: Trebuie specificat mai \u00eent\u00e2i un fi\u015fier INTYPE cu SCHEMA_NAMES=FROM_INTYPE"}
      ,
      {"1117", "Eroare raportat\u0103 de subsistem:\n{0} "}
      ,
      {"1118", "Nu s-a putut \u00eenregistra conexiunea"}
      ,
      {"1119", "Unul sau mai multe caractere din numele {0} nu au fost caractere de identificare legale"}
      ,
      {"1120", "Nici unul din caracterele din numele {0} nu au fost caractere de identificare legale"}
      ,
      {"1121", "Unul sau mai multe caractere din numele atributului {0} nu au fost caractere de identificare legale"}
      ,

      {"t1100", "OTT: Edi\u0163ia 9.0.0.0.0 - Produc\u0163ie, pe {0}"}
      ,
      {"t1101", "(c) Copyright 1999 Oracle Corporation. Toate drepturile rezervate."}
      ,
      {"t1102", "Valorile op\u0163iunilor prestabilite ale sistemului au fost preluate din: {0}"}
      ,
      {"t1103", "Nume op\u0163iune    Descrierea valorii curente"}
      ,
      {"t1104", "-------------------------------------------------------------------------------"}
      ,
      {"t1105", "case           same           tipul de conversie de caractere ce trebuie f\u0103cut\u0103 la traducerea numelor BD"}
      ,
      {"t1107", "code           *none*         limba gazd\u0103 pentru care va fi generat codul"}
      ,
      {"t1109", "config         *none*         numele configura\u0163iei \u015fi parametrul fi\u015fierului specifica\u0163ie"}
      ,
      {"t1111", "errtype        *none*        numele fi\u015fierului de listare a mesajelor de eroare ale fi\u015fierului tip"}
      ,
      {"t1113", "hfile          *none*         numele fi\u015fierului implicit de includeri pentru declara\u0163iile generate"}
      ,
      {"t1115", "initfile       *none*         numele fi\u015fierului surs\u0103 pentru func\u0163ia de ini\u0163ializare"}
      ,
      {"t1117", "initfunc       *none*         numele func\u0163iei de ini\u0163ializare"}
      ,
      {"t1118", "intype         *none*         numele fi\u015fierului de intrare pentru informa\u0163ii de tip"}
      ,
      {"t1119", "outdir         *none*         directorul \u00een care se plaseaz\u0103 fi\u015fierele surs\u0103 generate"}
      ,
      {"t1121", "outtype        *none*         numele fi\u015fierului destina\u0163ie pentru informa\u0163ii tip"}
      ,
      {"t1122", "schema_names   always         c\u00e2nd s\u0103 fie scrise numele de scheme \u00een fi\u015fierul outtype"}
      ,
      {"t1123", "userid         *none*         un NumeUtilizator/parol\u0103 [@dbname] \u015fir de conectare"}
      ,
      {"t1124", "attraccess     protected      accesul pentru atributele generate [*]"}
      ,
      {"t1125", "cppfile        *none*         numele fi\u015fierului surs\u0103 pentru metoda de implement\u0103ri C++ [*]"}
      ,
      {"t1127", "mapfile        *none*         numele fi\u015fierului surs\u0103 pentru func\u0163ia de \u00eenregistrare a h\u0103r\u0163ilor [*]"}
      ,
      {"t1129", "mapfunc        *none*         numele func\u0163iei de \u00eenregistrare a h\u0103r\u0163ilor [*]"}
      ,
      {"t1130", "unicode        false          ar trebui utilizate tipurile unicode pentru tipuri de date caracter [*]"}
      ,
      {"t1132", "\"[*]\" indic\u0103 faptul c\u0103 aceast\u0103 op\u0163iune este permis\u0103 numai pentru limbajul gazd\u0103 C++ (code=cpp)"}
      ,
      {"t1133", "transitive     true           ar trebui traduse dependen\u0163ele tipului care nu sunt men\u0163ionate \u00een fi\u015fierul intype"}
      ,};

}
