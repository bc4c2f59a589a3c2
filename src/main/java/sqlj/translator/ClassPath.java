/*
 * Splits the class path once at construction and answers each lookup by trying the entries in
 * order, returning the first hit. Directory entries are checked on the file system. Other files
 * are opened as zip archives once and cached, and an entry that fails to open is remembered so it
 * is never retried.
 */
package sqlj.translator;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The class path of this run (system property java.class.path), searched for
 * files given by their path relative to a class path entry.
 */
public class ClassPath
{

  /**
   * Construct instance over the entries of java.class.path.
   */
  public ClassPath() {
    // Without the property, the current directory is the only entry.
    String path = System.getProperty("java.class.path", ".");
    StringTokenizer st = new StringTokenizer(path, File.pathSeparator);
    while (st.hasMoreTokens()) {
      entries.addElement(new File(st.nextToken()));
    }
  }

  /**
   * Look up a file such as "a/b/C.class" on the class path, in the order of
   * its entries. Directories are searched always; zip and jar archives only
   * when no source file is searched for.
   *
   * @return the file found, or null
   */
  public ClassFile getFile(String relativePath, boolean sourceSearch) {
    for (int i = 0; i < entries.size(); i++) {
      File entry = (File)entries.elementAt(i);
      if (entry.isDirectory()) {
        File f = new File(entry, relativePath);
        if (f.isFile()) {
          return new ClassFile(f);
        }
      } else if (!sourceSearch && entry.isFile()) {
        ZipFile zf = getZipFile(entry);
        if (zf != null) {
          // entry names always use '/'
          ZipEntry ze = zf.getEntry(relativePath.replace(File.separatorChar, '/'));
          if (ze != null) {
            return new ClassFile(zf, ze);
          }
        }
      }
    }
    return null;
  }

  /**
   * Open archives are kept for the later lookups; an entry that is no archive
   * is skipped.
   */
  private ZipFile getZipFile(File entry) {
    // Boolean.FALSE marks a failed open, so null only ever means an entry not yet tried.
    Object zf = zipFiles.get(entry);
    if (zf == null) {
      try {
        zf = new ZipFile(entry);
      } catch (IOException e) {
        zf = Boolean.FALSE;
      }
      zipFiles.put(entry, zf);
    }
    return (zf instanceof ZipFile) ? (ZipFile)zf : null;
  }

  // private instance data
  private Vector entries = new Vector();
  private Hashtable zipFiles = new Hashtable();
}
