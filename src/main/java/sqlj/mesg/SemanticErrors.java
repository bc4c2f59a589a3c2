/*
 * Formats the messages of SQL semantic analysis from SemanticErrorsText, one static method per
 * key, m1 to m102 in declaration order. Each method packs its arguments into an array, boxing
 * positions and counts as Integer, and passes the key and the array to msg. msg loads the bundle
 * once and formats through MessageStyle. Overloads that share a name map to different keys, so the
 * number of arguments decides which text is used.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

/**
 * Messages of the semantic analysis of SQL operations: their host items, INTO lists, iterators, casts and the checkers' results.
 */
public class SemanticErrors
{
  /**
   * Shared by all the methods; it stays null until a load succeeds.
   */
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.SemanticErrorsText";

  /**
   * A shared empty array for messages without arguments; nothing ever writes to it.
   */
  private static final Object[] noargs = {};
  private static String msg(String key, Object[] args)
    {
      // A failed load returns the fallback text for this call and leaves bundle null, so the next
      // message tries the load again.
      if (bundle == null)
        {
          try { bundle = MessageStyle.getBundle(fileName); }
          catch (Exception ex) { return "Error: file '"+fileName+"' is missing."; }
        }
      // MessageStyle.format turns a missing key or a bad pattern into text, so these methods
      // return a string rather than throw.
      return MessageStyle.format(fileName, bundle, key, args);
    }

  public static String cannotCategorize()
    { return msg("m1",noargs); }
  public static String checkerDidNotCategorize()
    { return msg("m2",noargs); }
  public static String contextIgnored(String context)
    { Object[] args = {context}; return msg("m3",args); }
  /**
   * The one-argument form uses m4 and passes the error alone.
   */
  public static String dbmsParseMessage(String error)
    { Object[] args = {error}; return msg("m4",args); }
  /**
   * The two-argument form uses m5, with the error first and the SQL second. Braces in either
   * string appear as written, because arguments are not parsed as patterns.
   */
  public static String dbmsParseMessage(String error, String sql)
    { Object[] args = {error, sql}; return msg("m5",args); }
  /**
   * The position is boxed, so MessageFormat shows it as a number: 12 stays 12, and 1500 becomes
   * 1,500 in an English locale.
   */
  public static String emptyArgument(int pos)
    { Object[] args = {new Integer(pos)}; return msg("m6",args); }
  public static String expectCastAssignmentToIterator(String type)
    { Object[] args = {type}; return msg("m7",args); }
  public static String expectCastResultSet(String token)
    { Object[] args = {token}; return msg("m8",args); }
  /**
   * The form without an argument uses m9; passing the token selects m10.
   */
  public static String expectCursorHostItem()
    { return msg("m9",noargs); }
  public static String expectCursorHostItem(String token)
    { Object[] args = {token}; return msg("m10",args); }
  public static String expectEndOfCast(String token)
    { Object[] args = {token}; return msg("m11",args); }
  public static String expectEndOfFetch(String token)
    { Object[] args = {token}; return msg("m12",args); }
  public static String expectFetchSyntax(String expected)
    { Object[] args = {expected}; return msg("m13",args); }
  public static String expectINTOBindExpression()
    { return msg("m14",noargs); }
  public static String expectedFunctionName(String token)
    { Object[] args = {token}; return msg("m15",args); }
  public static String expectedOdbcFunction()
    { return msg("m16",noargs); }
  public static String expectedProcedureName(String token)
    { Object[] args = {token}; return msg("m17",args); }
  public static String functionNotInSQLJSyntax()
    { return msg("m18",noargs); }
  /**
   * The position is the only argument, {0}.
   */
  public static String hostItemMustBeLvalue(int pos)
    { Object[] args = {new Integer(pos)}; return msg("m19",args); }
  public static String illegalBooleanOptionEntry(String option, String value)
    { Object[] args = {option, value}; return msg("m20",args); }
  public static String illegalIntoList(String message)
    { Object[] args = {message}; return msg("m21",args); }
  public static String illegalWhereCurrentOfType()
    { return msg("m22",noargs); }
  /**
   * The arguments in order are the attribute, its type and the expected type.
   */
  public static String illegalWithAttributeType(String attribute, String type, String expected)
    { Object[] args = {attribute, type, expected}; return msg("m23",args); }
  public static String inModeExpression()
    { return msg("m24",noargs); }
  public static String inaccessibleJavaTypeForColumn(String type, String column)
    { Object[] args = {type, column}; return msg("m25",args); }
  /**
   * The position comes first as {0}, then the type {1} and the name {2}.
   */
  public static String inaccessibleJavaTypeForHostItem(int pos, String type, String name)
    { Object[] args = {new Integer(pos), type, name}; return msg("m26",args); }
  /**
   * Names differ only in case: this one, at m27, takes a position and a type, while
   * inaccessibleJavaTypeForIntoItem, at m28, takes a type and a column name.
   */
  public static String inaccessibleJavaTypeForINTOItem(int pos, String type)
    { Object[] args = {new Integer(pos), type}; return msg("m27",args); }
  public static String inaccessibleJavaTypeForIntoItem(String type, String column)
    { Object[] args = {type, column}; return msg("m28",args); }
  public static String intExpression()
    { return msg("m29",noargs); }
  public static String intExpressionInsteadOf(String type)
    { Object[] args = {type}; return msg("m30",args); }
  public static String internalError(String where)
    { Object[] args = {where}; return msg("m31",args); }
  public static String intoAndValue()
    { return msg("m32",noargs); }
  public static String intoListItemMustBeLvalue(int pos)
    { Object[] args = {new Integer(pos)}; return msg("m33",args); }
  public static String intoListRestriction()
    { return msg("m34",noargs); }
  /**
   * The boxed position is {0}, the column type {1} and the INTO item type {2}.
   */
  public static String intoTypeMismatch(int pos, String columnType, String intoType)
    { Object[] args = {new Integer(pos), columnType, intoType}; return msg("m35",args); }
  public static String invalidCastType(String type)
    { Object[] args = {type}; return msg("m36",args); }
  /**
   * The form without a type uses m37; the overload with the type uses m38.
   */
  public static String invalidFetchCursor()
    { return msg("m37",noargs); }
  public static String invalidFetchCursor(String type)
    { Object[] args = {type}; return msg("m38",args); }
  /**
   * The position with the name alone uses m39; the overload with a type as well uses m40.
   */
  public static String invalidJavaTypeForHostItem(int pos, String name)
    { Object[] args = {new Integer(pos), name}; return msg("m39",args); }
  public static String invalidJavaTypeForHostItem(int pos, String type, String name)
    { Object[] args = {new Integer(pos), type, name}; return msg("m40",args); }
  /**
   * m41 takes only the position; the overload at m42 adds the type.
   */
  public static String invalidJavaTypeForINTOItem(int pos)
    { Object[] args = {new Integer(pos)}; return msg("m41",args); }
  public static String invalidJavaTypeForINTOItem(int pos, String type)
    { Object[] args = {new Integer(pos), type}; return msg("m42",args); }
  public static String invalidWhereCurrent(String token)
    { Object[] args = {token}; return msg("m43",args); }
  public static String invalidWhereCurrentOf(String token)
    { Object[] args = {token}; return msg("m44",args); }
  public static String iteratorMustImplement(String iterator, String type)
    { Object[] args = {iterator, type}; return msg("m45",args); }
  /**
   * The column types alone select m46; with a count in front, the overload uses m47.
   */
  public static String missingIntoElements(String columnTypes)
    { Object[] args = {columnTypes}; return msg("m46",args); }
  public static String missingIntoElements(int count, String columnTypes)
    { Object[] args = {new Integer(count), columnTypes}; return msg("m47",args); }
  public static String missingParenOnArgs()
    { return msg("m48",noargs); }
  public static String missingTerminating(String suffix)
    { Object[] args = {suffix}; return msg("m49",args); }
  public static String needValueFromFunction()
    { return msg("m50",noargs); }
  public static String noCodeAfterArgs(String token)
    { Object[] args = {token}; return msg("m51",args); }
  public static String noDescriptionForProcedure(String name)
    { Object[] args = {name}; return msg("m52",args); }
  public static String noIntoAfterFetch()
    { return msg("m53",noargs); }
  public static String noReturn()
    { return msg("m54",noargs); }
  public static String noSemicolonAfterArgs()
    { return msg("m55",noargs); }
  public static String noValueFromProcedure()
    { return msg("m56",noargs); }
  public static String notContextSubtype(String context)
    { Object[] args = {context}; return msg("m57",args); }
  public static String notContextType(String context)
    { Object[] args = {context}; return msg("m58",args); }
  public static String notExecutorType(String executor)
    { Object[] args = {executor}; return msg("m59",args); }
  /**
   * Unlike the other host item messages, the type comes first and the position second, so the type
   * is {0}.
   */
  public static String notJdbcHostItem(String type, int pos, String name)
    { Object[] args = {type, new Integer(pos), name}; return msg("m60",args); }
  public static String notLegalAsIn()
    { return msg("m61",noargs); }
  public static String notLegalAsOut()
    { return msg("m62",noargs); }
  public static String outModeInvalid(int pos, String name)
    { Object[] args = {new Integer(pos), name}; return msg("m63",args); }
  public static String portableMovement(String given, String portable)
    { Object[] args = {given, portable}; return msg("m64",args); }
  public static String preserveCheckingInfo()
    { return msg("m65",noargs); }
  /**
   * The SQL is passed as the only argument and is not reparsed, so any braces or quotes in it come
   * out as written.
   */
  public static String queryingDatabaseWith(String sql)
    { Object[] args = {sql}; return msg("m66",args); }
  /**
   * The name is {0}, the boxed first position {1} and the boxed repeated position {2}.
   */
  public static String repeatedHostItem(String name, int firstPos, int pos)
    { Object[] args = {name, new Integer(firstPos), new Integer(pos)}; return msg("m67",args); }
  public static String resultMustBeLvalue()
    { return msg("m68",noargs); }
  public static String returnNotJdbc(String type)
    { Object[] args = {type}; return msg("m69",args); }
  public static String returnNotValid(String type)
    { Object[] args = {type}; return msg("m70",args); }
  public static String returnNotVisible(String type)
    { Object[] args = {type}; return msg("m71",args); }
  public static String returnTypeNotACursor(String type)
    { Object[] args = {type}; return msg("m72",args); }
  public static String returnTypeNotVisible(String type)
    { Object[] args = {type}; return msg("m73",args); }
  public static String reusingCache()
    { return msg("m74",noargs); }
  public static String setModeChangedToOut()
    { return msg("m75",noargs); }
  public static String severalIntos()
    { return msg("m76",noargs); }
  public static String theStringError()
    { return msg("m77",noargs); }
  public static String tooManyContexts()
    { return msg("m78",noargs); }
  /**
   * Two boxed counts in order: the items given, then the columns.
   */
  public static String tooManyINTOItems(int count, int columns)
    { Object[] args = {new Integer(count), new Integer(columns)}; return msg("m79",args); }
  public static String unableToAnalyze(String message)
    { Object[] args = {message}; return msg("m80",args); }
  public static String unableToAnalyzeIllegalSQL()
    { return msg("m81",noargs); }
  public static String unableToAnalyzeQuery(String message)
    { Object[] args = {message}; return msg("m82",args); }
  public static String unableToAnalyzeWhereClause(String message)
    { Object[] args = {message}; return msg("m83",args); }
  /**
   * The boxed position comes first, then the host item name.
   */
  public static String unassignedAssumeInMode(int pos, String name)
    { Object[] args = {new Integer(pos), name}; return msg("m84",args); }
  public static String unassignedFunctionValue()
    { return msg("m85",noargs); }
  /**
   * The same argument order as unassignedAssumeInMode, but with key m86.
   */
  public static String unassignedMode(int pos, String name)
    { Object[] args = {new Integer(pos), name}; return msg("m86",args); }
  public static String unassignedQueryValue()
    { return msg("m87",noargs); }
  public static String unexpectedTerminatingToken(String suffix, String token)
    { Object[] args = {suffix, token}; return msg("m88",args); }
  /**
   * The form without a token uses m89; the overload with the token found uses m90.
   */
  public static String unrecognizedSetTransactionSyntax()
    { return msg("m89",noargs); }
  public static String unrecognizedSetTransactionSyntax(String token)
    { Object[] args = {token}; return msg("m90",args); }
  public static String unrecognizedStatement(String statement)
    { Object[] args = {statement}; return msg("m91",args); }
  public static String unresolvedWithAttribute(String attribute)
    { Object[] args = {attribute}; return msg("m92",args); }
  /**
   * The position, type and name go in the same order as for the other host items.
   */
  public static String unsupportedJavaTypeForHostItem(int pos, String type, String name)
    { Object[] args = {new Integer(pos), type, name}; return msg("m93",args); }
  public static String unsupportedJavaTypeForINTOItem(int pos, String type)
    { Object[] args = {new Integer(pos), type}; return msg("m94",args); }
  public static String unsupportedWhereCurrentOfType(String type)
    { Object[] args = {type}; return msg("m95",args); }
  public static String unterminatedQuote()
    { return msg("m96",noargs); }
  /**
   * count fills {0} and fileCount fills {1}, both boxed.
   */
  public static String writeCheckingInfo(int count, int fileCount)
    { Object[] args = {new Integer(count), new Integer(fileCount)}; return msg("m97",args); }
  public static String passwordPrompt(String user)
    { Object[] args = {user}; return msg("m98",args); }
  public static String columnNotInQuery(String column)
    { Object[] args = {column}; return msg("m99",args); }
  public static String columnNotInIterator(String column)
    { Object[] args = {column}; return msg("m100",args); }
  /**
   * Three strings in order: the column, its SQL type, then the Java type.
   */
  public static String lossOfPrecision(String column, String columnType, String javaType)
    { Object[] args = {column, columnType, javaType}; return msg("m101",args); }
  /**
   * The column comes first, then the Java type.
   */
  public static String nullNotHeld(String column, String javaType)
    { Object[] args = {column, javaType}; return msg("m102",args); }
}
