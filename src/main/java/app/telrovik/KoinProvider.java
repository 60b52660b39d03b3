/*
 * Resolves one dependency from the quick-settings tile's Koin container, chosen by the fixed
 * index: 0 ServerManager, 1 SubscriptionRepository, 2 SettingsRepository, 3
 * RoutingProfileRepository, 4 VpnContext. Each invoke repeats the lookup by Kotlin class with a
 * null qualifier and null parameters, and nothing is cached here.
 */
package app.telrovik;

import kotlin.jvm.internal.Reflection;

import llc.itdev.incy.service.VpnQuickSettingsTile;

import app.routing.RoutingProfileRepository;
import app.routing.ServerManager;
import app.routing.SubscriptionRepository;
import app.settings2.SettingsRepository;

public final class KoinProvider implements df.a_2 {
    public final int index;
    public final VpnQuickSettingsTile tile;

    public KoinProvider(VpnQuickSettingsTile vpnQuickSettingsTile, int i) {
        this.index = i;
        this.tile = vpnQuickSettingsTile;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.tile.getKoin().c.d.b(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null);
            case 1:
                return this.tile.getKoin().c.d.b(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
            case 2:
                return this.tile.getKoin().c.d.b(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
            case 3:
                return this.tile.getKoin().c.d.b(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null);
            case 4:
                return this.tile.getKoin().c.d.b(Reflection.getOrCreateKotlinClass(VpnContext.class), null, null);
            // Any other index, negative or above 4, resolves Socks5PasswordManager.
            default:
                return this.tile.getKoin().c.d.b(Reflection.getOrCreateKotlinClass(Socks5PasswordManager.class), null, null);
        }
    }
}
