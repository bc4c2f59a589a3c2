/*
 * Gives the Portuguese text for translator option help as a ListResourceBundle.
 * ResourceBundle.getBundle uses it for a locale with language pt, including a regional locale such
 * as pt_BR when no more specific bundle exists. The keys are shared with the other language
 * bundles: "cause" and "action" are labels, option name plus ".range" describes the value the
 * option expects, and option name plus ".description" explains what the option does. For example,
 * getString("d.range") returns "directório" and getString("action") returns "Acção:". A key not in
 * this table is searched in the parent bundle, and MissingResourceException results when none has
 * it.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Text for all translator options messages.
 */
public class TranslatorOptionsText_pt extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this lazily, the first time any key is requested, and copies the
   * pairs into its own table for every later lookup. The method returns the static array by
   * reference.
   */
  public Object [][] getContents()
  { return contents; }

    /**
     * Each inner array holds a String key at index 0 and its display text at index 1. A null in
     * either position causes NullPointerException when the bundle loads, and a duplicated key
     * would be overwritten by its later occurrence. There are 44 entries: two labels, help and
     * version descriptions with no ranges, and 20 options that each have a range and a
     * description. The boolean options all carry the same range text, so "explain.range" and
     * "ser2class.range" return one identical string. The trailing comma before the closing brace
     * is legal in a Java array initializer and adds no entry.
     */
    static final Object [][] contents =
    {
      {"cause", "Causa:"}
        ,
      {"action", "Acção:"}
        ,
      {"help.description", "show help synopsis"}
        ,
      {"version.description", "show the build version"}
        ,

      {"props.range", "nome do ficheiro"}
        ,
      {"props.description", "the name of a property file from which to load options"}
        ,

      {"compile.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compile.description", "Activar ou desactivar a compilação dos ficheiros Java gerados"}
        ,

      {"profile.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"profile.description", "Activar ou desactivar a personalização de perfis"}
        ,

      {"status.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"status.description", "Activar ou desactivar a apresentação de estado imediata do processamento de SQLJ"}
        ,

      {"log.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"log.description", "Indicador que permite ao utilizador passar diários do compilador de java para correspondência de números de linha"}
        ,

      {"v.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"v.description", "Pedir informações sobre correspondência de linhas em modo verboso"}
        ,

    {"linemap.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"linemap.description", "Activar ou desactivar a instrumentação de ficheiros de classes com números de linha a partir de ficheiros de origem sqlj."}
        ,

      {"jdblinemap.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"jdblinemap.description", "Funcionalidade semelhante a -linemap, mas é utilizado o nome de ficheiro Java e o ficheiro .sqlj é copiado sobre o ficheiro .java. Assim, é possível utilizar JDB nas classes instrumentadas."}
        ,

      {"checksource.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"checksource.description", "Activar ou desactivar a verificação do ficheiro de origem (.sqlj e .java) na decifração de tipos."}
        ,

      {"checkfilename.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"checkfilename.description", "Activar ou desactivar a verificação da correspondência entre o nome do ficheiro de origem de uma classe pública e o nome da classe Java."}
        ,

      {"codegen.range", "iso, oracle ou nome de classe Java"}
        ,
      {"codegen.description", "Designação de um gerador de código. O nome ansi é sinónimo de iso. É ainda possível que seja o nome de uma classe Java que implemente sqlj.framework.codegen.CodeGeneratorFactory. Utilizado para gerar ficheiros .java e .ser a partir de código .sqlj."}
        ,

      {"explain.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"explain.description", "Activar ou desactivar explicações de causa/acção nas mensagens de erro."}
        ,

      {"ser2class.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"ser2class.description", "Activar ou desactivar a conversão de perfis sequenciados em ficheiros de classes. É possível que seja necessário para a execução de executáveis SQLJ em determinados navegadores."}
        ,

      {"encoding.range", "codificações Java"}
        ,
      {"encoding.description", "Especifica a codificação de entrada e saída de dados dos ficheiros de origem. Se esta opção não for especificada, a codificação dos ficheiros será obtida a partir da propriedade do sistema \"file.encoding\"."}
        ,

      {"d.range", "directório"}
        ,
      {"d.description", "Raiz do directório na qual serão colocados os ficheiros *.ser gerados. Esta opção também é passada para o compilador de Java."}
        ,

      {"compiler-executable.range", "nome do ficheiro"}
        ,
      {"compiler-executable.description", "Nome do executável do compilador de Java"}
        ,

      {"compiler-encoding-flag.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compiler-encoding-flag.description", "Especifica se o compilador de Java compreende ou não o indicador -encoding"}
        ,

      {"compiler-pipe-output-flag.range", "valor booleano (yes,no, true,false, on,off, 1,0)"}
        ,
      {"compiler-pipe-output-flag.description", "Especifica se o compilador de Java reconhece ou não a propriedade do sistema javac.pipe.output"}
        ,

      {"compiler-output-file.range", "nome do ficheiro"}
        ,
      {"compiler-output-file.description", "Nome do ficheiro que captura a saída de dados do compilador de Java. Se não for fornecido, a saída de dados será esperada em stdout."}
        ,

      {"default-customizer.range", "nome da classe Java"}
        ,
      {"default-customizer.description", "Nome do personalizador de perfis que será utilizado por omissão."}
        ,
    };
}
