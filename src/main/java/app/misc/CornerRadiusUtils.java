/*
 * Compares and formats corner radii packed into one long as two float bit patterns.
 */
package app.misc;

public abstract class CornerRadiusUtils {

    /**
     * Compares raw bits, so 0.0 and -0.0 count as different, and two identical NaN bit patterns
     * count as equal.
     */
    public static final boolean isEqual(long first, long second) {
        return first == second;
    }

    public static String describeCornerRadius(long cornerSizes) {
        // The packed value holds x in the high 32 bits and y in the low 32 bits.
        float x = Float.intBitsToFloat((int) (cornerSizes >> 32));
        float y = Float.intBitsToFloat((int) (cornerSizes & 0xffffffffL));

        // This is a float comparison. Equal halves give the one-argument circular form. NaN halves
        // never compare equal, so they fall to the elliptical form, with x printed first.
        if (x == y) {
            return "CornerRadius.circular(" + FloatFormatter.format(Float.intBitsToFloat((int) (cornerSizes >> 32))) + ")";
        }

        return "CornerRadius.elliptical(" + FloatFormatter.format(Float.intBitsToFloat((int) (cornerSizes >> 32))) + ", " + FloatFormatter.format(Float.intBitsToFloat((int) (cornerSizes & 0xffffffffL))) + ")";
    }
}
