package oracle.jpub.c;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.VectorIterator;
import oracle.jpub.reflect.SqlType;

/**
 *  An InitFileWriter writes the OCI type initialization function.
 */
public class InitFileWriter extends FileWriter {

    public InitFileWriter (String filename, File path, String encoding)
        throws UnsupportedEncodingException, JPubException
    {
        super(filename, path, encoding);
    }

    public String getPreStatements ()
    {
        // The OCI include must precede the function header that uses OCIEnv and OCIError.
        return getOCIInclude() + getInitFuncHeader();
    }

    public void writeTypeStatements ()
        throws IOException, JPubException, SQLException
    {
        VectorIterator vt = SqlType.userTypes();
        while (vt.hasNext()) {
            SqlType st = (SqlType)vt.next();
            // REF types get no init statement.
            if (!st.isRef()) {
                CWriter w = CPublisher.getTypeWriter(st);
                m_ow.write(w.writeOCIInitStmt());
            }
        } 
    }

    public void finishFile () throws IOException
    {
        // Closes the function body opened by getInitFuncHeader and returns status, which the
        // header declares.
        m_ow.write("\n   return status;\n}\n");
        closeFile ();
    }

    /** Prints the statements at the start of the init-function
    */
    private String getInitFuncHeader ()
    {
        // the first statement is the function header
        String funcstr = "sword "+getInitFuncName()+
        ((m_code == COptions.CODE_KR_C)?
           "(env, err)\nOCIEnv *env;\nOCIError *err;\n"
        : "(OCIEnv *env, OCIError *err)\n")
            // the second statement is the VTInit statement
            +"{\n   sword status = OCITypeVTInit(env, err);";
        return funcstr;
    }
}
