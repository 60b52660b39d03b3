/*
 * Holds the Context it is constructed with and exposes one shared VpnLauncherCompanion as the
 * static Companion.
 */
package app.telrovik;

import android.content.Context;

import app.routing.SubscriptionRepository;
import app.settings2.SettingsRepository;

public final class VpnLauncher {
    public static final VpnLauncherCompanion Companion = new VpnLauncherCompanion();
    public final Context context;

    public VpnLauncher(Context ctx, SubscriptionRepository sub, SettingsRepository sett) {
        this.context = ctx;
    }
}
