/*
 * Calls callback with value and sets state to false. Modes 0 and 1 run the callback first; any
 * other mode clears the state first, so the callback already sees false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagResetAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final androidx.compose.runtime.MutableState state;
    public final String value;

    public FlagResetAction(Function1 callback, String value, androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        String value = this.value;
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.mode) {
            case 0:
                callback.invoke(value);
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                callback.invoke(value);
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                callback.invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
