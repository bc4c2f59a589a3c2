/*
 * Brazilian Portuguese texts for the PRO codes. The _pt_BR suffix gives both language and country,
 * so getBundle tries this class before the _pt and base bundles, which act as parents.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_pt_BR extends ListResourceBundle
{
  /**
   * Returns the static key/value array that ListResourceBundle reads once.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The keys match those of the other PRO bundles, so a lookup for a Brazilian locale finds its
   * text here rather than in a parent bundle.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "modalidade inválida: {0}"},
     { "PRO-0008",
       "não foi possível instanciar perfil {0}"},
     { "PRO-0009",
       "não foi possível instanciar perfil serializado {0}"},
     { "PRO-0010",
       "não é um perfil: {0}"},
     { "PRO-0016",
       "tipo de instrução inválido: {0}"},
     { "PRO-0018",
       "tipo de execução inválido: {0}"},
     { "PRO-0019",
       "tipo de conjunto de resultados inválido: {0}"},
     { "PRO-0012",
       "atribuição inválida: {0}"},
     { "PRO-0014",
       "descritor inválido: {0}"},
  };
}
