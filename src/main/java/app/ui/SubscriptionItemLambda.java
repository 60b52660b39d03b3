/*
 * A restart lambda that replays SubscriptionComposables.SubscriptionItem with the subscription,
 * two booleans, alpha, a third boolean and the modifier it was built with. It also passes its
 * stored changed and default masks.
 */
package app.ui;

import df.SuspendFunction2;
import c3.Modifier2;
import llc.itdev.incy.domain.model.Subscription;
import o2.ChangedBits;
import o2.Composer;
import oe.Unit;

public final class SubscriptionItemLambda implements SuspendFunction2 {
    public final Subscription $item;
    public final float $alpha;
    public final Modifier2 $boxScope;
    public final boolean $expanded;
    public final boolean $onClick;
    public final boolean $selected;
    public final int $$changed;
    public final int $$default;

    public SubscriptionItemLambda(Subscription subscription, boolean z, boolean z2, float f, boolean z3, Modifier2 modifier2, int i, int i2) {
        this.$item = subscription;
        this.$selected = z;
        this.$expanded = z2;
        this.$alpha = f;
        this.$onClick = z3;
        this.$boxScope = modifier2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is ignored. Bit 0 is ORed into the stored mask before
        // ChangedBits.computeChanged converts it, so a stored 4 becomes 5.
        int iComputeChanged = ChangedBits.computeChanged(this.$$changed | 1);
        Subscription subscription = this.$item;
        boolean z = this.$selected;
        boolean z2 = this.$expanded;
        float f = this.$alpha;
        boolean z3 = this.$onClick;
        Modifier2 modifier2 = this.$boxScope;
        int i = this.$$default;
        // Arguments are positional. The constructor assigns fields out of declaration order, but
        // they must still reach SubscriptionItem in this order.
        SubscriptionComposables.SubscriptionItem(subscription, z, z2, f, z3, modifier2, composer, iComputeChanged, i);
        return Unit.INSTANCE;
    }
}
