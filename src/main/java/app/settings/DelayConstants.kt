/*
 * Draws the routing status screen from three RoutingViewModel flows collected as state, so it
 * redraws whenever the selected name, the last update time or the applying flag changes. The
 * update button starts applyProfile with force in the view model's scope. The same applying flag
 * disables that button and swaps its label while the work runs.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.subscription.RoutingViewModel
import app.ui.runComposable
import kotlinx.coroutines.launch
import llc.itdev.incy.R

/**
 * The routing status screen (its restart block is StringActionHandler kind 0): the selected
 * profile, when its geo data was last updated, and a button that downloads the geo data again
 * (RoutingViewModel.applyProfile with force); back runs [onBack].
 */
object DelayConstants {
    @JvmStatic
    fun navigate(changed: Int, onBack: Function0<*>, viewModel: RoutingViewModel, composer: Composer) =
        runComposable(composer) {
            // collectAsState keeps each flow's latest value while the screen is in composition and
            // recomposes the screen on every new value.
            val name by viewModel.selectedName.collectAsState()
            val lastUpdate by viewModel.lastUpdate.collectAsState()
            val applying by viewModel.isApplying.collectAsState()
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton({ onBack.invoke() }) { Text(stringResource(R.string.common_back)) }
                Text(stringResource(R.string.settings_routing_profiles) + ": " + name)
                // lastUpdate is taken as epoch milliseconds and shown with Date.toString in the
                // default time zone; null shows a dash.
                Text(stringResource(R.string.routing_last_updated) + ": " + (lastUpdate?.let { java.util.Date(it).toString() } ?: "—"))
                TextButton({
                    // The selected profile is read when the coroutine runs, not when the screen
                    // was composed, so a change of selection before the tap is used.
                    viewModel.viewModelScope.launch { viewModel.applyProfile(viewModel.selectedProfile.value, true) }
                }, enabled = !applying) {
                    Text(stringResource(if (applying) R.string.routing_downloading else R.string.routing_update_geo_data))
                }
            }
        }
}
