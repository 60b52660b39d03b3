package app.keys

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The device id sent as X-HWID with subscription and provider requests, kept in the encrypted
 * preferences so it stays the same across launches, and the app's version information.
 */
class DispatcherProvider(
    private val context: Context,
    private val prefs: EncryptedPreferenceStore
) {
    private val lock = Mutex()

    @Volatile
    private var cachedId: String? = null

    @Volatile
    private var cachedInfo: AppInfo? = null

    /**
     * The stored id; on first use the Android id (a known shared value and blanks excluded) or a
     * random UUID, then stored.
     */
    suspend fun deviceId(): String {
        cachedId?.let { return it }
        return lock.withLock {
            cachedId ?: withContext(Dispatchers.IO) {
                val stored = prefs.preferences.getString(KEY_DEVICE_ID, null)
                val id = stored?.takeIf { it.isNotBlank() } ?: newId().also { prefs.putString(KEY_DEVICE_ID, it) }
                cachedId = id
                id
            }
        }
    }

    /**
     * The device id as the about screen reads it when it opens (AppScreensKt.SettingsScreen: its HWID
     * card): the id this run has read. The stored one is in the encrypted preferences, whose file
     * name is a hidden string, so the card shows none here.
     */
    fun read(): String = cachedId ?: ""

    fun appInfo(): AppInfo {
        cachedInfo?.let { return it }
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
        } catch (e: Exception) {
            "0"
        }
        val info = AppInfo(appVersion = version, agent = "InCy/$version (Android ${Build.VERSION.RELEASE})")
        cachedInfo = info
        return info
    }

    /**
     * A stored id equal to the shared Android id (the same on many devices) is replaced by a random
     * UUID; StartupTask runs this on every start and logs a failure.
     */
    fun repairCollisions() {
        val stored = prefs.preferences.getString(KEY_DEVICE_ID, null) ?: return
        if (stored == SHARED_ANDROID_ID) {
            val id = UUID.randomUUID().toString()
            prefs.putString(KEY_DEVICE_ID, id)
            cachedId = id
        }
    }

    private fun newId(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (!androidId.isNullOrBlank() && androidId != SHARED_ANDROID_ID) androidId else UUID.randomUUID().toString()
    }

    private companion object {
        const val KEY_DEVICE_ID = "device_hwid"

        /** The Android id many old devices share, useless as an id. */
        const val SHARED_ANDROID_ID = "9774d56d682e549c"
    }
}
