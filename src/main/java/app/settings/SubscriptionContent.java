/*
 * Adapts a subscription card to a two-argument composable lambda. Both variants call
 * ComposeUtils.SubscriptionCard with the same subscription, enabled flag and action.
 */
package app.settings;

import llc.itdev.incy.domain.model.Subscription;
import app.functions.Function0;
import app.functions.Function2;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.core.Unit;

public final class SubscriptionContent implements Function2 {
    public final int variant;
    public final Subscription subscription;
    public final boolean enabled;
    public final Function0 action;

    /**
     * The last parameter is the variant.
     */
    public SubscriptionContent(Subscription subscription, boolean z, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.subscription = subscription;
        this.enabled = z;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The change mask is only unboxed and its value is ignored. The card always receives
        // updateChangedFlags(1), so both branches behave the same.
        switch (this.variant) {
            case 0:
                i = ChangedBits.updateChangedFlags(1);
                ComposeUtils.SubscriptionCard(this.subscription, this.enabled, this.action, composer, i);
                return Unit.INSTANCE;
            default:
                i = ChangedBits.updateChangedFlags(1);
                ComposeUtils.SubscriptionCard(this.subscription, this.enabled, this.action, composer, i);
                return Unit.INSTANCE;
        }
    }
}
