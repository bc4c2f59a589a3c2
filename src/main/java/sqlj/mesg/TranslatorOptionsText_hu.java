/*
 * Supplies Hungarian display text for the translator's option help through the standard
 * ResourceBundle lookup. ResourceBundle.getBundle picks this class by its _hu suffix when a
 * Hungarian locale is requested. It then calls getContents once to load the key/value table into
 * its own map. Each option name X is looked up as "X.range" for the kind of value it takes and
 * "X.description" for what it does, while "cause" and "action" are separate labels. Keys not
 * listed here fall through to any parent bundle in the locale chain before a
 * MissingResourceException is thrown.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; lookup, caching and key enumeration all come from
 * ListResourceBundle, so adding a message means adding a row to contents and nothing else.
 */
public class TranslatorOptionsText_hu extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy, so every instance reads the same
   * rows; changing an element through this result would change what later instances of the class
   * load.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a String key paired with its text. ListResourceBundle requires every key and value
   * to be non-null and throws NullPointerException while loading if one is null. If a key appeared
   * twice, the later row would replace the earlier one in the loaded map, so each option's "range"
   * and "description" keys must stay unique. Several boolean options repeat the same range text,
   * giving one entry per option rather than a shared key.
   */
  static final Object[][] contents = {
    { "cause", "Ok:" },
    { "action", "Művelet:" },
    { "help.description", "show help synopsis" },
    { "version.description", "show the build version" },
    { "props.range", "fájlnév" },
    { "props.description", "the name of a property file from which to load options" },
    { "compile.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "compile.description", "Generált Java-fájlok fordításának be-, illetve kikapcsolása" },
    { "profile.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "profile.description", "Profil testreszabásának be-, illetve kikapcsolása" },
    { "status.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "status.description", "Az SQLJ-feldolgozás azonnali állapotmegjelenítésének be-, illetve kikapcsolása" },
    { "log.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "log.description", "Jelző, amely engedélyezi a felhasználó számára, hogy naplóbejegyzést továbbítson a java-fordítóból sorszámleképzés céljából." },
    { "v.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "v.description", "Részletes sorleképzési információ kérése" },
    { "linemap.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "linemap.description", "Osztályfájlok sqlj-forrásfájlokból származó sorszámokkal történő bővítésének  be-, illetve kikapcsolása" },
    { "jdblinemap.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "jdblinemap.description", "A -linemap paraméteréhez hasonló funkció, leszámítva, hogy Java-fájlnevet használ, és az .sqlj fájlt a .java fájlra másolja. Megakadályozza a JDB használatát bővített osztályok esetén." },
    { "checksource.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "checksource.description", "Forrásfájl-ellenőrzés (.sqlj és .java) be-, illetve kikapcsolása típusfeloldáskor" },
    { "checkfilename.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "checkfilename.description", "Egy nyilvános osztály forrásfájlnevének és a Java-osztálynévnek az összetarozását ellenőrző eljárás be-, illetve kikapcsolása" },
    { "codegen.range", "iso-, oracle- vagy Java-osztálynév" },
    { "codegen.description", "Kódgenerátor kijelölése. Az ansi kifejezés az iso szinonimája. Az Sqlj.framework.codegen.CodeGeneratorFactory programelemet implementáló Java-osztály neve is lehet. .java és .ser fájlok .sqlj kódból történő generálásához használható." },
    { "explain.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "explain.description", "Hibaüzenetekhez tartozó magyarázatok be-, illetve kikapcsolása" },
    { "ser2class.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "ser2class.description", "Sorba rendezett profilok osztályfájlokba alakításának be-, illetve kikapcsolása. Előfordulhat, hogy bizonyos böngészők esetén erre szükség van SQLJ végrehajtható fájlok futtatásához." },
    { "encoding.range", "Java-kódolás" },
    { "encoding.description", "A forrásfájlok bemeneti és kimeneti kódolását határozza meg. Ha ez a beállítás nincs megadva, a fájl kódolását a \"file.encoding\" rendszertulajdonság határozza meg." },
    { "d.range", "könyvtár" },
    { "d.description", "A generált *.ser kiterjesztésű fájlok elhelyezésére szolgáló gyökérkönyvtár. Ez a beállítás is továbbítódik a Java-fordítóhoz." },
    { "compiler-executable.range", "fájlnév" },
    { "compiler-executable.description", "Java-fordító futtatható fájljának a neve" },
    { "compiler-encoding-flag.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "compiler-encoding-flag.description", "Annak meghatározása, hogy a Java-fordító tudja-e értelmezni az -encoding jelzőt" },
    { "compiler-pipe-output-flag.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
    { "compiler-pipe-output-flag.description", "Annak meghatározása, hogy a Java-fordító felismeri-e a javac.pipe.output rendszertulajdonságot" },
    { "compiler-output-file.range", "fájlnév" },
    { "compiler-output-file.description", "A Java-fordító kimenetét figyelő fájl neve. Ha nincs megadva, a kimenet az stdout lesz." },
    { "default-customizer.range", "Java-osztálynév" },
    { "default-customizer.description", "Az alapértelmezésként használni kívánt profilmeghatározó neve" }
  };
}
