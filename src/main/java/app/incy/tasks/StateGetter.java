/*
 * Zero-argument callback that acts on one z0_2 state, with kind choosing the action. Kind 0 reads
 * the value and returns it as a y_2. Kinds 4 and 5 hand the state to ButtonsKt helpers, and the
 * rest write true, false or null, or flip a Boolean. Write actions return the unit c0_2.a. A kind
 * with no case, such as 29 or any negative value, writes true.
 */
package app.incy.tasks;

import app.ui.ButtonsKt;

import df.a_2;

import o2.z0_2;

import oe.c0_2;

import z3.y_2;

public final class StateGetter implements a_2 {

    /**
     * Fixed at construction. Several kinds perform the same action; for example, 2, 3 and 6 to 10
     * all write false.
     */
    public final int kind;

    public final z0_2 state;

    /**
     * The arguments arrive state first and kind second, the reverse of the field order.
     */
    public StateGetter(z0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object value;
        z0_2 state;
        switch (this.kind) {
            case 0:
                value = this.state.getValue();
                // A null value is passed to k1.a_2.d with the message and then to the protobuf
                // helper u. Only if both calls return does null flow on to the cast.
                if (value == null) {
                    k1.a_2.d("Required value was null.");
                    kotlin.reflect.jvm.internal.impl.protobuf.a_2.u();
                    value = null;
                }
                return (y_2) value;
            case 1:
                this.state.setValue(true);
                return c0_2.a;
            case 2:
                this.state.setValue(false);
                return c0_2.a;
            case 3:
                this.state.setValue(false);
                return c0_2.a;
            case 4:
                // Kind 4 passes the state to ButtonsKt.c without writing it here. Kind 5 passes it
                // with true to ButtonsKt.n.
                ButtonsKt.c(this.state);
                return c0_2.a;
            case 5:
                ButtonsKt.n(this.state, true);
                return c0_2.a;
            case 6:
                this.state.setValue(false);
                return c0_2.a;
            case 7:
                this.state.setValue(false);
                return c0_2.a;
            case 8:
                this.state.setValue(false);
                return c0_2.a;
            case 9:
                this.state.setValue(false);
                return c0_2.a;
            case 10:
                this.state.setValue(false);
                return c0_2.a;
            case 11:
                state = this.state;
                // Flips the stored Boolean, so true becomes false. A null or non-Boolean value
                // throws before anything is written.
                state.setValue(((Boolean) state.getValue()).booleanValue() ^ true);
                return c0_2.a;
            case 12:
                state = this.state;
                state.setValue(((Boolean) state.getValue()).booleanValue() ^ true);
                return c0_2.a;
            case 13:
                state = this.state;
                state.setValue(((Boolean) state.getValue()).booleanValue() ^ true);
                return c0_2.a;
            case 14:
                state = this.state;
                state.setValue(((Boolean) state.getValue()).booleanValue() ^ true);
                return c0_2.a;
            case 15:
                // Kinds 15 and 18 to 22 clear the state to null.
                this.state.setValue(null);
                return c0_2.a;
            case 16:
                this.state.setValue(true);
                return c0_2.a;
            case 17:
                this.state.setValue(false);
                return c0_2.a;
            case 18:
                this.state.setValue(null);
                return c0_2.a;
            case 19:
                this.state.setValue(null);
                return c0_2.a;
            case 20:
                this.state.setValue(null);
                return c0_2.a;
            case 21:
                this.state.setValue(null);
                return c0_2.a;
            case 22:
                this.state.setValue(null);
                return c0_2.a;
            case 23:
                this.state.setValue(false);
                return c0_2.a;
            case 24:
                this.state.setValue(false);
                return c0_2.a;
            case 25:
                this.state.setValue(false);
                return c0_2.a;
            case 26:
                this.state.setValue(true);
                return c0_2.a;
            case 27:
                this.state.setValue(true);
                return c0_2.a;
            case 28:
                this.state.setValue(true);
                return c0_2.a;
            default:
                // Any kind above 28 or below 0 ends here and writes true, the same as kinds 1, 16
                // and 26 to 28.
                this.state.setValue(true);
                return c0_2.a;

        }
    }
}
