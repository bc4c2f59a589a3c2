/*
 * Reuses the ORAData customizer's logic with the CustomDatum interface name, the CUSTOM_DATUM code
 * and its own compatibility level.
 */
package oracle.sqlj.runtime.util;

/**
 * Customizes classes that implement oracle.sql.CustomDatum (code CUSTOM_DATUM), the same way
 * ORAData classes are.
 */
class OraCustomDatumTypeCustomizer extends OraORADataTypeCustomizer
{
  public OraCustomDatumTypeCustomizer()
  {
    super("oracle.sql.CustomDatum", CUSTOM_DATUM, OraCompatibility.MIN_ORACLE81);
  }
}
