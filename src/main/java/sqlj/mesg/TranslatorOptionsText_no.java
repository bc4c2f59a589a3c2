/*
 * Holds the Norwegian strings for translator option help in a ListResourceBundle.
 * ResourceBundle.getBundle loads it for a locale with language code no when no more specific
 * bundle is found. Lookups use the same keys as the other language bundles: "cause" and "action"
 * for labels, option name plus ".range" for the accepted kind of value, and option name plus
 * ".description" for the help text. For instance, getString("d.range") returns "katalog" here. A
 * key absent from this table falls through to the parent bundle, and MissingResourceException
 * follows if no bundle has it.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Text for all translator options messages.
 */
public class TranslatorOptionsText_no extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle the first time an entry is requested, after which it answers from
   * the table it built. The static array is returned directly rather than copied.
   */
  public Object [][] getContents()
  { return contents; }

    /**
     * Every row pairs a String key at index 0 with its text at index 1. The bundle rejects a null
     * key or value with NullPointerException while loading, and a repeated key would keep only its
     * later value. The table holds 44 rows: two labels, descriptions for help and version without
     * ranges, and a range plus a description for each of 20 options. All boolean options share one
     * range string, which keeps the yes/no word list as written. The trailing comma after the last
     * row is allowed and creates nothing.
     */
    static final Object [][] contents =
    {
      {"cause", "Årsak:"}
        ,
      {"action", "Handling:"}
        ,
      {"help.description", "show help synopsis"}
        ,
      {"version.description", "show the build version"}
        ,

      {"props.range", "filnavn"}
        ,
      {"props.description", "the name of a property file from which to load options"}
        ,

      {"compile.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compile.description", "Slår kompilering av genererte Java-filer på eller av"}
        ,

      {"profile.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"profile.description", "Slår profiltilpasningen på eller av"}
        ,

      {"status.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"status.description", "Slår umiddelbar statusvisning for SQLJ-behandling på eller av"}
        ,

      {"log.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"log.description", "Flagg som tillater at brukerne sender inn logger fra Java-kompilatoren for tilordning av linjenumre"}
        ,

      {"v.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"v.description", "Ber om detaljert informasjon om linjetilordning"}
        ,

    {"linemap.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"linemap.description", "Slår på eller av instrumenteringen av klassefiler med linjenumre fra sqlj-kildefiler."}
        ,

      {"jdblinemap.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"jdblinemap.description", "Funksjonalitet som ligner på -linemap, bortsett fra at det brukes Java-filnavn, og at .sqlj-filen kopieres over .java-filen. Dette tillater at JDB kan brukes til de instrumenterte klassene."}
        ,

      {"checksource.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"checksource.description", "Slår på eller av kontroll av kildefilen (.sqlj og .java) ved tolking av typer."}
        ,

      {"checkfilename.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"checkfilename.description", "Slår på eller av bekreftelse av at kildefilnavnet for en felles klasse samsvarer med Java-klassenavnet."}
        ,

      {"codegen.range", "iso, oracle eller et Java-klassenavn"}
        ,
      {"codegen.description", "Utpeking av en kodegenerator. Navnet ansi er synonymt med iso. Kan også være et navn på Java-klassen som implementerer sqlj.framework.codegen.CodeGeneratorFactory. Brukes til å generere .java- og .ser-filer fra .sqlj-kode."}
        ,

      {"explain.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"explain.description", "Slår på eller av årsak/handling-forklaringer til feilmeldinger."}
        ,

      {"ser2class.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"ser2class.description", "Slår på eller av konverteringen av serialiserte profiler til klassefiler. Det kan være nødvendig for å kjøre utførbare SQLJ-filer i bestemte lesere."}
        ,

      {"encoding.range", "Java-koding"}
        ,
      {"encoding.description", "Angir inndata- og utdatakodingen for kildefilene. Hvis denne parameteren ikke er angitt, blir filkodingen tatt fra systemegenskapen file.encoding."}
        ,

      {"d.range", "katalog"}
        ,
      {"d.description", "Katalogen der genererte *.ser-filer plasseres. Denne parameteren sendes også til Java-kompilatoren."}
        ,

      {"compiler-executable.range", "filnavn"}
        ,
      {"compiler-executable.description", "Navnet på Java-kompilatorens utførbare fil"}
        ,

      {"compiler-encoding-flag.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compiler-encoding-flag.description", "Angir om Java-kompilatoren forstår -encoding-flagget"}
        ,

      {"compiler-pipe-output-flag.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compiler-pipe-output-flag.description", "Angir om Java-kompilatoren gjenkjenner systemegenskapen javac.pipe.output"}
        ,

      {"compiler-output-file.range", "filnavn"}
        ,
      {"compiler-output-file.description", "Navnet på filen som samler utdataene fra Java-kompilatoren. Hvis ikke angitt, forventes utdataene på stdout."}
        ,

      {"default-customizer.range", "Java-klassenavn"}
        ,
      {"default-customizer.description", "Navnet på profiltilpasseren som skal brukes som standard"}
        ,
    };
}
