/*
 * Builds the content of a single server entry in one of three layouts chosen by kind. Kind 0 draws
 * a ServerCard, kind 1 a ServerRow whose display mode comes from the subscription's groupKey, and
 * any other value a ServerRow with a fixed DisplayMode. The subscription field holds either a
 * Subscription or a DisplayMode depending on the constructor, and each branch casts it
 * accordingly. Every branch computes selection and expansion the same way and keeps its click
 * handler across calls until its inputs change.
 */
package app.ui.settings

import androidx.compose.runtime.State
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.animation.DisplayMode
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

class ConfigRowContent private constructor(
    val kind: Int,
    val config: VLESSConfig,
    val vpnController: ServerListViewModel,
    val subscription: Any,
    val viewModel: VpnViewModel,
    val selectedConfigFlow: State<VLESSConfig?>,
    val expandedIds: State<Set<String>>
) : (o2.p_2, Int) -> Unit {

    /**
     * Fixes kind to 2 and stores displayMode in the subscription slot, so invoke takes the else
     * branch and casts it back to DisplayMode.
     */
    constructor(
        config: VLESSConfig,
        displayMode: DisplayMode,
        vpnController: ServerListViewModel,
        viewModel: VpnViewModel,
        selectedConfigFlow: State<VLESSConfig?>,
        expandedIds: State<Set<String>>
    ) : this(2, config, vpnController, displayMode, viewModel, selectedConfigFlow, expandedIds)

    /**
     * Takes kind explicitly; branches 0 and 1 cast subscription to Subscription to read its
     * groupKey.
     */
    constructor(
        config: VLESSConfig,
        vpnController: ServerListViewModel,
        subscription: Subscription,
        viewModel: VpnViewModel,
        selectedConfigFlow: State<VLESSConfig?>,
        expandedIds: State<Set<String>>,
        kind: Int
    ) : this(kind, config, vpnController, subscription, viewModel, selectedConfigFlow, expandedIds)

    override fun invoke(composer: o2.p_2, intValue: Int) {
        // Example: intValue 2 gives false, while 0, 1 or 3 give true; flags keeps only bit 0.
        val parametersChanged = (intValue and 3) != 2
        val flags = intValue and 1
        val composerImpl = composer as o2.t_2
        if (composerImpl.S(flags, parametersChanged)) {
            when (kind) {
                0 -> {
                    // Selection compares ids, so a different VLESSConfig object with the same id
                    // still counts as selected.
                    val isSelected = (selectedConfigFlow.value as VLESSConfig?)?.id == config.id
                    val isExpanded = (expandedIds.value as Set<String>).contains(config.id)
                    val relayRunning = vpnController.displayModeFor(
                        (subscription as Subscription).groupKey
                    )
                    // Remembered click handler
                    val inputsChanged = composerImpl.h(viewModel) or composerImpl.f(config)
                    var onClick = composerImpl.P()
                    if (inputsChanged || onClick === o2.o_2.a) {
                        onClick = ConfigConnectAction(viewModel, config, 0)
                        composerImpl.m0(onClick)
                    }
                    ServerListComposables.ServerCard(config, isSelected, onClick as () -> Unit, null, isExpanded, relayRunning, composerImpl, 0, 8)
                }
                1 -> {
                    val isSelected = (selectedConfigFlow.value as VLESSConfig?)?.id == config.id
                    val isExpanded = (expandedIds.value as Set<String>).contains(config.id)
                    val relayRunning = vpnController.displayModeFor((subscription as Subscription).groupKey)
                    // vpnController is checked too, since ServerRowClickAction captures it along
                    // with config and viewModel.
                    val inputsChanged = composerImpl.h(vpnController) or composerImpl.f(config) or composerImpl.h(viewModel)
                    var onClick = composerImpl.P()
                    if (inputsChanged || onClick === o2.o_2.a) {
                        onClick = ServerRowClickAction(vpnController, config, viewModel, 0)
                        composerImpl.m0(onClick)
                    }
                    ServerRowComposables.ServerRow(
                        config, isSelected, isExpanded,
                        relayRunning,
                        onClick as () -> Unit,
                        composerImpl, 0
                    )
                }
                else -> {
                    val isSelected = (selectedConfigFlow.value as VLESSConfig?)?.id == config.id
                    val isExpanded = (expandedIds.value as Set<String>).contains(config.id)
                    val displayMode = subscription as DisplayMode
                    val inputsChanged = composerImpl.h(vpnController) or composerImpl.f(config) or composerImpl.h(viewModel)
                    var onClick = composerImpl.P()
                    if (inputsChanged || onClick === o2.o_2.a) {
                        // Same action type as kind 1, but built with 1 as its last argument
                        // instead of 0.
                        onClick = ServerRowClickAction(vpnController, config, viewModel, 1)
                        composerImpl.m0(onClick)
                    }
                    ServerRowComposables.ServerRow(
                        config, isSelected, isExpanded,
                        displayMode,
                        onClick as () -> Unit,
                        composerImpl, 0
                    )
                }
            }
        } else {
            composerImpl.V()
        }
    }
}
