/*
 * Holds the Polish texts for the OTT message bundle as one static key-to-text table, which
 * ListResourceBundle turns into lookups. Keys made only of digits hold errors and warnings, some
 * with numbered placeholders such as {0} and {1} for the caller to fill. Keys starting with "t"
 * hold the banner, the option-table header and the option-help rows. A lookup for a key missing
 * here moves on to the bundle's parent.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Selected by ResourceBundle.getBundle for a Polish locale through the "_pl" suffix. Every lookup
 * reads the one static table.
 */
public class OTTMessagesText_pl extends ListResourceBundle 
{
    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle reads it once,
     * on the first lookup, to build its key map, and any null key or value would make that step
     * throw.
     */
    public Object[][] getContents()     {        return contents;    }

    /**
     * 1104 wraps {0} in escaped double quotes, so the file name appears in quotes. 1117 puts the
     * subsystem's report, {0}, on a new line after a "\n". Keys 1111 and 1112 are not in the
     * table. Help rows t1105 to t1133 pad the option name and the default to 15 characters each,
     * for example "code" plus 11 spaces and "*brak*" plus 9 spaces. Rows ending in [*] refer to
     * the note in t1132.
     */
    static final Object[][] contents = {
    {"1101",  "BŁĄD: Nie podano CODE"},
    {"1102",  "BŁĄD: Nie podano pliku OUTTYPE"},
    {"1103",  "BŁĄD: opcja {0}={1} jest niepoprawna"},
    {"1104",  "BŁĄD: Nie można odczytać pliku konfiguracji \"{0}\""},
    {"1105",  "Nazwy atrybutu {0} do przetłumaczenia nie znaleziono w typie {1}"},
    {"1106",  "Podana nazwa typu jest zbyt długa"},
    {"1107",  "BŁĄD: W pliku INTYPE nie znaleziono żadnej specyfikacji typu"},
    {"1108",  "OSTZREŻENIE: {0} zostało zignorowane. Może być użyte tylko z CODE=CPP"},
    {"1109",  "BŁĄD: Brakuje CODE=CPP i wymaganego parametru MAPFILE"},
    {"1110",  "BŁĄD: Brakuje wymaganego parametru HFILE"},
    {"1113",  "BŁĄD: W schemacie nie znaleziono żadnego typu"},
    {"1114",  "BŁĄD: Brakuje wymaganego parametru CPPFILE"},
    {"1115",  "BŁĄD: opcja {0}={1} jest niepoprawna"},
    {"1116",  "BŁĄD: Trzeba podać plik INTYPE z SCHEMA_NAMES=FROM_INTYPE"},
    {"1117",  "Błąd zgłoszony przez podsystem:\n{0} "},
    {"1118",  "Nie można zarejestrować połączenia"},
    {"1119",  "Jeden lub więcej znaków w nazwie {0} nie były znakami dozwolonymi w identyfikatorze"},
    {"1120",  "Żaden ze znaków w nazwie {0} nie był znakiem dozwolonym w identyfikatorze"},
    {"1121",  "Jeden lub więcej znaków w nazwie atrybutów {0} nie były znakami dozwolonymi w identyfikatorze"},
    {"t1100", "OTT: Wydanie 9.0.0.0.0 - wersja produkcyjna {0}"}, 
    {"t1101", "(c) Copyright 1999 Sample Vendor Inc. Wszelkie prawa zastrzeżone."},
    {"t1102", "Domyślne wartości opcji systemowych pobrano z: {0}"},
    {"t1103", "Nazwa opcji    Bieżąca wartość  Opis"}, 
    {"t1104", "-------------------------------------------------------------------------------"},
    {"t1105", "case           same           jaki przyjąć rodzaj konwersji wielkości liter podczas tłumaczenia nazw baz danych"},
    {"t1107", "code           *brak*         język hosta, dla którego ma być wygenerowany kod"},
    {"t1109", "config         *brak*         nazwa pliku konfiguracyjnego i zawierającego specyfikację parametrów"},
    {"t1111", "errtype        *brak*         nazwa pliku z komunikatami dotyczącymi błędów odnośnie typu plików"},
    {"t1113", "hfile          *brak*         nazwa domyślnego pliku \"include\" dla generowanych deklaracji"},
    {"t1115", "initfile       *brak*         nazwa pliku źródłowego dla funkcji inicjalizacyjnej"},
    {"t1117", "initfunc       *brak*         nazwa funkcji inicjalizacyjnej"},
    {"t1118", "intype         *brak*         nazwa pliku wejściowego z informacjami o typie"}, 
    {"t1119", "outdir         *brak*         katalog, w którym są umieszczane wygenerowane pliki źródłowe"}, 
    {"t1121", "outtype        *brak*         nazwa pliku wyjściowego z informacjami o typie"},
    {"t1122", "schema_names   always         kiedy zapisywać nazwy schematów w pliku outtype"},
    {"t1123", "userid         *brak*         opis połączenia: nazwa-użytkownika/hasło [@nazwa-bd]"},
    {"t1124", "attraccess     protected      dostęp do wygenerowanych atrybutów [*]"},
    {"t1125", "cppfile        *brak*         nazwa pliku źródłowego dla implementacji metod C++ [*]"},
    {"t1127", "mapfile        *brak*         nazwa pliku źródłowego dla funkcji rejestracji odwzorowań [*]"},
    {"t1129", "mapfunc        *brak*         nazwa funkcji rejestracji odwzorowań [*]"}, 
    {"t1130", "unicode        false          czy typ unicode powinien być używany danych o typie znakowym [*]"},
    {"t1132", "\"[*]\" wskazuje, że opcja ta jest dozwolona jedynie dla języka hosta C++ (code=cpp)"},
    {"t1133", "transitive     true           czy zależności typów, nie wymienione w pliku intype, powinny być tłumaczone"}
    };
}
