package sqlj.runtime.profile.util;

import sqlj.runtime.profile.Loader;

/**
 * Where a profile being customized was read from.
 */
public interface ProfileIOContext
{
  /**
   * The loader of the classes and resources that belong with the profile.
   */
  public Loader getLoader();
}
