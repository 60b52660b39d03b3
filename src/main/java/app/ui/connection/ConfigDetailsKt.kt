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
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.delay
import llc.itdev.incy.R
import app.incy.tasks.StateSetter
import app.ui.ConfigActionHandler
import app.ui.ConfigActionLambda
import app.ui.ConfigEventLambda
import app.ui.ConfigListItem
import app.ui.ConfigNameCallback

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
fun ItemEditBar(icon: ImageVector, colors: ThemeColors, onClick: () -> Unit) {
    Box(
        Modifier.size(36.dp).clip(CircleShape).background(Color(colors.card.toULong())).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = null, tint = Color(colors.accent.toULong()), modifier = Modifier.size(18.dp))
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
        ItemEditBar(Icons.Filled.Add, colors, onAdd)
        ItemEditBar(Icons.Filled.QrCodeScanner, colors, onScan)
        ItemEditBar(Icons.Filled.ContentPaste, colors, onPaste)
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
 * The body composes the first commit's header, traffic row, connect button and animated status
 * line (app.ui.connection.SubscriptionContent, whose connect action is app.process.ActionInvoker
 * kind 25) over the view models' states; the first commit's server list (ConnectScreenLambda and
 * ServerListBuilder) is left out (nothing creates ConnectScreenLambda; ServerListBuilder names about twenty classes no tree holds,
 * among them the section composables of the subscription card), so the selected server and the
 * servers list below it are written here; the list's rows are the first commit's
 * ConfigListItem (tap to switch, a ping button per server). No tree holds the first commit's opener of
 * the statistics screen (neither SubscriptionContent, whose traffic row takes no click, nor the
 * left-out home list takes [onStatistics]); a written row under the connect button calls it.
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
        HomeContent(vpnViewModel ?: koinViewModel(), serverListViewModel ?: koinViewModel(), onOpenServers, onAddContent, onScan, onStatistics)
    }
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        ScreenHostLambda(
            onOpenServers, onAddContent, onScan, onHome, onStatistics, onFilter, onSendSubscription, onSendServer,
            vpnViewModel, settingsViewModel, serverListViewModel, addContentViewModel, changed, 0
        ) as (Composer, Int) -> Unit
    )
}

@Composable
private fun HomeContent(
    vpn: VpnViewModel,
    servers: ServerListViewModel,
    onOpenServers: Function0<*>?,
    onAddContent: Function0<*>?,
    onScan: Function0<*>?,
    onStatistics: Function0<*>?,
) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val status by vpn.vpnStatus.collectAsState()
    val selected by vpn.activeServer.collectAsState()
    val error by vpn.errorMessage.collectAsState()
    val permission by vpn.permissionRequest.collectAsState()
    val configs by servers.configs.collectAsState()
    val activity = LocalContext.current as? Activity
    // The view model asks for the system VPN permission through the activity it is bound to.
    DisposableEffect(vpn, activity) {
        vpn.activity = activity
        onDispose { if (vpn.activity === activity) vpn.activity = null }
    }
    val askedAt = remember { mutableLongStateOf(0L) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        vpn.handleVpnPermission(SystemClock.elapsedRealtime() - askedAt.longValue, result.resultCode == Activity.RESULT_OK)
    }
    LaunchedEffect(permission) {
        val intent = permission ?: return@LaunchedEffect
        askedAt.longValue = SystemClock.elapsedRealtime()
        permissionLauncher.launch(intent)
    }
    val state = status ?: ConnectionState.DISCONNECTED
    val context = LocalContext.current
    // The first commit's header, traffic row, connect button and animated status line
    // (SubscriptionContent), over the view models' states.
    val statusState = rememberFlowState(vpn.vpnStatus) { it ?: ConnectionState.DISCONNECTED }
    val statsState = rememberFlowState(vpn.trafficStats) { it as? ConnectionStats ?: ConnectionStats() }
    val connectedAtState = rememberFlowState(VpnServiceManager.connectedAt) { it }
    val pingingState = rememberFlowState(vpn.isPinging) { it }
    val subscriptionState = rememberFlowState(vpn.selectedSubscription) { it }
    val errorState = rememberFlowState(vpn.errorMessage) { it }
    val refreshingState = rememberFlowState(vpn.isRefreshingMutable) { it }
    val subscribedState = remember { derivedStateOf { subscriptionState.value?.premiumConfig != null } }
    // The session clock the traffic row's duration counts against, ticking while connected.
    val nowState = remember { mutableStateOf(System.currentTimeMillis()) }
    LaunchedEffect(state.isActive()) {
        while (state.isActive()) {
            nowState.value = System.currentTimeMillis()
            delay(1000L)
        }
    }
    val headerHeight = remember { mutableIntStateOf(0) }
    val text = Color(colors.textPrimary.toULong())
    val sub = subscriptionState.value
    val statusText = if (state == ConnectionState.ERROR) error.orEmpty() else ""
    val statusColor = if (state == ConnectionState.ERROR) colors.error else colors.mutedForeground
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        SubscriptionContent(
            headerHeight as runtime.MutableIntState, 12f, false, LocalConfiguration.current.screenWidthDp,
            !sub?.bannerText.isNullOrBlank(), false, colors, context, subscribedState as runtime.State,
            subscriptionState as runtime.MutableState, statusState as runtime.MutableState, statsState as runtime.MutableState,
            connectedAtState as runtime.MutableState, nowState as runtime.MutableState, pingingState as runtime.MutableState,
            vpn, false, statusText, statusColor, errorState as runtime.MutableState, refreshingState as runtime.MutableState
        ).invoke(currentComposer, 0)
        Spacer(Modifier.height(8.dp))
        // The statistics screen's opener: no tree holds the first commit's, so this row calls
        // [onStatistics] (the router's statistics state, DetailComponents.showActionItem).
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(colors.card.toULong()))
                .clickable { onStatistics?.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.stats_title), color = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(colors.card.toULong()))
                .clickable { onOpenServers?.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(selected?.displayName ?: stringResource(R.string.select_server), color = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Spacer(Modifier.height(8.dp))
        // The list ends with the first commit's footer (SubscriptionFooter: a spacer, then
        // EditMenuRow's add, scan and paste buttons; add raises [addRequested]) and a spacer that
        // keeps it clear of the tab bar, as ServerListBuilder's list does.
        val addRequested = remember { mutableStateOf(false) }
        LaunchedEffect(addRequested.value) {
            if (addRequested.value) {
                addRequested.value = false
                onAddContent?.invoke()
            }
        }
        val onScanClick: () -> Unit = { onScan?.invoke() }
        val onPasteClick: () -> Unit = { onAddContent?.invoke() }
        val footer = remember(onScan, onAddContent) {
            @Suppress("UNCHECKED_CAST")
            SubscriptionFooter(8f, onScanClick as df.a_2, onPasteClick as df.a_2, addRequested as o2.z0_2)
                as (LazyItemScope, Composer, Int) -> Unit
        }
        // The servers, one card of the first commit's list rows (ConfigListItem): a tap switches to
        // the server (ConfigEventLambda 1), its ping button measures it (ConfigActionHandler 1).
        // The row's share and open targets (StateSetter 16), which its written row body does not draw.
        val shown = remember { mutableStateOf<VLESSConfig?>(null) }
        val rows = remember(configs, selected, vpn, servers) {
            val list = ArrayList(configs)
            ConfigListItem(
                list, list, emptySet(), emptySet(), 1f, false, ConfigActionHandler(servers, 2), false, selected?.id, emptySet(),
                ConfigEventLambda(vpn, 1), ConfigEventLambda(vpn, 0), ConfigActionHandler(servers, 0), ConfigNameCallback(servers, 0),
                ConfigActionHandler(servers, 1), StateSetter(shown as o2.z0_2, 16), ConfigActionLambda(context, 0), {}, StateSetter(shown as o2.z0_2, 16)
            )
        }
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            items(configs.size, key = { configs[it].id }) { index -> rows(this, index) }
            item { footer(this, currentComposer, 0) }
            item { Spacer(Modifier.height(96.dp)) }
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
