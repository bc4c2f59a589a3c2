/*
 * Checks how ParseletFactory turns the codegen option into a code generator factory. The helper
 * builds a factory over a fresh translation context and gives it a one-entry property list. The
 * tests then look at the class of the chosen generator factory, or at the error that a bad name
 * raises.
 */
package sqlj.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyListImpl;
import sqlj.util.Disposable;
import sqlj.util.TranslationContext;
import sqlj.util.io.ErrorLogger;

public class ParseletFactoryTest
{
  /**
   * Options must be set before getCodeGeneratorFactory is asked for. A codegen name that names no
   * factory is reported to the logger and also thrown as InvalidOptionException, which this helper
   * passes on.
   */
  private static ParseletFactory factory(String codegen, ErrorLogger log) throws Exception
  {
    ParseletFactory f =
      new ParseletFactory(new TranslationContext(new Disposable.Disposer(), null));
    PropertyListImpl props = new PropertyListImpl();
    props.addProperty("codegen", codegen, "test");
    f.setOptions(props, log);
    return f;
  }

  /** -codegen takes the short names of the defaults and the names of factory classes. */
  @Test
  public void codegenNamesTheFactory() throws Exception
  {
    ErrorLogger log = new ErrorLogger();
    assertEquals(CodeGeneratorFactory.class,
                 factory("iso", log).getCodeGeneratorFactory().getClass());
    assertEquals(oracle.sqlj.codegen.JDBCCodeGenFactory.class,
                 factory("oracle.sqlj.codegen.JDBCCodeGenFactory", log)
                   .getCodeGeneratorFactory().getClass());
    // Both lookups write to one logger, so zero here means neither name logged an error.
    assertEquals(0, log.errorCount());
  }

  @Test
  public void unknownCodegenIsAnOptionError() throws Exception
  {
    ErrorLogger log = new ErrorLogger();
    try {
      factory("no.such.Factory", log);
      fail("no such factory");
    }
    catch (InvalidOptionException e) {
      // The exception alone is not enough: the bad name must also be counted as an error in the
      // log.
      assertTrue(log.errorCount() > 0);
    }
  }
}
