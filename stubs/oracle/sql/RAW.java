package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.RAW: binary data, held as bytes (PostgreSQL bytea).
 */
public class RAW extends Datum
{
  public RAW(byte[] v)
  {
    super(v, Types.BINARY);
  }

  public InputStream binaryStreamValue()
  {
    return new ByteArrayInputStream((byte[])jdbcValue());
  }
}
