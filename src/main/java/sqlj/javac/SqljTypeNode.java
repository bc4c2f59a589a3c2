/*
 * Type node for a SQLJ-declared type whose descriptor comes from the attached Parselet jsnode.
 * setName records the parser and its error log, then names the node after the reflected class,
 * returning 1 on circularity or a non-class descriptor. Field lookups try the reflected class
 * first.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.mesg.JavacErrors;
import sqlj.util.ClassDescriptor;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

public class SqljTypeNode extends SimpleNode implements ErrorConstants {
	 JavaParserImpl		parser;
	 ErrorLog			errorLog;
	 Parselet				 jsnode;

	 SqljTypeNode(int id) {
		  super(id);
	 }

	 /**
	  * Logs with this node's begin position when an error log is set, otherwise through the
	  * parser; with neither set, nothing is reported.
	  */
	 final void Error (String s) {
		  if (errorLog != null)
				errorLog.addEntry (new JSError (s), getBeginLine (), getBeginColumn ());
		  else if (parser != null)
				parser.Error (s);
	 }

	 final void Error (int i) {
		  Error (JavacErrors.get (i));
	 }

	 final void Error (int i, String s) {
		  Error (JavacErrors.get (i, s));
	 }

	 protected int setName (JavaParserImpl p) {
		  parser = p;
		  errorLog = p.getErrorLogger ();
		  try {
				setName (((ClassDescriptor) getDescriptor ()).getReflection ().getName ());
				return (0);
		  }
		  catch (ClassCircularityError e) {
				return (1);
		  }
		  catch (ClassCastException e) {
				 return (1);
		  }
	 }

	 public JSClass lookupVarDecl (String name, int line, int column, NameNode caller) {
		  if (jsnode != null) {
				JSClass res;
				ClassDescriptor c =(ClassDescriptor)getDescriptor ();
				if (c != null) {
					 res = c.getReflection ();
					 if (res != null) {
						  JSField[] fld = res.resolveField (name, res);
						  // An ambiguous match logs an error and, like a match without a type,
						  // falls through to the inherited lookup.
						  if (fld.length >= 1) {
								// more than one match: ambiguous reference
								if (fld.length > 1)
									 Error (12);
								else if (fld [0].getType () != null)
									 return (fld [0].getType ());
						  }
					 }
				}
		  }

		  return (super.lookupVarDecl (name, line, column, caller));
	 }

	 public TypeDescriptor getDescriptor () {
		  // jsnode must be attached before the first call; the result is cached afterwards.
		  if (desc == null)
				desc = jsnode.getDescriptor ();

		  return (desc);
	 }

	 public boolean hasSQL () {
		  return (true);
	 }
}
