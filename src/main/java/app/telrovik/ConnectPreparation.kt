/*
 * Before a connect, finds the config's subscription and its linked routing profile, picks the
 * profile that governs routing, makes sure its geo files are on disk and records their directory,
 * then returns the results as a PreparedRouting. Lookup failures become null instead of
 * exceptions, so preparation always reaches the result. A config with full JSON is driven by the
 * linked profile. Any other config uses the user's selected profile, and only while routing
 * profiles are enabled.
 */
package app.telrovik

import android.content.Context
import app.routing.RoutingProfileRepository
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import java.io.File
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Common routing/geofile preparation before a connect.
 *
 * Resolves the subscription-linked and the selected routing profile, picks the effective one
 * and makes sure its geo files are present.
 */
internal object ConnectPreparation {

    suspend fun prepare(
        context: Context,
        config: VLESSConfig,
        settings: SettingsRepository,
        subscriptionRepository: SubscriptionRepository,
        routingRepository: RoutingProfileRepository,
    ): PreparedRouting {
        // Without a subscriptionId, both subscription and linkedProfile stay null; a failed read
        // or no matching id also gives null.
        val subscription = config.subscriptionId?.let { sid ->
            runCatching {
                subscriptionRepository.subscriptions.first().firstOrNull {
                    it.subscriptionId == sid
                }
            }.getOrNull()
        }
        val linkedProfile = subscription?.routingProfileName?.let { pn ->
            runCatching {
                routingRepository.resolveProfile(subscription.subscriptionId, pn)
            }.getOrNull()
        }

        // If the setting cannot be read, routing profiles count as enabled.
        val routingEnabled = runCatching {
            settings.routingProfilesEnabledFlow.first()
        }.getOrDefault(true)
        val selectedProfile = if (routingEnabled) {
            runCatching { routingRepository.selectedProfileFlow.first() }.getOrNull()
        } else {
            null
        }
        // With fullConfigJson set, the linked profile is used even when it is null, so the
        // selected profile is ignored.
        val effectiveProfile = if (config.fullConfigJson != null) linkedProfile else selectedProfile

        ensureGeoFiles(
            context = context,
            config = config,
            effectiveProfile = effectiveProfile,
            linkedProfile = linkedProfile,
            routingRepository = routingRepository,
        )

        // True only for full-JSON configs whose linked profile has non-default geo URLs.
        val subscriptionRoutingEnabled = config.fullConfigJson != null &&
            linkedProfile != null &&
            !linkedProfile.usesDefaultGeoUrls()

        return PreparedRouting(
            routingProfile = effectiveProfile,
            subscription = subscription,
            subscriptionBoundProfile = linkedProfile,
            subscriptionOwnsGeo = subscriptionRoutingEnabled,
        )
    }

    private suspend fun ensureGeoFiles(
        context: Context,
        config: VLESSConfig,
        effectiveProfile: RoutingProfile?,
        linkedProfile: RoutingProfile?,
        routingRepository: RoutingProfileRepository,
    ) {
        // Given how prepare derives effectiveProfile, this picks the same profile in both
        // branches.
        val geoProfile = if (config.fullConfigJson != null) linkedProfile else effectiveProfile
        // Null and default-URL profiles share the default geo directory, which is extracted only
        // when not yet ready.
        if (geoProfile == null || geoProfile.usesDefaultGeoUrls()) {
            val hasDefault = routingRepository.isGeoDirReady()
            if (!hasDefault) {
                try {
                    llc.itdev.incy.core.CalreNex.initGeoFiles(context)
                } catch (t: Throwable) {
                    // Failure is only logged, so the connect goes on.
                    android.util.Log.w("ConnectPreparation", "Default geo extract failed: ${t.message}")
                }
            }
        } else {
            val profileDir = routingRepository.profileGeoDir(geoProfile)
            // Both geoip.dat and geosite.dat must exist; if either is missing, the files are
            // prepared without a forced refresh.
            val hasProfileGeo = File(profileDir, "geoip.dat").exists() &&
                File(profileDir, "geosite.dat").exists()
            if (!hasProfileGeo) {
                try {
                    routingRepository.prepareGeoFiles(geoProfile, forceRefresh = false)
                } catch (t: Throwable) {
                    android.util.Log.w("ConnectPreparation", "Profile geo download failed: ${t.message}")
                }
            }
        }
        // The path is stored even if extraction or download failed; apply writes it
        // asynchronously.
        try {
            val dir = routingRepository.geoDirFor(geoProfile)
            context.getSharedPreferences("incy_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("activeProfileGeoPath", dir.absolutePath)
                .apply()
        } catch (t: Throwable) {
            android.util.Log.w("ConnectPreparation", "activeProfileGeoPath write failed: ${t.message}")
        }
    }
}
