/*
 * Builds the tables of per-type closures that the SQLJ runtime uses to read values, bind
 * parameters and register OUT parameters, indexed by the type codes in OraConsts. getTypeClosures
 * returns the 8.2 table. get82Closures builds it by copying the 8.1 table and overriding seven
 * slots, and get81Closures builds the 8.1 table by copying the default table (every slot
 * OraTypeClosureImpl.DEFAULT_CLOSURE), adding the stream and cursor closures and then the
 * Oracle-specific ones. Each table is built on first request and cached in a field, and each level
 * copies the level below before writing, so lower tables keep their entries. Most closures pair
 * getObject for result sets and callable statements with registerParameter and setObject, each
 * passing straight through to the matching Oracle JDBC getter, setter or registration call.
 */
package oracle.sqlj.runtime;

import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.DATE;
import oracle.sql.NCHAR;
import oracle.sql.NCLOB;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;

/**
 * Implements OraConsts so the slot constants such as CURSOR, OS_BLOB and NUM_TYPES can be used
 * unqualified as array indexes.
 */
class OraClosureFactory implements OraConsts
{
  /**
   * Shared instance whose cache fields fill on first use, so callers going through FACTORY receive
   * the same arrays on each call.
   */
  public static final OraClosureFactory FACTORY = new OraClosureFactory();

  /**
   * Cached 8.2 table, null until get82Closures first runs; getTypeClosures hands out this array
   * itself.
   */
  private OraTypeClosure m_v82closures[];
  /**
   * Cached 8.1 table, null until get81Closures first runs; it is also the source that the 8.2
   * table is copied from.
   */
  private OraTypeClosure m_v81closures[];
  private OraTypeClosure m_v7closures[];
  private OraTypeClosure m_v80closures[];
  /**
   * Cached base table of NUM_TYPES slots, all DEFAULT_CLOSURE; get81Closures copies it before
   * adding entries, so its slots are never changed after creation.
   */
  private OraTypeClosure m_defaultClosures[];

  /**
   * Writes the cursor, result-set and three stream slots of the given array in place, so it must
   * be handed a copy rather than the base table, or these entries would appear in the base as
   * well.
   */
  private void addStandardTypes(OraTypeClosure closures[])
  {
    // Standard types
    closures[ CURSOR ] = new OraIterClosure();
    // RESULT_SET slot: reads use the Oracle cursor getters, OUT parameters register as
    // OracleTypes.CURSOR, and setObject casts the value to ResultSet, so a value of any other
    // class throws ClassCastException.
    closures[ RESULT_SET ] =  new OraTypeClosure()
      {
        public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
        throws SQLException
        {
          // Position is the 1-based JDBC column index, passed to the driver unchanged.
          return rs.getOracleResultSet().getCursor(position);
        }

        public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
        throws SQLException
        {
          return stmt.getOracleCallableStatement().getCursor(position);
        }

        public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
        throws SQLException
        {
          // Registration goes through the runtime's callable statement, while the getters above
          // use the Oracle-specific view of the same statement.
          stmt.getRTCallableStatement().registerOutParameter(position,OracleTypes.CURSOR);
        }

        public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
        throws SQLException
        {
          stmt.getOraclePreparedStatement().setCursor(position,(ResultSet)value);
        }
      };
    // The stream closures override only the statement-side getObject and registerParameter;
    // result-set reads and setObject come from OraTypeClosureImpl.
    closures[ BINARY_STREAM ] = new OraTypeClosureImpl()
      {
        public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
        throws SQLException
        {
          InputStream result = stmt.getOracleCallableStatement().getBinaryStream(position);
          // A null stream means the OUT value was SQL NULL, so null is returned rather than a
          // BinaryStream wrapping null.
          if (result!=null) return new BinaryStream(result);
          else return null;
        }

        public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
        throws SQLException
        {
          // Binary streams register as LONGVARBINARY, while the ASCII and Unicode stream closures
          // below register as LONGVARCHAR.
          stmt.getRTCallableStatement().registerOutParameter(position,Types.LONGVARBINARY);
        }
      };
    closures[ ASCII_STREAM ] = new OraTypeClosureImpl()
      {
        public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
        throws SQLException
        {
          InputStream result = stmt.getOracleCallableStatement().getAsciiStream(position);
          // Same null rule as the binary stream: only a non-null driver stream is wrapped, here in
          // AsciiStream.
          if (result!=null) return new AsciiStream(result);
          else return null;
        }

        public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
        throws SQLException
        {
          stmt.getRTCallableStatement().registerOutParameter(position,Types.LONGVARCHAR);
        }
      };
    closures[ UNICODE_STREAM ] = new OraTypeClosureImpl()
      {
        public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
        throws SQLException
        {
          InputStream result = stmt.getOracleCallableStatement().getUnicodeStream(position);
          // Reads through the driver's getUnicodeStream and wraps a non-null result in
          // UnicodeStream; null passes through.
          if (result!=null) return new UnicodeStream(result);
          else return null;
        }

        public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
        throws SQLException
        {
          stmt.getRTCallableStatement().registerOutParameter(position,Types.LONGVARCHAR);
        }
      };
    new OraTypeClosure()
      {
        public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
        throws SQLException
        {
          return rs.getOracleResultSet().getCursor(position);
        }

        public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
        throws SQLException
        {
          return stmt.getOracleCallableStatement().getCursor(position);
        }

        public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
        throws SQLException
        {
          stmt.getRTCallableStatement().registerOutParameter(position,OracleTypes.CURSOR);
        }

        public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
        throws SQLException
        {
          stmt.getOraclePreparedStatement().setCursor(position,(ResultSet)value);
        }
      };
  }

  /**
   * Shallow copy: the new array holds the same closure objects, but writing a slot in the copy
   * leaves the source array unchanged. A null argument throws NullPointerException at a.length.
   */
  private OraTypeClosure[] copy(OraTypeClosure[] a)
  {
    OraTypeClosure[] result = new OraTypeClosure[a.length];
    System.arraycopy(a,0,result,0,a.length);
    return result;
  }

  /**
   * Builds the 8.1 table once: copy the defaults, add the standard types, then install the Oracle
   * closures. Later calls skip the block and return the cached array.
   */
  private OraTypeClosure[] get81Closures()
  {
    if (m_v81closures==null)
    {
      // Copying keeps m_defaultClosures all-default; a slot not set below, such as OS_ADT (23),
      // keeps DEFAULT_CLOSURE in this table too.
      m_v81closures = copy(getDefaultClosures());
      addStandardTypes(m_v81closures);
      // OS_REF: like the Oracle closures that follow, getObject calls the typed getter on
      // OracleResultSet or OracleCallableStatement, and setObject casts the value to the
      // oracle.sql class before the typed setter, so a value of another class throws
      // ClassCastException.
      m_v81closures[ OS_REF ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getREF(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getREF(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,OracleTypes.REF);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setREF(position,(REF)value);
            }
          };
      // STRUCT values go through getSTRUCT and setSTRUCT and register as OracleTypes.STRUCT.
      m_v81closures[ OS_STRUCT ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getSTRUCT(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getSTRUCT(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,OracleTypes.STRUCT);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setSTRUCT(position,(STRUCT)value);
            }
          };
      // ARRAY values go through getARRAY and setARRAY and register as OracleTypes.ARRAY.
      m_v81closures[ OS_ARRAY ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getARRAY(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getARRAY(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,OracleTypes.ARRAY);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setARRAY(position,(ARRAY)value);
            }
          };
      // Reads use the Oracle ROWID getters, but OUT registration uses the standard
      // java.sql.Types.ROWID code.
      m_v81closures[ OS_ROWID ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getROWID(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getROWID(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,Types.ROWID);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setROWID(position,(ROWID)value);
            }
          };
      // NUMBER values are read and bound as oracle.sql.NUMBER yet registered with the standard
      // Types.NUMERIC code.
      m_v81closures[ OS_NUMBER ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getNUMBER(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getNUMBER(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,Types.NUMERIC);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setNUMBER(position,(NUMBER)value);
            }
          };
      // DATE values are read and bound as oracle.sql.DATE and registered with the standard
      // Types.DATE code.
      m_v81closures[ OS_DATE ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getDATE(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getDATE(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,Types.DATE);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setDATE(position,(DATE)value);
            }
          };
      // CHAR values are read and bound as oracle.sql.CHAR and registered with Types.CHAR.
      m_v81closures[ OS_CHAR ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getCHAR(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getCHAR(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,Types.CHAR);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setCHAR(position,(CHAR)value);
            }
          };
      // RAW values are read and bound as oracle.sql.RAW and registered with Types.BINARY.
      m_v81closures[ OS_RAW ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getRAW(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getRAW(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,Types.BINARY);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setRAW(position,(RAW)value);
            }
          };
      // CUSTOM_DATUM is served by a separate OraCustomDatumClosure instance instead of an inline
      // closure.
      m_v81closures[ CUSTOM_DATUM ] = new OraCustomDatumClosure();
      // BFILE has no standard JDBC type code here, so registration uses OracleTypes.BFILE.
      m_v81closures[ OS_BFILE ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getBFILE(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getBFILE(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,OracleTypes.BFILE);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setBFILE(position,(BFILE)value);
            }
          };
      // BLOB values use getBLOB and setBLOB and register with the standard Types.BLOB code.
      m_v81closures[ OS_BLOB ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getBLOB(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getBLOB(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,Types.BLOB);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setBLOB(position,(BLOB)value);
            }
          };
      // CLOB values use getCLOB and setCLOB and register with the standard Types.CLOB code.
      m_v81closures[ OS_CLOB ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return rs.getOracleResultSet().getCLOB(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return stmt.getOracleCallableStatement().getCLOB(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getRTCallableStatement().registerOutParameter(position,Types.CLOB);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              stmt.getOraclePreparedStatement().setCLOB(position,(CLOB)value);
            }
          };
      // The JAVA2 slots reuse the same closure objects as their OS_ counterparts, so JAVA2_BLOB
      // (25) and OS_BLOB (11), for example, behave identically, and changing one of the OS_
      // closures above changes both slots.
      m_v81closures[ JAVA2_REF ] = m_v81closures[ OS_REF ];
      m_v81closures[ JAVA2_STRUCT ] = m_v81closures[ OS_STRUCT ];
      m_v81closures[ JAVA2_ARRAY ] = m_v81closures[ OS_ARRAY ];
      m_v81closures[ JAVA2_BLOB ] = m_v81closures[ OS_BLOB ];
      m_v81closures[ JAVA2_CLOB ] = m_v81closures[ OS_CLOB ];
      // JAVA2_SQLDATA is not an alias; it gets its own OraSQLDataClosure.
      m_v81closures[ JAVA2_SQLDATA ] = new OraSQLDataClosure();

    }

    // Returns the same cached array on each call, and callers share it.
    return m_v81closures;
  }

  /**
   * Builds the 8.2 table once from a copy of the 8.1 table, so the 8.1 cache keeps its entries,
   * then sets seven slots: ORA_DATA, OS_NCHAR, OS_NCLOB, the two NCHAR stream slots, OS_NSTRING
   * and OS_JAVA_STRUCT.
   */
  private OraTypeClosure[] get82Closures()
  {
    if (m_v82closures==null)
    {
      // On a first request this call also builds the default and 8.1 caches, so all three tables
      // exist once this returns.
      m_v82closures = copy(get81Closures());

      //oradata
      m_v82closures[ ORA_DATA ] = new OraORADataClosure();

      //os_nchar
      m_v82closures[ OS_NCHAR ] =
        new OraTypeClosure()
        {
          public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
          {
            // NCHAR values use the Oracle NCHAR getters and setters and register as
            // OracleTypes.NCHAR.
            return rs.getOracleResultSet().getNCHAR(position);
          }

          public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
          {
            return stmt.getOracleCallableStatement().getNCHAR(position);
          }

          public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
          {
            stmt.getRTCallableStatement().registerOutParameter(position,OracleTypes.NCHAR);
          }

          public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
          {
            stmt.getOraclePreparedStatement().setNCHAR(position,(NCHAR)value);
          }
        };

      //os_nclob
      m_v82closures[ OS_NCLOB ] =
        new OraTypeClosure()
        {
          public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
          {
            // NCLOB values use the Oracle NCLOB getters and setters and register as
            // OracleTypes.NCLOB.
            return rs.getOracleResultSet().getNCLOB(position);
          }

          public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
          {
            return stmt.getOracleCallableStatement().getNCLOB(position);
          }

          public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
          {
            stmt.getRTCallableStatement().registerOutParameter(position,OracleTypes.NCLOB);
          }

          public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
          {
            stmt.getOraclePreparedStatement().setNCLOB(position,(NCLOB)value);
          }
        };

      //nchar_ascii_stream
      m_v82closures[ NCHAR_ASCII_STREAM ] =
        new OraTypeClosureImpl()
        {
          public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
          {
            InputStream result = stmt.getOracleCallableStatement().getAsciiStream(position);
            // Reads the driver's ASCII stream like the ASCII_STREAM slot but wraps a non-null
            // result in NcharAsciiStream instead; registration is the same LONGVARCHAR.
            if (result!=null) return new NcharAsciiStream(result);
            else return null;
          }

          public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
          {
            stmt.getRTCallableStatement().registerOutParameter(position,Types.LONGVARCHAR);
          }
        };

      //ncharacter_unicode_stream
      m_v82closures[ NCHAR_UNICODE_STREAM ] =
        new OraTypeClosureImpl()
        {
          public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
          {
            InputStream result = stmt.getOracleCallableStatement().getUnicodeStream(position);
            // Reads the driver's Unicode stream but wraps a non-null result in NcharUnicodeStream;
            // null passes through.
            if (result!=null) return new NcharUnicodeStream(result);
            else return null;
          }

          public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
          {
            stmt.getRTCallableStatement().registerOutParameter(position,Types.LONGVARCHAR);
          }
        };

      //os_nstring
      m_v82closures[ OS_NSTRING ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              // OS_NSTRING casts the Oracle objects to the plain JDBC interfaces and uses
              // getString and setString, so the bound value must be a String or null.
              return ((ResultSet)rs.getOracleResultSet()).getString(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
            throws SQLException
            {
              return ((CallableStatement)stmt.getOracleCallableStatement()).getString(position);
            }

            // Registers Types.NVARCHAR through getOracleCallableStatement cast to
            // CallableStatement, not through getRTCallableStatement as the other closures do.
            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
            throws SQLException
            {
              ((CallableStatement)stmt.getOracleCallableStatement()).registerOutParameter(position,Types.NVARCHAR);
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
            throws SQLException
            {
              ((PreparedStatement)stmt.getOraclePreparedStatement()).setString(position,(String)value);
            }
          };

      //os_java_struct
      m_v82closures[ OS_JAVA_STRUCT ] =
        new OraTypeClosure()
          {
            public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
              throws SQLException
            {
              // Reads return whatever the driver's generic getObject yields for the column, with
              // no cast.
              return ((ResultSet)rs.getOracleResultSet()).getObject(position);
            }

            public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
              throws SQLException
            {
              return ((CallableStatement)stmt.getOracleCallableStatement()).getObject(position);
            }

            public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
              throws SQLException
            {
              ((CallableStatement)stmt.getOracleCallableStatement()).registerOutParameter(position,2008, typeInfo.getSQLObjectTypeName());
            }

            public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
              throws SQLException
            {
              // A null value carries no type, so setNull gets code 2008 plus the SQL type name; a
              // non-null value goes to setObject with code 2008 and no name.
              if (value == null)
              {
                ((PreparedStatement)stmt.getOraclePreparedStatement()).setNull(position,2008,
                                                                               typeInfo.getSQLObjectTypeName());
              }
              else ((PreparedStatement)stmt.getOraclePreparedStatement()).setObject(position,value,2008);
            }
          };
    }

    return m_v82closures;
  }

  /**
   * Lazily creates the base table of NUM_TYPES (38+1 = 39) slots, each holding the one shared
   * DEFAULT_CLOSURE object.
   */
  private OraTypeClosure[] getDefaultClosures()
  {
    if (m_defaultClosures==null)
    {
      m_defaultClosures = new OraTypeClosure[NUM_TYPES];
      for (int n=0; n<NUM_TYPES; ++n) m_defaultClosures[n] = OraTypeClosureImpl.DEFAULT_CLOSURE;
    }
    return m_defaultClosures;
  }

  /**
   * Returns the type closures. The specified DatabaseMetaData is not consulted;
   * the 8.2 closures are always used.
   */
  public OraTypeClosure[] getTypeClosures(DatabaseMetaData dbmd)
    throws SQLException
  {
    // Returns the cached 8.2 array itself rather than a copy, so a caller that writes into it
    // changes the table for every later caller.
    return get82Closures();
  }
}
