/*
 * Provides Portuguese display strings for the semantics checker's options, found by ResourceBundle
 * lookup for a Portuguese locale. For a Brazilian locale the pt_BR bundle is searched first and
 * can fall back to this one for missing keys. Values are fetched by key, each an option name with
 * a .range or .description suffix, plus default and nodefault.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Semantics checker options presentation support.
 */
public class SemanticOptionsText_pt extends ListResourceBundle
{
/**
 * Returns the static table. ListResourceBundle builds its internal map from these pairs the first
 * time any key is requested.
 */
public Object[][] getContents() {
    return contents;
}
/**
 * All rows are two-element String pairs. ListResourceBundle rejects a null key or value when it
 * loads the table, so every entry here must stay non-null.
 */
static final Object[][] contents = {
    {"default", "valor por omissão"},
    {"nodefault", "valor não assumido por omissão"},
    {"warn.range", "all,none,verbose,noverbose,null,nonull,"
            + "precision,noprecision,portable,noportable,"
            + "strict,nostrict,cast,nocast"},
    {"warn.description", "Indicador ou lista de indicadores de activação e desactivação de opções. Os indicadores são processados em sequência."},
    {"online.range", "nome da classe java ou lista de nomes de classes"},
    {"online.description", "Implementações do SQLChecker que serão registadas para verificação interactiva. É possível identificá-las com um contexto de ligação."},
    {"offline.range", "nome da classe java"},
    {"offline.description", "Implementação do SQLChecker que será registada para verificação não interactiva. É possível identificá-la com um contexto de ligação."},
    {"driver.range", "nome da classe java ou lista de nomes de classes"},
    {"driver.description", "Drivers JDBC que serão registados."},
    {"cache.range", "valor booleano (yes,no, true,false, on,off, 1,0)"},
    {"cache.description", "Indica se serão colocados na cache os resultados da verificação de SQL para evitar ligações à base de dados."},
    {"default-url-prefix.range", "prefixo do URL de JDBC"},
    {"default-url-prefix.description", "Cadeia de caracteres utilizada como prefixo dos URLs que não comecem por \"jdbc:\". Se estiver vazia, não será colocado nenhum prefixo."},
    {"user.description", "Nome de utilizador da base de dados. É possível identificá-lo com um contexto de ligação. A especificação de valores não vazios para esta opção activa a verificação interactiva."},
    {"password.description", "Senha do utilizador da base de dados. Será solicitada interactivamente, se não for fornecida. É possível identificá-la com um contexto de ligação."},
    {"url.description", "URL de JDBC para estabelecimento de ligações à base de dados. É possível identificá-lo com um contexto de ligação."}
    };
}
