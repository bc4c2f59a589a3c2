/*
 * Provides the Polish text for translator option help through ListResourceBundle.
 * ResourceBundle.getBundle chooses it for a locale whose language is pl, falling back to it from a
 * more specific locale such as pl_PL when that has no class of its own. Keys follow one scheme:
 * "cause" and "action" are labels, an option name with ".range" gives the kind of value it
 * accepts, and the same name with ".description" gives its explanation. As an example,
 * getString("compiler-executable.range") returns "nazwa pliku". Unknown keys are resolved through
 * the parent bundle, and a miss in all of them throws MissingResourceException.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Text for all translator options messages.
 */
public class TranslatorOptionsText_pl extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array once, on the first lookup, and builds its key table from
   * it, so this method is not consulted on every getString. It returns the static field itself,
   * with no copy made.
   */
  public Object [][] getContents()
  { return contents; }

    /**
     * Rows are two-element arrays, key first and text second, and both must be non-null or loading
     * the bundle throws NullPointerException. If a key were listed twice, the later row would win.
     * There are 44 rows in total: the "cause" and "action" labels, the help and version
     * descriptions, which have no range, and then a ".range" and ".description" pair for each of
     * 20 options. Boolean options all reuse one range string, so "status.range" and
     * "linemap.range" yield the same text. The comma after the final row adds no element.
     */
    static final Object [][] contents =
    {
      {"cause", "Przyczyna:"}
        ,
      {"action", "Czynność:"}
        ,
      {"help.description", "show help synopsis"}
        ,
      {"version.description", "show the build version"}
        ,

      {"props.range", "nazwa pliku"}
        ,
      {"props.description", "the name of a property file from which to load options"}
        ,

      {"compile.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compile.description", "Włącza lub wyłącza kompilację wygenerowanych plików Javy"}
        ,

      {"profile.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"profile.description", "Włącza lub wyłącza dostosowywanie profilu"}
        ,

      {"status.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"status.description", "Włącza lub wyłącza natychmiastowe wyświetlanie informacji o stanie przetwarzania SQLJ"}
        ,

      {"log.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"log.description", "Flaga, która zezwala użytkownikowi przekazywanie plików dzienników z kompilatora Javy w celu odwzorowywania numerów linii"}
        ,

      {"v.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"v.description", "Żądanie jawnych informacji o odwzorowywaniu linii"}
        ,

    {"linemap.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"linemap.description", "Włącza lub wyłącza wyposażanie (instrumentację) plików klas w numery linii z plików źródłowych SQLJ."}
        ,

      {"jdblinemap.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"jdblinemap.description", "Funkcjonalnie podobne do -linemap, z tą różnicą, że jest używana nazwa pliku Javy i plik .sqlj jest kopiowany na plik .java. Dzięki temu JDB może być użyty na klasach instrumentowanych."}
        ,

      {"checksource.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"checksource.description", "Włącza lub wyłącza sprawdzanie plików źródłowych (.sqlj i .java), gdy są rozstrzygane typy."}
        ,

      {"checkfilename.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"checkfilename.description", "Włącza lub wyłącza weryfikowanie, czy nazwa pliku źródłowego klasy publicznej odpowiada nazwie klasy Javy."}
        ,

      {"codegen.range", "iso, oracle lub nazwa klasy Javy"}
        ,
      {"codegen.description", "Wyznaczenie generatora kodu. Nazwa ansi jest synonimem nazwy iso. Może być także nazwą klasy Javy implementującej sqlj.framework.codegen.CodeGeneratorFactory. Używane do generowania plików .java i .ser z kodu .sqlj."}
        ,

      {"explain.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"explain.description", "Włącza lub wyłącza objaśnienia \"przyczyna/czynność\" dla komunikatów o błędach."}
        ,

      {"ser2class.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"ser2class.description", "Włącza lub wyłącza konwersję serializowanych profili w pliki klas. Może to być konieczne, aby pliki wykonywalne SQLJ były uruchamiane w niektórych przeglądarkach."}
        ,

      {"encoding.range", "Kodowania Javy"}
        ,
      {"encoding.description", "Określa kodowanie wejściowe i wyjściowe plików źródłowych. Jeśli opcja ta nie zostanie podana, kodowanie plików jest ustalane na podstawie właściwości systemowej \"file.encoding\"."}
        ,

      {"d.range", "katalog"}
        ,
      {"d.description", "Katalog, w którym są umieszczane wygenerowane pliki *.ser. Opcja ta jest przekazywana także do kompilatora Javy."}
        ,

      {"compiler-executable.range", "nazwa pliku"}
        ,
      {"compiler-executable.description", "Nazwa wykonywalnego pliku kompilatora Javy"}
        ,

      {"compiler-encoding-flag.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compiler-encoding-flag.description", "Określa, czy kompilator Javy rozumie czy nie rozumie flagę -encoding"}
        ,

      {"compiler-pipe-output-flag.range", "wartość logiczna (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compiler-pipe-output-flag.description", "Określa, czy kompilator Javy rozpoznaje, czy nie rozpoznaje właściwość systemową javac.pipe.output"}
        ,

      {"compiler-output-file.range", "nazwa pliku"}
        ,
      {"compiler-output-file.description", "Nazwa pliku, który przechwytuje wyniki z kompilatora Javy. Jeśli nazwa nie jest podana, wyniki są kierowane do standardowego wyjścia (stdout)."}
        ,

      {"default-customizer.range", "Nazwa klasy Javy"}
        ,
      {"default-customizer.description", "Nazwa modyfikatora profilu, który to modyfikator ma być domyślnie używany."}
        ,
    };
}
