package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.DisplayMode
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.ui.theme.ThemeColors
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

// The items of the servers list (SubscriptionListContent2) other than a subscription's own card.

/**
 * The list's top: the number of servers and subscriptions, and the buttons that refresh every
 * subscription (off while one is refreshing, [refreshingState] names it) and measure every server
 * (off while [pingingState] is on).
 */
@Composable
fun SubscriptionHeader(
    configsState: State<List<VLESSConfig>>,
    subscriptionsState: State<List<Subscription>>,
    callbacks: ServerListViewModel,
    colors: ThemeColors,
    refreshingState: State<String?>,
    pingingState: State<Boolean>,
) {
    val refreshingAll by callbacks.refreshingAll.collectAsState()
    val refreshing = refreshingAll || refreshingState.value != null
    val pinging = pingingState.value
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                stringResource(R.string.tab_servers),
                color = colors.textPrimary.asColor(), fontSize = 22.sp, fontWeight = FontWeight.Bold
            )
            val servers = configsState.value.size
            val subscriptions = subscriptionsState.value.size
            Text(
                pluralStringResource(R.plurals.servers_count, servers, servers) + " · " +
                    pluralStringResource(R.plurals.subscriptions_count, subscriptions, subscriptions),
                color = colors.textSecondary.asColor(), fontSize = 13.sp
            )
        }
        LabeledIndicator(
            onClick = { callbacks.launchTask { callbacks.refreshSubscriptions(null) } },
            icon = Icons.Filled.Refresh,
            enabled = !refreshing && subscriptionsState.value.isNotEmpty(),
            label = stringResource(R.string.action_refresh),
            buttonSize = 36.dp,
            iconSize = 20.dp,
        )
        Spacer(Modifier.width(12.dp))
        LabeledIndicator(
            onClick = { callbacks.launchTask { callbacks.pingAll(null) } },
            icon = Icons.Filled.Speed,
            tint = colors.secondary.asColor(),
            enabled = !pinging && configsState.value.isNotEmpty(),
            label = stringResource(R.string.servers_test_latency),
            buttonSize = 36.dp,
            iconSize = 20.dp,
        )
    }
}

/** Shown instead of the list when there are neither subscriptions nor servers. */
@Composable
fun ServersEmptyState(colors: ThemeColors) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.empty_servers),
            color = colors.textPrimary.asColor(), fontSize = 17.sp, fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.empty_servers_hint), color = colors.textSecondary.asColor(), fontSize = 14.sp)
    }
}

/** The provider's description of its servers (an active premium subscription's settings). */
@Composable
fun ToolIconButton(text: String, colors: ThemeColors) {
    Text(
        text,
        Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 4.dp).clip(RoundedCornerShape(10.dp))
            .background(colors.surface.asColor().copy(alpha = 0.65f)).padding(12.dp),
        color = colors.textSecondary.asColor(),
        fontSize = 13.sp
    )
}

/** The subscription's announcement, over its servers. */
@Composable
fun AnnouncementBanner(text: String) {
    val colors = themeColors()
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 4.dp).clip(RoundedCornerShape(10.dp))
            .background(colors.accent.asColor().copy(alpha = 0.12f)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Info, contentDescription = null, tint = colors.accent.asColor())
        Spacer(Modifier.width(10.dp))
        Text(text, color = colors.textPrimary.asColor(), fontSize = 13.sp)
    }
}

/**
 * A server of a subscription: ticked when it is the selected server ([activeState] holds it), its
 * latency shown the way the subscription or the app says; a tap switches the tunnel to it.
 */
@Composable
fun SubscriptionConnectable(
    config: VLESSConfig,
    callbacks: ServerListViewModel,
    subscription: Subscription,
    navigator: VpnViewModel,
    activeState: State<*>,
    @Suppress("UNUSED_PARAMETER") pingsState: State<*>,
) {
    ServerRow(config, callbacks.parseDisplayMode(null), callbacks, navigator, activeState)
}

/** Shown under an expanded subscription that has no servers. */
@Composable
fun SubscriptionEmptyHint(colors: ThemeColors) {
    Text(
        stringResource(R.string.servers_empty),
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        color = colors.textSecondary.asColor(),
        fontSize = 13.sp
    )
}

/** The gap after each subscription. */
@Composable
fun SubscriptionFooter() {
    Spacer(Modifier.height(12.dp))
}

/** The title of the servers added by hand (those of no listed subscription). */
@Composable
fun ManualHeading(colors: ThemeColors) {
    Text(
        stringResource(R.string.servers_manual),
        Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = 6.dp),
        color = colors.textPrimary.asColor(),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/** A server added by hand, its latency shown as [mode] says; as [SubscriptionConnectable] otherwise. */
@Composable
fun ManualConnectable(
    config: VLESSConfig,
    mode: DisplayMode,
    callbacks: ServerListViewModel,
    navigator: VpnViewModel,
    activeState: State<*>,
    @Suppress("UNUSED_PARAMETER") pingsState: State<*>,
) {
    ServerRow(config, mode, callbacks, navigator, activeState)
}

/** The gap after the manual servers. */
@Composable
fun ManualFooter() {
    Spacer(Modifier.height(12.dp))
}

/** Room at the list's end, so the last row can scroll above the bottom bar. */
@Composable
fun BottomSpacer() {
    Spacer(Modifier.height(96.dp))
}

@Composable
private fun ServerRow(
    config: VLESSConfig,
    mode: DisplayMode,
    callbacks: ServerListViewModel,
    navigator: VpnViewModel,
    activeState: State<*>,
) {
    val pinging by callbacks.isPingingAll.collectAsState()
    val selected = (activeState.value as? VLESSConfig)?.id == config.id
    Column(Modifier.padding(horizontal = 6.dp, vertical = 3.dp), verticalArrangement = Arrangement.Center) {
        SubscriptionScreens.ConfigItem(
            config, selected, pinging && config.latency == null, mode,
            { navigator.switchServer(config) } as df.a_2, currentComposer as o2.p_2, 0
        )
    }
}
