/*
 * Invoking stores value, boxed to a Long, into the MutableState held in target and returns
 * Unit.INSTANCE.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Zero-argument action that assigns a long to a state holder.
 */
public final class StateAssignment  implements Function0 {

    /**
     * Always 0, set by the only constructor, so case 0 always runs.
     */
    public final int mode;

    /**
     * Typed Object and cast to MutableState in invoke.
     */
    public final Object target;
    public final long value;

    public StateAssignment(MutableState target, long value) {
        this.mode = 0;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        switch (this.mode) {

            case 0: {

                MutableState mutableState = (MutableState) target;
                mutableState.setValue(value);

                break;
            }

        }

        return Unit.INSTANCE;
    }

}
