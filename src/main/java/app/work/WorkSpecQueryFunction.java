/*
 * Function that drops one entry from a VLESSConfig's noise list by position and returns an edited
 * copy of the config. The original list is copied first, and an out-of-range position leaves the
 * list as it was. When the list ends up empty, the result carries null instead of an empty list.
 */
package app.work;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;


/**
 * Removes the noise entry at index count from a VLESSConfig (mode 2, the only one created).
 */
public final class WorkSpecQueryFunction implements Function1 {
    /**
     * Has no effect: the switch has only a default branch, so every mode takes the same path.
     */
    public final int mode;
    public final int count;

    public WorkSpecQueryFunction(int count, int mode) {
        this.mode = mode;
        this.count =
                count;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            switch (this.mode) {
                default:
                    VLESSConfig config = (VLESSConfig) result;
                    List list2 = config.getNoises();
                    if (list2 == null) {
                        // A config with no noise list is handled as an empty one.
                        list2 = EmptyList.INSTANCE;
                    }

                    ArrayList newNoises = new ArrayList(list2);
                    int defVal = this.count;
                    // With [a, b, c], count 1 removes b and gives [a, c], while count 3 removes
                    // nothing; since count is an int, remove drops by position, not by value.
                    if (defVal < newNoises.size()) {
                        newNoises.remove(defVal);
                    }

                    // If removal empties the list, for example [a] with count 0, null is passed
                    // instead of an empty list.
                    return VLESSConfig.copy$default(config, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            (newNoises.isEmpty() ? null : newNoises), null, null, null, null, false, null,
                            null, null, false, null, false, null, null, null, 0L, 0, null, null, -1,
                            -8388609, 1023, null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the original throwable is rethrown as is.
        throw (T) thrown;
    }
}
