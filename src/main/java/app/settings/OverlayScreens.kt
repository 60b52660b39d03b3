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
//   RoutingProfile -> RoutingProfileScreen        app section, 1st row: routing profiles
//   InfoDialog -> DialogContent                   app section, 2nd row
// A screen whose first-commit file is still pending draws nothing yet; back closes the overlay.

/** The tunnel logs screen. */
@Composable
fun ErrorContent(onBack: () -> Unit) {
    val viewModel: SettingsViewModel = koinViewModel()
    ComposeUtils.TunnelLogsScreen(0, onBack as df.a_2, viewModel, currentComposer as o2.p_2)
}

/** The appearance screen (pending: AppScreensKt.4 appearanceSettings); [isPremium] is the selected subscription's. */
@Composable
fun StatusBanner(@Suppress("UNUSED_PARAMETER") isPremium: Boolean, @Suppress("UNUSED_PARAMETER") onBack: () -> Unit) {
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

/** The tunnel settings (pending). */
@Composable
fun VpnSettingsScreen(@Suppress("UNUSED_PARAMETER") onBack: () -> Unit, @Suppress("UNUSED_PARAMETER") onClose: () -> Unit) {
}

/** The routing profiles (pending: app.ui.settings.RoutingScreenKt.RoutingScreen). */
@Composable
fun RoutingProfileScreen(@Suppress("UNUSED_PARAMETER") onBack: () -> Unit) {
}

/** The app section's second row (pending). */
@Composable
fun DialogContent(@Suppress("UNUSED_PARAMETER") onBack: () -> Unit) {
}

/** OnboardingUiState: no row opens it. */
@Composable
fun LoadingContent(@Suppress("UNUSED_PARAMETER") onBack: () -> Unit) {
}

/** SupportScreen: no row opens it. */
@Composable
fun PlaceholderContent(@Suppress("UNUSED_PARAMETER") onBack: () -> Unit) {
}

/** VpnConfiguration: no row opens it. */
@Composable
fun ServerListContent(@Suppress("UNUSED_PARAMETER") onBack: () -> Unit) {
}
