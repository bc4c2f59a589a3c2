/*
 * Resources register with a Disposer and are released together when that disposer is run.
 */
package sqlj.util;

import java.util.Vector;

/**
 * Something that holds resources to release when translation is over.
 */
public interface Disposable {
  public void dispose();

  /**
   * The disposer run when the translator finishes.
   */
  public static final Disposer disposer = new Disposer();

  /**
   * Disposes the objects registered with it, in the order they were registered, each once.
   */
  public static class Disposer {
    private Vector m_items = new Vector();

    public Disposer() {
    }

    public synchronized void register(Disposable d) {
      m_items.addElement(d);
    }

    /**
     * Swaps in an empty list under the lock and disposes outside it. A dispose() that registers
     * more objects therefore neither blocks on the lock nor lengthens this pass; those objects
     * wait for the next call.
     */
    public void dispose() {
      Vector items;
      synchronized (this) {
        items = m_items;
        m_items = new Vector();
      }
      for (int i = 0; i < items.size(); i++)
        ((Disposable) items.elementAt(i)).dispose();
    }
  }
}
