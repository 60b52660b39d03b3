/*
 * Clears the selected-subscription state to null and stores the captured Subscription in the
 * expanded-filter state when invoked, then returns Unit. Both kind branches make these two writes
 * in the same order.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import llc.itdev.incy.domain.model.Subscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SelectSubscriptionAction2 implements Function0 {
    public final int kind;
    public final Subscription $currentSub;
    public final MutableState $expandedSubFilter$delegate;
    public final MutableState $selectedSubscription$delegate;

    /**
     * Constructor order is (subscription, selected state, expanded state, kind). Swapping the two
     * MutableState arguments compiles, but it would put null and the subscription into each
     * other's state.
     */
    public SelectSubscriptionAction2(Subscription subscription, MutableState selectedSubscriptionState, MutableState expandedSubFilterState, int i) {
        this.kind = i;
        this.$selectedSubscription$delegate = selectedSubscriptionState;
        this.$expandedSubFilter$delegate = expandedSubFilterState;
        this.$currentSub = subscription;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$selectedSubscription$delegate.setValue((Object) null);
                // The value written is the Subscription captured at construction, not one read at
                // call time.
                this.$expandedSubFilter$delegate.setValue(this.$currentSub);
                return Unit.INSTANCE;
            default:
                this.$selectedSubscription$delegate.setValue((Object) null);
                this.$expandedSubFilter$delegate.setValue(this.$currentSub);
                return Unit.INSTANCE;
        }
    }
}
