/*
 * Reads the three with-attributes only for their type checks and then discards the values. The
 * type map is built either way, and the outcome comes from BaseAnalysis.result.
 */
package sqlj.semantics;

import sqlj.framework.JSClass;
import sqlj.syntax.CursorElem;

/**
 * Analyses an iterator declaration: the types of its with-attributes
 * sensitivity, updateColumns and returnability, and its type map.
 */
class CursorAnalysis extends BaseAnalysis
{
  private CursorElem m_elem;

  CursorAnalysis(CursorElem e, SemanticAnalyzerFactory s)
  {
    super(e, s);
    m_elem = e;
  }

  public boolean prepare()
  {
    super.prepare();
    getWithValue(m_elem, "sensitivity", JSClass.int_TYPE);
    getWithValue(m_elem, "updateColumns", JSClass.String_TYPE);
    getWithValue(m_elem, "returnability", JSClass.boolean_TYPE);
    m_elem.createTypeMap();
    return result();
  }
}
