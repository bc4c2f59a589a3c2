/*
 * Writes the Java source for a commit, rollback or SET TRANSACTION statement to the given writer.
 * The wrapped element supplies the connection, connection context and execution context
 * expressions. The statement's operation type chooses between emitting a commit or rollback call
 * and emitting connection setter calls built from the SET TRANSACTION descriptor.
 */
package oracle.sqlj.codegen;

import java.io.PrintWriter;
import java.sql.SQLException;

import oracle.sqlj.codegen.engine.CGExecElem;
import oracle.sqlj.codegen.engine.CGExpr;

import sqlj.runtime.profile.SetTransactionDescriptor;
import sqlj.syntax.ExecElem;

/**
 * Generate code for commit, rollback, and SET TRANSACTION
 */
public class TransactionStatement 
   extends Generator
{
   /**
    * Generate code for a commit, rollback or SET TRANSACTION statement
    */
   public static void generate(ExecElem elem, PrintWriter out) 
      throws SQLException
   {
      CGExecElem e = new CGExecElem(elem);

      CGExpr conn = e.getConnection();
      CGExpr cc   = e.getConnectionContext();
      CGExpr ec   = e.getExecutionContext();
      int optype = elem.getSQL().getOperationType();

      // 11: commit, 12: rollback
      if (optype == 11 || optype == 12) { 
         // The method name depends only on jdbcOnly(), and it is replaced below for type 12.
         // JDBC-only code calls it on the connection; otherwise it is called on the execution
         // context with the connection context as its argument.
         String operation = jdbcOnly() ? "commit" :"oracleCommit";

         if (optype == 12){
            operation = jdbcOnly() ? "rollback" : "oracleRollback";
         }
         if (jdbcOnly())
	    out.println("  "+conn+"."+operation+"();");
         else
	    out.println("  "+ec+"."+operation+"("+cc+");");
      }
      else {
         // Any operation type other than 11 or 12 reaches this branch, so the cast assumes the
         // descriptor is a SetTransactionDescriptor.
         SetTransactionDescriptor std = (SetTransactionDescriptor) elem.getSQL().getDescriptor();
      
         if (std.getAccessMode() != 3 
             && std.getIsolationLevel() != 0) { 
            // This opens a brace and declares a connection temporary. The identical test at the
            // end closes the brace, so both conditions must change together or the emitted block
            // is unbalanced.
            out.println("{ " + conn.declareTemp("__sJTconn"));
         }
      
         // Only the isolation values 1, 2, 4 and 8 emit a setTransactionIsolation call with the
         // constant shown; any other value emits none.
         if (std.getIsolationLevel() == 2) { 
            out.println("  "+conn+".setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_COMMITTED);");
         }
         if (std.getIsolationLevel() == 1) { 
            out.println("  "+conn+".setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_UNCOMMITTED);");
         }
         if (std.getIsolationLevel() == 4) { 
            out.println("  "+conn+".setTransactionIsolation(java.sql.Connection.TRANSACTION_REPEATABLE_READ);");
         }
         if (std.getIsolationLevel() == 8) { 
            out.println("  "+conn+".setTransactionIsolation(java.sql.Connection.TRANSACTION_SERIALIZABLE);");
         }
         // Access mode 1 emits setReadOnly(true) and 2 emits setReadOnly(false); other values emit
         // nothing.
         if (std.getAccessMode() == 1) { 
            out.println("  "+conn+".setReadOnly(true);");
         }
         if (std.getAccessMode() == 2) { 
            out.println("  "+conn+".setReadOnly(false);");
         }
         
         if (std.getAccessMode() != 3 
             && std.getIsolationLevel() != 0) { 
            out.println("}");
         }
      }
      
   }

}
