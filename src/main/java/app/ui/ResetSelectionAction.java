package app.ui;

import df.a_2;

import o2.e1_2;
import o2.z0_2;

import oe.c0_2;

/**
 * This clears the selection of configs and resets the bulk bar progress, and kind changes neither
 * step.
 */
public final class ResetSelectionAction implements a_2 {
    public final int kind;
    public final e1_2 $bulkBarProgress;
    public final z0_2 $selectedConfigs$delegate;

    public ResetSelectionAction(z0_2 selectedConfigsState, e1_2 bulkBarProgress, int i) {
        this.kind = i;
        this.$selectedConfigs$delegate = selectedConfigsState;
        this.$bulkBarProgress = bulkBarProgress;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The selection becomes null rather than an empty collection, so readers of this
                // state must handle null. Progress is then set to 0.
                this.$selectedConfigs$delegate.setValue((Object) null);
                this.$bulkBarProgress.i(0.0f);
                return c0_2.a;
            case 1:
                this.$selectedConfigs$delegate.setValue((Object) null);
                this.$bulkBarProgress.i(0.0f);
                return c0_2.a;
            case 2:
                this.$selectedConfigs$delegate.setValue((Object) null);
                this.$bulkBarProgress.i(0.0f);
                return c0_2.a;
            default:
                this.$selectedConfigs$delegate.setValue((Object) null);
                this.$bulkBarProgress.i(0.0f);
                return c0_2.a;
        }
    }
}
