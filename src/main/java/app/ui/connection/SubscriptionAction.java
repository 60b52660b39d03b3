/*
 * Packs one subscription-related action into an object whose no-argument invoke runs it on
 * VpnViewModel, with the action chosen by index. Cases 0 and 3 refresh a subscription, 1 and 4
 * connect, and 2 and the default start a setup task. Cases 0, 4 and the default accept a null
 * subscription and fall back to something else, while 1, 2 and 3 read its id directly. Every case
 * returns the same oe.c0_2.a value.
 */
package app.ui.connection;

import app.subscription.VpnViewModel;

import app.incy.tasks.SuspendTask;

import app.vpn.tasks.VpnCoroutine;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionAction implements df.a_2 {
    public final int index;
    public final VpnViewModel viewModel;
    public final Subscription subscription;

    /**
     * This constructor and the one at the end of the class differ only in parameter order; both
     * fill the same three fields.
     */
    public SubscriptionAction(VpnViewModel vpnViewModel, Subscription subscription, int i) {
        this.index = i;
        this.viewModel = vpnViewModel;
        this.subscription = subscription;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Subscription subscription = this.subscription;
                // A null subscription, or one whose id is null, refreshes under the fixed key
                // "__manual_servers__". For example, subscription == null leads to
                // refreshSubscription("__manual_servers__").
                String str = subscription != null ? subscription.getSubscriptionId() : null;
                if (str == null) {
                    str = "__manual_servers__";
                }
                this.viewModel.refreshSubscription(str);
                return oe.c0_2.a;
            case 1:
                // Requires a non-null subscription: a null one throws NullPointerException here,
                // as it does in cases 2 and 3.
                this.viewModel.connectToServer(this.subscription.getSubscriptionId());
                return oe.c0_2.a;
            case 2:
                VpnViewModel vpnViewModel = this.viewModel;
                // setupAction receives a fresh VpnCoroutine built around the same view model and
                // this subscription's id.
                vpnViewModel.setupAction(new VpnCoroutine(vpnViewModel, this.subscription.getSubscriptionId(), null, 3));
                return oe.c0_2.a;
            case 3:
                this.viewModel.refreshSubscription(this.subscription.getSubscriptionId());
                return oe.c0_2.a;
            // With a subscription it connects to that id; without one it falls back to
            // connectSelected.
            case 4:
                Subscription subscription2 = this.subscription;
                if (subscription2 != null) {
                    this.viewModel.connectToServer(subscription2.getSubscriptionId());
                } else {
                    this.viewModel.connectSelected();
                }
                return oe.c0_2.a;
            // Any index other than 0 to 4 lands here. It starts a VpnCoroutine for the
            // subscription's id when one is present, otherwise a SuspendTask over the view model.
            default:
                Subscription subscription3 = this.subscription;
                if (subscription3 != null) {
                    VpnViewModel vpnViewModel2 = this.viewModel;
                    vpnViewModel2.setupAction(new VpnCoroutine(vpnViewModel2, subscription3.getSubscriptionId(), null, 3));
                } else {
                    this.viewModel.setupAction(new SuspendTask(this.viewModel, null, 3));
                }
                return oe.c0_2.a;
        }
    }

    /**
     * Mirror of the first constructor with subscription and view model swapped; overload
     * resolution picks between them by the types of the first two arguments.
     */
    public SubscriptionAction(Subscription subscription, VpnViewModel vpnViewModel, int i) {
        this.index = i;
        this.subscription = subscription;
        this.viewModel = vpnViewModel;
    }
}
