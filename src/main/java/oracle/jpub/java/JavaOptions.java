/*
 * Parses JPublisher command-line arguments, and options read from a properties file, into the
 * option fields inherited from Options. processOptions dispatches each argument by its lowercased
 * prefix and calls itself again for the -props file. It turns -types and -sql lists into statement
 * text through typeifyTypes. It packs the numeric, LOB, built-in and user-type choices into bit
 * fields of m_mapping, which JavaMap.mapInit later decodes. Bad values are reported on standard
 * error through m_messages, which is assigned only in printHeading, so printHeading must run
 * before any bad value is reported.
 */
package oracle.jpub.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.Options;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;

/**
 * JavaOptions handles the options specified in JPublisher. JavaOptions
 * also parses JPublisher properties.
 */
public class JavaOptions extends Options {

  /**
   * Static and shared by every instance; null until printHeading runs.
   */
  private static JPubMessages m_messages;

  public JavaOptions(String[] args) throws JPubException {
    super(args, 4, 10);
  }

  /**
   * A bad option is fatal only when nothing was given to publish: no -types, no -sql and no
   * -input.
   */
  public boolean isFatal() {
    return m_badOption && m_types==null && m_sql==null && m_inputfile==null;
  }

  public boolean isIntypeFatal() {
    return m_badOption;
  }

  /**
   * Rewrites a list such as A:B,C into TYPE A AS B SQL C; entries after the first get the SQL
   * keyword whatever isType is. Colons and commas between double quotes are copied unchanged, and
   * an empty line yields null.
   */
  String typeifyTypes(String line, boolean isType) {
    int n1 = line.length();
    if (n1 == 0) {
      return null;
    }
    StringBuffer s = new StringBuffer(4 * n1 + 2);
    s.append(isType ? "TYPE " : "SQL ");
    boolean quoting = false;
    int f = 0;
    for (int i = 0; i < n1; i++) {
      char ch = line.charAt(i);
      if (ch == ':' && !quoting) {
        s.append(" AS ");
        if (f <= 0) {
          // f points at the A of the AS just appended, for A:B that is index 7 of TYPE A AS.
          f = s.length() - 3;
          continue;
        }
        // a second ':' turns the preceding " AS " into " GENERATE "
        s.setCharAt(f++, 'G');
        s.setCharAt(f++, 'E');
        s.insert(f, "NERATE");
        continue;
      }
      if (ch == ',' && !quoting) {
        f = 0;
        // A trailing comma adds no empty SQL entry.
        if (i + 1 < n1) {
          s.append(" SQL ");
        }
        continue;
      }
      s.append(ch);
      // The quote itself is copied before toggling, so quoted names keep their quotes.
      if (ch == '"') {
        quoting = !quoting;
      }
    }
    return s.toString();
  }

  /**
   * An unrecognised value only prints a message and leaves m_case unchanged; setAccess and
   * setCompatibility behave the same way.
   */
  void setCase(String v) {
    if (v.equalsIgnoreCase("same")) {
      m_case = 1;
    } else if (v.equalsIgnoreCase("upper")) {
      m_case = 2;
    } else if (v.equalsIgnoreCase("lower")) {
      m_case = 3;
    } else if (v.equalsIgnoreCase("mixed")) {
      m_case = 4;
    } else {
      System.err.println(m_messages.badCase(v));
    }
  }

  void setAccess(String v) {
    if (v.equalsIgnoreCase("public")) {
      // The trailing space lets the value be placed directly before a declaration; package access
      // is the empty string.
      m_access = "public ";
    } else if (v.equalsIgnoreCase("protected")) {
      m_access = "protected ";
    } else if (v.equalsIgnoreCase("package")) {
      m_access = "";
    } else {
      System.err.println(m_messages.badAccess(v));
    }
  }

  void setContext(String v) {
    if (v.equalsIgnoreCase("generated") || v.equalsIgnoreCase("_Ctx") ||
        v.equalsIgnoreCase("true") || v.equals("1")) {
      m_context = true;
      m_context_class = "_Ctx";
    } else if (v.equalsIgnoreCase("DefaultContext") || v.equalsIgnoreCase("sqlj.runtime.ref.DefaultContext") ||
               v.equalsIgnoreCase("false") || v.equals("0")) {
      m_context = false;
      m_context_class = "DefaultContext";
    } else {
      // Any other value is taken as a class name and accepted only if it loads, is not an
      // interface and is assignable to sqlj.runtime.ConnectionContext. Any Throwable ends in the
      // badContext message, including the NoClassDefFoundError that classForName throws when that
      // interface cannot be loaded.
      try {
        Class rt = Class.forName(v);
        if (!rt.isInterface() &&
            (connectionContextClass!=null ? connectionContextClass : (connectionContextClass = classForName("sqlj.runtime.ConnectionContext")))
             .isAssignableFrom(rt)) {
          // Nested classes load under their binary name, so a.B$C is rewritten to the source form
          // a.B.C for use in generated code.
          int n = v.indexOf("$");
          while (n >= 0) {
            v = v.substring(0, n) + "." + v.substring(n + 1);
            n = v.indexOf("$");
          }
          m_context = false;
          m_context_class = v;
        } else {
          System.err.println(m_messages.badContext(v));
        };
      } catch (Throwable e) {
        System.err.println(m_messages.badContext(v));
      };
    }
  }

  void setCompatibility(String v) {
    if (v.equalsIgnoreCase("oradata") || v.equalsIgnoreCase("oracle.sql.oradata")) {
      m_compatibility = "ORAData";
    } else if (v.equalsIgnoreCase("customdatum") || v.equalsIgnoreCase("oracle.sql.customdatum")) {
      m_compatibility = "CustomDatum";
    } else if (v.equalsIgnoreCase("8i")) {
      m_compatibility = "8i";
    } else {
      System.err.println(m_messages.badCompatibility(v));
    }
  }

  /**
   * Besides passing args through unchanged, this is where the static message catalog is obtained.
   */
  public String[] printHeading(String[] args) throws JPubException {
    m_messages = (JPubMessages) Messages.getMessages();
    return args;
  }

  public void explain() {
    System.out.println(JPubMessages.version());
    System.out.println("");
    System.out.println(JPubMessages.typeDotJava());
    System.out.println(JPubMessages.refDotJava());
    System.out.println("");
    System.out.println(JPubMessages.invocation());
    System.out.println(JPubMessages.jpubOptions());
    System.out.println("");
    System.out.println(JPubMessages.requiredOption());
    System.out.println(JPubMessages.user());
    System.out.println("");
    System.out.println(JPubMessages.otherOptions());
    System.out.println(JPubMessages.inputfile());
    System.out.println(JPubMessages.inputfile2());
    System.out.println(JPubMessages.inputfile3());
    System.out.println(JPubMessages.inputfile4());
    System.out.println(JPubMessages.inputfile5());
    System.out.println("");
    System.out.println(JPubMessages.types());
    System.out.println(JPubMessages.types2());
    System.out.println(JPubMessages.types3());
    System.out.println(JPubMessages.types4());
    System.out.println(JPubMessages.types5());
    System.out.println(JPubMessages.types6());
    System.out.println("");
    System.out.println(JPubMessages.mappings());
    System.out.println(JPubMessages.mappings2());
    System.out.println(JPubMessages.builtintypes());
    System.out.println(JPubMessages.lobtypes());
    System.out.println(JPubMessages.numbertypes());
    System.out.println(JPubMessages.usertypes());
    System.out.println("");
    System.out.println(JPubMessages.caise());
    System.out.println(JPubMessages.dir());
    System.out.println(JPubMessages.driver());
    System.out.println(JPubMessages.defaultDriver());
    System.out.println(JPubMessages.encoding());
    System.out.println(JPubMessages.methods());
    System.out.println(JPubMessages.omitSchemaNames());
    System.out.println(JPubMessages.pakkage());
    System.out.println(JPubMessages.access());
    System.out.println(JPubMessages.compatibility());
    System.out.println(JPubMessages.context());
    System.out.println(JPubMessages.props());
    System.out.println(JPubMessages.url());
    System.out.println(JPubMessages.defaultUrl());
    System.out.println("");
  }

  /**
   * Each argument is lowercased only to match its prefix; values are cut from the original
   * argument, so their case is kept. Options apply in order, so a later one overrides an earlier
   * one.
   */
  public void processOptions(String[] args) throws JPubException {
    for (int i = 0; i < args.length; i++) {
      String arg = args[i].toLowerCase();
      if (arg.startsWith("-user=")) {
        processUser(args[i].substring("-user=".length()));
      } else if (arg.startsWith("-input=")) {
        m_inputfile = args[i].substring("-input=".length());
      } else if (arg.startsWith("-types=")) {
        m_types = typeifyTypes(args[i].substring("-types=".length()), true);
      } else if (arg.startsWith("-sql=")) {
        m_sql = typeifyTypes(args[i].substring("-sql=".length()), false);
      } else if (arg.startsWith("-encoding=")) {
        m_encoding = args[i].substring("-encoding=".length());
      } else if (arg.startsWith("-compatible=")) {
        setCompatibility(args[i].substring("-compatible=".length()));
      } else if (arg.startsWith("-context=")) {
        setContext(args[i].substring("-context=".length()));
      } else if (arg.startsWith("-outtypes=")) {
        outfname = args[i].substring("-outtypes=".length());
      } else if (arg.startsWith("-props=")) {
        // Each trimmed line starting with jpub. becomes an option, so jpub.package=foo becomes
        // -package=foo; other lines are ignored. A read failure is reported, and the remaining
        // arguments are still processed.
        String props_fname = args[i].substring("-props=".length());
        File conffile = new File(props_fname);
        try {
          LineNumberReader lis = new LineNumberReader(new InputStreamReader(new FileInputStream(conffile)));
          String line = null;
          Vector lvec = new Vector();
          while ((line=lis.readLine())!=null) {
            line = line.trim();
            if (!line.equals("") && line.startsWith("jpub."))
              lvec.addElement(new StringBuffer("-").append(line.substring("jpub.".length())).toString());
          }
          String[] props_options = new String[lvec.size()];
          for (int ii=0; ii<lvec.size(); ii++)
            props_options[ii] = (String)lvec.elementAt(ii);
          // The file's options take effect at the -props position, so later command-line arguments
          // override them.
          processOptions(props_options); // recursivity
        } catch (IOException exn) {
          System.err.println(exn);
          System.err.println(m_messages.propRead(props_fname));
        }
      } else if (arg.startsWith("-dir=")) {
        directory = args[i].substring("-dir=".length());
      } else if (arg.startsWith("-package=")) {
        pakkage = args[i].substring("-package=".length());
      } else if (arg.startsWith("-errors=")) {
        errfname = args[i].substring("-errors=".length());
      } else if (arg.startsWith("-case=")) {
        setCase(args[i].substring("-case=".length()));
      } else if (arg.startsWith("-access=")) {
        setAccess(args[i].substring("-access=".length()));
      } else if (arg.equals("-omit_schema_names") || arg.equals("-omit-schema-names")) {
        omitSchemaNames = true;
      } else if (arg.startsWith("-driver=")) {
        driver = args[i].substring("-driver=".length());
      } else if (arg.startsWith("-methods=")) {
        String s = args[i].substring("-methods=".length());
        if (s.equalsIgnoreCase("all") || s.equalsIgnoreCase("true")) {
          m_methods = 2;
        } else if (s.equalsIgnoreCase("always")) {
          m_methods = 3;
        } else if (s.equalsIgnoreCase("named") || s.equalsIgnoreCase("some")) {
          m_methods = 1;
        } else if (s.equalsIgnoreCase("none") || s.equalsIgnoreCase("false")) {
          m_methods = 0;
        } else {
          System.err.println(m_messages.badMethods(s));
        }
      } else if (arg.startsWith("-url=")) {
        url = args[i].substring("-url=".length());
      } else if (arg.startsWith("-mapping=")) {
        String s = args[i].substring("-mapping=".length());
        if (s.equalsIgnoreCase("objectjdbc")) {
          // Sets all mapping bits at once: 10 is numeric code 2 plus built-in bit 8, 9 is 1 plus
          // 8, 11 is 3 plus 8, and 0 clears them all. A later -mapping therefore discards earlier
          // -numbertypes, -lobtypes, -builtintypes or -usertypes choices.
          m_mapping = 10;
        } else if (s.equalsIgnoreCase("oracle")) {
          m_mapping = 0;
        } else if (s.equalsIgnoreCase("jdbc")) {
          m_mapping = 9;
        } else if (s.equalsIgnoreCase("bigdecimal")) {
          m_mapping = 11;
        } else {
          System.err.println(m_messages.badMapping(s));
        }
      } else if (arg.startsWith("-numbertypes=")) {
        // numeric mapping lives in the low two bits
        int n;
        String s = args[i].substring("-numbertypes=".length());
        if (s.equalsIgnoreCase("objectjdbc")) {
          n = 2;
        } else if (s.equalsIgnoreCase("oracle")) {
          n = 0;
        } else if (s.equalsIgnoreCase("jdbc")) {
          n = 1;
        } else if (s.equalsIgnoreCase("bigdecimal")) {
          n = 3;
        } else {
          System.err.println(m_messages.badNumberTypes(s));
          // An invalid value keeps the current bits, so the final assignment leaves m_mapping as
          // it was.
          n = m_mapping&3;
        }
        // Precedence makes this (m_mapping & ~3) | n; for example, m_mapping 9 with bigdecimal
        // gives 8 | 3 = 11.
        m_mapping = m_mapping&~3 | n;
      } else if (arg.startsWith("-lobtypes=")) {
        int n;
        String s = args[i].substring("-lobtypes=".length());
        if (s.equalsIgnoreCase("oracle")) {
          n = 0;
        } else if (s.equalsIgnoreCase("jdbc")) {
          n = 4;
        } else {
          System.err.println(m_messages.badLobTypes(s));
          n = m_mapping&4;
        }
        // Same replace-one-bit pattern for bit 4; -mapping=jdbc followed by -lobtypes=jdbc gives 9
        // | 4 = 13.
        m_mapping = m_mapping&~4 | n;
      } else if (arg.startsWith("-builtintypes=")) {
        int n;
        String s = args[i].substring("-builtintypes=".length());
        if (s.equalsIgnoreCase("oracle")) {
          n = 0;
        } else if (s.equalsIgnoreCase("jdbc")) {
          n = 8;
        } else {
          System.err.println(m_messages.badBuiltinTypes(s));
          n = m_mapping&8;
        }
        m_mapping = m_mapping&~8 | n;
      } else if (arg.startsWith("-usertypes=")) {
        int n;
        String s = args[i].substring("-usertypes=".length());
        if (s.equalsIgnoreCase("oracle")) {
          n = 0;
        } else if (s.equalsIgnoreCase("jdbc")) {
          n = 0x10;
        } else {
          System.err.println(m_messages.badUserTypes(s));
          n = m_mapping&0x10;
        }
        m_mapping = m_mapping&~0x10 | n;
      } else if (arg.startsWith("-transitive=")) {
        // A rejected value only prints a message; unlike an unknown option it does not set
        // m_badOption.
        if (!setTransitive(args[i].substring("-transitive=".length())))
          System.err.println(m_messages.badOption(args[i]));
      } else if (arg.equalsIgnoreCase("-force-sqlj-extension-for-testing")) {
        m_forceSqljExtensionForTesting = true;
      } else {
        // An unknown option prints the full usage text, then the error, and marks m_badOption;
        // parsing continues with the next argument.
        explain();
        System.err.println(m_messages.badOption(args[i]));
        m_badOption = true;
      }
    }
  }

  /**
   * Loaded lazily for the first class-name -context value and reused afterwards.
   */
  static Class connectionContextClass;
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so callers need
   * no throws clause.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
