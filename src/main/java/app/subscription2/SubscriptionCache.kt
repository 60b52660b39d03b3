/*
 * Keeps subscription configs in a map keyed by raw key and mirrors it into an encrypted preference
 * as a JSON object whose values are JSON-encoded configs. The constructor restores that map.
 * loadConfig fetches on the IO dispatcher, caches only premium-active configs and persists,
 * falling back to the cache on a 503. A change survives a restart only after persist runs.
 */
package app.subscription2

import android.content.Context
import android.net.Uri
import app.keys.EncryptedPreferenceStore
import app.tasks.SwitchThunk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import llc.itdev.incy.domain.model.SubscriptionConfig
import java.util.concurrent.CancellationException

class SubscriptionCache(
    val context: Context,
    private val prefs: EncryptedPreferenceStore
) {
    /**
     * Lenient and ignoring unknown keys, so configs with extra fields still decode.
     */
    @JvmField val json = Json { ignoreUnknownKeys = true; isLenient = true }

    private val api: ConfigClient by lazy { XorStrings.createConfigClient() }
    val configs = mutableMapOf<String, SubscriptionConfig>()
    @JvmField val configLoader: Lazy<Any?> = lazy(SwitchThunk(this, 19))

    init {
        // Restore persisted configs, skipping entries that fail to decode
        try {
            val persisted = prefs.preferences.getString(storageKey, null)
            if (persisted != null) {
                // The outer layer is a String-to-String map, and each value is decoded on its own,
                // so one bad config drops only its key. If the outer decode fails, the map stays
                // empty.
                val raw = json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), persisted)
                for ((key, value) in raw) {
                    try {
                        val config = json.decodeFromString<SubscriptionConfig>(value)
                        configs[key] = config
                    } catch (_: Exception) {
                        // Corrupt entry, skip it
                    }
                }
            }
        } catch (_: Exception) {
            // Corrupt data, start fresh
        }
    }

    /**
     * Any non-cancellation failure becomes Result.failure, except the 503 fallback below.
     * Cancellation is rethrown so the caller's scope stops.
     */
    suspend fun loadConfig(rawKey: String, hwid: String, forceRefresh: Boolean): Result<SubscriptionConfig> {
        return try {
            val config = requestConfig(rawKey, hwid, forceRefresh)
            // An inactive config still reaches the caller but leaves the cache, so a later 503
            // cannot serve it.
            if (!config.isPremiumActive()) {
                configs.remove(rawKey)
                persist()
            } else {
                configs[rawKey] = config
                persist()
            }
            Result.success(config)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // Only a 503 without forceRefresh serves the stored config; a forced refresh or any
            // other status, such as 404, returns the failure.
            if (!forceRefresh && e.code == 503) {
                val cached = getCachedConfig(rawKey)
                if (cached != null) {
                    return Result.success(cached)
                }
            }
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun requestConfig(
        rawKey: String,
        hwid: String,
        forceRefresh: Boolean
    ): SubscriptionConfig = withContext(Dispatchers.IO) {
        (FetchConfigCoroutine(this@SubscriptionCache, rawKey, hwid, forceRefresh, null) as suspend CoroutineScope.() -> SubscriptionConfig)(this)
    }

    fun getCachedConfig(key: String): SubscriptionConfig? = configs[key]

    /**
     * Runs on the IO dispatcher; any throwable from the push comes back as a failure instead of
     * being thrown.
     */
    suspend fun pushUpdate(path: String, payload: String): Result<Any> {
        val service = api
        return withContext(Dispatchers.IO) {
            runCatching<Any> { service.pushUpdateDynamic(path, payload) }
        }
    }

    fun persist() {
        try {
            // Matches the init format, with each config as its own JSON string; an encoding
            // failure leaves the stored copy unchanged.
            val serializable = configs.mapValues { (_, v) -> json.encodeToString(v) }
            prefs.putString(storageKey, json.encodeToString(serializable))
        } catch (_: Exception) {
            // Encoding failures are ignored
        }
    }

    /** Forgets every cached provider config, here and in the encrypted preferences (the settings' provider reset). */
    fun clear() {
        configs.clear()
        prefs.preferences.edit().remove(storageKey).apply()
    }

    companion object {
        private val storageKey: String
            get() = XorStrings.buildKeyString()

        @JvmStatic
        fun hostOf(url: String): String? = try {
            Uri.parse(url).host
        } catch (_: Exception) {
            null
        }
    }
}
