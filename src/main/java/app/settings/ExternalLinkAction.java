/*
 * Maps an integer kind, chosen at construction, to one settings action that runs when invoke is
 * called. The actions are: opening a web page, mail composer or chat link through an intent;
 * opening the system app details screen; asking to add a quick settings tile; opening the store
 * listing; or acting on the pending update held by UpdateChecker. Each branch returns
 * Unit.INSTANCE, so callers get no signal of which path ran or whether a launch failed.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.Unit;
import app.dispatch.DhHelper;
import app.flow.ConfigLogger;
import app.functions.Function0;
import app.telrovik.QuickSettingsTileHelper;
import app.telrovik.UpdateChecker;
import app.telrovik.UpdateInfo;


import llc.itdev.incy.service.VpnQuickSettingsTile;

// Runs one of the settings screen actions, selected by kind.
public final class ExternalLinkAction implements Function0 {
    /**
     * Every branch launches through this context or reads from it, so it must be non-null before
     * invoke. Kind 6 also uses it for the package name and kind 12 for the app_update shared
     * preferences.
     */
    public final Context context;
    /**
     * Selects the branch in invoke. Values 9, 10 and anything outside 0 to 12 fall through to the
     * default branch.
     */
    public final int kind;

    public ExternalLinkAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (i) {
            case 0:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vpnapp.example/privacy")));
                return unit;
            case 1:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vpnapp.example/licenses")));
                return unit;
            case 2:
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:main@vpnapp.example"));
                context.startActivity(intent);
                return unit;
            case 3:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/vpnapp_public")));
                return unit;
            case 4:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/vpnapp_recommended")));
                return unit;
            case 5:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vpnapp.example/terms")));
                return unit;
            case 6:
                // If opening the app details screen throws, the exception is swallowed and the
                // action ends quietly with Unit.
                try {
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
                    return unit;
                } catch (Exception unused) {
                    return unit;
                }
            case 7:
                VpnQuickSettingsTile.Companion quickSettingsTileHelper = VpnQuickSettingsTile.Companion;
                // Passes a DhHelper built with 5, along with the context, to the static tile
                // request. The Companion getClass call only forces a null check before that helper
                // runs.
                DhHelper dhHelper = new DhHelper(5);
                quickSettingsTileHelper.getClass();
                QuickSettingsTileHelper.requestTileAdd(context, dhHelper);
                return unit;
            case 8:
                // The store app's market scheme is tried first. The web listing is opened only
                // when starting that activity throws, and a failure in that fallback launch is not
                // caught here.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=example.vpnapp"));
                try {
                    context.startActivity(intent2);
                    return unit;
                } catch (Exception unused2) {
                    // No store app installed: fall back to the web listing.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=example.vpnapp")));
                    return unit;
                }
            case 11:
                ConfigLogger releaseStateRef = UpdateChecker.releaseLazy;
                UpdateChecker.openStorePage(context);
                return unit;
            case 12:
                ConfigLogger releaseStateRef2 = UpdateChecker.releaseLazy;
                ConfigLogger releaseState = UpdateChecker.releaseLazy;
                // The update state holds null when no update is pending, and in that case nothing
                // is written and the state is left as it is.
                UpdateInfo updateInfo = (UpdateInfo) releaseState.getValue();
                // Remembers the dismissed version and clears the pending update.
                if (updateInfo != null) {
                    // apply writes the preference asynchronously. Setting the state to null
                    // afterwards leaves releaseLazy empty until a new update value is stored.
                    context.getSharedPreferences("app_update", 0).edit().putString("update_dismissed_version", updateInfo.getVersion()).apply();
                    releaseState.setValue(null);
                }
                return unit;
            default:
                // Reached for kinds 9, 10 and any unlisted value. It opens a direct download link
                // for the package file and ignores any launch failure.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://storage.googleapis.com/vpnapp-files/vpnapp.apk")));
                    return unit;
                } catch (Exception unused3) {
                    return unit;
                }
        }
    }
}
