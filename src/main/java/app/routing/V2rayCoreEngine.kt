package app.routing

import app.settings2.SettingsRepository
import app.vpn2.TunnelMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.RoutingProfile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The routing profile and tunnel mode a shortcut connect uses. */
class V2rayCoreEngine : KoinComponent {
    private val routingRepository: RoutingProfileRepository by inject()
    private val settings: SettingsRepository by inject()

    /** The user's selected routing profile, or null when none applies. */
    val routingProfile: Flow<RoutingProfile?> get() = routingRepository.selectedProfileFlow

    /** False only in proxy-only mode, where no tun is opened. */
    suspend fun isTunMode(): Boolean =
        TunnelMode.fromString(settings.tunnelModeFlow.first()) != TunnelMode.PROXY_ONLY
}
