package app.ui.settings

import androidx.compose.runtime.Composer
import app.telrovik.DiscoveredTv

/**
 * The name the TV list's item (ConfigItemContent) calls the TV card by: ConfigListUi.LogCard, whose
 * restart block (DeferredActionContent variant 0) names it so. No tree holds the class.
 */
object ServerListComposables {
    @JvmStatic
    fun LogCard(tv: DiscoveredTv, count: Int, sending: Boolean, onSend: Function0<*>, composer: Composer, changed: Int) =
        app.ui.settings.LogCard(tv, count, sending, onSend, composer, changed)
}
