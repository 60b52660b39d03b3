/*
 * Serves random values from the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator; nextIntRange includes from and excludes until.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomBase;

public final class ThreadLocalRandomSource extends RandomBase {
    @Override
    public final int nextIntRange(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random random() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
