/*
 * Wraps a stored int and a one-argument function as a zero-argument callback. Variants 0, 1 and 2
 * each pass the int boxed as an Integer. Any other variant passes a WorkSpecQueryFunction built
 * from the int with tag 2.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import app.work.WorkSpecQueryFunction;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IntegerCallback implements Function0 {
    public final int variant;
    public final Function1 state;
    public final int value;

    /**
     * The parameters come in the order value, variant, function.
     */
    public IntegerCallback(int i, int i2, Function1 function1) {
        this.variant = i2;
        this.state = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        int i = this.value;
        Function1 function1 = this.state;
        switch (this.variant) {
            case 0:
                Integer valueOf = Integer.valueOf(i);
                function1.invoke(valueOf);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(Integer.valueOf(i));
                return Unit.INSTANCE;
            case 2:
                function1.invoke(Integer.valueOf(i));
                return Unit.INSTANCE;
            default:
                function1.invoke(new WorkSpecQueryFunction(i, 2));
                return Unit.INSTANCE;
        }
    }
}
