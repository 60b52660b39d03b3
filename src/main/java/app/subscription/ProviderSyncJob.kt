package app.subscription

import app.concurrency.Coroutines
import app.flow.FlowUtils
import app.settings2.StateSuspendLambda
import app.subscription2.SubscriptionCache
import app.subscription2.buildKeyString
import app.telrovik.TunnelLog

internal class ProviderSyncJob(
    private val owner: SettingsViewModel,
    private val kind: Int
) {
    /**
     * Kind 0 runs the full sync; any other value only resets the provider cursor.
     */
    suspend fun run() {
        when (kind) { 0 -> syncProviders(); else -> refreshProviderCursor() }
    }

    private suspend fun syncProviders() {
        owner.updateSubscriptions()
        // Each cleanup step is wrapped so one failure doesn't skip the rest; updateSubscriptions
        // and the final steps are not, so their exceptions propagate.
        runCatching { owner.fetchAdverts.invoke() }
        runCatching {
            owner.updateDnsMap.navResult.clear()
            owner.updateDnsMap.prefs.remove(SubscriptionCache.buildKeyString)
        }
        runCatching { TunnelLog.clearLogs() }
        Coroutines.withContext(owner.appPreferences.dataStore, StateSuspendLambda(owner.appPreferences, null, 4))
        owner.clearConnectionStyle()
    }

    private suspend fun refreshProviderCursor() {
        val dataStore = owner.appPreferences
        runCatching {
            owner.updateDnsMap.navResult.clear()
            owner.updateDnsMap.prefs.remove(SubscriptionCache.buildKeyString)
        }
        val current = runCatching { FlowUtils.firstValue(dataStore.appThemeFlow) }.getOrNull()
        // Only a stored "provider:" value is reset to "AUTO"; a failed read leaves it unchanged.
        if (current == null || !current.startsWith("provider:")) return
        dataStore.storeStringValue("AUTO")
    }
}
