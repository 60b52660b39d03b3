/*
 * Holds the arguments of one LabeledTextField call and repeats that call with a Compose runtime
 * composer each time it is invoked.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls {@link UiComponentsKt#LabeledTextField} again on recomposition.
 */
public final class TextFieldWrapper implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String value;
    public final String placeholder;
    public final boolean isSecret;
    public final int keyboardType;
    public final Function1 onValueChange;
    public final int flags;
    /**
     * Passed through untouched as the last argument, unlike flags, which is adjusted on each call.
     */
    public final int changedBits;

    public TextFieldWrapper(String label, String value, String placeholder, boolean isSecret, int keyboardType, Function1 onValueChange, int flags, int changedBits) {
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.isSecret = isSecret;
        this.keyboardType = keyboardType;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.changedBits = changedBits;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer p = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();

        // flags gets bit 1 set and goes through updateChangedFlags before the call; the Integer
        // argument is only checked to be non-null and is not used.
        UiComponentsKt.LabeledTextField(label, value, placeholder, isSecret, keyboardType, onValueChange, p, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), changedBits);
        return kotlin.Unit.INSTANCE;
    }
}
