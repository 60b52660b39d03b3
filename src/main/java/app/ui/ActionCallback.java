/*
 * Runs one of several actions chosen by variant, reading the two Object fields as a different pair
 * of types in each case. Variant 0 starts either a ServerListJob or a ServerListUpdateTask over
 * subscription IDs on a ServerListViewModel. Variant 1 hands a text value to a clipboard object,
 * variant 3 fires a Boolean callback or bumps a counter, and every other value runs a stored
 * action. The boolean field picks the branch inside each variant.
 */
package app.ui;

import app.jobs.ServerListJob;

import app.subscription.ServerListUpdateTask;

import app.subscription.ServerListViewModel;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.Subscription;

public final class ActionCallback implements df.a_2 {
    /**
     * Selects the case in invoke; 2 has no case of its own and, like any value other than 0, 1 and
     * 3, takes the default branch.
     */
    public final int variant;
    public final boolean $destructive;
    public final Object $onDeleteState;
    public final Object $onConfirmState;

    public ActionCallback(int variant, Object $onDeleteState, Object $onConfirmState, boolean $destructive) {
        this.variant = variant;
        this.$destructive = $destructive;
        this.$onDeleteState = $onDeleteState;
        this.$onConfirmState = $onConfirmState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ServerListViewModel viewModel = (ServerListViewModel) this.$onDeleteState;
                    ArrayList subscriptions = (ArrayList) this.$onConfirmState;
                    if (this.$destructive) {
                        of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, new ServerListJob(viewModel, null, 6), 3);
                    } else {
                        ArrayList ids = new ArrayList<>(pe.p_2.o(subscriptions, 10));
                        for (Subscription subscription : (ArrayList<Subscription>) subscriptions) {
                            ids.add(subscription.getSubscriptionId());
                        }
                        // Typed as a Set, so a subscription ID repeated in the list reaches the
                        // update task only once.
                        Set idSet = pe.s_2.o0(ids);
                        of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, new ServerListUpdateTask(viewModel, idSet, null, 1), 3);
                    }
                    return oe.c0_2.a;
                }
            case 1:
                {
                    c4.m1_2 clipboard = (c4.m1_2) this.$onDeleteState;
                    o2.v2_2 text = (o2.z0_2) this.$onConfirmState;
                    if (this.$destructive) {
                        m4.g_2 clipText = new m4.g_2((String) text.getValue());
                        ((c4.i_2) clipboard).b(clipText);
                    }
                    return oe.c0_2.a;
                }
            case 3:
                {
                    Function1 onConfirm = (Function1) this.$onDeleteState;
                    o2.f1_2 counter = (o2.f1_2) this.$onConfirmState;
                    if (this.$destructive) {
                        onConfirm.invoke(Boolean.TRUE);
                    } else {
                        // Reads the current value and writes back one more; for example, a current
                        // value of 4 is written back as 5.
                        counter.i(counter.h() + 1);
                    }
                    return oe.c0_2.a;
                }
            default:
                {
                    Subscription subscription = (Subscription) this.$onDeleteState;
                    df.a_2 action = (df.a_2) this.$onConfirmState;
                    // The action runs only when the flag is false and the subscription is null or
                    // inactive; an active subscription or a true flag makes this branch do
                    // nothing.
                    if (!this.$destructive && (subscription == null || !subscription.isActive())) {
                        action.invoke();
                    }
                    return oe.c0_2.a;
                }
        }
    }
}
