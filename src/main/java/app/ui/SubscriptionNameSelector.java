/*
 * A one-argument callback that writes the captured subscription's ID into a z0_2 holder through
 * setValue, calls i(0.0f) on an e1_2 holder, and returns c0_2.a. Both kind branches do the same
 * thing in the same order.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.Subscription;

import i3.b_2;

import o2.e1_2;
import o2.z0_2;

import oe.c0_2;

public final class SubscriptionNameSelector implements Function1 {
    public final int kind;
    public final z0_2 $editingName$delegate;
    public final e1_2 $nameBarProgress;
    public final Subscription $sub;

    public SubscriptionNameSelector(Subscription subscription, z0_2 editingNameState, e1_2 nameBarProgress, int i) {
        this.kind = i;
        this.$sub = subscription;
        this.$editingName$delegate = editingNameState;
        this.$nameBarProgress = nameBarProgress;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when the argument is not an i3.b_2. A null
                // argument throws when a is read. Either way nothing has been written yet.
                long j = ((b_2) obj).a;
                // The value stored comes from getSubscriptionId, not getDisplayName.
                String str = this.$sub.getSubscriptionId();
                this.$editingName$delegate.setValue(str);
                this.$nameBarProgress.i(0.0f);
                return c0_2.a;
            default:
                long j2 = ((b_2) obj).a;
                String str2 = this.$sub.getSubscriptionId();
                this.$editingName$delegate.setValue(str2);
                this.$nameBarProgress.i(0.0f);
                return c0_2.a;
        }
    }
}
