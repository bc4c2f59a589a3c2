/*
 * Supplies Danish text for option value ranges and descriptions, plus the words for default and
 * nodefault, as a ListResourceBundle that ResourceBundle.getBundle can select for a da locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys follow the pattern option.range and option.description, and the comma after the last row is
 * legal in a Java array initializer.
 */
public class SemanticOptionsText_da extends ListResourceBundle
{

  /**
   * The Object[][] that gives key-message pairs.
   **/
  public Object[][] getContents()
  {
    // Returns the shared static array, and because the field is static, every instance of this
    // bundle hands back the same table.
    return contents;
  }

  /**
   * If two rows shared a key, the base class would store them in array order, so the later row
   * would replace the earlier one in its map.
   */
  static final Object[][] contents = 
  {
    { "default", "standard" },
    { "nodefault", "ingen standard" },
    { "warn.range", "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
    { "warn.description", "Flag eller liste over flag for aktivering og deaktivering af valg. Flag behandles i rækkefølge." },
    { "online.range", "java-klassenavn eller liste over klassenavne" },
    { "online.description", "SQLChecker-implementationer, der registreres til online-check. Kan være tagget med en forbindelseskontekst." },
    { "offline.range", "java-klassenavn" },
    { "offline.description", "SQLChecker-implementering, der er registreret til offline-check. Kan være tagget med en forbindelseskontekst." },
    { "driver.range", "java-klassenavn eller liste over klassenavne" },
    { "driver.description", "JDBC-drivere, der registreres." },
    { "cache.range", "boolsk værdi (yes,no, true,false, on,off, 1,0)" },
    { "cache.description", "Om caching af SQL-checkresultater skal bruges for at undgå oprettelse af databaseforbindelser." },
    { "default-url-prefix.range", "JDBC URL-præfiks" },
    { "default-url-prefix.description", "Den streng, som bruges som præfiks foran URL'er, der ikke starter med \"jdbc:\". Hvis den er tom, udføres ingen præfiks." },
    { "user.description", "Navn på databasebruger. Kan være tagget med en forbindelseskontekst. Hvis der angives en ikke-tom værdi for dette valg, aktiveres online-check." },
    { "password.description", "Adgangskode for databasebruger. Undersøges interaktivt, hvis ikke det angives. Kan være tagget med en forbindelseskontekst." },
    { "url.description", "JDBC URL for etablering af en databaseforbindelse. Kan være tagget med en forbindelseskontekst." },
  };
}
