/*
 * Draws a full-screen overlay for whichever ServerState `screen` holds, with one panel per state.
 * Each panel gets callbacks that set `screen` back to Home. `screen` and `pendingScreen` are
 * shared mutable state: Splash copies `pendingScreen` into `screen`, and every other callback that
 * writes `screen` writes Home. The two server-list states read configs, connection status, ping
 * results and the QR bitmap from the passed State holders. They forward connect, ping, share,
 * select, import and delete actions to `viewModel`.
 */
package app.config.ui

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.animation.CameraPermissionPanel
import app.connection.ConnectionStatus
import app.settings.ConnectionSettingsScreen
import app.settings.DialogContent
import app.settings.EmptyContent
import app.settings.ErrorContent
import app.settings.LoadingContent
import app.settings.PlaceholderContent
import app.settings.RoutingProfileScreen
import app.settings.RoutingSettingsScreen
import app.settings.ServerListContent
import app.settings.StatusBanner
import app.settings.SubscriptionSettingsScreen
import app.settings.TransitionContent
import app.settings.VpnSettingsScreen
import app.stats.ServerStats
import app.stats.showActionItem
import app.subscription.TelroVikViewModel as MainViewModel
import app.subscription.SubscriptionViewModel
import app.subscription.TelroVikViewModel
import app.ui.settings.ScanResultsPanel
import app.ui.theme.ThemeColors
import app.vpn2.ConnectionStats
import llc.itdev.incy.domain.model.VLESSConfig

@Composable
fun ServerStateContent(
    colors: ThemeColors,
    viewModel: MainViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    telroVikViewModel: TelroVikViewModel,
    screen: MutableState<ServerState>,
    pendingScreen: MutableState<ServerState>,
    serverStats: State<ServerStats>,
    connectionStats: State<ConnectionStats>,
    configs: State<List<VLESSConfig>>,
    connectionStatus: State<ConnectionStatus>,
    pingResults: State<List<Any>>,
    qrBitmap: State<Bitmap?>,
) {
    // This is remembered so the same interaction source survives recomposition. It is paired with
    // a null indication, so taps on the backdrop draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundBrush)
            .systemBarsPadding()
            // Swallows taps so they don't reach the content underneath
            .clickable(interactionSource = interactionSource, indication = null) {},
        contentAlignment = Alignment.Center
    ) {
        // Home draws nothing inside the box, so only the background and the tap-swallowing layer
        // remain.
        when (screen.value) {
            Home -> {}
            Splash -> {
                // Keyed on Unit, the effect runs once while Splash stays shown and then swaps in
                // whatever `pendingScreen` holds. If `pendingScreen` is also Splash, the value
                // does not change and the effect does not run again.
                LaunchedEffect(Unit) {
                    screen.value = pendingScreen.value
                }
            }
            ServerStateUiData -> {
                val connection = connectionStats.value
                // Connection stats are passed only when `connectedSince` is set; otherwise the
                // panel receives null.
                showActionItem(
                    serverStats.value,
                    connection.takeIf { it.connectedSince != null },
                    { screen.value = Home },
                )
            }
            is SubscriptionServers -> {
                // `screen.value` is read through an interface property, so no smart cast is
                // possible and the cast must be explicit.
                val subscription = (screen.value as SubscriptionServers).subscription
                // Keyed on the subscription, so loading runs again only when a different
                // subscription is shown, not on every recomposition.
                LaunchedEffect(subscription) {
                    viewModel.loadSubscription(subscription)
                }
                // A null subscription shows all configs. Otherwise only matching ids are kept; for
                // example, subscription id 3 keeps configs whose `subscriptionId` is 3.
                val servers = if (subscription != null) {
                    configs.value.filter { it.subscriptionId == subscription.id }
                } else {
                    configs.value
                }
                ScanResultsPanel(
                    servers,
                    subscription,
                    connectionStatus.value,
                    pingResults.value,
                    qrBitmap.value,
                    {
                        // Closing both tells the view model the list is closed and returns the
                        // overlay to Home.
                        viewModel.closeServerList()
                        screen.value = Home
                    },
                    { viewModel.connect() },
                    { viewModel.disconnect() },
                    { viewModel.refreshPing() },
                    { viewModel.shareConfigs() },
                    { viewModel.selectServer(it) },
                    { viewModel.importFromClipboard() },
                    { viewModel.deleteServer(it) },
                )
            }
            is SendToTvServer -> {
                val server = (screen.value as SendToTvServer).server
                // Keyed on `server.id`, so preparation runs again only for a server with a
                // different id, not when other fields of the same server change.
                LaunchedEffect(server.id) {
                    viewModel.prepareTvTransfer(server)
                }
                // This reuses the list panel with a one-item list and a null subscription, wired
                // to the same actions as the subscription list.
                ScanResultsPanel(
                    listOf(server),
                    null,
                    connectionStatus.value,
                    pingResults.value,
                    qrBitmap.value,
                    {
                        viewModel.closeServerList()
                        screen.value = Home
                    },
                    { viewModel.connect() },
                    { viewModel.disconnect() },
                    { viewModel.refreshPing() },
                    { viewModel.shareConfigs() },
                    { viewModel.selectServer(it) },
                    { viewModel.importFromClipboard() },
                    { viewModel.deleteServer(it) },
                )
            }
            OnboardingUiState -> {
                LoadingContent({ screen.value = Home })
            }
            RoutingProfile -> {
                RoutingProfileScreen({ screen.value = Home })
            }
            DnsState -> {
                // The flow is collected only while this branch is composed; leaving DnsState stops
                // the collection.
                val currentSubscription by subscriptionViewModel.currentSubscription.collectAsState()
                // A null subscription or null config makes the safe-call chain yield null, and
                // null == true is false, so the banner is treated as not premium.
                val isPremium = currentSubscription?.config?.isPremium() == true
                StatusBanner(isPremium, { screen.value = Home })
            }
            StatisticsScreen -> {
                ErrorContent({ screen.value = Home })
            }
            SubscriptionContent -> {
                EmptyContent({ screen.value = Home })
            }
            LogsScreen -> {
                SubscriptionSettingsScreen({ screen.value = Home })
            }
            SubscriptionDetailsScreen -> {
                TransitionContent({ screen.value = Home })
            }
            Static -> {
                RoutingSettingsScreen({ screen.value = Home })
            }
            VpnConfiguration -> {
                ServerListContent({ screen.value = Home })
            }
            SupportScreen -> {
                PlaceholderContent({ screen.value = Home })
            }
            AutoUpdateScreen -> {
                ConnectionSettingsScreen({ screen.value = Home })
            }
            VpnSettings -> {
                // Both callbacks lead back to Home.
                VpnSettingsScreen({ screen.value = Home }, { screen.value = Home })
            }
            InfoDialog -> {
                DialogContent({ screen.value = Home })
            }
            QrScanner -> {
                CameraPermissionPanel(
                    { result ->
                        viewModel.onQrScanned(result, telroVikViewModel)
                        screen.value = Home
                    },
                    { screen.value = Home },
                )
            }
        }
    }
}
