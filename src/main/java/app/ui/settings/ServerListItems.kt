package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.subscription.ServerActionSuspend
import app.telrovik.VpnServiceManager
import app.ui.ActionSheetLambda
import app.ui.ContentLambda
import app.ui.SettingsScreenContent2
import app.ui.SubscriptionComposables
import app.ui.PrepareCoroutine
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import app.ui.ServerListContent
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.DisplayMode
import app.animation.ExportUtils
import app.ui.ConfigEventLambda
import config.editor
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.ui.ServersScreenLambda
import app.ui.theme.ThemeColors
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

// The items of the servers list (SubscriptionListContent2) other than a subscription's own card.

/**
 * The page's add action for the list's header (ServersScreen, app.ui.ButtonsKt, provides it: the
 * host's add-content action); without it the header's add button does nothing.
 */
val LocalServersAddAction = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * The page's send-to-TV action for one server (ServersScreen provides its onSendServer: the overlay
 * router's send-to-TV sheet for that server); without it a row's TV button does nothing.
 */
val LocalServersSendServer = staticCompositionLocalOf<(VLESSConfig) -> Unit> { {} }

/**
 * The list's top, the first commit's lazy-item content ServersScreenLambda branch 0: the title,
 * the buttons that expand or collapse every subscription, reorder them (two or more), refresh every
 * subscription (turning while [callbacks] refreshes them all), test every server's latency (off
 * while [pingingState] is on) and add (the page's [LocalServersAddAction]), then the number of
 * servers and subscriptions. A subscription counts as open when it is kept expanded or not
 * collapsed. ([refreshingState], the one subscription refreshing, is not shown here.) Under it the
 * search box; the reorder button opens the reorder sheet.
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LazyItemScope.SubscriptionHeader(
    configsState: State<List<VLESSConfig>>,
    subscriptionsState: State<List<Subscription>>,
    callbacks: ServerListViewModel,
    colors: ThemeColors,
    refreshingState: State<String?>,
    pingingState: State<Boolean>,
) {
    val onAdd = LocalServersAddAction.current
    val collapsed = callbacks.collapsedIds.collectAsState()
    val expanded = remember(subscriptionsState, collapsed) {
        derivedStateOf {
            subscriptionsState.value.filter { it.isKeepExpanded || it.subscriptionId !in collapsed.value }
                .map { it.subscriptionId }.toSet()
        }
    }
    // The reorder mode the header's reorder button turns on.
    val reorder = remember { mutableStateOf(false) }
    val header = ServersScreenLambda(
        colors, callbacks, onAdd, subscriptionsState as MutableState<List<Subscription>>, expanded, reorder,
        pingingState, configsState as MutableState<List<VLESSConfig>>
    )
    Box(Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp)) {
        (header as (LazyItemScope, Composer, Int) -> Unit).invoke(this@SubscriptionHeader, currentComposer, 0)
    }
    ServersSearchField(callbacks, colors)
    if (reorder.value) ReorderSheet(subscriptionsState.value, callbacks) { reorder.value = false }
}

/**
 * The sheet the header's reorder button opens: the first commit's SubscriptionComposables.SubscriptionSheet
 * (its title and hint, while the VPN is on a notice and neither drag nor done, the premium subscriptions and
 * then the others, each row dragged into place). Its done (ListsCallback kind 2) hands the premium list
 * followed by the other here, which stores it as the subscriptions' order and closes.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun ReorderSheet(subscriptions: List<Subscription>, callbacks: ServerListViewModel, onDismiss: () -> Unit) {
    val status by VpnServiceManager.status.collectAsState()
    val onDone: (List<Subscription>) -> Unit = { ordered ->
        callbacks.launchTask { callbacks.serverRepository.reorderSubscriptions(ordered) }
        onDismiss()
    }
    SubscriptionComposables.SubscriptionSheet(
        subscriptions, status.isActive, onDismiss as df.a_2, onDone as Function1<Any?, Any?>, currentComposer as o2.p_2, 0
    )
}

/**
 * The servers list's search box, while there are servers: a one-line field whose decoration is the first
 * commit's app.ui.ServerListContent case 0 (the placeholder while the text is empty, then the field); the
 * field around it (a rounded surface-coloured box with the search icon) is written, as no tree holds the
 * first commit's. Its text is the view model's [ServerListViewModel.searchQuery], which the list's servers
 * are filtered by (FilterConfigsLambda); when none matches, the no-results text.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun ServersSearchField(callbacks: ServerListViewModel, colors: ThemeColors) {
    val query by callbacks.searchQuery.collectAsState()
    val all by callbacks.configs.collectAsState()
    if (all.isEmpty() && query.isEmpty()) return
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp).clip(RoundedCornerShape(12.dp))
            .background(colors.surface.asColor()).padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Search, contentDescription = null, tint = colors.textTertiary.asColor(), modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(10.dp))
        BasicTextField(
            value = query,
            onValueChange = { callbacks.searchQuery.value = it },
            modifier = Modifier.weight(1f),
            singleLine = true,
            textStyle = TextStyle(color = colors.textPrimary.asColor(), fontSize = 15.sp),
            cursorBrush = SolidColor(colors.accent.asColor()),
            decorationBox = ServerListContent(query, colors, 0) as @Composable (@Composable () -> Unit) -> Unit,
        )
    }
    // No server matches: the first commit's no-results text (app.ui.PrepareCoroutine kind 2).
    val shown by callbacks.visibleConfigsFlow.collectAsState()
    if (query.isNotBlank() && shown.isEmpty()) Column { (PrepareCoroutine(colors, 2) as @Composable ColumnScope.() -> Unit)() }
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
 * A server of a subscription: the first commit's row, SubscriptionItemContent kind 1 (SubscriptionScreens.RoundedSurface
 * over ConfigRowContent kind 1, whose row is SubscriptionScreens.ConfigItem: ticked when [activeState] holds this
 * server, a spinner while [pingingState] holds its id, else its latency in the subscription's display format; a tap
 * switches the tunnel to it), with the written buttons beside it ([ServerRow]).
 */
@Composable
fun LazyItemScope.SubscriptionConnectable(
    config: VLESSConfig,
    callbacks: ServerListViewModel,
    subscription: Subscription,
    navigator: VpnViewModel,
    activeState: State<*>,
    pingingState: State<*>,
) {
    val item = this
    ServerRow(config, callbacks, navigator) {
        SubscriptionItemContent(listOf(config), callbacks, subscription, navigator, activeState, pingingState, 1)
            .invoke(item, 0, currentComposer, 0)
    }
}

/**
 * What ConfigRowContent hands ServerListViewModel.displayModeFor for a subscription's rows (a member no tree holds):
 * the subscription's own ping display format (a reading), the global one where it sets none.
 */
val Subscription.groupKey: String?
    get() = pingDisplayFormat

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

/**
 * A server added by hand: the first commit's SubscriptionItemContent kind 2 (ConfigRowContent kind 2, its latency
 * shown as [mode] says); as [SubscriptionConnectable] otherwise.
 */
@Composable
fun LazyItemScope.ManualConnectable(
    config: VLESSConfig,
    mode: DisplayMode,
    callbacks: ServerListViewModel,
    navigator: VpnViewModel,
    activeState: State<*>,
    pingingState: State<*>,
) {
    val item = this
    ServerRow(config, callbacks, navigator) {
        SubscriptionItemContent(listOf(config), mode, callbacks, navigator, activeState, pingingState)
            .invoke(item, 0, currentComposer, 0)
    }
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

/**
 * A server's row ([row]: the first commit's) with the written buttons under it, on the same surface as the row
 * (SubscriptionScreens.RoundedSurface): send to TV (the page's [LocalServersSendServer]), share (its export sheet,
 * whence its QR and config viewer) and delete (the first commit's delete icon and confirmation).
 */
@Composable
private fun ServerRow(
    config: VLESSConfig,
    callbacks: ServerListViewModel,
    navigator: VpnViewModel,
    row: @Composable () -> Unit,
) {
    // The server's export sheet (1), its QR sheet (2) or its config viewer (3), its delete (4), or none (0).
    val sheet = remember { mutableStateOf(0) }
    val sendToTv = LocalServersSendServer.current
    val deleteLabel = stringResource(R.string.delete_server)
    val buttons: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = { sendToTv(config) }, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Filled.Tv, contentDescription = stringResource(R.string.servers_send_to_tv), modifier = Modifier.size(18.dp))
            }
            IconButton(onClick = { sheet.value = 1 }, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.export_action_share), modifier = Modifier.size(18.dp))
            }
            // the first commit's delete icon (SettingsScreenContent2 kind 2, error colour), named for a reader
            IconButton(onClick = { sheet.value = 4 }, modifier = Modifier.size(36.dp).semantics { contentDescription = deleteLabel }) {
                (SettingsScreenContent2(themeColors(), 2) as @Composable () -> Unit)()
            }
        }
    }
    row()
    SubscriptionScreens.RoundedSurface(
        false, false, rememberComposableLambda(-1, true, buttons) as w2.d_2, currentComposer as o2.p_2, 384, 3
    )
    when (sheet.value) {
        1 -> ServerExportSheet(config, { sheet.value = 0 }, { sheet.value = 2 }, { sheet.value = 3 })
        2 -> ServerQrSheet(config) { sheet.value = 0 }
        3 -> ServerConfigViewer(config, navigator) { sheet.value = 0 }
        4 -> ServerDeleteDialog(config, callbacks) { sheet.value = 0 }
    }
}

/**
 * The server's delete, asked in the first commit's delete-selected confirmation for this one server: its
 * title (ActionSheetLambda kind 10), the server's name, the delete button (ContentLambda kind 1) and cancel
 * (ContentLambda kind 3). Delete runs the first commit's ServerActionSuspend kind 0 (the server leaves the
 * servers table, a toast says so).
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun ServerDeleteDialog(config: VLESSConfig, callbacks: ServerListViewModel, onDismiss: () -> Unit) {
    val dialogColors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = androidx.compose.ui.graphics.Color(dialogColors.card.toULong()),
        titleContentColor = androidx.compose.ui.graphics.Color(dialogColors.textPrimary.toULong()),
        textContentColor = androidx.compose.ui.graphics.Color(dialogColors.textSecondary.toULong()),
        confirmButton = {
            TextButton(
                onClick = { callbacks.launchJob(ServerActionSuspend(callbacks, config, null, 0)); onDismiss() },
                content = ContentLambda(1) as @Composable RowScope.() -> Unit,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ContentLambda(3) as @Composable RowScope.() -> Unit) },
        title = ActionSheetLambda(10, 0) as @Composable () -> Unit,
        text = { Text(config.displayName) },
    )
}

/**
 * A server's export sheet (ExportUtils.VlessExportSheet): copy its link or JSON, show its QR
 * ([onQr]), view or edit its config ([onEdit]); each action closes the sheet.
 */
@Composable
private fun ServerExportSheet(config: VLESSConfig, onDismiss: () -> Unit, onQr: () -> Unit, onEdit: () -> Unit) {
    ExportUtils.VlessExportSheet(
        config, true, onDismiss as df.a_2, onQr as df.a_2, onEdit as df.a_2, currentComposer as o2.p_2, 0
    )
}

/** A server's QR sheet (ExportUtils.VlessQrSheet): its share link as a QR code, to copy or share. */
@Composable
private fun ServerQrSheet(config: VLESSConfig, onDismiss: () -> Unit) {
    ExportUtils.VlessQrSheet(config, onDismiss as df.a_2, currentComposer as o2.p_2, 0)
}

/** A server's config viewer (config.ConfigEditor); a save stores the edited server (ConfigEventLambda 5). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ServerConfigViewer(config: VLESSConfig, viewModel: VpnViewModel, onDismiss: () -> Unit) {
    val onSave = remember(viewModel) { ConfigEventLambda(viewModel, 5) }
    @Suppress("UNCHECKED_CAST")
    editor(config, onSave as (VLESSConfig) -> Unit, onDismiss, rememberModalBottomSheetState(skipPartiallyExpanded = true), true)
}
