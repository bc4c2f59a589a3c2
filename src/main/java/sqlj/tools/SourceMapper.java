package sqlj.tools;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import sqlj.util.io.StringWriter;

// Map line/col #s between Java and SQLj
public class SourceMapper {

  /**
   * Source of characters for nextChar; set by either constructor and closed once readAll returns.
   */
  private Reader m_isr;
  private StringWriter m_sw;

  /**
   * Row indexes into the two-row arrays: SRC holds SQLJ positions, TGT holds Java positions.
   */
  private static final int SRC=0;
  private static final int TGT=1;
  /**
   * Lookup table over ASCII codes, shared by all instances and built on the first construction;
   * readToken and readAlphanum test for codes below 128 before indexing it.
   */
  private static boolean[] alphanum = null;

  /**
   * Number of filled rows; rows are appended in the order their blocks appear in the file, and
   * searchLineCol's binary search expects their target starts in that order.
   */
  private int size;
  /**
   * Current capacity of each array row; doubled by allocate.
   */
  private int MAX_SIZE = 20; // initial size
  private int [][] sline;   // start lines for src(0,) and tgt(1,)
  private int [][] scol;    // start column
  private int [][] eline;    // end  lines for src(0,) and tgt(1,)
  private int [][] ecol;    // end column
  /**
   * Becomes true once readAll has returned and the reader was closed; size() and lineRange throw
   * before that.
   */
  private boolean ready;

  /**
   * Opens fileName with the platform default charset; if it cannot be opened, ready stays false
   * and no marker is recorded, so size() reports -1.
   */
  public SourceMapper(String fileName) {
    sline = new int[2][MAX_SIZE];
    scol =  new int[2][MAX_SIZE];
    eline = new int[2][MAX_SIZE];
    ecol =  new int[2][MAX_SIZE];

    ready = false;

    if (alphanum == null) initAlphanum();

    size = 0;

    try {
      m_sw = null;

      FileInputStream fis = new FileInputStream(fileName);
      m_isr = new InputStreamReader(fis);

      readAll();
      m_isr.close();

      fis.close();
 
      ready=true;

    } catch (IOException i) {
    }
  }

  /**
   * Works like the file constructor but reads from the given Reader, which it closes; size keeps
   * its default of 0.
   */
  public SourceMapper(Reader reader) {

    sline = new int[2][MAX_SIZE];
    scol =  new int[2][MAX_SIZE];
    eline = new int[2][MAX_SIZE];
    ecol =  new int[2][MAX_SIZE];

    ready = false;

    if (alphanum == null) initAlphanum();

    try {
      m_sw = null;

      m_isr = reader;

      readAll();
      m_isr.close();

      ready=true;

    } catch (IOException i) {
    }
  }

  /**
   * Marks the characters that the scanner folds into one OTHER token. Space, tab and newline are
   * included, so a run of names and blanks between punctuation is read as a single token. '.' and
   * '$' keep dotted names and names containing '$' together.
   */
  private void initAlphanum() {
    alphanum = new boolean[128];
    for (int i = 0; i < 128; i++) {
      char ch = (char)i;
      if  ((ch >= '0') && (ch <= '9') ||
          (ch >= 'A') && (ch <= 'Z') ||
          (ch >= 'a') && (ch <= 'a') ||
          (ch == '.') ||  // TODO: make sure there can't be 1.class
          (ch == '$') || // TODO: make sure you can't think of $var as comment
          (ch == '_') || (ch ==' ') || (ch=='\n') || (ch=='\t')) {
        alphanum[i] = true;
      }
      else alphanum[i] = false;
    }
  }

  private boolean lineinfo_seen = false;
  /**
   * -1 means no position marker was found, which LogMapper treats as an unmapped file; this check
   * comes before the ready check, so an unreadable file reports -1 instead of throwing.
   */
  public int size() {
    if (!lineinfo_seen) return -1;
    if (!ready) throw new IllegalArgumentException("SourceMapper: request for mapping with map construction pending");
    return size;
  }

  /**
   * Doubles the capacity, e.g. from 20 to 40, copying all MAX_SIZE rows of both SRC and TGT;
   * readAll calls it just before writing row size once size has reached MAX_SIZE.
   */
  private void allocate() {
    int new_size = MAX_SIZE * 2; // TODO: this may wastes some space
    int tmp_sl[][] = new int[2][new_size];
    int tmp_sc[][] = new int[2][new_size];
    int tmp_el[][] = new int[2][new_size];
    int tmp_ec[][] = new int[2][new_size];

    for (int i = 0; i < 2; i++) {// Java & SQLJ
      for (int j = 0; j < MAX_SIZE; j++) {
        tmp_sl[i][j] = sline[i][j];
        tmp_sc[i][j] = scol[i][j];
        tmp_el[i][j] = eline[i][j];
        tmp_ec[i][j] = ecol[i][j];
      }
    }
    sline = tmp_sl;
    scol =  tmp_sc;
    eline = tmp_el;
    ecol =  tmp_ec;
    MAX_SIZE = new_size;
  }

  /**
   * Scans until nextChar throws at end of input; the exception is caught here, and that is the
   * only way the endless loop stops. Outside a block it reads tokens until one is generated-code.
   * Inside a block it takes the start from a lineinfo that may follow, skips to user-code, reads
   * one more token and stores the row.
   */
  private void readAll() {
    try {
      int result = OTHER;
      // Start values used when generated-code is not followed by a lineinfo marker: 1,1 for the
      // first block, otherwise carried over from the previous block.
      int first_srcline = 1;
      int first_srccol = 1;
      int first_tgtline = 1;
      int first_tgtcol = 1;

      while (true) {
        if (result == GENERATED_CODE) {
          // check for missing beginning @lineinfo:
          int next = readToken();
          if (next == LINEINFO) { // start new
            // lineinfo holds the source position
            first_srcline = info_line;
            first_srccol =  info_column;
            // the target range starts after the lineinfo token
            first_tgtline = endTokenLine;
            first_tgtcol =  endTokenColumn;
          }

          // If the token after generated-code was not a lineinfo, it has already been consumed,
          // and the search for user-code begins with the token after it.
          result = readToken();
          while (result != USER_CODE) {
            result = readToken();
          }

          // Read info data
          readToken(); // get next '@lineinfo:'  token, or beginning of next USER or GENERATED CODE TODO: check it is there

          // End of target range
          if (size == MAX_SIZE) allocate();
          sline[TGT][size] = first_tgtline;
          scol[TGT][size] = first_tgtcol;
          eline[TGT][size] = line_count ;
          ecol[TGT][size] = col_count;

          sline[SRC][size] = first_srcline;
          scol[SRC][size] = first_srccol;
          eline[SRC][size] = info_line;
          ecol[SRC][size] = info_column - 1;

          size++;
        }  
        else {
          result = readToken();
        }
      }
    }catch (IOException i) {
    } 

    return;
  }

  /**
   * Remembers a preceding '\r' so that a '\r\n' pair counts as one line break.
   */
  private boolean CR_SEEN = false;
  /**
   * 1-based line of the last character read; col_count is that character's 1-based column, or 0
   * right after a line break.
   */
  private int line_count = 1;
  private int prev_col_count;
  private int col_count;

  /**
   * Makes the current character the next one that nextChar returns.
   */
  private void push() throws IOException {
    peekedChar = theChar;
    peeked = true;
  }

  /**
   * Refills cbuf from m_isr when it is used up, which also happens on the first call since index
   * and lastIndex both start at 0, and throws IOException at end of input. A pushed-back character
   * is returned without touching the counters, since they already counted it. For "ab\r\nc" the
   * line/column pairs go 1/1, 1/2, 2/0, 2/0, 2/1.
   */
  private void nextChar() throws IOException {
    if (peeked)  {
      theChar = peekedChar;
      peeked = false;
      return;
    }
    if (index == lastIndex) {
      lastIndex = m_isr.read(cbuf, 0, MAXBUFLEN);

      index = 0;

      if (lastIndex <= 0) {
        throw new IOException("EOF"); // EOF
      }
    }

    theChar = cbuf[index];
    index++;

    col_count++;

    //  Line count
    if (theChar == '\r') {
      CR_SEEN = true;
      line_count++;
      prev_col_count = col_count;
      col_count = 0;
    }
    else if (theChar == '\n') {
      if (!CR_SEEN) {
        prev_col_count = col_count;
        line_count++;
      }
      else CR_SEEN = false;
      col_count = 0;
    }
    else CR_SEEN = false;
  }

  private boolean peeked = false;
  private char peekedChar;
  private char theChar;
  private static int MAXBUFLEN=4096;
  private char[] cbuf = new char[MAXBUFLEN];

  private int index;
  private int lastIndex;

  /**
   * Token kinds returned by readToken.
   */
  private static final int OTHER = 1;
  private static final int USER_CODE = 2;
  private static final int GENERATED_CODE = 3;
  private static final int LINEINFO = 4;

  private int startTokenColumn;
  private int startTokenLine;

  /**
   * Scanner position right after the last token; readAll uses it as the start of a Java range.
   */
  private int endTokenColumn;
  private int endTokenLine;

  private int info_line;
  private int info_column;
  private int line_at_info;
  private int column_at_info;

  // Read tokens: identifiers (java.*.[]), string/character constants,  comments
  private int readToken()  throws IOException {
    startTokenLine =  line_count;
    startTokenColumn = col_count;
    nextChar();

    if ((theChar < 128) && alphanum[theChar]) { // identifier or number
      readAlphanum();
      endTokenLine =  line_count;
      endTokenColumn = col_count;
      return OTHER;
    }
    else if (theChar == '"') {  // string
      readEnclosing();
      endTokenLine =  line_count;
      endTokenColumn = col_count;
      return OTHER;
    }
    else if (theChar == '\'') {  // character
      readEnclosing();
      endTokenLine =  line_count;
      endTokenColumn = col_count;
      return OTHER;
    }
    else if (theChar == '/') { // comments
      nextChar();
      if (theChar == '/') { // inline
        nextChar();
        while ((theChar != '\n') && (theChar != '\r')) nextChar();
        endTokenLine =  line_count;
        endTokenColumn = col_count;
        return OTHER; // IGNORE
      }
      else if (theChar == '*') {
        nextChar();
        if (theChar == '@') { // check for "USER CODE" comment, or lineinfo
          // readAtLineinfo leaves theChar on the ':' of "@lineinfo:", so the next character
          // decides between a position, user-code and generated-code.
          if (readAtLineinfo()) {
            nextChar();
            if ((theChar >= '0') && (theChar <= '9')) {
              if (readLineInfo()) {
                line_at_info =  line_count;
                column_at_info = col_count;
                endTokenLine =  line_count;
                endTokenColumn = col_count;
                lineinfo_seen = true;
                return LINEINFO;
              }
              else  {
                endTokenLine =  line_count;
                endTokenColumn = col_count;
                return OTHER; // ignore
              }
            }
            else if (theChar == 'u') {
              if (readUserCode()) return USER_CODE;
              else {
                endTokenLine =  line_count;
                endTokenColumn = col_count;
                return OTHER; // ignore
              }
            }
            else if (theChar == 'g') {
              if (readGeneratedCode()) return GENERATED_CODE;
              else {
                endTokenLine =  line_count;
                endTokenColumn = col_count;
                return OTHER; // ignore
              }
            }
            else { 
              readComment();
              endTokenLine =  line_count;
              endTokenColumn = col_count;
              return OTHER; // ignore other major comments
            }
          }
          else {
            readComment();
            endTokenLine =  line_count;
            endTokenColumn = col_count;
            return OTHER;
          }  
        }
        else {  // read standard comment
          readComment();
          endTokenLine =  line_count;
          endTokenColumn = col_count;
          return OTHER;
        }
      }
    }
    else if (theChar == '\\') {  // escape 
      // A backslash outside a literal followed by 'u' is read as a Unicode escape, and its four
      // hex digits are skipped.
      nextChar();
      if (theChar == 'u') readUnicode();
      endTokenLine =  line_count;
      endTokenColumn = col_count;
      return OTHER;
    }
    endTokenLine =  line_count;
    endTokenColumn = col_count;
    return OTHER;
  }

  /**
   * Consumes the run of table characters; the first character outside the table is pushed back, so
   * the next readToken starts on it.
   */
  private void readAlphanum()  throws IOException {
    while((theChar < 128) && alphanum[theChar]) nextChar();
    //push back last char
    peekedChar = theChar;
    peeked = true;
  }

  private boolean readLineInfo() throws IOException {
    info_line = 0;
    info_column = 0;
    while ((theChar >= '0') && (theChar <= '9'))  {
      info_line  *= 10;
      info_line  += theChar - '0';
      nextChar();
    }
    if (theChar != '^') {
      readComment();
      return false;
    }
    nextChar();
    if ((theChar >= '0') && (theChar <= '9')) {
      while ((theChar >= '0') && (theChar <= '9'))  {
        info_column  *= 10;
        info_column  += theChar - '0';
        nextChar();
      }
    }
    else {
      readComment();
      return false;
    }
    return readEndComment();
  }

  static String USER_CODE_TAG = "user-code";
  private boolean readUserCode() throws IOException {
    for (int i = 0; i < USER_CODE_TAG.length(); i++) {
      if (USER_CODE_TAG.charAt(i) != theChar) {
        readComment();
        return false;
      }
      nextChar();
    }
    return readEndComment();
  }

  static String GENERATED_CODE_TAG = "generated-code";
  /**
   * Same check as readUserCode, for "generated-code" starting at the current 'g'.
   */
  private boolean readGeneratedCode() throws IOException {
    for (int i = 0; i < GENERATED_CODE_TAG.length(); i++)  {
      if (GENERATED_CODE_TAG.charAt(i) != theChar) {
        readComment();
        return false;
      }
      nextChar();
    }
    return readEndComment();
  }
	
  private static String AT_LINEINFO_TAG = "@lineinfo:";
  private Integer m_sline;
  private Integer m_scol;
  private Integer m_eline;
  private Integer m_ecol;

  private int line_start;
  private int col_start;
  private int line_end;
  private int col_end;

  private boolean readAtLineinfo() throws IOException {
    for (int i = 0; i < AT_LINEINFO_TAG.length(); i++) {
      if (AT_LINEINFO_TAG.charAt(i) != theChar) {
        readComment();
        return false;
      }
      if (i < AT_LINEINFO_TAG.length()-1) nextChar();
    }
    return true;
  }

  /**
   * Skips a string or character literal opened by the current quote, up to the matching quote that
   * is not escaped. A backslash escapes the next character, and a backslash followed by 'u' also
   * skips four more characters. E.g. "a\"b" ends at the last quote, not at the escaped one.
   */
  private void readEnclosing() throws IOException {
    boolean SEEN_BACKSLASH = false;
    char ch = theChar;
    nextChar();
    while (true) {
      if (SEEN_BACKSLASH && (theChar == 'u')) {
        readUnicode();
        SEEN_BACKSLASH = false;
      }
      else if (SEEN_BACKSLASH) {
        SEEN_BACKSLASH = false;
      }
      else if (theChar == ch) {
        return;
      }
      else if (theChar == '\\') { // escaped character follows
        SEEN_BACKSLASH = true;
      }
      nextChar();
    }
  }

  private void readUnicode() throws IOException {
    nextChar(); nextChar(); nextChar(); nextChar();
  }

  private void readComment() throws IOException {
    boolean SEEN_STAR = (theChar == '*');
    nextChar();
    while (!SEEN_STAR || (theChar != '/')) { // inside comment
      if (theChar ==  '*') SEEN_STAR = true;
      else SEEN_STAR = false;
      nextChar();
    }
  }

  private boolean readEndComment() throws IOException {
    if (theChar == '*') {
      nextChar();
      if (theChar == '/') return true;
    }
    readComment();
    return false;
  }

  // Get result
  public int startLine() {
    // The four getters return the result of the last tgtLineToSrc call and throw
    // IllegalArgumentException if no call has been made yet.
    if (m_sline != null) return m_sline.intValue();
    else {
      throw new IllegalArgumentException("startLine(): no line/col info available");
    }
  }

  public int startCol() {
    if (m_scol != null) return m_scol.intValue();
    else {
      throw new IllegalArgumentException("startCol(): no line/col info available");
    }
  }

  public int endLine() {
    if (m_eline != null) return m_eline.intValue();
    else {
      throw new IllegalArgumentException("endLine(): no line/col info available");
    }
  }

  public int endCol() {
    if (m_ecol  != null) return m_ecol.intValue();
    else {
      throw new IllegalArgumentException("endCol(): no line/col info available");
    }
  }

  /**
   * Maps a single target point; unlike the four-argument form it has no shortcut for an empty
   * table, so it always goes through lineRange's checks.
   */
  public void tgtLineToSrc(int line, int col) {
    lineRange(TGT, line, col, line, col, SRC);
  }

  public void tgtLineToSrc(int line1, int col1, int line2, int col2) {
    // With no rows the target range is returned unchanged, without the ready and order checks that
    // lineRange makes.
    if (size == 0) {
      m_sline = new Integer(line1);
      m_scol = new Integer(col1);
      m_eline = new Integer(line2);
      m_ecol = new Integer(col2);
    }
    else  lineRange(TGT, line1, col1, line2, col2, SRC);
  }
	
  private void lineRange(int in, int line1, int col1, int line2, int col2, int out) {
    if (!ready) throw new IllegalArgumentException("SourceMapper: request for mapping with map construction pending");

    if ((line2 < line1) || ((line1 == line2) && (col2 < col1))) throw new IllegalArgumentException("end line/col < start line/col") ;
    lookupLineCol(in, line1, col1, out);  // start of target

    if ((line1 == line2) && (col1 == col2)) {
      m_sline = new Integer(line_start);
      m_scol = new Integer(col_start);
      m_eline = new Integer(line_end);
      m_ecol = new Integer(col_end);
      return;
    }

    // Saved because the second lookupLineCol overwrites line_start and the other result fields.
    int sline1 = line_start;
    int scol1  = col_start;
    int eline1 = line_end;
    int ecol1  = col_end;
    
    lookupLineCol(in, line2, col2, out);  // end of target

    m_sline = new Integer(sline1);
    m_scol = new Integer(scol1);
    if ((eline1 > line_end) || (eline1 == line_end) && (ecol1 > col_end)) {
      m_eline = new Integer(eline1);
      m_ecol = new Integer(ecol1);
    }
    else {
      m_eline = new Integer(line_end);
      m_ecol = new Integer(col_end);
    }
  }

  private void lookupLineCol(int in, int line, int col, int out) { // direction: SRC or TGT to get corresponding
    if (size == 0 || (line < sline[in][0]) || ((line == sline[in][0]) && (col < scol[in][0]))) { // out of range
      line_start = line;
      line_end = line_start;
      col_start = col;
      col_end =  col_start;
      return;
    }

    if (line > eline[in][size-1]) { // offset from last
      line_start = line - eline[in][size-1] + eline[out][size-1];
      col_start = col;
      line_end = line_start;
      col_end =  col_start;
      return;
    }
    else if ((line == eline[in][size-1]) && (col > ecol[in][size-1])) { // offset from last
      line_start = eline[out][size-1];
      col_start = col - ecol[in][size-1] + ecol[out][size-1];
      line_end = line_start;
      col_end =  col_start;
      return;
    }

    int idx = searchLineCol(in, line, col);

    if ((idx < 0) || (idx >= size))  throw new IllegalArgumentException("Internal error: line/col not found:"+line+"/"+col);

    // A point past row idx's end, in the gap before the next row, is offset from that end in the
    // same way. A point inside the row maps to the row's whole SQLJ range, since the table records
    // only whole blocks.
    if ((line >= eline[in][idx]) && ((line != eline[in][idx]) || (col > ecol[in][idx]))) {
      if (eline[in][idx] < line) {
        line_start = line - eline[in][idx] + eline[out][idx];
        line_end = line_start;
        col_start = col;
        col_end =  col_start;
      }
      else {
        line_start = eline[out][idx];
        line_end = line_start;
        col_start = col - ecol[in][idx] + ecol[out][idx];
        col_end =  col_start;
      }
    }
    else  { //non-trivial ranges
      line_start = (sline[out][idx]);
      col_start = (scol[out][idx]);
      line_end = (eline[out][idx]);
      col_end = (ecol[out][idx]);
    }
  }

  private int searchLineCol(int array, int line, int col) {
    int first = 0;
    int last = size - 1;
     int index;
     // binary search
     while (first <= last) {
         index = (first + last) / 2;
         int cline = sline[array][index];
         int ccol = scol[array][index];

         if (((cline < line) ||
           (cline == line) && (ccol <= col)) &&
           ((index == size - 1) || 
             (line < sline[array][index+1])  ||
             (line == sline[array][index+1])  &&
             (col <  scol[array][index+1]))) {
           return index;  // found
         }
         else if ((cline > line) || 
           (cline == line) && (ccol > col)) {
           last = index - 1;
         }
         else {
           first = index + 1;
         }
     }

     // not found
     if ((size > 0) && ((eline[array][size-1] < line) || 
                        (eline[array][size-1] == line) && (ecol[array][size-1] < col))) return size;
     else return -1; // should never be here
  }
}
