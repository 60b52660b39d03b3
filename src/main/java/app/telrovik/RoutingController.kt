package app.telrovik

import app.routing.RoutingProfileRepository
import java.io.File
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Where the geo rule files of the selected routing profile lie. */
class RoutingController : KoinComponent {
    private val routingRepository: RoutingProfileRepository by inject()

    /** The paths of geoip.dat and geosite.dat for the selected profile (or the bundled ones). */
    suspend fun resolveRuleFiles(): Pair<String, String> {
        val dir = routingRepository.geoDirFor(routingRepository.selectedProfileFlow.first())
        return File(dir, "geoip.dat").absolutePath to File(dir, "geosite.dat").absolutePath
    }
}
