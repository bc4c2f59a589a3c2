package oracle.jpub.c;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.Publisher;

/**
 *  Writes an error listing for the user input file (output file),
     having one line for each line in the user input file.
 */
public class ErrtypeFileWriter extends FileWriter {

    /**
     * The user input file for Ott.
     */
    String m_intype;

    public ErrtypeFileWriter (String filename, File path, String intype, String encoding)
         throws UnsupportedEncodingException, JPubException
    {
        super (filename, path, encoding);
        m_intype = intype;
    }

    public String getPreStatements ()
    {
        return "";
    }

    public void writeTypeStatements ()
         throws IOException, JPubException, SQLException
    {
        ErrorLine.orderErrors();
        // Errors on line 0 are printed before the first input line. orderErrors must run first or
        // the table is empty.
        ErrorLine.printErrorsInLine(m_ow, 0);

        if (m_intype != null)
        {
            LineNumberReader in = new LineNumberReader(new FileReader(m_intype));
            String inputline;
            int lnum = 1;
            while ((inputline = in.readLine()) != null)
            { // read the lines in the input file
                try
                {
                    // After readLine, getLineNumber is the 1-based number of the line just read.
                    lnum = in.getLineNumber();
                    // Pads numbers to width 5: line 7 gets four spaces, "    7". Numbers of five
                    // or more digits get no padding.
                    int indentnum = 5 - Integer.toString(lnum).length();
                    String indent = "";
                    for (int i=0; i < indentnum; i++)
                        indent = indent + " ";
                    // prefix each line with its padded line number
                    m_ow.write (indent+lnum+" "+indent+lnum+"        "+inputline+"\n");
                    ErrorLine.printErrorsInLine(m_ow, lnum);
                }
                catch (Exception ex)
                {
                    Publisher.getPublisher().handleException (ex);
                }
            }
            // lnum is the last line read; errors placed past the end of file go on the next two
            // lines. For an empty input file lnum stays 1, so lines 2 and 3 are tried.
            ErrorLine.printErrorsInLine(m_ow, lnum+1);
            // if necessary - print messages on lines after end of file
            ErrorLine.printErrorsInLine(m_ow, lnum+2);
        }
    }

    public void finishFile () throws IOException
    {
        closeFile ();
    }     
}
