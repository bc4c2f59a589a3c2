/*
 * Runs the translator tool from the command line: it parses options from property files and
 * arguments, translates .sqlj sources, compiles the resulting Java, customizes serialized
 * profiles, instruments class files for line mapping and converts profiles into classes.
 * `statusMain` drives these stages in that order, and each stage sets a static success flag that
 * the final status code is built from. All state lives in static fields, so a second run in the
 * same JVM must first call `resetStaticVariables`. When a -pass1=, -pass2=/-fail2= or -pass3=
 * argument is given, the work is split across separate runs. Those runs hand state to each other
 * through a serialized `.ser` file and a `.run` command-line file that share one base name, and
 * the external compile runs between them.
 */
package sqlj.tools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.sqlj.codegen.Generator;

import sqlj.framework.checker.TypeMapImpl;
import sqlj.framework.error.JSError;
import sqlj.framework.ide.Translator;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.OptionGroup;
import sqlj.framework.options.PropertyList;
import sqlj.framework.options.PropertyListImpl;
import sqlj.mesg.JavaVersion;
import sqlj.mesg.MessageStyle;
import sqlj.mesg.OptionDesc;
import sqlj.mesg.SemanticErrors;
import sqlj.mesg.SemanticOptions;
import sqlj.mesg.TranslatorErrors;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.util.CustomizerHarness;
import sqlj.runtime.profile.util.SerProfileToClass;
import sqlj.semantics.SemanticAnalyzerFactory;
import sqlj.semantics.sql.SQLTokenizer;
import sqlj.translator.Main;
import sqlj.translator.SqljInitializationError;
import sqlj.util.Disposable;
import sqlj.util.ParseException;
import sqlj.util.io.ErrorLogger;
import sqlj.util.io.OracleOutputStreamWriter;

/**
 * The SQLJ translator.  This is the main "driver" class for the translator.
 * It processes programmer options and discovers SQLJ input files, and passes
 * files to the Java compiler if desired.
 *
 * The translator is enclosed by the Java compiler call.  First, the translator
 * invoked.  Then, the program issues an external call to the compiler.  Finally
 * the translator is re-invoked to do post-compilation analysis.  The programmer
 * and the IDE only see one invocation of the translator.  Build tools handle the
 * external calls as needed.
 *
 * This class doesn't do work other than processing programmer options.  It calls
 * <code>sqlj.translator.Main</code> to initiate a translation, <code>javac</code>
 * to initiate compilation, and <code>sqlj.runtime.profile.util.CustomizerHarness</code>
 * to run customizers.
 */


public class Sqlj {

    /*
    ** Data members.
    */

    private static final String booleanOptions[] = {
	"help",
	"version",
	"compile",
        "profile",
	"status",
        "linemap",
        "jdblinemap",
	"explain",
	"ser2class",
	"compiler-encoding-flag",
        "compiler-pipe-output-flag",
        "checksource",
	"checkfilename",
    };

    /**
     * Together with the boolean names above, these value-taking names make up the option set that
     * `SqljOptions` is built with in `processOptions`. After parsing, only the names in the
     * boolean list are checked for valid boolean values.
     */
    private static final String otherOptions[] = {
	"props",
	"encoding",
        "d",
	"dir",
        "default-customizer",
        "compiler-executable",
        "compiler-output-file",
	"codegen"
    };

    /**
     * A new logger is made each time `initializeErrors` runs. Its error count decides both whether
     * translation succeeded (in `finishTranslation`) and the last status check in `statusMain`.
     */
    private static ErrorLogger log;		    // error logger
    private static Main theMain;		    // driver for translation
    private static OptionGroup options;		    // global options to translator

    /**
     * Both writers end up as the same `PrintWriter` on `System.out` (see `initializeErrors`).
     * Error and status text therefore share one stream, in the order it was written.
     */
    private static PrintWriter errorStream;	    // place to write error messages
    private static PrintWriter statusStream;	    // place to write status messages

    private static SqljOptions frontEndOptions;     // IDE-level options to translator
    /**
     * Taken from the first argument after its 7-character prefix. For example, "-pass1=/tmp/job"
     * gives "/tmp/job", from which the files "/tmp/job.ser", "/tmp/job.run" and "/tmp/job.log" are
     * derived.
     */
    private static String passfile = null;	    // base file name for passing translation state between passes
    /**
     * When `isPass1` or `isPass2` is set, `runCompilation` only records a compiler command line
     * and never runs the compiler.
     */
    private static boolean isPass1;
    private static boolean isPass2;
    private static boolean isPass3;
    private static boolean backwardCompatible;      // -old-invocation: run the compiler the old way
    private static final boolean DEBUG = false;

    // Status codes
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_TRANSLATE_ERROR = 1;
    public static final int STATUS_COMPILE_ERROR = 2;
    public static final int STATUS_CUSTOMIZE_ERROR = 3;
    public static final int STATUS_INSTRUMENT_ERROR = 4;
    public static final int STATUS_SER2CLASS_ERROR = 5;
    /**
     * Values 90 and 91 are not failures. They ask the caller to run the compile command recorded
     * in the `.run` file and then invoke the next pass.
     */
    public static final int STATUS_CALL_JAVA_COMPILE = 90;
    public static final int STATUS_CALL_SER2CLASS_COMPILE = 91;

    // Success flags
    private static boolean translationSuccessful;
    /**
     * The flags start out false. Each stage stores its own result, so a skipped stage must set its
     * flag to true, as the else branches in `statusMain` do.
     */
    private static boolean compilationSuccessful;
    private static boolean customizationSuccessful;
    private static boolean instrumentationSuccessful;
    private static boolean ser2classSuccessful;

    /**
     * Starting size of the buffer in `bufferInputStream`. The buffer doubles from this size as
     * often as the input requires.
     */
    private static final int INIT_LEN = 1024;
    private static final long SLEEP_TIME = 1000L;


    /*
    ** Main routine.  Translates and returns a success flag.
    ** The (successful) translation returns 0.
    */

    public static void main(String args[]) {
      // The status code from `statusMain` becomes the process exit code, so 90 and 91 are seen by
      // whatever launched the tool.
      System.exit(statusMain(args));
    }

    /**
     * Entry point for translator.
     */

    public static int statusMain(String args[]) {

        //
        // Handle multi-phase compilations
        //
        if((args.length >= 1) && (args[0].startsWith("-pass1=")
				|| args[0].startsWith("-pass2=")
                                || args[0].startsWith("-fail2=")
                                || args[0].startsWith("-pass3="))) {

          // "-pass1=", "-pass2=", "-fail2=" and "-pass3=" each have exactly 7 characters, so one
          // substring call serves all four forms.
          passfile = args[0].substring(7);

          if(args[0].startsWith("-pass1=")) {
            isPass1 = true;

            // Drops the pass argument so that the remaining arguments are parsed as ordinary
            // options and files. These stripped arguments are what `writeState` saves for pass 2.
            String tmp[] = new String[args.length-1];
            for(int i=1; i<args.length; i++) {
              tmp[i-1] = args[i];
            }
            args = tmp;
          } else if(args[0].startsWith("-pass3=")) {
            //
            // Pass 3:  Perform runtime actions: SERialize->sqlj.CLASS conversions
            //

            initializeErrors();
            // Pass 3 only needs the list of generated .java files from the state file. It deletes
            // them together with the `.run` file and returns, without parsing any options.
            args = restoreState(passfile,3);
            finishSerToClassConversion();
            return STATUS_SUCCESS;
          } else {
            isPass2 = true;
            // Translation already happened in pass 1. Whether the external compile worked is told
            // by the prefix: "-pass2=" means it succeeded and "-fail2=" means it failed.
            translationSuccessful = true;
            compilationSuccessful = args[0].startsWith("-pass2=");

            initializeErrors();
            args=restoreState(passfile,2);
            // A null result means the state file could not be read or came from a different
            // version. The error has already been printed by `restoreState`.
            if(args == null) {
              return STATUS_TRANSLATE_ERROR;
            }
          }
        }

        //
        // Handle getting sqlj to look for java compile as backward
        // compatibility mode.
        //
        if((args.length >= 1) && (args[0].equals("-old-invocation"))) {
            // This flag is checked only after any pass prefix has been removed, so
            // "-old-invocation" must be the first argument that remains. It makes `runCompilation`
            // use the single-stream way of reading compiler output.
            backwardCompatible=true;

            String tmp[] = new String[args.length-1];
            for(int i=1; i<args.length; i++) {
              tmp[i-1] = args[i];
            }
            args = tmp;
        }

	//
	// Prepare classes
	//

	initializeErrors();
        // This must run before the options are parsed. The options captured here are read back by
        // `runProfileCustomization` and handed to the customizers.
        SemanticAnalyzerFactory.captureInterestingOptions();

	//
	// A whole constellation of things can happen here:
	//
	//   1.	Pseudo-commands (immediate operations)
	//	    a)	help (quit)
	//	    b)	version (quit)
	//	    (We'd ignore all other actions in this case.
	//	    If no files are mentioned, we assume this was
	//	    meant.))
	//   2.	requested SQLJ translation
	//	    a)	Translate -- return error if errors
	//	    c)  Compile -- drop files from compile phase now.
	//	    d)  Customize -- return error if compile errors
	//	    e)  Map class files -- return error if compile errors
	//   3. Java compilations
	//      a)  Compile -- return error if compile errors
	//      b)  Customize -- return error if compile errors
	//      c)  Map class files -- return error if compile errors
	//

	try {
	    // Parsing fills `files` and the help/version flags. It throws `InvalidOptionException`
	    // only after logging the reasons, and the `finally` block below prints that log.
	    processOptions(args);

            // In pass 2 the sources were already translated in pass 1. The option and file scan
            // above still runs so the later stages know which files and options apply.
            if(!isPass2){  //currently SQLJ translation cannot be done in a second pass
                if(hasProfileFiles()) {
                    if(hasCompileFiles()) {
                        // Profile inputs (.ser/.jar) cannot be mixed with .java/.sqlj inputs in
                        // one run. This case is logged as an error, and translation of either kind
                        // is skipped.
                        log.addEntry(new JSError(TranslatorErrors.eitherSourceOrSer()));
                    }
                } else if(!wantsInfo()) {
                    if(hasSqljFiles()) {
                        if(frontEndOptions.getBoolean("status")) {
                            statusStream.println(TranslatorErrors.translatingFiles(files.size()));
                        }

                        // The whole file list is passed, including any plain .java files.
                        // Duplicate entries have already been removed by the first `has*Files`
                        // call.
                        theMain.runTranslation(files);
			SQLTokenizer.free();
                    } else {
                        // fail on illegal sources -- pure .java files use slightly different action
                        for(int i=0; i<files.size(); i++) {
                            // No .sqlj file was given. .java files may still go on to compilation,
                            // but any other extension (for example "notes.txt") is logged as an
                            // illegal input.
                            String file = (String)files.elementAt(i);
                            if (!file.endsWith(".java")) {
                                log.addEntry(new JSError(TranslatorErrors.illegal_input_extension(file))); 
                            }
                        }
                    }
                }
            }
	} catch (InvalidOptionException e) {
        } catch (SqljInitializationError e) {
           // `finishTranslation` in the `finally` block still runs before this `return 1`
           // completes, so the log summary is printed here too.
           errorStream.println(SemanticErrors.theStringError()+": "+e.getMessage());
	   return 1;
        } catch (ParseException e) {
        } catch (IOException e) {
        } catch (Throwable exn) {
            errorStream.println(TranslatorErrors.unexpected_error());
	    exn.printStackTrace(errorStream);
	    log.addEntry(new JSError(TranslatorErrors.exceptionCaught(exn.toString())));
        } finally {
	    // Prints the log and sets `translationSuccessful` to true when it holds no errors. This
	    // happens whether the block above ended normally or through any of the catches.
	    finishTranslation();
	}

	try {
            // In pass 2 the compiler has already run outside this process. Only its captured log,
            // `passfile + ".log"`, is mapped back to the sources.
            if(isPass2) {
                //
                // Just do post compilation to run logs strings through
                // the log mapper if necessary
                //
                runPostCompilation();
            } else {
                // "-C-help" sends "-help" in place of the file list, so the compiler prints its
                // own usage. The result is ignored because `wantsInfo` is true.
                if (m_wantsCompileHelp) {
                    //
                    // Generate the command line help for the compiler
                    //
                    runCompilation(new String[] {"-help"}, args, false);
                } else if (translationSuccessful && frontEndOptions.getBoolean("compile") && hasCompileFiles() && !wantsInfo()) {
                    //
                    // Compile the java code
                    //
                    String[] javaFiles = sqlj2java(files);
                    // .sqlj names are replaced with the paths of the .java files generated for
                    // them. In pass 1 this call only saves state and the command line.
                    runCompilation(javaFiles, args, false);
                }
            }

            // In pass 1 the run stops at this point. Returning 90 lets the caller run the recorded
            // compile; when translation failed, the `.run` file (if any) is deleted and
            // translation error status is returned.
            if(isPass1) {
              //
              // Before we continue in pass1 we have to finish the compilation.
              //
              if(frontEndOptions.getBoolean("compile") && hasCompileFiles()) {
                if(translationSuccessful) {
                  return STATUS_CALL_JAVA_COMPILE;
                } else {
                  File runline = new File(passfile + ".run");
                  try {
                    runline.delete();
                  } catch (SecurityException se) {
                    ;  //ignore
                  }

                  return STATUS_TRANSLATE_ERROR;
                }
              }
            }

	    // Customization runs in one of three cases: a "-P-help" request, profile files given
	    // directly without source files, or the profile option on after a successful compile. In
	    // every other case it counts as a success.
	    if (m_wantsProfileHelp) {
		//
		// Generate the command line help for the customizers
		//
		customizationSuccessful = runProfileCustomization(new String[] {"-help"});
	    } else if (hasProfileFiles()) {
                if(!hasCompileFiles()) {
		    // If there are compile files, then compilation will actually kick
		    // off the customization phase.
		    String[] pfiles = new String[files.size()];
		    files.copyInto(pfiles);
		    customizationSuccessful = runProfileCustomization(pfiles);
                }
	    } else if (frontEndOptions.getBoolean("profile") && hasCompileFiles() && compilationSuccessful) {
		// Customize the serialized profiles
		customizationSuccessful = runProfileCustomization(null);
	    } else {
		customizationSuccessful = true;
	    }

            // Either line-map option instruments the compiled classes. In pass 2,
            // `classFilesTable` was already loaded from the state file, so it is fetched from
            // `Main` only when running in a single process.
            if ((frontEndOptions.getBoolean("linemap") || frontEndOptions.getBoolean("jdblinemap")) && hasCompileFiles() && compilationSuccessful) {
		if (!isPass2) classFilesTable = Main.getResolvedClasses();
                instrumentationSuccessful = runClassInstrumentation();
            } else {
                instrumentationSuccessful = true;
            }

	    // Profile files named on the command line are converted directly. Otherwise, after a
	    // successful compile, the profiles recorded by `Main` are converted.
	    if (frontEndOptions.getBoolean("ser2class")) {
		if (hasProfileFiles()) {
		    String pfiles[] = new String[files.size()];
		    files.copyInto(pfiles);
		    ser2classSuccessful = runSerToClassConversion(pfiles,args);

                    // In pass 2 the conversion's compile was only recorded. Returning 91 asks the
                    // caller to run it, and pass 3 then removes the generated .java files.
                    if (isPass2 && ser2classSuccessful) {
                      return STATUS_CALL_SER2CLASS_COMPILE;
                    }
		} else if (hasCompileFiles() && compilationSuccessful) {
		    ser2classSuccessful = runSerToClassConversion(null,args);	// default is Main.serFilesVector
                    if (isPass2 && ser2classSuccessful) {
                      return STATUS_CALL_SER2CLASS_COMPILE;
                    }
		} else {
		    ser2classSuccessful = true;
		}
	    } else {
		ser2classSuccessful = true;
	    }
	} catch (Exception exn) {
	    // A failure in any stage after translation is printed here. Flags that the failed stage
	    // never set keep their earlier values, which decide the status below.
	    exn.printStackTrace();
	    errorStream.println("Exception: " + exn);
	}


        //
        // Return the correct status code.
	//

        if (hasCompileFiles()) {
            // The checks follow stage order, so the earliest failure decides the code. For
            // example, a failed compile together with a failed customization gives
            // `STATUS_COMPILE_ERROR` (2). Translation and compile results count only when source
            // files were given.
            if (!translationSuccessful) {
                return STATUS_TRANSLATE_ERROR;
            }
            if (!compilationSuccessful && frontEndOptions.getBoolean("compile")) {
                return STATUS_COMPILE_ERROR;
            }
	}
	if (!customizationSuccessful) {
	    return STATUS_CUSTOMIZE_ERROR;
	}
	if (!instrumentationSuccessful) {
	    return STATUS_INSTRUMENT_ERROR;
	}
        if (!ser2classSuccessful) {
            return STATUS_SER2CLASS_ERROR;
        }
        // `m_returnError` is set when neither files nor an information request were given. Such a
        // run prints help and still ends with status 1.
        if (m_returnError || (log.errorCount() > 0)) {
            return STATUS_TRANSLATE_ERROR;
        }
        return STATUS_SUCCESS;

    }


    /**
     * Set up error things
     */

    private static void initializeErrors() {

	// start fresh on log
	log = new ErrorLogger();
	// Any earlier streams are dropped. The fallback writer is used when the custom writer's
	// constructor throws `UnsupportedEncodingException`.
	errorStream = null;
	statusStream = null;
	OutputStreamWriter osw;
	try {
	    osw = new OracleOutputStreamWriter(System.out);
	} catch (UnsupportedEncodingException e) {
	    osw = new OutputStreamWriter(System.out);
	}
	// Auto-flush is turned on, so each `println` reaches `System.out` right away. This keeps
	// messages in order with the `LogMapper` output, which writes to `System.out` directly.
	errorStream = new PrintWriter(osw, true);
	statusStream = errorStream;
    }

    /**
     * Reads a stream completely into memory and closes it.
     */

    static InputStream bufferInputStream(InputStream in) throws IOException {
	// The buffer doubles as soon as it is full, so the next `read` always asks for at least one
	// byte. A zero-length read would return 0 and this loop would never end. For example, 1500
	// bytes of input grow the buffer from 1024 to 2048.
	int len = INIT_LEN;
	byte buf[] = new byte[len];
	int pos = 0;
	int chunk;
	// This reads until end of stream. For a process pipe, that means until the process closes its
	// output.
	while ((chunk = in.read(buf, pos, len - pos)) != -1) {
	    pos += chunk;
	    if (pos == len) {
		// buffer full, double its size
		len *= 2;
		byte newBuf[] = new byte[len];
		System.arraycopy(buf, 0, newBuf, 0, pos);
		buf = newBuf;
	    }
	}
	in.close();
	return new ByteArrayInputStream(buf, 0, pos);
    }

    /*
    ** Process command-line options, find all files of interest, etc.
    */

    private static void processOptions(String args[]) throws InvalidOptionException {
        int i, j;

	// stage up the options
	options = new OptionGroup();
        // Boolean names come first, then the value names, in one array for `SqljOptions`.
        String opts[] = new String[booleanOptions.length + otherOptions.length];
	for (i = 0; i < booleanOptions.length; ++i) {
	    opts[i] = booleanOptions[i];
	}
	for (j=0, i=booleanOptions.length; j < otherOptions.length; ++j, ++i) {
	    opts[i] = otherOptions[j];
	}
	// The front-end options must belong to the option group before `Main` prepares translation.
	// `procOptions` later sets all values through that group.
	frontEndOptions = new SqljOptions(opts, log);
	options.addElement(frontEndOptions);
	theMain = new Main();
	theMain.prepareTranslation(options, log);

	// determine set of operations to perform
	procOptions(args);
	// With "-status", `Main` writes its progress messages to the same stream as the errors.
	if (frontEndOptions.getBoolean("status")) {
	    Main.immediateStream = errorStream;
	}
	Main.setCheckSource(frontEndOptions.getBoolean("checksource"));
        if (frontEndOptions.getBoolean("explain")) {
	    MessageStyle.setStyle(1);
        }

	// These requests only print text here. Skipping the translation and compilation that follow is
	// done in `statusMain` through `wantsInfo`.
	if (m_wantsVersion) {
	    printVersion(errorStream);
	}
	if (m_wantsLongVersion) {
	    printLongVersion(errorStream);
	}
	if (m_wantsHelp) {
	    printHelp(errorStream);
	}
	if (m_wantsShortcutHelp) {
	    printShortcutHelp(errorStream);
	}
	if (m_wantsLongHelp) {
	    printLongHelp(errorStream);
	}
    }

    private static void finishTranslation() {
	// The disposer runs before the log is printed, and the log is printed before the counts are
	// summarized.
	Disposable.disposer.dispose();	// clean up object versions
	log.printLog(errorStream);

	// print summary as to how the translation went
	errorStream.flush();
	String totalErr = "";
	// `translationSuccessful` is only ever set to true here, never false. It therefore relies on
	// its false starting value, or on being preset to true in pass 2.
	switch (log.errorCount()) {
	    case 0:
		translationSuccessful = true;
		break;
	    case 1:
		totalErr = TranslatorErrors.oneError();
		break;
	    default:
		totalErr = log.errorCount() + " " + TranslatorErrors.errors();
		break;
	}
	// The warning part is appended to any error part. For example, 2 errors and 3 warnings produce
	// the error count text, the "and" text and the warning count text on one "total" line, which
	// ends with a period.
	switch (log.warningCount()) {
	    case 0:
		break;
	    case 1:
		if (totalErr.length() > 0) {
		    totalErr += " " + TranslatorErrors.andOneWarning();
		} else {
		    totalErr = TranslatorErrors.oneWarning();
		}
		break;
	    default:
		if (totalErr.length() > 0) {
		    totalErr += " " + TranslatorErrors.and() + " " + log.warningCount() + " " + TranslatorErrors.warnings();
		} else {
		    totalErr = log.warningCount() + " " + TranslatorErrors.warnings();
		}
		break;
	}
	if (totalErr.length() > 0) {
	    errorStream.println(TranslatorErrors.total() + " " + totalErr + ".");
	}
    }

    /**
     * Compile java code.
     */

    private static void runCompilation(String javaFiles[], String args[], boolean isSerToClass) {
	// Builds one space-separated command string in this order: executable, output-pipe flag,
	// encoding, -d, "-C" options, then the files. A run might give "javac -encoding UTF8 -d out
	// -classpath lib A.java B.java".
	StringBuffer v = new StringBuffer();
	int i;

	// setup basic invocation of java compiler
	v.append((String)frontEndOptions.getOption("compiler-executable"));
	v.append(" ");

        // The "-J" prefix hands this system property to the JVM that runs the compiler.
        if (frontEndOptions.getBoolean("compiler-pipe-output-flag")) {
            v.append("-J-Djavac.pipe.output=true ");
        }

	// add specific options
	if (isSerToClass) {
            // Profile classes are written by `runSerToClassConversion` in 8859_1, so that encoding
            // is used for them, not the user's source encoding.
            if(frontEndOptions.getBoolean("compiler-encoding-flag")) {
                v.append("-encoding 8859_1 ");
            }
	} else {
	    String enc = (String)frontEndOptions.getOption("encoding");
	    if (enc != null && !enc.equals( "") 
				&& frontEndOptions.getBoolean("compiler-encoding-flag")) {
		v.append("-encoding ");
		v.append(enc);
		v.append(" ");
	    }
	}
        String dir = (String)frontEndOptions.getOption("d");
        if (dir != null && !dir.equals( "")) {
	    v.append("-d ");
	    v.append(dir);
	    v.append(" ");
        }
		// Options given as "-C-..." or "compile.*" properties are rendered as "-key=value". A
		// "-classpath=X" entry is rewritten as "-classpath X", because the compiler takes the path
		// as a separate word.
		String cOpts[] = optionsToStrings(compileOptions);
                
		for (i = 0; i < cOpts.length; i++) {
			if(cOpts[i].startsWith("-classpath=")) {
				v.append("-classpath ");
				v.append(cOpts[i].substring(11));
			} else {
				v.append(cOpts[i]);
			}
			v.append(" ");
		}
    
	// add the files to compile
	for (i = 0; i < javaFiles.length-1; i++) {
	    // All but the last file get a trailing space, so the command has no trailing blank. An
	    // empty list adds no files at all.
	    v.append(javaFiles[i]);
	    v.append(" ");
	}
	if (javaFiles.length > 0) {
	    v.append(javaFiles[javaFiles.length-1]);
	}

	if (frontEndOptions.getBoolean("status")) {
	    statusStream.println(TranslatorErrors.compilingFiles(javaFiles.length));
	}
	Process proc;

	// assume failure
	compilationSuccessful = false;

	// In both split passes nothing is run here. The state and the command line are saved for the
	// caller, and `compilationSuccessful` stays false.
	if(isPass1){
      	  writeState(passfile,args,2);
      	  writeJavaCRunline(passfile, v.toString());
	} else if(isPass2){
          writeState(passfile,args,3);
          writeJavaCRunline(passfile, v.toString());
        } else {
	    StringBuffer sb = null;
	    proc = null;
	    InputStream procIn = null;
            // When a compiler output file is named, the output is read from that file after the
            // process ends, not from the process streams.
            String TMP_FILE = (String)frontEndOptions.getOption("compiler-output-file");
	    try {
                // The old mode reads only standard output, through `bufferInputStream`, and gives
                // error output no reader.
                if(backwardCompatible) {
		  //
                  // Compile java code by execing the compiler.
		  // The compiler output is read from the process
                  // only when no compiler output file is given;
                  // otherwise it is read from that file.
		  //
		  proc = Runtime.getRuntime().exec(v.toString());
		  // With "-compiler-buffers-output" the process is waited on before its output is read.
		  // Otherwise the output is drained first and then waited on.
		  if(m_wait_for_javac) {
		    proc.waitFor();
		  }
		  if(TMP_FILE == null || TMP_FILE.equals("")) {
		    procIn = bufferInputStream(proc.getInputStream());
		  }
		  if(!m_wait_for_javac) {
		    proc.waitFor();
		  }
  		} else {
		  //
		  // New method is to start our own invokers for stdout and
		  // stderr on the process.  Toss everything into the
	 	  // "sb" StringBuffers and push through log mapper just like
		  // before.
		  //
		  // Use Invoker class to read in stdout and stderr at
		  // same time, in separate threads, to avoid deadlocking.
		  // Note that they both push chunks into a synchronized buffer.
		  //
		  sb = new StringBuffer();
		  // `StringBuffer` methods are synchronized, so both reader threads can append to one
		  // buffer. Lines from the two streams are interleaved line by line.
		  proc = Runtime.getRuntime().exec(v.toString());
		  // Both streams are read at once so neither can fill its pipe and stall the compiler.
		  Invoker input = new Invoker(proc.getInputStream(),sb);
		  Invoker error = new Invoker(proc.getErrorStream(),sb);
		  input.start();
		  error.start();
		  // The reader threads are joined after `waitFor`. This makes sure all remaining output is
		  // in `sb` before it is mapped.
		  proc.waitFor();
		  input.join();
		  error.join();
		}
            } catch (IOException exn) {
		exn.printStackTrace();
		// couldn't compile for IO reason
		errorStream.println(TranslatorErrors.errorInCompilation(
				    exn.getMessage()));

	    } catch (InterruptedException exn) {
		exn.printStackTrace();
		// couldn't compile for thread reason
		errorStream.println(TranslatorErrors.errorInCompilation(
				    exn.getMessage()));
	    }
            InputStream fis=null;
            File tmpfile=null;

	    try {
	      if(proc != null) {
		// see if compilation went through
		int exitVal = proc.exitValue();
  		// Selects the output source: the buffered standard output in the old mode, the named
  		// output file in either mode, or else the shared buffer from the reader threads.
  		if(TMP_FILE==null || TMP_FILE.equals("")){
                  if(sb==null){
                    fis=procIn;
                  }
                } else {
		  tmpfile = new File(TMP_FILE);
		  fis = new FileInputStream(tmpfile);
                }

  		if(fis!=null) {
		  // if so, process log file if there was any output!
		  compilationSuccessful = LogMapper.main(fis, System.out);
		  // The named output file is deleted only after it has been mapped. A buffered stream from
		  // the process leaves `tmpfile` null, so nothing is deleted.
		  fis.close();
		  if(tmpfile != null) {
		    tmpfile.delete();
		  }
		} else {
                  //
                  // Grab the StringBuffer from both the input and error streams.
		  //
		  compilationSuccessful = LogMapper.main(
				new StringReader(sb.toString()), System.out);
		}

		// must exit normally to have been successful
		if (exitVal != 0) {
		    // A non-zero exit status counts as failure even when `LogMapper` reported success on
		    // the output.
		    compilationSuccessful = false;
		}

		// dispose of the process to free up resources early
		proc.destroy();
	      }
	    } catch (IOException exn) {
		exn.printStackTrace();
		// couldn't compile for IO reason
		errorStream.println(TranslatorErrors.errorInCompilation(
				    exn.getMessage()));
	    }
	}
    }

 /**
  * Pick up the log passed out from the actual compilation and spit it back out
  * again after passing it through LogMapper.
  *
  */
 private static void runPostCompilation() {
  // Opening a missing `.log` file throws `FileNotFoundException`, an `IOException`, so it is
  // printed as a compile error. In that case `compilationSuccessful` keeps the value set from the
  // pass prefix.
  try {
    File tmpfile = new File(passfile + ".log");
    InputStream fis = new FileInputStream(tmpfile);
    LogMapper.main(fis, System.out);
    fis.close();
    tmpfile.delete();
  } catch (IOException exn) {
    errorStream.println(TranslatorErrors.errorInCompilation(exn.getMessage()));
  } catch (SecurityException e) {
    errorStream.println(TranslatorErrors.errorInCompilation(e.getMessage()));
  }
 }

    /**
     * Get serialized profile list from Main object.  This contains string
     * representations of File objects.
     */

    private static String[] getSerFiles() {
	// `Main` stores `File` objects, and they are turned into path strings here. When nothing was
	// recorded, an empty array is returned, which the callers treat as nothing to do.
	if (Main.serFilesVector != null) {
	    String files[] = new String[Main.serFilesVector.size()];
	    for (int i = 0; i < files.length; ++i) {
		File f = (File)Main.serFilesVector.elementAt(i);
		files[i] = f.toString();
	    }
	    return files;
	} else {
	    return new String[0];
	}
    }

    /**
     * Runs the profile customizers over profile instances.
     */

    private static boolean runProfileCustomization(String serFiles[]) {

	// handle no-op case
	if (serFiles == null) {
	    // A null argument means "use the profiles `Main` produced during translation".
	    serFiles = getSerFiles();
	}
	// With no profiles, the customizers are not started and the call counts as a success.
	if (serFiles.length == 0) {
	    return true;
	}

	// convert profile compilation options from command-line into String[] rep
	String pOpts[] = optionsToStrings(profileOptions);

	// quick-handle possible -help request
	if (serFiles.length == 1 && serFiles[0].equals("-help")) {
	    // For a help request, the user's profile options are kept and "-help" is appended. The
	    // file list becomes empty so that no profile is customized.
	    serFiles = new String[pOpts.length + 1];	// wants help only!
	    for (int i = 0; i < pOpts.length; ++i) {
		serFiles[i] = pOpts[i];
	    }
	    serFiles[pOpts.length] = "-help";

	    pOpts = serFiles;
	    serFiles = new String[0]; // reassign opts; no serialized files with -help!
	}

	// form arg list for customizers
	String defaultCustomizer = (String)frontEndOptions.getOption("default-customizer");
	// An empty or missing default customizer adds no "-customizer=" argument.
	boolean haveDefaultCustomizer = (defaultCustomizer != null && !defaultCustomizer.equals( ""));
	Hashtable h = SemanticAnalyzerFactory.getInterestingOptions();
	int oocount = (h == null) ? 0 : h.size();
	// Argument layout: the captured semantic options, then an optional "-customizer=...", then the
	// profile options, then the profile files. `argIndex` marks where the profile options start.
	String args[] = new String[
			oocount 
			+ pOpts.length 
			+ serFiles.length 
			+ (haveDefaultCustomizer ? 1 : 0) 
	];
	int argIndex = 0;
	// Each captured option becomes "-key" or "-key=value". For example, the key "user" with value
	// "scott" becomes "-user=scott".
	for (Enumeration e = h.keys(); e.hasMoreElements(); ++argIndex) {
	    String key = (String)e.nextElement();
	    String value = (String)h.get(key);
	    args[argIndex] = "-" + key + ((value == null || value.equals( "")) ? "" : ("=" + value));
	}
	boolean runCustomizer = false;
	if (haveDefaultCustomizer) {
	    args[argIndex++] = "-customizer=" + defaultCustomizer;
	    runCustomizer = true;
	}
	// Setting profile options alone does not start the customizers. One of these action options,
	// or a default customizer, is also needed.
	for (int i = 0; i < pOpts.length; ++i) {
	    if (pOpts[i].equals( "-print")) {
		runCustomizer = true;
	    } else if (pOpts[i].equals( "-debug")) {
		runCustomizer = true;
	    } else if (pOpts[i].equals( "-verify")) {
		runCustomizer = true;
	    } else if (pOpts[i].equals( "-help") || pOpts[i].startsWith( "-customizer=")) {
		runCustomizer = true;
	    }
	    // When the customizers do not run, the file slots stay null. The array is then never used.
	    args[i+argIndex] = pOpts[i];
	}

	// customize profiles if indicated
	if (runCustomizer) {
	    if (frontEndOptions.getBoolean("status")) {
		statusStream.println(TranslatorErrors.customizingProfiles(serFiles.length));
	    }
	    // The files go after the captured options, the optional customizer argument and the
	    // profile options, at index `pOpts.length + argIndex + i`.
	    for (int i = 0; i < serFiles.length; ++i) {
		args[pOpts.length + i + argIndex] = serFiles[i];
	    }
	    // the customizers load the program's classes from where they were compiled: the -d
	    // directory, else the directory of each profile less the folders of its package
	    String dir = (String)frontEndOptions.getOption("d");
	    // One class-path root per profile, taken from the -d directory or from the profile's own
	    // location.
	    java.net.URL roots[] = new java.net.URL[serFiles.length];
	    try {
		for (int i = 0; i < serFiles.length; ++i) {
		    // The starting root is the profile's own directory, such as "/w/a/b" for
		    // "/w/a/b/X.ser".
		    File root = new File(serFiles[i]).getAbsoluteFile().getParentFile();
		    if (dir != null && !dir.equals("")) {
			root = new File(dir);
		    } else if (serFiles[i].endsWith(".ser")) {
			try {
			    ObjectInputStream ois = new ObjectInputStream(new FileInputStream(serFiles[i]));
			    String name = ((Profile)ois.readObject()).getProfileName();
			    ois.close();
			    // The root moves up one directory for each dot in the profile name. For example,
			    // "a.b.X_SJProfile0" in "/w/a/b" gives "/w", so classes in package a.b can be
			    // found.
			    for (int k = name.indexOf('.'); k >= 0; k = name.indexOf('.', k + 1))
				root = root.getParentFile();
			} catch (Exception e) {
			    // not a profile: the customizer reports it
			}
		    }
		    // If any path cannot become a URL, the whole customization is aborted with
		    // `IllegalArgumentException`.
		    roots[i] = root.toURI().toURL();
		}
	    } catch (java.net.MalformedURLException e) {
		throw new IllegalArgumentException(e.toString());
	    }
	    // The customizers run with a loader that sees the compiled classes. The previous context
	    // loader is restored in `finally`, even if the harness throws.
	    ClassLoader outer = Thread.currentThread().getContextClassLoader();
	    Thread.currentThread().setContextClassLoader(new java.net.URLClassLoader(roots, outer));
	    try {
		// A customizer status of 0 is success.
		return CustomizerHarness.mainStatus(args) == 0;
	    } finally {
		Thread.currentThread().setContextClassLoader(outer);
	    }
	}

	return true;	// vacuous success
    }

    /**
     * For every translated .sqlj file, reads the generated .java to build a line map, then
     * rewrites each of that file's class files through `ClassMapper`. Any failure makes the result
     * false, but the remaining files are still processed.
     */
    private static boolean runClassInstrumentation() {
        boolean fOK=true; // assume that everything is fine.
        // An empty or missing class table means nothing was compiled to instrument, which counts
        // as success.
        if(classFilesTable == null || classFilesTable.size() == 0) {
            return true;
        }

        if(frontEndOptions.getBoolean("status")) {
            int count=0;
            for(Enumeration e=classFilesTable.keys(); e.hasMoreElements(); ) {
               Vector v = (Vector)classFilesTable.get(e.nextElement());
               count+=v.size();
            }
            statusStream.println(TranslatorErrors.instrumentingClassfiles(count));
        }
        // Keys are .sqlj paths and values are vectors of class names. The matching .java path
        // comes from `Main.javaFilesTable`, and sources with no entry there are skipped.
        for(Enumeration e=classFilesTable.keys(); e.hasMoreElements(); ) {
            String sqljFile = (String)e.nextElement();
            String javaFile = (String)Main.javaFilesTable.get(sqljFile);
            if(javaFile != null) {
                Vector classFiles = (Vector)classFilesTable.get(sqljFile);
                SourceMapper sm = null;
                try {
                    sm = new SourceMapper(new InputStreamReader(
                                 new BufferedInputStream(
                                     new FileInputStream(javaFile))));
                    // An empty map means the .java file holds no mapping information, so its
                    // classes are left as they are and the stage fails.
                    if(sm.size() <= 0) {
                        statusStream.println(TranslatorErrors.notSQLJ_noInstrumentation());
                        fOK=false;
                    } else if (frontEndOptions.getBoolean("jdblinemap")) {
                        //
                        // In jdblinemap mode overlay the java file with the sqlj
                        // source, so that debugging goes through the sqlj.
                        //
                        File jf = new File(javaFile);
                        // For jdblinemap, the .java file is deleted and rewritten byte for byte
                        // with the .sqlj source. The line map was already read from it above.
                        jf.delete();
                        File sf = new File(sqljFile);
                        byte buff[] = new byte[(int)sf.length()];
                        FileInputStream fis = new FileInputStream(sf);
                        fis.read(buff);
                        fis.close();
                        FileOutputStream fos = new FileOutputStream(jf);
                        fos.write(buff);
                        fos.close();
                    }
                } catch (IOException exn) {
                    statusStream.println(TranslatorErrors.unableToInstrumentFrom(
                                                          javaFile,exn.toString()));
                    fOK=false;
                }
                // The classes are instrumented only after a line map was actually built. An I/O
                // failure above leaves `sm` null or empty.
                if(sm != null && sm.size() > 0) {
                    for(Enumeration classEnum = classFiles.elements();
                                    classEnum != null && classEnum.hasMoreElements(); ) {
                        String the_class = (String)classEnum.nextElement();
			// Resolves the class name to its .class path, using -d or the directory of the .java
			// file.
			String classFile=getClassFile(the_class, javaFile);
                        if(frontEndOptions.getBoolean("status")) {
                            statusStream.println(TranslatorErrors.instrumentingClassfile(
                                                               classFile, javaFile));
                        }
                        int i = ClassMapper.mainStatus(classFile,sm,
                                                 statusStream,
                                                 frontEndOptions.getBoolean("jdblinemap"));
                        if(i != 0) {
                            fOK = false;
                        }
                    }
                }

            }
        }
        return fOK;
    }

    /**
     * Finds the path of a compiled class. With -d, package folders come from the class name:
     * "a.b.C" with -d "out" gives "out/a/b/C.class". Without -d, the .java file's directory is
     * used as it is: "src/a/b/C.java" gives "src/a/b/C.class".
     */
    private static String getClassFile(String the_class, String javaFile) {
	File oldFile = new File(javaFile);

        //
        // Strip off the the package information and put it onto
        // the directory component of the command line
        // argument.
        //
	String pkg = "";
        // A name with no dot, or with the dot at position 0, leaves `pkg` empty and the name
        // unchanged.
        int idx = the_class.lastIndexOf(".");
        if(idx > 0) {
            pkg = the_class.substring(0,idx);
            the_class = the_class.substring(idx+1);
        }


	String dir=(String)frontEndOptions.getOption("d");
	if(dir == null || dir.equals("")) {
	  dir = oldFile.getParent();
	  if(dir == null) { 
	       dir = "";
	  }
	} else {
	   //
	   // Build the directory buffer
	   //
	   StringBuffer dirBuf = new StringBuffer(dir);
	   // The separator is added only if missing, so "out" and "out/" both give "out/a/b".
	   if(!dir.endsWith(File.separator)) {
	     dirBuf.append(File.separator);
	   }
	   if(pkg != null) {
	     dirBuf.append(pkg.replace('.',File.separatorChar));
	   }

	   //
	   // Get the directory
	   //
	   dir = dirBuf.toString();
	}
        // An empty directory (a .java file with no parent) yields just "C.class", relative to the
        // working directory.
        if(!dir.equals( "") && !dir.endsWith(File.separator)) {
            dir += File.separator;
        }

	//
	// Reconstruct the path name from the directory (with the
	// package information, if any) and the class name plus ".class".
	//
	return dir + the_class + ".class";
    }


    /**
     * Generated profile .java files waiting to be deleted. This field is shared between the
     * conversion, the pass-3 state written by `writeState` and `finishSerToClassConversion`.
     */
    private static Vector javaToDelete = null;

    /**
     * Turns each .ser profile into Java source, compiles the sources, then deletes the .ser files.
     * The generated .java files are also deleted, except in pass 2, where pass 3 deletes them
     * after the external compile.
     */
    private static boolean runSerToClassConversion(String sfiles[], String args[]) {
        boolean status = true;

        if (sfiles == null) {
            sfiles = getSerFiles();
        }

        if (sfiles.length == 0) {
            return status;
        }

        if (frontEndOptions.getBoolean("status")) {
            statusStream.println(TranslatorErrors.convertSerToClass(sfiles.length));
        }
	
        Vector toDelete = new Vector();
        javaToDelete = new Vector();
        for (int i = 0; i < sfiles.length; i++) {
            // Only .ser files can be converted. Any other profile input, such as a .jar, marks the
            // conversion as failed.
            if (sfiles[i].endsWith( ".ser")) {
	        // The last 4 characters are removed, so "/w/X.ser" becomes "/w/X" and the Java source
	        // is written to "/w/X.java".
	        String baseName= sfiles[i].substring(0,sfiles[i].length()-4);
                String javaName = baseName + ".java";
    	        try {
    	          // The stream is opened a first time only to read the profile name. It is then
    	          // reopened so that `SerProfileToClass` gets the raw bytes from the start.
    	          ObjectInputStream ois = new ObjectInputStream(
    			  	    new BufferedInputStream(
    				      new FileInputStream(sfiles[i])));
                  Profile p = (Profile)ois.readObject();
                  String profName = p.getProfileName();
    		  ois.close();
    		  InputStream bis = new BufferedInputStream(
    				      new FileInputStream(sfiles[i]));
    		  // The source is written in 8859_1, which matches the "-encoding 8859_1" that
    		  // `runCompilation` adds for this conversion.
    		  Writer bw = new OracleOutputStreamWriter(
                                new BufferedOutputStream(
                                    new FileOutputStream(javaName)),
                                "8859_1");
                  new SerProfileToClass(profName).writeProfile(bw,bis);
    		  bw.close();
                  bis.close();
                  // A file is queued for deletion only after its conversion succeeded. A later
                  // failure still leaves the earlier entries in the lists.
                  toDelete.addElement(sfiles[i]);
                  javaToDelete.addElement(javaName);
                } catch (Exception e) {
		    status = false;
		    errorStream.println(TranslatorErrors.unableToConvertToClass(sfiles[i]));
                }
            } else {
                status = false;
	        errorStream.println(TranslatorErrors.unableToConvertToClass(sfiles[i]));
            }
	}

        // Compilation is attempted only if every profile converted. `javaToDelete` is filled
        // first, so in pass 2 `writeState` can save it for pass 3.
        if(status && javaToDelete.size()>0) {
          //
          // Build up the args based on the options used early in the compile
          // process--the ones we can remember, anyway.
          //
          String javaFiles[] = new String[javaToDelete.size()];
          for(int i=0; i<javaFiles.length; i++) {
            javaFiles[i]=(String)javaToDelete.elementAt(i);
          }

          runCompilation(javaFiles, args, true);
          // In pass 2 the compile was only recorded, so it counts as success here. The 91 status
          // in `statusMain` then asks for the compile to actually run.
          status = isPass2 || compilationSuccessful;
	}

	// The .ser files are removed only when conversion and compilation both worked, so a failure
	// leaves the original profiles in place.
	if(status && toDelete.size()>0) {
          //
          // Back to cleaning up naturally here.
          //
	  for(int i=0; i<toDelete.size(); i++) {
   	    File f = new File((String)toDelete.elementAt(i));
	    f.delete();
	  }

          if(!isPass2) {
            //
            // Unless we were called as a second pass,  clean up the .java files
            // as well!
            //
            for(int i=0; i<javaToDelete.size(); i++) {
              File f = new File((String)javaToDelete.elementAt(i));
              f.delete();
            }
          }
        } 

        return status;
    }

    /**
     * Pass-3 cleanup. It removes the generated sources restored from the state file and the `.run`
     * command file from the earlier pass.
     */
    private static void finishSerToClassConversion() {
	if(javaToDelete != null) {
	  for(int i=0; i < javaToDelete.size(); i++) {
	    File f = new File((String)javaToDelete.elementAt(i));
	    f.delete();
	  }
	} 
	File f = new File(passfile+".run");
	f.delete();
    }

    /**
     * Replaces each .sqlj name with the .java path `Main` recorded for it, and keeps other names.
     * A .sqlj file with no recorded .java would produce a null entry.
     */
    private static String[] sqlj2java(Vector f) {
	String res[] = new String[f.size()];
	for (int i = 0; i < res.length; ++i) {
	    String file = (String)f.elementAt(i);
	    res[i] = file.endsWith( ".sqlj") ? (String)(Main.javaFilesTable.get(file)) : file;
	}
	return res;
    }

    /*
    ** Get rid of duplicate file names from invocation.
    */

    private static void removeDuplicateFiles() {

		// `javaPaths` maps canonical .java paths to list indexes. `sqljPaths` maps the .java path
		// each .sqlj file would generate to its index. `to_delete` holds the indexes to drop.
		Hashtable javaPaths = new Hashtable();
                Hashtable sqljPaths = new Hashtable();
		Hashtable to_delete = new Hashtable();
                int l=files.size();

		for(int i=0; i<l; i++) {
		   try {
			Integer index=new Integer(i);
			String f;
			// A second name for the same file, such as "A.java" and "./A.java", is dropped. The
			// first occurrence is kept.
			if((f=(String)files.elementAt(i)).endsWith(".java")) {
				String path=new File(f).getCanonicalPath();
				if(javaPaths.get(path)!=null)
				    to_delete.put(index,"");
				else
				   	 javaPaths.put(path,index);
			} else if(f.endsWith(".sqlj")) {
				String path=new File(f).getCanonicalPath();
				// Removing the last 4 characters leaves the dot, so "/w/B.sqlj" becomes
				// "/w/B.java". Two .sqlj names for one file are caught the same way as two .java
				// names.
				path=path.substring(0,path.length()-4)+"java";
				if(sqljPaths.get(path)!=null)
				    to_delete.put(index,"");
				else
				   	 sqljPaths.put(path,index);
			}
		  } catch (IOException e) {}
                }

                //
                // Without a source root directory, drop java files that
                // are generated from one of the given sqlj files.
                //
		if(getSrcRootDir().equals("")) {
			// Without -dir, a given .java file whose path matches a .sqlj file's output is
			// dropped. For example, "B.sqlj B.java" keeps only "B.sqlj", since translation
			// produces B.java anyway.
			for(Enumeration java_files=javaPaths.keys();java_files.hasMoreElements();) {
				String jfile=(String)java_files.nextElement();
				if(sqljPaths.get(jfile)!=null)
				    to_delete.put(javaPaths.get(jfile),"");
			}
                }

                //
		// Rebuild file vector if we have to
                //
                if(to_delete.size()==0) {
                  // If nothing is dropped, the original vector is kept. Files whose canonical path
                  // could not be found are never dropped.
                  return;
                }
		l=files.size();
                // Rebuilds the list with the surviving entries in their original order.
                Vector v=new Vector(l-to_delete.size());
		for(int i=0; i<l; i++) {
			if(to_delete.get(new Integer(i))==null) {
				v.addElement(files.elementAt(i));
                        }
		}
		files=v;
    }

    /**
     * Figure out if we're using source root dir trick
     */

    private static String getSrcRootDir() {
        // A missing -dir value is treated as an empty string, which is what `removeDuplicateFiles`
        // checks for.
        String dir=(String)frontEndOptions.getOption("dir");
	if(dir == null) {
	  dir="";
	}
        return dir;
    }

    /*
    ** Scan options, configure files list, and determine remaining state.
    */

    private static Boolean m_compile_files = null;
    /**
     * Null until the file list is first examined. From then on the cached values are used, so
     * `files` must be complete before the first `has*Files` call.
     */
    private static Boolean m_profile_files = null;
    private static Boolean m_sqlj_files = null;
    /**
     * Removes duplicates from `files` first, then sorts the rest into categories. A .sqlj file
     * makes both compile and sqlj true; .java sets compile; .ser or .jar sets profile. Any other
     * extension sets nothing.
     */
    private static void hasXXXFiles() {
	removeDuplicateFiles();
	boolean profile = false, compile = false, sqlj = false;
	for (int i = 0; i < files.size(); ++i) {
	    String file = (String)files.elementAt(i);
	    if (file.endsWith( ".sqlj")) {
		compile = true;
		sqlj = true;
	    } else if (!compile && file.endsWith( ".java")) {
		compile = true;
	    } else if (!profile && (file.endsWith( ".ser") || file.endsWith( ".jar"))) {
		profile = true;
	    }
	}
	m_compile_files = new Boolean(compile);
	m_profile_files = new Boolean(profile);
	m_sqlj_files = new Boolean(sqlj);
    }
    /**
     * The first call of any of these three methods also removes duplicate file names. Which method
     * is called first does not matter.
     */
    private static boolean hasCompileFiles() {
	if (m_compile_files == null) {
	    hasXXXFiles();
	}
	return m_compile_files.booleanValue();
    }
    private static boolean hasProfileFiles() {
	if (m_profile_files == null) {
	    hasXXXFiles();
	}
	return m_profile_files.booleanValue();
    }
    private static boolean hasSqljFiles() {
	if (m_sqlj_files == null) {
	    hasXXXFiles();
	}
	return m_sqlj_files.booleanValue();
    }

    /**
     * Non-option arguments, in command-line order. Only `procOption` adds to it, and
     * `removeDuplicateFiles` may replace it with a shorter copy.
     */
    private static Vector files = new Vector();
    private static boolean m_wantsHelp;
    private static boolean m_returnError;
    private static boolean m_wantsShortcutHelp;
    private static boolean m_wantsLongHelp;
    private static boolean m_wantsVersion;
    private static boolean m_wantsLongVersion;
    private static boolean m_wantsProfileHelp;
    private static boolean m_wantsCompileHelp;
    /**
     * Set by "-compiler-buffers-output". It is only used in the old invocation mode.
     */
    private static boolean m_wait_for_javac;
    private static PropertyListImpl compileOptions;
    private static PropertyListImpl profileOptions;
    private static final boolean FORCE_FILE_FOUND = true;

    /**
     * Any help or version request counts as information only. Translation and compilation are
     * skipped, and an empty file list is not an error.
     */
    private static boolean wantsInfo() {
	return (m_wantsHelp 
		|| m_wantsShortcutHelp
		|| m_wantsLongHelp 
		|| m_wantsVersion 
		|| m_wantsLongVersion 
		|| m_wantsProfileHelp 
		|| m_wantsCompileHelp
	);
    }

    /**
     * Turns an option list into argument strings. A key is prefixed with "-" unless it starts with
     * "+", and "=value" is added only for a non-empty value. For example, "g" with no value
     * becomes "-g", and "+foo" stays "+foo".
     */
    private static String[] optionsToStrings(PropertyListImpl prop) {
	if (prop == null) {
	    return new String[0];
	}
	Vector v = new Vector();
	for (Enumeration keys = prop.propertyNames(); keys.hasMoreElements();) {
	    String key = (String)keys.nextElement();
	    String value = prop.getProperty(key);
	    v.addElement("" + ((key.startsWith( "+")) ? "" : "-") + key 
				+ ((value == null || value.equals( "")) ? "" : ("=" + value)));
	}
	String sa[] = new String[v.size()];
	v.copyInto(sa);
	return sa;
    }

    /**
     * Fills three option lists: [0] translator options, [1] compiler options and [2] customizer
     * options. Property files come first, then the command line, followed by the checks for
     * unknown and non-boolean options.
     */
    private static void procOptions(String[] args) throws InvalidOptionException {
	//
	// Get a property list for the options as well as a property list
	// for each of the compiler and the profiler options.
	//
	PropertyListImpl[] props = new PropertyListImpl[3];
	// Each list starts empty, so a run without property files or options still has a valid list in
	// each slot.
	props[0] = new PropertyListImpl();
	props[1] = new PropertyListImpl();
	props[2] = new PropertyListImpl();

	//
	// Process the property files, and record their locations.
	// Property files are checked in this order; later ones
	// override earlier ones:
	//  1. {java.home}/sqlj.properties
	//  2. {user.home}/sqlj.properties
	//  3. {user.dir}/sqlj.properties
	//  4. options that are given to sqlj
	//

	props = importProps("java.home", props);
	// Each default property file that exists adds a new layer on top of the lists; missing ones
	// are silently skipped.
	props = importProps("user.home", props);
	props = importProps("user.dir", props);

	//
	// Process command line options and explicitly specified
	// property file options (-props=XXXX).  Options are
	// kept in a property list. Translation-mode-specific
	// organization occurs later.
	//

	for (int i = 0; i < args.length; ++i) {
	    // These two are caught before `procOption`. Otherwise their "-C-" and "-P-" prefixes would
	    // store "help" as a compiler or customizer option.
	    if (args[i].equals("-P-help")) {
		m_wantsProfileHelp = true;
	    } else if (args[i].equals("-C-help")) {
		m_wantsCompileHelp = true;
	    } else {
		props = procOption(args[i], props);
	    }
	}

	//
	// Check whether all the options are used or not. If not,
	// report an error for each option that is not allowed.
	//
	options.setOptions(props[0],log);
	// Only the translator list is checked for unknown names. Compiler and customizer options are
	// passed on without checking.
	handleUnusedOptions(props[0]);

	//
	// Store the compilation and profile compilation options.
	//
	compileOptions = props[1];
	profileOptions = props[2];
	
	//
	// Validate all boolean options.
	//

	boolean invalidBooleans = false;
	// All boolean values are checked, and every bad one is logged, before a single exception is
	// thrown.
	for (int i = 0; i < booleanOptions.length; i++) {
	    try {
		frontEndOptions.getBooleanOption(booleanOptions[i]);
	    } catch (InvalidOptionException e) {
		//
		// The error we're taking care of below is:
		//
                //sqlj: invalid value for boolean option in SqljOptions
                //      <value> is not a boolean value
		//
		log.addEntry(new JSError(SemanticErrors.illegalBooleanOptionEntry(booleanOptions[i], e.getMessage())));
		invalidBooleans = true;
	    } 
	}
	if (invalidBooleans) {
	    throw new InvalidOptionException();
	}

	//
	// If nothing that actually translates source files is present,
	// show the help and report an error.
	//
	if (!wantsInfo() && files.size() == 0) {
	    // With no files and no information request, the help text is printed and the run still
	    // ends with an error status.
	    m_wantsHelp = true;
	    m_returnError = true;
	}
    }

    /**
     * Logs each name in the list as an unknown option, together with where it was set. Nothing is
     * thrown when the enumeration is empty.
     */
    private static void handleUnusedOptions(PropertyList props) throws InvalidOptionException {
	//
	// This code is invoked to handle unrecognized
	// options.  If there are options carried in from
	// the property list but not recognized by the translator
	// they will be reported as errors.
	//
	boolean foundError = false;
	for(Enumeration keys = props.propertyNames(false); keys.hasMoreElements(); ) {
	    String key      = (String) keys.nextElement();
            String location = (String)props.getPropertyLocation(key);
	    log.addEntry(new JSError(TranslatorErrors.unknown_option(key,location)));
	    foundError = true;
	}
	if(foundError) {
	    throw new InvalidOptionException();
	}
    }

    /**
     * The location recorded for options given as arguments, as opposed to a property file path.
     */
    private static final String COMMAND_LINE = OptionDesc.command_line();
    private static final String PROPERTY_FILE = "sqlj.properties";

    /**
     * Property keys with these prefixes are sent to the translator, compiler and customizer lists,
     * in that order. The prefix is removed from each key.
     */
    private static final String SQLJ_PROP_PREFIX = "sqlj.";
    private static final String COMPILE_PROP_PREFIX = "compile.";
    private static final String PROFILE_PROP_PREFIX = "profile.";

    /**
     * Reads "sqlj.properties" from the directory named by the given system property. If that
     * property is not set, the lists are returned unchanged.
     */
    private static PropertyListImpl[] importProps(final String propDir, PropertyListImpl[] props)
            throws InvalidOptionException {
        final String dir = System.getProperty(propDir);
        if(dir == null) {
	  return props;
        } else {
	  return procProps(new File(dir,PROPERTY_FILE),false,props);
	}
    }

    /**
     * Loads one property file onto a new layer of all three lists. A missing file is an error only
     * when `forceFileFound` is true (for "-props="). Any other I/O failure always logs and throws.
     */
    private static PropertyListImpl[] procProps(File propFile, boolean forceFileFound, PropertyListImpl[] curProps)
            throws InvalidOptionException {
        Properties props = new Properties();
        boolean ioError = false;

        // Load properties if the file exists, or just ignore it.
        try {
	  // `isFile` is false for directories and missing paths, so "-props=" with no value (an empty
	  // path) ends up in the error branch.
	  if(propFile.isFile()) {
	      FileInputStream is = new FileInputStream(propFile);
	      props.load(is);
	      is.close();

              //
              // Copy current properties into a new layer keeping
              // high, middle, and low order things separate.
              // The "i" loop allows for new top layers to be
              // established.
              //
              for(int i=0; i < 3; i++) {
                // All three lists get a new layer, even though the file may contain keys for only
                // one of them. This keeps the three slots at the same depth.
                curProps[i] = new PropertyListImpl(curProps[i]);
              }
              loadProps(props, propFile.getPath(), curProps);
	  } else {
	    ioError = forceFileFound;
	  }
        } catch (FileNotFoundException e) {
	  // Opening can still fail after `isFile` succeeded, for example if the file is removed in
	  // between. That case is treated the same as a missing file.
	  ioError = forceFileFound;
        } catch (IOException e) {
	  ioError = true;
        }

        // Abort on property file error
        if(ioError) {
	  log.addEntry(new JSError(TranslatorErrors.bad_property_file(propFile.getPath())));
	  throw new InvalidOptionException();
        }
        return curProps;
    }

    // PropertyList to "i" in the following are 0=global or high property list,
    // 1=compilation, 2=profile customization
    private static String[] prefixes = {SQLJ_PROP_PREFIX,COMPILE_PROP_PREFIX,PROFILE_PROP_PREFIX};
    /**
     * Lengths of the prefixes above, used to cut each prefix from its key in `loadProps`.
     */
    private static  int[] prefixes_len = {SQLJ_PROP_PREFIX.length(),COMPILE_PROP_PREFIX.length()
					    ,PROFILE_PROP_PREFIX.length()};

    /**
     * Routes each key by its first matching prefix. "sqlj.encoding=UTF8" becomes "encoding" in
     * list 0 and "compile.g" becomes "g" in list 1. Keys with none of the prefixes are ignored.
     */
    private static void loadProps(Properties fromProps, String optionLocation, PropertyListImpl[] toProps) {
	Enumeration keys = fromProps.propertyNames();
	while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();

            // Properties to sqlj options and pass through to compiler and profile customizers.
            for (int i = 0; i < prefixes.length; ++i) {
                if (key.startsWith( prefixes[i])) {
                    toProps[i].addProperty(key.substring(prefixes_len[i]), fromProps.getProperty(key), optionLocation);
		    break;
                }
            }
        }
    }

    /**
     * Sorts one argument: "-C-"/"-C+" go to the compiler list, "-P-" to the customizer list, other
     * dash arguments to the translator list unless handled here, and everything else to `files`.
     * The list array is returned because "-props=" can replace it with new layers.
     */
    private static PropertyListImpl[] procOption(String option, PropertyListImpl[] props) throws InvalidOptionException {

	// Three characters are removed for "-C-" but only two for "-C+", so "-C-g" stores "g" while
	// "-C+x" keeps "+x". `optionsToStrings` later passes "+x" on without a dash.
	if (option.startsWith( "-C-")) {
	    // define compilation option
	    option = option.substring(3);
	    props[1].addProperty(option, COMMAND_LINE);
	} else if (option.startsWith( "-C+")) {
	    // enable compilation option
	    option  = option.substring(2);
	    props[1].addProperty(option, COMMAND_LINE);
	} else if (option.startsWith( "-P-")) {
	    // define profile option
	    option = option.substring(3);
	    props[2].addProperty(option, COMMAND_LINE);
        } else if (option.startsWith( "-")) {		// general options to handle
	    // After the dash is removed, "help" and the others must match exactly, so "-help=1" falls
	    // through to the translator list.
	    option = option.substring(1);
	    if (isFlagOption(option, "help")) {
		m_wantsHelp = true;
	    } else if (isFlagOption(option, "help-alias")) {
		m_wantsShortcutHelp = true;
	    } else if (isFlagOption(option, "help-long")) {
		m_wantsLongHelp = true;
	    } else if (isFlagOption(option, "version")) {
		m_wantsVersion = true;
	    } else if (isFlagOption(option, "version-long")) {
		m_wantsLongVersion = true;
	    } else if (isValueOption(option, "props")) {
 	        // process the property file now, and remove option.
		String filename = getOptionValue(option, "props");
		// Read as soon as it appears, so options given later on the command line override this
		// file's values.
		props = procProps(new File(filename), true, props);
	    } else if (isFlagOption(option, "compiler-buffers-output")) {
		//
		// This flag tells us that javac buffers its output,
		// so in the old invocation mode we run it to
		// completion before reading its output.
		//
		m_wait_for_javac = true;
	    } else {
		props[0].addProperty(option, COMMAND_LINE);
	    }
	} else {
	    // Any argument without a leading dash is a file, whatever its extension.
	    files.addElement(option);				// file to handle
	}
        return props;
    }

    private static boolean isFlagOption(String option, String key) {
	return option.equals( key);
    }

    /**
     * Matches the bare key or the key followed by "=". So "props" and "props=a.properties" match,
     * while "propsx" does not.
     */
    private static boolean isValueOption(String option, String key) {
	if (option.startsWith( key)) {
	    int keyLen = key.length();
	    return (option.length() == keyLen || option.charAt(keyLen) == '=');
	} else {
	    return false;
	}
    }

    /**
     * Returns the text after "key=", or an empty string when the key stands alone.
     * "props=a.properties" gives "a.properties".
     */
    private static String getOptionValue(String option, String key) {
	int keyLen = key.length();
	return (option.length() > keyLen) ? option.substring(keyLen + 1) : "";
    }

    /**
     * Saves what the next pass needs, with the version banner first. The pass-2 state holds the
     * arguments, profile list, .java table and class table. The pass-3 state holds the generated
     * .java files to delete. The order must match `restoreState`.
     */
    private static void writeState(String filename, String args[], int pass)
    {
	try {
	    File f = new File(filename+".ser");
	    ObjectOutputStream dos = new ObjectOutputStream(
				new BufferedOutputStream(
				  new FileOutputStream(f)));
            dos.writeObject(getVersion());
            if(pass==2) {
	      dos.writeObject(args);
  	      dos.writeObject(Main.serFilesVector);
	      dos.writeObject(Main.javaFilesTable);
	      dos.writeObject(Main.getResolvedClasses());
            } else {
	      dos.writeObject(javaToDelete);
	    }
	    dos.close();
	} catch (IOException exn){
	    errorStream.println(
                TranslatorErrors.unableToWriteState(filename+".ser"
						    ,exn.toString()));
	}
    }

    /**
     * The full compiler command is written as one line to `filename + ".run"`, for the caller to
     * execute.
     */
    private static void writeJavaCRunline(String filename, String command)
    {
	try {
	    File f = new File(filename+".run");
	    PrintWriter pw = new PrintWriter(new FileOutputStream(f));
	    pw.println(command);
	    pw.close();
	} catch (IOException exn){
	    errorStream.println(
                TranslatorErrors.unableToWriteRunline(filename+".run"
						    ,exn.toString()));
	}
    }


    /**
     * Reads back the state written by `writeState` for the same pass and deletes the `.ser` and
     * `.run` files. It returns the saved arguments in pass 2 and null in pass 3, or null on any
     * failure.
     */
    private static String[] restoreState(String filename, int pass)
    {
	File f=null;
        String args[]=null;
	try {
	    f = new File(filename+".ser");
	    ObjectInputStream dis = new ObjectInputStream(
				 new BufferedInputStream(
				     new FileInputStream(f)));

            // 
            // Read in the version if it is there and compare with our
            // compiler version.
            //
            String version="UNKNOWN";
            // A missing or unreadable banner keeps "UNKNOWN", which never equals the real banner.
            // The read then fails as a version mismatch, and the files are not deleted.
            try {
              version = (String)dis.readObject();
            } catch (Exception e) {
               ;  // Swallow any exception associated to this.
            }

            if(version == null || !version.equals(getVersion())) {
               throw new IOException("File or version mismatch in reading SQLJ translation state.");
            }
              

            // Objects are read in the same order `writeState` wrote them. The class table replaces
            // `classFilesTable` for instrumentation in pass 2.
            if(pass == 2) {
  	      args = (String[])dis.readObject();
	      Main.serFilesVector = (Vector)dis.readObject();
	      Main.javaFilesTable=(Hashtable)dis.readObject();
	      classFilesTable=(Hashtable)dis.readObject();
	    } else {
	      javaToDelete= (Vector)dis.readObject();
            }
	    dis.close();
	    // The state files are deleted only after a complete read, so a failed restore leaves them
	    // on disk.
	    f.delete();

            f = new File(filename+".run");
	    f.delete();
	} catch (IOException exn){
	    errorStream.println(
                 TranslatorErrors.unableToReadState(filename+".ser"
						    ,exn.toString()));
	} catch (ClassNotFoundException exn) {
	    errorStream.println(
                TranslatorErrors.unableToReadState(filename+".ser"
						   ,exn.toString()));
	} catch (SecurityException e) {
	    errorStream.println(TranslatorErrors.unableToRemove(filename+".ser"
	      ,filename+".run"));
	}
        return args;
    }


    /**
     * Prints short-form help information about this invocation of the translator.
     */

    private static void printHelp(PrintWriter out) {
	out.println(TranslatorErrors.sqljHelpMessage());
    }

    /**
     * Prints the info from the OptionGroup we have been passed.
     */

    private static void printLongHelp(PrintWriter out) {
	// Prints the synopsis, then every option in alphabetical order, each as a block of labeled
	// fields.
	out.println(TranslatorErrors.synopsis("sqlj"));
	out.println(TranslatorErrors.options());
        out.println();
	String sorted[][] = sortOptionInfo(options.getOptionInfo());
	printParams(out,sorted);
    }

    /**
     * Sort the name, type, value, description, set from, structure, so that
     * they come out in alpha sorted order.
     */

    private static String[][] sortOptionInfo(String inf[][]) {
	// Insertion sort on the option name. Inputs named "d", "b", "c" become [b] after the first two
	// steps ([d], then [b, d]) and finally [b, c, d]. An entry equal to an earlier one is placed
	// before it.
	String res[][] = new String[inf.length][];
	int ENTRY = 0;
	int max=0;

	for(int i=0; i<inf.length;i++) {
          int j=0;
          // Finds the first sorted entry whose name is not smaller than the new one.
          for(j=0; j<max && inf[i][ENTRY].compareTo(res[j][ENTRY])>0; j++) {
             ;
          }

          // Moves the larger entries one slot to the right to make room at position `j`.
          for(int k=max; k>j; k--) {
             res[k]=res[k-1];
          }
          res[j]=inf[i];
          max++;
        } 
	return res;
    }

    /**
     * Prints shortcut information about this invocation of the translator.
     */

    private static void printShortcutHelp(PrintWriter out) {
	out.println(TranslatorErrors.sqljShortcutMessage());
    }

    /**
     * Prints each option as a block of labeled lines, followed by a blank line. The name line is
     * always printed, and any null field is left out.
     */
    private static void printParams(PrintWriter out,String params[][]) {
	String cols[]={
		TranslatorErrors.name(),
		TranslatorErrors.type(),
		TranslatorErrors.value(),
		TranslatorErrors.description(),
		TranslatorErrors.setFrom()
	};
	
	// The label width is the longest label plus one. For labels "Name" and "Description" that is
	// 12, so the values line up in one column.
	int colWidth=0;
	for(int i=0; i < cols.length; i++) {
	  if(colWidth < cols[i].length()) {
	    colWidth = cols[i].length();
	  }
	}
	colWidth++;
	
	for(int i=0; i < cols.length; i++) {
	  // Each label is padded with spaces and cut to that width.
	  cols[i] = (cols[i] +
		     "                                   " //lots of spaces
	  ).substring(0,colWidth);
	}
	
	for(int i=0; i < params.length; i++) {
	  out.println(cols[0] + params[i][0]);
	  if(params[i][1] != null) out.println(cols[1] + params[i][1]);
	  if(params[i][2] != null) out.println(cols[2] + params[i][2]);
	  if(params[i][3] != null) out.println(cols[3] + params[i][3]);
	  if(params[i][4] != null) out.println(cols[4] + params[i][4]);
	  out.println();
	}
    }

    /**
     * Prints version information about this invocation of translator.
     */

    public static void printVersion(PrintWriter out) {
        String targetVersionString = getVersion();
	out.println(targetVersionString);
    }

    /**
     * Prints detailed version information to a stream.
     */

    public static void printLongVersion(PrintWriter out) {
        // The banner is followed by the build, IDE interface, JDBC and Java versions. Build and
        // JDBC come from `SemanticOptions` defaults.
        String targetVersionString = getVersion();
	out.println(targetVersionString);
	String version = getDefault("build-version");
	out.println("Build version: " + version);
	out.println("IDE interface version: " + Translator.getVersion());
	version = getDefault("jdbc-version");
	out.println("JDBC version: " + version);
	out.println("Java version: " + JavaVersion.getVersion());
    }

    /**
     * Gets detailed version information.
     */

    private static String getVersion() {
	// The banner default serves as the version string. `writeState` and `restoreState` also
	// compare it to detect state written by a different build.
	return getDefault("banner");
    }

    /**
     * Gets default option from SemanticOptions.
     */

    private static String getDefault(String key) {
	return SemanticOptions.getOptionDefault(key);
    }

    /**
     * Return error logger.
     */

    private static ErrorLogger getErrorLogger() {
	return log;
    }


    private static Boolean noValue = new Boolean(false);
    private static Hashtable classFilesTable = new Hashtable();  //maps sqlj files to their classes for instrumentation

    /**
     * Returns the translator and this class to their starting state so `statusMain` can run again
     * in the same JVM. Any failure from the generator reset is ignored, so the rest of the reset
     * always happens.
     */
    public static void resetStaticVariables() {
	 Main.resetStaticVariables();
	 TypeMapImpl.resetTypeMaps();

      try {
  	    Generator.resetStaticVariables();
      } catch (Throwable e) {
            ;  // Swallow generator errors.
      }

	 log = null;
	 theMain = null;
	 options = null;

	 errorStream = null;
	 statusStream = null;

	 frontEndOptions = null;
	 passfile = null;
	 isPass1 = false;
	 isPass2 = false;
	 isPass3 = false;

	 translationSuccessful = false;
	 compilationSuccessful = false;
	 customizationSuccessful = false;
	 instrumentationSuccessful = false;
	 ser2classSuccessful = false;

	 javaToDelete = null;

	 m_compile_files = null;
	 m_profile_files = null;
	 m_sqlj_files = null;

	 files = new Vector();
	 m_wantsHelp = false;
	 m_returnError = false;
	 m_wantsShortcutHelp = false;
	 m_wantsLongHelp = false;
	 m_wantsVersion = false;
	 m_wantsLongVersion = false;
	 m_wantsProfileHelp = false;
	 m_wantsCompileHelp = false;
	 m_wait_for_javac = false;

	 compileOptions = null;
	 profileOptions = null;

	 noValue = new Boolean(false);
	 classFilesTable = new Hashtable();
    }

    /**
     * Reads one process stream line by line into a buffer it shares with another `Invoker`, so
     * stdout and stderr are drained at the same time.
     */
    static class Invoker extends Thread {
       private BufferedReader m_br;
       private StringBuffer   m_sb;
       private boolean        endOfStream = false;
       /**
        * A 3 ms pause after every line read.
        */
       private int     	      SLEEP_TIME = 3; 		 //milliseconds

       public Invoker(InputStream is, StringBuffer sb) {
	       m_br = new BufferedReader(new InputStreamReader(is));
	       m_sb = sb;
       }

       /**
        * Adds one line plus a newline to the buffer. Once `readLine` returns null, the stream is
        * marked finished and later calls do nothing.
        */
       public void pump() throws IOException {
	  if(!endOfStream) {
	    String line=m_br.readLine();
	    if(line != null) {
	      m_sb.append(line);
	      m_sb.append('\n');
	    } else {
  	      endOfStream=true;
	    }
	  }
       }

       /**
        * Loops until end of stream and then closes the reader. An interrupt stops reading early.
        * An I/O error drops the output that was not read yet, but text already in the buffer is
        * kept.
        */
       public void run() {
	 try {
	   try {
	     while(!endOfStream) {
  	       pump();
	       Thread.sleep(SLEEP_TIME);
	     }
	 	} catch (InterruptedException e) {
	 	   /* NOOP */
	 	} 
	    m_br.close();
	 } catch (IOException ioe) {
	    /* NOOP (discard the rest of the output) */
	 }
       }
    }
}
