/*
 * Builds IteratorMetaData from reflected iterator classes and checks the columns it finds:
 * positional iterators number theirs by getColN accessors, named ones take their other public
 * methods. The nested classes copy the shape of generated iterators, and two broken shapes must
 * raise IteratorMetaData.Exception naming the class.
 */
package sqlj.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;

import org.junit.Test;

import sqlj.framework.JSClass;
import sqlj.runtime.NamedIterator;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

public class IteratorMetaDataTest
{
  /** The shape of a positional iterator class the code generator writes. */
  public static class ByPos extends ResultSetIterImpl implements PositionedIterator
  {
    /**
     * getCol2 is declared before getCol1, so the test shows columns are ordered by number, not by
     * declaration.
     */
    public ByPos(RTResultSet rs) throws SQLException { super(rs, 2); }
    public String getCol2() { return null; }
    public int getCol1() { return 0; }
  }

  /** The shape of a named iterator class, with a type map accessor that is no column. */
  public static class ByName extends ResultSetIterImpl implements NamedIterator
  {
    public ByName(RTResultSet rs) throws SQLException { super(rs); }
    public java.math.BigDecimal salary() { return null; }
    /**
     * getTypeMap and the static helper are public but not counted: the column count is 1, salary
     * alone.
     */
    public java.util.Map getTypeMap() { return null; }
    public static int helper() { return 0; }
  }

  /** getCol1 and getCol3 without getCol2. */
  public static class Gap extends ResultSetIterImpl implements PositionedIterator
  {
    /**
     * Without getCol2 the column numbers are not contiguous, which the constructor rejects.
     */
    public Gap(RTResultSet rs) throws SQLException { super(rs, 2); }
    public int getCol1() { return 0; }
    public int getCol3() { return 0; }
  }

  @Test
  public void positionalColumnsRunInNumberOrder() throws Exception
  {
    IteratorMetaData md =
      new IteratorMetaData(JSClass.reflectSystemClass(ByPos.class), JSClass.String_TYPE);
    assertTrue(md.isByPosition());
    assertFalse(md.isByName());
    assertEquals(2, md.getColumnCount());
    assertEquals("getCol1", md.getColumnName(1));
    assertSame(JSClass.int_TYPE, md.getColumnType(1));
    assertSame(JSClass.String_TYPE, md.getColumnType(2));
  }

  @Test
  public void namedColumnsLeaveOutTheIteratorApi() throws Exception
  {
    IteratorMetaData md =
      new IteratorMetaData(JSClass.reflectSystemClass(ByName.class), JSClass.String_TYPE);
    assertTrue(md.isByName());
    assertEquals(1, md.getColumnCount());
    assertEquals("salary", md.getColumnName(1));
    assertSame(JSClass.BigDecimal_TYPE, md.getColumnType(1));
  }

  @Test
  public void gapInPositionalColumnsIsAnError()
  {
    try {
      new IteratorMetaData(JSClass.reflectSystemClass(Gap.class), JSClass.String_TYPE);
      fail("getCol2 is missing");
    }
    catch (IteratorMetaData.Exception e) {
      assertTrue(e.getMessage(), e.getMessage().indexOf(Gap.class.getName()) >= 0);
    }
  }

  @Test
  public void aClassThatIsNoIteratorIsAnError()
  {
    try {
      // String implements neither iterator interface.
      new IteratorMetaData(JSClass.String_TYPE, JSClass.String_TYPE);
      fail("String is no iterator");
    }
    catch (IteratorMetaData.Exception e) {
      assertTrue(e.getMessage(), e.getMessage().indexOf("java.lang.String") >= 0);
    }
  }
}
