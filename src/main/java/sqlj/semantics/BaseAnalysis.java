/*
 * Shared state and helpers for the element analyzers. prepare resets the unpreparable flag,
 * subclasses read typed with-attributes through getWithValue, and result combines that flag with
 * the error count of the element's log. Because result counts every error in that log, errors
 * logged on the element by other code also make the analysis fail.
 */
package sqlj.semantics;

import sqlj.framework.JSClass;
import sqlj.framework.error.Info;
import sqlj.mesg.SemanticErrors;
import sqlj.syntax.ClassElem;
import sqlj.syntax.Elem;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.Parselet;

/**
 * The common part of the semantic analyzers: the analysed element, the
 * factory with the checking options, and the logging of messages into
 * the element's error log.
 */
class BaseAnalysis implements SemanticAnalyzer
{
  protected Elem elem;
  protected SemanticAnalyzerFactory saf;

  /** Set when no code can be generated for the element. */
  protected boolean unpreparable = false;

  BaseAnalysis(Elem e, SemanticAnalyzerFactory s)
  {
    elem = e;
    saf = s;
  }

  public boolean prepare()
  {
    // Subclass prepare methods call this first so that a repeated analysis starts with the flag
    // cleared.
    unpreparable = false;
    return true;
  }

  void logError(String msg)
  {
    elem.logError(msg);
  }

  void logWarning(String msg)
  {
    elem.logWarning(msg);
  }

  void logInfo(String msg)
  {
    elem.getErrorLog().addEntry(new Info(msg));
  }

  /**
   * Names starting with the prefix of the generated temporaries would
   * clash with them. No message for this exists, so such names are
   * left to the Java compiler to report.
   */
  void checkSQLJPrefix(String name)
  {
  }

  /**
   * The value of the with-attribute of the declaration, or null if it
   * is absent. A value of another type than the expected one, or one
   * that is no constant, is reported.
   */
  Object getWithValue(ClassElem ce, String key, JSClass expected)
  {
    Parselet p = ce.getWithValue(key);
    if (p == null)
      return null;
    ExpressionDescriptor ed = (ExpressionDescriptor)p.getDescriptor();
    JSClass type = ed.getReflection();
    // An invalid expression type makes the element unpreparable without a message from here.
    if (type == JSClass.invalid_TYPE)
    {
      unpreparable = true;
      return null;
    }
    // Types are compared as JSClass references, not by name.
    if (type != expected)
    {
      logError(SemanticErrors.illegalWithAttributeType(key, type.getName(), expected.getName()));
      return null;
    }
    try
    {
      // A value that is not a constant throws here and is reported as unresolved.
      return ed.getValue();
    }
    catch (Exception e)
    {
      logError(SemanticErrors.unresolvedWithAttribute(key));
      return null;
    }
  }

  /** Whether the analysis succeeded: nothing made it unpreparable and no error was logged. */
  boolean result()
  {
    // Any error in the element's log counts, not only those from this analysis.
    if (elem.getErrorLog().errorCount() > 0)
      unpreparable = true;
    return !unpreparable;
  }
}
