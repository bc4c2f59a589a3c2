/*
 * Supplies the Dutch text for translator option help as a list resource bundle.
 * java.util.ResourceBundle.getBundle picks it for a locale whose language is nl when no more
 * specific bundle for that locale exists. It maps fixed keys to display strings. "cause" and
 * "action" are labels, and each option name gets a key ending in ".range", which names the kind of
 * value the option takes, and a key ending in ".description", which holds its help text. For
 * example, getString("d.range") with a Dutch locale returns "directory". A key missing here is
 * looked up in the parent bundle, and a key found in neither raises MissingResourceException.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Text for all translator options messages.
 */
public class TranslatorOptionsText_nl extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when the bundle first needs its entries and builds its own key
   * table from the pairs, so later lookups do not call it again. The shared static array itself is
   * returned, not a copy of it.
   */
  public Object [][] getContents()
  { return contents; }

    /**
     * Each inner array is one entry, with the String key at index 0 and its text at index 1. A
     * null in either slot makes the bundle throw NullPointerException when it loads the table, and
     * if a key occurred twice the later pair would replace the earlier one. There are 44 entries:
     * the two labels, the help and version descriptions, which have no range, and then 20 options
     * with one range and one description each. Every boolean option uses the same range string, so
     * "compile.range" and "v.range" return identical text. The comma before the closing brace is
     * legal Java and adds no entry.
     */
    static final Object [][] contents =
    {
      {"cause", "Oorzaak:"}
        ,
      {"action", "Actie:"}
        ,
      {"help.description", "show help synopsis"}
        ,
      {"version.description", "show the build version"}
        ,

      {"props.range", "bestandsnaam"}
        ,
      {"props.description", "the name of a property file from which to load options"}
        ,

      {"compile.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"compile.description", "Schakelt de compilatie van generereerde Java-bestanden in of uit."}
        ,

      {"profile.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"profile.description", "Schakelt de aanpassing van profielen in of uit."}
        ,

      {"status.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"status.description", "Schakelt de onmiddellijke statusweergave van de SQLJ-verwerking in of uit."}
        ,

      {"log.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"log.description", "Vlag waardoor gebruikers logbestanden van de Java-compileerprogramma voor het toewijzen van regelnummers kunnen doorgeven."}
        ,

      {"v.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"v.description", "Verzoek om informatie om verbose regeltoewijzing."}
        ,

    {"linemap.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"linemap.description", "Schakelt de instrumentatie in of uit van klassebestanden met regelnummers uit sqlj-bronbestanden."}
        ,

      {"jdblinemap.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"jdblinemap.description", "De functionaliteit is gelijk aan -linemap, met die uitzondering dat de Java-bestandsnaam wordt gebruikt en het .sqlj-bestand over het .java-bestand wordt gekopieerd. Op deze manier kan JDB worden gebruikt op de instrumentklassen."}
        ,

      {"checksource.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"checksource.description", "Schakelt de controle van bronbestanden (.sqlj en .java) bij het herleiden van typen in of uit."}
        ,

      {"checkfilename.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"checkfilename.description", "Schakelt in of uit dat wordt geverifieerd of de naam van het bronbestand van een publieke klasse overeenkomt met de naam van de Java-klasse."}
        ,

      {"codegen.range", "iso, oracle of een Java-klassenaam"}
        ,
      {"codegen.description", "Benaming van een codegenerator. De naam ansi is synoniem met iso. Dit kan ook een naam van een Java-klasse zijn die sqlj.framework.codegen.CodeGeneratorFactory implementeert. Wordt gebruikt voor het genereren van .java- en .ser-bestanden van .sqlj-code."}
        ,

      {"explain.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"explain.description", "Schakelt de uitleg van de oorzaak/actie bij foutberichten in of uit."}
        ,

      {"ser2class.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"ser2class.description", "Schakelt de conversie van geserialiseerde profielen in klassebestanden in of uit. Dit kan nodig zijn om SQLJ-programmabestanden in bepaalde browsers te kunnen starten."}
        ,

      {"encoding.range", "Java-coderingen"}
        ,
      {"encoding.description", "Specificeert de invoer- en uitvoercodering van bronbestanden. Als deze optie niet wordt opgegeven, wordt het bestand gecodeerd met de systeemeigenschap \"file.encoding\"."}
        ,

      {"d.range", "directory"}
        ,
      {"d.description", "Directory waar gegenereerde *.ser-bestanden worden geplaatst. Deze optie wordt ook doorgegeven aan de Java-compileerprogramma."}
        ,

      {"compiler-executable.range", "bestandsnaam"}
        ,
      {"compiler-executable.description", "Naam van het programmabestand van de Java-compileerprogramma."}
        ,

      {"compiler-encoding-flag.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"compiler-encoding-flag.description", "Geeft op of de Java-compileerprogramma de vlag -encoding wel of niet begrijpt."}
        ,

      {"compiler-pipe-output-flag.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"}
        ,
      {"compiler-pipe-output-flag.description", "Geeft op of de Java-compileerprogramma de systeemeigenschap javac.pipe.output wel of niet begrijpt."}
        ,

      {"compiler-output-file.range", "bestandsnaam"}
        ,
      {"compiler-output-file.description", "Naam van het bestand waarin de uitvoer van de Java-compileerprogramma wordt geplaatst. Als er geen bestand is opgegeven, wordt de uitvoer op stdout verwacht."}
        ,

      {"default-customizer.range", "Java-klassenaam"}
        ,
      {"default-customizer.description", "Naam van optie voor het aanpassen van profielen die standaard wordt gebruikt."}
        ,
    };
}
