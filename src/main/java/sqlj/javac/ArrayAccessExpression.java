/*
 * Array element access node that holds the array and index expressions, the bracket tokens' text
 * and the left bracket's position. getTextTo rebuilds the source text, and getType checks that the
 * base is an array and the index is integral, then caches either the component type or the invalid
 * type.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

class ArrayAccessExpression extends ExpressionNode
{
  ArrayAccessExpression (JavaParserImpl p, ExpressionNode arrayNode, 
                         Token lBracket, ExpressionNode indexNode, Token rBracket)
  { super(p);
    array = arrayNode;
    lBracketText = lBracket.getText();
    lBracketLine = lBracket.beginLine;
    lBracketColumn = lBracket.beginColumn;
    index = indexNode;
    rBracketText = rBracket.getText();
  }
  
  public final void getTextTo (StringBuffer b)
  { array.getTextTo(b);
    b.append(lBracketText);
    index.getTextTo(b);
    b.append(rBracketText);
  }

  /**
   * Uses the position of the array expression, which is where the whole access starts.
   */
  public int getRow()
  { return array.getRow();
  }
  
  public int getColumn()
  { return array.getColumn();
  }

  ExpressionNode getBaseObject ()
  { return array;
  }
  
  ExpressionNode getArrayIndex ()
  { return index;
  }
  
  void scopeChanged ()
  { array.setScope(getScope());
    index.setScope(getScope());
  }
  
  JSClass getType ()
  { if (m_type == null)
    { JSClass arrType = array.getType();
      JSClass ndxType = index.getType();
      m_type = JSClass.invalid_TYPE;
      // A base that is not an array is reported at the left bracket, and the result stays invalid
      // unless the base is an array.
      if (!isInvalidType(arrType))
      { if (!arrType.isArray())
          Error(10, lBracketLine, lBracketColumn);
        else            
          m_type = arrType.getComponentType();
      }
      // A numeric index that is not integral, such as a double, gets a different error from an
      // index that is not numeric at all.
      if (!isInvalidType(ndxType) && !ndxType.isIntegralType())
      { if (ndxType.isNumericType())
          Error(62, ndxType.getName(), index.getRow(), index.getColumn());
        else
          Error(63, ndxType.getName(), index.getRow(), index.getColumn());
      }
    }
    return m_type;
  }

  boolean isLeftHandSide()
  { return true;
  }
  
  String lBracketText;
  int lBracketLine;
  int lBracketColumn;
  ExpressionNode array;
  ExpressionNode index;
  String rBracketText;
  
  private JSClass m_type;
}
