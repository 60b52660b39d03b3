/*
 * Zero-argument callback that clears a boolean state, runs action, and returns c0_2.a. kind picks
 * the variant. Most kinds set state to false and then run action. Kinds 8 to 12 clear it through
 * RoutingScreensKt.updateState instead. Kind 13 only runs action while state is false and never
 * changes it. Kinds 14 to 16 run action first and clear state afterwards.
 */
package app.ui;

import df.a_2;

import o2.z0_2;

import oe.c0_2;

import app.settings.RoutingScreensKt;

public final class ResetAction implements a_2 {

    @Override
    public Object invoke() {
        switch (this.kind) {

            case 0:
                // Clearing before action means state is already false even if action throws, and
                // action sees false when it runs.
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 1:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 2:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 3:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 4:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 5:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 6:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 7:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 8:
                // Kinds 8 to 12 route the reset through RoutingScreensKt.updateState rather than
                // calling setValue directly.
                RoutingScreensKt.updateState(this.state, false);
                this.action.invoke();
                return c0_2.a;
            case 9:
                RoutingScreensKt.updateState(this.state, false);
                this.action.invoke();
                return c0_2.a;
            case 10:
                RoutingScreensKt.updateState(this.state, false);
                this.action.invoke();
                return c0_2.a;

            case 11:
                RoutingScreensKt.updateState(this.state, false);
                this.action.invoke();
                return c0_2.a;
            case 12:
                RoutingScreensKt.updateState(this.state, false);
                this.action.invoke();
                return c0_2.a;
            case 13:
                // state's value is unboxed as a Boolean, so null throws NullPointerException and a
                // non-Boolean throws ClassCastException.
                if (!((Boolean)this.state.getValue())) {
                    this.action.invoke();
                }
                return c0_2.a;
            case 14:
                // action runs while state still holds its old value; if action throws, state stays
                // unchanged.
                this.action.invoke();
                this.state.setValue(false);
                return c0_2.a;
            case 15:
                this.action.invoke();
                this.state.setValue(false);
                return c0_2.a;
            case 16:
                this.action.invoke();
                this.state.setValue(false);
                return c0_2.a;
            case 17:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
            case 18:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;

            case 19:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;

            case 20:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;

            case 21:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;

            case 23:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;

            case 22:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;

            // Any kind not listed above, such as 24 or -1, behaves like kind 0.
            default:
                this.state.setValue(false);
                this.action.invoke();
                return c0_2.a;
        }
    }
    /**
     * Callback run by every kind; in kind 13 it runs only when state is false.
     */
    public final a_2 action;
    /**
     * Holds the Boolean that invoke reads or resets.
     */
    public final z0_2 state;
    public final int kind;

    /**
     * fu becomes action and tone becomes state; kind is fixed for the life of the instance.
     */
    public ResetAction(a_2 fu,
                       z0_2 tone, int kind) {
        this.kind = kind;
        this.action = fu;
        this.state = tone;
    }
}
