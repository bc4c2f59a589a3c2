/*
 * Provides Danish message text as a ListResourceBundle whose whole content is one static
 * two-column table. The library calls getContents to obtain that table and builds its key-to-text
 * map from it, so a lookup such as getString("1104") returns the matching Danish line. Numeric
 * keys are diagnostics with placeholders such as {0}, and keys prefixed with "t" are banner and
 * option-help lines.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the "_da" suffix on the base name when a
 * Danish locale is requested. Keys not listed here fall through to a parent bundle, if one is set.
 */
public class OTTMessagesText_da extends ListResourceBundle
{
  /**
   * Hands back the static table itself; nothing here copies or filters it.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {

    {"1101", "FEJL: Ingen CODE angivet"},
    {"1102", "FEJL: Ingen OUTTYPE-fil angivet"},
    {"1103", "FEJL: Valg {0}={1} er ugyldigt"},
    {"1104", "FEJL: Kan ikke l\u00E6se konfigurationsfil \"{0}\""},
    {"1105", "Attributnavn {0}, der skal overs\u00E6ttes, blev ikke fundet i type {1}"},
    {"1106", "Angivet typenavn er for langt"},
    {"1107", "FEJL: Ingen typeangivelser blev fundet i INTYPE-filen"},
    {"1108", "ADVARSEL: {0} blev ignoreret. Kan kun bruges med CODE=CPP"},
    {"1109", "FEJL: CODE=CPP og p\u00E5kr\u00E6vet parameter-MAPFILE mangler"},
    {"1110", "FEJL: P\u00E5kr\u00E6vet parameter-HFILE mangler"},
    {"1113", "FEJL: Ingen typer fundet i skema"},
    {"1114", "FEJL: P\u00E5kr\u00E6vet parameter-CPPFILE mangler"},
    {"1115", "FEJL: Valg {0}={1} er ugyldigt"},
    {"1116", "FEJL: Du skal angive en INTYPE-fil med SCHEMA_NAMES=FROM_INTYPE"},
    {"1117", "Fejl rapporteret af undersystem:\n{0} "},
    {"1118", "Kan ikke registrere forbindelsen"},
    {"1119", "Et eller flere tegn i navnet {0} var ikke gyldige identifikatortegn"},
    {"1120", "Ingen af tegnene i navnet {0} var gyldige identifikatortegn"},
    {"1121", "Et eller flere tegn i attributnavnet {0} var ikke gyldige identifikatortegn"},

    {"t1100", "OTT: Release 9.0.0.0.0 - I produktion den {0}"},
    {"t1101", "(c) Copyright 1999 Oracle Corporation. All rights reserved."},
    {"t1102", "Valgv\u00E6rdier for systemstandard taget fra: {0}"},
    {"t1103", "Valg Navn    Aktuel v\u00E6rdi  Beskrivelse"},
    {"t1104", "-------------------------------------------------------------------------------"},
    {"t1105", "case           same           hvilken type case-konvertering skal udf\u00F8res ved overs\u00E6ttelse af databasenavne"},
    {"t1107", "code           *none*         det v\u00E6rtssprog, som kode genereres til"},
    {"t1109", "config         *none*         navnet p\u00E5 konfigurationen og parameterangivelsesfilen"},
    {"t1111", "errtype        *none*         navnet p\u00E5 listefilen for typefilfejlmeddelelser"},
    {"t1113", "hfile          *none*         navnet p\u00E5 standard-include-filen for genererede erkl\u00E6ringer"},
    {"t1115", "initfile       *none*         navnet p\u00E5 kildefilen for initialiseringsfunktionen"},
    {"t1117", "initfunc       *none*         navnet p\u00E5 initialiseringsfunktionen"},
    {"t1118", "intype         *none*         navnet p\u00E5 inputfilen for typeoplysninger"},
    {"t1119", "outdir         *none*         det katalog, hvor genererede kildefiler placeres"},
    {"t1121", "outtype        *none*         navnet p\u00E5 outputfilen for typeoplysninger"},
    {"t1122", "schema_names   always         hvorn\u00E5r skemanavne skal skrives i outtypefilen"},
    {"t1123", "userid         *none*         en brugernavn/adgangskode [@dbname]-forbindelsesstreng"},
    {"t1124", "attraccess     protected      adgang for genererede attributter [*]"},
    {"t1125", "cppfile        *none*         navnet p\u00E5 kildefilen for C++-metodeimplementeringer [*]"},
    {"t1127", "mapfile        *none*         navnet p\u00E5 kildefilen for map-registreringsfunktionen [*]"},
    {"t1129", "mapfunc        *none*         navnet p\u00E5 map-registreringsfunktionen [*]"},
    {"t1130", "unicode        false          om unicode-typer skal bruges til tegndatatyper [*]"},
    {"t1132", "\"[*]\" angiver, at valget kun er gyldigt for v\u00E6rtssproget C++ (code=cpp)"},
    {"t1133", "transitive     true           skal typeafh\u00E6ngigheder, der ikke er angivet i intype-filen, overs\u00E6ttes"},

  };
}
