package app.ui.theme

import app.stats.TrafficStats
import app.theme.ThemeSettings

/**
 * What the theme view model shows: the appearance settings, the dashboard statistics (none until
 * they load) and the list of network services. `ThemeLoadFlow.emitFallback` emits one when loading
 * the local appearance fails.
 */
data class ThemeUiState(
    val appearance: ThemeSettings,
    val dashboard: TrafficStats?,
    val networkServices: List<Any?>,
)
