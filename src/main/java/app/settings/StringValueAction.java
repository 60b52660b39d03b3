package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Passes the current string of source to callback. Modes 0 and 1 pass it unchanged, and any other
 * mode first passes it through lf.r_2.a0 and toString().
 */
public final class StringValueAction implements df.a_2 {
    public final Function1 callback;
    public final int mode;
    public final o2.z0_2 source;

    public StringValueAction(Function1 callback, o2.z0_2 source, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke((String) this.source.getValue());
                break;
            case 1:
                this.callback.invoke((String) this.source.getValue());
                break;
            default:
                this.callback.invoke(lf.r_2.a0((String) this.source.getValue()).toString());
                break;
        }
        return oe.c0_2.a;
    }
}
