/*
 * Describes an array element access by keeping the parselets for the array operand and for the
 * index, next to the type data held by the superclass.
 */
package sqlj.util;

import sqlj.framework.JSClass;

/**
 * Like FieldAccessDescriptor, but for JavaArray.
 */
public class ArrayAccessDescriptor extends LValueDescriptor {
  private Parselet baseObject;
  private Parselet arrayIndex;

  public Parselet getBaseObject() {
    return baseObject;
  }

  public Parselet getArrayIndex() {
    return arrayIndex;
  }

  public ArrayAccessDescriptor (
    ExpressionMetaData data,
    JSClass reflection,
    Parselet baseObject,
    Parselet arrayIndex)
  {
    // The superclass replaces a null reflection with JSClass.invalid_TYPE.
    super(data, reflection);
    this.baseObject = baseObject;
    this.arrayIndex = arrayIndex;
  }
}
