/*
 * Replays a SubscriptionsScreen call with the captured a_2, VpnViewModel and ServerListViewModel,
 * taking the composer from invoke's first argument and ignoring the second.
 */
package app.ui.settings;

import app.subscription.ServerListViewModel;

import app.subscription.VpnViewModel;

import df.a_2;

import df.o_2;

import o2.j_2;

import o2.p_2;

import oe.c0_2;

// invokes a five-argument operation once; returns Unit
public final class GuardedInvoker implements o_2 {
    public final a_2 actionRunner;
    public final int kind;
    public final ServerListViewModel panelState;
    public final VpnViewModel viewModel;

    public GuardedInvoker(a_2 function0, VpnViewModel vpnViewModel, ServerListViewModel serverListViewModel, int i, int i2) {
        this.kind = i2;
        this.actionRunner = function0;
        this.viewModel = vpnViewModel;
        this.panelState = serverListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value passed as the last argument comes from j_2.C(7) and is the same for every call
        // and every kind.
        int iC = j_2.C(7);
        // Both branches make the identical call, so kind does not change the result.
        switch (this.kind) {
            case 0:
                SubscriptionScreens.SubscriptionsScreen(this.actionRunner, this.viewModel, this.panelState, (p_2) obj, iC);
                return c0_2.a;
            default:
                SubscriptionScreens.SubscriptionsScreen(this.actionRunner, this.viewModel, this.panelState, (p_2) obj, iC);
                return c0_2.a;
        }
    }

}
