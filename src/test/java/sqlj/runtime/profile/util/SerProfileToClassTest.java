/*
 * Serializes a profile with one very long SQL entry and turns the bytes into Java source with
 * SerProfileToClass. It then compiles that source with the platform compiler into the temporary
 * folder. Finally it instantiates the profile again through a Loader backed by a class loader over
 * that folder, so the compared names, source file and SQL text must survive the round trip through
 * the generated class.
 */
package sqlj.runtime.profile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Writer;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Types;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;

/**
 * -ser2class: the class written for a serialized profile is loaded by the runtime in its place
 * and gives the same profile.
 */
public class SerProfileToClassTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void theClassGivesTheSerializedProfile() throws Exception
  {
    // a long SQL text with every byte value, so the data spans several string constants
    StringBuilder sql = new StringBuilder("SELECT '");
    // Each of the 40000 characters is i % 256, so the values 0 to 255 repeat about 156 times. The
    // apostrophe becomes a space so that the literal opened by "SELECT '" ends only at the quote
    // appended next.
    for (int i = 0; i < 40000; i++)
      sql.append((char) (i % 256 == '\'' ? ' ' : i % 256));
    sql.append("' FROM dual WHERE x = ?");
    // The parameter's position, sql.length() - 1, is the index of the final '?', the last
    // character of the text.
    Profile p = new Profile("demo.Big_SJProfile0", "sqlj.runtime.ref.DefaultContext",
      new EntryInfo[] { new EntryInfoImpl(sql.toString(), 2, 16, 2, 128, null,
        new TypeInfo[] { new TypeInfoImpl("int", Types.INTEGER, "x", 1, sql.length() - 1, null) },
        new TypeInfo[0], 3, null, null) }, "Big.sqlj");
    ByteArrayOutputStream ser = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(ser))
    {
      out.writeObject(p);
    }

    File src = new File(dir.newFolder("demo"), "Big_SJProfile0.java");
    // ISO-8859-1 encodes every character from 0 to 255 as a single byte, so each value the SQL
    // carries can be written.
    try (Writer w = new FileWriter(src, java.nio.charset.StandardCharsets.ISO_8859_1))
    {
      new SerProfileToClass("demo.Big_SJProfile0")
        .writeProfile(w, new ByteArrayInputStream(ser.toByteArray()));
    }
    // The test's own class path lets the generated class compile against the profile runtime
    // classes; run returns 0 only when the compile succeeds.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn",
      "-cp", System.getProperty("java.class.path"), "-d", dir.getRoot().getPath(), src.getPath()));

    final URLClassLoader classes = new URLClassLoader(new URL[] { dir.getRoot().toURI().toURL() },
                                                      getClass().getClassLoader());
    // getResourceAsStream answers null for every name, so no serialized resource is offered
    // through this loader and the class is what gives the profile.
    Loader loader = new Loader()
    {
      public Class loadClass(String name) throws ClassNotFoundException
      { return Class.forName(name, true, classes); }

      public InputStream getResourceAsStream(String name)
      { return null; }
    };
    Profile q = Profile.instantiate(loader, "demo.Big_SJProfile0");
    assertEquals("demo.Big_SJProfile0", q.getProfileName());
    assertEquals("sqlj.runtime.ref.DefaultContext", q.getContextName());
    assertEquals("Big.sqlj", q.getProfileData().getSourceFile());
    EntryInfo e = q.getProfileData().getEntryInfo(0);
    assertEquals(sql.toString(), e.getSQLString());
    assertEquals("x", e.getParamInfo(1).getName());
    assertNull(e.getResultSetName());
    classes.close();
  }
}
