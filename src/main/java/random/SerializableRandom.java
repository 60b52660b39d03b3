/*
 * Serializable RandomSource that holds no state and forwards every call, including nextIntRange,
 * to RandomSource.DEFAULT.
 */
package random;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return RandomSource.DEFAULT.nextBits(bitCount);
    }

    @Override
    public final int nextInt2() {
        return RandomSource.DEFAULT.nextInt2();
    }

    @Override
    public final int nextIntRange(int from, int until) {
        return RandomSource.DEFAULT.nextIntRange(from, until);
    }
}
