/*
 * Lazy provider for ShortcutActivity: each instance carries a fixed index and, when invoked,
 * resolves one dependency from the activity's Koin scope.
 */
package app.startup;

import app.telrovik.Socks5PasswordManager;

import app.telrovik.VpnContext;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import llc.itdev.incy.ShortcutActivity;

import app.settings2.SettingsRepository;

import app.routing.SubscriptionRepository;
import app.routing.RoutingProfileRepository;
import app.routing.ServerManager;

public final class ShortcutServiceProvider implements kotlin.jvm.functions.Function0 {

    public final ShortcutActivity activity;
    /**
     * Fixed at construction; it selects the type that invoke resolves: 0 ServerManager, 1
     * SubscriptionRepository, 2 SettingsRepository, 3 RoutingProfileRepository, 4 VpnContext.
     */
    public final int index;

    public ShortcutServiceProvider(ShortcutActivity shortcutActivity, int i) {
        this.index = i;
        this.activity = shortcutActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // A null qualifier and null parameters ask Koin for the default definition of the
                // type; the scope is looked up on each call, so invoke must run while the
                // activity's scope exists.
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(VpnContext.class), null, null);
            // Any other index, whether negative or above 4, resolves Socks5PasswordManager rather
            // than failing.
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(Socks5PasswordManager.class), null, null);
        }
    }
}
