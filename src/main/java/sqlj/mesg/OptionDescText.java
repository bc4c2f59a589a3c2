package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts that describe translator options and where their values come from; the
 * default bundle of OptionDesc.
 */
public class OptionDescText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    { "m1",        "command line" },
    { "m2",        "default" },
    { "m7",        "invalid option \"{0}\" set from {1}: {2}" },
    { "m7@cause",  "The option {0} had an invalid value." },
    { "m7@action", "Correct the option value as needed for {2}." },
    { "m8",        "the base directory for the generated java files" },
    { "m9",        "directory pathname" },
    { "m10",       "input file directory" },
  };
}
