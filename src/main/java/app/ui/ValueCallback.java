/*
 * Zero-argument action that calls a captured callback with a constant chosen by variant. It passes
 * an empty string for 0 and unknown variants, null for 1, SubscriptionMode MERGE for 2 and REPLACE
 * for 3, false for 4 and 6 to 9, and the integer 1 for 5.
 */
package app.ui;

import app.telrovik.SubscriptionMode;

import kotlin.jvm.functions.Function1;

public final class ValueCallback implements df.a_2 {
    public final int variant;
    public final Function1 callback;

    public ValueCallback(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                this.callback.invoke("");
                break;
            case 1:
                // The cast makes the call pass a plain null, so the callback must accept a null
                // argument.
                this.callback.invoke((Object) null);
                break;
            case 2:
                this.callback.invoke(SubscriptionMode.MERGE);
                break;
            case 3:
                this.callback.invoke(SubscriptionMode.REPLACE);
                break;
            case 4:
                this.callback.invoke(false);
                break;
            case 5:
                // The literal is boxed to an Integer, unlike the Boolean passed by the
                // neighbouring cases.
                this.callback.invoke(1);
                break;
            case 6:
                this.callback.invoke(false);
                break;
            case 7:
                this.callback.invoke(false);
                break;
            case 8:
                this.callback.invoke(false);
                break;
            case 9:
                this.callback.invoke(false);
                break;
            default:
                this.callback.invoke("");
                break;
        }
        return oe.c0_2.a;
    }
}
