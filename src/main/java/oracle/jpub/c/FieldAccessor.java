package oracle.jpub.c;

import oracle.jpub.Accessor;
import oracle.jpub.Util;

/**
 *  FieldAccessor is the Accessor used to declare the fields and
 *  indicator fields of user-defined SQL types.
 */
public class FieldAccessor extends Accessor {

  /**
    *  The string FieldAccessor is only used to create the newAccessor Type.
   */
  public FieldAccessor ()
  {
  }

  /** This private constructor is called only by newAccessor, below.
   */
  private FieldAccessor (String cType, String cName, int mapping, int i)
  {
      // For cType "struct foo" and cName "x" this gives "   struct foo x;" and "   struct foo_ind
      // x;". Any other type gets the indicator "   OCIInd x;".
      super (cType, Util.concat5 ("   ",cType, " ", cName, ";"),
             Util.concat5 ("   ",cType.startsWith ("struct ")? cType+"_ind" : "OCIInd", " ", cName, ";"));
  }

 /** Returns a new field accessor for the given attribute.
   */
  public Accessor newAccessor (String cType, int typecode, String cName, 
         String cName2, int mapping, int i)
  {
    return new FieldAccessor (cType, cName, mapping, i);
  }

} // FieldAccessor
