package sqlj.translator;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import sqlj.codegen.ParseletFactory;
import sqlj.framework.JSClass;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.ide.TranslationOptionsQuery;
import sqlj.framework.options.HasOptions;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.javac.JavaParserSub;
import sqlj.mesg.JavaVersion;
import sqlj.mesg.SemanticOptions;
import sqlj.mesg.TranslatorErrors;
import sqlj.util.Disposable;
import sqlj.util.ParseContext;
import sqlj.util.ParseException;
import sqlj.util.Parselet;
import sqlj.util.TranslationContext;
import sqlj.util.UnitDescriptor;

/**
 * This class provides the API for the translator.
 */ 
public class Translator implements HasOptions {

  private Disposable.Disposer disposer;
  private boolean disposed=false;

  private TranslationContext xlatCtx;

  private ParseletFactory parseletFactory;
  
  /**
   * Constructor of translator instance.
   * @param q the translation options query.
   */
  public Translator(TranslationOptionsQuery q)  {

    // The runtime class is loaded by name only so a missing SQLJ runtime fails at construction
    // with a message naming the expected runtime version.
    try {
      // Check for the correct compile-time runtime version.
      Class.forName("sqlj.runtime.ExecutionContext");
    } catch (ClassNotFoundException exc) {
      throw new SqljInitializationError(TranslatorErrors.missingSqljRuntime(
        SemanticOptions.getOptionDefault("expected-runtime-version"))); 
    }

    disposer = new Disposable.Disposer();

    // Registered first, so the type maps are reset whenever the disposer runs, whether from
    // translate(true) or from finalize.
    disposer.register(new Disposable() {
      public void dispose() {
	TypeMapImpl.resetTypeMaps();
      }
    });

    xlatCtx = new TranslationContext(disposer, q);
    parseletFactory = new ParseletFactory(xlatCtx);
  }

  /**
   * The disposed flag keeps disposal to a single run, since translate(true) may already have
   * disposed.
   */
  public void finalize() {
    if (!disposed) {
      disposer.dispose();
      disposed = true;
    }
  }
  private ErrorLog m_log;

  /*
   * Sets the options valid for all files and creates the parser.
   */
 
  public void setOptions(PropertyList props, ErrorLog log)
    throws InvalidOptionException
    {
    parseletFactory.setOptions(props, log);
    m_log = log;
    try {
      // The parser is built only after the factory has its options, so setOptions must precede
      // addUnit or m_parser is still null. An encoding failure is reported as an invalid option.
      m_parser = new JavaParserSub(parseletFactory);
    } catch (UnsupportedEncodingException exc) {
      throw new InvalidOptionException();
    }
  }

  public String[][] getOptionInfo() {
    return parseletFactory.getOptionInfo();
  }

  private JavaParserSub m_parser;

  private Vector
    m_units = new Vector(),       // list of TranslationUnits
    m_parselets = new Vector();   // list of parselets returned by the parser
  /**
   * Index of the next unit to translate; m_units and m_parselets hold entries for the same unit at
   * the same index.
   */
  private int m_numUnitsProcessed;

  /**
   * Adds a TranslationUnit to the list of translation units to be processed.
   * Each file is parsed as soon as it is added.
   */
   
  public void addUnit(TranslationUnit unit)
    throws ParseException {
    boolean abort = false;
    ParseContext ctx = null;
    
    try {
      // Any failure to load system classes is fatal. Under SQLJ 2.0 without Java 2 the JDK
      // requirement is reported instead of a generic version mismatch.
      JSClass.loadSystemClasses();
    } catch (Throwable exc) {
      if (JavaVersion.isSqlj20() && !JavaVersion.isJava20()) {
        throw new SqljInitializationError(TranslatorErrors.requiresJDK12());
      }
      exc.printStackTrace();
      throw new SqljInitializationError(TranslatorErrors.versionMismatch(exc.toString())); 
    }
      
    try {
      ctx = unit.getInput();

      if (Main.immediateStream != null) {
        Main.immediateStream.write(TranslatorErrors.readingFile(ctx.getFileName()) + "\n");
        Main.immediateStream.flush();
      }
      
      Parselet p = m_parser.parseSQLJUnit(ctx);

      // close the reader if we don't need it anymore
      try {
        // A failure to close or delete the input is ignored, because the parse result is already
        // held.
        ctx.getReader().close();
        if (unit instanceof FileTranslationUnit) {
          ((FileTranslationUnit)unit).deleteInput();
        }
      } catch (java.io.IOException exc) {
        // We accept it if this fails.
      }
      
      UnitDescriptor td = (UnitDescriptor) p.getDescriptor();
      unit.setPackageName(td.getPackageName());

      // Both vectors are appended together and only on success, which keeps their indexes aligned.
      m_parselets.addElement(p);
      m_units.addElement(unit);
    } catch (sqlj.util.ParseException e) {
      abort = true;
    } catch (java.io.IOException e) {
      abort = true;
    }

    // Logged messages are printed even when parsing failed, as long as the input context was
    // obtained.
    if (Main.immediateStream != null && ctx != null) {
      ctx.getErrorLogger().printLog(Main.immediateStream);
      Main.immediateStream.flush();
    }

    if (abort) {
      try {
	unit.translationComplete(false);
      } catch (java.io.IOException ee) {
	// Ignore
      } finally {
	// Because this throw is in finally, ParseException is raised even if translationComplete
	// itself fails.
	throw new ParseException();  // Abort the whole process
      }
    }
      
  }

  /**
   * Generates the output for all units added by addUnit() that
   * have not been processed yet.
   * @return true if the everything went fine, otherwise false.
   */
  public boolean translate() {
    return translate(true);
  }

  /**
   * Each added unit is generated exactly once across calls. The result is cumulative: after one
   * unit fails, success stays false, and translationComplete receives false for every later unit
   * in this call.
   */
  public boolean translate(boolean reset) {
    Parselet p;
    boolean success = true;
    TranslationUnit unit;

    while (m_numUnitsProcessed < m_units.size()) {
      p = (Parselet) m_parselets.elementAt(m_numUnitsProcessed);
      unit = (TranslationUnit) m_units.elementAt(m_numUnitsProcessed);

      if (Main.immediateStream != null) {
        try {
          Main.immediateStream.write(TranslatorErrors.translatingFile(unit.getInput().getFileName()) + "\n");
          Main.immediateStream.flush();
        } catch (java.io.IOException exc) {}
      }
      boolean nextSuccess;
      try  {
        nextSuccess = p.generate(unit.getOutput());
        success = nextSuccess && success;
      }
      catch (java.io.IOException e) {
        m_log.addEntry(new JSError(TranslatorErrors.output_io_error(e.toString())));
        success =false;
      }

      try {
        unit.translationComplete(success); 
      } catch (java.io.IOException e) { // Ignore
      }

      if (Main.immediateStream != null) {
        try {
          unit.getInput().getErrorLogger().printLog(Main.immediateStream);
          Main.immediateStream.flush();
        } catch (java.io.IOException exc) {}
      }
      m_numUnitsProcessed++;
    }

    // With reset, type maps are released after the last unit; later calls skip disposal because
    // disposed is already true.
    if (reset && !disposed) {
      disposer.dispose();
      disposed = true;
    }

    return success;
  }
}
