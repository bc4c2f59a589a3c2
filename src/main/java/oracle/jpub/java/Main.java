/*
 * Command-line entry that hands every argument to Doit.main with the flag false.
 */
package oracle.jpub.java;

import oracle.jpub.Doit;

public class
Main
{
  public static void
  main(String[] args)
  {
    Doit.main(args, false);
  }
}
