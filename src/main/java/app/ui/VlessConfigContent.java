/*
 * Builds the items of a menu for one VLESS config, each item present only when its callback is
 * non-null and, for some, a boolean flag is set. Items run in a fixed order: config action,
 * subscription action label, delete item, subscription action, expiry range, a server section with
 * speed and server action, and finally the onDelete entry guarded by $showActions. Each item's
 * click handler is cached on the composer and rebuilt only when its own callback changes. Absent
 * items still open and close an empty group under their own key.
 */
package app.ui;

import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

public final class VlessConfigContent implements df.p_2 {
    public final df.a_2 $configActionLabel;
    public final df.a_2 $expiryRangeLabel;
    public final df.a_2 $onDelete;
    public final Function1 $onDeleteItem;
    public final VLESSConfig $config;
    public final df.a_2 $serverAction;
    public final boolean $showActions;
    public final df.a_2 $speedLabel;
    public final boolean $showServerActions;
    public final df.a_2 $subscriptionActionLabel;
    public final boolean $showSubscriptionAction;
    public final df.a_2 $subscriptionAction;
    /**
     * $visible only reaches the config action item, where it is given to VisibilityToggleText and
     * VisibilityToggleIcon.
     */
    public final boolean $visible;
    /**
     * $onActionState and $onEditState are used only by the WorkerTask built for the $onDeleteItem
     * entry; $onDeleteState is passed to every cached handler.
     */
    public final o2.z0_2 $onActionState;
    public final o2.z0_2 $onDeleteState;
    public final o2.z0_2 $onEditState;
    public final ThemeColors $theme;

    /**
     * Parameter order differs from the field order above; callers must pass arguments in this
     * constructor's order, not the declaration order.
     */
    public VlessConfigContent(
            df.a_2 $configActionLabel,
            df.a_2 $subscriptionActionLabel,
            Function1 $onDeleteItem,
            VLESSConfig config,
            df.a_2 $subscriptionAction,
            boolean $showSubscriptionAction,
            df.a_2 $expiryRangeLabel,
            boolean $showServerActions,
            df.a_2 $speedLabel,
            df.a_2 $serverAction,
            boolean $showActions,
            df.a_2 $onDelete,
            boolean $visible,
            o2.z0_2 $onDeleteState,
            ThemeColors $theme,
            o2.z0_2 $onActionState,
            o2.z0_2 $onEditState
    ) {
        this.$configActionLabel = $configActionLabel;
        this.$subscriptionActionLabel = $subscriptionActionLabel;
        this.$onDeleteItem = $onDeleteItem;
        this.$config = config;
        this.$subscriptionAction = $subscriptionAction;
        this.$showSubscriptionAction = $showSubscriptionAction;
        this.$expiryRangeLabel = $expiryRangeLabel;
        this.$showServerActions = $showServerActions;
        this.$speedLabel = $speedLabel;
        this.$serverAction = $serverAction;
        this.$showActions = $showActions;
        this.$onDelete = $onDelete;
        this.$visible = $visible;
        this.$onDeleteState = $onDeleteState;
        this.$theme = $theme;
        this.$onActionState = $onActionState;
        this.$onEditState = $onEditState;
    }

    @Override
    public final Object invoke(Object receiver, Object p1, Object p2) {
        o2.p_2 $composer = (o2.p_2) p1;
        int $changed = (Integer) p2;
        // Uses the mask 0x11 rather than 3: a $changed of 16 gives 16, so shouldCompose is false,
        // while 17 gives 17, so it is true.
        boolean shouldCompose = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        o2.t_2 composer = (o2.t_2) $composer;
        if (composer.S(forceFlag, shouldCompose)) {
            df.a_2 configActionLabel = this.$configActionLabel;
            o2.z0_2 onDeleteState = this.$onDeleteState;
            ThemeColors theme = this.$theme;
            // Each P() result is compared with this marker; a match forces a new handler to be
            // built and stored.
            o2.g_2 empty = o2.o_2.a;
            // Each present action adds a menu item; the numbers are the composition group keys.
            if (configActionLabel != null) {
                composer.c0(1333329089);
                boolean visible = this.$visible;
                // The text and icon slots for this item are built through w2.e_2.d with their own
                // keys, and both receive $visible, so both depend on that flag.
                w2.d_2 function22 = w2.e_2.d(978665993, new VisibilityToggleText(visible, 0), composer);
                boolean invalid = composer.f(configActionLabel);
                Object rememberedValue = composer.P();
                if (invalid || rememberedValue == empty) {
                    // SettingsScreenContent2 pairs the item's callback with $onDeleteState, and
                    // the third argument differs per item: onDelete 0, configActionLabel 1,
                    // subscriptionActionLabel 2, subscriptionAction 3, expiryRangeLabel 4,
                    // speedLabel 5, serverAction 6.
                    rememberedValue = new SettingsScreenContent2(configActionLabel, onDeleteState, 1);
                    composer.m0(rememberedValue);
                }
                j2.o_2.b(function22, (df.a_2) rememberedValue, null, w2.e_2.d(1073344844, new VisibilityToggleIcon(visible, theme, 0), composer), null, false, null, null,
                        composer, 3078, 500);
                composer.p(false);
            } else {
                composer.c0(1334070020);
                composer.p(false);
            }
            df.a_2 subscriptionActionLabel = this.$subscriptionActionLabel;
            if (subscriptionActionLabel != null) {
                composer.c0(1334122937);
                boolean invalid = composer.f(subscriptionActionLabel);
                Object rememberedValue = composer.P();
                if (invalid || rememberedValue == empty) {
                    rememberedValue = new SettingsScreenContent2(subscriptionActionLabel, onDeleteState, 2);
                    composer.m0(rememberedValue);
                }
                df.a_2 function04 = (df.a_2) rememberedValue;
                j2.o_2.b(SubscriptionComposables.subscriptionActionLabelText, function04, null, SubscriptionComposables.subscriptionActionLabelIcon, null, false, null, null, composer, 3078, 500);
                composer.p(false);
            } else {
                composer.c0(1334564036);
                composer.p(false);
            }
            // $onDeleteItem is used only in this null check; the handler is a WorkerTask built
            // from the config and the three state values, and $onDeleteItem is not passed to it.
            if (this.$onDeleteItem != null) {
                composer.c0(1334614597);
                VLESSConfig config = this.$config;
                // The WorkerTask is cached against the config only, so it is rebuilt when the
                // config changes even if the state values stay the same.
                boolean invalid = composer.f(config);
                Object rememberedValue2 = composer.P();
                if (invalid || rememberedValue2 == empty) {
                    WorkerTask workerTask = new WorkerTask(0, config, onDeleteState, this.$onActionState, this.$onEditState);
                    composer.m0(workerTask);
                    rememberedValue2 = workerTask;
                }
                df.a_2 function05 = (df.a_2) rememberedValue2;
                j2.o_2.b(SubscriptionComposables.deleteItemText, function05, null, SubscriptionComposables.deleteItemIcon, null, false, null, null, composer, 3078, 500);
                composer.p(false);
            } else {
                composer.c0(1335105668);
                composer.p(false);
            }
            df.a_2 subscriptionAction = this.$subscriptionAction;
            if (subscriptionAction != null) {
                composer.c0(1335156446);
                boolean invalid = composer.f(subscriptionAction);
                Object rememberedValue3 = composer.P();
                if (invalid || rememberedValue3 == empty) {
                    rememberedValue3 = new SettingsScreenContent2(subscriptionAction, onDeleteState, 3);
                    composer.m0(rememberedValue3);
                }
                df.a_2 function06 = (df.a_2) rememberedValue3;
                j2.o_2.b(SubscriptionComposables.subscriptionActionText, function06, null, SubscriptionComposables.subscriptionActionIcon, null, false, null, null, composer, 3078, 500);
                composer.p(false);
            } else {
                composer.c0(1335592740);
                composer.p(false);
            }
            df.a_2 expiryRangeLabel;
            // The short-circuit && assigns expiryRangeLabel only when $showSubscriptionAction is
            // true; with that flag false the item is skipped even if a label callback exists.
            if (this.$showSubscriptionAction && (expiryRangeLabel = this.$expiryRangeLabel) != null) {
                composer.c0(1336066141);
                // j2.t_2.f is emitted ahead of the expiry item, and only when that item shows.
                j2.t_2.f(null, 0.0F, 0L, composer, 0, 7);
                boolean invalid = composer.f(expiryRangeLabel);
                Object rememberedValue4 = composer.P();
                if (invalid || rememberedValue4 == empty) {
                    rememberedValue4 = new SettingsScreenContent2(expiryRangeLabel, onDeleteState, 4);
                    composer.m0(rememberedValue4);
                }
                df.a_2 function07 = (df.a_2) rememberedValue4;
                j2.o_2.b(SubscriptionComposables.expiryRangeText, function07, null, SubscriptionComposables.expiryRangeIcon, null, false, null, null, composer, 3078, 500);
                composer.p(false);
            } else {
                composer.c0(1336564900);
                composer.p(false);
            }
            if (this.$showServerActions) {
                // The server section opens an outer group and calls j2.t_2.f even when both
                // speedLabel and serverAction are null, so the section can be present with no
                // items in it.
                composer.c0(1336960801);
                j2.t_2.f(null, 0.0F, 0L, composer, 0, 7);
                df.a_2 speedLabel = this.$speedLabel;
                if (speedLabel != null) {
                    composer.c0(1337037123);
                    boolean invalid = composer.f(speedLabel);
                    Object rememberedValue5 = composer.P();
                    if (invalid || rememberedValue5 == empty) {
                        rememberedValue5 = new SettingsScreenContent2(speedLabel, onDeleteState, 5);
                        composer.m0(rememberedValue5);
                    }
                    df.a_2 function08 = (df.a_2) rememberedValue5;
                    j2.o_2.b(SubscriptionComposables.speedText, function08, null, SubscriptionComposables.speedIcon, null, false, null, null, composer, 3078, 500);
                    composer.p(false);
                } else {
                    composer.c0(1337407108);
                    composer.p(false);
                }
                df.a_2 serverAction = this.$serverAction;
                if (serverAction != null) {
                    composer.c0(1337461637);
                    boolean invalid = composer.f(serverAction);
                    Object rememberedValue6 = composer.P();
                    if (invalid || rememberedValue6 == empty) {
                        rememberedValue6 = new SettingsScreenContent2(serverAction, onDeleteState, 6);
                        composer.m0(rememberedValue6);
                    }
                    df.a_2 function09 = (df.a_2) rememberedValue6;
                    j2.o_2.b(SubscriptionComposables.serverActionText, function09, null, SubscriptionComposables.serverActionIcon, null, false, null, null, composer, 3078, 500);
                    composer.p(false);
                } else {
                    composer.c0(1337829700);
                    composer.p(false);
                }
                // An empty group follows the two items; of the next two p(false) calls, the first
                // closes that group and the second the outer server-section group.
                composer.c0(1338241380);
                composer.p(false);
                composer.p(false);
            } else {
                composer.c0(1338255268);
                composer.p(false);
            }
            // Both the $showActions false path and the null onDelete path open the same key,
            // 1338793924, so they produce the same group.
            if (this.$showActions) {
                df.a_2 onDelete = this.$onDelete;
                if (onDelete != null) {
                    composer.c0(1338319190);
                    // The text and icon slots come from ThemedMenuContent with variants 1 and 2,
                    // both bound to theme.
                    w2.d_2 function24 = w2.e_2.d(934253509, new ThemedMenuContent(theme, 1), composer);
                    boolean invalid = composer.f(onDelete);
                    Object rememberedValue7 = composer.P();
                    if (invalid || rememberedValue7 == empty) {
                        // Index 0 is the onDelete handler; like the other items, it keys the cache
                        // on its own callback only.
                        rememberedValue7 = new SettingsScreenContent2(onDelete, onDeleteState, 0);
                        composer.m0(rememberedValue7);
                    }
                    j2.o_2.b(function24, (df.a_2) rememberedValue7, null, w2.e_2.d(1726316104, new ThemedMenuContent(theme, 2), composer), null, false, null, null,
                            composer, 3078, 500);
                    composer.p(false);
                } else {
                    composer.c0(1338793924);
                    composer.p(false);
                }
            } else {
                composer.c0(1338793924);
                composer.p(false);
            }
        } else {
            // Reached when the S check returns false; the whole menu is replaced by a single
            // composer.V() call.
            composer.V();
        }
        return oe.c0_2.a;
    }
}
