/*
 * A shared single-argument function that reads its argument as a Number's long value and returns
 * Unit; an argument that is not a Number throws ClassCastException.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpLongConsumer implements Function1 {
    public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer();

    @Override // Function1
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        return Unit.INSTANCE;
    }
}
