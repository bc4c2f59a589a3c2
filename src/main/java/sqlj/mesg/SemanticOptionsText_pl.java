/*
 * Holds Polish text for the semantics checker option help, loaded through ResourceBundle for a
 * Polish locale. Each row is a key and its String value. The range keys describe accepted values,
 * the description keys explain an option, and default and nodefault label whether an option has a
 * default. Keys absent here go to a parent bundle in the lookup chain.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Semantics checker options presentation support.
 */
public class SemanticOptionsText_pl extends ListResourceBundle {
/**
 * Hands the static table to ListResourceBundle, which reads it on first lookup.
 */
public Object[][] getContents() {
    return contents;
}
/**
 * The password.description and url.description values end with a space, and getString returns that
 * trailing space as part of the text. The Polish letters are raw characters, so the source must be
 * compiled in an encoding that holds them.
 */
static final Object[][] contents = {
    {"default", "domyślne"},
    {"nodefault", "nie domyślne"},
    {"warn.range", "all,none,verbose,noverbose,null,nonull,"
            + "precision,noprecision,portable,noportable,"
            + "strict,nostrict,cast,nocast"},
    {"warn.description", "Flaga lub lista flag do włączania lub wyłączania opcji. Flagi są przetwarzane w kolejności."},
    {"online.range", "nazwa klasy Javy lub lista nazw klas"},
    {"online.description", "Implementacje SQLChecker, które będą użyte do sprawdzania w trybie online. Mogą być powiązane z kontekstem połączenia."},
    {"offline.range", "nazwa klasy Javy"},
    {"offline.description", "Implementacja SQLChecker, która będzie użyta do sprawdzania w trybie offline. Może być powiązana z kontekstem połączenia."},
    {"driver.range", "nazwa klasy Javy lub lista nazw klas"},
    {"driver.description", "Programy obsługi JDBC, które będą zarejestrowane."},
    {"cache.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"},
    {"cache.description", "Czy włączyć buforowanie sprawdzania wyników SQL w celu unikania łączenia się z bazą danych."},
    {"default-url-prefix.range", "Prefiks URL - JDBC"},
    {"default-url-prefix.description", "Ciąg znaków, którym należy poprzedzić adresy URL, które nie zaczynają się od \"jdbc:\". Jeśli pozostanie puste, żadne prefiksy nie będą dodawane."},
    {"user.description", "Nazwa użytkownika bazy danych. Może być powiązana z kontekstem połączenia. Podanie niepustej wartości włącza sprawdzanie w trybie online."},
    {"password.description", "Hasło użytkownika bazy danych. Jeśli nie zostanie podane, będzie wymagane interaktywnie. Może być powiązane z kontekstem połączenia. "},
    {"url.description", "URL JDBC do nawiązania połączenia z bazą danych. Może być powiązany z kontekstem połączenia. "}
    };
}
