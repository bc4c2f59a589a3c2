package oracle.sql;

import java.nio.charset.Charset;
import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.sql.CharacterSet: a database character set, made from
 * its id, that converts Java strings to and from its bytes. The ids are those the dictionary's
 * NLS_CHARSET_ID gives (stubs/dictionary.sql): PostgreSQL's encoding numbers counted from 1, so
 * that 1 is plain ASCII. Each is converted by the Java charset of the same encoding.
 */
public class CharacterSet
{
  // the Java charset of each PostgreSQL encoding, by its number (null where Java has none)
  private static final String[] JAVA_NAMES = {
    "US-ASCII", "EUC-JP", "GB2312", "EUC-KR", "x-EUC-TW", null, "UTF-8", null,
    "ISO-8859-1", "ISO-8859-2", "ISO-8859-3", "ISO-8859-4", "ISO-8859-9", "ISO-8859-10",
    "ISO-8859-13", "ISO-8859-14", "ISO-8859-15", "ISO-8859-16", "windows-1256", "windows-1258",
    "IBM866", "x-windows-874", "KOI8-R", "windows-1251", "windows-1252", "ISO-8859-5",
    "ISO-8859-6", "ISO-8859-7", "ISO-8859-8", "windows-1250", "windows-1253", "windows-1254",
    "windows-1255", "windows-1257", "KOI8-U", "Shift_JIS", "Big5", "GBK", "x-windows-949",
    "GB18030", "x-Johab", null };

  private final Charset m_charset;

  private CharacterSet(Charset charset)
  {
    m_charset = charset;
  }

  public static CharacterSet make(int id) throws SQLException
  {
    String name = id >= 1 && id <= JAVA_NAMES.length ? JAVA_NAMES[id - 1] : null;
    if (name == null || !Charset.isSupported(name))
      throw new SQLException("no character set with id " + id, "22023");
    return new CharacterSet(Charset.forName(name));
  }

  public byte[] convert(String s)
  {
    return s.getBytes(m_charset);
  }

  public String toString(byte[] bytes, int offset, int length)
  {
    return new String(bytes, offset, length, m_charset);
  }
}
