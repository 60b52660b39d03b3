/*
 * Adapts the java.util.Random returned by random() to RandomSource.
 */
package random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    @Override
    public final int nextBits(int bitCount) {
        // Takes the top bitCount bits; the mask returns 0 for bitCount 0, where a 32-bit shift
        // would change nothing.
        return (-bitCount >> 31) & (random().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt2() {
        return random().nextInt();
    }

    public abstract Random random();

    public RandomBase() {
        super(0);
    }
}
