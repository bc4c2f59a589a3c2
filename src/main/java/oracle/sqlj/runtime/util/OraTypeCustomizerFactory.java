/*
 * Builds a fresh tree of type customizers on each call. A top group holds, in registration order:
 * a Datum subgroup, object-type customizers, JDBC interface and SQLData customizers (only when the
 * Java version is at least 12), Serializable, NCHAR streams, a stream subgroup, old driver LOB
 * classes, ROWID, BigDecimal, ResultSet, iterator and a final catch-all. Each anonymous subgroup
 * checks a condition before passing the descriptor to its members. The factory holds no state, so
 * the shared FACTORY instance hands out independent trees, each with its own counters.
 */
package oracle.sqlj.runtime.util;

import oracle.sqlj.mesg.OraCustomizerErrors;
import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.mesg.JavaVersion;
import sqlj.runtime.profile.TypeInfo;

class OraTypeCustomizerFactory implements OraConsts
{
  public static final OraTypeCustomizerFactory FACTORY = new OraTypeCustomizerFactory();

  public OraTypeCustomizer
  newTypeCustomizer()
  {
    OraTypeCustomizerGroup top = new OraTypeCustomizerGroup();
    // This subgroup passes the descriptor to its members only for subclasses of oracle.sql.Datum;
    // any other type gets null without consulting them.
    OraTypeCustomizerGroup datums = new OraTypeCustomizerGroup() {
      public OraTypeInfo
      customizeType(ProfileTypeDescriptor td)
      {
        if (td.instanceOf(td.getJavaType(), "oracle.sql.Datum")) {
          return super.customizeType(td);
        }
        return null;
      }
    };
    top.addCustomizer(datums);

    // NCHAR, NCLOB and OPAQUE need MIN_ORACLE82; the datums below use the three-argument overload,
    // which defaults to MIN_ORACLE81.
    addDatum(datums, "oracle.sql.NCHAR", 31, OraCompatibility.MIN_ORACLE82);
    addDatum(datums, "oracle.sql.NCLOB", 32, OraCompatibility.MIN_ORACLE82);
    addDatum(datums, "oracle.sql.OPAQUE", 37, OraCompatibility.MIN_ORACLE82);
    addDatum(datums, "oracle.sql.BLOB", 11);
    addDatum(datums, "oracle.sql.CLOB", 12);
    addDatum(datums, "oracle.sql.BFILE", 13);
    addDatum(datums, "oracle.sql.ROWID", 14);
    addDatum(datums, "oracle.sql.NUMBER", 15);
    addDatum(datums, "oracle.sql.DATE", 16);
    addDatum(datums, "oracle.sql.CHAR", 17);
    addDatum(datums, "oracle.sql.RAW", 18);
    addDatum(datums, "oracle.sql.STRUCT", 20);
    addDatum(datums, "oracle.sql.ARRAY", 21);
    addDatum(datums, "oracle.sql.REF", 19);
    top.addCustomizer(new OraJavaStructTypeCustomizer());
    top.addCustomizer(new OraORADataTypeCustomizer());
    top.addCustomizer(new OraCustomDatumTypeCustomizer());
    top.addCustomizer(new OraBasicTypeCustomizer("oracle.sql.NString", 35,
                                                 OraCompatibility.MIN_ORACLE82));

    // The java.sql interface customizers and SQLData are registered only when getJavaVersion()
    // returns 12 or more.
    if (JavaVersion.getJavaVersion() >= 12) {
      top.addCustomizer(new OraBasicTypeCustomizer("java.sql.Blob", 25,
                                                   OraCompatibility.MIN_ORACLE81));
      top.addCustomizer(new OraBasicTypeCustomizer("java.sql.Clob", 26,
                                                   OraCompatibility.MIN_ORACLE81));
      top.addCustomizer(new OraBasicTypeCustomizer("java.sql.Struct", 28,
                                                   OraCompatibility.MIN_ORACLE81));
      top.addCustomizer(new OraBasicTypeCustomizer("java.sql.Array", 29,
                                                   OraCompatibility.MIN_ORACLE81));
      top.addCustomizer(new OraBasicTypeCustomizer("java.sql.Ref", 27,
                                                   OraCompatibility.MIN_ORACLE81));
      top.addCustomizer(new OraSQLDataTypeCustomizer());
    }
    top.addCustomizer(new OraSerializableTypeCustomizer());

    top.addCustomizer(new OraBasicTypeCustomizer("oracle.sqlj.runtime.NcharAsciiStream", 33,
                                                 OraCompatibility.MIN_ORACLE82));
    top.addCustomizer(new OraBasicTypeCustomizer("oracle.sqlj.runtime.NcharUnicodeStream", 34,
                                                 OraCompatibility.MIN_ORACLE82));

    // Streams are considered only when the type extends StreamWrapper, the type role is 2 and the
    // entry mode is not 1.
    OraTypeCustomizerGroup streams = new OraTypeCustomizerGroup() {
      public OraTypeInfo
      customizeType(ProfileTypeDescriptor td)
      {
        if (td.instanceOf(td.getJavaType(), "sqlj.runtime.StreamWrapper") &&
            td.getTypeRole() == 2 &&
            td.getTypeInfo().getMode() != 1)
        {
          return super.customizeType(td);
        }
        return null;
      }
    };
    top.addCustomizer(streams);
    streams.addCustomizer(new OraBasicTypeCustomizer("sqlj.runtime.AsciiStream", 2,
                                                     OraCompatibility.MIN_ORACLE7));
    streams.addCustomizer(new OraBasicTypeCustomizer("sqlj.runtime.BinaryStream", 4,
                                                     OraCompatibility.MIN_ORACLE7));
    streams.addCustomizer(new OraBasicTypeCustomizer("sqlj.runtime.UnicodeStream", 3,
                                                     OraCompatibility.MIN_ORACLE7));

    // All three driver LOB classes share ONLY_ORACLE80.
    OraCompatibility oldLobCompat = OraCompatibility.ONLY_ORACLE80;
    top.addCustomizer(new OraBasicTypeCustomizer("oracle.jdbc.driver.OracleBlob", 8, oldLobCompat));
    top.addCustomizer(new OraBasicTypeCustomizer("oracle.jdbc.driver.OracleClob", 9, oldLobCompat));
    top.addCustomizer(new OraBasicTypeCustomizer("oracle.jdbc.driver.OracleBfile", 10, oldLobCompat));

    // Allowed from MIN_ORACLE7 but with MIN_ORACLE81 excluded through disallow.
    top.addCustomizer(new OraBasicTypeCustomizer("oracle.jdbc.driver.OracleRowid", 5,
                                                 OraCompatibility.MIN_ORACLE7.disallow(OraCompatibility.MIN_ORACLE81)));
    top.addCustomizer(getBigDecimalCustomizer());
    top.addCustomizer(getResultSetCustomizer());
    // The iterator customizer receives the whole top group it is registered in.
    top.addCustomizer(new OraIterTypeCustomizer(top));

    // Catch-all: records the parameter size definition for every remaining type.
    top.addCustomizer(new OraTypeCustomizerImpl(OraCustomizerErrors.parameter_size_definition(),
                                                OraCompatibility.ALL) {
      public OraTypeInfo
      customizeType(ProfileTypeDescriptor td)
      {
        // The size counts only when isOptParams() holds; otherwise length is 0 and nothing is
        // counted or logged. An OraTypeInfo with code 0 is still returned, so this customizer
        // never yields null.
        int length = td.isOptParams() ? td.getTypeSize() : 0;
        if (length != 0) {
          addTypeCount();
          if (td.isVerbose()) {
            int typeNum = td.getTypeNum();
            // Example: typeNum 2 on a role-5 entry is logged as "#1", while typeNum 1 drops to 0
            // and is labelled as the left-hand side.
            if (td.getEntryInfo().getRole() == 5) {
              // a return entry shifts the numbering by one; subtract it to get the
              // SQLJ parameter number
              --typeNum;
            }
            String errorArg = typeNum != 0 ? "#" + typeNum : "<" + OraCustomizerErrors.left_hand_side() + ">";
            TypeInfo info = td.getTypeInfo();
            // The parameter's own name is preferred over the number label, and the SQL type is
            // printed with the length in parentheses.
            td.logInfo(OraCustomizerErrors.define_parameter(info.getJavaTypeName() + " " +
                                                            (info.getName() == null ? errorArg : info.getName()),
                                                            TypeInfo.SQLTypeToString(info.getSQLType()) + "(" + length + ")"));
          }
        }
        return new OraTypeInfo(td.getTypeInfo(), 0, length);
      }
    });
    return top;
  }

  /**
   * Defaults compatibility to MIN_ORACLE81.
   */
  private void addDatum(OraTypeCustomizerGroup datums, String className, int classCustomizer)
  {
    addDatum(datums, className, classCustomizer, OraCompatibility.MIN_ORACLE81);
  }

  private void addDatum(OraTypeCustomizerGroup datums, String className, int classCustomizer,
                        OraCompatibility compat)
  {
    datums.addCustomizer(new OraBasicTypeCustomizer(className, classCustomizer, compat));
  }

  private OraTypeCustomizer getBigDecimalCustomizer()
  {
    // The type name here is a message string, which logStats prints as this customizer's label.
    return new OraTypeCustomizerImpl(OraCustomizerErrors.big_decimal_out(),
                                     OraCompatibility.ALL)
    {
      public OraTypeInfo
      customizeType(ProfileTypeDescriptor td)
      {
        TypeInfo info = td.getTypeInfo();
        // Accepts SQL type 2 either when the type role is 1 or when the entry mode is anything but
        // 1, and maps it to code 1.
        if (info.getSQLType() == 2 &&
            (td.getTypeRole() == 1 ||
             info.getMode() != 1))
        {
          addTypeCount();
          return new OraTypeInfo(td.getTypeInfo(), 1, td.getTypeSize());
        }
        return null;
      }
    };
  }

  private OraTypeCustomizer getResultSetCustomizer()
  {
    return new OraTypeCustomizerImpl("java.sql.ResultSet", OraCompatibility.MIN_ORACLE7)
    {
      public OraTypeInfo
      customizeType(ProfileTypeDescriptor td)
      {
        if (td.instanceOf(td.getJavaType(), getTypeName())) {
          // ResultSet types are declined when the descriptor is the current-of iterator; otherwise
          // they map to code 7.
          if (td.isCurrentOfIter()) {
            return null;
          }
          addTypeCount();
          return new OraTypeInfo(td.getTypeInfo(), 7, td.getTypeSize());
        }
        return null;
      }
    };
  }

  private static final String SQL_NAME_FIELD = "_SQLName";
}
