/*
 * Reads the text held in textState, trims it and passes it to onResult, then sets submittingState
 * to false. The kinds differ in when the callback and the reset happen.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

// Lambda adapters: kind = 0 submits trimmed non-empty input, other kinds submit only non-blank input.
public final class TrimmedSubmitAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final MutableState submittingState;
    public final MutableState textState;

    /**
     * The first MutableState becomes textState and the second becomes submittingState, so swapping
     * them at a call site would trim the wrong state.
     */
    public TrimmedSubmitAction(Function1 function1, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.onResult = function1;
        this.textState = mutableState;
        this.submittingState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String trimmed = StringsKt.trim((CharSequence) textState.getValue()).toString();
                    // For example, "  ab " becomes "ab" and is submitted, while "   " becomes
                    // empty and skips onResult, yet submittingState below is still reset.
                    if (trimmed.length() > 0) {
                        onResult.invoke(trimmed);
                    }
                    submittingState.setValue(false);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Casts the value to String, unlike the CharSequence cast in kind 0. For blank
                    // text such as "  ", neither onResult nor the submittingState reset runs.
                    if (!StringsKt.isBlank((String) textState.getValue())) {
                        String trimmed2 = StringsKt.trim((CharSequence) textState.getValue()).toString();
                        onResult.invoke(trimmed2);
                        submittingState.setValue(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
