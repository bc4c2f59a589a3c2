/*
 * Supplies Czech text for option value ranges and descriptions, plus the words for default and
 * nodefault, as a ListResourceBundle that ResourceBundle.getBundle can select for a cs locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The base class turns the returned rows into a lookup map on first use, so later queries do not
 * call getContents again.
 */
public class SemanticOptionsText_cs extends ListResourceBundle
{

  /**
   * The Object[][] that gives key-message pairs.
   **/
  public Object[][] getContents()
  {
    // A null key or null message in the table makes the base class throw a NullPointerException
    // when it builds that map.
    return contents;
  }

  /**
   * The warn.range and cache.range messages keep option tokens such as nostrict or yes as written
   * and translate only the words around them.
   */
  static final Object[][] contents = 
  {
    { "default", "výchozí" },
    { "nodefault", "jiný než výchozí" },
    { "warn.range", "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
    { "warn.description", "Příznak nebo seznam příznaků pro zapínání a vypínání voleb. Příznaky jsou zpracovávány sekvenčně." },
    { "online.range", "název třídy java nebo seznam názvů tříd" },
    { "online.description", "Implementace SQLChecker, které budou registrovány pro online kontrolu. Mohou být označeny kontextem připojení." },
    { "offline.range", "název třídy java" },
    { "offline.description", "Implementace SQLChecker, která bude registrována pro online kontrolu. Může být označena kontextem připojení." },
    { "driver.range", "název třídy java nebo seznam názvů tříd" },
    { "driver.description", "Ovladače JDBC, které budou registrovány." },
    { "cache.range", "booleovská hodnota (yes,no, true,false, on,off, 1,0)" },
    { "cache.description", "Zda použít zavádění výsledků kontroly SQL do cache, aby se zabránilo připojení databází." },
    { "default-url-prefix.range", "prefix JDBC adresy URL" },
    { "default-url-prefix.description", "Řetězec, který má sloužit jako prefix těch adres URL, které nezačínají \"jdbc:\". Jestliže je tento řetězec prázdný, nebude přidělen žádný prefix." },
    { "user.description", "Jméno uživatele databáze. Může být označeno kontextem připojení. Zadání neprázdné hodnoty pro tuto volbu zapne online kontrolu." },
    { "password.description", "Heslo pro uživatele databáze. Jestliže nebude zadáno, bude na něj uživatel interaktivně dotázán. Může být označeno kontextem připojení." },
    { "url.description", "JDBC adresy URL pro připojení databáze. Může být označeno kontextem připojení." },
  };
}
