/*
 * Gives the Brazilian Portuguese texts for the OTT message bundle as one static table of
 * key-to-text pairs, which ListResourceBundle uses for lookups. Keys made only of digits are error
 * and warning patterns, some with numbered placeholders for the caller to fill. Keys starting with
 * "t" form the banner and the option-help table. Under ResourceBundle.getBundle, a key missing
 * here is looked up first in the Portuguese bundle and then further up the parent chain.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Selected by ResourceBundle.getBundle through the "_pt_BR" suffix, the most specific of the
 * Portuguese bundles, so its entries take precedence over those of the "_pt" bundle for the same
 * keys.
 */
public class OTTMessagesText_pt_BR extends ListResourceBundle 
{
    /**
     * ListResourceBundle calls this to fill its key map on first use and reads the returned static
     * array directly. An entry with a null key or text would throw NullPointerException at that
     * point.
     */
    public Object[][] getContents()     {        return contents;    }

    /**
     * Rows are {key, text}, and 1111 and 1112 are not in the table. In 1104 the file name {0} sits
     * inside escaped double quotes, and 1117 starts the subsystem report on a new line. Help rows
     * pad the option name and the default to 15 characters each; "transitive" and its default
     * "verdadeiro" are both 10 characters plus 5 spaces, so the description still starts at column
     * 31. The defaults in t1130 and t1133 appear as the words "falso" and "verdadeiro".
     */
    static final Object[][] contents = {
        {"1101", "ERRO: Nenhum CODE especificado"},
        {"1102", "ERRO: Nenhum arquivo OUTTYPE especificado"},
        {"1103", "ERRO: A opção {0}={1} é inválida"},
        {"1104", "ERRO: Não foi possível ler o arquivo de Configuração \"{0}\""},
        {"1105", "O nome de atributo {0} a ser traduzido não foi encontrado no tipo {1}"},
        {"1106", "O nome de tipo especificado é muito longo"},
        {"1107", "ERRO: Nenhuma especificação de tipo foi vista no arquivo INTYPE"},
        {"1108", "ADVERTÊNCIA: {0} foi ignorado. Ele só pode ser usado com CODE=CPP"},
        {"1109", "ERRO: CODE=CPP e o parâmetro necessário MAPFILE está ausente"},
        {"1110", "ERRO: O parâmetro necessário HFILE está ausente"},
        {"1113", "ERRO: Nenhum tipo encontrado no esquema"},
        {"1114", "ERRO: O parâmetro necessário CPPFILE está ausente"},
        {"1115", "ERRO: A opção {0}={1} é inválida"},
        {"1116", "ERRO: Você deve especificar um arquivo INTYPE com SCHEMA_NAMES=FROM_INTYPE"},
        {"1117", "Erro informado pelo subsistema:\n{0} "},
        {"1118", "Não foi possível registrar a conexão"},
        {"1119", "Um ou mais caracteres do nome {0} não eram caracteres identificadores legais"},
        {"1120", "Nenhum dos caracteres do nome {0} eram caracteres identificadores legais"},
        {"1121", "Um ou mais caracteres do nome de atributo {0} não eram caracteres identificadores legais"},
        {"t1100", "OTT: Release 9.0.0.0.0 - Produção em {0}"},
        {"t1101", "(c) Copyright 1999 Sample Vendor Inc. Todos os direitos reservados."},
        {"t1102", "Valores de opções default do sistema retirados de: {0}"},
        {"t1103", "Nome da Opção    Valor Atual  Descrição"}, 
        {"t1104", "-------------------------------------------------------------------------------"},
        {"t1105", "case           same           o tipo de conversão de maiúsc./minúsc. a ser feita ao traduzir nomes de bancos de dados"},
        {"t1107", "code           *none*         a linguagem do host para o qual o código deve ser gerado"},
        {"t1109", "config         *none*         o nome do arquivo de especificação de configuração e parâmetros"},
        {"t1111", "errtype        *none*         o nome do arquivo de listagem de mensagens de erro de arquivos de tipo"},
        {"t1113", "hfile          *none*         o nome do arquivo de inclusão default para declarações geradas"},
        {"t1115", "initfile       *none*         o nome do arquivo de origem para a função de inicialização"}, 
        {"t1117", "initfunc       *none*         o nome da função de inicialização"},
        {"t1118", "intype         *none*         o nome do arquivo de entrada para informações sobre tipo"}, 
        {"t1119", "outdir         *none*         o diretório no qual os arquivos de origem gerados são colocados"}, 
        {"t1121", "outtype        *none*         o nome do arquivo de saída para informações sobre tipo"},
        {"t1122", "schema_names   always         quando gravar nomes de esquema no arquivo outtype"},
        {"t1123", "userid         *none*         uma string de conexão de nome de usuário/senha [@nome do banco dados]"},
        {"t1124", "attraccess     protected      acesso para atributos gerados [*]"},
        {"t1125", "cppfile        *none*         o nome do arquivo de origem para implementações de método C++ [*]"},
        {"t1127", "mapfile        *none*         o nome do arquivo de origem para a função de registro de mapa [*]"},
        {"t1129", "mapfunc        *none*         o nome da função de registro de mapa [*]"},
        {"t1130", "unicode        falso          os tipos de unicode devem ser utilizados para os tipos de dados de caracteres [*]"},
        {"t1132", "\"[*]\" indica que esta opção é legal apenas para a linguagem de host C++ (code=cpp)"},
        {"t1133", "transitive     verdadeiro     se as dependências de tipo não mencionadas explicitamente no arquivo intype devem ser traduzidas"}
      };
}
