/*
 * Holds the shared English error texts as rows of keys and patterns served by ListResourceBundle;
 * {0} to {2} are filled from the caller's arguments.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * English messages shared by both publishers; the bundle of Messages. Messages puts the
 * publisher's prefix and the key in front of each text.
 */
public class MessagesText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Text 127 takes three arguments: the type, the expected count and the found count. Keys 131 and
   * 132 mean other things in JPubMessagesText.
   */
  static final Object[][] contents = {
    { "101",   "ERROR: No user specified" },
    { "102",   "ERROR: Unable to connect to the database as user {0}" },
    { "103",   "ERROR: Type {0} is not supported" },
    { "104",   "ERROR: Type {0} was specified more than once" },
    { "106",   "INTERNAL ERROR: {0}" },
    { "111",   "ERROR: Unable to determine the schema name" },
    { "115",   "ERROR: Unable to open file {0} for output" },
    { "116",   "ERROR: No type or package named {0} was found" },
    { "118",   "ERROR: Type {0} was not found" },
    { "120",   "ERROR: Option {0} is invalid" },
    { "123",   "ERROR: Input file {0} was not found" },
    { "124",   "ERROR: The JDBC driver does not support SQLData" },
    { "125",   "ERROR: The JDBC driver does not support the LOB types" },
    { "127",
      "INTERNAL ERROR: Attribute indexes do not match for type {0}. Expected {1} " +
      "attributes, found {2} attributes" },
    { "128",   "ERROR: Argument {0} is invalid" },
    { "129",   "ERROR: Member {0} has no type" },
    { "131",   "ERROR: {0} is a collection type" },
    { "132",   "ERROR: Package {0} was not found" },
    { "133",   "ERROR: Type {0} is incomplete" },
  };
}
