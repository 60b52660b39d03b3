/*
 * Performs one fixed action on a single state holder when invoked, with kind choosing the action.
 * Kinds 0 to 10 store a LongT2Continuation value. The remaining kinds write or flip a Boolean,
 * read back a y_2 (15 and 16), or delegate to ConfigDetailsKt (21 and 22). Only kinds 15 and 16
 * return the held value; all others return c0_2.a.
 */
package app.config.ui;

import app.ui.connection.ConfigDetailsKt;

import df.a_2;

import o2.z0_2;

import oe.c0_2;

import z3.y_2;

public final class StateUpdateAction implements a_2 {
    /**
     * Fixed at construction; any value below 0 or above 28 falls to the default branch, which
     * stores false.
     */
    public final int kind;
    public final z0_2 state;

    public StateUpdateAction(z0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 10 all store NONE except kind 8, which stores FOLLOW_UP.
                state.setValue(LongT2Continuation.NONE);
                break;
            case 1:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 2:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 3:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 4:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 5:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 6:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 7:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 8:
                state.setValue(LongT2Continuation.FOLLOW_UP);
                break;
            case 9:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 10:
                state.setValue(LongT2Continuation.NONE);
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                // Flips the held Boolean, so true becomes false; the value must already be a
                // non-null Boolean, or the cast or unboxing throws.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 13:
                state.setValue(Boolean.TRUE);
                break;
            case 14:
                state.setValue(Boolean.FALSE);
                break;
            case 15:
                // Kinds 15 and 16 leave the state unchanged and hand back its value as a y_2; a
                // null value first triggers the calls carrying "Required value was null.".
                y_2 listEntry = (y_2) state.getValue();
                if (listEntry == null) {
                    k1.a_2.d("Required value was null.");
                    kotlin.reflect.jvm.internal.impl.protobuf.a_2.u();
                }
                return listEntry;
            case 16:
                y_2 listEntry2 = (y_2) state.getValue();
                if (listEntry2 == null) {
                    k1.a_2.d("Required value was null.");
                    kotlin.reflect.jvm.internal.impl.protobuf.a_2.u();
                }
                return listEntry2;
            case 17:
                state.setValue(Boolean.TRUE);
                break;
            case 18:
                state.setValue(Boolean.TRUE);
                break;
            case 19:
                state.setValue(Boolean.TRUE);
                break;
            case 20:
                state.setValue(Boolean.TRUE);
                break;
            case 21:
                // Kinds 21 and 22 write through ConfigDetailsKt helpers instead of calling
                // setValue directly; 22 passes true.
                ConfigDetailsKt.hapticSetTrue(state);
                break;
            case 22:
                ConfigDetailsKt.writeFlagState(state, true);
                break;
            case 23:
                state.setValue(Boolean.FALSE);
                break;
            case 24:
                state.setValue(Boolean.TRUE);
                break;
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 26:
                state.setValue(Boolean.FALSE);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(Boolean.FALSE);
                break;
            // Reached by kinds below 0 or above 28, such as -1 or 40, and stores false like kinds
            // 23 to 28.
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return c0_2.a;
    }
}
