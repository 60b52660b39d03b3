/*
 * Stores whatever value it is invoked with into one held state, after casting the value to the
 * type chosen by an index fixed at construction. Indices 0 to 4 expect a String, 5 a Boolean, 6
 * and 7 a z3.y_2, and every other index a VLESSConfig.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * Writes the received value into the held state; the index selects the value's type.
 */
public final class FieldSetter implements Function1 {
    public final o2.z0_2 handler;
    /**
     * Selects the cast in invoke; the connection form uses 0 to 4 for its name, server, username,
     * password and auth group fields.
     */
    public final int index;

    public FieldSetter(o2.z0_2 mutableState2, int index) {
        this.index = index;
        this.handler = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                String it = (String) obj;
                // getClass makes a null String throw before the state is written, so the state
                // never receives null here; the same holds for the other String and VLESSConfig
                // cases.
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 1: {
                String it = (String) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 2: {
                String it = (String) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 3: {
                String it = (String) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 4: {
                String it = (String) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 5: {
                Boolean it = (Boolean) obj;
                // booleanValue unboxes only to reject null; the boxed Boolean itself is what gets
                // stored.
                it.booleanValue();
                this.handler.setValue(it);
                break;
            }
            case 6:
                // Cases 6 and 7 skip the null check, so a null value is stored as is.
                this.handler.setValue((z3.y_2) obj);
                break;
            case 7:
                this.handler.setValue((z3.y_2) obj);
                break;
            case 8: {
                VLESSConfig it = (VLESSConfig) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 9: {
                VLESSConfig it = (VLESSConfig) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 10: {
                VLESSConfig it = (VLESSConfig) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 11: {
                VLESSConfig it = (VLESSConfig) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            case 12: {
                VLESSConfig it = (VLESSConfig) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
            // Any index outside 0 to 12, including negatives, lands here and requires a
            // VLESSConfig; a value of another type throws ClassCastException.
            default: {
                VLESSConfig it = (VLESSConfig) obj;
                it.getClass();
                this.handler.setValue(it);
                break;
            }
        }
        return oe.c0_2.a;
    }
}
