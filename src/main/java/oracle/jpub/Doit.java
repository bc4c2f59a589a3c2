/*
 * Drives one run of either the C/C++ generator or the Java publisher, chosen by isC. It parses
 * options, opens a Konnection and builds a CPublisher or JavaPublisher. It then feeds that
 * publisher type names from an input file and/or the types and sql options through a parser, and
 * finally calls publish. The message set is registered globally first because every later step
 * reports through it. Errors in the earlier steps return before publish is reached.
 */
package oracle.jpub;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.StringReader;

import oracle.jpub.c.CIntypeParser;
import oracle.jpub.c.COptions;
import oracle.jpub.c.CPublisher;
import oracle.jpub.c.OttCharacterSet;
import oracle.jpub.c.TokenMgrError;
import oracle.jpub.java.IntypeParser;
import oracle.jpub.java.JavaOptions;
import oracle.jpub.java.JavaPublisher;
import oracle.jpub.java.ParseException;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.mesg.OTTMessages;

import sqlj.util.io.UCode_CharStream;

public class Doit
{
  public static void main(String args[], boolean isC)
  {
    String url = null;
    String driver = null;
    Options options = null;
    OttCharacterSet ottcs = null;
                        // Message Base for OTT and JPub
    Messages emessages = (isC) ? (Messages) new OTTMessages() :
                                 (Messages) new JPubMessages();
    // Registered before the options are parsed, so option errors already print through the
    // matching message set.
    Messages.setMessages(emessages);

    try
    {
      options = isC ? (Options) new COptions(args) :
                      (Options) new JavaOptions(args);
    } catch (Exception e) {
      emessages.handleException(e);
    }

    // The body runs only when options were built and are not fatal; a parse exception leaves
    // options null and the run does nothing more.
    if ((options != null) && ((options == null) || !options.isFatal()))
    {
      try
      {
        driver = options.getDriver();
        url = options.getUrl();

        String user = options.getUser();
        // An empty user ends the Java run with an error, while the C run goes on with an empty
        // user.
        if (user.length() <= 0)
          if (!isC)
          {
            emessages.printError(emessages.noUser());
            return;
          }
          else
            user = "";
        String password = options.getPassword();
        String database = options.getDatabase(); 
  
                       // check database is present or not !!
        if(database.length() > 0)
        {
          // The database part of user/password@database is appended to the URL, so the default
          // "jdbc:oracle:oci8:@" with database "db" becomes "jdbc:oracle:oci8:@db".
          url = url + database;
        }
        // make sure we have a connection

        Konnection conn = null;
        try
        {
          conn = new Konnection(url, user, password, driver);
        } catch (Exception e) {
          emessages.handleException(e);
        }
        // Konnection failures are reported by handleException and leave conn null, which ends the
        // run here.
        if (conn == null) {
          emessages.printError(emessages.cantConnect(user));
          return;
        }
  
        // Allow only when target release supports
        // JDBC 2.0 interface.
  
        if (!conn.supportsJdbc2())
        {
          // Without JDBC 2 support, mapping bits 0x10 and 4 each print an error, but generation
          // still continues.
          int mapping = options.getMapping();
  
          if ((mapping & 0x10) == 0x10)
            emessages.printError(emessages.noSQLData());
  
          if ((mapping & 4) == 4)
            emessages.printError(emessages.noLobTypes());
        }

        Publisher publisher = null;
        String encoding = options.getEncoding();
        try
        {
          if (isC)
          {
            // OTT part
            int kode = ((COptions)options).getCode();
            // The C publisher receives 2 for C++ code and 1 otherwise, where the Java publisher
            // below receives 3.
            publisher = new CPublisher(options.getTransitive(), options.getCase(),
                                     options.getMapping(), options.getMethods(),
                                     kode == COptions.CODE_CPP ? 2 : 1,
                                     options.getDir(), options.getSchemaNames(), kode,
                                     options.getInputfile(), ((COptions)options).getHfile(),
                                     options.getOuttypeName(), options.getErrFname(),
                                     ((COptions)options).getInitFile(), 
                                     ((COptions)options).getInitFunc(), 
                                     ((COptions)options).getCPPfile(), 
                                     ((COptions)options).getMapFile(), 
                                     ((COptions)options).getMapFunc(), 
                                     ((COptions)options).getUnicode(), 
                                     ((COptions)options).getAccess(), 
                                     ((COptions)options).getCppFileSfx(), 
                                     ((COptions)options).getCompCharSet(), 
                                     encoding); 
          }
          else
          {
            // jpub part
            options.is8iCompatible();
            publisher = new JavaPublisher(options.getTransitive(),
                          options.getCase(), options.getMapping(),
                          options.getMethods(), 3,
                          options.getDir(), options.getOmitSchemaNames(),
                          options.getPackage(), encoding,
                          options.getCompatibility(), options.getJavaAccess(),
                          options.getContext(), options.getContextClass(),
                          options.is8iCompatible(), options.fSEFT());
          } 
        } catch (Exception e) {
          emessages.handleException(e);
          return;
        }
        String inputFile = options.getInputfile();
  
        // The types and sql options joined with spaces; when both are empty this is two spaces,
        // which is why the later tests compare the length with 2 instead of testing for emptiness.
        String types = isC ? null : options.getTypes() + " " + 
                            options.getSql() + " ";    // OK if null/empty
                                                       // inputFile
  
        boolean foundError = false;
        boolean fileNotFoundError = false;
        if (isC) 
        {
          ottcs = new OttCharacterSet(
              ((COptions)options).getCharset());
          OttCharacterSet.setOttCharSet(ottcs);
        }
        // With no input file and nothing given through the options, every type and package is
        // added; for the C run only the input file decides.
        if (inputFile == null && (isC || types.length() <= 2))
        {
          // Generate everything:
          publisher.addAllTypes();
          publisher.addAllPackages();
        }
        else
        {
          try
          {
            if (inputFile != null) {
              if (isC)
              {
                // The C input is read into a string through the OTT character set, so ottcs must
                // be set above before this runs.
                CIntypeParser cParser =
                       new CIntypeParser(new UCode_CharStream(
                       new StringReader(ottcs.getInputStr(inputFile)),
                                           new JpubErrorLog()));
                cParser.initParser(inputFile, (COptions)options);
                cParser.CompilationUnit(publisher);
              }
              else
              {
                // LFInputStream appends a newline at end of file, so the parser always sees a
                // terminated last line.
                IntypeParser parser =
                     new IntypeParser(new UCode_CharStream(
                     new LFInputStream(new FileInputStream(inputFile)), encoding,
                                         new JpubErrorLog()));
                parser.initParser(inputFile);
                parser.CompilationUnit(publisher);
              }
            }
  
            // Types from the command line are parsed after the input file, into the same
            // publisher.
            if (!isC && types.length() > 2)
            {
              IntypeParser parser = 
                   new IntypeParser(new UCode_CharStream(
                   new StringReader(types),
                                   new JpubErrorLog()));
              parser.initParser(inputFile);
              parser.CompilationUnit(publisher);
            }
          }
          catch(FileNotFoundException e)
          {
            // fileNotFoundError keeps the OTT error-type file below from being written.
            emessages.printError(emessages.inputfileNotFound(inputFile));
            fileNotFoundError = true;
            foundError = true;
          }
          catch(ParseException e)
          {
             emessages.printError(inputFile + ": "
                 + e.getMessage());
             foundError = true;
          }
          catch(Exception e)
          {
            // Other exceptions are reported but leave foundError false, so publishing still
            // proceeds unless isIntypeFatal says otherwise.
            emessages.handleException(e);
          }
          catch(TokenMgrError err)
          {
                // needs to be printed with a linenumber appended
            String errmsg = err.getMessage(); // a TokenMgrError
            emessages.printLocError(errmsg);
            foundError = true;
          }
        }
  
        // On errors the C run still writes its error-type file, unless the input file could not be
        // found, and then both runs stop before publishing.
        if (options.isIntypeFatal() || foundError)
        {
          if (isC && !fileNotFoundError)
          {
                // This is just for OTT
            ((CPublisher) publisher).writeErrtype(options.getErrFname(),
                     options.getInputfile(), encoding);
          }
          return;
        }
        // publish receives true for the Java run and false for the C run.
        publisher.publish(!isC);
      }
      catch (Exception ex)
      {
        // Exceptions escaping any step above, including publish itself, end as an internal-error
        // message.
        emessages.printError(emessages.internalError(ex));
      }
      return;
    }
  }
}
