/*
 * Writes Java source for a class that embeds a serialized profile as string constants and rebuilds
 * it when instantiated. The source is emitted in this order: the package line, a public
 * constructor that delegates to a private one with the profile read back, a helper that copies out
 * the entries, the data array, and a static read(). That read() joins the strings, turns each
 * character back into a byte and deserializes the result.
 */
package sqlj.runtime.profile.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * Turns a serialized profile into the Java source of a class of the profile's name (the
 * translator's -ser2class option). The class is a Profile whose no-argument constructor
 * rebuilds the serialized one, so the runtime, which loads a class of the profile's name where
 * no .ser resource is found, gets the same profile with its customizations.
 */
public class SerProfileToClass
{
  /**
   * @param profileName the fully qualified name of the profile
   */
  public SerProfileToClass(String profileName)
  {
    m_profileName = profileName;
  }

  /**
   * Writes the class source to out, with the serialized profile read from in.
   */
  public void writeProfile(Writer out, InputStream in) throws IOException
  {
    PrintWriter pw = new PrintWriter(out);
    // With no dot, the whole name is the class name and no package line is written.
    int dot = m_profileName.lastIndexOf('.');
    String className = m_profileName.substring(dot + 1);
    if (dot > 0) {
      pw.println("package " + m_profileName.substring(0, dot) + ";");
      pw.println();
    }
    pw.println("public class " + className + " extends sqlj.runtime.profile.Profile");
    pw.println("{");
    pw.println("  public " + className + "()");
    pw.println("  {");
    // An explicit constructor call must come first, so the profile is read by a static method
    // passed as its argument.
    pw.println("    this(read());");
    pw.println("  }");
    pw.println();
    pw.println("  private " + className + "(sqlj.runtime.profile.Profile p)");
    pw.println("  {");
    pw.println("    super(p.getProfileName(), p.getContextName(), entries(p),");
    pw.println("          p.getProfileData().getSourceFile());");
    pw.println("    for (java.util.Enumeration e = p.getCustomizations(); e.hasMoreElements(); )");
    pw.println("      registerCustomization((sqlj.runtime.profile.Customization) e.nextElement());");
    pw.println("  }");
    pw.println();
    pw.println("  private static sqlj.runtime.profile.EntryInfo[] entries(sqlj.runtime.profile.Profile p)");
    pw.println("  {");
    pw.println("    sqlj.runtime.profile.ProfileData d = p.getProfileData();");
    pw.println("    sqlj.runtime.profile.EntryInfo[] entries = new sqlj.runtime.profile.EntryInfo[d.size()];");
    pw.println("    for (int i = 0; i < entries.length; i++)");
    pw.println("      entries[i] = d.getEntryInfo(i);");
    pw.println("    return entries;");
    pw.println("  }");
    pw.println();
    pw.println("  /** The serialized profile, one character a byte */");
    pw.println("  private static final String[] data = {");
    // The whole stream is read into memory; neither in nor out is closed here, so the caller owns
    // both.
    byte[] buf = in.readAllBytes();
    // One chunk is one array element, so at most 32768 class-file bytes stay under the 65535-byte
    // limit of a string constant.
    for (int start = 0; start < buf.length; start += CHUNK) {
      StringBuffer sb = new StringBuffer("    \"");
      int end = Math.min(buf.length, start + CHUNK);
      for (int i = start; i < end; i++) {
        int b = buf[i] & 0xff;
        // Printable ASCII other than quote and backslash is copied as is; every other byte becomes
        // a three-digit octal escape, so 10 gives \012 and 255 gives \377.
        if (b >= 32 && b < 127 && b != '"' && b != '\\') {
          sb.append((char)b);
        }
        else {
          sb.append('\\').append((char)('0' + (b >> 6))).append((char)('0' + ((b >> 3) & 7)))
            .append((char)('0' + (b & 7)));
        }
        // After every 64 bytes the literal is split into concatenated pieces to keep source lines
        // short; the i + 1 < end test leaves no empty piece at the end of a chunk.
        if ((i - start) % 64 == 63 && i + 1 < end) {
          sb.append("\" +\n    \"");
        }
      }
      pw.println(sb.append("\",").toString());
    }
    pw.println("  };");
    pw.println();
    pw.println("  private static sqlj.runtime.profile.Profile read()");
    pw.println("  {");
    pw.println("    StringBuffer sb = new StringBuffer();");
    pw.println("    for (int i = 0; i < data.length; i++)");
    pw.println("      sb.append(data[i]);");
    pw.println("    byte[] bytes = new byte[sb.length()];");
    pw.println("    for (int i = 0; i < bytes.length; i++)");
    pw.println("      bytes[i] = (byte) sb.charAt(i);");
    pw.println("    try");
    pw.println("    {");
    pw.println("      return (sqlj.runtime.profile.Profile) new java.io.ObjectInputStream(");
    pw.println("        new java.io.ByteArrayInputStream(bytes)).readObject();");
    pw.println("    }");
    pw.println("    catch (Exception e)");
    pw.println("    {");
    // An empty or unreadable input fails here, when a profile instance is created, and not when
    // this source is written.
    pw.println("      throw new IllegalStateException(e.toString());");
    pw.println("    }");
    pw.println("  }");
    pw.println("}");
    pw.flush();
  }

  /** Bytes a string constant holds; each may take two in the class file */
  private static final int CHUNK = 16384;

  private String m_profileName;
}
