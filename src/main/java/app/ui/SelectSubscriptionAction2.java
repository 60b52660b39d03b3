package app.ui;

import df.a_2;

import llc.itdev.incy.domain.model.Subscription;

import o2.z0_2;

import oe.c0_2;

/**
 * Action with no arguments that moves a subscription out of the selected slot and into the
 * expanded filter slot.
 */
public final class SelectSubscriptionAction2 implements a_2 {
    public final int kind;
    public final Subscription $currentSub;
    public final z0_2 $expandedSubFilter$delegate;
    public final z0_2 $selectedSubscription$delegate;

    public SelectSubscriptionAction2(Subscription subscription, z0_2 selectedSubscriptionState, z0_2 expandedSubFilterState, int i) {
        this.kind = i;
        this.$selectedSubscription$delegate = selectedSubscriptionState;
        this.$expandedSubFilter$delegate = expandedSubFilterState;
        this.$currentSub = subscription;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both branches run the same steps, so kind never changes the outcome. Afterwards
                // selected is null and the filter holds currentSub.
                this.$selectedSubscription$delegate.setValue((Object) null);
                this.$expandedSubFilter$delegate.setValue(this.$currentSub);
                return c0_2.a;
            default:
                this.$selectedSubscription$delegate.setValue((Object) null);
                this.$expandedSubFilter$delegate.setValue(this.$currentSub);
                return c0_2.a;
        }
    }
}
