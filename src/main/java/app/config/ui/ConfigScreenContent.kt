package app.config.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import app.animation.MessageCardHost
import app.connection.ConnectionStatus
import app.content.ContentTypeResolver
import app.importing.ImportRequest
import app.importer.ImportState
import app.importer.LocaleHolder
import app.stats.ServerStats
import app.subscription.AddContentViewModel2
import app.subscription.SettingsViewModel
import app.subscription.SubscriptionViewModel
import app.subscription.TelroVikViewModel
import app.subscription.VpnViewModel
import app.settings.RoutingSettingsContent2
import app.settings.UpdateDialog
import app.telrovik.VpnServiceManager
import app.ui.ServersScreenLambda
import app.ui.settings.SettingsStateSetter
import app.ui.theme.ThemeColors
import app.vpn2.ConnectionStats
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.androidx.compose.koinViewModel

/**
 * The main content of TabBarKt.mainScreen (kind 1): the tab bar with its pages, over it the
 * full-screen overlay the first commit's router [ServerStateContent] draws from the overlay state,
 * and the confirmation of an import a deep link brought ([importState], LocaleHolder's).
 * [tabIndex] holds the selected tab (TabBarKt.onTabClick). The TV pairing values mainScreen collects
 * from TelroVikViewModel go to the router: [tvState] (the pairing state), [selectedKeychain] (the
 * servers a send-to-TV panel lists), [systemVpnActive] (the pairing QR bitmap); [dashboardState] is
 * the statistics overlay's data. [destination] is mainScreen's backup state: AVAILABLE once an
 * incy://backup/ link left a backup to restore (StateSyncCoroutine kind 1 over LocaleHolder's
 * pendingBackup, read as `language`); the backup screen (the router's InfoDialog) opens for it.
 * [serviceEnabled] (mainScreen's state of its isEnabled, MainActivity's deepLinkHandled: true when
 * the onboarding ended on its add-subscription button) holds whether the add-content sheet is open.
 */
class ConfigScreenContent(
    addContentViewModel: AddContentViewModel2,
    @Suppress("UNUSED_PARAMETER") navigator: Any?,
    context: Context,
    importState: State<*>,
    localeHolder: LocaleHolder,
    serviceEnabled: MutableState<*>,
    destination: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") keychainServer: MutableState<*>,
    tabIndex: MutableIntState,
    colors: ThemeColors,
    telroVikViewModel: TelroVikViewModel,
    @Suppress("UNUSED_PARAMETER") settingsViewModel: SettingsViewModel,
    dashboardState: State<*>,
    @Suppress("UNUSED_PARAMETER") status: State<*>,
    systemVpnActive: State<*>,
    tvState: State<*>,
    selectedKeychain: State<*>,
    @Suppress("UNUSED_PARAMETER") vpnStatus: State<*>,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit by app.ui.body2({
    @Suppress("UNCHECKED_CAST")
    MainContent(
        addContentViewModel, context, importState, localeHolder, tabIndex, colors, telroVikViewModel,
        destination as MutableState<Destination>, serviceEnabled as MutableState<Boolean>,
        dashboardState as State<ServerStats>, systemVpnActive as State<Bitmap?>, tvState as State<ConnectionStatus>,
        selectedKeychain as State<List<VLESSConfig>>,
    )
})

@Composable
private fun MainContent(
    addContentViewModel: AddContentViewModel2,
    context: Context,
    importState: State<*>,
    localeHolder: LocaleHolder,
    tabIndex: MutableIntState,
    colors: ThemeColors,
    telroVikViewModel: TelroVikViewModel,
    destination: MutableState<Destination>,
    addContentOpen: MutableState<Boolean>,
    serverStats: State<ServerStats>,
    qrBitmap: State<Bitmap?>,
    pairingState: State<ConnectionStatus>,
    servers: State<List<VLESSConfig>>,
) {
    // The overlay on screen (Home: none) and the one Splash hands over to.
    val screen = remember { mutableStateOf<ServerState>(Home) }
    val pendingScreen = remember { mutableStateOf<ServerState>(Home) }
    val open = { state: ServerState -> { screen.value = state } }
    val onTabSelected: (Int) -> Unit = { index -> TabBarKt.onTabClick(tabIndex as runtime.ProgressBar, index) }
    // The add-content sheet the pages' add buttons open.
    val onAddContent: () -> Unit = { addContentOpen.value = true }
    val manualProtocol = remember { mutableStateOf<app.vpn2.ProtocolType?>(null) }
    val goHome: () -> Unit = { onTabSelected(0) }
    // A backup link's restore: StateSyncCoroutine's other kind marks the backup state REQUESTED and
    // asks for the backup screen, which previews the link's backup.
    val backupRequested = remember { mutableStateOf(false) }
    LaunchedEffect(destination.value) {
        if (destination.value == Destination.AVAILABLE) {
            app.settings.StateSyncCoroutine(destination, backupRequested, null, 2).invoke()
        }
    }
    if (backupRequested.value) {
        LaunchedEffect(Unit) {
            screen.value = InfoDialog
            backupRequested.value = false
        }
    }
    Box(Modifier.fillMaxSize()) {
        // The argument order is subscriptionBar's: ConnectionScreenContent and
        // ConnectionSectionContent hand them on to the pages. Home (ConnectionScreen) and servers
        // (ServersScreen): add content, the QR scanner, back to the home tab, the statistics, and
        // the send-to-TV panels of a subscription (SettingsStateSetter 21) or of one server (22).
        // Settings (ComposeUtils.SettingsScreen = AppScreensKt.settingsScreen's onBack .. onLogout):
        // the settings screens the router draws (app/settings/OverlayScreens.kt lists them).
        TabBarKt.subscriptionBar(
            tabIndex.intValue, onTabSelected,
            onAddContent, open(QrScanner), goHome, null, open(ServerStateUiData),
            goHome, null, open(RoutingProfile), open(StatisticsScreen), open(DnsState),
            open(LogsScreen), open(SubscriptionDetailsScreen), open(Static), open(SubscriptionContent), null,
            open(AutoUpdateScreen), open(VpnSettings), open(InfoDialog),
            SettingsStateSetter(screen, 21), SettingsStateSetter(screen, 22),
            currentComposer as runtime.Composer, 0
        )
        if (screen.value != Home) {
            BackHandler { screen.value = Home }
            val vpnViewModel: VpnViewModel = koinViewModel()
            val subscriptionViewModel = remember(vpnViewModel) { SubscriptionViewModel(vpnViewModel.selectedSubscription) }
            val connectionStats = VpnServiceManager.stats.collectAsState()
            val discoveredTvs = telroVikViewModel.session.discoveredTvs.collectAsState()
            @Suppress("UNCHECKED_CAST")
            ServerStateContent(
                colors, telroVikViewModel, subscriptionViewModel, telroVikViewModel, screen, pendingScreen,
                serverStats, connectionStats as State<ConnectionStats>, servers, pairingState,
                discoveredTvs as State<List<Any>>, qrBitmap,
            )
        }
        if (addContentOpen.value) {
            AddContentSheet(context, addContentViewModel, colors, { addContentOpen.value = false }, open(QrScanner)) { manualProtocol.value = it }
        }
        // The manual server form the sheet's SSTP and OpenConnect buttons ask for (the sheet closes first).
        manualProtocol.value?.let { p ->
            app.animation.ManualServerDialog(p, { manualProtocol.value = null }) { c -> addContentViewModel.launchConfigSave(c) {}; manualProtocol.value = null }
        }
        // A subscription an incy://import/ or crypt1 link brought (LocaleHolder.importRequests) is
        // asked for as the other imports are: as LocaleHolder's import state. Only crypt1 links
        // carry a name, and their URL stays hidden (the subscription is marked as imported so).
        val request = localeHolder.importRequests.collectAsState().value
        LaunchedEffect(request) {
            if (request != null) {
                localeHolder.logger.value = ImportState(request.source, request.data, subscriptionName = request.name, importFlag = request.name != null)
                localeHolder.importRequests.value = null
            }
        }
        val pending = importState.value as? ImportState
        if (pending != null) ImportDialog(pending, localeHolder, colors)
        // The update check of each start, and its dialog while a newer release is pending.
        UpdateDialog(colors, context)
        // A provider message the app holds (VpnFlows.providerMessages), in its dialog.
        app.animation.ProviderMessageHost()
        // The app's last message (AppLog), over every tab and screen.
        MessageCardHost()
    }
}

/**
 * Asks to confirm the import a deep link (or a scanned code) brought, over the main window, with the
 * first commit's import dialog (ServersScreenLambda's import branch: the turning ring and pulsing
 * glow of its two endless animations, the kind's icon, title and description, then the server and its
 * address, the subscription URL (bullets when hidden), the profile, or the links) in a bottom sheet;
 * its confirm (ConfirmImportAction) runs LocaleHolder.handleImport, which adds it, then closes it;
 * cancel and a dismiss clear the import state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ImportDialog(state: ImportState, localeHolder: LocaleHolder, colors: ThemeColors) {
    val scope = rememberCoroutineScope()
    val importing = remember(state) { mutableStateOf<Any?>(false) }
    val close: () -> Unit = { localeHolder.logger.value = null }
    val confirm: suspend () -> Boolean = { localeHolder.handleImport() }
    val transition = rememberInfiniteTransition(label = "import")
    val rotation = transition.animateFloat(0f, 360f, infiniteRepeatable(tween(8000, easing = LinearEasing)), label = "ring")
    val scale = transition.animateFloat(0.9f, 1.1f, infiniteRepeatable(tween(1500), RepeatMode.Reverse), label = "glow")
    val request = ImportRequest(state.kind, state.importText, state.importFlag, state.config, state.profile)
    @Suppress("UNCHECKED_CAST")
    val body = ServersScreenLambda(
        request, colors, scope, confirm as Function1<Any?, Any?>, close as df.a_2<Unit>,
        rotation as d1.d0_2, scale as d1.d0_2, importing as o2.z0_2,
    )
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colors.color(colors.cardBackground),
    ) {
        @Suppress("UNCHECKED_CAST")
        (body as (ColumnScope, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
    }
}

/**
 * The add-content sheet the pages' add buttons open: a bottom sheet whose body is the first commit's
 * add sheet (RoutingSettingsContent2 variant 2: the text field, paste, file and QR buttons, Add, the
 * SSTP and OpenConnect buttons, Cancel). Its add is FlagEContinuation kind 12's call (the trimmed text
 * goes to AddContentViewModel2.addContent with its ContentTypeResolver type, then the sheet closes);
 * paste reads the clipboard; the file button (ActionInvoker kind 14) opens a document, or else gets
 * content, whose text goes into the field; QR closes the sheet and opens [onScan]; SSTP and
 * OpenConnect close it and ask for [onManual]'s form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddContentSheet(
    context: Context,
    viewModel: AddContentViewModel2,
    colors: ThemeColors,
    onDismiss: () -> Unit,
    onScan: () -> Unit,
    onManual: (app.vpn2.ProtocolType) -> Unit,
) {
    val input = remember { mutableStateOf("") }
    @Suppress("DEPRECATION")
    val clipboard = LocalClipboardManager.current
    val onPicked: (Uri?) -> Unit = { uri -> uri?.let { readDocument(context, it) }?.let { input.value = it } }
    val openDocument = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), onPicked)
    val getContent = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onPicked)
    val onAdd: (String) -> Unit = { text ->
        viewModel.addContent(text, ContentTypeResolver.resolve(text), false)
        onDismiss()
    }
    val body = remember(colors, openDocument, getContent, clipboard) {
        @Suppress("UNCHECKED_CAST")
        RoutingSettingsContent2(
            colors, onAdd, onDismiss as df.a_2<Unit>, clipboard as c4.m1_2,
            openDocument as d.j_2<*, *>, getContent as d.j_2<*, *>,
            { onDismiss(); onScan() } as df.a_2<Unit>, input as o2.z0_2<String>,
            { onManual(app.vpn2.ProtocolType.SSTP) } as df.a_2<Unit>,
            { onManual(app.vpn2.ProtocolType.OPENCONNECT) } as df.a_2<Unit>,
        )
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colors.color(colors.background),
    ) {
        body.invoke(this, currentComposer, 0)
    }
}

/** A picked document's text (up to 1 MB), trimmed; null when it can't be read or holds none. */
private fun readDocument(context: Context, uri: Uri): String? = runCatching {
    context.contentResolver.openInputStream(uri)?.use { String(it.readNBytes(1 shl 20)) }
}.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }

private fun ThemeColors.color(value: Long) = Color(value.toULong())
