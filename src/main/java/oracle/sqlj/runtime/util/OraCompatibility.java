/*
 * Records which runtime versions a feature works with, as a bit set with one bit per version. Some
 * constants name a single version; others are ranges made from ALL by clearing the bits of older
 * versions one step at a time. Combining two values yields a new object and never changes an
 * existing one. logSummary reports a value to an ErrorLog, as the broadest matching range if there
 * is one, and otherwise as a heading followed by each single version the value covers.
 */
package oracle.sqlj.runtime.util;

import oracle.sqlj.mesg.OraCustomizerErrors;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Info;

/**
 * Encapsulates the various runtime versions
 */

class OraCompatibility
{
    public final static OraCompatibility ONLY_STANDARD = new OraCompatibility(1);
    public final static OraCompatibility ONLY_ORACLE7  = new OraCompatibility(2);
    public final static OraCompatibility ONLY_ORACLE80 = new OraCompatibility(4);
    public final static OraCompatibility ONLY_ORACLE81 = new OraCompatibility(8);
    public final static OraCompatibility ONLY_ORACLE82 = new OraCompatibility(16);
    /**
     * This is the same object as ONLY_ORACLE82, so the two can never be told apart.
     */
    public final static OraCompatibility ONLY_ORACLE90 = ONLY_ORACLE82;

    /**
     * The value -1 has every bit set. Each MIN_ value clears the bit of one more old version; for
     * example, MIN_ORACLE80 is -1 with bits 1 and 2 cleared.
     */
    public final static OraCompatibility ALL = new OraCompatibility(-1);
    public final static OraCompatibility MIN_ORACLE7 = ALL.disallow(ONLY_STANDARD);
    public final static OraCompatibility MIN_ORACLE80 = MIN_ORACLE7.disallow(ONLY_ORACLE7);
    public final static OraCompatibility MIN_ORACLE81 = MIN_ORACLE80.disallow(ONLY_ORACLE80);
    public final static OraCompatibility MIN_ORACLE82 = MIN_ORACLE81.disallow(ONLY_ORACLE81);

    public final static OraCompatibility MIN_ORACLE90 = MIN_ORACLE82;

    private int m_versions;
    private OraCompatibility(int versions)
    {
        m_versions = versions;
    }

    public boolean isCompatibleWith(OraCompatibility version)
    {
        // True only if every bit of the argument is also set here. For example, MIN_ORACLE80
        // contains ONLY_ORACLE81 (8 & 8 == 8) but not ONLY_ORACLE7 (bit 2 is cleared).
        return ((m_versions & version.m_versions)==version.m_versions);
    }

    public boolean isIncompatible()
    {
        return m_versions==0;
    }

    public OraCompatibility disallow(OraCompatibility version)
    {
        // Clears the argument's bits. MIN_ORACLE7 is -1 & ~1, which is every version except the
        // standard one.
        return new OraCompatibility(m_versions & (~version.m_versions));
    }

    public OraCompatibility merge(OraCompatibility version)
    {
        // Keeps only the versions allowed by both values. A result of 0 is what isIncompatible
        // reports.
        return new OraCompatibility(m_versions & version.m_versions);
    }

    /**
     * Ordered from broadest to narrowest, so logSummary's first match is the widest range that
     * fits. ALL matches only a value of exactly -1.
     */
    private final static CompatDescPair[] rangeVersions =
        {
            new CompatDescPair(ALL,OraCustomizerErrors.compat_any()),
	    new CompatDescPair(MIN_ORACLE7,OraCustomizerErrors.compat_7_up()),
	    new CompatDescPair(MIN_ORACLE80,OraCustomizerErrors.compat_80_up()),
            new CompatDescPair(MIN_ORACLE81,OraCustomizerErrors.compat_81_up()),
            new CompatDescPair(MIN_ORACLE90,OraCustomizerErrors.compat_90_up())
        };

    private final static CompatDescPair[] specificVersions =
        {
            new CompatDescPair(ONLY_STANDARD,OraCustomizerErrors.driver_generic()),
	    new CompatDescPair(ONLY_ORACLE7,OraCustomizerErrors.driver_7()),
	    new CompatDescPair(ONLY_ORACLE80,OraCustomizerErrors.driver_80()),
	    new CompatDescPair(ONLY_ORACLE81,OraCustomizerErrors.driver_81()),
        new CompatDescPair(ONLY_ORACLE90,OraCustomizerErrors.driver_90())
        };


    private static class CompatDescPair
    {
        String m_desc;
        OraCompatibility m_compat;

        public CompatDescPair(OraCompatibility compat,String desc)
        {
            m_desc = desc;
            m_compat = compat;
        }

    }

    /**
     * A value of 0 matches no range and no single version, so it logs only the compatibility
     * heading.
     */
    public void logSummary(ErrorLog log)
    {
        /* check range summary */
        for (int i = 0; i < rangeVersions.length; i++) {
            if (isCompatibleWith(rangeVersions[i].m_compat)) {
                log.addEntry(new Info(rangeVersions[i].m_desc));
                return;
            }
        }

        /* if not, print out compatibility */

        log.addEntry(new Info(OraCustomizerErrors.compatibility()));
        for (int i = 0; i < specificVersions.length; i++) {
            if (isCompatibleWith(specificVersions[i].m_compat)) {
                // Every matching single version gets its own line, each prefixed with "* ".
                log.addEntry(new Info("* " + specificVersions[i].m_desc));
            }
        }
    }
}
