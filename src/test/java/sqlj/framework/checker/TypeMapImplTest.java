/*
 * Loads a type map from the EmpMap resource for context class p.Ctx and checks lookups from Java
 * class to SQL kind and name, and back. It then checks the static registry managed by
 * replaceTypeMap, getTypeMap and resetTypeMaps. That registry is shared, so the reset at the end
 * keeps this map out of other tests.
 */
package sqlj.framework.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Enumeration;

import org.junit.Test;

import sqlj.framework.JSClass;

public class TypeMapImplTest
{
  /** A type map resource maps classes to SQL types and keeps the entries it does not read. */
  @Test
  public void readsClassEntries()
  {
    TypeMapImpl tm = new TypeMapImpl("p.Ctx", "sqlj.framework.checker.EmpMap", null, null, null);
    assertEquals(new Integer(java.sql.Types.JAVA_OBJECT), tm.getSQLKind(JSClass.String_TYPE));
    assertEquals("ADDRESS_T", tm.getSQLType(JSClass.String_TYPE));
    assertEquals(new Integer(java.sql.Types.STRUCT), tm.getSQLKind("java.math.BigDecimal"));
    assertEquals("java.math.BigDecimal", tm.getJavaType("SCOTT.MONEY"));
    // Integer has no entry the map reads as a class mapping, so the lookup gives null. Its entry
    // is kept among the remaining properties instead.
    assertNull(tm.getSQLKind(JSClass.Integer_TYPE));
    Enumeration e = tm.getRemainingProperties().propertyNames();
    assertEquals("oracle-class.java.lang.Integer", e.nextElement());
    TypeMapImpl.replaceTypeMap("p.Ctx", tm);
    assertEquals("sqlj.framework.checker.EmpMap", TypeMapImpl.getTypeMap("p.Ctx", null, null).getMapName());
    TypeMapImpl.resetTypeMaps();
    // After resetTypeMaps the registry no longer holds the map for p.Ctx.
    assertNull(TypeMapImpl.getTypeMap("p.Ctx", null, null));
  }
}
