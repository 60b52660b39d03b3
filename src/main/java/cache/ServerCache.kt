package cache

import app.storage.MmkvHolder
import com.tencent.mmkv.MMKV
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Last known servers and subscriptions kept in MMKV, so the home screen can start with them before
 * the database emits. Absent or unreadable entries give empty lists (nothing in the tree writes
 * these two keys).
 */
object ServerCache {
    private const val SERVERS_KEY = "cache_servers"
    private const val SUBSCRIPTIONS_KEY = "cache_subscriptions"
    private val json = Json { ignoreUnknownKeys = true }

    fun mmkv(): MMKV? = MmkvHolder.instance()

    fun servers(): List<VLESSConfig> = read(SERVERS_KEY) {
        json.decodeFromString(ListSerializer(VLESSConfig.serializer()), it)
    }

    fun subscriptions(): List<Subscription> = read(SUBSCRIPTIONS_KEY) {
        json.decodeFromString(ListSerializer(Subscription.serializer()), it)
    }

    private fun <T> read(key: String, decode: (String) -> List<T>): List<T> {
        val text = try {
            mmkv()?.decodeString(key)
        } catch (e: Exception) {
            null
        } ?: return emptyList()
        return try {
            decode(text)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
