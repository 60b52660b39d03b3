/*
 * Looks up application-wide dependencies from the Koin container on demand, with mode choosing the
 * type.
 */
package app.startup;


import app.keys.NetworkMonitor;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import data.sync.ServerRepository;

import kotlin.jvm.internal.Reflection;

import llc.itdev.incy.IncyApp;

import app.routing.SubscriptionRepository;

import app.settings2.SettingsRepository;

public final class KoinResolver implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final IncyApp app;

    public KoinResolver(IncyApp incyApp, int i) {
        this.mode = i;
        this.app = incyApp;
    }

    @Override
    public final Object invoke() {
        // Only modes 0, 1 and 3 have their own case; mode 2 and any other value fall through to
        // SubscriptionRepository.
        switch (this.mode) {
            case 0:
                // Unlike KoinProvider, lookups go to the container reached from the application,
                // not to an activity scope.
                return ComponentCallbackExtKt.getKoin(app).get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null);
            case 1:
                return ComponentCallbackExtKt.getKoin(app).get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
            case 3:
                // IncyApp.getServerRepository (EventCollector kind 7).
                return ComponentCallbackExtKt.getKoin(app).get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null);
            default:
                return ComponentCallbackExtKt.getKoin(app).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        }
    }
}
