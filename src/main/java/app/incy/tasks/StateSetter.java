/*
 * One-argument callback that casts its argument and stores it into one z0_2 state, with kind
 * choosing the cast. Kinds 2, 10, 11 and 25, and any kind without a case, unbox a Boolean. Kind 0
 * expects a y_2, 13 to 16 a VLESSConfig, 17 a ProtocolType, 22 a Long, and the rest a String.
 * Every branch returns the unit c0_2.a.
 */
package app.incy.tasks;

import app.vpn2.ProtocolType;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

import o2.z0_2;

import oe.c0_2;

import z3.y_2;

public final class StateSetter implements Function1 {

    public final int kind;

    public final z0_2 state;

    /**
     * The arguments arrive state first and kind second. kind is not checked against the cases.
     */
    public StateSetter(z0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A wrong argument type throws ClassCastException before the state changes. null
                // passes the object casts and is stored as null.
                this.state.setValue((y_2) obj);
                return c0_2.a;
            case 1:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 2:
                // Because the value is unboxed, a null argument throws NullPointerException here
                // and in the other Boolean branches instead of being stored.
                this.state.setValue(((Boolean) obj).booleanValue());
                return c0_2.a;
            case 3:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 4:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 5:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 6:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 7:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 8:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 9:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 10:
                this.state.setValue(((Boolean) obj).booleanValue());
                return c0_2.a;
            case 11:
                this.state.setValue(((Boolean) obj).booleanValue());
                return c0_2.a;
            case 12:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 13:
            case 14:
            case 15:
            case 16:
                // Four kinds share this branch, so 13, 14, 15 and 16 behave the same.
                this.state.setValue((VLESSConfig) obj);
                return c0_2.a;
            case 17:
                this.state.setValue((ProtocolType) obj);
                return c0_2.a;
            case 18:
            case 19:
            case 20:
            case 21:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 22:
                // Stored as a boxed Long, so null is allowed here, unlike in the Boolean branches.
                this.state.setValue((Long) obj);
                return c0_2.a;
            case 23:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 24:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 25:
                this.state.setValue(((Boolean) obj).booleanValue());
                return c0_2.a;
            case 26:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 27:
                this.state.setValue((String) obj);
                return c0_2.a;
            case 28:
                this.state.setValue((String) obj);
                return c0_2.a;
            default:
                // Kinds above 28 or below 0 land here and need a non-null Boolean.
                this.state.setValue(((Boolean) obj).booleanValue());
                return c0_2.a;
        }
    }
}
