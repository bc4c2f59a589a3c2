/*
 * Wraps a cursor element for code generation of an iterator class and adds column descriptions,
 * the implements clause and a type-map expression to it. Each of these is computed on first
 * request and then cached in a field. Columns come from the cursor's column names for by-name
 * iterators, or from its column types in order for positional ones. The Java version decides
 * whether the type-map expression is typed as a Map or a Dictionary.
 */
package oracle.sqlj.codegen.engine;

import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.error.ErrorLog;
import sqlj.mesg.JavaVersion;
import sqlj.syntax.CursorElem;
import sqlj.syntax.Type;
import sqlj.util.Parselet;
import sqlj.util.io.ErrorLogger;

/**
 * CGIterElem is a heavyweight representation of an iterator. It extends
 * CGClassElem with lots of iterator specific stuff.
 */
public class CGIterElem extends CGClassElem {

  // this is the cursor element we're wrapping
  private CursorElem m_elem;
  private CGExpr m_rs;
  private String m_interfaceDecl;

  private Vector m_columns;
  private boolean m_haveTypeMap = false;
  private CGExpr m_typeMap;

  private static ErrorLog m_errorLog = new ErrorLogger();

  /**
   * We simply wrap the given cursor element with ourselves.
   */
  public CGIterElem(CursorElem elem, CGExpr rs) {
    super(elem);
    m_elem = elem;
    m_rs = rs;
  }
  
  /**
   * Get iterator field information
   */
  public boolean isByName() { return m_elem.isByName(); }
  public Enumeration getColumns() {
    // Columns are built lazily, and getColumns and getCount share the same cached Vector.
    if (m_columns == null) initColumns();
    return m_columns.elements();
  }
  public int getCount() {
    if (m_columns == null) initColumns();
    return m_columns.size();
  }
  public String getInterfaceDecl() {
    if (m_interfaceDecl == null) {
      // The iterator kind picks the base interface, and any extra interfaces are appended after
      // it. For example, a positional iterator whose getInterfaces returns "X" gets "implements
      // sqlj.runtime.PositionedIterator, X".
      if (isByName())
        m_interfaceDecl = "implements sqlj.runtime.NamedIterator";
      else
        m_interfaceDecl = "implements sqlj.runtime.PositionedIterator";
      String itfs = super.getInterfaces();
      if (!itfs.equals("")) m_interfaceDecl+=", "+itfs;
    }
    return m_interfaceDecl;
  }
  private void initColumns() {
    Enumeration e;
    m_columns = new Vector();
    Parselet scope = m_elem.getScope();
    if (isByName()) {
      e = m_elem.getColumnNames();
      while (e.hasMoreElements()) {
        String name = (String)e.nextElement();
        JSClass type = null;
        // If the column type's class cannot be found, the stack trace is printed and the column is
        // still added with a null type.
        try {
          type = m_elem.getColumnType(name).getClass(scope);
        } catch (ClassNotFoundException exn) {
          exn.printStackTrace();
        }
        m_columns.addElement(new CGColumn(this, name, type));
      }
    } else {
      int count = 1;
      e = m_elem.getColumnTypes();
      while (e.hasMoreElements()) {
        // Positional columns are named from a counter that starts at 1, so the third type becomes
        // getCol3 at position 3.
        String name = "getCol"+count;
        Type typ = (Type)e.nextElement();
        JSClass type = null;
        try {
          type = typ.getClass(scope);
        } catch (ClassNotFoundException exn) {
          exn.printStackTrace();
        }
        m_columns.addElement(new CGColumn(this, name, type, count));
        ++count;
      }
    }
  }

    public TypeMap getTheTypeMap() {
        return m_elem.getTypeMap();
    }
        
  public CGExpr getTypeMap() {
    // The expression is created only once, and only when the cursor has a type map. Otherwise null
    // is returned and the check runs again on the next call.
    if (!m_haveTypeMap && getTheTypeMap() != null) {
      m_typeMap = new CGIdentifier("getTypeMap()", 
                                   JavaVersion.isJava20()?Map_TYPE:Dictionary_TYPE);
      m_haveTypeMap = true;
    }
    return m_typeMap;
  }
   
  public String getSqlMapOf(JSClass klasse) {
      // Yields null when the cursor has no type map; otherwise it yields the map's SQL type for
      // the class.
      return getTheTypeMap() == null ? 
          null : getTheTypeMap().getSQLType(klasse);
  }     

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException forName) {
      // The checked lookup failure is turned into an error so that it can leave a static field
      // initializer.
      throw new java.lang.NoClassDefFoundError(forName.getMessage());
    }
  }
    static Class dictionaryClass;
    /**
     * Resolved during class initialization; the helper's Class result is kept in dictionaryClass.
     */
    private static JSClass Dictionary_TYPE =
        JSClass.reflectSystemClass(dictionaryClass != null ?
                                       dictionaryClass : (dictionaryClass = classForName("java.util.Dictionary")));
	// java.util.Map is loaded dynamically; if it cannot be loaded,
	// Map_TYPE stays null.
	private static JSClass Map_TYPE = null;
	static {
    if (JavaVersion.isJava20()) {
	  try {
		Map_TYPE = 
	      JSClass.reflectSystemClass(Class.forName("java.util.Map"));
	  } catch (Exception e) {
	  }
	}
	}
}
