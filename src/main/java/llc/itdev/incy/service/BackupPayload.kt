package llc.itdev.incy.service

import kotlinx.serialization.Contextual
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class BackupPayload(
    val version: Int,
    @Required val platform: String = "android",
    val appVersion: String,
    val createdAt: String,
    val subscriptions: List<SubscriptionBackup> = emptyList(),
    val manualConfigs: List<ManualConfigBackup> = emptyList(),
    val routingProfiles: List<RoutingProfileBackup> = emptyList(),
    val selectedProfileId: String? = null,
    val favorites: List<String> = emptyList(),
    val settings: Map<String, @Contextual Any?> = emptyMap(),
    val platformExtras: Map<String, @Contextual Any?>? = null,
)
