/*
 * Builds six-character escapes by hand from a lower-case hex table.
 */
package sqlj.util.io;

/**
 * Writes characters as Java unicode escapes.
 */
public class UCodeEscape {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * The six-character escape of c, for example backslash-u00e9 for e-acute.
     */
    public static String getEscape(char c) {
        // Takes the four hex digits from high to low: the euro sign, 0x20ac, gives backslash, u,
        // then 2, 0, a, c.
        char[] esc = { '\\', 'u',
                       HEX[(c >> 12) & 0xf], HEX[(c >> 8) & 0xf],
                       HEX[(c >> 4) & 0xf], HEX[c & 0xf] };
        return new String(esc);
    }
}
