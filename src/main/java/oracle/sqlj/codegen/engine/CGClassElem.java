package oracle.sqlj.codegen.engine;

import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.syntax.ClassElem;

/**
 * Wraps a SQLJ class element for code generation
 */
public
class CGClassElem 
{
   /**
    * The underlying SQLJ-side class element
    */
    private
    ClassElem m_celem;

   /**
    * Cached list of interfaces.
    */
    private
    String m_interfaces;
    
   /**
    * Cached list of with-variables
    */
    private
    Vector m_withs;

    /**
     * Does this ClassElem implement sqlj.runtime.Scrollable 
     * Note: this
     * evaluates to true or false, but has the following values
     *  m_isScrollable == null, need to call getInterfaces()
     *  m_isScrollable == Boolean(true), this ClassElem is scrollable
     *  m_isScrollable == Boolean(false), this ClassElem is non-scrollable
     */
    private
    Boolean m_isScrollable;

   /**
    * Constructor
    */
   public
   CGClassElem (ClassElem celem) 
   {
      m_celem = celem;
   }

   /**
    * Get modifiers for current object
    */
   public
   String getModifiers()
   {
      String s = Modifier.toString(m_celem.getModifiers());
      // A lone space from the modifiers is normalized to an empty string.
      if (s.equals(" ")) return "";
      return s;
   }

   /**
    * Get current type name
    */
   public
   String getClassName()
   {
      return m_celem.getClassName();
   }

   /**
    * Get interfaces implemented by current type
    */
   public
   String getInterfaces()
   {
      // The list is computed once. It also sets m_isScrollable as a side effect, which
      // isScrollable() depends on.
      if (m_interfaces == null)
      {
         Enumeration itfs;
         String i;
         // Set before the loop, so an element with no interfaces caches "" and is not recomputed.
         m_interfaces = "";
         for (itfs = m_celem.getInterfaces(); itfs.hasMoreElements(); )
         {
            i = (String) itfs.nextElement();

            // Both the qualified and the simple name count as scrollable.
            if (i.equals("sqlj.runtime.Scrollable") ||
                i.equals("Scrollable") )
               m_isScrollable = new Boolean(true);

            m_interfaces += i;
            // The result is comma-separated with no trailing separator, e.g. "A, B".
            if (itfs.hasMoreElements()) m_interfaces += ", ";
         }
         // After the loop the flag is never null, so isScrollable() can unbox it.
         if (m_isScrollable == null )
           m_isScrollable = new Boolean(false);
      }
      return m_interfaces;
   }

   /**
    * Return all with-variables as a vector of CGField elements
    */
   public
   Enumeration getWithElements()
   {
      // The Vector is built once, but each call returns a fresh enumeration over it.
      if (m_withs == null)
      {
         m_withs = new Vector();
         Enumeration e;
         CGParselet p;
         String name;
         for (e = m_celem.getWithKeywords(); e.hasMoreElements(); )
         {
            name = (String) e.nextElement();
            p = new CGParselet(m_celem.getWithValue(name));
            m_withs.addElement(new CGField(name, p.getTypeClass(), p));
         }
      }
      return m_withs.elements();
   }

   /**
    * Return true if this ClassElem is Scrollable
    * 
    */
   public
   boolean isScrollable()
   {
      // This forces the lazy scan when getInterfaces() has not run yet.
      if( m_isScrollable == null )
         getInterfaces() ;
      return m_isScrollable.booleanValue() ;
   }

}
