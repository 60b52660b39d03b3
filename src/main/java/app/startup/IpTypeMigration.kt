package app.startup

import androidx.datastore.preferences.core.edit
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * StartupTask's one-time migration (flag "preferred_ip_type_auto_migrated" in "incy_migrations"):
 * the preferred IP type is set to "auto", the value the setting defaults to.
 */
class IpTypeMigration(
    private val settings: SettingsRepository,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.dataStore.edit { it[settings.preferredIpTypeKey] = "auto" }
    }
}
