/*
 * Integer codes that pick a slot in the closure tables built by OraClosureFactory, plus a count of
 * those codes and two negative special values.
 */
package oracle.sqlj.runtime;

public interface OraConsts
{
  /**
   * Negative, so it cannot be confused with any type code, all of which are zero or more.
   */
  public static final int DEFAULT_SCALE = -1;

  /**
   * Codes run from 0 to 38 without gaps, each given as an offset from STANDARD, so each can index
   * a closure array directly; a new code must keep the sequence gapless and stay below NUM_TYPES.
   */
  public static final int STANDARD        = 0;
  public static final int BIG_DECIMAL     = STANDARD+1;
  public static final int ASCII_STREAM    = STANDARD+2;
  public static final int UNICODE_STREAM  = STANDARD+3;
  public static final int BINARY_STREAM   = STANDARD+4;
  public static final int ORACLE_ROWID    = STANDARD+5;
  public static final int CURSOR          = STANDARD+6;
  public static final int RESULT_SET      = STANDARD+7;
  public static final int ORACLE_BLOB     = STANDARD+8;
  public static final int ORACLE_CLOB     = STANDARD+9;
  public static final int ORACLE_BFILE    = STANDARD+10;
  public static final int OS_BLOB         = STANDARD+11;
  public static final int OS_CLOB         = STANDARD+12;
  public static final int OS_BFILE        = STANDARD+13;
  public static final int OS_ROWID        = STANDARD+14;
  public static final int OS_NUMBER       = STANDARD+15;
  public static final int OS_DATE         = STANDARD+16;
  public static final int OS_CHAR         = STANDARD+17;
  public static final int OS_RAW          = STANDARD+18;
  public static final int OS_REF          = STANDARD+19;
  public static final int OS_STRUCT       = STANDARD+20;
  public static final int OS_ARRAY        = STANDARD+21;
  public static final int CUSTOM_DATUM    = STANDARD+22;
  public static final int OS_ADT          = STANDARD+23;
  public static final int OTT_REF         = STANDARD+24;
  public static final int JAVA2_BLOB      = STANDARD+25;
  public static final int JAVA2_CLOB      = STANDARD+26;
  public static final int JAVA2_REF       = STANDARD+27;
  public static final int JAVA2_STRUCT    = STANDARD+28;
  public static final int JAVA2_ARRAY     = STANDARD+29;
  public static final int JAVA2_SQLDATA   = STANDARD+30;
  public static final int OS_NCHAR        = STANDARD+31;
  public static final int OS_NCLOB        = STANDARD+32;
  public static final int NCHAR_ASCII_STREAM    = STANDARD+33;
  public static final int NCHAR_UNICODE_STREAM  = STANDARD+34;
  public static final int OS_NSTRING      = STANDARD+35;
  public static final int ORA_DATA        = STANDARD+36;
  public static final int OS_OPAQUE       = STANDARD+37;
  public static final int  OS_JAVA_STRUCT = STANDARD+38;

  /**
   * One past the last code, so an array of this length (39) has exactly one slot per code.
   */
  public static final int NUM_TYPES   = OS_JAVA_STRUCT+1;


  /**
   * Negative, so it lies outside 0 to NUM_TYPES-1 and is never a valid index into a closure table.
   */
  public static final int SERIALIZABLE = -99;
}
