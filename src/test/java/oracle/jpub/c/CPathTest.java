/*
 * Runs the C and C++ paths of the type publisher inside the test JVM against three types made once
 * per class: an address type, a varchar array domain and a person type that uses both. Each test
 * writes an intype file and a system config under a fresh temporary folder. It then calls
 * Main.main with fixed userid, directory and file options plus its own, and reads the generated
 * header, listing and other files back as ISO-8859-1 text.
 */
package oracle.jpub.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sqlj.TestDb;

/**
 * The C path of the type publisher, started as oracle.jpub.c.Main is, against object types of
 * the test database.
 */
public class CPathTest
{
  /**
   * A new folder for every test. args() creates fixed names in it, and newFile and newFolder throw
   * if a name already exists, so args can run only once per test.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Read once from the test settings in createTypes and shared by all tests.
   */
  static String user;
  static String password;

  /** What the runs' admin/ott.cfg holds. */
  String cfg = "";

  /**
   * Creates the schema named after the user if it is absent, so the types sit in a schema that
   * user owns. The types are dropped and made again on every class run.
   */
  @BeforeClass
  public static void createTypes() throws Exception
  {
    Properties p = TestDb.settings();
    user = p.getProperty("user");
    password = p.getProperty("password");
    try (Connection c = TestDb.connect(); Statement s = c.createStatement())
    {
      s.execute("CREATE SCHEMA IF NOT EXISTS AUTHORIZATION " + user);
      // CASCADE removes ott_person's dependence on ott_addr and anything else built on them; the
      // domain depends on neither type, so it is dropped on its own.
      s.execute("DROP TYPE IF EXISTS " + user + ".ott_person, " + user + ".ott_addr CASCADE");
      s.execute("DROP DOMAIN IF EXISTS " + user + ".ott_phones");
      s.execute("CREATE TYPE " + user + ".ott_addr AS (street varchar(40), zip integer)");
      s.execute("CREATE DOMAIN " + user + ".ott_phones AS varchar(20)[]");
      // ott_person is created last because its attributes use both of the other types.
      s.execute("CREATE TYPE " + user + ".ott_person AS (name varchar(30), born date, addr "
                + user + ".ott_addr, phones " + user + ".ott_phones)");
    }
  }

  private String run(String intype, String... more) throws Exception
  {
    Main.main(args(intype, more));
    // Returns the err.lis listing; if the run did not write it, Files.readAllBytes throws
    // NoSuchFileException.
    return read("err.lis");
  }

  private String[] args(String intype, String... more) throws Exception
  {
    File in = tmp.newFile("in.typ");
    // Written as ISO-8859-1, the same charset the outputs are read in.
    Files.write(in.toPath(), intype.getBytes(StandardCharsets.ISO_8859_1));
    File orahome = tmp.newFolder("oh");
    new File(orahome, "admin").mkdir();
    // cfg is read here, so a test must set it before calling run; it is written in the platform
    // charset.
    Files.write(new File(orahome, "admin/ott.cfg").toPath(), cfg.getBytes());
    // userid must stay first, because publishesWithoutUserid drops element 0 to run without it.
    String[] args = { "userid=" + user + "/" + password, "intype=" + in.getPath(),
                      "outdir=" + tmp.getRoot().getPath(), "orahome=" + orahome.getPath(),
                      "outtype=out.typ", "hfile=demo.h", "errtype=err.lis" };
    String[] all = new String[args.length + more.length];
    System.arraycopy(args, 0, all, 0, args.length);
    // The test's own options go after the fixed ones.
    System.arraycopy(more, 0, all, args.length, more.length);
    return all;
  }

  private String read(String name) throws Exception
  {
    return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()),
                      StandardCharsets.ISO_8859_1);
  }

  @Test
  public void publishesCHeaderOuttypeAndInitFile() throws Exception
  {
    // CASE = LOWER lowers the generated names and INITFILE names the init file. The TYPE entry
    // renames the struct to person and its NAME attribute to pname.
    run("CASE = LOWER\nINITFILE = demov.c\n"
        + "TYPE OTT_PERSON AS person\n  TRANSLATE NAME AS pname\n", "code=c");
    String h = read("demo.h");
    // DEMO_ORACLE is the guard this run must produce for hfile=demo.h.
    assertTrue(h, h.startsWith("#ifndef DEMO_ORACLE\n# define DEMO_ORACLE\n"));
    assertTrue(h, h.contains("\nstruct person\n{\n   OCIString * pname;\n   OCIDate born;\n"
                             + "   struct ott_addr addr;\n   ott_phones * phones;\n};\n"));
    // Each struct has a matching _ind struct: an _atomic indicator, then one indicator per
    // attribute, with a nested type covered by its own _ind struct.
    assertTrue(h, h.contains("\nstruct person_ind\n{\n   OCIInd _atomic;\n   OCIInd pname;\n"
                             + "   OCIInd born;\n   struct ott_addr_ind addr;\n"));
    // The array domain becomes a typedef, not a struct.
    assertTrue(h, h.contains("typedef OCIArray ott_phones;"));
    // the types the person uses come first
    assertTrue(h, h.indexOf("struct ott_addr\n") < h.indexOf("struct person\n"));
    String out = read("out.typ");
    // out.typ echoes the options and adds INITFUNC = demov, which matches the init file demov.c.
    assertTrue(out, out.startsWith("CASE = LOWER\nINITFILE = demov.c\nINITFUNC = demov\n"));
    String u = user.toUpperCase();
    // Types are written schema-qualified with the upper-cased user. An untranslated attribute such
    // as BORN is listed with its generated lower-case name and aligned under the first one.
    assertTrue(out, out.contains("\nTYPE " + u + ".OTT_PERSON AS person\n  HFILE = demo.h\n"
                                 + "  TRANSLATE NAME AS pname\n            BORN AS born\n"));
    // ott_addr is published too, although the intype names only OTT_PERSON.
    assertTrue(out, out.contains("\nTYPE " + u + ".OTT_ADDR AS ott_addr\n"));
    String init = read("demov.c");
    assertTrue(init, init.contains("sword demov(OCIEnv *env, OCIError *err)\n"));
    assertTrue(init, init.contains("\"OTT_PERSON\", 10,"));
  }

  @Test
  public void publishesCPPClassesAndMapFunction() throws Exception
  {
    // With no CASE entry, attribute names keep their database spelling (NAME, ADDR). GENERATE
    // CPerson names the generated class, and AS person names what the map uses.
    run("MAPFILE = map.cpp\nTYPE OTT_PERSON GENERATE CPerson AS person\n", "code=cpp",
        "cppfile=demo");
    String h = read("demo.h");
    assertTrue(h, h.contains("\nclass CPerson : public oracle::occi::PObject\n{\nprotected:\n\n"
                             + "   OCCI_STD_NAMESPACE::string NAME;\n"));
    // The nested object attribute is a pointer, while the array domain is a value of its vector
    // typedef.
    assertTrue(h, h.contains("   OTT_ADDR * ADDR;\n   OTT_PHONES PHONES;\n"));
    assertTrue(h, h.contains("typedef OCCI_STD_NAMESPACE::vector< OCCI_STD_NAMESPACE::string > "
                             + "OTT_PHONES;"));
    String cpp = read("demo.cpp");
    // readSQL reads the attributes in declaration order, and reads the nested object through that
    // type's own readSQL.
    assertTrue(cpp, cpp.contains("\nvoid CPerson::readSQL(oracle::occi::AnyData &streamOCCI_)\n{\n"
                                 + "   NAME = streamOCCI_.getString();\n"
                                 + "   BORN = streamOCCI_.getDate();\n"
                                 + "   ADDR = (OTT_ADDR *) streamOCCI_.getObject(&OTT_ADDR::readSQL);\n"));
    String map = read("map.cpp");
    assertTrue(map, map.contains("void map(oracle::occi::Environment* envOCCI_)\n"));
    // The map registers the schema-qualified type name with person's readSQL and writeSQL.
    assertTrue(map, map.contains("mapOCCI_->put(\"" + user.toUpperCase()
                                 + ".OTT_PERSON\", &person::readSQL, &person::writeSQL);"));
    // map.h includes the header named by cppfile=demo.
    assertTrue(read("map.h"), read("map.h").contains("# include \"demo.h\""));
  }

  /** unicode=true gives C++ strings of wide characters. */
  @Test
  public void unicodeOption() throws Exception
  {
    // The C++ path with unicode=true; only the string attribute STREET is checked.
    run("MAPFILE = map.cpp\nTYPE OTT_ADDR\n", "code=cpp", "cppfile=demo", "unicode=true");
    assertTrue(read("demo.h"), read("demo.h").contains("   OCCI_STD_NAMESPACE::wstring STREET;\n"));
  }

  @Test
  public void syntaxErrorIsListedUnderItsLine() throws Exception
  {
    String lis = run("TYPE OTT_ADDR AS\n  HFILE = x.h\n", "code=c");
    // Listing rows start with two number columns and a 19-character prefix, then the source line.
    // The marker row has 19 spaces, then dots up to the error column, then 1: column 3 gives
    // "..1", with the 1 under H.
    assertTrue(lis, lis.contains("    2     2          HFILE = x.h\n"
                                 + "                   ..1\n"));
    // The message gives the same line and column.
    assertTrue(lis, lis.contains("at line 2, column 3."));
  }

  @Test
  public void missingTypeIsListedAndTheOthersPublished() throws Exception
  {
    // An unknown type is reported but does not stop OTT_ADDR from being published.
    String lis = run("TYPE NO_SUCH_T\nTYPE OTT_ADDR\n", "code=c");
    // At column 1 no dots are needed, so the 1 stands right where the source text begins; the
    // message code follows on the next row.
    assertTrue(lis, lis.contains("    1     1        TYPE NO_SUCH_T\n                   1\n"
                                 + "O2T-118, "));
    assertTrue(read("demo.h").contains("\nstruct OTT_ADDR\n"));
  }

  @Test
  public void lexicalErrorStopsPublishing() throws Exception
  {
    // "TYPE OTT_ADDR " is 14 characters long, so '!' stands at column 15.
    String lis = run("TYPE OTT_ADDR ! \n", "code=c");
    assertTrue(lis, lis.contains("Lexical error at line 1, column 15."));
    // A lexical error ends the run before any header is written.
    assertFalse(new File(tmp.getRoot(), "demo.h").exists());
  }

  @Test
  public void systemConfigFileSetsTheCase() throws Exception
  {
    // Set before run so that args writes it to orahome/admin/ott.cfg; case=lower there lowers the
    // struct name as CASE = LOWER does in an intype file.
    cfg = "case=lower\n";
    run("TYPE OTT_ADDR\n", "code=c");
    assertTrue(read("demo.h"), read("demo.h").contains("\nstruct ott_addr\n"));
  }

  @Test
  public void missingAttributeIsListedUnderItsLine() throws Exception
  {
    String lis = run("TYPE OTT_ADDR\n  TRANSLATE ZIP AS z,\n            NOPE AS x\n", "code=c");
    // Column 13 gives twelve dots, then 1.
    assertTrue(lis, lis.contains("    3     3                    NOPE AS x\n"
                                 + "                   ............1\nO2T-1105, "));
  }

  /** Without userid= the setting's user connects (in a JVM of its own: a JVM connects once). */
  @Test
  public void publishesWithoutUserid() throws Exception
  {
    // Built through args for its temporary files and config; the same options are passed on, all
    // but the first.
    String[] a = args("TYPE OTT_ADDR\n", "code=c");
    // Starts the current JVM binary with the current class path and passes on the database
    // settings file, or .db/db.properties when that property is unset.
    List<String> cmd = new ArrayList<>(Arrays.asList(
      System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      "-Dsqlj.db.properties=" + System.getProperty("sqlj.db.properties", ".db/db.properties"),
      Main.class.getName()));
    // subList(1, ...) leaves out the userid= option, which args puts first.
    cmd.addAll(Arrays.asList(a).subList(1, a.length));
    // inheritIO shows the child process's output in the test log; exit status 0 is required before
    // the header is checked.
    assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    assertTrue(read("demo.h"), read("demo.h").contains("\nstruct OTT_ADDR\n"));
  }
}
