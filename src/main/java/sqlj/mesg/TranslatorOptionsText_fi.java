/*
 * Provides Finnish text for the SQLJ translator's options as a ListResourceBundle: for each option
 * a ".range" string naming the kind of value it accepts and a ".description" string saying what it
 * does, plus the "cause" and "action" labels for error explanations. ResourceBundle.getBundle
 * chooses this class for a Finnish locale when no more specific bundle exists, calls getContents
 * on the first lookup and answers later getString calls from the map built from those rows. Keys
 * absent here resolve through the parent bundles, and a key found nowhere in the chain raises
 * MissingResourceException.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The _fi suffix is only the language part of the bundle name, so a request for fi_FI falls back
 * to this class when no TranslatorOptionsText_fi_FI exists; the class has to stay public and keep
 * its implicit public constructor for getBundle to instantiate it by reflection.
 */
public class TranslatorOptionsText_fi extends ListResourceBundle
{
  /**
   * Invoked lazily by ListResourceBundle rather than by callers; keys are matched by exact,
   * case-sensitive String equality, so a key here spelled differently from the one requested is
   * simply never found and the lookup moves on to the parent bundle.
   */
  public Object[][] getContents ()
  {
    // Returns the shared static array, not a copy; final fixes only the reference, but the library
    // reads the rows once when it builds its lookup map, so a change made to them after that first
    // load would not be seen.
    return contents;
  }

  static final Object[][] contents = {
    {"cause", "Syy:"},
    {"action", "Toimi:"},
    
    {"help.description",
     "show help synopsis"},
    {"version.description",
     "show the build version"},
    {"props.range",
     "tiedoston nimi"},
    {"props.description",
     "the name of a property file from which to load options"},
    {"compile.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"compile.description",
     "Ottaa luotujen Java-tiedostojen k\u00e4\u00e4nn\u00f6ksen k\u00e4ytt\u00f6\u00f6n tai poistaa sen k\u00e4yt\u00f6st\u00e4"},
    {"profile.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"profile.description",
     "Ottaa profiilin r\u00e4\u00e4t\u00e4l\u00f6innin k\u00e4ytt\u00f6\u00f6n tai poistaa sen k\u00e4yt\u00f6st\u00e4"},
    {"status.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"status.description",
     "Ottaa SQLJ-k\u00e4sittelyn v\u00e4litt\u00f6m\u00e4n tilan n\u00e4yt\u00f6n k\u00e4ytt\u00f6\u00f6n tai poistaa sen k\u00e4yt\u00f6st\u00e4"},
    {"log.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"log.description",
     "Osoitin, joka sallii k\u00e4ytt\u00e4j\u00e4n v\u00e4litt\u00e4\u00e4 lokeja Java-k\u00e4\u00e4nt\u00e4j\u00e4st\u00e4 rivinumeroiden m\u00e4\u00e4rityst\u00e4 varten"},
    {"v.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"v.description",
     "Pyydet\u00e4\u00e4n yksityiskohtaisia rivim\u00e4\u00e4ritystietoja"},
    {"linemap.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"linemap.description",
     "Ottaa k\u00e4ytt\u00f6\u00f6n tai poistaa k\u00e4yt\u00f6st\u00e4 sellaisten luokkatiedostojen instrumentoinnin, joiden rivinumerot ovat sqlj-l\u00e4hdetiedostoista."},
    {"jdblinemap.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"jdblinemap.description",
     "M\u00e4\u00e4rityksen -linemap kaltainen toiminto lukuun ottamatta sit\u00e4, ett\u00e4 k\u00e4ytet\u00e4\u00e4n Java-tiedostonime\u00e4 ja .sqlj-tiedosto kopioidaan .java-tiedoston p\u00e4\u00e4lle. N\u00e4in JDB:t\u00e4 voidaan k\u00e4ytt\u00e4\u00e4 instrumentoiduissa luokissa."},
    {"checksource.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"checksource.description",
     "Ottaa k\u00e4ytt\u00f6\u00f6n tai poistaa k\u00e4yt\u00f6st\u00e4 l\u00e4hdetiedoston (.sqlj ja .java) tarkistuksen selvitett\u00e4ess\u00e4 tyyppej\u00e4."},
    {"checkfilename.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"checkfilename.description",
     "Ottaa k\u00e4ytt\u00f6\u00f6n tai poistaa k\u00e4yt\u00f6st\u00e4 tarkistuksen, jossa varmistetaan, ett\u00e4 julkisen luokan l\u00e4hdetiedoston nimi vastaa Java-luokan nime\u00e4."},
    {"codegen.range",
     "iso-, oracle- tai Java-luokkanimi"},
    {"codegen.description",
     "Koodigeneraattorin m\u00e4\u00e4ritys. Nimi ansi merkitsee samaa kuin nimi iso. Voi my\u00f6s olla sellaisen Java-luokan nimi, joka toteuttaa m\u00e4\u00e4rityksen sqlj.framework.codegen.CodeGeneratorFactory. K\u00e4ytet\u00e4\u00e4n .java- ja .ser-tiedostojen generointiin .sqlj-koodista."},
    {"explain.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"explain.description",
     "Ottaa virhesanomien syy/toimi-selitykset k\u00e4ytt\u00f6\u00f6n tai poistaa ne k\u00e4yt\u00f6st\u00e4."},
    {"ser2class.range",
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"ser2class.description",
     "Ottaa k\u00e4ytt\u00f6\u00f6n tai poistaa k\u00e4yt\u00f6st\u00e4 sarjoitettujen profiilien muunnon luokkatiedostoiksi. T\u00e4m\u00e4 voi olla tarpeen SQLJ-suoritustiedostojen ajamiseksi tietyiss\u00e4 selaimissa."},
    {"encoding.range",
     "Java-koodaukset"},
    {"encoding.description",
     "M\u00e4\u00e4ritt\u00e4\u00e4 l\u00e4hdetiedostojen sy\u00f6te- ja tulostekoodauksen. Jos t\u00e4t\u00e4 valintaa ei m\u00e4\u00e4ritet\u00e4, tiedostokoodaus otetaan j\u00e4rjestelm\u00e4ominaisuudesta \"file.encoding\"."},
    {"d.range",
     "hakemisto"},
    {"d.description",
     "Juurihakemisto, johon luodut *.ser-tiedostot sijoitetaan. T\u00e4m\u00e4 valinta v\u00e4litet\u00e4\u00e4n my\u00f6s Java-k\u00e4\u00e4nt\u00e4j\u00e4lle."},
    {"compiler-executable.range", 
     "tiedoston nimi"},
    {"compiler-executable.description", 
     "Java-k\u00e4\u00e4nt\u00e4j\u00e4n suoritettavan tiedoston nimi"},
    {"compiler-encoding-flag.range", 
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"compiler-encoding-flag.description", 
     "M\u00e4\u00e4ritt\u00e4\u00e4, osaako Java-k\u00e4\u00e4nt\u00e4j\u00e4 k\u00e4sitell\u00e4 -encoding-osoittimen vai ei"},
    {"compiler-pipe-output-flag.range", 
     "totuusarvo (yes,no, true,false, on,off, 1,0)"},
    {"compiler-pipe-output-flag.description", 
     "M\u00e4\u00e4ritt\u00e4\u00e4, tunnistaako Java-k\u00e4\u00e4nt\u00e4j\u00e4 javac.pipe.output-j\u00e4rjestelm\u00e4ominaisuuden"},
    {"compiler-output-file.range", 
     "tiedoston nimi"},
    {"compiler-output-file.description", 
     "Sen tiedoston nimi, johon Java-k\u00e4\u00e4nt\u00e4j\u00e4n tuloste sijoittuu. Jos sit\u00e4 ei anneta, k\u00e4yt\u00f6ss\u00e4 on stdout."},
    {"default-customizer.range",
     "Java-luokkanimi"},
    {"default-customizer.description",
     "Oletusarvoisesti k\u00e4ytett\u00e4v\u00e4n profiilinr\u00e4\u00e4t\u00e4l\u00f6intiohjelman nimi."},
 };
}
