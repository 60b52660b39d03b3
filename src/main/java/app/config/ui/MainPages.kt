@file:JvmName("MainPages")

package app.config.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.AddItemType
import app.importer.ImportKind
import app.importer.ImportState
import app.importer.LocaleHolder
import app.settings.AppScreensKt
import app.settings.ConnectionSettingsScreen
import app.settings.RoutingScreensKt
import app.subscription.AddContentViewModel2
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.TelroVikViewModel
import app.subscription.VpnViewModel
import app.ui.runComposable
import app.ui.settings.SubscriptionScreens
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import app.vpn2.ConnectionState
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import org.koin.androidx.compose.koinViewModel

// The main window's pages and their host: ConfigScreenContent (the content TabBarKt.mainScreen
// provides its locals to) puts the tab bar with its pager on screen (TabBarKt.subscriptionBar) and,
// over it, the settings screens the settings tab opens and the import a deep link asks to confirm.
// ConnectionSectionContent draws page 0 with ConnectionScreen and page 1 with ServersScreen.

/**
 * Page 0, the home screen: the connection state, the connect button, the selected server (a tap
 * opens the servers page, [onOpenServers]) and the button that adds what the clipboard holds
 * ([onAddContent]). The other callbacks are not used by this page; missing view models are taken
 * from the Koin graph.
 */
fun ConnectionScreen(
    onOpenServers: Function0<*>?,
    onAddContent: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") unused1: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") unused2: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") unused3: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") unused4: Function1<*, *>?,
    @Suppress("UNUSED_PARAMETER") unused5: Function1<*, *>?,
    @Suppress("UNUSED_PARAMETER") unused6: Function1<*, *>?,
    vpnViewModel: VpnViewModel?,
    @Suppress("UNUSED_PARAMETER") settingsViewModel: SettingsViewModel?,
    @Suppress("UNUSED_PARAMETER") serverListViewModel: ServerListViewModel?,
    @Suppress("UNUSED_PARAMETER") addContentViewModel: AddContentViewModel2?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = runComposable(composer) {
    HomeScreen(vpnViewModel ?: koinViewModel(), onOpenServers, onAddContent)
}

/**
 * Page 1, the servers page: the subscriptions and their servers (SubscriptionScreens'
 * SubscriptionsScreen); its back action returns to the home page ([onBack]).
 */
fun ServersScreen(
    @Suppress("UNUSED_PARAMETER") onAddContent: Function0<*>?,
    onBack: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") unused1: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") unused2: Function1<*, *>?,
    @Suppress("UNUSED_PARAMETER") unused3: Function1<*, *>?,
    vpnViewModel: VpnViewModel?,
    serverListViewModel: ServerListViewModel?,
    @Suppress("UNUSED_PARAMETER") unused4: Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = runComposable(composer) {
    val back: () -> Unit = { onBack?.invoke() }
    SubscriptionScreens.SubscriptionsScreen(
        back as df.a_2, vpnViewModel ?: koinViewModel(), serverListViewModel ?: koinViewModel(),
        currentComposer as o2.p_2, 1
    )
}

@Composable
private fun HomeScreen(vpn: VpnViewModel, onOpenServers: Function0<*>?, onAddContent: Function0<*>?) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val status by vpn.vpnStatus.collectAsState()
    val server by vpn.activeServer.collectAsState()
    val error by vpn.errorMessage.collectAsState()
    val permission by vpn.permissionRequest.collectAsState()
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
    val accent = Color(colors.accent.toULong())
    val statusText = when (status) {
        ConnectionState.CONNECTED -> R.string.status_connected
        ConnectionState.CONNECTING -> R.string.status_connecting
        ConnectionState.DISCONNECTING -> R.string.status_disconnecting
        ConnectionState.RECONNECTING -> R.string.status_reconnecting
        ConnectionState.ERROR -> R.string.status_error
        else -> R.string.status_disconnected
    }
    val connected = status == ConnectionState.CONNECTED
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(stringResource(R.string.app_name), color = Color(colors.textPrimary.toULong()), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(32.dp))
        Box(
            Modifier.size(160.dp).clip(CircleShape)
                .background(if (connected) accent else Color(colors.surface.toULong())),
            contentAlignment = Alignment.Center
        ) {
            IconButton(onClick = { vpn.toggleConnection() }, modifier = Modifier.fillMaxSize()) {
                Icon(
                    Icons.Filled.PowerSettingsNew, contentDescription = stringResource(statusText),
                    tint = if (connected) Color.White else accent, modifier = Modifier.size(72.dp)
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        Text(stringResource(statusText), color = Color(colors.textPrimary.toULong()), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        error?.takeIf { status == ConnectionState.ERROR && it.isNotBlank() }?.let {
            Spacer(Modifier.height(6.dp))
            Text(it, color = Color(colors.error.toULong()), fontSize = 13.sp, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.height(28.dp))
        OutlinedButton(onClick = { onOpenServers?.invoke() }, modifier = Modifier.fillMaxWidth()) {
            Text(server?.displayName ?: stringResource(R.string.select_server), color = Color(colors.textPrimary.toULong()), maxLines = 1)
        }
        if (onAddContent != null) {
            Spacer(Modifier.height(12.dp))
            TextButton(onClick = { onAddContent.invoke() }) {
                Icon(Icons.Filled.ContentPaste, contentDescription = null, tint = accent)
                Spacer(Modifier.size(8.dp))
                Text(stringResource(R.string.add_server), color = accent)
            }
        }
    }
}

/**
 * The main content of TabBarKt.mainScreen (kind 1): the tab bar with its pages, the settings screens
 * the settings tab opens over it, and the confirmation of an import a deep link brought
 * ([importState], LocaleHolder's). [tabIndex] holds the selected tab (TabBarKt.onTabClick). The
 * other values mainScreen collects (the service and keychain states, the statistics, the TV
 * pairing states) are not shown here.
 */
class ConfigScreenContent(
    addContentViewModel: AddContentViewModel2,
    @Suppress("UNUSED_PARAMETER") navigator: Any?,
    context: Context,
    importState: State<*>,
    localeHolder: LocaleHolder,
    @Suppress("UNUSED_PARAMETER") serviceEnabled: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") destination: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") keychainServer: MutableState<*>,
    tabIndex: MutableIntState,
    @Suppress("UNUSED_PARAMETER") colors: ThemeColors,
    @Suppress("UNUSED_PARAMETER") telroVikViewModel: TelroVikViewModel,
    settingsViewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") dashboardState: State<*>,
    @Suppress("UNUSED_PARAMETER") status: State<*>,
    @Suppress("UNUSED_PARAMETER") systemVpnActive: State<*>,
    @Suppress("UNUSED_PARAMETER") tvState: State<*>,
    @Suppress("UNUSED_PARAMETER") selectedKeychain: State<*>,
    @Suppress("UNUSED_PARAMETER") vpnStatus: State<*>,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit by app.ui.body2({
    MainContent(addContentViewModel, context, importState, localeHolder, tabIndex, settingsViewModel)
})

/** The settings screens the settings tab opens over the pager. */
private const val OVERLAY_NONE = 0
private const val OVERLAY_ROUTING = 1
private const val OVERLAY_CONNECTION = 2
private const val OVERLAY_SUBSCRIPTIONS = 3
private const val OVERLAY_PING = 4

@Composable
private fun MainContent(
    viewModel: AddContentViewModel2,
    context: Context,
    importState: State<*>,
    localeHolder: LocaleHolder,
    tabIndex: MutableIntState,
    settingsViewModel: SettingsViewModel,
) {
    val overlay = remember { mutableIntStateOf(OVERLAY_NONE) }
    val open = { which: Int -> { overlay.intValue = which } }
    val onTabSelected: (Int) -> Unit = { index -> TabBarKt.onTabClick(tabIndex as runtime.ProgressBar, index) }
    val onAddContent: () -> Unit = { importClipboard(context, viewModel) }
    val goHome: () -> Unit = { onTabSelected(0) }
    Box(Modifier.fillMaxSize()) {
        // The argument order is subscriptionBar's: ConnectionScreenContent and
        // ConnectionSectionContent hand them on to the pages (home: onAddContent; servers: goHome
        // as its back action; settings: the four screens it can open, in SettingsScreen's order).
        TabBarKt.subscriptionBar(
            tabIndex.intValue, onTabSelected,
            onAddContent, null, goHome, null,
            null, open(OVERLAY_ROUTING), open(OVERLAY_CONNECTION), null, open(OVERLAY_SUBSCRIPTIONS),
            null, null, null, open(OVERLAY_PING), null, null, null, null, null,
            null, null,
            currentComposer as runtime.Composer, 0
        )
        if (overlay.intValue != OVERLAY_NONE) {
            val back: () -> Unit = { overlay.intValue = OVERLAY_NONE }
            BackHandler(onBack = back)
            val colors = ThemeKt.ThemeLocal.current as ThemeColors
            Box(Modifier.fillMaxSize().background(colors.backgroundBrush)) {
                when (overlay.intValue) {
                    OVERLAY_ROUTING -> RoutingScreensKt.RoutingSettingsScreen(0, back as df.a_2, settingsViewModel, currentComposer as o2.p_2)
                    OVERLAY_CONNECTION -> ConnectionSettingsScreen(back, settingsViewModel)
                    OVERLAY_SUBSCRIPTIONS -> app.settings.SubscriptionScreens.SubscriptionSettingsScreen(0, back as df.a_2, settingsViewModel, currentComposer as o2.p_2)
                    OVERLAY_PING -> AppScreensKt.ProfileEditorScreen(0, back as df.a_2, settingsViewModel, currentComposer as o2.p_2)
                }
            }
        }
        val pending = importState.value as? ImportState
        if (pending != null) ImportDialog(pending, localeHolder)
    }
}

/** Asks to confirm the import a deep link brought; LocaleHolder adds it (and clears it) on confirm. */
@Composable
private fun ImportDialog(state: ImportState, localeHolder: LocaleHolder) {
    val scope = rememberCoroutineScope()
    val title = when (state.kind) {
        ImportKind.SUBSCRIPTION -> R.string.import_new_subscription
        ImportKind.MULTIPLE -> R.string.import_multiple_servers
        ImportKind.ROUTING_PROFILE -> R.string.import_routing_profile_title
        else -> R.string.import_new_server
    }
    val text = state.subscriptionName?.takeIf { it.isNotBlank() } ?: state.config?.displayName ?: state.profile?.name ?: state.importText
    AlertDialog(
        onDismissRequest = { localeHolder.logger.value = null },
        title = { Text(stringResource(title)) },
        text = { Text(text, maxLines = 4) },
        confirmButton = { TextButton(onClick = { scope.launch { localeHolder.handleImport() } }) { Text(stringResource(R.string.import_confirm)) } },
        dismissButton = { TextButton(onClick = { localeHolder.logger.value = null }) { Text(stringResource(R.string.common_cancel)) } }
    )
}

/**
 * Adds what the clipboard holds: a subscription link, one server link, or several server lines (the
 * add content view model decodes and stores them and reports the outcome).
 */
private fun importClipboard(context: Context, viewModel: AddContentViewModel2) {
    val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
    val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()?.trim()
    if (text.isNullOrEmpty()) return
    val lower = text.lowercase()
    val type = when {
        text.lines().count { it.isNotBlank() } > 1 -> AddItemType.MULTILINE_SERVERS
        lower.startsWith("http://") || lower.startsWith("https://") -> AddItemType.SUBSCRIPTION_URL
        lower.startsWith("vless://") -> AddItemType.VLESS
        lower.startsWith("vmess://") -> AddItemType.VMESS
        lower.startsWith("trojan://") -> AddItemType.TROJAN
        lower.startsWith("ss://") -> AddItemType.SHADOWSOCKS
        else -> AddItemType.MULTILINE_SERVERS
    }
    viewModel.startImport(text, type)
}
