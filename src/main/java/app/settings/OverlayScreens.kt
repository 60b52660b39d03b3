package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.subscription.SettingsViewModel
import llc.itdev.incy.R
import org.koin.androidx.compose.koinViewModel

// The screens the overlay router (app.config.ui.ServerStateContent) draws for the settings page's
// rows, each with the close action that returns to Home. The router names them; each draws the
// first commit's screen for its row (AppScreensKt.settingsScreen's callbacks, as
// ConfigScreenContent hands them to the pager):
//   StatisticsScreen -> ErrorContent              debug row: the tunnel logs (ComposeUtils.TunnelLogsScreen)
//   DnsState -> StatusBanner                      appearance card (AppScreensKt.appearanceSettings)
//   LogsScreen -> SubscriptionSettingsScreen      subscriptions section, 1st row
//   SubscriptionDetailsScreen -> TransitionContent subscriptions section, 2nd row: ping settings
//   Static -> RoutingSettingsScreen               performance section
//   SubscriptionContent -> EmptyContent           per-app proxy row
//   AutoUpdateScreen -> ConnectionSettingsScreen  connection section (ConnectionSettingsKt)
//   VpnSettings -> VpnSettingsScreen              tunnel section
//   RoutingProfile -> RoutingProfileScreen        app section, 1st row: about
//   InfoDialog -> DialogContent                   app section, 2nd row: backup
// A screen whose first-commit file is still pending draws nothing yet; back closes the overlay.

/** The tunnel logs screen. */
@Composable
fun ErrorContent(onBack: () -> Unit) {
    val viewModel: SettingsViewModel = koinViewModel()
    ComposeUtils.TunnelLogsScreen(0, onBack as df.a_2, viewModel, currentComposer as o2.p_2)
}

/**
 * The appearance screen (AppScreensKt.appearanceSettings: theme, Monet, AMOLED, font size, app icon,
 * language, provider themes); [isPremium] is the selected subscription's, which the screen doesn't read.
 */
@Composable
fun StatusBanner(@Suppress("UNUSED_PARAMETER") isPremium: Boolean, onBack: () -> Unit) {
    val mainViewModel: app.subscription.MainViewModel = koinViewModel()
    val settingsViewModel: SettingsViewModel = koinViewModel()
    AppScreensKt.appearanceSettings(onBack as df.a_2, mainViewModel, settingsViewModel, currentComposer as o2.p_2, 0)
}

@Composable
fun SubscriptionSettingsScreen(onBack: () -> Unit) {
    val viewModel: SettingsViewModel = koinViewModel()
    SubscriptionScreens.SubscriptionSettingsScreen(0, onBack as df.a_2, viewModel, currentComposer as o2.p_2)
}

/** The ping settings. */
@Composable
fun TransitionContent(onBack: () -> Unit) {
    val viewModel: SettingsViewModel = koinViewModel()
    AppScreensKt.ProfileEditorScreen(0, onBack as df.a_2, viewModel, currentComposer as o2.p_2)
}

/** The performance settings (ping, retries, connections, queue). */
@Composable
fun RoutingSettingsScreen(onBack: () -> Unit) {
    val viewModel: SettingsViewModel = koinViewModel()
    RoutingScreensKt.RoutingSettingsScreen(0, onBack as df.a_2, viewModel, currentComposer as o2.p_2)
}

/** The per-app proxy screen. */
@Composable
fun EmptyContent(onBack: () -> Unit) {
    val viewModel: SettingsViewModel = koinViewModel()
    AppScreensKt.ProfileFilterList(0, onBack as df.a_2, viewModel, currentComposer as o2.p_2)
}

/**
 * The tunnel settings: the tunnel section (app.ui.settings.SettingsScreensKt.tunnelSection; its
 * restart block is ArgsLambda kind 2), whose routing link shows the routing profiles
 * (ServerListContent) over it until their back.
 */
@Composable
fun VpnSettingsScreen(onBack: () -> Unit, @Suppress("UNUSED_PARAMETER") onClose: () -> Unit) {
    val settingsViewModel: SettingsViewModel = koinViewModel()
    val routingViewModel: app.subscription.RoutingViewModel = koinViewModel()
    val routingOpen = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    if (routingOpen.value) {
        androidx.activity.compose.BackHandler { routingOpen.value = false }
        ServerListContent { routingOpen.value = false }
    } else {
        app.ui.settings.tunnelSection(onBack, { routingOpen.value = true }, settingsViewModel, routingViewModel,
            currentComposer, 0)
    }
}

/**
 * The about screen (the settings page's About row: settingsScreen's onAccount). The first commit's
 * body, AppScreensKt.SettingsScreen in the pending AppScreensKt.7.java with its list content
 * (LaunchedEffectsBlock variant 0), is not built yet; this draws its frame (a top bar with a back
 * action over a list padded 20/16 and spaced 24) and the list's information and links items, the
 * first commit's ScreenLambda kinds 1 and 2, with the two versions it loads (the Xray and core
 * versions of the engine).
 */
@Composable
fun RoutingProfileScreen(onBack: () -> Unit) {
    val colors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
    val context = LocalContext.current
    val xrayVersion = produceState<Any?>("") { value = app.vpn.CalreNexBridge.fetchXrayVersion() }
    val coreVersion = produceState<Any?>("") { value = app.vpn.CalreNexBridge.fetchCoreVersion() }
    val text = Color(colors.textPrimary.toULong())
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = text)
            }
            Text(stringResource(R.string.about_title), color = text, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        }
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            item(content = app.ui.ScreenLambda(1, xrayVersion, coreVersion) as @Composable LazyItemScope.() -> Unit)
            item(content = app.ui.ScreenLambda(2, context, colors) as @Composable LazyItemScope.() -> Unit)
        }
    }
}

/** The app section's second row: the backup screen (app/settings/BackupScreen.kt). */
@Composable
fun DialogContent(onBack: () -> Unit) {
    BackupScreen(onBack)
}

/** OnboardingUiState: no row opens it. */
@Composable
fun LoadingContent(@Suppress("UNUSED_PARAMETER") onBack: () -> Unit) {
}

/** SupportScreen: no row opens it. */
@Composable
fun PlaceholderContent(@Suppress("UNUSED_PARAMETER") onBack: () -> Unit) {
}

/**
 * VpnConfiguration: the routing profiles (app.ui.settings.RoutingScreenKt.RoutingScreen, its view
 * model from Koin); the tunnel section's routing link opens it (VpnSettingsScreen).
 */
@Composable
fun ServerListContent(onBack: () -> Unit) {
    app.ui.settings.RoutingScreenKt.RoutingScreen(0, onBack as df.a_2, null, currentComposer as o2.p_2)
}
