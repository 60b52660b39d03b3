/*
 * Supplies the content for one list position. invoke takes the item scope, the index, the composer
 * and the changed flags, fetches configs.get(index), and wraps a ConfigRowContent in
 * SubscriptionScreens.RoundedSurface. kind picks the variant: 0 and 1 treat subscription as a
 * Subscription and pass kind on as the ConfigRowContent tag. Any other value, which the
 * DisplayMode constructor sets to 2, treats it as a DisplayMode and uses the other
 * ConfigRowContent constructor. The three branches differ only in these casts, their c0 and lambda
 * keys, and that tag.
 */
package app.ui.settings;

import app.animation.DisplayMode;
import app.subscription.ServerListViewModel;
import app.subscription.VpnViewModel;

import java.util.List;

import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class SubscriptionItemContent implements df.q_2 {
    public final List configs;
    /**
     * Holds a Subscription or a DisplayMode depending on the constructor; invoke casts it
     * according to kind, so the two must agree.
     */
    public final Object subscription;
    public final ServerListViewModel viewModel;
    public final o2.v2_2 selectedState;
    public final o2.v2_2 expandedState;
    public final VpnViewModel state;
    /**
     * 0 or 1 from the first constructor and always 2 from the second; only 0 and 1 have their own
     * branches.
     */
    public final int kind;

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, whose cast of the
     * stored Subscription to DisplayMode throws ClassCastException.
     */
    public SubscriptionItemContent(List list, ServerListViewModel serverListViewModel, Subscription subscription, VpnViewModel vpnViewModel, o2.v2_2 selectedState, o2.v2_2 expandedState, int kind) {
        this.kind = kind;
        this.configs = list;
        this.viewModel = serverListViewModel;
        this.subscription = subscription;
        this.state = vpnViewModel;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    /**
     * Fixes kind at 2 and stores displayMode in the shared subscription field.
     */
    public SubscriptionItemContent(List list, DisplayMode displayMode, ServerListViewModel serverListViewModel, VpnViewModel vpnViewModel, o2.v2_2 selectedState, o2.v2_2 expandedState) {
        this.kind = 2;
        this.configs = list;
        this.subscription = displayMode;
        this.viewModel = serverListViewModel;
        this.state = vpnViewModel;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object items, Object index, Object composer, Object changedInt) {
        switch (kind) {
            case 0: {
                n1.c_2 itemScope = (n1.c_2) items;
                int position = ((Number) index).intValue();
                o2.p_2 itemComposer = (o2.p_2) composer;
                int changed = ((Number) changedInt).intValue();
                int dirty;
                // If the caller left the bits under mask 6 clear, 4 is added when composerImpl.f
                // reports the item scope changed, else 2; the index gets 32 or 16 the same way
                // under mask 0x30.
                if ((changed & 6) == 0) {
                    dirty = (((o2.t_2) itemComposer).f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((o2.t_2) itemComposer).d(position) ? 32 : 16;
                }
                // 0x93 masks bit 0 and the three unchanged bits 2, 16 and 128. For example,
                // changed 128 with scope and index unchanged gives 128|2|16 = 146, so shouldRun is
                // false.
                boolean shouldRun = (dirty & 0x93) != 146;
                int skipBit = dirty & 1;
                o2.t_2 composerImpl = (o2.t_2) itemComposer;
                if (composerImpl.S(skipBit, shouldRun)) {
                    // position must lie within configs; otherwise List.get throws
                    // IndexOutOfBoundsException.
                    VLESSConfig vLESSConfig = (VLESSConfig) this.configs.get(position);
                    composerImpl.c0(-2142550926);
                    Subscription subscription = (Subscription) this.subscription;
                    o2.v2_2 expanded = this.expandedState;
                    ServerListViewModel serverListViewModel = this.viewModel;
                    VpnViewModel vpnViewModel = this.state;
                    o2.v2_2 selected = this.selectedState;
                    // Tag 0 goes to ConfigRowContent along with the config, the view model, the
                    // subscription, the VpnViewModel and both shared states.
                    SubscriptionScreens.RoundedSurface(false, false, w2.e_2.d(695611167, new ConfigRowContent(vLESSConfig, serverListViewModel, subscription, vpnViewModel, selected, expanded, 0), composerImpl), composerImpl, 384, 3);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                break;
            }
            case 1: {
                n1.c_2 itemScope = (n1.c_2) items;
                int position = ((Number) index).intValue();
                o2.p_2 itemComposer = (o2.p_2) composer;
                int changed = ((Number) changedInt).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((o2.t_2) itemComposer).f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((o2.t_2) itemComposer).d(position) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int skipBit = dirty & 1;
                o2.t_2 composerImpl = (o2.t_2) itemComposer;
                if (composerImpl.S(skipBit, shouldRun)) {
                    VLESSConfig vLESSConfig = (VLESSConfig) this.configs.get(position);
                    composerImpl.c0(-1636074043);
                    Subscription subscription = (Subscription) this.subscription;
                    o2.v2_2 expanded = this.expandedState;
                    ServerListViewModel serverListViewModel = this.viewModel;
                    VpnViewModel vpnViewModel = this.state;
                    o2.v2_2 selected = this.selectedState;
                    // Same steps as kind 0, differing only in the keys and in tag 1 for
                    // ConfigRowContent.
                    SubscriptionScreens.RoundedSurface(false, false, w2.e_2.d(587368167, new ConfigRowContent(vLESSConfig, serverListViewModel, subscription, vpnViewModel, selected, expanded, 1), composerImpl), composerImpl, 384, 3);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                break;
            }
            default: {
                n1.c_2 itemScope = (n1.c_2) items;
                int position = ((Number) index).intValue();
                o2.p_2 itemComposer = (o2.p_2) composer;
                int changed = ((Number) changedInt).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((o2.t_2) itemComposer).f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((o2.t_2) itemComposer).d(position) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int skipBit = dirty & 1;
                o2.t_2 composerImpl = (o2.t_2) itemComposer;
                if (composerImpl.S(skipBit, shouldRun)) {
                    VLESSConfig vLESSConfig = (VLESSConfig) this.configs.get(position);
                    composerImpl.c0(-1441403467);
                    DisplayMode displayMode = (DisplayMode) this.subscription;
                    o2.v2_2 selected = this.selectedState;
                    o2.v2_2 expanded = this.expandedState;
                    ServerListViewModel serverListViewModel = this.viewModel;
                    VpnViewModel vpnViewModel = this.state;
                    // This ConfigRowContent constructor takes its arguments in a different order:
                    // displayMode comes before the view model, and there is no tag.
                    SubscriptionScreens.RoundedSurface(false, false, w2.e_2.d(1806914954, new ConfigRowContent(vLESSConfig, displayMode, serverListViewModel, vpnViewModel, selected, expanded), composerImpl), composerImpl, 384, 3);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                break;
            }
        }
        // Every branch breaks to here, so all kinds return oe.c0_2.a.
        return oe.c0_2.a;
    }
}
