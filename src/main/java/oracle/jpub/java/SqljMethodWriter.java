package oracle.jpub.java;

import java.text.MessageFormat;

import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.Publisher;
import oracle.jpub.Util;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.reflect.Method;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;
import oracle.jpub.reflect.Type;

/** Object to write SQLJ method declarations for the methods of a SQL type.
 */
public class SqljMethodWriter implements MethodWriter {
  /** Constructor.
   * @param namedMethodsOnly If true, only named methods are generated into
   * the output.
   */
  public SqljMethodWriter(boolean namedMethodsOnly) {
    m_namedMethodsOnly = namedMethodsOnly;
    m_beginPrototype = new StringBuffer("\n  ")
      .append(JavaPublisher.getAccess()).append("{0} {1} (").toString();
  }

  /* ************************************************************************
   * MethodWriter interface methods:
   * ************************************************************************/
  public String methodDeclarations(
    String sqlObjectName, Method methods[], boolean instanceMethodsPossible,
    oracle.jpub.Map map)
  {
    int nMethods = methods.length;
    String[][] signatures = new String[nMethods][];
    boolean[] instances = new boolean[nMethods];
    for (int i=0; i<nMethods; i++) {
      // A fresh array is used for each method, because getSignature only ever sets the flag to
      // true and never resets it.
      boolean[] isInstanceMethod = new boolean[1];
      signatures[i] = getSignature(methods[i], instanceMethodsPossible, map,
                                   isInstanceMethod);
      instances[i] = isInstanceMethod[0];
    }
    int[] overloadNumbers = getOverloadNumbers(signatures, instances);
    
    String[] methodDecls = new String[nMethods];
    // Methods with a null signature keep an empty string, so they add nothing to the concatenated
    // output.
    for (int i=0; i<nMethods; i++) methodDecls[i] = "";
    for (int i=_nextSignature(signatures, -1); i<nMethods;
         i=_nextSignature(signatures, i))
    {
      methodDecls[i] = methodDeclaration(
        sqlObjectName, methods[i], signatures[i], overloadNumbers[i], map);
    }
    return Util.concat(methodDecls);
  }

  /* ************************************************************************
   * private methods:
   * ************************************************************************/

  /** We use m_beginPrototype to format the method header. */
  private String m_beginPrototype;
  
  /* methodDeclarations calls getSignature to get the signature for each method
   * for the purpose of checking for duplicates, in order to uniquely rename them.
   * @return the mapped Java method name followed by the Java parameter types,
     or null if the method is not mapped.
   * @param isInstanceMethod has length=1; getSignature sets isInstanceMethod[0]
     to true if there is a SELF parameter. */
  String[] getSignature(Method method, boolean instanceMethodsPossible,
    Map map, boolean[] isInstanceMethod)
  {
    // Map the SQL method name to the Java method name:
    String sqlMethodName = method.getName();
    String javaMethodName = map.getMemberName(sqlMethodName, false,
                                              m_namedMethodsOnly);
    if (javaMethodName == null) return null;

    Type paramType[]  = method.getParameterTypes();
    String paramName[]  = method.getParameterNames();

    // Is this an instance method?
    int firstParam =
      (instanceMethodsPossible && paramName.length>0 && paramName[0].equals("SELF"))
      ? 1 : 0;
    if (firstParam==1) isInstanceMethod[0] = true;

    // Get parameter types:
    String s;
    int nParams = paramType.length;
    String[] signature = new String[nParams - firstParam + 1];
    signature[0] = javaMethodName;
    for (int j=firstParam; j<nParams; j++) {
      // Convert the parameter type:
      s = map.writeTypeName((SqlType)paramType[j]);
      signature[j-firstParam + 1] = s;
    }

    return signature;
  }

  /* Write the method declaration.
   * @param signature is the output of getSignature. This parameter can never
       be null because that case is tested prior to calling methodDeclaration.
   * @param duplicateNum is the overload number of this method among methods
       with the same name and signature. If normal method, it is 0.
   */
  String methodDeclaration(
    String sqlObjectName, Method method, String[] signature,
    int duplicateNum, Map map)
  {
    String sqlMethodName = method.getName();
    String javaMethodName = signature[0];
    // The mapped name "null" yields only an explanatory comment instead of a method.
    if (javaMethodName.equals("null"))
      return new StringBuffer("\n/* ")
        .append(sqlMethodName)
        .append(": no method generation per user's request */\n")
        .toString();

    Type paramType[]  = method.getParameterTypes();
    String paramName[]  = method.getParameterNames();
    String jParamName[] = new String[paramName.length];
    int paramMode[] = method.getParameterModes();
    int nParams = paramType.length;

    // Is this an instance method?
    int firstParam = (nParams + 1 - signature.length);

    // For a static method, prefix method name with sqlObjectName,
    // if provided. e.g., scottPayroll.computeSum vs. computeSum.
    if (firstParam == 0 && sqlObjectName != null &&
        sqlObjectName.length()>0)
      sqlMethodName = new StringBuffer(sqlObjectName)
                            .append(".").append(sqlMethodName).toString();

    // Get type that has the method declared in it (can be subtype of param 1):
    String generateName  = "";
    String useName = "";
    String tempThisName = "";
    int extraArg = 0;
    
    // SELF counts as written back when its mode is 2 or above, which the mode tables below treat
    // as OUT or INOUT. The updated object then has to be returned to the caller: a procedure
    // returns it, and a function stores it in the extra __jPt_out[0] argument.
    boolean thisInOut = (firstParam==1 && paramMode[0]>=2);
    if (firstParam==1) {
      SqlType t0 = (SqlType)paramType[0];
      generateName = t0.getSqlName().getDeclClass();
      useName = map.writeTypeName(t0);
      // If SELF is written back, the temporary uses the mapped Java type, which is also the
      // declared return type. Otherwise it uses the declaring class. When the two names differ,
      // the block templates cast this to that type.
      tempThisName = thisInOut? useName : generateName;
    }

    // Get return type:
    String returnTypeName;
    SqlType returnType = (SqlType)method.getReturnType();
    boolean unsupportedType;
    if (returnType==null) {
      unsupportedType = false;
      returnTypeName = thisInOut ? useName : "void";
    } else {
      // Typecode UNSUPPORTED marks the method as unsupported. It is still generated, but it is emitted
      // inside a comment further down.
      unsupportedType = (returnType.getJdbcTypecode() == SqlType.UNSUPPORTED);
      returnTypeName = map.writeTypeName(returnType);
      if (thisInOut) extraArg = 1;
    }

    // Determine the necessary capacity for a string array of members of
    // concatMe[]. Depending upon settings, array sizes will vary between
    // 2*sizeof(param) + {3,4}.
    // Allocate the initial array:
    String[] concatMe = new String[(nParams-firstParam)*2 + extraArg + 3];

    // If we have a duplicate, append an underscore and the duplicate number:
    if (duplicateNum>0)
      javaMethodName = new StringBuffer(javaMethodName).append("_")
        .append("" + duplicateNum).toString();

    // Create the initial string:
    int x = 0;
    Object[] args1 = {returnTypeName, javaMethodName};
    concatMe[x++] = MessageFormat.format(m_beginPrototype, args1);

    // Create the parameter declarations:
    x = 1;
    for (int i=firstParam; i < nParams; i++) {
      // Get parameter type:
      jParamName[i] = SqlName.sqlIdToJavaId(paramName[i], false);
      String pTypeName = signature[i-firstParam + 1];
      if (paramType[i].getJdbcTypecode() == SqlType.UNSUPPORTED)
        unsupportedType = true;
      Object[] args2 = {pTypeName, jParamName[i], _modeString1[paramMode[i]]};
      concatMe[x++] = MessageFormat.format((i==firstParam)?
        _parameter0 : _parameterN, args2);
    }
    if (extraArg==1) {
      Object[] args = {useName, "__jPt_out", "[]"};
      concatMe[x++] = MessageFormat.format(
        (firstParam>=nParams)?_parameter0 : _parameterN, args);
    }

    // Create the begin block:
    if (returnType==null) {
      if (firstParam == 0) {
        Object[] args3 = {sqlMethodName};
        concatMe[x++] = MessageFormat.format(beginProcedureCall(), args3);
      } else {
        Object[] args4 = {tempThisName, sqlMethodName,
                          _modeString4[paramMode[0]]};
        concatMe[x++] = MessageFormat.format(
          generateName.equals(tempThisName)?
             beginProcedureBlock() : beginProcedureBlock2(), args4);
      }
    } else {
      if (firstParam == 0) {
        Object[] args4 = {returnTypeName, sqlMethodName};
        concatMe[x++] = MessageFormat.format(beginFunctionCall(), args4);
      } else {
        Object[] args4 = {tempThisName, returnTypeName, sqlMethodName, _modeString4[paramMode[0]]};
        concatMe[x++] = MessageFormat.format(
          generateName.equals(tempThisName)?
            beginFunctionBlock() : beginFunctionBlock2(), args4);
      }
    }
    // Write the parameters you pass to the stored procedure or function:
    for (int i=firstParam; i<nParams; i++) {
      map.writeTypeName((SqlType)paramType[i]);
      // Overloaded copies get a _n suffix on the Java name. For these copies the SQL call passes
      // arguments by name rather than by position.
      if (duplicateNum == 0) {
        Object[] args5 = {_modeString2[paramMode[i]], jParamName[i], _modeString3[paramMode[i]]};
        concatMe[x++] = MessageFormat.format(
          (i==firstParam)? _passParameter0 : _passParameterN, args5);
      } else { // We use named notation when we have a duplicate.
        Object[] args6 = {paramName[i], _modeString2[paramMode[i]], jParamName[i], _modeString3[paramMode[i]]};
        concatMe[x++] = MessageFormat.format(
          (i==firstParam)? _passNamedParameter0 : _passNamedParameterN, args6);
      }
    }

    // End block:
    if (returnType==null) {
      concatMe[x++] = (firstParam==0)?     _endProcedureCall :
                      (paramMode[0]<2)? _endProcedureBlock :
                      _copyEndProcedureBlock;
    } else {
      concatMe[x++] = (firstParam==0)?     _endFunctionCall :
                      (paramMode[0]<2)? _endFunctionBlock :
                      _copyEndFunctionBlock;
    }

    String result = Util.concat(concatMe);
    if (unsupportedType) {
      // The exception is thrown and caught at once, so it goes to the publisher's handler without
      // stopping generation. The finished method text is then wrapped in a block comment.
      try {
        throw new JPubException(((JPubMessages) Messages.getMessages())
          .methodNotGenerated(javaMethodName));
      }
      catch (Exception e) {
        Publisher.getPublisher().handleException(e);
        result = new StringBuffer("\n/* Unable to generate method \"")
          .append(javaMethodName).append("\"\n   because it uses a type that ")
          .append("is not supported\n").append(result).append("*/\n").toString();
      }
    }

    return result;
  }

  private final String _parameter0 = "\n    {0} {1}{2}";
  private final String _parameterN = ",\n    {0} {1}{2}";

  /**
   * In MessageFormat patterns, '{' is a quoted literal brace. An unquoted {n} is an argument, so
   * the SQLJ braces must stay quoted.
   */
  private String beginProcedureCall()  { return new StringBuffer(")\n  throws SQLException\n  '{'\n    #sql [")
  .append(JavaConnectionWriter.CONTEXT()).append("] '{' CALL {0}(").toString(); }
  private String beginProcedureBlock() { return new StringBuffer(")\n  throws SQLException\n  '{'\n    {0} __jPt_temp = this;\n    #sql [")
    .append(JavaConnectionWriter.CONTEXT()).append("] '{'\n") .append("      BEGIN\n")
    .append("      :{2}__jPt_temp.{1}(") .toString(); }
  private String beginProcedureBlock2(){ return new StringBuffer(")\n  throws SQLException\n  '{'\n    {0} __jPt_temp = ({0}) this;\n    #sql [")
    .append(JavaConnectionWriter.CONTEXT()).append("] '{'\n") .append("      BEGIN\n")
    .append("      :{2}__jPt_temp.{1}(") .toString(); }
  private String beginFunctionCall()   { return new StringBuffer(")\n  throws SQLException\n  '{'\n    {0} __jPt_result;\n    #sql [")
    .append(JavaConnectionWriter.CONTEXT()).append("] __jPt_result = '{' VALUES({1}(") .toString(); }
  private String beginFunctionBlock()  { return new StringBuffer(")\n  throws SQLException\n  '{'")
    .append("\n    {0} __jPt_temp = this;\n    {1} __jPt_result;\n    #sql [")
    .append(JavaConnectionWriter.CONTEXT()) .append("] '{'\n")
    .append("      BEGIN\n") .append("      :OUT __jPt_result := :{3}__jPt_temp.{2}(")
    .toString();  }
  private String beginFunctionBlock2() { return new StringBuffer(")\n  throws SQLException\n  '{'\n    {0} __jPt_temp = ({0}) this;\n    {1} __jPt_result;\n    #sql [")
    .append(JavaConnectionWriter.CONTEXT()).append("] '{'\n") .append("      BEGIN\n")
    .append("      :OUT __jPt_result := :{3}__jPt_temp.{2}(") .toString(); }
                                                  
  private final String _passParameter0     = "\n      :{0}{1}{2}";
  private final String _passParameterN     = ",\n      :{0}{1}{2}";
  private final String _passNamedParameter0= "\n      {0} => :{1}{2}{3}";
  private final String _passNamedParameterN= ",\n      {0} => :{1}{2}{3}";

  // Indexed by the parameter mode as defined in Method:
  private final String[] _modeString1 = {"","","[]","[]"};
  private final String[] _modeString2 = {"","","OUT (","INOUT ("};
  private final String[] _modeString3 = {"","","[0])","[0])"};
  private final String[] _modeString4 = {"","","OUT ","INOUT "};

  private final String _endProcedureCall  = ") };\n  }\n";
  private final String _endFunctionCall   = ")) };\n    return __jPt_result;\n  }\n";
  private final String _endProcedureBlock = ");\n      END;\n    };\n  }\n";
  private final String _copyEndProcedureBlock = ");\n      END;\n    };\n    return __jPt_temp;\n  }\n";
  private final String _endFunctionBlock  = ");\n      END;\n    };\n    return __jPt_result;\n  }\n";
  private final String _copyEndFunctionBlock = ");\n      END;\n    };\n    __jPt_out[0] = __jPt_temp;\n    return __jPt_result;\n  }\n";

  /**
     If true, only named methods are written to the output.
  */
  private boolean m_namedMethodsOnly;

  /** Given an array of signatures, where each signature has the method name
   * in position 0, return an array of the same size containing the overload
   * numbers. Signatures with the same method name are expected to be
   * adjacent. Methods with the same name, the same Java parameter types and
   * the same instance/static kind get distinct nonzero overload numbers,
   * beginning with 1 for each method name. All other entries, including
   * those corresponding to null signatures, are 0.
   */
  private static int[] getOverloadNumbers(String[][] signatures, boolean[] instances)
  {
    // Group the signatures together by method name, and number overloaded
    // methods:
    int[] result = new int[signatures.length];
    int maxIndex = signatures.length - 1;
    int high, next;

    // Stopping before maxIndex is enough, because a group that starts at the last index has only
    // one member and can have no duplicates.
    for (int low=_nextSignature(signatures, -1); low<maxIndex;
         low=_nextSignature(signatures, high))
    {
      // Find high such that signatures range from signatures[low] to
      //   signatures[high], which all have the same method name.
      // signatures[low] is not null, since _nextSignature skips null entries.
      String methodName = signatures[low][0];
      high = low;
      next = _nextSignature(signatures, high);
      while (next<=maxIndex && methodName.equals(signatures[next][0])) {
        high = next;
        next = _nextSignature(signatures, next);
      }
      int overloadNum = 1;
      // The last member of a group is never a pair's first element, since every later entry is
      // compared with all earlier unnumbered ones.
      for (int iter=low; iter<high; iter=_nextSignature(signatures, iter)) {
        // An entry that is already numbered was matched to an earlier signature, and all its equal
        // signatures have been numbered along with it.
        if (result[iter] != 0) continue;
        String[]signature = signatures[iter];
        int signatureLength = signature.length;
        for (int jter=_nextSignature(signatures, iter); jter<=high;
             jter=_nextSignature(signatures, jter)) {
          // Only compare against signatures not yet numbered and of equal length
          if (result[jter] != 0  ||  // all equal signatures are numbered
              signatureLength != signatures[jter].length)
            continue;
          int k;
          boolean duplicate = true;
          for (k=1; k<signatureLength; k++)
            if (!signature[k].equals(signatures[jter][k]))
            { duplicate = false; break; }
          // Not a duplicate if one method is instance and other isn't:
          if (instances[iter] != instances[jter]) duplicate = false;
          if (duplicate) {
            // Number both methods of the duplicate pair.
            if (result[iter] == 0) result[iter] = overloadNum++;
            result[jter] = overloadNum++;
          }
        }
      }
    }
    return result;
  }

  /* Returns the index of the next non-null signature after v, or
   * signatures.length if there is none. */
  private static int _nextSignature(String[][] signatures, int v) {
    int tooFar = signatures.length;
    while (++v<tooFar && signatures[v]==null) ;
    return v;
  }
}
