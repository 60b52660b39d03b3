/*
 * Defines the serializable layout of a backup: format version, platform tag, app version and
 * creation time, then subscriptions, manual VLESS configs, routing profiles, selected profile and
 * favourites. Lists default empty, so missing keys decode as empty. Settings maps hold Any values,
 * which need contextual serializers registered in the serialization module.
 */
package llc.itdev.incy.service

import kotlinx.serialization.Contextual
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

@Serializable
data class BackupPayload(
    val version: Int,
    @Required val platform: String = "android",
    val appVersion: String,
    val createdAt: String,
    val subscriptions: List<Subscription> = emptyList(),
    val manualConfigs: List<VLESSConfig> = emptyList(),
    val routingProfiles: List<RoutingProfile> = emptyList(),
    val selectedProfileId: String? = null,
    val favorites: List<String> = emptyList(),
    val settings: Map<String, @Contextual Any?> = emptyMap(),
    val platformExtras: Map<String, @Contextual Any?>? = null,
)
