package app.telrovik

import android.content.Context
import android.util.Log
import app.keys.DeviceUtils
import app.keys.DispatcherProvider
import app.keys.EncryptedPreferenceStore
import app.subscription2.AppwriteSessionClient
import com.google.firebase.messaging.FirebaseMessaging
import io.appwrite.enums.ExecutionMethod
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Premium and provider sync: registers this device with the provider backend (Appwrite) for each
 * premium subscription domain, with its push token, and keeps [isEnabled] on while the backend
 * knows the device. Without a reachable backend every step fails and premium stays off (unpaid).
 */
class PremiumManager(
    @JvmField val context: Context,
    @JvmField val appConfig: DispatcherProvider,
    @JvmField val preferences: EncryptedPreferenceStore,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The periodic sync started from MainActivity.onResume; cancelled in onPause. */
    var timerJob: Job? = null

    private val _isEnabled = MutableStateFlow(false)
    val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()

    /** Whether the subscriptions are to be synced with their providers (MainLaunchTask kind 9): while premium is on. */
    val subscriptionSyncFlow: StateFlow<Boolean> get() = isEnabled

    val firebaseMessagingLazy: Lazy<FirebaseMessaging> = lazy { FirebaseMessaging.getInstance() }

    private val clientLazy = lazy { ServiceProvider(this, 0).invoke() as AppwriteSessionClient }

    /** Domain hashes this device was registered for, keyed to the session's user id. */
    private val registeredDomains = ConcurrentHashMap<String, String>()

    fun getClient(): AppwriteSessionClient = clientLazy.value

    /**
     * Registers this device for the subscription [domain]: an anonymous session, the device id,
     * the domain's hash and the push token (none when push is unavailable) go to the backend's
     * register function. Then the premium state is synced.
     */
    suspend fun registerDevice(domain: String): Result<Unit> = runCatching {
        val userId = FcmTokenSuspend(this, 1).run() as String
        val domainHash = DigestUtil.hashLowercase(domain)
        val token = FcmTokenSuspend(this, 0).run() as String?
        val args = RegisterArgs(appConfig.deviceId(), domainHash, token)
        val body = JSONObject()
            .put("hwid", args.hwid)
            .put("domainHash", args.domainHash)
            .put("fcmToken", args.fcmToken ?: JSONObject.NULL)
        getClient().functions.createExecution(
            DeviceUtils.xorDecode(intArrayOf(56, 30, 73, 52, 108, 23, 45, 69, 65, 125, 48, 76, 24, 109, 39)),
            body.toString(),
            false,
            null,
            ExecutionMethod.POST,
        )
        registeredDomains[domainHash] = userId
        FcmTokenSuspend(this, 2).run()
        Unit
    }

    /**
     * Premium is on while the backend holds a refresh marker for one of the registered domains;
     * any failure (no session, no backend) turns it off.
     */
    suspend fun syncSubscriptionState() {
        val enabled = try {
            registeredDomains.any { (domainHash, userId) ->
                RefreshTimeFetcher(this, userId, domainHash).fetchForceRefreshAt() != null
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("PremiumManager", "premium sync failed: ${e.message}")
            false
        }
        _isEnabled.value = enabled
    }

    /**
     * ProviderRefresher's poll: for each of [domainHashes] this device is registered for, the time
     * (ISO-8601) the provider last asked its subscriptions to be refreshed, when the backend holds one.
     * Backend failures reach the caller, which logs the failed poll.
     */
    suspend fun readSubscriptionRefreshMarkers(domainHashes: Set<String>): Map<String, String> {
        val markers = LinkedHashMap<String, String>()
        for (domainHash in domainHashes) {
            val userId = registeredDomains[domainHash] ?: continue
            RefreshTimeFetcher(this, userId, domainHash).fetchForceRefreshAt()?.let { markers[domainHash] = it }
        }
        return markers
    }

    /**
     * Asks the provider backend for pending data of the domain; null when there is none.
     */
    suspend fun pollProvider(userId: String, domainHash: String): String? {
        val execution = getClient().functions.createExecution(
            DeviceUtils.xorDecode(intArrayOf(56, 30, 73, 52, 108, 23, 45, 69, 65, 125, 48, 76, 24, 109, 39)),
            JSONObject().put("userId", userId).put("domainHash", domainHash).toString(),
            false,
            null,
            ExecutionMethod.POST,
        )
        return execution.responseBody.takeIf { execution.responseStatusCode == 200L && it.isNotBlank() }
    }

    companion object {
        @JvmStatic
        fun hashPairKey(a: String, b: String): String = DigestUtil.hashPairKey(a, b)
    }
}
