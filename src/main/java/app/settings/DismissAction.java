package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Both variants pass value to callback first, then set state to false. value may be null and is
 * passed on unchanged.
 */
public final class DismissAction implements df.a_2 {
    public final int variant;
    public final Function1 callback;
    public final Integer value;
    public final o2.z0_2 state;

    public DismissAction(Function1 function1, Integer num, o2.z0_2 mutableState, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.value = num;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        oe.c0_2 unit = oe.c0_2.a;
        switch (this.variant) {
            case 0:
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
