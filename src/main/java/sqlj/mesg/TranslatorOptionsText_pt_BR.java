/*
 * Supplies Brazilian Portuguese display text for the translator's command-line options and for the
 * cause and action labels used in error explanations. It does so as a ListResourceBundle, a fixed
 * table of key and text pairs. The class name carries the pt_BR suffix, so
 * ResourceBundle.getBundle with base name sqlj.mesg.TranslatorOptionsText and a Brazilian
 * Portuguese locale can select it. Most keys take the form of an option name followed by ".range"
 * or ".description", so callers can build either key from the option name alone.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Only the key and text pairs differ from the Romanian sibling. Keys here must match the ones the
 * option code looks up exactly, or the lookup moves on to a parent bundle in the locale chain, and
 * a key found in no bundle throws MissingResourceException.
 */
public class TranslatorOptionsText_pt_BR extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this when it first needs a value and indexes the rows into a key
    * map. The static array itself is handed back on each call, so every lookup through this bundle
    * reads the same rows.
    */
   public Object [][] getContents()
      { return contents; }
   /**
    * Each row holds exactly two elements, a String key followed by its text; a row of another
    * shape breaks the bundle's indexing. The many ".range" entries share one phrase that lists the
    * boolean spellings for display. The "props.description" value is joined from two literals at
    * compile time, so the lookup returns a single string.
    */
   static final Object[][] contents =
      {
         { "cause", "Causa:"  },
         { "action", "Ação:"  },
         { "help.description",                "show help synopsis" },
         { "version.description",             "show the build version" },
         { "props.range",               "nome do arquivo" },
         { "props.description",        "the name of a property file from which "
            + "to load options" },
         { "compile.range",          "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "compile.description",  "Ativar ou desativar a compilação de arquivos Java gerados"},
         { "profile.range",             "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "profile.description",       "Ativar ou desativar a personalização de perfil" },
         { "status.range",                "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "status.description",        "Ativar ou desativar a exibição de status imediata do processamento SQLJ" },
         { "log.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "log.description",              "Flag que permite ao usuário passar logs do compilador java para o mapeamento de números de linhas" },
          { "v.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "v.description",              "Solicitar informações sobre mapeamento de linha verbosa" },
         { "linemap.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "linemap.description",              "Ativar ou desativar a instrumentação de arquivos de classe com números de linha de arquivos de origem sqlj." },
         { "jdblinemap.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "jdblinemap.description",              "Funcionalidade semelhante a -linemap, exceto pelo fato de que o nome de arquivo é utilizado, e o arquivo .sqlj é copiado sobre o arquivo .java. Isso permite que o JDB seja utilizado nas classes instrumentadas." },
         { "checksource.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "checksource.description",              "Ativar ou desativar checagem de arquivo de origem (.sqlj e .java) ao resolver tipos." },
          { "checkfilename.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "checkfilename.description",              "Ativar ou desativar a verificação de que o nome do arquivo de origem de uma classe pública corresponde ao nome da classe Java." },
         { "codegen.range",             "iso, oracle ou um nome de classe Java" },
         { "codegen.description",     "Designação de um gerador de código. O nome ansi é sinônimo com iso. Poderá também ser um nome de classe Java implementando sqlj.framework.codegen.CodeGeneratorFactory. Usado para gerar arquivos .java e .ser a partir do código .sqlj." },
         { "explain.range",              "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "explain.description",  "Ativar ou desativar explicações de causa/ação em mensagens de erro." },
         { "ser2class.range",              "valor booleano (yes,no, true,false, on,off, 1,0)"  },
         { "ser2class.description",  "Ativar ou desativar a conversão de perfis serializados em arquivos de classe. Isso poderá ser necessário para rodar executáveis SQLJ em determinados browsers." },
         { "encoding.range",         "Codificações Java" },
         { "encoding.description", "Especifica a codificação de entrada e saída de arquivos de origem. Se esta opção não for especificada, a codificação de arquivo será retirada da propriedade do sistema \"file.encoding\"."},
         { "d.range",                 "diretório" },
         { "d.description",         "Diretório-raiz em que os arquivos *.ser gerados são colocados. Esta opção também é passada para o compilador Java." },
         { "compiler-executable.range",   "nome do arquivo" },
         { "compiler-executable.description",   "Nome do executável do compilador Java" },
         { "compiler-encoding-flag.range",   "valor booleano (yes,no, true,false, on,off, 1,0)" },
         { "compiler-encoding-flag.description",   "Especifica se o compilador Java entende ou não o flag -encoding"},
         { "compiler-pipe-output-flag.range",   "valor booleano (yes,no, true,false, on,off, 1,0)" },
         { "compiler-pipe-output-flag.description",   "Especifica se o compilador Java reconhece ou não a propriedade do sistema javac.pipe.output" },
         { "compiler-output-file.range",   "nome do arquivo" },
         { "compiler-output-file.description",   "Nome do arquivo que captura a saída do compilador Java. Se não for fornecido, a saída será esperada em stdout." },
         { "default-customizer.range", "Nome da classe Java" },
         { "default-customizer.description",
           "Nome do personalizador de perfil que deve ser usado por default." },
      };
}
