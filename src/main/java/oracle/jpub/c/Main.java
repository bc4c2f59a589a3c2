/*
 * Command-line entry point of the C publisher; it hands the arguments on unchanged.
 */
package oracle.jpub.c;

import oracle.jpub.Doit;

public class
Main
{
  public static void
  main(String[] args)
  {
    // Starts the C path of Doit.
    Doit.main(args, true);
  }
}
