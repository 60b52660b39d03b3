/*
 * Runs one view-model action for one captured subscription when invoked with no arguments, and
 * returns Unit on every path. The ping variants wrap the subscription id in a VpnCoroutine and
 * hand it to observeFlow. Variants 3 and 6 pass that same id to addConfigFromUrl. The update and
 * import variants give the whole subscription to the view model.
 */
package app.ui;

import app.core.UnitValue;
import app.functions.NoArgFunction;
import app.subscription.ServerListViewModel;
import app.vpn.tasks.VpnCoroutine;

import llc.itdev.incy.domain.model.Subscription;

/**
 * No-argument action on one subscription, and the variant picks the call. Variants 0, 5 and the
 * default ping its servers (VpnCoroutine by subscription id), 1, 4 and 7 update, 2 imports, and 3
 * and 6 open or collapse its section. Variants in the same group behave identically.
 */
public final class SubscriptionAction implements NoArgFunction {
    /**
     * Any value outside 0 to 7 behaves like 0 and 5.
     */
    public final int variant;
    public final ServerListViewModel $viewModel$inlined;
    public final Subscription subscription;

    public SubscriptionAction(ServerListViewModel serverListViewModel, Subscription subscription, int i) {
        this.variant = i;
        this.$viewModel$inlined = serverListViewModel;
        this.subscription = subscription;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    String url = this.subscription.getSubscriptionId();
                    // Throws NullPointerException if the subscription has no id, before anything
                    // is launched.
                    url.getClass();
                    ServerListViewModel serverListViewModel = this.$viewModel$inlined;
                    // The coroutine captures both the view model and the id, so the ping runs
                    // against this subscription even if the list changes later.
                    serverListViewModel.observeFlow(new VpnCoroutine(serverListViewModel, url, null, 1));
                    break;
                }
            case 1:
                this.$viewModel$inlined.updateSubscription(this.subscription);
                break;
            case 2:
                this.$viewModel$inlined.importSubscription(this.subscription);
                break;
            case 3:
                {
                    String url = this.subscription.getSubscriptionId();
                    // No null check here, unlike the ping branches, so the id reaches
                    // addConfigFromUrl exactly as the subscription returns it.
                    this.$viewModel$inlined.addConfigFromUrl(url);
                    break;
                }
            case 4:
                this.$viewModel$inlined.updateSubscription(this.subscription);
                break;
            case 5:
                {
                    String url = this.subscription.getSubscriptionId();
                    url.getClass();
                    ServerListViewModel serverListViewModel = this.$viewModel$inlined;
                    serverListViewModel.observeFlow(new VpnCoroutine(serverListViewModel, url, null, 1));
                    break;
                }
            case 6:
                {
                    String url = this.subscription.getSubscriptionId();
                    this.$viewModel$inlined.addConfigFromUrl(url);
                    break;
                }
            case 7:
                this.$viewModel$inlined.updateSubscription(this.subscription);
                break;
            default:
                {
                    String url = this.subscription.getSubscriptionId();
                    url.getClass();
                    ServerListViewModel serverListViewModel = this.$viewModel$inlined;
                    serverListViewModel.observeFlow(new VpnCoroutine(serverListViewModel, url, null, 1));
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
