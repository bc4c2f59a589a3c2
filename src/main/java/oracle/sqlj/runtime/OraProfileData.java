/*
 * Rebuilds the translator's profile data around customized entries, keeping its profile and source
 * file; only the entry array changes.
 */
package oracle.sqlj.runtime;

import sqlj.runtime.profile.ProfileData;

/**
 * The data of a customized profile: the translator's profile data with
 * each entry replaced by its customized OraEntryInfo.
 */
public class OraProfileData extends ProfileData
{
  public OraProfileData(ProfileData base, OraEntryInfo[] entries)
  {
    super(base.getProfile(), entries, base.getSourceFile());
  }
}
