/*
 * Records a field access as the field's name plus the parselet for the object it is read from,
 * next to the type data kept by the superclass.
 */
package sqlj.util;

import sqlj.framework.JSClass;

/**
 * FieldAccessDescriptor describes a field access parselet.
 */
public class FieldAccessDescriptor extends LValueDescriptor {
  private String    fieldName;
  private Parselet baseObject;
  public String getFieldName() {
    return fieldName;
  }
  public Parselet getBaseObject() {
    return baseObject;
  }
  public FieldAccessDescriptor (
    ExpressionMetaData data,
    JSClass reflection,
    String fieldName,
    Parselet baseObject)
  {
    super(data, reflection);
    this.fieldName = fieldName;
    this.baseObject = baseObject;
  }
  /**
   * Same as the four-argument form, but also passes an expression name, which getName then
   * returns.
   */
  public FieldAccessDescriptor (
    ExpressionMetaData data,
    JSClass reflection,
    String fieldName,
    Parselet baseObject,
    String exprName)
  {
    super(data, reflection, exprName);
    this.fieldName = fieldName;
    this.baseObject = baseObject;
  }
}
