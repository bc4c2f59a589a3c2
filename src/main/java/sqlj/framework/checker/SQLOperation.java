/*
 * Defines the changeable view of one SQL operation that checkers read and update: its text and
 * tokens, operation code, descriptors, indexed host items, result type and the type map of its
 * context.
 */
package sqlj.framework.checker;

import java.util.Enumeration;

import sqlj.framework.JSClass;

/**
 * An SQL operation handed to the checkers: the SQL text, its tokens,
 * its host items, the result type and the operation code. Host items
 * are numbered from 1.
 */
public interface SQLOperation
{
  public String getSQLString();
  /**
   * tokens() follows the current text, so setting a new text changes what later token enumerations
   * return.
   */
  public void setSQLString(String sql);

  /** The SQL text with meta binds replaced, or null if unknown. */
  public String getDynamicSQLString();
  public boolean isDynamic();

  /** An Enumeration of the SQLTokens of the current SQL text. */
  public Enumeration tokens();

  public int getOperationCode();
  public void setOperationCode(int operationCode);

  public Object getDescriptor();
  public void setDescriptor(Object descriptor);
  public Object getVendorDescriptor();
  public void setVendorDescriptor(Object descriptor);

  public int hostItemCount();
  public HostItem hostItem(int index);

  public JSClass getResultType();
  public void setResultType(JSClass resultType);
  public int getResultParamIndex();
  public void setResultParamIndex(int index);

  /** The type map of the connection context, or null. */
  public TypeMap getTypeMap();
}
