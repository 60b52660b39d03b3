package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.subscription.SettingsViewModel
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/**
 * The rows of the settings page's performance section (SettingsSectionRenderer's performance form,
 * from ScreenContentLambda3 kind 5): the ping timeout and the TCP and UDP connection limits the
 * three states hold; each row opens the performance settings ([onAction]).
 */
class PerformanceSectionRows(
    @Suppress("unused") private val colors: ThemeColors,
    private val onAction: Function0<*>,
    @Suppress("unused") private val viewModel: SettingsViewModel,
    private val pingTimeout: State<*>,
    private val tcpConnections: State<*>,
    private val udpConnections: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val open = { onAction.invoke(); Unit }
        val timeout = pingTimeout.value
        SettingsRows.valueRow(composer.string(R.string.settings_ping_timeout),
            if (timeout != null) composer.resources().getString(R.string.settings_ping_timeout_value, timeout) else "", 0L, open, composer, 0)
        SettingsRows.valueRow(composer.string(R.string.advanced_tcp_connections), tcpConnections.value?.toString() ?: "", 0L, open, composer, 0)
        SettingsRows.valueRow(composer.string(R.string.advanced_udp_connections), udpConnections.value?.toString() ?: "", 0L, open, composer, 0)
    }

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    private fun Composer.resources() = consume(androidx.compose.ui.platform.LocalContext).resources
}
