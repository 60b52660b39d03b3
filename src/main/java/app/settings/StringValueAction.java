/*
 * Reads the String in a MutableState when invoke is called, not when the action is built, hands it
 * to the callback and returns Unit, so each invoke sees the latest edits to the state.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Passes the current string of source to callback. Modes 0 and 1 pass it unchanged, and any other
 * mode first trims it.
 */
public final class StringValueAction implements Function0 {
    public final Function1 callback;
    public final int mode;
    public final MutableState source;

    public StringValueAction(Function1 callback, MutableState source, int mode) {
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
                // StringsKt.trim drops leading and trailing whitespace and keeps inner spaces, so
                // "  abc \n" is passed as "abc".
                this.callback.invoke(StringsKt.trim((CharSequence) (String) this.source.getValue()).toString());
                break;
        }
        return Unit.INSTANCE;
    }
}
