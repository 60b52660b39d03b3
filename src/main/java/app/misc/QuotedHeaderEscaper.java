/*
 * Appends a value wrapped in double quotes, percent-encoding line feed, carriage return and the
 * quote character itself.
 */
package app.misc;

import java.util.Objects;

public abstract class QuotedHeaderEscaper {
    public static void appendQuoted(String value, StringBuilder sb) {
        // A null value throws before anything is appended. Example: a"b becomes "a%22b".
        Objects.requireNonNull(value);
        sb.append('"');
        for (int i = 0, len = value.length(); i < len; i++) {
            char c = value.charAt(i);
            if (c == '\n') {
                sb.append("%0A");
            } else if (c == '\r') {
                sb.append("%0D");
            } else if (c == '"') {
                sb.append("%22");
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
    }
}
