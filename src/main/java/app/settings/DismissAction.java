/*
 * Passes the stored Integer to the callback and then sets the shared MutableState to false. Both
 * variants run these two steps in this order.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Integer value;
    public final MutableState state;

    public DismissAction(Function1 function1, Integer num, MutableState mutableState, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.value = num;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The callback runs first, so if it throws, state is not set to false. A null
                // value is passed on as is.
                this.callback.invoke(this.value);
                this.state.setValue(bool);
                return unit;
            default:
                this.callback.invoke(this.value);
                this.state.setValue(bool);
                return unit;
        }
    }
}
