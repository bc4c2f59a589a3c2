package oracle.jpub;

// Main class just calls java.Main

public class Main
{
  public static void main (String args[])
  {
    // Delegates straight to the Java publisher's entry point.
    oracle.jpub.java.Main.main(args);
  }
}
