/*
 * Computes the value of a literal from its token image, chosen by the literal's type. Integers go
 * through BigInteger so any radix parses. Char and string literals lose their quotes and have
 * their escapes resolved.
 */
package sqlj.javac;

import java.math.BigInteger;

import sqlj.framework.JSClass;

/**
 * A literal: its value is computed from the token's image.
 */
public class ConstantNode extends LiteralNode
{
    ConstantNode( JavaParserImpl p, Token t )
    {
        super( p, t );
    }

    Object computeValue( String img )
    {
        JSClass t = getType();
        if (t == JSClass.int_TYPE)
            return new Integer( integralValue( img ).intValue() );
        if (t == JSClass.long_TYPE)
            return new Long( integralValue( img.substring( 0, img.length() - 1 ) ).longValue() );
        if (t == JSClass.float_TYPE)
            return Float.valueOf( img );
        if (t == JSClass.double_TYPE)
            return Double.valueOf( img );
        if (t == JSClass.boolean_TYPE)
            return Boolean.valueOf( img );
        if (t == JSClass.char_TYPE)
            return new Character( unescape( img.substring( 1, img.length() - 1 ) ).charAt( 0 ) );
        if (t == JSClass.String_TYPE)
            return unescape( img.substring( 1, img.length() - 1 ) );
        // Any other type has no literal value here.
        return null;
    }

    /**
     * Hexadecimal and octal literals may set the sign bit, as 0xFFFFFFFF does.
     */
    private static BigInteger integralValue( String img )
    {
        if (img.startsWith( "0x" ) || img.startsWith( "0X" ))
            return new BigInteger( img.substring( 2 ), 16 );
        // A lone "0" is decimal, while "017" is read as octal 15. intValue later keeps only the
        // low 32 bits, so 0xFFFFFFFF becomes -1.
        if (img.length() > 1 && img.startsWith( "0" ))
            return new BigInteger( img.substring( 1 ), 8 );
        return new BigInteger( img );
    }

    private static String unescape( String s )
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt( i );
            // A backslash that ends the string is kept as it is.
            if (c != '\\' || i + 1 >= s.length()) {
                b.append( c );
                continue;
            }
            c = s.charAt( ++i );
            switch (c) {
            case 'n': b.append( '\n' ); break;
            case 't': b.append( '\t' ); break;
            case 'b': b.append( '\b' ); break;
            case 'r': b.append( '\r' ); break;
            case 'f': b.append( '\f' ); break;
            default:
                if (c >= '0' && c <= '7') {
                    int end = i + 1;
                    // An escape starting with 0 to 3 takes up to three octal digits, otherwise
                    // two. \377 gives 255, while \477 gives octal 47 followed by a literal '7'.
                    int max = (c <= '3') ? i + 3 : i + 2;
                    while (end < s.length() && end < max
                           && s.charAt( end ) >= '0' && s.charAt( end ) <= '7')
                        end++;
                    b.append( (char) Integer.parseInt( s.substring( i, end ), 8 ) );
                    i = end - 1;
                }
                else
                    b.append( c );
            }
        }
        return b.toString();
    }
}
