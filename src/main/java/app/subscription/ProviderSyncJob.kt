/*
 * Runs one of two settings clean-ups as a suspend block that takes a CoroutineScope, chosen by
 * kind: 0 runs syncProviders and any other value runs refreshProviderCursor. Both clear the
 * dispatcher holder and ignore its failures.
 */
package app.subscription

import kotlinx.coroutines.flow.first
import app.settings2.StateSuspendLambda
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.telrovik.TunnelLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ProviderSyncJob(
    private val owner: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) { 0 -> syncProviders(); else -> refreshProviderCursor() }
    }

    private suspend fun syncProviders() {
        SettingsViewModel.updateSubscriptions(owner)
        runCatching {
            owner.dispatcherHolder.clear()
        }
        // Holder and log clearing are wrapped in runCatching, so a failure there does not stop the
        // preferences edit and the connection-style reset that follow.
        runCatching { TunnelLog.clearLogs() }
        @Suppress("UNCHECKED_CAST")
        owner.appPreferences.dataStore.edit(StateSuspendLambda(owner.appPreferences, null, 4) as suspend (MutablePreferences) -> Unit)
        SettingsViewModel.clearConnectionStyle(owner)
    }

    private suspend fun refreshProviderCursor() {
        val dataStore = owner.appPreferences
        runCatching {
            owner.dispatcherHolder.clear()
        }
        val current = runCatching { dataStore.appThemeFlow.first() }.getOrNull()
        // A failed read counts as null, so nothing is stored; only a value starting with
        // "provider:" is replaced with "AUTO".
        if (current == null || !current.startsWith("provider:")) return
        dataStore.storeStringValue("AUTO")
    }
}
