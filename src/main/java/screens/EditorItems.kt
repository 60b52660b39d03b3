package screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.settings.RoutingScreensKt
import app.settings.emit
import app.ui.theme.ThemeColors
import llc.itdev.incy.domain.model.RoutingProfile

// Items of the routing editor's lists (app.ui.settings.HomeScreenLaunchAction kind 0,
// RoutingProfileContentBuilder) that no tree holds, written from their calls.

/**
 * The two items of the editor's remote DNS section around its protocol and address rows (kinds 28 and
 * 29): no tree holds their bodies, so they draw nothing.
 */
class ThemedItem(@Suppress("unused") private val colors: ThemeColors, @Suppress("unused") private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    }
}

/**
 * The geo section's update interval (kind 12, between the geo hint and the download row): the first
 * commit's RoutingScreensKt.GeoUpdateIntervalPicker over [state] (the profile's own interval in hours,
 * null for the default), with the interval its provider gives as the default, a reading of its two
 * arguments.
 */
class SettingsScreenLambda(private val kind: Int, private val profile: RoutingProfile, private val state: MutableState<*>) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        check(kind == 12) { "SettingsScreenLambda kind $kind" }
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        val onSelected: (Long?) -> Unit = { target.value = it }
        composer.emit {
            RoutingScreensKt.GeoUpdateIntervalPicker(profile.providerGeoUpdateIntervalHours, state.value as Long?,
                onSelected as (Any?) -> Any?, androidx.compose.runtime.currentComposer as o2.p_2, 0)
        }
    }
}
