package app.config.ui

import llc.itdev.incy.domain.model.Subscription

/**
 * The full-screen overlay shown above the tabs (drawn by `ServerStateContent`). `Home` shows
 * nothing; every close returns to it.
 */
sealed class ServerState

object Home : ServerState()
object Splash : ServerState()
object ServerStateUiData : ServerState()
object OnboardingUiState : ServerState()
object RoutingProfile : ServerState()
object DnsState : ServerState()
object StatisticsScreen : ServerState()
object SubscriptionContent : ServerState()
object LogsScreen : ServerState()
object SubscriptionDetailsScreen : ServerState()
object Static : ServerState()
object VpnConfiguration : ServerState()
object SupportScreen : ServerState()
object AutoUpdateScreen : ServerState()
object VpnSettings : ServerState()
object InfoDialog : ServerState()
object QrScanner : ServerState()

/** The servers of one subscription; `null` lists every server. */
data class SubscriptionServers(val subscription: Subscription?) : ServerState()
