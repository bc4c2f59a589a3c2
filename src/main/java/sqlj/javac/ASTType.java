/*
 * Type reference node that holds a type name, a count of array dimensions and the bracket text as
 * written. getDescriptor resolves the name through the class resolver of the enclosing Java scope,
 * wraps it in one array level per dimension and caches the result.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.framework.error.JSError;
import sqlj.mesg.JavacErrors;
import sqlj.util.ClassDescriptor;
import sqlj.util.TypeDescriptor;

public class ASTType extends SimpleNode implements ErrorConstants {

  private int dimension;


  ASTType(int id) {
    super(id);
  }

  private ASTType(int dim, String text)
  { super(20);
    dimension = dim;
    bracketText.append(text);
  }

  void addArrayDimension()
  { dimension++;
    bracketText.append("[]");
  }

  void addArrayDimension(Token lBracket, Token rBracket)
  { dimension++;
    addBracketText(lBracket, rBracket);
  }

  int getDimension()
  { return dimension;
  }

  public TypeDescriptor getDescriptor()
  { return getDescriptor(0);
  }

  /**
   * Extra dimensions are added on top of the cached descriptor without changing it: for int[] with
   * moreDims 2, a new descriptor for int[][][] is returned.
   */
  public TypeDescriptor getDescriptor(int moreDims)
  { if (desc == null)
    { Node jscope = getJavaScope();
      JSClass reflection = JSClass.invalid_TYPE;
      try
      { reflection = jscope.getClassResolver().getClass(getName());
      }
      catch (ClassNotFoundException e)
      { jscope.getErrorLog().addEntry(
        new JSError(JavacErrors.get(53, getName())),
          getBeginLine(), getBeginColumn());
        desc = new ClassDescriptor(JSClass.invalid_TYPE);
      }
      // An unresolved name has already been logged; its invalid descriptor is cached without array
      // wrapping, and moreDims leaves it unchanged.
      if (reflection == JSClass.invalid_TYPE)
      { desc = new ClassDescriptor(reflection);
        return desc;
      }
      for (int i = 0; i < dimension; i++)
      { reflection = JSClass.reflectArrayOf(reflection);
      }
      desc = new ClassDescriptor(reflection);
    }
    if (moreDims == 0)
    { return desc;
    }
    else
    { JSClass reflection = ((ClassDescriptor)desc).getReflection();
      if (reflection == JSClass.invalid_TYPE)
      { return desc;
      }
      else
      { for (int i = 0; i < moreDims; i++)
        { reflection = JSClass.reflectArrayOf(reflection);
        }
        return new ClassDescriptor(reflection);
      }
    }
  }
  
  
  String getText()
  { return getName()+bracketText.toString();
  }
  
  /**
   * Puts one '[' in front for each dimension, so the name "int" with dimension 2 gives "[[int".
   */
  String getTypeName()
  { String s = "";
    for (int i = 0; i < dimension; i++)
    { s += "[";
    }
    return s+getName();
  }

  private StringBuffer bracketText = new StringBuffer();

  private void addBracketText(Token lBracket, Token rBracket)
  { if (lBracket != null && rBracket != null)
    { lBracket.getTextTo(bracketText);
      rBracket.getTextTo(bracketText);
    }
  }

}
