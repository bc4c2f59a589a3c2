package sqlj.util.io;

/**
 * A writer that collects its output in a string buffer.
 */
public class StringWriter extends java.io.StringWriter {
}
