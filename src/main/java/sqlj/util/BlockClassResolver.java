package sqlj.util;

import java.util.Vector;

import sqlj.framework.JSClass;

/**
 * BlockClassResolver is used for a Block.
 */
public class BlockClassResolver extends ClassNameResolverWrapper {
  //
  // A BlockInfo contains information that applies to all
  // windows and snapshots.
  //
  private static class BlockInfo {
    // We keep an enclosing class name to make it easy for
    // clients to append another name at the end. This is true
    // for getClass and addClass.
    String         m_enclosingClass;
    int            m_enclosingClassLen;
      
    /**
     * The prefix is the parent's qualification, a block number unique within that class, then "$";
     * qualification "A$B$" with count 0 gives "A$B$0$".
     */
    BlockInfo(NestedClassResolver base) {
      m_enclosingClass = base.getClassQualification().append(
        base.newBlockCount() /* unique block number */
      ).append("$").toString();

      m_enclosingClassLen = m_enclosingClass.length();
    }
  }
  private BlockInfo m_info;                // Specified during construction.
  private Snapshot  m_snapshot;

  /**
   * A Snapshot keeps the first <tt>classNum</tt> classes
   * declared so far in the block.
   */
  private class Snapshot extends ClassNameResolverWrapper {

    /**
     * Only the first m_classNum entries of m_classes are visible, so classes added to the block
     * later stay hidden from this view.
     */
    int m_classNum; // number of first classes available.
      
    public Snapshot(int classNum) {
      super(BlockClassResolver.this.m_base);
      m_classNum = classNum;
    }

    /**
     * 1. Look for an array.
     * 2. Look for a block class.
     * 3. Look for a nested class.
     * 4. Delegate to base.
     */
    public JSClass getClass(String name) throws ClassNotFoundException {
      JSClass result = getArray(name);
      if (result != null) return result;
      result = lookupClass(name, m_classNum);
      if (result != null) return result;
      // Dotted nested names are converted to runtime form under the block prefix, so "X.Y" is
      // looked up as "A$B$0$X$Y".
      result = lookupClass(
        new StringBuffer(m_info.m_enclosingClass).append(
          name.replace('.', '$')).toString(),
        m_classNum);
      if (result != null) return result;
      return m_base.getClass(name);
    }
    public JSClass getQualifiedClass(String name) {
      // Look up block classes first.
      JSClass result = lookupClass(name, m_classNum);
      if (result != null) return result;
      return m_base.getQualifiedClass(name);
    }

    public String getShortName(JSClass cls) {
      // Strips the block prefix, so "A$B$0$X" becomes "X".
      if (cls.getName().startsWith(m_info.m_enclosingClass))
        return cls.getName().substring(m_info.m_enclosingClassLen);
      return m_base.getShortName(cls);
    }
    public StringBuffer getClassQualification() {
      // Used for computing long names of nested classes.
      return new StringBuffer(m_info.m_enclosingClass);
    }
    public boolean isLoadedClass(String className) {
      return (
        lookupClass(className, m_classNum) != null ||
        m_base.isLoadedClass(className));
    }
    public void addClass(JSClass cls) {
      throw new IllegalArgumentException(
        "can't add classes to snapshot");
    }
  }
  /**
   * A Window emulates a window over the block classes.
   */
  class Window extends Snapshot {
    Window(int classNum) {
      super(classNum);
    }

    /**
     * Add class advances the window.
     */
    public void addClass(JSClass cls) {
      // A name already visible through this window or its base cannot be declared again.
      if (isLoadedClass(cls.getName()))
        throw new ClassCircularityError(cls.getName());
      // The window advances only when it sits at the end of the list; otherwise the outer addClass
      // throws.
      m_classNum = BlockClassResolver.this.addClass(cls, m_classNum);
    }
  }
  
  private Vector m_classes = new Vector();
  
  /**
   * Returns a resolver over the classes declared so far.
   */
  public ClassNameResolver getSnapshot() {
    // The cached snapshot keeps the count from its creation until getWindow discards it.
    if (m_snapshot == null) m_snapshot = new Snapshot(m_classes.size());
    return m_snapshot;
  }
  /**
   * Returns a resolver that can add further block classes.
   */
  ClassNameResolver getWindow() {
    // Classes added through the window invalidate the cached snapshot.
    m_snapshot = null;
    return new Window(m_classes.size());
  }

  /**
   * initialize a BlockClassResolver from another one.
   */  
  public static BlockClassResolver newInstance(ClassNameResolver base) {
    if (base instanceof BlockClassResolver)
      return new BlockClassResolver((BlockClassResolver) base);

    if (base instanceof NestedClassResolver)
      return new BlockClassResolver((NestedClassResolver) base);

    throw new IllegalArgumentException("unknown resolver type "+base);
  }
  
  /**
   * Create a BlockClassResolver that shadows a snapshot of another
   * BlockClassResolver.
   */
  public BlockClassResolver(BlockClassResolver base) {
    // Shares the block prefix but sees the outer block only through a snapshot, so classes added
    // there later stay invisible. Its own class list starts empty.
    super(base.getSnapshot());
    m_info = base.m_info;
  }
  
  /**
   * Create a BlockClassResolver for a block inside a nested class.
   */  
  public BlockClassResolver(NestedClassResolver base) {
    super(base);
    m_info = new BlockInfo(base);
  }

  /**
   * Lookup a class name in my list. Return null if not found.
   */
  private JSClass lookupClass(String name, int maxClasses) {
    // Linear scan of the first maxClasses entries; the first match wins.
    for (int i=0; i<maxClasses; i++) {
      JSClass cls = (JSClass) m_classes.elementAt(i);
      if (cls.getName().equals(name)) 
        return cls;
    }
    return null;
  }

  /**
   * Add class to my list.
   * Return the new class count if we are in the right place.
   */
  private int addClass(JSClass cls, int curClassCount) {
    // Only a caller whose count equals the list size may append, so two windows cannot interleave
    // additions.
    if (curClassCount != m_classes.size()) 
      throw new IllegalArgumentException("illegal call to addClass");
    // Every block class must carry this block's prefix, which getShortName relies on when
    // stripping it.
    if (!cls.getName().startsWith(m_info.m_enclosingClass))
      throw new IllegalArgumentException("illegal class name");

    m_classes.addElement(cls);
    return curClassCount+1;
  }
}
