/*
 * Supplies the content of one of four buttons, chosen by variant, each bound to a
 * ServerListViewModel and an o2.z0_2 value. On each pass it either calls V() or reuses a cached
 * ServerListMenuAction and passes it with a fixed label to j2.t_2.o. The action is built with an
 * index equal to the variant, or 3 for any other value. The four cases differ only in that index
 * and label, so a change to one usually belongs in all four.
 */
package app.ui;

import app.subscription.ServerListViewModel;

import app.ui.dialogs.DialogComposables;

public final class ConfigSectionContent implements df.o_2 {
    /**
     * Values 0 and 1 pick the SubscriptionComposables action and alternate labels and 2 the dialog
     * confirm label; any other value gets the dismiss label.
     */
    public final int variant;
    public final ServerListViewModel $config;
    public final o2.z0_2 $onAction;

    public ConfigSectionContent(ServerListViewModel $config, o2.z0_2 $onAction, int variant) {
        this.variant = variant;
        this.$config = $config;
        this.$onAction = $onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        o2.p_2 $composer = (o2.p_2) p1;
        int $changed = (Integer) p2;
        switch (variant) {
            case 0:
                {
                    // Worked values: a $changed of 2 gives 2 & 3 = 2, so shouldCompose is false
                    // and forceFlag is 0; a $changed of 3 gives 3 and 1, so shouldCompose is true.
                    boolean shouldCompose = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    o2.t_2 composer2 = (o2.t_2) $composer;
                    // When this returns false the branch calls composer2.V() instead and builds no
                    // button.
                    if (composer2.S(forceFlag, shouldCompose)) {
                        ServerListViewModel serverListViewModel = this.$config;
                        // The cached action is rebuilt only when this check reports a change in
                        // the view model or the stored slot still holds the o2.o_2.a marker; a new
                        // $onAction alone reuses the old action.
                        boolean invalid = composer2.h(serverListViewModel);
                        Object rememberedValue = composer2.P();
                        if (invalid || rememberedValue == o2.o_2.a) {
                            rememberedValue = new ServerListMenuAction(serverListViewModel, this.$onAction, 0);
                            // Stores the new action so the next pass reads it back through P()
                            // instead of allocating again.
                            composer2.m0(rememberedValue);
                        }
                        // The button receives the cached action, so it keeps the same callback
                        // object across passes while the view model is unchanged.
                        j2.t_2.o((df.a_2) rememberedValue, null, false, null, null, null, SubscriptionComposables.actionButtonLabel, composer2, 805306368, 510);
                    } else {
                        composer2.V();
                    }
                    return oe.c0_2.a;
                }
            case 1:
                {
                    boolean shouldCompose = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    o2.t_2 composer2 = (o2.t_2) $composer;
                    if (composer2.S(forceFlag, shouldCompose)) {
                        ServerListViewModel serverListViewModel = this.$config;
                        boolean invalid = composer2.h(serverListViewModel);
                        Object rememberedValue = composer2.P();
                        if (invalid || rememberedValue == o2.o_2.a) {
                            rememberedValue = new ServerListMenuAction(serverListViewModel, this.$onAction, 1);
                            composer2.m0(rememberedValue);
                        }
                        j2.t_2.o((df.a_2) rememberedValue, null, false, null, null, null, SubscriptionComposables.alternateButtonLabel, composer2, 805306368, 510);
                    } else {
                        composer2.V();
                    }
                    return oe.c0_2.a;
                }
            case 2:
                {
                    boolean shouldCompose = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    o2.t_2 composer2 = (o2.t_2) $composer;
                    if (composer2.S(forceFlag, shouldCompose)) {
                        ServerListViewModel serverListViewModel = this.$config;
                        boolean invalid = composer2.h(serverListViewModel);
                        Object rememberedValue = composer2.P();
                        if (invalid || rememberedValue == o2.o_2.a) {
                            rememberedValue = new ServerListMenuAction(serverListViewModel, this.$onAction, 2);
                            composer2.m0(rememberedValue);
                        }
                        j2.t_2.o((df.a_2) rememberedValue, null, false, null, null, null, DialogComposables.confirmButtonLabel, composer2, 805306368, 510);
                    } else {
                        composer2.V();
                    }
                    return oe.c0_2.a;
                }
            // Catches every variant other than 0, 1 and 2, so even a negative or out-of-range
            // value renders the dismiss-label button with index 3.
            default:
                {
                    boolean shouldCompose = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    o2.t_2 composer2 = (o2.t_2) $composer;
                    if (composer2.S(forceFlag, shouldCompose)) {
                        ServerListViewModel serverListViewModel = this.$config;
                        boolean invalid = composer2.h(serverListViewModel);
                        Object rememberedValue = composer2.P();
                        if (invalid || rememberedValue == o2.o_2.a) {
                            rememberedValue = new ServerListMenuAction(serverListViewModel, this.$onAction, 3);
                            composer2.m0(rememberedValue);
                        }
                        j2.t_2.o((df.a_2) rememberedValue, null, false, null, null, null, DialogComposables.dismissButtonLabel, composer2, 805306368, 510);
                    } else {
                        composer2.V();
                    }
                    return oe.c0_2.a;
                }
        }
    }
}
