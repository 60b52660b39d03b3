/*
 * Clears a selection held in a Compose MutableState and sets a float progress state back to zero,
 * as a no-argument callback that returns Unit. All four switch branches make the same two writes
 * in the same order, so the kind passed to the constructor does not change the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ResetSelectionAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableFloatState $bulkBarProgress;
    public final MutableState $selectedConfigs$delegate;

    /**
     * Arguments come as (selection state, progress state, kind). The references are stored as
     * given, so invoke writes into the caller's own state objects.
     */
    public ResetSelectionAction(MutableState selectedConfigsState, androidx.compose.runtime.MutableFloatState bulkBarProgress, int i) {
        this.kind = i;
        this.$selectedConfigs$delegate = selectedConfigsState;
        this.$bulkBarProgress = bulkBarProgress;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Null is the cleared value here, so code that reads this state must accept null.
                this.$selectedConfigs$delegate.setValue((Object) null);
                this.$bulkBarProgress.setFloatValue(0.0f);
                return Unit.INSTANCE;
            case 1:
                this.$selectedConfigs$delegate.setValue((Object) null);
                this.$bulkBarProgress.setFloatValue(0.0f);
                return Unit.INSTANCE;
            case 2:
                this.$selectedConfigs$delegate.setValue((Object) null);
                this.$bulkBarProgress.setFloatValue(0.0f);
                return Unit.INSTANCE;
            default:
                this.$selectedConfigs$delegate.setValue((Object) null);
                this.$bulkBarProgress.setFloatValue(0.0f);
                return Unit.INSTANCE;
        }
    }
}
