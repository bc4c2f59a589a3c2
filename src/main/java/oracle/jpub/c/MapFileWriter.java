/*
 * Writes the C++ function that fills an OCCI environment's type map. The inherited writeFile emits
 * the include and function header, then one map statement per user struct type, then the closing
 * brace, so these pieces only form valid code when written in that order.
 */
package oracle.jpub.c;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.VectorIterator;
import oracle.jpub.reflect.SqlType;

/**
 *  The MapFileWriter is a FileWriter that knows how to write a C++ map-function
     with a map statement for each user object type.
 */
public class MapFileWriter extends FileWriter {

    public MapFileWriter (String filename, File path, String encoding) 
        throws UnsupportedEncodingException, JPubException
    {
        super(filename, path, encoding);
    }

    public String getPreStatements ()
    {
        // The header name comes from the map file name cut at its first dot, so a map file
        // "mymap.cpp" yields an include of "mymap.h" guarded by MYMAP_ORACLE.
        return  "\n"+getInclude (removeExt(CPublisher.getMapFile())+".h")
            + getMapFuncHeader();
    }

    public void writeTypeStatements ()
         throws IOException, JPubException, SQLException
    {
        VectorIterator vt = SqlType.userTypes();
        while (vt.hasNext()) {
            SqlType st = (SqlType)vt.next();
            // Only struct types get a map statement, and the cast requires the type writer
            // registered for each struct to be a CPPObjectWriter, or it throws ClassCastException.
            if (st.isStruct()) {
                CPPObjectWriter w = (CPPObjectWriter) CPublisher.getTypeWriter(st);
                m_ow.write(w.writeMapStmt());
            }
        } 
    }

    public void finishFile () throws IOException
    {
        // Closes the function body whose opening brace was written by getMapFuncHeader.
        m_ow.write("\n}\n");
        closeFile();
    }

    private String getMapFuncHeader ()
    {
        // the statement is the function header
        String funcstr = "void "+getMapFuncName()+"(oracle::occi::Environment* envOCCI_)\n"
            +"{\n  oracle::occi::Map *mapOCCI_ = envOCCI_->getMap();";
        return funcstr;
    }
}
