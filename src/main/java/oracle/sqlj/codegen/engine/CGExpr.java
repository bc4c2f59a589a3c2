package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * CGExpr supports the layer between an expression string and any
 * necessary code that needs to be generated as a consequence.
 */
public abstract class CGExpr {

  /** 
   * The expression string represented by this object.
   */ 
  protected String m_string;

  /** 
   * The type of this.
   */ 
  protected JSClass m_type;


  /**
   * Declare and initialize a unique tmp variable for the expression
   * represented by this object
   *
   * @return          the declaration of the tmp variable
   */
  public String declareTemp() {
    // Names are unique only until CGExecElem.resetTemp(); for example the third temp after a reset
    // is "__sJT_2".
    return declareTemp("__sJT_"+CGExecElem.getNextTemp());
  } // declareTemp
  
  /**
   * Declare and initialize the named temp variable for the expression
   * represented by this object
   *
   * @param tempVar the name of the temp variable
   * @return          the declaration of the tmp variable
   */
  public String declareTemp(String tempVar) {
    // The declaration is built from the current expression before m_string is replaced. Afterwards
    // this object prints as the temp name, so a second call declares a temp initialized from the
    // first.
    String temp = getType()+" "+tempVar+" = "+toString()+";";
    m_string = tempVar;
    return temp;
  } // declareTemp

  /**
   * Is the expression represented by this object a constant ?
   */ 
  public abstract boolean isConstant();

  /**
   * Return the expression string represented by this object.
   * After declareTemp() this is the name of the temp variable.
   */
  public String toString() {
    return m_string;
  } // toString

  /**
   * Return the return type of the expression represented by this object.
   */
  public String getType() {
    // A null type makes printClass throw.
    return printClass(m_type);
  } // getType

  /**
   * Return the return type of the expression represented by this object.
   */
  public JSClass getTypeClass() {
    return m_type;
  } // getTypeClass

  /**
   * Not available for this expression; always throws.
   */
  public String getLocation() {
    throw new IllegalArgumentException("No getLocation() available for "+this);
  } // getLocation


  /**
   * Make a string into a double-quote escaped literal, suitable for printing.
   *
   * @param s the original string
   * @return a double quote string that prepared for printing
   */
  public static String stringify(String s) {
    // Only quote, backslash, newline, carriage return and tab are escaped, e.g. a"b becomes
    // "a\"b"; other characters are copied unchanged.
    StringBuffer sb = new StringBuffer();
    sb.append('\"');
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (ch == '\"')       sb.append("\\\"");
      else if (ch == '\\')  sb.append("\\\\");
      else if (ch == '\n')       sb.append("\\n");
      else if (ch == '\r')       sb.append("\\r");
      else if (ch == '\t')       sb.append("\\t");
      else sb.append(ch);
    }
    sb.append('\"');
    return sb.toString();
  } // stringify

  /**
   * Print a class out in way that can be used as a type expression.
   * This entails writing out $-separated inner class names, adding square
   * brackets for array dimensions, and stripping the java.lang. prefix
   * from top-level classes of that package.
   *
   * @param c any class
   * @return a string representing that class
   */
  public static String printClass(JSClass c) {
     String res = c.getName();
     while (res.startsWith("[")) res = res.substring(1)+"[]";
     int pos;
     while ( (pos=res.indexOf("$")) >= 0 ) {
       String suf = res.substring(pos+1);
       boolean numSuf = suf.length() > 0 && 
                        suf.charAt(0) >= '0' && suf.charAt(0) <= '9';
       // A digit after '$' marks a local or anonymous class: "a.B$1$C" becomes "C", while "a.B$1"
       // becomes "a.B.1".
       if (numSuf) {
         // skip the number of an anonymous or local class
         while (numSuf) {
           suf = suf.substring(1);
           numSuf = suf.length() > 0 && 
                        suf.charAt(0) >= '0' && suf.charAt(0) <= '9';
         }
         if (suf.startsWith("$")) {
           res = suf.substring(1);
           continue;
         }
         res=res.substring(0,pos)+"."+res.substring(pos+1);
         continue;
       }
       // A plain inner class separator becomes a dot, e.g. "a.B$C" becomes "a.B.C".
       res=res.substring(0,pos)+"."+suf;
     }
     // strip out java.lang for nice printing
     if (res.startsWith("java.lang.")) {
       // 10 is the length of "java.lang."; only top-level names are shortened, e.g.
       // "java.lang.String" becomes "String".
       String s = res.substring(10);
       if (s.indexOf(".") < 0 && s.indexOf("$") < 0) res = s;
     }
     return res;
  } // printClass

} // class CGExpr
