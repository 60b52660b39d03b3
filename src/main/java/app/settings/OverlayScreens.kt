package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.subscription.SettingsViewModel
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
 * The about screen (the settings page's About row: settingsScreen's onAccount): the first commit's
 * AppScreensKt.SettingsScreen. Its flag (no caller in the tree gives it) adds the list's
 * where-are-the-servers card while false; it is false here, as for an unpaid app (a reading).
 */
@Composable
fun RoutingProfileScreen(onBack: () -> Unit) {
    AppScreensKt.SettingsScreen(false, onBack as df.a_2, currentComposer as o2.p_2, 0)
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
