package app.startup;

import functions.Function0;

import app.keys.NetworkMonitor;

import koin.KoinHolder;

import kotlin.jvm.internal.Reflection;

import llc.itdev.incy.IncyApp;

import app.routing.SubscriptionRepository;

import app.settings2.SettingsRepository;

/**
 * Lazily resolves from the app's Koin scope. Mode 0 gives NetworkMonitor, 1 gives
 * SettingsRepository, and any other value gives SubscriptionRepository.
 */
public final class KoinResolver implements Function0 {
    public final int mode;
    public final IncyApp app;

    public KoinResolver(IncyApp incyApp, int i) {
        this.mode = i;
        this.app = incyApp;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return KoinHolder.getScope(app).get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null);
            case 1:
                return KoinHolder.getScope(app).get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
            default:
                return KoinHolder.getScope(app).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        }
    }
}
