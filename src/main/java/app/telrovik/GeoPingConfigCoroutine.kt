/*
 * Builds the ping configuration JSON from the stored config string, adding a geo data directory
 * only when the config mentions geo rule tokens. Under the resolver's shared geo lock, it picks a
 * routing profile and makes sure that profile's geo files exist, either by preparing them or by
 * reloading profiles. It then checks that both dat files are readable and records the directory's
 * canonical path in the JSON.
 */
package app.telrovik

import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject

internal class GeoPingConfigCoroutine(
    private val configJson: String,
    private val service: OutboundResolver,
    private val vlessConfig: VLESSConfig,
) {

    suspend fun buildPingConfig(): String {
        val root = JSONObject(configJson)
        // Any existing directory key is dropped, so configs without geo tokens come back without
        // it and a stale path never survives.
        root.remove("_incyPingGeoDirectory")

        val geoTokens = listOf(
            "geosite:",
            "geoip:",
            "ext:",
            "ext-ip:",
            "ext-domain:",
        )
        // The match is case-sensitive on the raw string, so "geoip:private" anywhere in the JSON
        // selects the geo path.
        if (geoTokens.none { configJson.contains(it, ignoreCase = false) }) {
            return root.toString()
        }

        // Hold the geo lock while resolving the profile and preparing its geo files
        return service.geoRefreshLock.withLock {
            val subscription = vlessConfig.subscriptionId?.let { subId ->
                service.profileRepo.observeSubscription(subId).first()
            }
            val profileName = subscription?.routingProfileName
            val subscriptionProfile = if (subscription != null && profileName != null) {
                service.vpnRepo.resolveProfile(subscription.subscriptionId, profileName)
            } else {
                null
            }
            // Configs that carry fullConfigJson use only the subscription's routing profile;
            // otherwise the selected profile is used when routing profiles are enabled.
            val profile = when {
                vlessConfig.fullConfigJson != null -> subscriptionProfile
                service.configStore.routingProfilesEnabledFlow.first() -> service.vpnRepo.selectedProfileFlow.first()
                else -> null
            }
            // True only for a profile with a non-blank geo URL other than the default release
            // URLs; a null profile yields false.
            val hasGeoUrl = profile?.let {
                val geoSiteUrl = it.geositeURL.orEmpty()
                val geoIpUrl = it.geoipURL.orEmpty()
                (geoIpUrl.isNotBlank() &&
                    geoIpUrl != "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/geoip.dat") ||
                    (geoSiteUrl.isNotBlank() &&
                        geoSiteUrl != "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/geosite.dat")
            } == true
            val profileGeoDir = profile?.let(service.vpnRepo::profileGeoDir)

            // Ensure geo files are present before building the ping config.
            if (profile != null && hasGeoUrl && profileGeoDir != null && !isGeoDataComplete(profileGeoDir)) {
                // getOrThrow passes a failed preparation up to the caller.
                service.vpnRepo.prepareGeoFiles(profile, forceRefresh = false).getOrThrow()
            }
            if (!hasGeoUrl && !(profileGeoDir != null && isGeoDataComplete(profileGeoDir))) {
                service.vpnRepo.reloadProfiles()
            }

            // When hasGeoUrl is true the profile is non-null, so the directory comes from that
            // profile.
            val geoDirectory = if (hasGeoUrl) profileGeoDir!! else service.vpnRepo.geoDirFor(profile)
            // This final check covers both preparation paths and throws IllegalStateException on
            // failure.
            if (!isGeoDataComplete(geoDirectory)) {
                error("Ping geo files are missing or unreadable")
            }

            root.put("_incyPingGeoDirectory", geoDirectory.canonicalPath).toString()
        }
    }

    private companion object {
        fun isGeoDataComplete(geoDirectory: File): Boolean {
            // Both geoip.dat and geosite.dat must be regular, readable files.
            return listOf("geoip.dat", "geosite.dat").all { File(geoDirectory, it).isFile && File(geoDirectory, it).canRead() }
        }
    }
}
