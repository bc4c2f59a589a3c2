/*
 * Holds two shared objects that never change after construction: the disposer that collects
 * resources to release, and the options query. The parts of one translator reach both through this
 * object.
 */
package sqlj.util;

import sqlj.framework.ide.TranslationOptionsQuery;

/**
 * What the parts of one translator share: the disposer of their resources and the query for
 * per-context options.
 */
public class TranslationContext {
  private Disposable.Disposer m_disposer;
  private TranslationOptionsQuery m_query;

  public TranslationContext(Disposable.Disposer disposer, TranslationOptionsQuery query) {
    m_disposer = disposer;
    m_query = query;
  }

  public Disposable.Disposer getDisposer() {
    return m_disposer;
  }

  public TranslationOptionsQuery getOptionsQuery() {
    return m_query;
  }
}
