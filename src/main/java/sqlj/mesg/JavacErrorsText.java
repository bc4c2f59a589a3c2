/*
 * Supplies the English messages of the Java parser and type checker as a ListResourceBundle keyed
 * by message number.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts of the Java parser and type checker; the default bundle of JavacErrors, whose
 * get(n, ...) looks up key "m"+n.
 */
public class JavacErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Only the listed numbers exist, so a lookup of key m11, for example, throws
   * MissingResourceException. m5 takes three arguments: the class name in {0} and file base names
   * in {1} and {2}. m57, m65, m81 and m82 take a name in {0} and a class in {1}.
   */
  static final Object[][] contents = {
    { "m4",  "executable #sql clause not allowed here: it is only allowed where a statement is" },
    { "m5",  "public class {0} must be defined in a file called {1}.sqlj or {2}.java" },
    { "m10", "[] applied to a value that is not an array" },
    { "m12", "ambiguous field reference" },
    { "m14", "the operands of an arithmetic operator must be numeric" },
    { "m22", "the condition of ?: must be boolean" },
    { "m23", "the second and third operands of ?: have incompatible types" },
    { "m26", "the operand of ++ or -- must be numeric" },
    { "m27", "the operand of instanceof must not be of a primitive type" },
    { "m36", "invalid method name {0}" },
    { "m37", "the class of the method called cannot be determined" },
    { "m50", "invalid token in the input" },
    { "m53", "class {0} not found" },
    { "m57", "field {0} not found in {1}" },
    { "m60", "non-static member {0} cannot be referenced from a static context" },
    { "m61", "non-static method {0} cannot be called through a class name" },
    { "m62", "array index of type {0} needs a cast to int" },
    { "m63", "array index of type {0} is not an integral type" },
    { "m64", "division by zero" },
    { "m65", "non-static field {0} of {1} cannot be referenced through a class name" },
    { "m80", "expression cannot be assigned to" },
    { "m81", "superclass {0} of class {1} not found" },
    { "m82", "interface {0} of class {1} not found" },
  };
}
