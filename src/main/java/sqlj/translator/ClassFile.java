package sqlj.translator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * This wrapper class represents a file that is the result from
 * looking up a class name on the classpath.
 */
public class ClassFile
{
  
  /**
   * Construct instance for a file that must be read as a file.
   */
  public ClassFile(File file) {
    this.file = file;
  }

  /**
   * Construct instance for a file that must be read via ZipFile.
   */
  public ClassFile(ZipFile zf, ZipEntry ze) {
    this.zipFile = zf;
    this.zipEntry = ze;
  }

  /**
   * Indicator whether the file is ZIP'ed.
   */
  public boolean isZipped() {
    return (zipFile != null);
  }

  /**
   * Extract input stream for the class file.
   */
  public InputStream getInputStream() throws IOException {
    if (file != null)
      return new FileInputStream(file);
    else
      try{
        return zipFile.getInputStream(zipEntry);
      }catch(ZipException zie){
        // Callers see a plain IOException that carries only the message.
        throw new IOException(zie.getMessage());
      }
  }
  
  /**
   * Return whether file is basically existing.
   */
  public boolean exists(){
    // An instance backed by a zip entry always reports true.
    return (file!=null ? file.exists() : true);
  }

  /**
   * Return whether file is directory.
   */
  public boolean isDirectory() {
    // Zip directory entries are the ones whose names end in '/'.
    return (file!=null ? file.isDirectory() :
            zipEntry.getName().endsWith("/") );
  }

  /**
   * Return last modification time for the file.
   */
  public long lastModified(){
    // ZipEntry.getTime() returns -1 when the time is not recorded.
    return (file!=null ? file.lastModified() : zipEntry.getTime());
  }

  /**
   * Return path of the class file.
   */
  public String getPath() {
    // A zip result looks like "lib.zip(a/B.class)".
    if (file != null)
      return file.getPath();
    else
      return zipFile.getName()+"("+zipEntry.getName()+")";
  }

  /**
   * Return pure name of the class file.
   */
  public String getName() {
    return file!=null ? file.getName() : zipEntry.getName();
  }

  /**
   * Return absolute name of the class file.
   */
  public String getAbsoluteName() {
    String absoluteName;

    if (file!=null) {
      try{
        // Resolving the canonical path can throw, so the absolute path is used instead.
        absoluteName = file.getCanonicalPath();
      }catch(IOException ex){
        absoluteName = file.getAbsolutePath();
      }
    } else {
      absoluteName=zipFile.getName()+"("+zipEntry.getName()+")";
    }
    return absoluteName;
  }

  /**
   * Get length of file.
   */
  public long length(){
    // ZipEntry.getSize() returns -1 when the size is unknown.
    return file!=null ? file.length() : zipEntry.getSize();
  }

  public String toString() {
    return file!=null ? file.toString(): zipEntry.toString();
  }
  
  // private instance data
  private File file;
  private ZipFile zipFile;
  private ZipEntry zipEntry;
}
