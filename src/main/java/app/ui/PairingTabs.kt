package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.settings.ScreenLambda

/**
 * The two tabs above the TV pairing content (app.ui.ServersScreenLambda, DispatchLambda kind 5):
 * tab 0 scans for a TV, tab 1 searches by code. Their labels are the text bodies 20 and 21 of
 * app.settings.ScreenLambda; a click selects its tab in the pager's int state.
 */
object PairingTabs {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val scanLabel: Function2<Composer, Int, Unit> = ScreenLambda(20) as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val searchLabel: Function2<Composer, Int, Unit> = ScreenLambda(21) as Function2<Composer, Int, Unit>

    @JvmStatic
    fun select(state: MutableIntState, index: Int): Function0<Unit> = { state.intValue = index }
}
