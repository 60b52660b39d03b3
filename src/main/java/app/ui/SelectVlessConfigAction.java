/*
 * Clears the selected-config state to null and writes the captured VLESSConfig into the
 * expanded-server-filter state when invoked, then returns Unit. The four kind branches are
 * identical, so kind 0, 1, 2 or any other value gives the same result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import llc.itdev.incy.domain.model.VLESSConfig;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SelectVlessConfigAction implements Function0 {
    public final int kind;
    public final VLESSConfig $currentConfig;
    public final MutableState $expandedServerFilter$delegate;
    public final MutableState $selectedConfig$delegate;

    /**
     * Order is (config, selected state, expanded state, kind). Both state arguments are
     * MutableState, so the compiler cannot catch them being swapped.
     */
    public SelectVlessConfigAction(VLESSConfig config, MutableState selectedConfigState, MutableState expandedServerFilterState, int i) {
        this.kind = i;
        this.$selectedConfig$delegate = selectedConfigState;
        this.$expandedServerFilter$delegate = expandedServerFilterState;
        this.$currentConfig = config;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$selectedConfig$delegate.setValue((Object) null);
                // If config was null at construction, both states hold null after this call.
                this.$expandedServerFilter$delegate.setValue(this.$currentConfig);
                return Unit.INSTANCE;
            case 1:
                this.$selectedConfig$delegate.setValue((Object) null);
                this.$expandedServerFilter$delegate.setValue(this.$currentConfig);
                return Unit.INSTANCE;
            case 2:
                this.$selectedConfig$delegate.setValue((Object) null);
                this.$expandedServerFilter$delegate.setValue(this.$currentConfig);
                return Unit.INSTANCE;
            default:
                this.$selectedConfig$delegate.setValue((Object) null);
                this.$expandedServerFilter$delegate.setValue(this.$currentConfig);
                return Unit.INSTANCE;
        }
    }
}
