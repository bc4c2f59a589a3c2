/*
 * Represents a parsed class body and answers type and name queries about it. The parser feeds it
 * the extends clause, implements names, methods and constructors, and sets modifiers and the
 * parser, which must happen before the descriptor is first requested, because getDescriptor and
 * getClassResolver build their results once and cache them. Name lookup runs from the node's own
 * declarations through the reflected superclass and interface chains to the enclosing scope.
 * Problems are logged to an ErrorLog rather than thrown, and setName and insertSymTab return error
 * counts.
 */
package sqlj.javac;

import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.mesg.JavacErrors;
import sqlj.util.ClassDescriptor;
import sqlj.util.ClassNameResolver;
import sqlj.util.NestedClassResolver;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

public class SimpleTypeNode extends SimpleNode implements ErrorConstants
{
	protected String		superClassName;
	/**
	 * Built lazily by getClassResolver from this node's name, and kept once created.
	 */
	NestedClassResolver ncr;

	private String			superName;				// class name in "extends" clause
	private int 			superLine, superColumn;
	private Vector			intfNames = new Vector(); 		// interface names
	private Vector			intfLines = new Vector();
	private Vector			intfColumns = new Vector();
	private Vector 			methods = new Vector(); 		// ASTMethodDeclarations
	private Vector 			constructors = new Vector(); 	// ASTConstructorDeclarations

	private JavaParserImpl javaParser;
	private ErrorLog m_el;
	/**
	 * Counts constructors added through addConstructor; addDefaultConstructor only adds one while
	 * this is zero.
	 */
	private int numConstructors;

	/**
	 * Java modifier bits from setModifiers, copied into the descriptor when it is first built and
	 * masked for the default constructor.
	 */
	int iMod;

	public SimpleTypeNode(int id)
	{
		super(id);
	}

	void setJavaParser( JavaParserImpl p )
	{
		javaParser = p;
		m_el = p.getErrorLogger();
	}

	public ErrorLog getErrorLog()
	{
		return m_el;
	}

	/**
	 * Returns 0, or 1 when building the descriptor throws ClassCircularityError, which is logged
	 * without a position and not rethrown.
	 */
	public int setName( String name, ErrorLog elog )
	{
		// Get the nested class name with respect to outer scope
		setName( name );

		// See if the nested class can be resolved
		// Detect ClassCircularityError and add entry to error log
		// Do not fail and do not return at this time
		// Class resolution is performed in insertSymTab

		int err_count = 0;

		try
		{
			getDescriptor();
		}
		catch( ClassCircularityError cerr )
		{
			err_count++;
			elog.addEntry( new JSError( cerr.toString() ) );
		}

		return err_count;
	}

	protected NestedClassResolver newClassResolver()
	{
		return NestedClassResolver.newInstance( getName(), getJavaScope().getClassResolver() );
	}

	private String getFullName()
	{
		// The last character of the resolver's qualification is dropped to form the full name
		// handed to JavaClass.
		StringBuffer	name = getClassResolver().getClassQualification();
		name.setLength( name.length() - 1 );
		return name.toString();
	}

	/**
	 * Get the ClassNameResolver for this scope.
	 * Can throw ClassCircularityError.
	 * @see Parselet#getClassResolver
	 */
	public ClassNameResolver getClassResolver()
	{
		if ( ncr == null )
			ncr = newClassResolver();

		return ncr;
	}

	void setSuperName(String name, int line, int column)
	{
		superName = name;
		superLine = line;
		superColumn = column;
	}

	public String getSuperName()
	{
		return superName;
	}
	public int getSuperLine()
	{
		return superLine;
	}
	public int getSuperColumn()
	{
		return superColumn;
	}

	/**
	 * Add a name in the "implements" clause.
	 */
	void addInterface( String name, int line, int column )
	{
		intfNames.addElement( new Object[] { name, new Integer( line ), new Integer( column ) } );
	}

	public Vector getInterfaces()
	{
		return intfNames;
	}

	void addMethod( ASTMethodDeclaration m )
	{
		methods.addElement( m );
	}

	public Vector getMethods()
	{
		return methods;
	}

	void addConstructor( ASTConstructorDeclaration c )
	{
		constructors.addElement( c );
		numConstructors++;
	}

	public Vector getConstructors()
	{
		return constructors;
	}

	/**
	 * Returns a new Vector holding only the non-type symbol table entries, or an empty one when
	 * there is no symbol table.
	 */
	public Vector getFields()
	{
		Vector v = new Vector();
		if ( symtab != null ) {
			for ( Enumeration e = symtab.elements(); e.hasMoreElements(); ) {
				SymTabEntry se = (SymTabEntry)e.nextElement();
				if ( !se.isType )
					v.addElement( se );
			}

			return v;
		}
		else
			return v;
	}

	public Parselet getEnclosingClass()
	{
		return this;
	}

	/**
	 * Returns 0 when the type has no descriptor, and 1 when it is not a class (logged at the
	 * type's position) or when reflecting it throws ClassCircularityError.
	 */
	public int insertSymTab(Node typ, int mod, ErrorLog elog)
	{
		int err_count = 0;

		try
		{
			TypeDescriptor tds = typ.getDescriptor();

			// return if not regular class
			if ( !(tds instanceof ClassDescriptor ) )
			{
				if ( tds != null )
				{
					err_count++;
					elog.addEntry( new JSError( JavacErrors.badlyPlacedSqlj () ), typ.getBeginLine () , typ.getBeginColumn () );
				}
				return err_count;
			}

			ClassDescriptor classDesc  = (ClassDescriptor)tds;

			classDesc.getReflection();

		}
		catch( ClassCircularityError cerr )
		{
			err_count++;
			elog.addEntry( new JSError( cerr.getMessage() ), typ.getBeginLine(), typ.getBeginColumn() );
		}

		return err_count;
	}

	void setModifiers( int i )
	{
		iMod = i;
	}

	public TypeDescriptor getDescriptor()
	{
		if ( desc != null )
			return desc;

		// The full name and iMod are captured here, so setModifiers and setJavaParser must run
		// before the first call.
		desc = new ClassDescriptor( new JavaClass(this, getFullName(), iMod, javaParser) );
		return desc;
	}

	final void Error(int i, String s, int line, int col)
	{
		String msg = JavacErrors.get( i, s );
		m_el.addEntry( new JSError( msg ), line, col );
	}

	/**
	 * Checks this class's own declarations, then accessible fields up the reflected superclass
	 * chain, then the direct interfaces from last to first, then the enclosing scope; the first
	 * hit wins, and null means nothing matched.
	 */
	public JSClass lookupVarDecl(String name, int line, int column, NameNode caller)
	{
		int[] dim = new int[1];
		Node t = findName(name, line, column, dim);
		if ( t != null ) {
			// non-static member referenced from a static context
			if ( ! Modifier.isStatic(getModifiers(name,line,column)) && caller.isStaticScope() )
				Error(60, name, caller.getRow(), caller.getColumn());
			ClassDescriptor cd = (ClassDescriptor) t.getDescriptor(dim[0]);
			return cd.getReflection();
		}

		JSClass typ = null;

		Node enclosing = (Node) getEnclosingClass ();
		ClassDescriptor cd;
		JSClass superClass;
		JSClass[] intfs;
		int l;

		if (enclosing != null) {
			cd = (ClassDescriptor) enclosing.getDescriptor ();
				 superClass = cd.getReflection ().getSuperclass ();

				 if (superClass != null) {
					  typ = resolveVar (superClass, name, caller);
					  if (typ != null)
							return (typ);
				 }
				 intfs = cd.getReflection ().getInterfaces ();
				 l = intfs.length;
				 while (l-- > 0) {
						typ = resolveVar (intfs [l], name, caller);
						if (typ != null)
							 return (typ);
				 }
		}

		Node cand = (Node)getScope();
		if ( cand != null ) {
			typ = cand.lookupVarDecl(name, line, column, caller);
			if ( typ != null )
				 return typ;
		}

		return null;
	}

	/**
	 * Depth-first search: declared fields of supercls from last to first, then its superclass,
	 * then its interfaces from last to first. Access is judged from this class's reflection, so an
	 * inaccessible field is skipped and the search continues upward.
	 */
	private JSClass resolveVar (JSClass supercls, String name, NameNode caller) {
		JSField[] fld = supercls.getDeclaredFields ();
		int l = fld.length;;
		JSClass var = null;
		JSClass classDesc = ((ClassDescriptor)getDescriptor ()).getReflection ();
		JSClass sc;
		while (l-- > 0)
			 if (name.equals (fld [l].getName ()) && classDesc.hasAccessTo (fld [l])) {
				  // non-static member referenced from a static context
				  if ( ! Modifier.isStatic(fld[l].getModifiers()) && caller.isStaticScope() )
					  Error(60, name, caller.getRow(), caller.getColumn());
				  return (fld [l].getType ());
		 	 }

		sc = supercls.getSuperclass ();
		if (sc != null) {
			 var = resolveVar (sc, name, caller);
			 if (var != null)
				  return (var);
		}
		JSClass[] intfs = supercls.getInterfaces ();
		l = intfs.length;
		while (l-- > 0) {
			 var = resolveVar (intfs [l], name, caller);
			 if (var != null)
				  return (var);
		}
		return (null);
	}

	/**
	 * Adds a parameterless constructor only when none was declared, returning whether it did; it
	 * keeps just the class's PUBLIC bit, e.g. a public final class gets a public constructor.
	 */
	boolean addDefaultConstructor()
	{
	  if ( numConstructors > 0 )
		 return false;
	  ASTConstructorDeclaration constructorNode = new ASTConstructorDeclaration( JJTCONSTRUCTORDECLARATION );
	  constructorNode.setModifiers( iMod & Modifier.PUBLIC );
	  ASTFormalParameters formalParameters = new ASTFormalParameters( JJTFORMALPARAMETERS );
	  constructorNode.setFormalParameters( formalParameters );
	  addConstructor( constructorNode );
	  return true;
	}

	public boolean isStaticScope()
	{
		return false;
	}
}
