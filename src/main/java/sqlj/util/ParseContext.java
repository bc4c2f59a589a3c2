/*
 * Bundles what a parser reads from: the input as a Reader or as the token manager's CharStream,
 * the log that messages go to, the file name and the class resolver.
 */
package sqlj.util;

import java.io.Reader;

import sqlj.framework.ClassResolver;
import sqlj.util.io.CharStream;
import sqlj.util.io.ErrorLogger;

/**
 * The input of a parse: the characters, where messages go, and how classes are found.
 */
public interface ParseContext {
  public Reader getReader();

  public CharStream getCharStream();

  public ErrorLogger getErrorLogger();

  /**
   * The name of the input file without its extension.
   */
  public String getFileName();

  public ClassResolver getClassResolver();
}
