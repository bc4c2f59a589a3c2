/*
 * Pins the numbers of the operator token kinds in JavaParserImplConstants, because other code
 * compares kinds as plain numbers. A grammar change that shifts them fails here.
 */
package sqlj.javac;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The expression nodes and the token manager compare token kinds by number.
 */
public class TokenKindTest implements JavaParserImplConstants
{
  @Test
  public void kindsAreTheNumbersTheNodesUse()
  {
    int[] kinds = { EQ, LE, GE, NE, SC_OR, SC_AND, BIT_AND, LSHIFT, RSIGNEDSHIFT, RUNSIGNEDSHIFT,
                    BIT_OR, GT, LT, BANG, TILDE, PLUS, MINUS, STAR, SLASH, REM, XOR, HOOK };
    int[] numbers = { 94, 95, 96, 97, 98, 99, 102, 103, 104, 105,
                      118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129 };
    // The token's image is the assertion message, so a failure names the operator whose number
    // moved.
    for (int i = 0; i < kinds.length; i++)
      assertEquals(tokenImage[kinds[i]], numbers[i], kinds[i]);
    // the end-of-file character, which is not copied out
    assertEquals("\"\\u001a\"", tokenImage[131]);
  }
}
