package app.ui;

import df.a_2;

import llc.itdev.incy.domain.model.VLESSConfig;

import o2.z0_2;

import oe.c0_2;

/**
 * This does the same two steps as SelectSubscriptionAction2, but for a VLESSConfig. The selected
 * config is cleared and the server filter is set to currentConfig.
 */
public final class SelectVlessConfigAction implements a_2 {
    public final int kind;
    public final VLESSConfig $currentConfig;
    public final z0_2 $expandedServerFilter$delegate;
    public final z0_2 $selectedConfig$delegate;

    public SelectVlessConfigAction(VLESSConfig config, z0_2 selectedConfigState, z0_2 expandedServerFilterState, int i) {
        this.kind = i;
        this.$selectedConfig$delegate = selectedConfigState;
        this.$expandedServerFilter$delegate = expandedServerFilterState;
        this.$currentConfig = config;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // All four branches are identical, so kind 0, 1, 2 or any other value behaves the
                // same. The selection is cleared before the filter is set.
                this.$selectedConfig$delegate.setValue((Object) null);
                this.$expandedServerFilter$delegate.setValue(this.$currentConfig);
                return c0_2.a;
            case 1:
                this.$selectedConfig$delegate.setValue((Object) null);
                this.$expandedServerFilter$delegate.setValue(this.$currentConfig);
                return c0_2.a;
            case 2:
                this.$selectedConfig$delegate.setValue((Object) null);
                this.$expandedServerFilter$delegate.setValue(this.$currentConfig);
                return c0_2.a;
            default:
                this.$selectedConfig$delegate.setValue((Object) null);
                this.$expandedServerFilter$delegate.setValue(this.$currentConfig);
                return c0_2.a;
        }
    }
}
