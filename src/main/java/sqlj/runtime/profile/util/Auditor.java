/*
 * Wraps the connected profile a customization returns in a dynamic proxy whose handler logs each
 * call. Each RTStatement and RTResultSet those calls return is wrapped the same way, one level
 * deeper each time, until the configured depth is reached. Every proxy implements all the
 * interfaces of its target, so callers can cast it as they would the real object. Log lines go to
 * standard output or to a file shared by all auditors through a static table of open streams.
 */
package sqlj.runtime.profile.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Customization;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * The customization the -debug option installs in the place of each customization of a
 * profile: it runs the profile through the customization it wraps and writes a line for each
 * call into the connected profile, and, down to the depth set, into its statements (depth 2)
 * and their result sets (depth 3); a negative depth audits them all.
 */
public class Auditor implements Customization
{
  public Auditor(Customization wrapped, String prefix, int depth, String log,
                 boolean showReturns, boolean showThread)
  {
    m_wrapped = wrapped;
    m_prefix = prefix;
    m_depth = depth;
    m_log = log;
    m_showReturns = showReturns;
    m_showThread = showThread;
  }

  /** The customization this one audits */
  public Customization getWrapped()
  {
    return m_wrapped;
  }

  public boolean acceptsConnection(Connection conn)
  {
    return m_wrapped.acceptsConnection(conn);
  }

  public ConnectedProfile getProfile(Connection conn, Profile profile) throws SQLException
  {
    return (ConnectedProfile)audit(m_wrapped.getProfile(conn, profile),
                                   profile.getProfileName(), 1);
  }

  /**
   * target wrapped in a proxy that writes each call, if level is within the depth.
   */
  private Object audit(Object target, String name, int level)
  {
    // Level 1 is the connected profile; with depth 2, statements (level 2) are proxied but their
    // result sets (level 3) are returned as they are, and depth 0 proxies nothing.
    if (target == null || (m_depth >= 0 && level > m_depth)) {
      return target;
    }
    Vector itfs = new Vector();
    // getInterfaces lists only the interfaces a class declares itself, so the superclasses are
    // walked too and duplicates are dropped.
    for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
      Class[] cs = c.getInterfaces();
      for (int i = 0; i < cs.length; i++) {
        if (!itfs.contains(cs[i])) {
          itfs.addElement(cs[i]);
        }
      }
    }
    Class[] interfaces = new Class[itfs.size()];
    itfs.copyInto(interfaces);
    return Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces,
                                  new Handler(target, name, level));
  }

  private class Handler implements InvocationHandler
  {
    Handler(Object target, String name, int level)
    {
      m_target = target;
      m_name = name;
      m_level = level;
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
    {
      StringBuffer call = new StringBuffer(m_prefix);
      if (m_showThread) {
        call.append('[').append(Thread.currentThread().getName()).append("] ");
      }
      call.append(m_name).append('.').append(m.getName()).append('(');
      for (int i = 0; args != null && i < args.length; i++) {
        call.append(i > 0 ? ", " : "").append(args[i]);
      }
      call.append(')');
      Object result;
      try {
        result = m.invoke(m_target, args);
      }
      catch (InvocationTargetException e) {
        // The exception a call throws arrives wrapped in InvocationTargetException; it is logged
        // and rethrown unwrapped, so callers see the same exception they would get without
        // auditing.
        write(call.append(" -> ").append(e.getTargetException()).toString());
        throw e.getTargetException();
      }
      if (m_showReturns && m.getReturnType() != void.class) {
        call.append(" -> ").append(result);
      }
      write(call.toString());
      // The statement's name adds the call's first argument: a profile named P returning a
      // statement for argument 3 logs that statement's calls as P[3].
      if (result instanceof RTStatement) {
        return audit(result, m_name + "[" + args[0] + "]", m_level + 1);
      }
      if (result instanceof RTResultSet) {
        return audit(result, m_name + ".result", m_level + 1);
      }
      return result;
    }

    private Object m_target;
    private String m_name;
    private int m_level;
  }

  private void write(String line)
  {
    PrintStream out = System.out;
    if (m_log != null && m_log.length() > 0) {
      // s_logs is shared by every Auditor, so looking up and opening a file is synchronized; each
      // file is opened once, in append mode, and flushes every line.
      synchronized (s_logs) {
        out = (PrintStream)s_logs.get(m_log);
        if (out == null) {
          try {
            out = new PrintStream(new FileOutputStream(m_log, true), true);
          }
          catch (IOException e) {
            // If the file can't be opened, standard error is cached under its name instead, so the
            // open is never retried.
            out = System.err;
          }
          s_logs.put(m_log, out);
        }
      }
    }
    out.println(line);
  }

  /** The open log files, by name */
  private static Hashtable s_logs = new Hashtable();

  private Customization m_wrapped;
  private String m_prefix;
  private int m_depth;
  private String m_log;
  private boolean m_showReturns;
  private boolean m_showThread;
}
