/*
 * Turns a byte count into a number scaled by powers of 1024, written with at most two decimals and
 * the separators of a given locale; the two convenience methods pass the device's default locale
 * to formatBytes.
 */
package app.keys;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class ByteCountFormatter {

    public static final int unitIndex;

    static {
        unitIndex = 0;
        new DecimalFormat("#.##");
    }

    public static String formatBytes(long j, Locale locale) {
        locale.getClass();
        // Negative counts yield an empty string rather than a number.
        if (j < 0) {
            return "";
        }
        DecimalFormat format = new DecimalFormat("#.##", new DecimalFormatSymbols(locale));
        // Each branch divides by the largest power of 1024 not exceeding the count; for example
        // 1536 falls in the second branch, 1536 / 1024 = 1.5, printed as 1.5, or 1,5 under a
        // comma-decimal locale.
        if (j < 1024) {
            StringBuilder sb = new StringBuilder();
            sb.append(j);
            sb.append("");
            return sb.toString();
        } else if (j < 1048576) {
            double d = (double) j;
            double d2 = (double) 1024;
            return format.format(d / d2) + "";
        } else if (j < 1073741824) {
            double d3 = (double) j;
            double d4 = (double) 1048576;
            return format.format(d3 / d4) + "";
        } else if (j < 1099511627776L) {
            double d5 = (double) j;
            double d6 = (double) 1073741824;
            return format.format(d5 / d6) + "";
        } else {
            // Counts of 1024^4 and beyond all stay in this step, so 2^50 bytes prints as 1024.
            double d7 = (double) j;
            double d8 = (double) 1099511627776L;
            return format.format(d7 / d8) + "";
        }
    }

    public static String formatBytesWithDefaultLocale(long j) {
        Locale locale = Locale.getDefault();
        locale.getClass();
        return formatBytes(j, locale);
    }

    public static String formatBytesAppended(long j) {
        Locale locale = Locale.getDefault();
        locale.getClass();
        return formatBytes(j, locale).concat("");
    }
}
