package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * This class represents column in expression form.
 **/
public 
class CGColumn 
   extends CGExpr 
{
   /**
    * index in a normal (integer index) iterator
    **/
   private int m_count;

   /**
    * spawning iterator element
    **/
   private CGIterElem m_iterElem;

   /**
    * column index field for this column (used in getters
    * in named-based iterator)
    * It is defined as an int typed field, initialized
    * by looking up the column name with findColumn.
    *
    */
   private CGField m_field;

   /**
    * index expression for this column (a column index
    * variable or the integer position)
    **/
   private CGExpr m_index;

   /**
    * Unparser instance used to generate unparse code
    **/
   private Unparser m_unparser;

   /**
    * Constructor
    **/
   public CGColumn(CGIterElem iterElem, String name, JSClass type)
   {
      m_string = name;
      m_type   = type;
      m_iterElem = iterElem;
   }

   /**
    * Constructor for positional column
    **/
   public CGColumn(CGIterElem iterElem, String name, JSClass type, int count)
   {
      this(iterElem,name,type);
      m_count = count;
   }

   /*
    * is it a constant? No,
    * @return boolean indicating if expression is constant
    */
   public boolean isConstant()
   {
      // Never constant, so column expressions are never cached.
      return false;
   }

   /**
    * Get column index field
    *
    */
   public CGField getIndexField()
   {
     if (m_field == null)
       {
	 // The field is named after the index identifier and is initialized by a findColumn call on
	 // the column name.
	 m_field = new CGField(getIndex().toString(),
			       JSClass.int_TYPE,
			       new CGIdentifier("findColumn(" 
						+ stringify(m_string)
						+ ")",
						JSClass.int_TYPE));
       }

     return m_field;
   }

   /**
    * Get the index expression.
    *
    * @return an identifier for the named index, or the integer position.
    */
   private CGExpr getIndex()
   {
     if (m_index == null)
     {
       // A count of 0 marks a named column, e.g. "ename" gives identifier "enameNdx". Otherwise
       // the count itself is the position, so a positional column with count 0 would be treated as
       // named.
       if (m_count == 0)
       {
         m_index = new CGIdentifier(m_string + "Ndx",JSClass.int_TYPE);
       }
       else
       {
         m_index = new CGInteger(m_count);
       }
	 }
	 return m_index;
   }

   /**
    * Get column name
    *
    */
   public String getName()
   {
      return m_string;
   }

   /**
    * Return getter for this column as string.
    **/
   public String returnColumn(CGExpr stmt)
   {
      return getUnparser().returner(stmt, getIndex(), m_type, getTypeMap());
   }

   /**
    * get the type map for this column
    **/
   private CGExpr getTypeMap()
   {
      // The iterator's type map is passed only when it has an SQL mapping for this column's type
      // class; otherwise null.
      return m_iterElem.getSqlMapOf(getTypeClass()) != null 
	      ? m_iterElem.getTypeMap()
	      : null;
   }
   /**
    * get the unparser for this column
    **/
   private Unparser getUnparser()
   {
      // Chosen once, from the column type and the iterator's type map, and then reused.
      if (m_unparser == null)
         m_unparser = CGUnparser.getUnparser(m_type,m_iterElem.getTheTypeMap());
      return m_unparser;
   }
}
