package app.ui;

import df.o_2;

import app.layout2.b7_2;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

import o2.t_2;

import app.misc.y2_2;

import oe.c0_2;

public final class SubscriptionRowHandler implements o_2 {
    public final int kind;
    public final Subscription $sub;

    public SubscriptionRowHandler(Subscription subscription, int i) {
        this.kind = i;
        this.$sub = subscription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                VLESSConfig config = (VLESSConfig) obj2;
                // A null obj2 throws NullPointerException here, before any key is built.
                config.getClass();
                // Subscription "s1" with config id 42 gives "subrow_s1_42", and a key repeats only
                // when that pair repeats.
                return "subrow_" + this.$sub.subscriptionId + "_" + config.id;
            default:
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The display name fills the format argument of the delete message.
                    b7_2.b(y2_2.b(R.string.subscription_delete_message, new Object[]{this.$sub.getDisplayName()}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142);
                } else {
                    composer.V();
                }
                return c0_2.a;
        }
    }
}
