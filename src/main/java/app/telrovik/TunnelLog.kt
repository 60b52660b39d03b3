/*
 * Keeps an in-memory list of recent log entries as a StateFlow and mirrors each entry to IncyLog's
 * file store. init must run first: it opens the preferences that hold the minimum log level,
 * stores the settings used for retention, sets the log directory and starts a loop that prunes old
 * entries every five minutes. log and clearLogs are @Synchronized, and the pruning pass locks
 * TunnelLog::class.java, so replacements of the entry list are serialized.
 */
package app.telrovik

import app.logging.LogLevel
import android.content.Context
import android.content.SharedPreferences
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Thread-safe tunnel log buffer. [entries] is kept to the last 5000 lines in memory.
 */
internal object TunnelLog {
    private var config: SettingsRepository? = null

    suspend fun readLimit(): Int {
        // Gives the retention in hours from settings. Before init, or when the flow yields null,
        // it is 1 hour.
        return config?.logRetentionFlow?.first() ?: 1
    }

    @Throws(IOException::class)
    @JvmStatic fun init(app: Context, settings: SettingsRepository) {
        prefs = app.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        config = settings
        IncyLog.INSTANCE.setLogDirectory(File(app.applicationContext.filesDir, "logs"))
        // Each init clears the tunnel log key in preferences.
        prefs?.edit()?.remove(KEY_TUNNEL_LOGS)?.apply()
        // Cancelling the previous job keeps repeated init calls from running two prune loops at
        // once.
        pruneJob?.cancel()
        pruneJob = logScope.launch {
            while (true) {
                pruneOldEntries()
                kotlinx.coroutines.delay(5 * 60 * 1000L)
            }
        }
    }

    private suspend fun pruneOldEntries() {
        val limitHours = readLimit()
        // A positive limit goes to IncyLog in milliseconds, so 24 hours becomes 86,400,000. Zero
        // or a negative limit passes null.
        IncyLog.INSTANCE.trimExpiredLogs(if (limitHours > 0) TimeUnit.HOURS.toMillis(limitHours.toLong()) else null)
        if (limitHours > 0) {
            val cutoff = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(limitHours.toLong())
            // log() is a static @Synchronized method: its lock is the class, so prune takes that one.
            synchronized(TunnelLog::class.java) {
                val current = entries.value
                // Keeps entries at or after the cutoff. The list is reassigned only when something
                // was dropped, so collectors see no update otherwise.
                val filtered = current.filter { it.timestamp >= cutoff }
                if (filtered.size != entries.value.size) {
                    entries.value = filtered
                }
            }
        }
    }

    @Synchronized
    @JvmStatic fun clearLogs() {
        entries.value = emptyList()
        IncyLog.INSTANCE.deleteAllLogs()
        prefs?.edit()?.remove(KEY_TUNNEL_LOGS)?.apply()
    }

    @JvmField var prefs: SharedPreferences? = null
    private const val PREFS_NAME = "tunnel_logs_prefs"
    private const val KEY_TUNNEL_LOGS = "tunnel_logs"
    private val timestampFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
    val entries = MutableStateFlow(emptyList<LogEntry>())
    private val entryCount = MutableStateFlow(0)

    private var pruneJob: Job? = null
    private val logScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Synchronized
    @JvmStatic fun log(level: LogLevel, message: String, tag: String) {
        // The minimum level comes from preferences, with the name ERROR as the default when it is
        // unset or before init.
        val minLevel = LogLevel.findByName(prefs?.getString("log_level", "ERROR") ?: "ERROR")
        // Skips entries whose severity number is above the minimum's. ERROR entries pass
        // regardless of the setting.
        if (level.severity > minLevel.severity && level != LogLevel.ERROR) return
        // Messages are cut to 8192 characters before they are stored and appended to the file.
        val trimmed = message.take(8192)
        val entry = LogEntry(System.currentTimeMillis(), level, trimmed, tag)
        entries.value = entries.value.toMutableList().apply { add(entry) }
        // Caps memory at the newest 5000 entries. With 5000 already held, adding one drops the
        // oldest.
        entries.value = entries.value.takeLast(5000)
        IncyLog.INSTANCE.appendEntry("${level.name}/$tag", trimmed)
        logScope.launch { entryCount.value = entries.value.size }
    }

    @JvmStatic fun log(message: String, tag: String) = log(LogLevel.INFO, message, tag)

    @JvmStatic fun debug(message: String) = log(LogLevel.DEBUG, message, "TUNNEL")

    @JvmStatic fun info(message: String) = log(LogLevel.INFO, message, "TUNNEL")

    @JvmStatic fun warn(message: String) = log(LogLevel.WARNING, message, "TUNNEL")

    @JvmStatic fun error(message: String) = log(LogLevel.ERROR, message, "TUNNEL")

    @JvmStatic fun debug(message: String, tag: String) = log(LogLevel.DEBUG, message, tag)

    @JvmStatic fun error(message: String, tag: String) = log(LogLevel.ERROR, message, tag)

    @JvmStatic fun getLogLines(): List<String> {
        logScope.launch { entryCount.value = entries.value.size }
        return entries.value.map { e ->
            val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date(e.timestamp))
            "[$time] [${e.level.name.lowercase()}] ${e.message}"
        }
    }
}
