/*
 * Drives class-name resolution through ClassNameResolver.getClass at three levels: a
 * UnitClassResolver for the compilation unit backed by a DefaultClassResolver, a
 * NestedClassResolver for class A, and BlockClassResolver layers for method blocks. Each test
 * registers a package, imports and source classes on the fresh unit. It then checks resolved
 * classes, short names, qualification prefixes and the ErrorLogger count. A name found nowhere
 * throws ClassNotFoundException, while a name whose import failed resolves to invalid_TYPE.
 */
package sqlj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Modifier;

import org.junit.Test;

import sqlj.framework.JSClass;
import sqlj.framework.JSConstructor;
import sqlj.framework.JSField;
import sqlj.framework.JSMethod;
import sqlj.framework.ide.DefaultClassResolver;
import sqlj.util.io.ErrorLogger;

/**
 * Class names as the parser resolves them in a unit "package p;", in a class p.A and in a block
 * of one of its methods.
 */
public class ClassResolverTest
{
  /** A class declared in the file being translated. */
  static class SourceClass extends JSClass
  {
    /**
     * Public, with Object as superclass and no members, so every lookup of it depends only on the
     * name passed here.
     */
    SourceClass(String name) { super(name, Modifier.PUBLIC, null); }
    public JSClass getSuperclass() { return JSClass.Object_TYPE; }
    public JSClass[] getInterfaces() { return new JSClass[0]; }
    public JSClass getDeclaringClass() { return null; }
    public JSClass[] getDeclaredClasses() { return new JSClass[0]; }
    public JSField[] getDeclaredFields() { return new JSField[0]; }
    public JSMethod[] getDeclaredMethods() { return new JSMethod[0]; }
    public JSConstructor[] getDeclaredConstructors() { return new JSConstructor[0]; }
  }

  /**
   * JUnit builds a new instance for each test method, so every test starts with an empty log and a
   * unit that has no package or imports.
   */
  private ErrorLogger log = new ErrorLogger();
  private DefaultClassResolver system = new DefaultClassResolver();
  /**
   * The unit gets the system resolver and the log; library classes such as java.util.Map$Entry are
   * reached through it, and import errors land in log.
   */
  private UnitClassResolver unit = new UnitClassResolver(system, log);

  /**
   * Accepts any ClassNameResolver so the unit, the window, the snapshot and the blocks are all
   * queried the same way.
   */
  private JSClass resolve(ClassNameResolver r, String name) throws ClassNotFoundException
  {
    return r.getClass(name);
  }

  /** Single-type imports, on-demand imports, java.lang and the unit's own package. */
  @Test
  public void unitResolvesImportsAndPackage() throws Exception
  {
    unit.setPackageName("p");
    unit.addExplicitImport("java.util.Map", 1, 1);
    unit.addImplicitImport("java.sql");
    JSClass foo = new SourceClass("p.Foo");
    unit.addClass(foo);

    // Map comes from the explicit import and Entry is its member class, giving the binary name
    // with $; the short name keeps Map$ because only Map was imported.
    JSClass entry = resolve(unit, "Map.Entry");
    assertEquals("java.util.Map$Entry", entry.getName());
    assertEquals("Map$Entry", unit.getShortName(entry));
    // Found through the on-demand import of java.sql.
    assertEquals("java.sql.Types", resolve(unit, "Types").getName());
    // java.lang needs no import, and assertSame shows the shared JSClass constant is returned
    // rather than a new object.
    assertSame(JSClass.String_TYPE, resolve(unit, "String"));
    assertSame(foo, resolve(unit, "Foo"));
    assertEquals("Foo", unit.getShortName(foo));
    // A leading [ names an array type, resolved to the same object reflectArrayOf gives.
    assertSame(JSClass.reflectArrayOf(JSClass.int_TYPE), resolve(unit, "[int"));
    assertEquals("p.", unit.getClassQualification().toString());
    assertEquals(0, log.errorCount());
  }

  /** A failed import is logged once at the import and resolves as invalid_TYPE. */
  @Test
  public void badAndAmbiguousImportsAreLogged() throws Exception
  {
    // Two single-type imports of Date from different packages: only the second is logged, and the
    // first stays in force.
    unit.addExplicitImport("java.util.Date", 2, 1);
    unit.addExplicitImport("java.sql.Date", 3, 1);
    assertEquals(1, log.errorCount());
    assertEquals("java.util.Date", resolve(unit, "Date").getName());

    // The failed import is logged here once; later lookups return invalid_TYPE without adding
    // errors, so the count goes from 1 to 2.
    unit.addExplicitImport("nowhere.Missing", 4, 1);
    assertSame(JSClass.invalid_TYPE, resolve(unit, "Missing"));
    assertSame(JSClass.invalid_TYPE, resolve(unit, "Missing"));
    assertEquals(2, log.errorCount());

    // Unlike Missing, a name never imported throws instead of returning invalid_TYPE.
    try {
      resolve(unit, "NoSuchClass");
      fail("NoSuchClass resolved");
    } catch (ClassNotFoundException e) {
    }
  }

  /**
   * A local class is seen by name in its block from its declaration on, and not through a
   * snapshot taken before it; an inner block sees the outer block's classes.
   */
  @Test
  public void blockSeesLocalClassesDeclaredBefore() throws Exception
  {
    unit.setPackageName("p");
    unit.addClass(new SourceClass("p.A"));
    NestedClassResolver a = unit.newNestedClassResolver("A");
    BlockClassResolver block = BlockClassResolver.newInstance(a);
    // The snapshot is taken before L is declared, and the window is the block's live view that
    // later declarations go into.
    ClassNameResolver before = block.getSnapshot();
    ClassNameResolver window = block.getWindow();

    // Named under the prefix p.A$0$, which the block's qualification is checked against at the
    // end.
    JSClass local = new SourceClass("p.A$0$L");
    window.addClass(local);
    assertSame(local, resolve(window, "L"));
    assertEquals("L", window.getShortName(local));
    try {
      // The earlier snapshot does not pick up classes added to the window afterwards.
      resolve(before, "L");
      fail("L seen before its declaration");
    } catch (ClassNotFoundException e) {
    }

    // A block built on the outer block sees its local class and still reaches java.lang through
    // the unit.
    BlockClassResolver inner = BlockClassResolver.newInstance(block);
    assertSame(local, resolve(inner, "L"));
    assertSame(JSClass.String_TYPE, resolve(inner, "String"));
    assertEquals("p.A$0$", inner.getClassQualification().toString());
  }
}
