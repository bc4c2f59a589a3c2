/*
 * Describes one SQL operation for the runtime; ProfileData holds these and hands them out by
 * index. Subclasses supply every property; only getScrollableDescriptor is computed here, by
 * testing the type of getDescriptor.
 */
package sqlj.runtime.profile;

import java.io.Serializable;

/**
 * Describes one SQL operation of a profile: its SQL text (with ? markers),
 * its role (2 query, 3 other statement, 4 procedure call, 5 function
 * call, ...), how it is prepared (statement type 2 prepared, otherwise
 * callable) and executed, and its parameters and result columns.
 */
public abstract class EntryInfo implements Serializable
{
  public abstract String getSQLString();

  public abstract int getRole();

  public abstract int getExecuteType();

  public abstract int getStatementType();

  /** 32 named, 64 positioned, 128 neither */
  public abstract int getResultSetType();

  /**
   * The role's descriptor: the iterator parameter's index, a fetch type,
   * a SetTransactionDescriptor or a ScrollableResultSetDescriptor; or null.
   */
  public abstract Object getDescriptor();

  /** The descriptor, if it is a ScrollableResultSetDescriptor */
  public ScrollableResultSetDescriptor getScrollableDescriptor()
  {
    // The descriptor's kind depends on the role, so a type test picks the scrollable one; any
    // other descriptor, or null, gives null.
    Object d = getDescriptor();
    return (d instanceof ScrollableResultSetDescriptor)
      ? (ScrollableResultSetDescriptor) d : null;
  }

  /**
   * Parameter indexes for getParamInfo run from 1 to this count, unlike the 0-based entry index of
   * ProfileData.
   */
  public abstract int getParamCount();

  /** The parameter at ndx (1-based) */
  public abstract TypeInfo getParamInfo(int ndx);

  /**
   * getResultSetInfo takes indexes from 1 to this count.
   */
  public abstract int getResultSetCount();

  /** The result column at ndx (1-based) */
  public abstract TypeInfo getResultSetInfo(int ndx);

  /** The name of the result's iterator type, or null */
  public abstract String getResultSetName();

  /** The line of the operation in its source file */
  public abstract int getLineNumber();

  /**
   * Null when the SQL text has no meta binds; otherwise, for each
   * parameter, null or a String when its value is put into the SQL text
   * in place of its marker, or the Integer index of the JDBC parameter
   * it becomes.
   */
  public abstract Object[] getMetaBinds();
}
