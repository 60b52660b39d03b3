/*
 * Resolves activity-bound dependencies lazily: each instance holds an activity and a kind, and
 * invoke looks up the type for that kind in the Koin scope tied to the activity. Kinds 0 to 10
 * fetch repositories, managers and helpers directly from the scope. Kind 11 and every other value
 * resolve view models, passing the activity's ViewModelStore and default creation extras along
 * with the scope. Nothing is cached here, so each call repeats the lookup.
 */
package app.startup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Function0;

import app.importer.LocaleHolder;

import app.keys.AppServiceRegistry;

import koin.KoinHolder;

import koinscope.Scope;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import llc.itdev.incy.MainActivity;

import app.routing.PremiumIntegration;
import app.routing.ProviderRefresher;
import app.routing.RoutingProfileRepository;
import app.routing.ServerManager;
import app.routing.SubscriptionRepository;

import app.settings2.SettingsRepository;

import app.coroutines.ViewModelKt;

import app.telrovik.PremiumManager;
import app.telrovik.RoutingAutoUpdater;
import app.telrovik.SubscriptionExpiryNotifier;

import app.subscription.MainViewModel;
import app.subscription.VpnViewModel;

public final class KoinProvider implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public KoinProvider(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Each direct kind passes null for both the qualifier and the parameters, so each
                // type is found through its unqualified definition.
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(SubscriptionExpiryNotifier.class), null, null);
            case 1:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(RoutingAutoUpdater.class), null, null);
            case 2:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(LocaleHolder.class), null, null);
            case 3:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
            case 4:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null);
            case 5:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
            case 6:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(ProviderRefresher.class), null, null);
            case 7:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(AppServiceRegistry.class), null, null);
            case 8:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null);
            case 9:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(PremiumManager.class), null, null);
            case 10:
                return KoinHolder.getScope(activity).get(Reflection.getOrCreateKotlinClass(PremiumIntegration.class), null, null);
            case 11:
                // Kind 11 yields VpnViewModel; store and extras come from the activity itself, so
                // repeated calls on one activity hand the same store to resolveViewModel.
                ViewModelStore store = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = KoinHolder.getScope(activity);
                KClass clazz = Reflection.getOrCreateKotlinClass(VpnViewModel.class);
                return ViewModelKt.resolveViewModel(clazz, store, extras, scope);
            // Any kind other than 0 to 11 resolves MainViewModel. The locals declared in case 11
            // are reassigned here because all switch cases share one scope.
            default:
                store = activity.getViewModelStore();
                extras = activity.getDefaultViewModelCreationExtras();
                scope = KoinHolder.getScope(activity);
                clazz = Reflection.getOrCreateKotlinClass(MainViewModel.class);
                return ViewModelKt.resolveViewModel(clazz, store, extras, scope);
        }
    }
}
