/*
 * Asks the system to add the app's VPN Quick Settings tile and to refresh it. requestTileAdd
 * reports its outcome to a callback as a TileAddResult, either directly or later through
 * TileAddResultConsumer on the main executor; refreshTile only logs failures.
 */
package app.telrovik;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.TileService;
import android.util.Log;

import llc.itdev.incy.R;

import androidx.core.content.ContextCompat;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickSettingsTileHelper {
    public static void requestTileAdd(Context context, Function1 resultCallback) {
        // ERROR is the fallback reported for a missing service or a failed request.
        TileAddResult tileAddResult = TileAddResult.ERROR;
        // Before API 33 StatusBarManager.requestAddTileService does not exist, so the caller is
        // told to let the user add the tile manually.
        if (Build.VERSION.SDK_INT < 33) {
            resultCallback.invoke(TileAddResult.MANUAL);
            return;
        }
        try {
            StatusBarManager statusBarManager = context.getSystemService(StatusBarManager.class);
            if (statusBarManager == null) {
                resultCallback.invoke(tileAddResult);
            } else {
                // The result comes back asynchronously on the main executor, where
                // TileAddResultConsumer maps it and refreshes the tile when it is present. The
                // component name must match the tile service the app declares.
                statusBarManager.requestAddTileService(new ComponentName(context, "llc.itdev.incy.service.VpnQuickSettingsTile"), context.getString(R.string.app_name), Icon.createWithResource(context, R.drawable.ic_incy_tile), ContextCompat.getMainExecutor(context), new TileAddResultConsumer(context, resultCallback));
            }
        } catch (RuntimeException e) {
            // A RuntimeException from the service is logged under tag VpnQSTile and reported as
            // ERROR, so the callback still runs once on this path.
            Log.w("VpnQSTile", "Tile add request unavailable", e);
            resultCallback.invoke(tileAddResult);
        }
    }

    public static void refreshTile(Context context) {
        // Any failure of the refresh request is only logged.
        Object outcome;
        try {
            // Asks the system to bind the tile service so the tile can redraw.
            TileService.requestListeningState(context, new ComponentName(context, "llc.itdev.incy.service.VpnQuickSettingsTile"));
            outcome = Unit.INSTANCE;
        } catch (Throwable th2) {
            // Wraps any error, including non-Exception throwables, as a Kotlin Result failure so
            // the check below finds and logs it.
            outcome = ResultKt.createFailure(th2);
        }
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            Log.w("VpnQSTile", "Tile refresh unavailable", failure);
        }
    }
}
