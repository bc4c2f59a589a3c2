package oracle.jpub.c;

import java.sql.SQLException;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlType;

public abstract class ObjectWriter extends CWriter {

    // the supertype of the type
    SqlType m_supertype;

    public ObjectWriter(String generateType, SqlType sqlType, Map map, Accessor factory)
            throws SQLException, JPubException {
        super(generateType, sqlType);

        // Set the accessors for the object subtype fields in the SQL object struct.
        Field[] atts = getDeclaredFields();
        // getFields().length-atts.length is the number of inherited fields: 5 fields with 2
        // declared passes 3.
        factory.setAccessors(map, atts, m_accs, getFields().length-atts.length,
                             m_sqlName);

        m_supertype = (SqlType)sqlType.getSupertype();
    }

    public abstract String getTypeDeclaration ();

    /** Returns the name of the super type
    */
    String getSupertypeName ()
    {
        // A type without a supertype gives an empty name.
        if (m_supertype == null)
            return "";
        return m_supertype.getSqlName().getUseClass ();
    }
}
