/*
 * Supplies the Finnish text for JPub's error, warning and command-line help messages as a
 * ListResourceBundle. ResourceBundle.getBundle selects this class for a Finnish locale by its _fi
 * suffix. It uses the same key set as the Spanish bundles in this package, so one key resolves to
 * the matching message whichever locale is chosen. getContents exposes one static table, which
 * ListResourceBundle copies into a map on the first lookup and then answers getString calls from.
 * Numeric keys carry error texts with {0}-style slots, and m-prefixed keys carry single help
 * lines.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Finnish locale ListResourceBundle for JPub messages.
 * Each message must have a unique message number.
 */
public class JPubMessagesText_fi extends ListResourceBundle
{
  /**
   * Hands back the shared static table itself. ListResourceBundle calls this once per bundle
   * instance, when the first key is requested, and throws NullPointerException if any row holds a
   * null key or text. Every row here is a two-element pair of String key and String text, which
   * the lookup code casts and stores. The order of the rows has no effect on which text a key
   * returns.
   */
  public Object [][] getContents()
  {
    return contents;
  }

  static final Object [][] contents = {
    {"105",  "VIRHE: Menetelm\u00e4\u00e4 \"{0}\" ei generoitu, koska se k\u00e4ytt\u00e4\u00e4 " +
               "tyyppi\u00e4, jota ei t\u00e4ll\u00e4 hetkell\u00e4 tueta"},
    {"107",  "VIRHE: Valinta -methods={0} on virheellinen"},
    {"108",  "VIRHE: Valinta -case={0} on virheellinen"},
    {"109",  "VIRHE: Valinta -implements={0} on virheellinen"},
    {"110",  "VIRHE: Valinta -mapping={0} on virheellinen"},
    {"112",  "VIRHE: Valinta -numbertypes={0} on virheellinen"},
    {"113",  "VIRHE: Valinta -lobtypes={0} on virheellinen"},
    {"114",  "VIRHE: Valinta -builtintypes={0} on virheellinen"},
    {"117",  "VIRHE: Mit\u00e4\u00e4n ei luotu paketille {0}, koska \"-methods=true\" ei ole m\u00e4\u00e4ritetty"},
    {"119",  "VIRHE: Valinta -usertypes={0} on virheellinen"},
    {"121",  "VIRHE: Properties-tiedoston luku ei onnistunut \"{0}\""},
    {"122",  "VAROITUS: Pyysit SQLData-luokkia, jotka eiv\u00e4t ehk\u00e4 ole siirrett\u00e4vi\u00e4"},
    {"126",  "SIS\u00c4INEN VIRHE: Tyypin {0} menetelm\u00e4indeksit eiv\u00e4t vastaa toisiaan. " +
               "Odotettiin {1} menetelm\u00e4\u00e4, l\u00f6ytyi {2} menetelm\u00e4\u00e4"},
    {"130",  "VIRHE: Taulukon elementtityyppi\u00e4 {0} ei tueta"},
    {"131",  "SQLException: {0} rekister\u00f6it\u00e4ess\u00e4 {1} JDBC-ohjaimeksi"},
    {"132",  "{0}:n rekister\u00f6inti JDBC-ohjaimeksi ei onnistunut"},

    {"150", "Virheellinen -compatible-avainsanan arvo: {0}. " + 
                "Arvoksi t\u00e4ytyy asettaa ORAData tai CustomDatum."},
    {"151", "Virheellinen -access-avainsanan arvo: {0}. " + 
                "Arvoksi t\u00e4ytyy asettaa public, protected tai package."},
    {"152", "Varoitus: T\u00e4m\u00e4 JDBC-ohjain ei tue oracle.sql.ORAData-liittym\u00e4\u00e4. " +
               "K\u00e4ytet\u00e4\u00e4n sen sijaan oracle.sql.CustomDatum-liittym\u00e4\u00e4. " +
               "K\u00e4yt\u00e4 m\u00e4\u00e4rityst\u00e4 -compatible=CustomDatum, jotta " +
               "t\u00e4t\u00e4 sanomaa ei en\u00e4\u00e4 tulisi."},
    {"153", "Virheellinen -context-avainsanan arvo: {0}. " + 
                "Arvoksi t\u00e4ytyy asettaa generated tai DefaultContext."},

    {"m1092",  "   Tyypin m\u00e4\u00e4ritys koostuu yhdest\u00e4 ... kolmesta kaksoispistein " +
                 "erotetuista nimist\u00e4."},
    {"m1093",  "   Ensimm\u00e4inen nimi on k\u00e4\u00e4nnett\u00e4v\u00e4 SQL-tyyppi."},
    {"m1094",  "   Valinnainen toinen nimi on vastaava Java-luokka."},
    {"m1095",  "   Valinnainen kolmas nimi on JPub-ohjelman generoiman luokan nimi,"},
    {"m1096",  "   jos t\u00e4m\u00e4 nimi eroaa toisesta nimest\u00e4."},
    {"m1097",  "   Esimerkki:"},
    {"m1098",  "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099",  "   -encoding=<-input-tiedoston ja generoitujen tiedostojen Java-koodaus>"},
    // Mensajes de uso: 1100 - 1199:
    {"m1100",  "JPub: Java Object Type Publisher, "+
                   "versio 9.0.0.0.0 Beta"},
    {"m1101",  "Kutsu:"},
    {"m1102",  "   jpub <valinnat>"},
    {"m1103",  "JPub generoi Java- tai SQLJ-l\u00e4hdekoodin seuraavia SQL-objekteja varten:"},
    {"m1104",  "   objektityypit, ker\u00e4ilytyypit ja paketit."},
    {"m1105",  "   JPub-ohjelmalla k\u00e4sitelt\u00e4v\u00e4t tyypit ja paketit " + 
                   "voidaan listata -input-tiedostossa"},
    {"m1106",  "Seuraava valinta vaaditaan: "},
    {"m1107",  "   -props=<ominaisuustiedosto, josta valinnat ladataan>"},
    {"m1108",  "   -driver=<JDBC-ohjain>"},
    {"m1109",  "   -input=<sy\u00f6tt\u00f6tiedosto>"},
    {"m1110",  "   -sql=<sql-objektiluettelo>"},
    {"m1111",  "Muut valinnat ovat:"},
    {"m1112",  "   -case=mixed|same|lower|upper"},
    {"m1113",  "   -errors=<virhetulostetiedosto>"},
    {"m1114",  "   -implements=customdatum|sqldata"},
    {"m1115",  "    (toteuttavatko generoidut luokat oracle.sql.CustomDatum- " +
                    "tai java.sql.SQLData-lauseet)"},
    {"m1116",  "   -mapping=objectjdbc|oracle|jdbc"},
    {"m1117",  "   -dir=<perushakemisto generoiduille Java-tiedostoille>"},
    {"m1118",  "   -outtypes=<outtype-tiedosto>"},
    {"m1119",  "   -package=<paketin nimi>"},
    {"m1120",  "   -omit_schema_names"},
    {"m1121",  "   -url=<JDBC-URL>"},
    {"m1122",  "   -user=<k\u00e4ytt\u00e4j\u00e4tunnus>/<salasana>"},
    {"m1123",  "   Tiedoston -input sis\u00e4lt\u00f6 voi olla yksinkertaisesti seuraava:"},
    {"m1124",  "      SQL Person"},
    {"m1125",  "      SQL Employee"},
    {"m1126",  "   JPub-ohjelmalla k\u00e4sitelt\u00e4v\u00e4t tyypit ja paketit "+
                   "voidaan listata my\u00f6s k\u00e4ytt\u00e4m\u00e4ll\u00e4 -sql-valintaa"},
    {"m1127",  "   Esimerkiksi m\u00e4\u00e4ritykset -sql=a,b:c,d:e:f vastaavat seuraavia " + 
                   "-input-tiedoston sy\u00f6tteit\u00e4:"},
    {"m1128",  "      SQL a"},
    {"m1129",  "      SQL b AS c"},
    {"m1130",  "      SQL d GENERATE e AS f"},
    {"m1131",  "      (oletus: oracle.jdbc.driver.OracleDriver)"},
    {"m1132",  "      (oletus: jdbc:oracle:oci8:@)"},
    {"m1133",  "   -methods=none|named|all"},
    {"m1134",  "   -builtintypes=jdbc|oracle"},
    {"m1135",  "   -lobtypes=oracle|jdbc"},
    {"m1136",  "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    {"m1137",  "   -usertypes=oracle|jdbc"},
    {"m1138",  "   Seuraavat nelj\u00e4 valintaa m\u00e4\u00e4ritt\u00e4v\u00e4t, mitk\u00e4 " + 
                   "Java-tyypit generoidaan"},
    {"m1139",  "   vastaamaan SQL:n k\u00e4ytt\u00e4j\u00e4n m\u00e4\u00e4ritt\u00e4mi\u00e4, " + 
                   "numeerisia, lob- ja muita tyyppej\u00e4:"},

    {"m1150",  "   -compatible=ORAData|CustomDatum"},
    {"m1151",  "   -access=public|protected|package"},
    {"m1152",  "   -context=generated|DefaultContext"}
  };
}
