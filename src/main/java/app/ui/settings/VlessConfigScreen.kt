package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cards.ConfigCardOptions
import app.subscription.VpnViewModel
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Card for a single VLESS config, marked as selected when it is the current config
 * and as checked when its id is in the checked set.
 */
@Composable
internal fun VlessConfigScreen(
    config: VLESSConfig,
    vpnViewModel: VpnViewModel?,
    cardOptions: ConfigCardOptions,
    selectedConfig: State<VLESSConfig?>,
    selectedConfigIds: State<Set<String>>,
) {
    // A null current config matches no card, so none is shown as selected.
    val isSelected = selectedConfig.value?.id == config.id
    val isChecked = selectedConfigIds.value.contains(config.id)

    // Remembered per view model and config.
    val onSelect = remember(vpnViewModel, config) {
        // Rebuilt only when the view model or config changes, so ConfigCard gets the same callback
        // across recompositions.
        ConfigSelectAction(vpnViewModel, config, 1)
    }

    ConfigCard(
        config = config,
        isSelected = isSelected,
        onSelect = onSelect,
        isCheckModeActive = isChecked,
        configState = cardOptions,
    )
}
