/*
 * Filters javac-style compiler output line by line. Positions that point into generated .java
 * files are rewritten so they point into the .sqlj sources those files came from. For each line,
 * main picks one of three formats by looking for ".java:", ".java(" or a ": X.java " note. It then
 * gets a cached SourceMapper for X.java from getSourceMapper, maps the reported line/column range
 * through it and swaps the file name using sqljFile. Position markers copied from the generated
 * code into echoed source lines are then blanked and the line is printed; the return value is
 * judged from the last printed line.
 */
package sqlj.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Hashtable;

//
// read javac output and replace .java file name and line info with those of
//   original .sqlj (translated to .java) file
//
public class LogMapper {

  private static String SQLJ_SUFFIX = ".sqlj";
  private static String JAVA_SUFFIX = ".java";
  private static String TMP_FILE = "JavacWrapper.tmp";
  /**
   * When set, each rewritten position is followed by the Java position it came from, in brackets,
   * e.g. "[Foo.java:12]".
   */
  private static boolean verbose = false;
  private static boolean Verbose = false;

  /**
   * Line formats: JDK "X.java:12:", Microsoft "X.java(12,5):", and JDK notes of the form "Note:
   * X.java ...".
   */
  private static final int NONE = 0;
  private static final int JDK_STYLE = 1;
  private static final int JDK_NOTE_STYLE = 2;
  private static final int MICROSOFT_STYLE = 3;

  /**
   * Decodes the stream with the platform default charset and delegates to the Reader overload; an
   * IOException from closing is ignored and the result already computed is kept.
   */
  public static boolean main(InputStream input,  PrintStream output) {
    boolean result = false;
    try {
      InputStreamReader inputReader = new InputStreamReader(input);
      result = main(inputReader, output);
      if (inputReader != null) inputReader.close();
    } catch (IOException io) { }

    return result;
  }

  /**
   * Handles every line until end of input or a read error, printing each line, rewritten or not,
   * to output; both IOExceptions are swallowed, so whatever was printed so far stands.
   */
  public static boolean main(Reader reader, PrintStream output) {
    String line = null, last_line=null;
    try {

      LineNumberReader lineReader = new LineNumberReader(reader);

      int pos = 0;
      int spos = 0;
      String file = null;
      int style = 0;

      SourceMapper mapper = null;

      Hashtable lmap = new Hashtable();

      // The range offset below uses fileSuffix.length() for both the JDK and Microsoft styles,
      // which works because both keys are six characters long.
      String fileSuffix = new StringBuffer(JAVA_SUFFIX).append(":").toString();
      String fileSuffixMSoft = new StringBuffer(JAVA_SUFFIX).append("(").toString();

      String fileSuffixNote = new StringBuffer(JAVA_SUFFIX).append(" ").toString();
      String filePrefixNote = ": ";

      try {
        line = lineReader.readLine();

        while (line != null) {
          style = 0;
          // see which javac style we use
          pos = line.indexOf(fileSuffix);
          // The JDK form is tried first, so a line holding both ".java:" and ".java(" is read as
          // JDK; pos > 0 also requires at least one character of file name before the suffix.
          if (pos > 0) {
            style = JDK_STYLE;
          }
          else {
            pos = line.indexOf(fileSuffixMSoft);
            if (pos > 0) {
              style = MICROSOFT_STYLE;
            }
            else {
              style = NONE;
              pos = line.indexOf(fileSuffixNote);
              if (pos > 0) {
                // For "Note: Foo.java ..." file is "Note: Foo" here, and spos points at the ": "
                // in front of the name.
                file = line.substring(0,pos);
                spos = file.indexOf(filePrefixNote); // ": " in front of the file name
                if (spos > 0) {
                  style = JDK_NOTE_STYLE;
                }
              }
            }
          }

          // The note case only swaps the suffix: ".sqlj" and ".java" both have five characters, so
          // replacing the five characters at pos keeps the rest of the line intact, e.g. "Note:
          // Foo.java x" becomes "Note: Foo.sqlj x". The name is taken from after ": " and trimmed,
          // and the rewrite happens only if Foo.java carries @lineinfo markers.
          if ((style == JDK_NOTE_STYLE) && ((file = file.substring(spos+2).trim()) != null) &&
            (mapper = getSourceMapper(file)) != null) {
            line = line.substring(0, pos) + SQLJ_SUFFIX + line.substring(pos + SQLJ_SUFFIX.length());

          }
          else {
            if (pos > 0) {
              if (((file = line.substring(0, pos)) != null) &&
                ((mapper = getSourceMapper(file)) != null)) {

                // pos2 is the terminator after the position: the next ':' for JDK, the ')' for
                // Microsoft.
                int pos2 = 0;
                if (style == JDK_STYLE) {
                  pos2 = line.indexOf(":", pos + fileSuffix.length());
                }
                else { // style == MICROSOFT_STYLE
                  pos2 = line.indexOf(")", pos + fileSuffixMSoft.length());
                }
  
                if (pos2 > 0) {
                  // range includes the terminator, so the digit loops below always stop on a
                  // non-digit inside the string; for "Foo.java:12.5-14.3: msg" it is "12.5-14.3:".
                  String range = line.substring(pos + fileSuffix.length(), pos2+1);
                  String rangeInfo = "";
                  if (verbose) rangeInfo = new StringBuffer("[").append(file).append(fileSuffix)
                    .append(line.substring(pos + fileSuffix.length(), pos2)).append("]").toString();
                  int idx = 0;
                  int tgtLine = 0;
                  int  tgtCol = 1;
                  boolean column_seen = false;
                  // Parses line[.col][-endline[.endcol]] for JDK or line[,col] for Microsoft; a
                  // missing column defaults to 1 and a missing end to the start. "12.5-14.3:"
                  // yields 12,5 to 14,3, while "12:" yields 12,1 to 12,1 and leaves column_seen
                  // false.
                  char ch = range.charAt(idx++);
                  while ( ch >= '0' &&  ch <= '9') {
                    tgtLine *= 10;
                    tgtLine += ch - '0';
                    ch = range.charAt(idx++);
                  }
                  if ((style == JDK_STYLE) && ch == '.' || (style == MICROSOFT_STYLE) && ch == ',') {
                    column_seen = true;
                    tgtCol = 0;
                    ch = range.charAt(idx++);
                    while ( ch >= '0' &&  ch <= '9') {
                      tgtCol *= 10;
                      tgtCol += ch - '0';
                      ch = range.charAt(idx++);
                    }
                  }
                  int tgtEndLine = tgtLine;
                  if ((style == JDK_STYLE) && ch == '-') {
                    tgtEndLine = 0;
                    ch = range.charAt(idx++);
                    while ( ch >= '0' &&  ch <= '9') {
                      tgtEndLine *= 10;
                      tgtEndLine += ch - '0';
                      ch = range.charAt(idx++);
                    }
                  }
                  int tgtEndCol = tgtCol;
                  if ((style == JDK_STYLE) && ch == '.') {
                    column_seen = true;
                    tgtEndCol = 0;
                    ch = range.charAt(idx++);
                    while ( ch >= '0' &&  ch <= '9') {
                      tgtEndCol *= 10;
                      tgtEndCol += ch - '0';
                      ch = range.charAt(idx++);
                    }
                  }

                  // The mapper keeps its answer internally, and the four getters below read it
                  // back, so they must come after this call.
                  mapper.tgtLineToSrc(tgtLine, tgtCol, tgtEndLine, tgtEndCol);

                  int origStartLine = mapper.startLine();
                  int origStartCol = mapper.startCol();
                  int origEndLine = mapper.endLine();
                  int origEndCol = mapper.endCol();

                  // Microsoft output only carries a start, so its end is always dropped. For JDK
                  // the end is dropped when the mapped range is a single point, and the column too
                  // when the input had none. E.g. "Foo.java:12:" mapping to 30.1-30.1 prints
                  // "Foo.sqlj:30:", while a mapped range 30.1-32.4 prints "Foo.sqlj:30.1-32.4:".
                  boolean suppress_end = (style == MICROSOFT_STYLE) || (origStartLine == origEndLine) && (origStartCol == origEndCol); 
                  boolean suppress_column = (style == JDK_STYLE) && suppress_end && !column_seen;

                  String origRange = String.valueOf(origStartLine);
                  if (style == MICROSOFT_STYLE) {
                    origRange = new StringBuffer(origRange).append(",").append(String.valueOf(origStartCol)).toString();
                    // The text before pos is replaced by the .sqlj name from sqljFile, and
                    // everything after the terminator is kept, e.g. "Foo.java(12,5): x" becomes
                    // "Foo.sqlj(L,C): x".
                    line = new StringBuffer(sqljFile(file)).append(SQLJ_SUFFIX).append("(").append(origRange).append(")").append(rangeInfo).append(line.substring(pos2+1)).toString();
                  }
                  else { // style == JDK_STYLE
                    if (!suppress_column) origRange = new StringBuffer(origRange).append(".").append(String.valueOf(origStartCol)).toString();
                    if (!suppress_end) {
                      origRange = new StringBuffer(origRange).append("-").append(String.valueOf(origEndLine)).toString();
                      if (!suppress_column) origRange = new StringBuffer(origRange).append(".").append(String.valueOf(origEndCol)).toString();
                    }
                    line = new StringBuffer(sqljFile(file)).append(SQLJ_SUFFIX).append(":").append(origRange).append(":").append(rangeInfo).append(line.substring(pos2+1)).toString();
                  }
                }
              }
            }
          }
          if ((style != JDK_NOTE_STYLE) && !Verbose &&  (line.indexOf("/*") >= 0) && (line.indexOf("*/") >= 0)) { // remove line info 
            char[] carr = line.toCharArray();

            int endIdx = -1;
            // limit keeps every lookahead index below, including those of the digit loops, inside
            // the array.
            int limit = line.length()-5;
            for (int i = 0; i < limit; i++) {
              if (carr[i] == '/' && carr[i+1] == '*') { // found match
                if (carr[i+2] == '$' && carr[i+3] == '*' &&
                  carr[i+4] == '/') {
                  endIdx = i+4;
                }
                else {
                  int digitPos = i+2;

                  if (isDigit(carr[digitPos])) {
                    while  ((digitPos < limit-3) && isDigit(carr[digitPos])) digitPos++;
                    if (carr[digitPos] == '^') {
                      digitPos++;
                      if (isDigit(carr[digitPos])) {
                        while  ((digitPos < limit-2) && isDigit(carr[digitPos])) digitPos++;
                        if (carr[digitPos] == '*' && carr[digitPos+1] == '/') endIdx = digitPos+1;
                      }
                    }
                  }
                }
              }
              // After a match, the marker from i through endIdx is blanked and the scan resumes
              // past it; endIdx is reset so each later marker needs its own match.
              if (endIdx > 0) {
                for (int k = i; k <= endIdx; k++) carr[k] = ' ';
                i = endIdx;
                endIdx = -1;
              }
            }
            line = String.valueOf(carr);
          }
          output.println(line);
          last_line = line;
          line = lineReader.readLine();
        }
      } catch (IOException ei) {
      }

      if (lineReader != null) {
        lineReader.close();
      }
    } catch (IOException ii) {
    }
    // Success is judged only from the last printed line: a final summary such as "1 error" makes
    // the result false, and empty input gives true.
    if (last_line != null &&  last_line.indexOf(" error") > 0) return false;

     return true;
  }

  private static boolean isDigit(char c) {
    return(c >= '0' && c <= '9');
  }

  private static Hashtable m_smapper = new Hashtable();
  private static Boolean FALSE = new Boolean(false);

  /**
   * The .sqlj file (without suffix) that the translation wrote as file.java, which may stand in
   * another directory (-dir); else file.
   */
  private static String sqljFile(String file) {
    // javaFilesTable maps .sqlj names to the .java names written for them, and a linear search
    // looks for the value file + ".java"; e.g. key "src/Foo.sqlj" with value "out/Foo.java" turns
    // "out/Foo" into "src/Foo".
    Hashtable t = sqlj.translator.Main.javaFilesTable;
    for (java.util.Enumeration e = (t == null) ? null : t.keys(); e != null && e.hasMoreElements(); ) {
      String sqljName = (String)e.nextElement();
      if (sqljName.endsWith(SQLJ_SUFFIX) && (file + JAVA_SUFFIX).equals(t.get(sqljName)))
        return sqljName.substring(0, sqljName.length() - SQLJ_SUFFIX.length());
    }
    return file;
  }

  private static SourceMapper getSourceMapper(String file) {

    Object o = m_smapper.get(file);
    if (o == null) {
      SourceMapper mapper= new SourceMapper(new StringBuffer(file).append(JAVA_SUFFIX).toString());
      if (mapper.size() < 0) {
        m_smapper.put(file, FALSE);
        return null; 
      }
      m_smapper.put(file,mapper);
      return mapper;
    }
    else if (o == FALSE) {
      return null;
    }
    else {
      return (SourceMapper )o;
    }
  }
}
