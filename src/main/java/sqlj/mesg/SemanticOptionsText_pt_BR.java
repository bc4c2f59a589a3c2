/*
 * Gives Brazilian Portuguese wording for the semantics checker's options. ResourceBundle tries
 * this bundle before the plain pt bundle when the locale is pt_BR, so any key missing here
 * resolves from pt and then further up the chain. The key set matches the sibling bundles: option
 * names suffixed with .range or .description, plus default and nodefault.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Semantics checker options presentation support.
 */
public class SemanticOptionsText_pt_BR extends ListResourceBundle
{
/**
 * Passes back the static array. The inherited lookup calls it once and caches the pairs in its own
 * table.
 */
public Object[][] getContents() {
    return contents;
}
/**
 * The warn.range text is one compile-time constant assembled from three literal pieces, ending in
 * the cast and nocast flags.
 */
static final Object[][] contents = {
    {"default", "default"},
    {"nodefault", "nenhum default"},
    {"warn.range", "all,none,verbose,noverbose,null,nonull,"
            + "precision,noprecision,portable,noportable,"
            + "strict,nostrict,cast,nocast"},
    {"warn.description", "Flag ou lista de flags para ativar ou desativar opções. Os flags são processados na sequência."},
    {"online.range", "nome da classe java ou lista de nomes de classe"},
    {"online.description", "Implementações SQLChecker que serão registradas para checagem on-line. Poderão ser marcadas com um contexto de conexão."},
    {"offline.range", "nome da classe java"},
    {"offline.description", "Implementação SQLChecker que será registrada para checagem off-line. Poderá ser marcada com um contexto de conexão."},
    {"driver.range", "nome da classe java ou lista de nomes de classe"},
    {"driver.description", "Drivers JDBC que serão registrados."},
    {"cache.range", "valor booleano (yes,no, true,false, on,off, 1,0)"},
    {"cache.description", "Se deve ser empregado ou não o armazenamento em cache de resultados de checagem SQL para evitar conexões de banco de dados."},
    {"default-url-prefix.range", "Prefixo URL JDBC"},
    {"default-url-prefix.description", "A string com a qual serão prefixados URLs que não iniciem com \"jdbc:\". Se esta estiver vazia, nenhuma prefixação será executada."},
    {"user.description", "Nome do usuário do banco de dados. Poderá ser marcado com um contexto de conexão. A especificação de um valor não-vazio para esta opção ativa a checagem on-line."},
    {"password.description", "Senha para o usuário do banco de dados. Será solicitada interativamente se não for fornecida. Poderá ser marcada com um contexto de conexão."},
    {"url.description", "URL JDBC para estabelecer uma conexão de banco de dados. Poderá ser marcado com um contexto de conexão."}
    };
}
