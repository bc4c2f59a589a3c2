/*
 * Provides the Portuguese texts for the OTT message bundle. One static table pairs each key with
 * its text, and ListResourceBundle builds its lookup from that table. Keys made only of digits
 * carry errors and warnings; 1103 and 1115 have the same pattern, with {0} the option name and {1}
 * its value. Keys starting with "t" carry the banner, a dashed separator and the option-help rows
 * that follow header t1103. Keys not in this table are looked up in the parent bundle.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Loaded by ResourceBundle.getBundle for a Portuguese locale through the "_pt" suffix. With
 * getBundle, a pt_BR bundle also has this class as its parent.
 */
public class OTTMessagesText_pt extends ListResourceBundle 
{
    /**
     * Hands the static array to ListResourceBundle, which copies every pair into a map on first
     * use. A null key or value would throw NullPointerException at that point, so every row needs
     * both entries filled.
     */
    public Object[][] getContents()     {        return contents;    }

    /**
     * Each row is {key, text}. 1117 begins the subsystem report {0} on a new line through "\n".
     * Help rows from t1105 on pad the name and the default to 15 characters each, for example
     * "hfile" plus 10 spaces and "*none*" plus 9 spaces, so the descriptions line up at column 31.
     * t1132 explains the [*] mark on the C++-only rows t1124 to t1130. The default column keeps
     * "*none*", "same", "always", "protected", "false" and "true" as written.
     */
    static final Object[][] contents = {
        {"1101",  "ERRO: Não foi especificado CODE"},
        {"1102",  "ERRO: Não foi especificado nenhum ficheiro OUTTYPE"},
        {"1103",  "ERRO: A opção {0}={1} é inválida"},
        {"1104",  "ERRO: Incapaz de ler o ficheiro Configuration \"{0}\""},
        {"1105",  "O nome do atributo {0} para conversão não foi encontrado no tipo {1}"},
        {"1106",  "O nome do tipo especificado é demasiado extenso"},
        {"1107",  "ERRO: Não foram encontradas especificações de tipo no ficheiro INTYPE"},
        {"1108",  "AVISO: {0} foi ignorado. Só é possível utilizar com CODE=CPP"},
        {"1109",  "ERRO: Falta CODE=CPP e o parâmetro necessário MAPFILE"},
        {"1110",  "ERRO: Falta o parâmetro necessário HFILE"},
        {"1113",  "ERRO: Não foram encontrados tipos no schema"},
        {"1114",  "ERRO: Falta o parâmetro necessário CPPFILE"},
        {"1115",  "ERRO: A opção {0}={1} é inválida"},
        {"1116",  "ERRO: É necessário especificar um ficheiro INTYPE com SCHEMA_NAMES=FROM_INTYPE"},
        {"1117",  "Erro comunicado pelo subsistema:\n{0} "},
        {"1118",  "Incapaz de registar a ligação"},
        {"1119",  "Um ou vários caracteres no nome {0} não eram caracteres identificadores legais"},
        {"1120",  "Nenhum dos caracteres no nome {0} era um carácter identificador legal"},
        {"1121",  "Um ou vários caracteres no nome do atributo {0} não eram caracteres identificadores legais"},
        {"t1100", "OTT: Versão revista 9.0.0.0.0 - Produção em {0}"}, 
        {"t1101", "(c) Copyright 1999 Sample Vendor Inc. Todos os direitos reservados."},
        {"t1102", "Valores das opções por omissão do sistema provenientes de: {0}"},
        {"t1103", "Nome da Opção    Valor Actual  Descrição"},
        {"t1104", "-------------------------------------------------------------------------------"},
        {"t1105", "case           same           tipo de conversão entre maiúsculas e minúsculas efectuado na conversão dos nomes das bases de dados"},
        {"t1107", "code           *none*         linguagem do host para a qual será gerado o código"},
        {"t1109", "config         *none*         nome do ficheiro de configuração e especificação de parâmetros"},
        {"t1111", "errtype        *none*         nome do ficheiro de listagem das mensagens de erro do ficheiro do tipo"},
        {"t1113", "hfile          *none*         nome do ficheiro de inclusão por omissão das declarações geradas"},
        {"t1115", "initfile       *none*         nome do ficheiro de origem da função de inicialização"},
        {"t1117", "initfunc       *none*         nome da função de inicialização"},
        {"t1118", "intype         *none*         nome do ficheiro de entrada de dados de informações do tipo"}, 
        {"t1119", "outdir         *none*         directório no qual são colocados os ficheiros de origem gerados"}, 
        {"t1121", "outtype        *none*         nome do ficheiro de saída de dados de informações do tipo"},
        {"t1122", "schema_names   always         quando devem ser escritos os nomes dos schemas no ficheiro outtype"},
        {"t1123", "userid         *none*         cadeia de caracteres de ligação nome de utilizador/senha [@nomebd]"},
        {"t1124", "attraccess     protected      acesso aos atributos gerados [*]"},
        {"t1125", "cppfile        *none*         nome do ficheiro de origem das implementações de métodos de C++ [*]"},
        {"t1127", "mapfile        *none*         nome do ficheiro de origem da função de registo de correspondências [*]"},
        {"t1129", "mapfunc        *none*         nome da função de registo de correspondências [*]"}, 
        {"t1130", "unicode        false          se devem ser utilizados tipos unicode para tipos de dados de carácter [*]"},
        {"t1132", "\"[*]\"indica que a opção só é legal para a linguagem do host C++ (code=cpp)"},
        {"t1133", "transitive     true           se as dependências do tipo não mencionadas no ficheiro intype devem ser convertidas"}
    };
}
