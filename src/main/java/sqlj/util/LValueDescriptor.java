/*
 * Marks an expression descriptor as an assignable location; its constructors only forward to
 * ExpressionDescriptor, and array and field accesses extend it.
 */
package sqlj.util;

import sqlj.framework.JSClass;

/**
 * LValueDescriptor describes an lvalue expression.
 */
public class LValueDescriptor extends ExpressionDescriptor {
 public LValueDescriptor (ExpressionMetaData data, JSClass reflection) {
   super(data, reflection);
 }
 public LValueDescriptor (
    ExpressionMetaData data,
    JSClass reflection, String name)
 {
   super(data, reflection, name);
 }
}
