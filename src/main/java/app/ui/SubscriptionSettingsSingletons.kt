package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import llc.itdev.incy.R

/**
 * The fixed composable lambdas of `SubscriptionSettingsContent` (written from its two fields): the
 * ping test URL field's label and the tunnel DNS field's placeholder.
 */
object SubscriptionSettingsSingletons {
    @JvmField
    val proxyUrlLabel: @Composable () -> Unit = { Text(stringResource(R.string.settings_test_url)) }

    @JvmField
    val dnsPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.settings_tunnel_dns_hint)) }
}
