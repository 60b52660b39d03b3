/*
 * Receives the integer result of a tile add request, converts it to a TileAddResult, refreshes the
 * tile when it ended up present, and passes the result to the stored callback.
 */
package app.telrovik;

import android.content.Context;
import android.util.Log;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class TileAddResultConsumer implements Consumer {

    public final Context context;

    public final Function1 callback;

    public TileAddResultConsumer(Context context, Function1 resultCallback) {
        this.context = context;
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object obj) {
        // Any non-Integer value throws ClassCastException here; null is treated as an unknown
        // code.
        Integer num = (Integer) obj;
        TileAddResult tileAddResult = TileAddResult.ERROR;
        TileAddResult tileAddResult2 = TileAddResult.ALREADY_ADDED;
        TileAddResult tileAddResult3 = TileAddResult.ADDED;
        // Maps 2 to ADDED, 1 to ALREADY_ADDED, 0 to NOT_ADDED and any other value, including null,
        // to ERROR; e.g. 1 yields ALREADY_ADDED.
        TileAddResult tileAddResult4 = (num == null || num.intValue() != 2) ? (num == null || num.intValue() != 1) ? (num == null || num.intValue() != 0) ? tileAddResult : TileAddResult.NOT_ADDED : tileAddResult2 : tileAddResult3;
        // A tile that is now present is asked to refresh so it redraws at once.
        if (tileAddResult4 == tileAddResult3 || tileAddResult4 == tileAddResult2) {
            QuickSettingsTileHelper.refreshTile(this.context);
        }
        if (tileAddResult4 == tileAddResult) {
            // Only ERROR logs the raw code, so unexpected values can be traced.
            Log.w("VpnQSTile", "Tile add request returned " + num);
        }
        // The callback runs for every result, after any refresh.
        this.callback.invoke(tileAddResult4);
    }
}
