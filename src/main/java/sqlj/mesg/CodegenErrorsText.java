package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The code generator's messages in the english locale.
 */
public class CodegenErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }

  private static final Object[][] contents = {
      {"m1", "Cannot construct the iterator {0}."},
      {"m1@cause", "The type {0} is not an iterator type that code can be generated for."},
      {"m1@action", "Declare the type with an #sql iterator declaration."},
      {"m2", "Ambiguous iterator {0}: it is both a named and a positional iterator."},
      {"m2@action", "Let the iterator implement either sqlj.runtime.NamedIterator or sqlj.runtime.PositionedIterator."},
      {"m3", "Incomplete iterator {0}: its columns cannot all be determined."},
      {"m3@action", "Check that the column types of the iterator are visible and that its positional accessors run getCol1, getCol2, ... without gaps."},
      {"m4", "Bad file name {0}."},
      {"m4@cause", "The name of the file does not fit the public class it declares, or a profile file cannot be written under that name."},
      {"m4@action", "Name the file after its public class, or translate with -checkfilename=false."},
      {"m5", "Circular with attribute {0}."},
      {"m5@cause", "The value of the with attribute {0} refers to the attribute itself."},
      {"m6", "Data source {0} not found."},
      {"m6@action", "Give the name of a data source that is bound in the naming service."},
  };
}
