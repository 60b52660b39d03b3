@file:JvmName("ConfigDetailsKt")

package app.ui.connection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.MemoryInfo
import android.app.Activity
import android.os.SystemClock
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import app.subscription.AddContentViewModel2
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.ui.runComposable
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.androidx.compose.koinViewModel
import app.keys.Haptics
import app.telrovik.VpnServiceManager
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.delay
import llc.itdev.incy.R
import app.incy.tasks.StateSetter
import app.ui.ConfigActionHandler
import app.ui.ConfigActionLambda
import app.ui.ConfigEventLambda
import app.ui.ConfigListItem
import app.ui.ConfigNameCallback
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.IconButton
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.res.pluralStringResource
import app.keys.NetworkType
import app.keys.sortConfigs
import app.settings.SettingsScreenLambda
import app.ui.settings.AutoConnectWatcher
import app.ui.settings.autoStartConfig
import app.ui.settings.autoStartEnabled
import app.ui.settings.autoStartSubscription
import app.ui.settings.ActivityAssigner
import app.ui.settings.IntentTimestampEffect
import app.ui.settings.SubscriptionCallbacks
import app.ui.settings.SubscriptionContent as SubscriptionCardContent
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.domain.model.Subscription

/** A light haptic tick (when haptics are on), then `action`. */
fun hapticTick(action: () -> Unit) {
    Haptics.vibrateTick()
    action()
}

/** A haptic click (when haptics are on), then `action`. */
fun hapticClick(action: () -> Unit) {
    Haptics.vibrateClick()
    action()
}

/** A haptic tick, then sets `state` to true. */
fun hapticSetTrue(state: MutableState<Boolean>) {
    Haptics.vibrateTick()
    state.value = true
}

/** Writes `value` into the flag `state`. */
fun writeFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The connect button's action (app.process.ActionInvoker kind 25, SubscriptionContent): while a
 * ping runs ([pinging], VpnViewModel.isPinging) a tap does nothing; otherwise it connects,
 * disconnects or cancels as VpnViewModel.toggleConnection decides.
 */
fun bindState(vpn: VpnViewModel, pinging: androidx.compose.runtime.State<*>) {
    if (pinging.value == true) return
    vpn.toggleConnection()
}

/**
 * ActionInvoker kind 22 (no file creates it): writes the view model's connection status into
 * [state].
 */
fun updateState(vpn: VpnViewModel, state: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    (state as MutableState<Any?>).value = vpn.vpnStatus.value
}

/** The app's heap now: used, maximum and still available bytes. */
fun readStatus(): MemoryInfo {
    val runtime = Runtime.getRuntime()
    val used = runtime.totalMemory() - runtime.freeMemory()
    val max = runtime.maxMemory()
    return MemoryInfo(used, max, max - used)
}

/** A round edit/action button of a list item: the icon on the card colour, accent tinted. */
@Composable
fun ItemEditBar(icon: ImageVector, colors: ThemeColors, onClick: () -> Unit) = ItemEditBar(icon, colors, onClick, null)

/** The same button with a [description] of its icon. */
@Composable
fun ItemEditBar(icon: ImageVector, colors: ThemeColors, onClick: () -> Unit, description: String?) {
    Box(
        Modifier.size(36.dp).clip(CircleShape).background(Color(colors.card.toULong())).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = description, tint = Color(colors.accent.toULong()), modifier = Modifier.size(18.dp))
    }
}

/**
 * The row of three round action buttons that closes the servers list (app.ui.ScreenContentLambda
 * case 1, app.ui.connection.SubscriptionFooter): add ([onAdd]), scan a code ([onScan]) and paste a
 * link ([onPaste]), in that order. [modifier] (null: none) is applied to the row.
 */
@Composable
fun EditMenuRow(onAdd: () -> Unit, onScan: () -> Unit, onPaste: () -> Unit, modifier: Modifier?) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    Row(
        (modifier ?: Modifier).fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ItemEditBar(Icons.Filled.Add, colors, onAdd, stringResource(R.string.add_server))
        ItemEditBar(Icons.Filled.QrCodeScanner, colors, onScan, stringResource(R.string.add_content_scan))
        ItemEditBar(Icons.Filled.ContentPaste, colors, onPaste, stringResource(R.string.paste_link_hint))
    }
}

/**
 * Page 0 of the main window, the home screen: ConnectionSectionContent draws it for pager page 0,
 * and [ScreenHostLambda] is its restart block. The parameters in the first commit's order:
 * [onOpenServers] (the servers tab), [onAddContent] (add what the clipboard holds), [onScan] (the
 * QR scanner), [onHome] (the home tab), [onStatistics] (the statistics screen), [onFilter] and the
 * send-to-TV callbacks of a subscription ([onSendSubscription]) and of one server
 * ([onSendServer]); the view models (null: taken from Koin, as the first commit's screens do).
 *
 * Written from the first commit's ConnectScreenLambda, the home list's holder, which this creates
 * with the values its constructor names (see [HomeContent]); the list itself is the first commit's
 * ServerListBuilder.
 */
fun ConnectionScreen(
    onOpenServers: Function0<*>?,
    onAddContent: Function0<*>?,
    onScan: Function0<*>?,
    onHome: Function0<*>?,
    onStatistics: Function0<*>?,
    onFilter: Function1<*, *>?,
    onSendSubscription: Function1<*, *>?,
    onSendServer: Function1<*, *>?,
    vpnViewModel: VpnViewModel?,
    settingsViewModel: SettingsViewModel?,
    serverListViewModel: ServerListViewModel?,
    addContentViewModel: AddContentViewModel2?,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1068390713)
    runComposable(restart) {
        HomeContent(
            vpnViewModel ?: koinViewModel(), serverListViewModel ?: koinViewModel(), onAddContent, onScan, onStatistics,
            onSendSubscription, onSendServer, settingsViewModel ?: koinViewModel()
        )
    }
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        ScreenHostLambda(
            onOpenServers, onAddContent, onScan, onHome, onStatistics, onFilter, onSendSubscription, onSendServer,
            vpnViewModel, settingsViewModel, serverListViewModel, addContentViewModel, changed, 0
        ) as (Composer, Int) -> Unit
    )
}

/**
 * The home: a box holding the first commit's home list (ConnectScreenLambda over the view models'
 * states: the connection controls, the active subscription's section, the other subscriptions, the
 * manual servers and the footer, ServerListBuilder); the app's last message stands over the main
 * window (app.animation.MessageCardHost).
 * The system VPN permission goes through the first commit's pieces: ActivityAssigner binds the
 * activity, IntentTimestampEffect launches the view model's request and SubscriptionCallbacks
 * hands the answer back.
 */
@Composable
private fun HomeContent(
    vpn: VpnViewModel,
    servers: ServerListViewModel,
    onAddContent: Function0<*>?,
    onScan: Function0<*>?,
    onStatistics: Function0<*>?,
    onSendSubscription: Function1<*, *>?,
    onSendServer: Function1<*, *>?,
    settings: SettingsViewModel,
) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val context = LocalContext.current
    val activity = context as? Activity
    DisposableEffect(vpn, activity) { ActivityAssigner(vpn, activity, 0).invoke(this) as DisposableEffectResult }
    val permissionState = rememberFlowState(vpn.permissionRequest) { it }
    val askedAt = remember { mutableStateOf(0L) }
    @Suppress("UNCHECKED_CAST")
    val onPermission = remember(vpn) { SubscriptionCallbacks(askedAt, vpn, 0) as (ActivityResult) -> Unit }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onPermission)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(permissionState.value) {
        ((IntentTimestampEffect(permissionState, askedAt, launcher as d.j_2, null, 0) as Any) as suspend CoroutineScope.() -> Unit)
            .invoke(this)
    }

    val statusState = rememberFlowState(vpn.vpnStatus) { it ?: ConnectionState.DISCONNECTED }
    // The app start's steps (the first commit's AutoConnectWatcher, as VpnScreen starts it), once while vpn lives
    val updateOnLaunch = settings.autoStartEnabled.collectAsState()
    val pingOnLaunch = settings.autoStartConfig.collectAsState()
    val autoConnect = settings.autoStartSubscription.collectAsState()
    LaunchedEffect(vpn) {
        AutoConnectWatcher(vpn, settings, servers, vpn.autoStartHandled, updateOnLaunch, pingOnLaunch, autoConnect, statusState).run()
    }
    val statsState = rememberFlowState(vpn.trafficStats) { it as? ConnectionStats ?: ConnectionStats() }
    val connectedAtState = rememberFlowState(VpnServiceManager.connectedAt) { it }
    val pingingState = rememberFlowState(vpn.isPinging) { it }
    val subscriptionState = rememberFlowState(vpn.selectedSubscription) { it }
    val errorState = rememberFlowState(vpn.errorMessage) { it }
    val refreshingState = rememberFlowState(vpn.isRefreshingMutable) { it }
    val selectedState = rememberFlowState(vpn.activeServer) { it }
    val configsState = rememberFlowState(servers.configs) { it }
    val subscriptionsState = rememberFlowState(servers.subscriptionsFlow) { it }
    val selectedIdsState = rememberFlowState(servers.selectedIdsState) { it }
    val collapsedState = rememberFlowState(servers.collapsedIds) { it }
    val sortOrderState = rememberFlowState(servers.pingModeFlow) { it }
    // The session clock the traffic row's duration counts against, ticking while connected.
    val nowState = remember { mutableStateOf(System.currentTimeMillis()) }
    val active = statusState.value.isActive()
    LaunchedEffect(active) {
        while (active) {
            nowState.value = System.currentTimeMillis()
            delay(1000L)
        }
    }
    // The list's flags: the sections' dialogs and sheets (no tree holds what they open), the manual
    // servers' edit mode, the footer's add request and a row's send-to-TV target.
    val subscriptionDialog = remember { mutableStateOf<Subscription?>(null) }
    val subscriptionSheet = remember { mutableStateOf<Subscription?>(null) }
    val subscriptionInfo = remember { mutableStateOf<Subscription?>(null) }
    val pingDialog = remember { mutableStateOf(false) }
    val sortDialog = remember { mutableStateOf(false) }
    val manualMenu = remember { mutableStateOf(false) }
    val manualDialog = remember { mutableStateOf(false) }
    val manualSheet = remember { mutableStateOf(false) }
    val manualEditMode = remember { mutableStateOf(false) }
    val showManual = remember { mutableStateOf(true) }
    val network = remember { mutableStateOf(NetworkType.NONE) }
    val manualActive = rememberUpdatedState(selectedState.value?.subscriptionId == null)
    val activeKey = rememberUpdatedState(subscriptionState.value?.subscriptionId)
    val addRequested = remember { mutableStateOf(false) }
    LaunchedEffect(addRequested.value) {
        if (addRequested.value) {
            addRequested.value = false
            onAddContent?.invoke()
        }
    }
    val sendServer = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(sendServer.value) {
        val config = sendServer.value ?: return@LaunchedEffect
        sendServer.value = null
        @Suppress("UNCHECKED_CAST")
        (onSendServer as Function1<Any?, Any?>?)?.invoke(config)
    }
    val onSendSub: (Subscription) -> Unit = { (onSendSubscription as Function1<Any?, Any?>?)?.invoke(it) }
    val onAdd: () -> Unit = { onAddContent?.invoke() }
    val onScanClick: () -> Unit = { onScan?.invoke() }

    // The list's groups: the selected server's subscription (else the manual servers) first, its
    // servers in the subscription's order; the other subscriptions (the list's header shows while there are
    // any); the manual servers.
    val sub = subscriptionState.value
    val configs = configsState.value
    val manual = configs.filter { it.subscriptionId == null }
    val order = sortOrderState.value
    val activeConfigs = if (sub != null) {
        sortConfigs(sub.effectiveSortOrder(order), configs.filter { it.subscriptionId == sub.subscriptionId })
    } else {
        sortConfigs(order, manual)
    }
    val subscriptions = subscriptionsState.value.filter { it.subscriptionId != sub?.subscriptionId }.sortedBy { it.orderIndex }

    val controls: @Composable (LazyItemScope) -> Unit = { item ->
        HomeControls(
            item, vpn, colors, context, subscriptionState, statusState, statsState, connectedAtState, nowState, pingingState,
            errorState, refreshingState, onStatistics
        )
    }
    val listState = rememberLazyListState()
    val list = ConnectScreenLambda(
        false, true, 0f, listState, onAdd as df.a_2, onScanClick as df.a_2, 8f, false, colors,
        selectedState.value?.subscriptionId ?: "", activeConfigs, statusState as o2.z0_2, selectedIdsState as o2.z0_2,
        activeKey as o2.z0_2, manualActive as o2.z0_2, vpn, onSendSub, StateSetter(sendServer as o2.z0_2, 16), servers, 0,
        network as o2.z0_2, showManual as o2.z0_2, manual, subscriptions, sortOrderState as o2.z0_2, manualEditMode as o2.z0_2,
        selectedIdsState as o2.z0_2, onAdd as df.a_2, subscriptionState as o2.z0_2, selectedState as o2.z0_2,
        configsState as o2.z0_2, remember { mutableStateOf(emptySet<String>()) } as o2.z0_2, collapsedState as o2.z0_2,
        (controls as Any) as w2.d_2, subscriptionDialog as o2.z0_2, subscriptionSheet as o2.z0_2, subscriptionInfo as o2.z0_2,
        pingDialog as o2.z0_2, sortDialog as o2.z0_2, manualMenu as o2.z0_2, manualDialog as o2.z0_2, manualSheet as o2.z0_2,
        addRequested as o2.z0_2
    )
    Box(Modifier.fillMaxSize()) {
        list.invoke(this, currentComposer, 0)
    }
}

/**
 * The home list's connection controls (its first item, ServerListBuilder's ControlsItem): the first
 * commit's header, traffic row, connect button and animated status (SubscriptionContent), the
 * selected subscription's card (app.ui.settings.SubscriptionContent, VpnScreensKt.SubscriptionCard),
 * the session's statistics panel (SettingsScreenLambda kind 6, VpnScreensKt.StatsPanel) and the
 * statistics screen's opener.
 */
@Composable
private fun HomeControls(
    item: LazyItemScope,
    vpn: VpnViewModel,
    colors: ThemeColors,
    context: android.content.Context,
    subscriptionState: MutableState<Subscription?>,
    statusState: MutableState<ConnectionState>,
    statsState: MutableState<ConnectionStats>,
    connectedAtState: MutableState<*>,
    nowState: MutableState<Long>,
    pingingState: MutableState<*>,
    errorState: MutableState<String?>,
    refreshingState: MutableState<*>,
    onStatistics: Function0<*>?,
) {
    val headerHeight = remember { mutableIntStateOf(0) }
    val subscribedState = remember { derivedStateOf { subscriptionState.value?.premiumConfig != null } }
    val state = statusState.value
    val sub = subscriptionState.value
    val statusText = if (state == ConnectionState.ERROR) errorState.value.orEmpty() else ""
    val statusColor = if (state == ConnectionState.ERROR) colors.error else colors.mutedForeground
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        SubscriptionContent(
            headerHeight as runtime.MutableIntState, 12f, false, LocalConfiguration.current.screenWidthDp,
            !sub?.bannerText.isNullOrBlank(), false, colors, context, subscribedState as runtime.State,
            subscriptionState as runtime.MutableState, statusState as runtime.MutableState, statsState as runtime.MutableState,
            connectedAtState as runtime.MutableState, nowState as runtime.MutableState, pingingState as runtime.MutableState,
            vpn, false, statusText, statusColor, errorState as runtime.MutableState, refreshingState as runtime.MutableState
        ).invoke(currentComposer, 0)
        SubscriptionCardContent(sub, colors).invoke(currentComposer, 0)
        Spacer(Modifier.height(8.dp))
        SettingsScreenLambda(
            colors, statusState as o2.z0_2, statsState as o2.v2_2, connectedAtState as o2.v2_2, nowState as o2.z0_2
        ).invoke(item, currentComposer, 0)
        Spacer(Modifier.height(8.dp))
        // The statistics screen's opener: no tree holds the first commit's, so this row calls
        // [onStatistics] (the router's statistics state, DetailComponents.showActionItem).
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(colors.card.toULong()))
                .clickable { onStatistics?.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.stats_title), color = Color(colors.textPrimary.toULong()), maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * A section's header card of the home list, written from its one call (the first commit's
 * SubscriptionScreen, which SubscriptionSections makes for each section): the subscription's name
 * (the manual servers without one) and its number of servers; a tap opens or closes the section
 * ([onToggle]); its buttons refresh the subscription ([onRefresh]), test its servers' latency
 * ([onPing]) and connect it ([onConnect]). The other arguments are the section's further actions
 * and marks (details, settings, send, info, ping and sort dialogs, the manual edit mode), which no
 * tree holds the first commit's drawing of; this card does not draw them.
 */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionCard(
    subscription: Subscription?,
    servers: List<*>,
    active: Boolean,
    holdsSelected: Boolean,
    onConnect: Function0<*>,
    onPing: Function0<*>,
    onDetails: Function0<*>,
    onSettings: Function0<*>,
    onSend: Function0<*>,
    expanded: Boolean,
    compact: Boolean,
    onToggle: Function0<*>,
    offset: Int,
    network: NetworkType,
    placement: Placement,
    elevation: Float,
    enabled: Boolean,
    onRefresh: Function0<*>,
    editMode: Boolean,
    selectedCount: Int,
    onInfo: Function0<*>,
    onPingDialog: Function0<*>,
    onSortDialog: Function0<*>,
    onEndEdit: Function0<*>,
    onSelectAll: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    runComposable(composer) {
        val colors = ThemeKt.ThemeLocal.current as ThemeColors
        val shape = if (expanded) RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp) else RoundedCornerShape(12.dp)
        Row(
            Modifier.fillMaxWidth().clip(shape).background(Color(colors.card.toULong())).clickable { onToggle.invoke() }
                .padding(start = 12.dp, end = 4.dp, top = 6.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                if (expanded) Icons.Filled.KeyboardArrowDown else Icons.AutoMirrored.Filled.KeyboardArrowRight, null,
                tint = Color(colors.mutedForeground.toULong()), modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.size(8.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    subscription?.displayName ?: stringResource(R.string.servers_manual), color = Color(colors.textPrimary.toULong()),
                    fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis
                )
                Text(
                    pluralStringResource(R.plurals.servers_count, servers.size, servers.size),
                    color = Color(colors.mutedForeground.toULong()), fontSize = 12.sp
                )
            }
            if (subscription != null) {
                IconButton(onClick = { onRefresh.invoke() }) {
                    Icon(Icons.Filled.Refresh, stringResource(R.string.common_refresh), modifier = Modifier.size(20.dp))
                }
            }
            IconButton(onClick = { onPing.invoke() }) {
                Icon(Icons.Filled.NetworkCheck, stringResource(R.string.servers_test_latency), modifier = Modifier.size(20.dp))
            }
            IconButton(onClick = { onConnect.invoke() }) {
                Icon(Icons.Filled.PlayArrow, stringResource(R.string.button_connect), modifier = Modifier.size(20.dp))
            }
        }
    }
}

/** A view-model flow as the MutableState the first commit's home pieces read, kept current. */
@Composable
private fun <T, R> rememberFlowState(flow: kotlinx.coroutines.flow.StateFlow<T>, map: (T) -> R): MutableState<R> {
    val state = remember(flow) { mutableStateOf(map(flow.value)) }
    LaunchedEffect(flow) { flow.collect { state.value = map(it) } }
    return state
}
