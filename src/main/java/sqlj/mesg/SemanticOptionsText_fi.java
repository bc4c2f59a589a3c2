/*
 * Provides the Finnish texts for the semantic-checking options, served by ResourceBundle under the
 * base name SemanticOptionsText for Finnish locales. Callers fetch a message by key, and the table
 * below gives each key's translated text.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means lookups go through the superclass. That superclass calls
 * getContents, which returns the static table, and indexes its rows by their first element.
 */
public class SemanticOptionsText_fi extends ListResourceBundle {
    // messages
    public Object[][] getContents () { return contents; }
    /**
     * Each row is a key and its text. Options with a fixed set of values have a .range entry, and
     * every option has a .description entry. The warn.range flag names and the boolean tokens in
     * cache.range are not translated, because they are the same values in every locale table
     * shown.
     */
    static final Object[][] contents =
       {
	{ "default" ,"oletus" }, 
        { "nodefault" ,"ei oletusta" }, 
        { "warn.range" ,"all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" }, 
        { "warn.description" ,"Valintojen käyttöönoton tai käytöstä poiston osoitin tai osoitinlista. Osoittimet käsitellään järjestyksessä." }, 
        { "online.range" ,"java-luokan nimi tai luokkanimien lista" }, 
        { "online.description" ,"SQLChecker-toteutukset, jotka rekisteröidään online-tarkistusta varten. Voidaan merkitä yhteyskontekstilla." }, 
        { "offline.range" ,"java-luokan nimi" }, 
        { "offline.description" ,"SQLChecker-toteutus, joka rekisteröidään offline-tarkistusta varten. Voidaan merkitä yhteyskontekstilla." }, 
        { "driver.range" ,"java-luokan nimi tai luokkanimien lista" }, 
        { "driver.description" ,"rekisteröitävät JDBC-ohjaimet." }, 
        { "cache.range" ,"totuusarvo (yes,no, true,false, on,off, 1,0)" }, 
        { "cache.description" ,"Käytetäänkö SQL-tarkistuksen tulosten tallennusta välimuistiin tietokantayhteyksien välttämiseksi." }, 
        { "default-url-prefix.range" ,"JDBC URL -etuliite" }, 
        { "default-url-prefix.description" ,"Merkkijono, jota käytetään niiden URL-osoitteiden etuliitteenä, jotka eivät ole \"jdbc:\"-alkuisia. Jos tämä on tyhjä, etuliitettä ei lisätä." }, 
        { "user.description" ,"Tietokannan käyttäjän tunnus. Voidaan merkitä yhteyskontekstilla. Jos tälle valinnalle määritetään muu kuin tyhjä arvo, online-tarkistus tulee käyttöön." }, 
        { "password.description" ,"Tietokannan käyttäjän salasana. Jos sitä ei anneta, sitä kysytään vuorovaikutteisesti. Voidaan merkitä yhteyskontekstilla." }, 
        { "url.description" ,"JDBC URL tietokantayhteyden luontia varten. Voidaan merkitä yhteyskontekstilla." }, 
    }; 
}
