package oracle.sqlj.codegen.engine;

import sqlj.util.Parselet;

public class CGParam extends CGParselet {
  private CGExecElem m_ee;
  private CGLiteral m_index;
  private Unparser m_unparser;
  private int m_mode;
  private int m_size;
  private boolean m_isMetaParameter;

  public CGParam(Parselet parselet, int pargn, CGExecElem ee, int mode, int size) {
    this(parselet, pargn, ee, mode, size, false);
  }

  public CGParam(Parselet parselet, int pargn, CGExecElem ee, int mode, int size,
                 boolean intoExpr) {
    super(parselet);
    m_ee = ee;

    // if we have meta binds information, the index is taken from the
    // meta binds entry; a missing or String entry marks a meta parameter.
    if (!intoExpr && ee.getMetaBinds() != null) {
      // pargn is 1-based, while the meta binds array is indexed from 0.
      Object index = ee.getMetaBinds()[pargn-1];
      // A meta parameter keeps m_index null, and that null is what gets passed to the unparser
      // calls.
      if (index == null || index instanceof String) {
        m_isMetaParameter = true;
      } else {
        // Any entry that is neither null nor a String must be an Integer, or a ClassCastException
        // is thrown.
        m_index = new CGInteger((Integer) index);
      }
    } else {
      m_index = new CGInteger(pargn);
    }
    m_mode = mode;
    m_size = size;
  }
  
  public int getMode() {
     return m_mode;
  }

  public boolean isMetaParameter() {
    return m_isMetaParameter;
  }

  /**
   * Generate code to register the parameter as output parameter
   */
  public String registerOut() {
    return getUnparser().registerer(m_ee.getStatement(), m_index, m_type, 
                                    m_size, m_ee.getSqlMapOf(getTypeClass()));
  }

  /**
   * Generate code to register the parameter unconditionally
   */
  public String registerAlways() {
    return getUnparser().alwaysRegisterer(m_ee.getStatement(), m_index, m_type);
  }

  /**
   * Generate code to set the parameter value
   */
  public String setValue() {
    return getUnparser().setter(m_ee.getStatement(), m_index, this);
  }
  
  /**
   * get the value of a parameter/return
   */
  public String getValue() {
    return getUnparser().getter(m_ee.getStatement(), m_index, this, getTypeMap());
  }
  /**
   * get the value from some specified field
   */
  public String getValueFrom(CGExpr expr) {
    return getUnparser().getter(expr, m_index, this, getTypeMap());
  }

  private CGExpr getTypeMap() {
    // A type map reference is passed only when this parameter's class has an SQL mapping. A null
    // tells the unparser that no type map needs to exist.
    if (m_ee.getSqlMapOf(getTypeClass()) != null) {
      return m_ee.getTypeMap();
    }
    return null;
  }

  private Unparser getUnparser() {
    if (m_unparser == null) {
      // Chosen from m_type, which is set by CGParselet and may be null, then cached for later
      // calls.
      m_unparser = CGUnparser.getUnparser(m_type, m_ee.getTheTypeMap());
    }
    return m_unparser;
  }

  /**
   * For error reporting & debugging
   */
  public String getLocation() {
    return toString();
  }
}
