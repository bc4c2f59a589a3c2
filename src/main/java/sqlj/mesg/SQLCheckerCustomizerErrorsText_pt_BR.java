/*
 * Brazilian Portuguese message texts for the SQLChecker customizer. The _pt_BR suffix makes
 * ResourceBundle choose this class for language pt and country BR ahead of any plain pt bundle.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SQLCheckerCustomizerErrorsText_pt_BR extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }

  /**
   * Each row pairs a key with its translated text. The keys are m1 to m9, without m6 and m8, as in
   * the other locale tables.
   */
  static final Object[][] contents =
  {

      { "m1"                , "exibe esta mensagem"                           },
      { "m2"                , "Definido SQLChecker especificado pelo usuário" },
      { "m3"                , "Advertência: SQLChecker designa opCode diferente do original" },
      { "m4"                , "SQlString do tipo VALUES no perfil não contém" },
      { "m5"                , "executar checagem SQL no perfil (sobrepõe -customizer)" },
      { "m7"                , "opção de advertência para SQLChecker"          },
	  { "m9"                , " erro"                                         }

  };
}
