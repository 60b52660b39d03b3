/*
 * A Function0 that writes to a shared MutableIntState depending on mode. Modes 0 and 2 set it to
 * 0, mode 1 sets it to 1, and mode 3 or any other value lowers it by one. Each call returns
 * Unit.INSTANCE.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetAction implements Function0 {
    public final int mode;

    public ResetAction(MutableIntState counter, int mode) {
        this.mode = mode;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                counter.setIntValue(0);
                break;
            case 1:
                counter.setIntValue(1);
                break;
            case 2:
                counter.setIntValue(0);
                break;
            case 3:
                // Decrement the stored value by one
                this.counter.setIntValue(this.counter.getIntValue() - 1);
                break;
            default:
                // Same step as mode 3: 5 becomes 4, and Integer.MIN_VALUE wraps to
                // Integer.MAX_VALUE.
                this.counter.setIntValue(this.counter.getIntValue() - 1);
                break;
        }
        return Unit.INSTANCE;
    }

    public final MutableIntState counter;
}
