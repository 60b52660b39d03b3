/*
 * Renders one row of a lazy list of routing profiles: it takes the profile at index, checks
 * whether it is the selected one, and passes it to ProfileSummary with two remembered callbacks.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.settings.RoutingProfileCallback
import app.subscription.RoutingViewModel
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * Row for the routing profile at [index], marked as selected when its id matches
 * [selectedProfileId].
 */
@Composable
internal fun LazyItemScope.RoutingProfileList(
    profiles: List<RoutingProfile>,
    vm: RoutingViewModel?,
    selectedProfileId: State<String?>,
    selectedProfile: MutableState<RoutingProfile?>,
    index: Int,
) {
    // index must lie within profiles, otherwise this throws IndexOutOfBoundsException.
    val profile = profiles[index]
    val isSelected = profile.id == selectedProfileId.value

    // Rebuilt only when vm or profile changes, so recompositions keep the same callback instance.
    val onSelect = remember(vm, profile) { RoutingProfileCallback(vm, profile, 4) }

    val onLongPress = remember(profile) { ProfileSelectAction(profile, selectedProfile, 0) }

    ProfileSummary(profile, isSelected, onSelect, onLongPress, null)
}
