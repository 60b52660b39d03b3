package app.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.ui.runComposable
import app.ui.settings.VpnScreen
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

// The TV home's (VpnScreensKt.VpnScreen's) dialogs and their taps, written from its calls: no tree
// holds the first commit's.

/** VpnScreen's restart block (kind 17): the screen again with the same view models. */
class ComposableRestart(
    private val vpn: VpnViewModel?,
    private val servers: ServerListViewModel?,
    private val settings: SettingsViewModel?,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        VpnScreen(vpn, servers, settings, composer, o2.j_2.C(changed or 1))
    }
}

/** The server picker's choice (kind 4): the server becomes the selected one. */
class ConfigSelectHandler(private val servers: ServerListViewModel, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) {
        servers.setSelected(config as VLESSConfig)
    }
}

/** The server picker's choice of a subscription (kind 4): it connects (VpnViewModel.connectToServer). */
class SubscriptionSelectHandler(private val vpn: VpnViewModel, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(subscription: Any?) {
        vpn.connectToServer((subscription as Subscription).subscriptionId)
    }
}

/** The details dialog's action (kind 3): refreshes the subscription, then closes the dialog ([state]). */
class SubscriptionActionHandler(
    private val servers: ServerListViewModel,
    private val state: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(subscription: Any?) {
        val id = (subscription as Subscription).subscriptionId
        servers.launchTask { servers.refreshSubscriptions(setOf(id)) }
        state.value = null
    }
}

/** A subscription's details on the TV home: its name and number of servers; refresh ([onAction]) or close. */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionDetailsDialog(
    subscription: Subscription,
    onDismiss: Function0<*>,
    onAction: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    runComposable(composer) {
        val colors = ThemeKt.ThemeLocal.current as ThemeColors
        val dialogColors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            containerColor = androidx.compose.ui.graphics.Color(dialogColors.card.toULong()),
            titleContentColor = androidx.compose.ui.graphics.Color(dialogColors.textPrimary.toULong()),
            textContentColor = androidx.compose.ui.graphics.Color(dialogColors.textSecondary.toULong()),
            title = { Text(subscription.displayName) },
            text = {
                Text(
                    pluralStringResource(R.plurals.servers_count, subscription.serversCount, subscription.serversCount),
                    color = Color(colors.textSecondary.toULong())
                )
            },
            confirmButton = {
                @Suppress("UNCHECKED_CAST")
                TextButton(onClick = { (onAction as (Any?) -> Any?).invoke(subscription) }) { Text(stringResource(R.string.common_refresh)) }
            },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.common_ok)) } },
        )
    }
}
