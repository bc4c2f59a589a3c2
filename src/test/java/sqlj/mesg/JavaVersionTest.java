/*
 * Checks that JavaVersion.getVersion reports this JVM as unknown, followed by its java.version
 * property in parentheses.
 */
package sqlj.mesg;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JavaVersionTest
{
  /** A JVM past 1.3 is named "unknown", followed by its java.version property. */
  @Test
  public void versionOfThisJvm()
  {
    assertEquals("unknown (" + System.getProperty("java.version") + ")", JavaVersion.getVersion());
  }
}
