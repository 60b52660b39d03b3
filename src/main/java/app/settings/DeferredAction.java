/*
 * Defers a call to RoutingScreensKt.insertTextAtSelection: the constructor only stores the index,
 * total, GeoSuggestion, label, click callback and state holder, and each no-argument invoke makes
 * the call again with those same stored values.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class DeferredAction implements df.a_2 {
    public final int index;
    public final int total;
    public final GeoSuggestion layoutState;
    public final String label;
    public final Function1 onClick;
    public final o2.z0_2 stateHolder;

    public DeferredAction(int index, int total, GeoSuggestion layoutState, String label, Function1 onClick, o2.z0_2 stateHolder) {
        this.index = index;
        this.total = total;
        this.layoutState = layoutState;
        this.label = label;
        this.onClick = onClick;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.onClick;
        o2.z0_2 state = this.stateHolder;
        RoutingScreensKt.insertTextAtSelection(this.index, this.total, this.layoutState, this.label, function1, state);
        return oe.c0_2.a;
    }
}
