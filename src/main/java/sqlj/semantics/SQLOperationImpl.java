package sqlj.semantics;

import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.checker.HostItem;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.SQLToken;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.mesg.SemanticErrors;
import sqlj.semantics.sql.SQLTokenizer;
import sqlj.syntax.BindExpr;
import sqlj.syntax.DirectBindExpr;
import sqlj.syntax.IntoBindExpr;
import sqlj.syntax.ReturnBindExpr;
import sqlj.syntax.SQLUnit;
import sqlj.util.ClassDescriptor;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

/**
 * Stores an SQL operation. 
 **/

class SQLOperationImpl implements SQLOperation
{
  /**
   * Stores a single host item 
   */
  class HostItemImpl implements HostItem
  {
    /**
     * Store the direct bind expression 
     */
	private DirectBindExpr m_dbe;

    /**
     * Store the position of the item in the sql 
     */
	private int m_pos;

    /**
     * Store the number of the item in the sql as read by the user 
     */
	private int m_nth;

    /**
     * Store the type
     */
	private JSClass m_type;

    /**
     * Store the expression
     */
	private String m_name;
  
    /**
     * Whether expression was lvalue or not.
     */
    private boolean m_lvalue;

    /**
     * Construct a new instance of the class 
     */
	HostItemImpl(DirectBindExpr dbe, int numExpr)
	{
		m_dbe = dbe;
		m_nth = numExpr;
		
		if (m_dbe.getParselet() == null)
		{
            m_error_log.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-6")));
		}
          
		// These defaults remain when the descriptor is missing, fails or is a ClassDescriptor. In
		// those cases the name stays null and the item counts as not an lvalue.
		m_type = JSClass.invalid_TYPE;
		m_name = null;
		m_lvalue = false;
		try
		{
          if (m_dbe.getParselet() == null)
          {
            m_error_log.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-8")));
          }
          else
          {
            TypeDescriptor td = null;
            try
            {   
              // an exception here is not a user error, so it is reported
              // as an internal error
              td = m_dbe.getParselet().getDescriptor();
            }
            catch (Exception exn)
            {
              exn.printStackTrace();
              String msg = "INTERNAL ERROR - PLEASE NOTIFY:\n"+
                           "Exception occurrend in parselet of DirectBindExpression "+
                           "when issuing getDescriptor():\n"+
                           exn.toString()+"\n"+
                           "This is at host expression #"+numExpr+" in "+
                           getSQLString();
              System.out.println(msg);
              m_error_log.addEntry(new JSError(msg));
            }
            // When getDescriptor threw above, td is still null, so this internal error is logged
            // in addition to the exception message.
            if (td == null)
            {
              m_error_log.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-9")));
            }
            else if (td instanceof ClassDescriptor)
            {
              m_type = ((ClassDescriptor)td).getReflection();
            }
            else if (td instanceof ExpressionDescriptor)
            {
              m_type = ((ExpressionDescriptor)td).getReflection();
              m_name = ((ExpressionDescriptor)td).getName();
              m_lvalue = ((ExpressionDescriptor)td).isAssignable();
              int mode = getHostItemMode();
              // Modes 4 and 2 write to the host item, so they need an assignable expression. The
              // same rule is checked in setHostItemMode.
              if (!m_lvalue && (mode==4 || mode==2))
              {
                m_error_log.addEntry(new JSError(SemanticErrors.hostItemMustBeLvalue(m_nth)));
              }
            }
            else
            {
              // the descriptor cannot be of any other type
              m_error_log.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-19")));
            }
          }
		}
		catch (Exception e)
		{
            e.printStackTrace();
   		    m_error_log.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-10")));
		}

		if (m_type == JSClass.invalid_TYPE)
		{
			// m_valid belongs to the enclosing operation, so one host item of invalid type marks
			// the whole operation invalid. Its initializer to true runs before the constructor
			// body, so it is already set when items are built here.
			m_valid = false;
		}
	}

    /**
	 * Sets the position in the sql string of this host item
	 */
	void setPos(int pos)
	{
		m_pos = pos;
	}

    /**
	 * Gets the position in the sql string of this host item
	 * @return the position of this host item
	 */
	public int getHostItemPosition()
	{
		return m_pos;
	}

    /**
	 * Gets the type of this expression 
	 * @returns the type of this host item as a JSClass (or
	 * 			sqlj.framework.JSClass.invalid_TYPE if an
	 *			error occurred)
	 */
	public JSClass getHostItemType()
	{
		return m_type;
	}

    /**
	 * Gets the name of this expression.
	 * @returns the name of this host item as a String, or null if
	 *			it has none
	 */
	public String getHostItemName()
	{
		return m_name;
	}

    /**
	 * Gets the dynamic SQL representing the expression.
	 * After transformations, this is the bind specifier 
	 * of the host expression.
	 * @return string representing the expression to be bound
	 */
	public String getHostItemDynamicSQL()
	{
		return m_dbe.getMetaSQL();
	}

    /**
	 * Gets the mode of this host item.
   	 * @return the mode of the host expression
	 */
	public int getHostItemMode()
	{
		return( m_dbe.getModality());
	}

    /**
	 * Sets the mode of this host item.
     * If the new mode requires an lvalue and the expression is none,
     * an error is added to the Error Log
     * @param mode new mode of the host expression
     */
	public void setHostItemMode(int mode)
	{
      // Only modes 0, 1, 2 and 4 are accepted. Any other value throws before the modality is
      // changed.
      if (   (mode != 1)
          && (mode != 4)
          && (mode != 2)
          && (mode != 0)  )
      {
        throw new IllegalArgumentException("HostItem.setHostItemMode("+mode+") - illegal mode value.");
      }
      m_dbe.setModality(mode);
      // these modes require the host expression to be an lvalue
      if (!m_lvalue && (mode==4 || mode==2))
      {
        m_error_log.addEntry(new JSError(SemanticErrors.hostItemMustBeLvalue(m_nth)));
      }
    }
  }

  private SQLUnit m_sql_unit;
  private ErrorLog m_error_log;
  private int m_host_item_count;
  private int m_syntax_context;
  private Vector m_host_items;
  private JSClass m_result_type;
  private int m_result_index;
  private TypeMap m_tm;

  /**
	 * constructor
	 */
	SQLOperationImpl(ErrorLog el, SQLUnit su, JSClass result_type, 					SemanticAnalyzerFactory saf, TypeMap tm)
	{
		m_sql_unit = su;
		m_error_log = el;
		m_result_type = result_type;
		m_tm = tm;

    	// This re-validates the unit's current code. An unaccepted code throws
    	// IllegalArgumentException before any host item is built.
    	setOperationCode(getOperationCode());

		m_host_item_count = 0;
		m_host_items = new Vector();

        Enumeration e = m_sql_unit.getBindExprs();
  		IntoBindExpr ibe = null;
		
		/** initialization of the host_items field **/
        while (e.hasMoreElements())
        {
			BindExpr bexp =(BindExpr) e.nextElement();
			if (bexp instanceof IntoBindExpr)
			{
				// Only the first INTO list is kept. Each further one logs an error and is ignored.
				if (ibe != null)
				{
					el.addEntry(new JSError(SemanticErrors.severalIntos()));
				}
				else
				{
					ibe = (IntoBindExpr)bexp;
				}
			}
			else if (bexp instanceof ReturnBindExpr)
			{
				// return bind expressions are not expected here
				el.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-1")));
			}
			else if (bexp instanceof DirectBindExpr)
			{
				// Items are numbered from 1, matching the user's view and the 1-based
				// hostItem(int).
				m_host_item_count++;
				m_host_items.addElement(new HostItemImpl((DirectBindExpr)bexp,
					m_host_item_count));
			}
			else
			{
				el.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-2")));
			}
		}

        // check the <into> list
		if (ibe != null)
		{
          // An INTO list and a result type passed in are mutually exclusive.
          if (m_result_type != null)
			{
				el.addEntry(new JSError(SemanticErrors.intoAndValue()));
			}
			else
			{
				try
				{
					m_result_type = saf.m_pf.newIteratorClass(ibe);
                    // check type of the parselets within the <into> list
                    // to see that they are all lvalue
                    Enumeration ebe = ibe.getParselets();
                    // count is the 1-based position of the item in the INTO list. It advances even
                    // when the item's check throws, so reported numbers keep matching list
                    // positions.
                    int count = 0;
                    while (ebe.hasMoreElements())
                    {
                      count++;
                      try
                      {
                        ExpressionDescriptor ed = (ExpressionDescriptor) ((Parselet) ebe.nextElement()).getDescriptor();
                        if (!ed.isAssignable())
                        {
                          el.addEntry(new JSError(SemanticErrors.intoListItemMustBeLvalue(count)));
                        }
                      }
                      catch(Exception exn) { }
                    }
				}
				catch (Exception exn)
				{
                    System.out.println("Class not found: "+exn);
					exn.printStackTrace();
    			    // On failure the result falls back to a plain result-set iterator. A FETCH
    			    // statement gets no error here. Empty SQL (null start token) does get one.
    			    m_result_type = JSClass.ResultSetIterator_TYPE;
          // no error is reported for a FETCH statement
          SQLToken startToken = ExecAnalysis.nextToken(tokens());
          if (   (startToken == null)
              || (!startToken.tokenText().equalsIgnoreCase("FETCH")) )
          {
            el.addEntry(new JSError(SemanticErrors.illegalIntoList(exn.getMessage())));
          }
				}
			}
		}
		
		// Every direct bind expression must have become exactly one host item.
		if (m_host_item_count != m_sql_unit.getNumActualBindExprs())
		{
			el.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-3")));
		}

		/** initialization of pos field of host items **/
		int item_index = 0;
		Enumeration ts = tokens();
        int tokenCount = 0;
        boolean startsWithSet = false;
        
        while (ts.hasMoreElements())
        {
			SQLToken t = (SQLToken)ts.nextElement();
            // Comment tokens (type 1) are not counted as first or second token. The host item
            // check below still sees every token.
            if ( (tokenCount>=0) && (t.tokenType() != 1) )
            {   // if it is a comment, we are not interested in it here

              tokenCount++;
              if (tokenCount == 1)
              {   // test to see if first token is "SET" -
                  // if not, stop the counting and default correctly
                if (t.tokenText().equalsIgnoreCase("SET"))
                {
                  startsWithSet = true;
                }
                else
                {   // not set - do not go further
                  // A negative count fails the tokenCount>=0 test, so only the first two
                  // non-comment tokens are ever examined.
                  tokenCount = -99999;
                }
              }
              else if (tokenCount == 2)
              {
                // At this point item_index is still 0, because the first token was SET. The host
                // item is therefore the first one.
                if (   startsWithSet
                    && (t.tokenType() == 3) )
                {   // the host item after SET gets mode 4;
                  // warn only if a different mode was set explicitly
                  HostItem hi = (HostItemImpl) m_host_items.elementAt(item_index);
                  if ( hi.getHostItemMode() != 4 )
                  {
                    // Mode 0 counts as not explicitly set, so it is changed to 4 without a
                    // warning.
                    if ( hi.getHostItemMode() != 0 )
                    {
                      el.addEntry(new Warning(SemanticErrors.setModeChangedToOut()));
                    }
                    hi.setHostItemMode(4);
                  }
                }
                // second token already tested - stop counting
                tokenCount = -99999;
              }
            }

            // Host item tokens (type 3) get positions in token order. The nth such token belongs
            // to the nth host item.
            if (t.tokenType() == 3)
            {
				item_index++;
				// More host item tokens than items means the SQL text and the bind expressions
				// disagree.
				if (item_index > m_host_item_count)
				{
					el.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-4")));
				}
				else
				{
					((HostItemImpl) m_host_items.elementAt(item_index - 1)).setPos(
						t.tokenPosition());
				}
			}
		}
		
		// Fewer host item tokens than items leaves some positions unset.
		if (item_index < m_host_item_count)
		{
			el.addEntry(new JSError(SemanticErrors.internalError("SQLOperationImpl-5")));
		}
  }


  /**
   * Whether this operation is valid (cleared when an invalid type
   * is encountered)
   */

  private boolean m_valid = true;

  public String getSQLString() throws IllegalArgumentException
  {
  	// sanity checks...
	if (m_sql_unit.getSQL() == null)
	{
		// cannot happen
		throw new IllegalArgumentException("SQLUnit.getSQL() returns null");
	}

	return m_sql_unit.getSQL();
  }


  public void setSQLString(String sql) throws IllegalArgumentException
  {
	if (sql == null)
	{
		// cannot happen
		throw new IllegalArgumentException(
				"SQLOperation.setSQLString(null)");
	}
  	m_sql_unit.setSQL(sql);
  }

  public String getDynamicSQLString() throws IllegalArgumentException
  {
    return m_sql_unit.getDynamicSQL();
  }

  public boolean isDynamic()
  {
    return m_sql_unit.isDynamic();
  }

  public Enumeration tokens()
  {
    // Each call starts a fresh tokenizer over the current SQL text, so tokens follow any
    // setSQLString.
    return new SQLTokenizer(m_error_log, getSQLString(), true);
  }

  public int getOperationCode()
  {
  	return m_sql_unit.getOperationType();
  }

  public void setOperationCode(int operationCode)
  {
	// codes from 1024 upwards are always accepted
	if ( !(operationCode == 9 ||
		operationCode == 4 ||
		operationCode == 11 ||
		operationCode == 8 ||
		operationCode == 6 ||
		operationCode == 2 ||
		operationCode == 7 ||
		operationCode == 12 ||
		operationCode == 3 ||
		operationCode == 17 ||
		operationCode == 1023 ||
		operationCode == 5 ||
		operationCode == 1022 ||
		operationCode == 19 ||
		operationCode == 18 ||
        OfflineCheckerBuilder.isInternalOperation(operationCode) ||
		operationCode >= 1024)
	  )
	{
	  // On rejection the unit's operation type is left unchanged.
	  throw new IllegalArgumentException("sqlj.semantics.SQLOperationImpl"+
	  	".setOperationCode(int): illegal operation code "+operationCode);
	}
	m_sql_unit.setOperationType(operationCode);
  }

  public void setDescriptor(Object descriptor)
  {
  	m_sql_unit.setDescriptor(descriptor);
  }

  public Object getDescriptor()
  {
  	return m_sql_unit.getDescriptor();
  }

  public void setVendorDescriptor(Object descriptor)
  {
  	m_sql_unit.setVendorDescriptor(descriptor);
  }

  public Object getVendorDescriptor()
  {
  	return m_sql_unit.getVendorDescriptor();
  }

  public int hostItemCount()
  {
  	return m_host_item_count;
  }

  public HostItem hostItem(int index)
  {
  	// Indexes are 1-based. The pre-decrement turns hostItem(1) into element 0, and hostItem(0) or
  	// any index above hostItemCount() returns null.
  	if (--index >= 0 && index < m_host_item_count)
	{
		return (HostItem) m_host_items.elementAt(index);
	}
	else
	{
		return null;
	}
  }

  public JSClass getResultType()
  {
  	return m_result_type;
  }

  public void setResultType(JSClass resultType)
  {
  	m_result_type = resultType;
	// Once cleared, validity is never restored, even if a valid type is set later.
	if (resultType == JSClass.invalid_TYPE)
	{
		m_valid = false;
	}
  }

  public TypeMap getTypeMap()
  {
  	return m_tm;
  }

  public void setResultParamIndex(int index) throws IllegalArgumentException
  {
  	// Accepted range is 0 to hostItemCount()+1. With 3 host items, 0 through 4 pass and 5 throws.
  	if (index < 0 || index > hostItemCount()+1)
	{
		throw new ArrayIndexOutOfBoundsException(index);
	}
	// Only a nonzero index locks this. Setting 0 leaves m_result_index at 0, so a later call is
	// still accepted.
	if (m_result_index != 0)
	{
		throw new IllegalArgumentException(
			"can only set result param once");
	}
	else
	{
		// A nonzero index inserts a column-return bind expression at that position of the unit. An
		// index of 0 inserts nothing.
		if (index != 0)
		{
			m_sql_unit.insertBindExprAt(ReturnBindExpr.COLUMN_RETURN, index);
		}
		m_result_index = index;
	}
  }

  public int getResultParamIndex()
  {
  	return m_result_index;
  }

  public boolean isValid()
  {
  	return m_valid;
  }

}
