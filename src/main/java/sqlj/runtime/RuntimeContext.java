/*
 * Provides one process-wide RuntimeContext through getRuntime. The DefaultRuntime it hands out has
 * no default connection, and it builds loaders that resolve classes and resources through the
 * class loader of a given class.
 */
package sqlj.runtime;

import java.io.InputStream;
import java.sql.Connection;

import sqlj.runtime.profile.Loader;

/**
 * The environment a translated program runs in: the connection to use
 * when no context is given, and the loader of its profiles and classes.
 */
public abstract class RuntimeContext
{
  /**
   * Created when RuntimeContext is initialized and returned by every getRuntime call.
   */
  private static RuntimeContext m_runtime = new DefaultRuntime();

  /** The runtime of this virtual machine */
  public static RuntimeContext getRuntime()
  {
    return m_runtime;
  }

  /**
   * The connection implicitly available to the program, or null if
   * there is none.
   */
  public abstract Connection getDefaultConnection();

  /**
   * A loader for the resources and classes that belong with the given
   * class.
   */
  public abstract Loader getLoaderForClass(Class c);

  /**
   * The runtime of a client program: it has no implicit connection,
   * and loads through the class loader of the class.
   */
  private static class DefaultRuntime extends RuntimeContext
  {
    public Connection getDefaultConnection()
    {
      return null;
    }

    public Loader getLoaderForClass(Class c)
    {
      // Bootstrap classes such as String report a null class loader, so they fall back to the
      // system loader. A null c throws NullPointerException here.
      final ClassLoader cl = (c.getClassLoader() != null) ? c.getClassLoader()
                                 : ClassLoader.getSystemClassLoader();
      return new Loader()
      {
        public Class loadClass(String name) throws ClassNotFoundException
        {
          // Passing true runs the class's static initialization as it loads.
          return Class.forName(name, true, cl);
        }

        public InputStream getResourceAsStream(String name)
        {
          return cl.getResourceAsStream(name);
        }
      };
    }
  }
}
