/*
 * RandomBase whose random() returns the Random obtained from randomHolder, cast from get().
 */
package random;

import items.ItemTypeFactory;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBase {
    public final ItemTypeFactory randomHolder = new ItemTypeFactory(5);

    @Override
    public final Random random() {
        return (Random) this.randomHolder.get();
    }
}
