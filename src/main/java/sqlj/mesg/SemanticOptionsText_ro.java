/*
 * Supplies Romanian labels and descriptions for the semantics checker's options through
 * ListResourceBundle, selected for a Romanian locale by ResourceBundle lookup. Option help is read
 * by key, using an option name plus .range or .description, while default and nodefault label
 * defaults. Keys with no entry here, such as user.range, go to a parent bundle in the lookup
 * chain.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Semantics checker options presentation support.
 */
public class SemanticOptionsText_ro extends ListResourceBundle
{
/**
 * The returned array is the static one. ListResourceBundle copies its pairs into a map on first
 * lookup and answers later lookups from that map.
 */
public Object[][] getContents() {
    return contents;
}
static final Object[][] contents = {
    {"default", "prestabilit"},
    {"nodefault", "nu este prestabilit"},
    {"warn.range", "all,none,verbose,noverbose,null,nonull,"
            + "precision,noprecision,portable,noportable,"
            + "strict,nostrict,cast,nocast"},
    {"warn.description", "Marcator sau listă de marcatori pentru activarea sau dezactivarea op\u0163iunilor. Marcatorii sunt procesa\u0163i în secven\u0163ă."},
    {"online.range", "numele clasei java sau lista numelor de clase"},
    {"online.description", "Implementările SQLChecker care vor fi înregistrate pentru verificarea online. Pot fi indexate cu un context de conectare."},
    {"offline.range", "nume clasă java"},
    {"offline.description", "Implementarea SQLChecker care va fi înregistrată pentru verificarea online. Poate fi indexată cu un context de conectare."},
    {"driver.range", "numele clasei java sau lista numelor de clase"},
    {"driver.description", "Driverii JDBC care vor fi înregistra\u0163i."},
    {"cache.range", "valoare booleană (yes,no, true,false, on,off, 1,0)"},
    {"cache.description", "Dacă se utilizează stocarea rezultatelor verificării SQL în memoria cache pentru a evita conectările BD."},
    {"default-url-prefix.range", "prefixul URL-ului JDBC"},
    {"default-url-prefix.description", "Şirul cu care se prefixează URL-urile care nu încep cu \"jdbc:\". Dacă acesta este gol, nu va fi efectuată nici o prefixare."},
    {"user.description", "Numele utilizatorului BD. Poate fi indexat cu un context de conectare. Specificarea pentru această op\u0163iune a unei valori care nu este nulă activează verificarea online."},
    {"password.description", "Parola pentru utilizatorul BD. Dacă nu este furnizată, va fi interogată interactiv. Poate fi indexată cu un context de conectare."},
    {"url.description", "URL-ul JDBC pentru stabilirea unei conexiuni BD. Poate fi indexat cu un context de conectare."}
    };
}
