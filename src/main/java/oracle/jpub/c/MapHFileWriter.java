/*
 * Writes the header that declares the C++ map function, using the same name and parameter as the
 * definition MapFileWriter writes. Its contents sit inside an include guard with the OCCI include
 * and one guarded include per distinct user header file.
 */
package oracle.jpub.c;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.reflect.SqlType;

/**
 *  A MapHFileWriter is a FileWriter that writes the header file declaring
 *  the CPP map-function.
 */
public class MapHFileWriter extends FileWriter {
    public MapHFileWriter (String filename, File path, String encoding) 
        throws UnsupportedEncodingException, JPubException
    {
        super (filename, path, encoding);
    }

    public String getPreStatements ()
    {
        return getFileDefine()+getOCIInclude()+
                getIncludeFiles(SqlType.userOrderedTypes());
    }

    public void writeTypeStatements ()
         throws IOException, JPubException, SQLException
    {
        m_ow.write("void "+getMapFuncName()+
            "(oracle::occi::Environment* envOCCI_);\n");
    }

    public void finishFile ()
         throws IOException
    {
        // Closes the #ifndef opened by getFileDefine in the pre-statements.
        m_ow.write("\n#endif\n");
        closeFile ();
    }   
}
