/*
 * Supplies the Brazilian Portuguese text for the JPub error, warning and usage messages as a fixed
 * table of key/message pairs that java.util.ResourceBundle can serve. ResourceBundle.getBundle
 * picks this class for the pt_BR locale because of its class-name suffix, then calls getContents
 * once to fill its lookup map. The numeric keys carry errors and warnings, and the keys starting
 * with "m" carry single lines of the command-line usage text. A key not found here is searched in
 * the bundle's parent chain, so each entry only overrides the text for that same key.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents has to be written, because handleGetObject
 * and getKeys come from the superclass and read the table it returns.
 */
public class JPubMessagesText_pt_BR extends ListResourceBundle
{
  /**
   * Returns the static table itself rather than a copy, and the superclass reads it on first
   * lookup and caches the pairs in its own map, so later edits to the array are not seen by
   * lookups.
   */
  public Object[][] getContents() { return contents; }
  
  /**
   * Each row is {key, text}, and the keys must match the ones the calling code asks for. A
   * repeated key replaces the earlier row without warning, and a null key or text makes the first
   * lookup throw NullPointerException. Numbered placeholders such as {0}, {1} and {2} must keep
   * their numbers and meaning, since callers fill them by position. For example, "126" takes the
   * type name, the expected count and the found count in that order. Leading spaces in the "m"
   * lines are part of the text and set the indentation of the usage listing.
   */
  static final Object contents[][] = 
  {
    {"105", "ERRO: O método \"{0}\" não foi gerado porque utiliza um tipo que não é suportado no momento"},
    {"107", "ERRO: Opção -methods={0} é inválida"},
    {"108", "ERRO: Opção -case={0} é inválida"},
    {"109", "ERRO: Opção -implements={0} é inválida"},
    {"110", "ERRO: Opção -mapping={0} é inválida"},
    {"112", "ERRO: Opção -numbertypes={0} é inválida"},
    {"113", "ERRO: Opção -lobtypes={0} é inválida"},
    {"114", "ERRO: Opção -builtintypes={0} é inválida"},
    {"117", "ERRO: Nada foi gerado para o pacote {0} porque \"-methods=true\" não foi especificado"},
    {"119", "ERRO: Opção -usertypes={0} é inválida"},

    {"121", "ERRO: Não foi possível ler o arquivo de Propriedades \"{0}\""},
    {"122", "ADVERTÊNCIA: Você solicitou classes SQLData que podem não ser portáveis"},

    {"126", "ERRO INTERNO: Incompatibilidade de índice de método para o tipo {0}. Esperava {1} métodos, encontrou {2}"},
    {"130", "ERRO: Tipo de elemento de array {0} não é suportado"},
    {"131", "SQLException: {0} ao registrar {1} como driver JDBC"},
    {"132", "Não foi possível registrar {0} como driver JDBC"},
    {"150", "Valor inválido para -compatible: {0}. Este deve ser definido como ORAData ou CustomDatum."},
    {"151", "Valor inválido para -access: {0}. Este deve ser definido como público, protegido ou pacote."},
    {"152", "Advertência: A interface oracle.sql.ORAData não é suportada pelo driver JDBC. Em vez disso, o mapeamento está sendo efetuado para oracle.sql.CustomDatum. Use -compatible=CustomDatum para evitar esta mensagem no futuro."},
    {"153", "Valor inválido para -context: {0}. Este deve ser definido como gerado ou DefaultContext."},

    { "m1092", "   Um tipo -spec consiste em um a três nomes separados por dois-pontos."},
    { "m1093", "  O primeiro nome é o tipo SQL a ser traduzido."},
    { "m1094", "   O segundo nome opcional é a classe Java correspondente."},
    { "m1095", "   O terceiro nome opcional é a classe gerada por JPub,"},
    { "m1096", "   é diferente do segundo nome."},
    { "m1097", "   Por exemplo:"},
    { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    { "m1099", "   -encoding=<codificação Java do arquivo de entrada e arquivos gerados>"},
    { "m1100", "JPub: Java Object Type Publisher, versão 9.0.0.0.0 Beta"},
    { "m1101", "Chamada:"},
    { "m1102", "   jpub <opções>"},
    { "m1103", "O JPub gera código-fonte em Java ou SQLJ para as seguintes entidades SQL:"},
    { "m1104", "   tipos de objeto, tipos de coleta e pacotes."},
    { "m1105", "   Tipos e pacotes a serem processados por JPub podem ser listados no arquivo de entrada"},
    { "m1106", "A seguinte opção é necessária: "},
    { "m1107", "   -props=<arquivo de propriedades de onde as opções são carregadas>"},
    { "m1108", "   -driver=<Driver JDBC>"},
    { "m1109", "   -input=<arquivo de entrada>"},
    { "m1110", "   -sql=<lista de entidades sql>"},
    { "m1111", "Outras opções são:"},
    { "m1112", "   -case=mixed|same|lower|upper"},
    { "m1113", "   -errors=<arquivo de saída de erro>"},
    { "m1114", "   -implements=customdatum|sqldata"},
    { "m1115", "    (se as classes geradas implementam oracle.sql.CustomDatum ou java.sql.SQLData)"},
    { "m1116", "   -mapping=objectjdbc|oracle|jdbc"},
    { "m1117", "   -dir=<diretório-base para os arquivos Java gerados>"},
    { "m1118", "   -outtypes=<arquivo de saída>"},
    { "m1119", "   -package=<nome do pacote>"},
    { "m1120", "   -omit_schema_names"},
    { "m1121", "   -url=<URL JDBC>"},
    { "m1122", "   -user=<nome do usuário>/<senha>"},
    { "m1123", "   O conteúdo do arquivo de entrada deve ser tão simples quanto:"},
    { "m1124", "      SQL Person"},
    { "m1125", "      SQL Employee"},
    { "m1126", "   Os tipos e pacotes a serem processados por JPub também podem ser listados com a opção -sql"},
    { "m1127", "   Por exemplo, -sql=a,b:c,d:e:f é equivalente às entradas do arquivo de entrada:"},
    { "m1128", "      SQL a"},
    { "m1129", "      SQL b AS c"},
    { "m1130", "      SQL d GENERATE e AS f"},
    { "m1131", "      (default: oracle.jdbc.driver.OracleDriver)"},
    { "m1132", "      (default: jdbc:oracle:oci8:@)"},
    { "m1133", "   -methods=none|named|all"},
    { "m1134", "   -builtintypes=jdbc|oracle"},
    { "m1135", "   -lobtypes=oracle|jdbc"},
    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    { "m1137", "   -usertypes=oracle|jdbc"},
    { "m1138", "   As quatro opções a seguir determinam quais tipos Java são gerados"},
    { "m1139", "   para representar tipos definidos pelo usuário, numéricos, lobs e outros."},

    { "m1150", "   -compatible=ORAData|CustomDatum"},
    { "m1151", "   -access=public|protected|package"},
    { "m1152", "   -context=generated|DefaultContext"}

  };

}
