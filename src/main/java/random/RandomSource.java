/*
 * Base for integer random sources: subclasses supply nextBits and nextInt2, and nextIntRange
 * builds a uniform value in [from, until) from them. DEFAULT is chosen once at class load from the
 * platform version.
 */
package random;

import app.capture.ImageCaptureNode;
import platformrandom.PlatformRandomSource;
import sdk.SdkInfo;

public abstract class RandomSource {
    public static final RandomBase DEFAULT;

    static {
        Integer num = SdkInfo.version;
        // Known platform versions below 34 use the thread-local fallback.
        RandomBase randomBase = (num != null && num.intValue() < 34) ? new ThreadLocalRandomSource() : new PlatformRandomSource();
        DEFAULT = randomBase;
    }

    public RandomSource() {
    }

    public int nextIntRange(int from, int until) {
        int nextInt2;
        if (until > from) {
            int span = until - from;
            // span == Integer.MIN_VALUE means exactly 2^31 values, as from MIN_VALUE until 0, and
            // takes the power-of-two path with 31 bits.
            if (span > 0 || span == Integer.MIN_VALUE) {
                int nextBits;
                // For a power-of-two span, e.g. from 5 until 13, span 8 gives nextBits(3) in 0..7,
                // so the result is 5..12.
                if (((-span) & span) == span) {
                    nextBits = nextBits(31 - Integer.numberOfLeadingZeros(span));
                } else {
                    do {
                        nextInt2 = nextInt2() >>> 1;
                        nextBits = nextInt2 % span;
                    } while ((span - 1) + (nextInt2 - nextBits) < 0);
                }
                return from + nextBits;
            }
            // Span overflowed because the range holds more than 2^31 values, so whole ints are
            // drawn until one lies in range.
            do {
                nextInt2 = nextInt2();
            } while (from > nextInt2 || nextInt2 >= until);
            return nextInt2;
        }
        ImageCaptureNode.throwIllegalArgumentValues(from, ", ", until, ").", "Random range is empty: [");
        return 0;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();

    public RandomSource(int marker) {
    }
}
