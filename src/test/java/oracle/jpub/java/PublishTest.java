/*
 * Publishes types and a package from the test database into a fresh temporary directory per test,
 * then checks the generated sources by file existence and by substrings of their text.
 * PublisherDb.publish returns what the run printed, which the error test inspects.
 */
package oracle.jpub.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jpub.PublisherDb;

public class PublishTest
{
  /**
   * Runs PublisherDb.make once before all tests; every publish below depends on what it prepares.
   */
  @BeforeClass
  public static void types() throws Exception
  {
    PublisherDb.make();
  }

  private static File dir() throws Exception
  {
    // A new directory per call keeps one test's files from passing another's existence checks, and
    // lets errorsWriteNothing count entries.
    return Files.createTempDirectory("jpub").toFile();
  }

  /**
   * The job: one class (and Ref class) per object type, one per collection and the package's
   * wrapper, each with its attributes or procedures mapped as the options ask.
   */
  @Test
  public void publishesTypesCollectionAndPackage() throws Exception
  {
    File d = dir();
    // PersonT.java is expected though person_t is not named, since dept_t's manager and
    // person_list's elements are of that type.
    PublisherDb.publish("-sql=pubtest.dept_t,pubtest.person_list,pubpay", "-package=demo",
                        "-dir=" + d);
    File p = new File(d, "demo");
    for (String f : new String[] { "DeptT.java", "DeptTRef.java", "PersonT.java",
                                   "PersonTRef.java", "PersonList.java", "Pubpay.sqlj" })
      assertTrue(f, new File(p, f).exists());
    String person = PublisherDb.read(new File(p, "PersonT.java"));
    assertTrue(person.contains("_SQL_NAME = \"PUBTEST.PERSON_T\""));
    assertTrue(person.contains("public String getName()"));
    assertTrue(person.contains("public java.math.BigDecimal getSalary()"));
    assertTrue(person.contains("public java.sql.Timestamp getBirth()"));
    assertTrue(PublisherDb.read(new File(p, "DeptT.java")).contains("public PersonT getManager()"));
    assertTrue(PublisherDb.read(new File(p, "PersonList.java")).contains("public PersonT getElement(long index)"));
    String pay = PublisherDb.read(new File(p, "Pubpay.sqlj"));
    // The package wrapper is a .sqlj file: raise is called through VALUES and audit through CALL,
    // both qualified with the upper-cased package name.
    assertTrue(pay.contains("public PersonT raise ("));
    assertTrue(pay.contains("VALUES(PUBPAY.RAISE("));
    assertTrue(pay.contains("CALL PUBPAY.AUDIT("));
  }

  /** -builtintypes, -numbertypes and -case select other Java types and names. */
  @Test
  public void mappingAndCaseOptions() throws Exception
  {
    File d = dir();
    PublisherDb.publish("-sql=pubtest.person_t", "-builtintypes=oracle", "-numbertypes=jdbc",
                        "-case=upper", "-dir=" + d);
    // Without -package the file lands directly in d, and -case=upper keeps the type and attribute
    // names upper case.
    String person = PublisherDb.read(new File(d, "PERSON_T.java"));
    assertTrue(person.contains("public oracle.sql.CHAR getNAME()"));
    // -builtintypes=oracle reads attributes as oracle.sql values by zero-based index, while
    // -numbertypes=jdbc still gives BigDecimal for the salary.
    assertTrue(person.contains("_struct.getOracleAttribute(0)"));
    assertTrue(person.contains("public java.math.BigDecimal getSALARY()"));
    assertTrue(person.contains("public oracle.sql.DATE getBIRTH()"));
  }

  /** An input file names the classes (GENERATE, AS) and members (TRANSLATE). */
  @Test
  public void inputFileNames() throws Exception
  {
    File d = dir();
    File in = new File(d, "in.txt");
    // GENERATE writes PersonBase while other classes refer to Person, TRANSLATE renames NAME and
    // drops BIRTH with AS null, and TYPE names dept_t's class Dept.
    Files.write(in.toPath(), ("-- what to publish\n"
                              + "SQL pubtest.person_t GENERATE demo.PersonBase AS demo.Person\n"
                              + "  TRANSLATE NAME AS fullName, BIRTH AS null\n"
                              + "TYPE pubtest.dept_t AS demo.Dept\n").getBytes());
    PublisherDb.publish("-input=" + in, "-dir=" + d);
    File p = new File(d, "demo");
    String base = PublisherDb.read(new File(p, "PersonBase.java"));
    assertTrue(base.contains("public class PersonBase "));
    assertTrue(base.contains("getfullName()"));
    assertFalse(base.contains("getBirth"));
    // The Ref class follows the AS name, and Dept's manager accessor returns Person, not
    // PersonBase.
    assertTrue(new File(p, "PersonRef.java").exists());
    assertTrue(PublisherDb.read(new File(p, "Dept.java")).contains("public Person getManager()"));
  }

  /** An unknown type and a syntax error each print their message and write nothing. */
  @Test
  public void errorsWriteNothing() throws Exception
  {
    File d = dir();
    String out = PublisherDb.publish("-sql=pubtest.nosuch_t", "-dir=" + d);
    assertTrue(out, out.contains("J2T-116") && out.contains("PUBTEST.NOSUCH_T"));
    File in = new File(d, "bad.txt");
    Files.write(in.toPath(), "SQL pubtest.person_t AS\nSQL pubtest.dept_t\n".getBytes());
    out = PublisherDb.publish("-input=" + in, "-dir=" + d);
    assertTrue(out, out.contains(in + ": ") && out.contains("at line 2, column 1."));
    out = PublisherDb.publish("-sql=pubtest.person_t:B:C:D", "-dir=" + d);
    assertTrue(out, out.contains("GEGENERATERATE"));
    // Only bad.txt is left in d, so none of the three failing runs wrote a file.
    assertEquals(1, d.list().length);
  }

  /** No arguments give the usage text; a missing -user its message, -transitive with no value its. */
  @Test
  public void usageAndMissingUser() throws Exception
  {
    assertTrue(PublisherDb.run().contains("-user"));
    assertTrue(PublisherDb.run("-sql=pubtest.person_t").contains("J2T-101"));
    assertTrue(PublisherDb.run("-transitive").contains("Option -transitive is invalid"));
  }
}
