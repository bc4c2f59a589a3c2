/*
 * Wraps java.lang.reflect.Modifier bits for declarations. Modifier.toString puts the words in the
 * customary order, so PUBLIC|STATIC|FINAL gives "public static final " whatever order the bits
 * were combined in.
 */
package sqlj.codegen.engine;

import java.lang.reflect.Modifier;

/**
 * The modifiers of a declaration, as java.lang.reflect.Modifier bits.
 */
public class Modifiers
{
  public static final Modifiers PUBLIC =
    new Modifiers(Modifier.PUBLIC);
  public static final Modifiers STATIC_PUBLIC =
    new Modifiers(Modifier.STATIC | Modifier.PUBLIC);
  public static final Modifiers STATIC_PUBLIC_FINAL =
    new Modifiers(Modifier.STATIC | Modifier.PUBLIC | Modifier.FINAL);
  public static final Modifiers STATIC_PRIVATE =
    new Modifiers(Modifier.STATIC | Modifier.PRIVATE);
  public static final Modifiers STATIC_PRIVATE_FINAL =
    new Modifiers(Modifier.STATIC | Modifier.PRIVATE | Modifier.FINAL);

  private int m_modifiers;

  public Modifiers(int modifiers)
  {
    m_modifiers = modifiers;
  }

  /**
   * The modifiers in the customary order, each followed by a blank; "" if there are none.
   */
  public String toString()
  {
    // The trailing blank lets callers print the type or "class" right after; without modifiers
    // nothing is printed, so no stray blank appears.
    String s = Modifier.toString(m_modifiers);
    return (s.length() == 0) ? s : s + " ";
  }
}
