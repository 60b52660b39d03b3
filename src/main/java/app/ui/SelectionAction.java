/*
 * Runs one of five handlers chosen by action, reading inputs from the untyped fields first, second
 * and third, whose types change per action. The handlers select or open a subscription, toggle two
 * settings and fill their values, or pass a coroutine object to of.a0_2.z depending on enabled. Of
 * the three constructors, only the one taking a Subscription fixes action at 0; the other two
 * differ in parameter order.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.datastore.SwitchedCoroutine;
import app.prefs.PreferenceStore;
import app.settings.VpnSettingsScreens;
import app.subscription.ServerListViewModel;
import app.subscription.SettingsViewModel;
import app.ui.settings.ToggleCoroutine;

import llc.itdev.incy.domain.model.Subscription;

public final class SelectionAction implements Function0 {
    public final int action;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always sets action 0, storing the subscription, the view model and the selection holder in
     * first, second and third.
     */
    public SelectionAction(Subscription subscription, boolean enabled, ServerListViewModel viewModel, o2.z0_2 selection) {
        this.action = 0;
        this.first = subscription;
        this.enabled = enabled;
        this.second = viewModel;
        this.third = selection;
    }

    public SelectionAction(int action, Object first, Object second, Object third, boolean enabled) {
        this.action = action;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                Subscription subscription = (Subscription) this.first;
                boolean keepExpanded = subscription.isKeepExpanded();
                String id = subscription.getSubscriptionId();
                // A subscription with keepExpanded set makes this case do nothing.
                if (!keepExpanded) {
                    o2.z0_2 selection = (o2.z0_2) this.third;
                    // In selection mode the tap toggles membership; otherwise the subscription is opened.
                    if (this.enabled) {
                        // Toggles id in the set: from {a, b}, id b gives {a} and id c gives {a, b,
                        // c}. Kotlin's minus and plus build new sets rather than changing the old
                        // one.
                        selection.setValue(((Set) selection.getValue()).contains(id) ? SetsKt.minus((Set) selection.getValue(), id) : SetsKt.plus((Set) selection.getValue(), id));
                    } else {
                        ((ServerListViewModel) this.second).addConfigFromUrl(id);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                String text = (String) this.first;
                o2.z0_2 dnsToggle = (o2.z0_2) this.third;
                o2.z0_2 dnsValue = (o2.z0_2) this.second;
                // Flips the flag first and then checks its new value, so text is written only when
                // this call turned the flag on and enabled is set.
                dnsToggle.setValue(Boolean.valueOf(!VpnSettingsScreens.isCustomDnsEnabled(dnsToggle)));
                if (((Boolean) dnsToggle.getValue()).booleanValue() && this.enabled) {
                    dnsValue.setValue(text);
                }
                return Unit.INSTANCE;
            case 2:
                Integer number = (Integer) this.first;
                o2.z0_2 toggle = (o2.z0_2) this.third;
                o2.z0_2 numberValue = (o2.z0_2) this.second;
                toggle.setValue(Boolean.valueOf(!VpnSettingsScreens.isEnabled(toggle)));
                if (((Boolean) toggle.getValue()).booleanValue() && this.enabled) {
                    // The number is stored as its decimal string, so 53 becomes "53".
                    numberValue.setValue(String.valueOf(number.intValue()));
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.second;
                o2.v2_2 state = (o2.v2_2) this.third;
                // Only when enabled is false are the scope and a ToggleCoroutine built with 9
                // passed to of.a0_2.z; otherwise nothing happens.
                if (!this.enabled) {
                    of.a0_2.z(coroutineScope, null, null, new ToggleCoroutine(settingsViewModel, state, null, 9), 3);
                }
                return Unit.INSTANCE;
            default:
                Function1 callback = (Function1) this.first;
                // When enabled, the callback receives TRUE directly; otherwise the scope in second
                // and a SwitchedCoroutine over the PreferenceStore in third go to of.a0_2.z.
                if (this.enabled) {
                    callback.invoke(Boolean.TRUE);
                } else {
                    of.a0_2.z((CoroutineScope) this.second, null, null, new SwitchedCoroutine((PreferenceStore) this.third, null, 29), 3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the two holders in third-then-second order, which differs from the field order, and
     * sets action from the argument.
     */
    public SelectionAction(boolean enabled, Object first, o2.z0_2 third, o2.z0_2 second, int action) {
        this.action = action;
        this.enabled = enabled;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
