/*
 * Checks PropertyListImpl layering. A list built on an earlier list answers from its own entries
 * first and falls back to the earlier one. For each option it tracks the location label it was set
 * from and whether anyone has read it. Entries are added as name=value strings with that label.
 */
package sqlj.framework.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import java.util.Vector;

import org.junit.Test;

/**
 * Option layers as the driver builds them: each property file, then the command line, on top of
 * the one before.
 */
public class PropertyListImplTest
{
  private static Vector names(Enumeration e)
  {
    // Copies an enumeration into a Vector so the tests can check its size and membership.
    Vector v = new Vector();
    while (e.hasMoreElements())
      v.addElement(e.nextElement());
    return v;
  }

  /** A later layer wins, and reports where its value came from. */
  @Test
  public void laterLayerOverridesEarlier()
  {
    PropertyListImpl file = new PropertyListImpl();
    file.addProperty("encoding=8859_1", "sqlj.properties");
    file.addProperty("d=classes", "sqlj.properties");
    PropertyListImpl cmd = new PropertyListImpl(file);
    cmd.addProperty("encoding=UTF8", "command line");

    assertEquals("UTF8", cmd.getProperty("encoding"));
    // The location reported is that of the layer whose value won.
    assertEquals("command line", cmd.getPropertyLocation("encoding"));
    assertEquals("classes", cmd.getProperty("d"));
    // An option set only in the file layer keeps the file's location.
    assertEquals("sqlj.properties", cmd.getPropertyLocation("d"));
    // An option that no layer sets gives null.
    assertEquals(null, cmd.getProperty("dir"));
  }

  /**
   * An option nobody read is reported, whatever layer set it; an option that was read is not,
   * even if an earlier layer set it too.
   */
  @Test
  public void unreadOptionsAreTheOnesLeft()
  {
    PropertyListImpl file = new PropertyListImpl();
    file.addProperty("encoding=8859_1", "sqlj.properties");
    file.addProperty("bogus=1", "sqlj.properties");
    PropertyListImpl cmd = new PropertyListImpl(file);
    cmd.addProperty(new String[] { "encoding=UTF8", "status" }, "command line");

    assertEquals("UTF8", cmd.getProperty("encoding"));
    // A bare name with no = is stored with the empty string as its value, and getProperty marks it
    // read.
    assertEquals("", cmd.getProperty("status"));
    assertTrue(cmd.propertyWasRead("status"));
    assertFalse(cmd.propertyWasRead("bogus"));

    // propertyNames(false) lists options no layer has had read. encoding is absent because reading
    // it through the top layer also covers the file's copy, so only bogus is left.
    Vector unread = names(cmd.propertyNames(false));
    assertEquals(1, unread.size());
    assertEquals("bogus", unread.elementAt(0));
    Vector read = names(cmd.propertyNames(true));
    assertTrue(read.contains("status"));
    assertFalse(read.contains("bogus"));
  }

  /** Reading the location alone does not count as reading the option. */
  @Test
  public void locationDoesNotMarkRead()
  {
    PropertyListImpl props = new PropertyListImpl();
    // Only the first = splits the name from the value, so the value keeps the second one: a gets
    // b=c.
    props.addProperty("a=b=c", "command line");
    assertEquals("command line", props.getPropertyLocation("a"));
    assertFalse(props.propertyWasRead("a"));
    assertEquals("b=c", props.getProperty("a"));
    assertTrue(props.propertyWasRead("a"));
  }
}
