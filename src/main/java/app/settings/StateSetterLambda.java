/*
 * When invoked, stores a fixed RouteOrder into the held state through setValue and returns
 * oe.c0_2.a.
 */
package app.settings;

import llc.itdev.incy.domain.model.RouteOrder;

public final class StateSetterLambda implements df.a_2 {
    public final int caseIndex;
    public final RouteOrder value;
    public final o2.z0_2 state;

    public StateSetterLambda(RouteOrder mutableValue, o2.z0_2 mutableState, int i) {
        this.caseIndex = i;
        this.value = mutableValue;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same setValue call, so the stored caseIndex does not change
        // what invoke does.
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(this.value);
                return oe.c0_2.a;
            case 1:
                this.state.setValue(this.value);
                return oe.c0_2.a;
            default:
                this.state.setValue(this.value);
                return oe.c0_2.a;
        }
    }
}
