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

/**
 * The routing list's custom row under the name RoutingProfileItems variant 1 calls it (ProfileRow, with
 * the composer): the first commit's [RoutingScreenKt.ProfileSummary].
 */
object ProfileSummary {
    @JvmStatic
    fun ProfileRow(
        profile: RoutingProfile, selected: Boolean, onClick: Function0<*>, onSecond: Function0<*>, onThird: Function0<*>?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        RoutingScreenKt.ProfileSummary(profile, selected, onClick as df.a_2, onSecond as df.a_2, onThird as df.a_2?,
            composer as o2.p_2, changed)
    }
}
