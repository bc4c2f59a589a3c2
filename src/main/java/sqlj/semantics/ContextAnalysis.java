/*
 * Reads the dataSource with-attribute, which must be a constant String, stores it on the element
 * and builds the element's type map; the outcome comes from BaseAnalysis.result.
 */
package sqlj.semantics;

import sqlj.framework.JSClass;
import sqlj.syntax.ContextElem;

/**
 * Analyses a connection context declaration: its data source and its
 * type map.
 */
class ContextAnalysis extends BaseAnalysis
{
  private ContextElem m_elem;

  ContextAnalysis(ContextElem e, SemanticAnalyzerFactory s)
  {
    super(e, s);
    m_elem = e;
  }

  public boolean prepare()
  {
    super.prepare();
    String dataSource = (String)getWithValue(m_elem, "dataSource", JSClass.String_TYPE);
    if (dataSource != null)
      m_elem.setDataSource(dataSource);
    m_elem.createTypeMap();
    return result();
  }
}
