package app.dispatch

import android.util.Log
import app.telrovik.TileAddResult

/**
 * The result callback of the settings screen's "add the quick-settings tile" request
 * (ExternalLinkAction kind 7, QuickSettingsTileHelper.requestTileAdd): the result is logged.
 */
class DhHelper(@Suppress("unused") private val kind: Int) : (TileAddResult) -> Unit {
    override fun invoke(result: TileAddResult) {
        Log.i("QuickSettingsTile", "Tile add request: $result")
    }
}
