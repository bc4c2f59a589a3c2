package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.BLOB: a binary large object. PostgreSQL keeps such
 * data in bytea columns, so it holds the bytes.
 */
public class BLOB extends Datum
{
  public BLOB(byte[] v)
  {
    super(v, Types.BINARY);
  }

  public InputStream getBinaryStream()
  {
    // Streams the held bytes, not a server LOB.
    return new ByteArrayInputStream((byte[])jdbcValue());
  }
}
