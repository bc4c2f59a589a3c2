/*
 * Abstracts where a program's classes and resources come from; Profile.instantiate reads a .ser
 * resource through it, or loads a class when there is no such resource.
 */
package sqlj.runtime.profile;

import java.io.InputStream;

/**
 * Loads the classes and resources (serialized profiles, type maps) of a
 * translated program.
 */
public interface Loader
{
  public Class loadClass(String className) throws ClassNotFoundException;

  public InputStream getResourceAsStream(String name);
}
