/*
 * Interleaves two strings char by char, starting with the first.
 */
package app.misc;

import v.Logger2;

public abstract class StringMerger {
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        // The first string must be as long as the second or one longer; "ace" with "bd" gives
        // "abcde". Otherwise the error is reported and null is returned.
        if (length < 0 || length > 1) {
            Logger2.illegalArgument("Invalid input received");
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int pos = 0; pos < str.length(); pos++) {
            sb.append(str.charAt(pos));
            // Guard for the final unmatched char when the first string is longer.
            if (str2.length() > pos) {
                sb.append(str2.charAt(pos));
            }
        }
        return sb.toString();
    }
}
