package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * The Kotlin callers' form of the Java composable [RoutingScreenKt.ProfileSummary] (its caller is
 * RoutingProfileList.kt, the routing list's row): the same call with the current composer.
 */
@Composable
internal fun ProfileSummary(
    profile: RoutingProfile,
    selected: Boolean,
    onClick: Function0<*>,
    onLongClick: Function0<*>,
    onExtra: Function0<*>?,
) {
    RoutingScreenKt.ProfileSummary(profile, selected, onClick as df.a_2, onLongClick as df.a_2, onExtra as df.a_2?,
        currentComposer as o2.p_2, 0)
}
