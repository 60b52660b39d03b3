/*
 * Character helpers: case-insensitive char comparison, a blank-character test and a radix range
 * check.
 */
package app.misc;

import app.hash.HashUtils;
import app.ranges.IntInterval;

public abstract class CharUtils {
    public static final boolean charsEqual(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing uppercase forms, then the lowercase of those uppercase forms, matches letters
        // whose case mappings are not symmetric in one direction alone.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Blank when either test holds, so a no-break space, which is a space char but not Java
     * whitespace, counts as blank.
     */
    public static boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static void checkRadix(int radix) {
        // Accepts 2 through 36 inclusive: radix 36 passes, while 1 and 37 throw with a message
        // that includes the interval 2..36.
        if (2 > radix || radix >= 37) {
            StringBuilder message = HashUtils.messageBuilder(radix, "radix ", " was not in valid range ");
            message.append(new IntInterval(2, 36, 1));
            throw new IllegalArgumentException(message.toString());
        }
    }
}
