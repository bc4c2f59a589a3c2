/*
 * Pairs an expression's static type, as a JSClass, with its ExpressionMetaData, which answers the
 * assignability, constancy and value queries; a name is set only by the three-argument
 * constructor.
 */
package sqlj.util;

import sqlj.framework.JSClass;

/**
 * Describes an expression with its type reflection.
 */
public class ExpressionDescriptor extends TypeDescriptor {
  private JSClass reflection;
  private String name;
  private ExpressionMetaData expressionData;

  public JSClass getReflection () {
    return reflection;
  }

  public String getName() {
    return name;
  }
  
/**
 Create a basic expression descriptor with a reflection.
 */
 public ExpressionDescriptor (
    ExpressionMetaData data,
    JSClass reflection)
 {
   super();
   // A null reflection is reported on standard output and replaced with JSClass.invalid_TYPE, so
   // getReflection never returns null.
   if (reflection == null) {
     System.out.println("UGH! found null reflection.");
     reflection = JSClass.invalid_TYPE;
   }
   this.reflection = reflection;
   this.expressionData = data;
 }
 
 public ExpressionDescriptor(
   ExpressionMetaData data,
   JSClass reflection,
   String name)
  {
    this(data, reflection);
    this.name = name;
  }

  public boolean isAssignable() {
    return expressionData.isAssignable();
  }
  public boolean isConstant() {
    return expressionData.isConstant();
  }
  
 public Object getValue() throws IllegalAccessException {
   return expressionData.getValue();
 }
}
