/*
 * Builds one row of the settings list. The stored index picks which row `invoke` draws through
 * `StatusViewsKt.ServerCard`, with fourteen branches in all (cases 0 to 12 plus the default). Each
 * branch reads the composer and a flags integer, looks up a title and sometimes a description
 * string, and picks an icon. It then reuses or rebuilds a click callback kept in the composer's
 * remembered slot, and passes a content lambda built from the same fields plus `navigator`. Twelve
 * branches pair `ScopeLaunchTask` with `ButtonContentLambda` under a shared variant number, while
 * cases 8 and 9 pair `ScopeLaunchAction` with `RoutingModeLabel`. The fields are set once by
 * either constructor and only read afterwards, so an instance always draws the same row.
 */
package app.ui.settings;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;

import app.subscription.SettingsViewModel;
import app.ui.theme.ThemeColors;
import app.misc.ProxyIcons;
import app.misc.SniffingIcons;
import app.misc.StringResources;
import app.functions.ComposableFunction3;
import app.functions.Function0;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.MutableState;
import app.core.Unit;
import app.graphics.Modifier2;
import app.lambdas.ComposableLambdas;
import app.icons.AutoConnectIcons;
import app.icons.CloudIconKt;
import app.icons.FragmentationIcons;
import app.icons.KillSwitchIcons;
import app.icons.MemoryIcons;
import app.icons.MuxIcons;
import app.icons.NotifyIcons;
import app.icons.PerAppProxyIcons;
import app.icons.SpeedIconKt;

// Composable content for the rows of the settings list; `index` selects which row is drawn.
public final class SettingsItemsContent implements ComposableFunction3 {
    /**
     * Selects the branch of `invoke`. Values 0 to 12 pick a specific row, and any other value,
     * negative or above 12, falls to the default branch, which draws the row titled by
     * `R.string.settings_ping_on_launch`.
     */
    public final int index;

    /**
     * Passed to every click callback built in `invoke`. A different scope from the last pass makes
     * `composer.changed` report true, so the remembered callback is rebuilt.
     */
    public final CoroutineScope scope;

    /**
     * Given to both the click callback and, in twelve branches, the content lambda. Comparing it
     * through `composer.changed` is part of deciding whether the cached callback is reused.
     */
    public final SettingsViewModel viewModel;

    /**
     * Part of the cache check only in the twelve `ScopeLaunchTask` branches. Cases 8 and 9 give it
     * only to `RoutingModeLabel`, so a new `settingsStore` alone does not rebuild their callbacks.
     */
    public final MutableState settingsStore;

    /**
     * Only handed to the content lambdas (`ButtonContentLambda` or `RoutingModeLabel`). It never
     * reaches a click callback and is never part of a remembered-value check.
     */
    public final ThemeColors navigator;

    /**
     * Takes `settingsStore` before `navigator`. The other constructor takes them in the opposite
     * order and stores the same five fields, so both build identical objects from the same
     * arguments.
     */
    public SettingsItemsContent(CoroutineScope scope, SettingsViewModel viewModel, MutableState settingsStore, ThemeColors navigator, int index) {
        this.index = index;
        this.scope = scope;
        this.viewModel = viewModel;
        this.settingsStore = settingsStore;
        this.navigator = navigator;
    }

    /**
     * `obj` is never read. `obj2` must be a `ComposerImpl` and `obj3` a non-null `Integer`,
     * otherwise the casts throw before anything is drawn. Every branch returns `Unit.INSTANCE`,
     * whether it drew its row or skipped it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch repeats the same steps with its own strings, icon, variant number and
        // lambda key. No branch falls through, because each one returns.
        switch (this.index) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj2;
                // This flags integer feeds only the skip test on the next line.
                int intValue = ((Integer) obj3).intValue();
                // The second argument is false only when bits 1 and 16 of the flags read exactly
                // 16. For example, 16 gives (16 & 17) = 16, so false, with a first argument of 0,
                // while 17 and 0 give 17 and 0, both true. When `shouldSkip` returns true the row
                // is emitted, and otherwise `skipToGroupEnd` runs instead.
                if (composer.shouldSkip(intValue & 1, (intValue & 17) != 16)) {
                    String stringResource = StringResources.stringResource(composer, R.string.settings_fragmentation);
                    String stringResource2 = StringResources.stringResource(composer, R.string.settings_fragmentation_desc);
                    Modifier2 icon = FragmentationIcons.icon();
                    // Bitwise `|` rather than `||` makes all three checks run on every pass, so
                    // each argument is compared even after an earlier one has reported a change.
                    // Any true result forces a fresh callback.
                    boolean changed = composer.changed(this.scope) | composer.changed(this.viewModel) | composer.changedValue(this.settingsStore);
                    Object rememberedValue = composer.rememberedValue();
                    // `ComposerEmpty.INSTANCE` means nothing is stored in the slot yet, so the
                    // first pass always builds the callback even when no argument changed.
                    if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                        // Variant 7 matches the 7 given to `ButtonContentLambda` below. Case index
                        // and variant differ (case 0 uses 7, case 6 uses 0), so the callback and
                        // content must be kept paired per row and cannot be derived from `index`.
                        rememberedValue = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 7);
                        // Once stored, later passes with unchanged `scope`, `viewModel` and
                        // `settingsStore` reuse this same callback object instead of constructing
                        // a new one.
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Arguments in order are the title, click callback, null, description, icon,
                    // null, content lambda, composer and two integer constants. The content lambda
                    // goes through `composableLambda` with a constant key, and each case passes a
                    // different key.
                    StatusViewsKt.ServerCard(stringResource, (Function0) rememberedValue, null, stringResource2, icon, null, ComposableLambdas.composableLambda(-349050335, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 7), composer), composer, 1572864, 36);
                } else {
                    // Taken when `shouldSkip` returns false. No string is looked up and nothing is
                    // remembered; the composer moves past this row's group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer2.shouldSkip(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String stringResource3 = StringResources.stringResource(composer2, R.string.settings_mux);
                    String stringResource4 = StringResources.stringResource(composer2, R.string.settings_mux_desc);
                    Modifier2 icon2 = MuxIcons.icon();
                    boolean changed2 = composer2.changed(this.scope) | composer2.changed(this.viewModel) | composer2.changedValue(this.settingsStore);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerEmpty.INSTANCE) {
                        // Variant 4 pairs with the `ButtonContentLambda` variant 4 below; the flow
                        // is otherwise identical to case 0.
                        rememberedValue2 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 4);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    StatusViewsKt.ServerCard(stringResource3, (Function0) rememberedValue2, null, stringResource4, icon2, null, ComposableLambdas.composableLambda(-1953054208, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 4), composer2), composer2, 1572864, 36);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if (composer3.shouldSkip(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // This row looks up only a title; no description string is fetched.
                    String stringResource5 = StringResources.stringResource(composer3, R.string.advanced_sniffing);
                    Modifier2 icon3 = SniffingIcons.icon();
                    boolean changed3 = composer3.changed(this.scope) | composer3.changed(this.viewModel) | composer3.changedValue(this.settingsStore);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == ComposerEmpty.INSTANCE) {
                        rememberedValue3 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 9);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    // Null goes in the description position, and the last constant is 44 rather
                    // than 36. Every row that passes a null description uses 44, and 44 is 36 with
                    // bit 8 added.
                    StatusViewsKt.ServerCard(stringResource5, (Function0) rememberedValue3, null, null, icon3, null, ComposableLambdas.composableLambda(-866094658, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 9), composer3), composer3, 1572864, 44);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ComposerImpl composer4 = (ComposerImpl) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if (composer4.shouldSkip(intValue4 & 1, (intValue4 & 17) != 16)) {
                    String stringResource6 = StringResources.stringResource(composer4, R.string.settings_auto_connect);
                    String stringResource7 = StringResources.stringResource(composer4, R.string.settings_auto_connect_desc);
                    Modifier2 icon4 = AutoConnectIcons.icon();
                    boolean changed4 = composer4.changed(this.scope) | composer4.changed(this.viewModel) | composer4.changedValue(this.settingsStore);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (changed4 || rememberedValue4 == ComposerEmpty.INSTANCE) {
                        rememberedValue4 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 1);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    StatusViewsKt.ServerCard(stringResource6, (Function0) rememberedValue4, null, stringResource7, icon4, null, ComposableLambdas.composableLambda(-1470760654, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 1), composer4), composer4, 1572864, 36);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ComposerImpl composer5 = (ComposerImpl) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                if (composer5.shouldSkip(intValue5 & 1, (intValue5 & 17) != 16)) {
                    String stringResource8 = StringResources.stringResource(composer5, R.string.settings_auto_connect_on_boot);
                    String stringResource9 = StringResources.stringResource(composer5, R.string.settings_auto_connect_on_boot_desc);
                    // Reuses the same icon as case 3, so only the strings and variant 10 set these
                    // two rows apart.
                    Modifier2 icon5 = AutoConnectIcons.icon();
                    boolean changed5 = composer5.changed(this.scope) | composer5.changed(this.viewModel) | composer5.changedValue(this.settingsStore);
                    Object rememberedValue5 = composer5.rememberedValue();
                    if (changed5 || rememberedValue5 == ComposerEmpty.INSTANCE) {
                        rememberedValue5 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 10);
                        composer5.updateRememberedValue(rememberedValue5);
                    }
                    StatusViewsKt.ServerCard(stringResource8, (Function0) rememberedValue5, null, stringResource9, icon5, null, ComposableLambdas.composableLambda(-1848404887, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 10), composer5), composer5, 1572864, 36);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ComposerImpl composer6 = (ComposerImpl) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                if (composer6.shouldSkip(intValue6 & 1, (intValue6 & 17) != 16)) {
                    String stringResource10 = StringResources.stringResource(composer6, R.string.settings_kill_switch);
                    String stringResource11 = StringResources.stringResource(composer6, R.string.settings_kill_switch_desc);
                    Modifier2 icon6 = KillSwitchIcons.icon();
                    boolean changed6 = composer6.changed(this.scope) | composer6.changed(this.viewModel) | composer6.changedValue(this.settingsStore);
                    Object rememberedValue6 = composer6.rememberedValue();
                    if (changed6 || rememberedValue6 == ComposerEmpty.INSTANCE) {
                        // Variant 5 matches case index 5; case 11 is the only other row where the
                        // two numbers coincide.
                        rememberedValue6 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 5);
                        composer6.updateRememberedValue(rememberedValue6);
                    }
                    StatusViewsKt.ServerCard(stringResource10, (Function0) rememberedValue6, null, stringResource11, icon6, null, ComposableLambdas.composableLambda(-684823702, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 5), composer6), composer6, 1572864, 36);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ComposerImpl composer7 = (ComposerImpl) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                if (composer7.shouldSkip(intValue7 & 1, (intValue7 & 17) != 16)) {
                    String stringResource12 = StringResources.stringResource(composer7, R.string.settings_memory_monitor);
                    String stringResource13 = StringResources.stringResource(composer7, R.string.settings_memory_monitor_desc);
                    Modifier2 icon7 = MemoryIcons.icon();
                    boolean changed7 = composer7.changed(this.scope) | composer7.changed(this.viewModel) | composer7.changedValue(this.settingsStore);
                    Object rememberedValue7 = composer7.rememberedValue();
                    if (changed7 || rememberedValue7 == ComposerEmpty.INSTANCE) {
                        // Variant 0 pairs with `ButtonContentLambda` variant 0 even though this is
                        // case 6.
                        rememberedValue7 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 0);
                        composer7.updateRememberedValue(rememberedValue7);
                    }
                    StatusViewsKt.ServerCard(stringResource12, (Function0) rememberedValue7, null, stringResource13, icon7, null, ComposableLambdas.composableLambda(-1332126142, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 0), composer7), composer7, 1572864, 36);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ComposerImpl composer8 = (ComposerImpl) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                if (composer8.shouldSkip(intValue8 & 1, (intValue8 & 17) != 16)) {
                    String stringResource14 = StringResources.stringResource(composer8, R.string.per_app_proxy_enable);
                    String stringResource15 = StringResources.stringResource(composer8, R.string.per_app_proxy_enable_desc);
                    Modifier2 icon8 = PerAppProxyIcons.icon();
                    boolean changed8 = composer8.changed(this.scope) | composer8.changed(this.viewModel) | composer8.changedValue(this.settingsStore);
                    Object rememberedValue8 = composer8.rememberedValue();
                    if (changed8 || rememberedValue8 == ComposerEmpty.INSTANCE) {
                        // Variant 8 here and in `ButtonContentLambda`; rows 0 to 7 all keep the
                        // full three-value cache check.
                        rememberedValue8 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 8);
                        composer8.updateRememberedValue(rememberedValue8);
                    }
                    StatusViewsKt.ServerCard(stringResource14, (Function0) rememberedValue8, null, stringResource15, icon8, null, ComposableLambdas.composableLambda(-1835616178, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 8), composer8), composer8, 1572864, 36);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ComposerImpl composer9 = (ComposerImpl) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                if (composer9.shouldSkip(intValue9 & 1, (intValue9 & 17) != 16)) {
                    String stringResource16 = StringResources.stringResource(composer9, R.string.per_app_proxy_mode_bypass);
                    String stringResource17 = StringResources.stringResource(composer9, R.string.per_app_proxy_bypass_desc);
                    // Uses `KillSwitchIcons`, the same icon as case 5.
                    Modifier2 icon9 = KillSwitchIcons.icon();
                    // Only `scope` and `viewModel` are checked, matching the two values
                    // `ScopeLaunchAction` receives. `settingsStore` goes only to
                    // `RoutingModeLabel`, which is constructed anew each time this branch runs.
                    boolean changed9 = composer9.changed(this.scope) | composer9.changed(this.viewModel);
                    Object rememberedValue9 = composer9.rememberedValue();
                    if (changed9 || rememberedValue9 == ComposerEmpty.INSTANCE) {
                        // Variant 1 pairs with `RoutingModeLabel` variant 1 below, and case 9 uses
                        // 0 for both. Swapping these numbers between the two cases would swap
                        // their callbacks and labels.
                        rememberedValue9 = new ScopeLaunchAction(this.scope, this.viewModel, 1);
                        composer9.updateRememberedValue(rememberedValue9);
                    }
                    // `RoutingModeLabel` gets `navigator` and `settingsStore` but neither `scope`
                    // nor `viewModel`, unlike the `ButtonContentLambda` used by the other rows.
                    StatusViewsKt.ServerCard(stringResource16, (Function0) rememberedValue9, null, stringResource17, icon9, null, ComposableLambdas.composableLambda(-1757957444, new RoutingModeLabel(this.navigator, this.settingsStore, 1), composer9), composer9, 1572864, 36);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ComposerImpl composer10 = (ComposerImpl) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                if (composer10.shouldSkip(intValue10 & 1, (intValue10 & 17) != 16)) {
                    String stringResource18 = StringResources.stringResource(composer10, R.string.per_app_proxy_mode_proxy);
                    String stringResource19 = StringResources.stringResource(composer10, R.string.per_app_proxy_proxy_desc);
                    Modifier2 icon10 = ProxyIcons.icon();
                    // Same two-value cache check as case 8, for the same reason:
                    // `ScopeLaunchAction` is built without `settingsStore`.
                    boolean changed10 = composer10.changed(this.scope) | composer10.changed(this.viewModel);
                    Object rememberedValue10 = composer10.rememberedValue();
                    if (changed10 || rememberedValue10 == ComposerEmpty.INSTANCE) {
                        rememberedValue10 = new ScopeLaunchAction(this.scope, this.viewModel, 0);
                        composer10.updateRememberedValue(rememberedValue10);
                    }
                    StatusViewsKt.ServerCard(stringResource18, (Function0) rememberedValue10, null, stringResource19, icon10, null, ComposableLambdas.composableLambda(-1892540133, new RoutingModeLabel(this.navigator, this.settingsStore, 0), composer10), composer10, 1572864, 36);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ComposerImpl composer11 = (ComposerImpl) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                if (composer11.shouldSkip(intValue11 & 1, (intValue11 & 17) != 16)) {
                    String stringResource20 = StringResources.stringResource(composer11, R.string.settings_auto_update);
                    // Shares `SpeedIconKt` with case 12.
                    Modifier2 icon11 = SpeedIconKt.icon();
                    boolean changed11 = composer11.changed(this.scope) | composer11.changed(this.viewModel) | composer11.changedValue(this.settingsStore);
                    Object rememberedValue11 = composer11.rememberedValue();
                    if (changed11 || rememberedValue11 == ComposerEmpty.INSTANCE) {
                        rememberedValue11 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 6);
                        composer11.updateRememberedValue(rememberedValue11);
                    }
                    // No description, so null and 44 are passed, as in case 2.
                    StatusViewsKt.ServerCard(stringResource20, (Function0) rememberedValue11, null, null, icon11, null, ComposableLambdas.composableLambda(-1324245190, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 6), composer11), composer11, 1572864, 44);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ComposerImpl composer12 = (ComposerImpl) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                if (composer12.shouldSkip(intValue12 & 1, (intValue12 & 17) != 16)) {
                    String stringResource21 = StringResources.stringResource(composer12, R.string.settings_notify_on_update);
                    Modifier2 icon12 = NotifyIcons.icon();
                    boolean changed12 = composer12.changed(this.scope) | composer12.changed(this.viewModel) | composer12.changedValue(this.settingsStore);
                    Object rememberedValue12 = composer12.rememberedValue();
                    if (changed12 || rememberedValue12 == ComposerEmpty.INSTANCE) {
                        // Variant 11 pairs with `ButtonContentLambda` variant 11; like cases 2, 10
                        // and 12, this row has a title only.
                        rememberedValue12 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 11);
                        composer12.updateRememberedValue(rememberedValue12);
                    }
                    StatusViewsKt.ServerCard(stringResource21, (Function0) rememberedValue12, null, null, icon12, null, ComposableLambdas.composableLambda(1090725027, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 11), composer12), composer12, 1572864, 44);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ComposerImpl composer13 = (ComposerImpl) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                if (composer13.shouldSkip(intValue13 & 1, (intValue13 & 17) != 16)) {
                    String stringResource22 = StringResources.stringResource(composer13, R.string.settings_update_on_launch);
                    Modifier2 icon13 = SpeedIconKt.icon();
                    boolean changed13 = composer13.changed(this.scope) | composer13.changed(this.viewModel) | composer13.changedValue(this.settingsStore);
                    Object rememberedValue13 = composer13.rememberedValue();
                    if (changed13 || rememberedValue13 == ComposerEmpty.INSTANCE) {
                        rememberedValue13 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 3);
                        composer13.updateRememberedValue(rememberedValue13);
                    }
                    // No description here either, so the constant is 44 again.
                    StatusViewsKt.ServerCard(stringResource22, (Function0) rememberedValue13, null, null, icon13, null, ComposableLambdas.composableLambda(656761346, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 3), composer13), composer13, 1572864, 44);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for index 13 and for any value outside 0 to 12, including negatives, so an
            // out-of-range index still draws this row rather than failing.
            default:
                ComposerImpl composer14 = (ComposerImpl) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                if (composer14.shouldSkip(intValue14 & 1, (intValue14 & 17) != 16)) {
                    String stringResource23 = StringResources.stringResource(composer14, R.string.settings_ping_on_launch);
                    Modifier2 icon14 = CloudIconKt.icon();
                    boolean changed14 = composer14.changed(this.scope) | composer14.changed(this.viewModel) | composer14.changedValue(this.settingsStore);
                    Object rememberedValue14 = composer14.rememberedValue();
                    if (changed14 || rememberedValue14 == ComposerEmpty.INSTANCE) {
                        // Variant 2 is the only `ScopeLaunchTask` variant not used by cases 0 to
                        // 12. Across the twelve task rows, variants 0 through 11 each appear
                        // exactly once.
                        rememberedValue14 = new ScopeLaunchTask(this.scope, this.viewModel, this.settingsStore, 2);
                        composer14.updateRememberedValue(rememberedValue14);
                    }
                    // `ButtonContentLambda` variant 2 matches the callback; the arguments follow
                    // the title-only pattern with null description and 44.
                    StatusViewsKt.ServerCard(stringResource23, (Function0) rememberedValue14, null, null, icon14, null, ComposableLambdas.composableLambda(222797665, new ButtonContentLambda(this.scope, this.viewModel, this.navigator, this.settingsStore, 2), composer14), composer14, 1572864, 44);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the same fields as the first constructor, with `navigator` and `settingsStore`
     * swapped in the parameter list. Because `ThemeColors` and `MutableState` are distinct types,
     * Java picks the overload from the argument order at compile time.
     */
    public SettingsItemsContent(CoroutineScope scope, SettingsViewModel viewModel, ThemeColors navigator, MutableState settingsStore, int index) {
        this.index = index;
        this.scope = scope;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.settingsStore = settingsStore;
    }
}
