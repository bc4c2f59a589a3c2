package oracle.jpub.c;

import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.Publisher;
import oracle.jpub.VectorIterator;

/**
Contains methods for finding errors and printing them at the correct line
*/
public class ErrorLine {

    /** A list of ErrorLine objects - one for every line in the user input
      * file that has errors associated with it.
    */
    private static Hashtable m_userErrorLinesHT = new Hashtable();

    /** ErrorLine constructor
    * @param int linenum - the current line number
    * @param OttError otterr - the first error in the line to be recorded
    */
    public ErrorLine (int linenum, OttError otterr) {
        m_userErrorsInLine.addElement (otterr);
        // The constructor stores itself in the static table under its line number, so creating one
        // is all it takes to register the line; callers drop the reference.
        m_userErrorLinesHT.put (new Integer (linenum), this);
    }

    /** A list of OttError objects giving all the errors found for the line.
    */
    private Vector m_userErrorsInLine = new Vector();

    public VectorIterator getErrorsInLine () {
        return new VectorIterator (m_userErrorsInLine);
    }

    /** Groups all recorded errors by their line number for printing.
     ** This method must be called before printErrorsInLine is called.
    */
    public static void orderErrors () {
        // Errors are appended to their line's list in the order they were added, so messages for
        // one line print in that order.
        VectorIterator v = OttError.userErrors();
        while (v.hasNext()) {
            OttError err = (OttError) v.next();
            int linenum = err.getLine ();
            ErrorLine el = (ErrorLine) m_userErrorLinesHT.get(new Integer (linenum));
            if (el == null)
                new ErrorLine (linenum, err);
            else
                el.m_userErrorsInLine.addElement (err);
        }
    }

    /** Prints all errors recorded for the given line.
	@param OutputStreamWriter m_ow - a writer to write errors to
	@param int lnum - the line number in the user input file
    */
    public static void printErrorsInLine (OutputStreamWriter m_ow, int lnum)
    {
        // A line with no recorded errors prints nothing.
        ErrorLine el = (ErrorLine)m_userErrorLinesHT.get(new Integer(lnum));
        if (el != null)
        {
            try
            { // print all errors in that line number
                // The Hashtable maps each column to its messages, and the Vector keeps the columns
                // in first-seen order, because Hashtable iteration order is unspecified.
                Hashtable ErrorColumnsHT = new Hashtable();
                Vector ErrorColumns = new Vector();
                VectorIterator v2 = el.getErrorsInLine();
                while(v2.hasNext())
                {
                    OttError err = (OttError)v2.next();
                    if (lnum >= 0)
                    {
                        int colnum = err.getColumn();
                        Integer colnumInt = new Integer(colnum);
                        Vector messv = (Vector)ErrorColumnsHT.get(new Integer(colnum));
                        if (messv == null)
                        {
                            Vector newv = new Vector();
                            newv.addElement(err.getMessage());
                            ErrorColumnsHT.put(colnumInt, newv);
                            ErrorColumns.addElement(colnumInt);
                        }
                        else
                        {
                            messv.addElement(err.getMessage());
                        }
                    }
                }
                VectorIterator ecv = new VectorIterator(ErrorColumns);
                while (ecv.hasNext())
                { // one entry for each place in the line that has an error
                    Integer colnumInt = (Integer)ecv.next();
                    int colnum = colnumInt.intValue();
                    Vector mv = (Vector)ErrorColumnsHT.get(colnumInt);
                    if (mv != null)
                    {
                        // Marker line: 19 spaces, then colnum-1 dots, then the numbers 1..n. For
                        // column 4 with two messages that is 19 spaces, "...", then "12".
                        String dots = new String("                   ");
                        for (int i=0; i<colnum-1; i++)
                            dots = dots + '.';
                        for (int i=1; i<=mv.size(); i++)
                            dots = dots + i;
                        // Line 0 is printed before the listing, so only its messages are written,
                        // without a marker line.
                        if (lnum > 0)
                        {
                            m_ow.write (dots+"\n");
                        }
                        VectorIterator mv2 = new VectorIterator(mv);
                        while (mv2.hasNext())
                        { // one entry for each error in this place
                            String errmsg = ((String)mv2.next());
                            m_ow.write(errmsg+"\n");
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                // On a write failure the remaining columns of this line are skipped.
                Publisher.getPublisher().handleException (ex);
            }
        }
    }
}
