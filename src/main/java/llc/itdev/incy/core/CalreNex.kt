/*
 * Wraps the native calrenex engine for the app: it loads the gojni library once, keeps the
 * registered VpnService so sockets and fds can be protected, and starts, stops and queries several
 * tunnel engines (Xray with or without a TUN fd, AmneziaWG, OpenConnect, SSTP). Xray starts and
 * stops run under xrayRunLock, which also guards xrayRun, a token naming the run that last
 * started. lastTunFd records the last fd handed to an engine so stopVPN and forceStopAll can close
 * it. Geo data is resolved before ping configs are prepared: ensurePingGeoFiles runs initGeoFiles
 * until setAssetsPath succeeds, and only then does preparePingConfig bind a config to a directory.
 */
package llc.itdev.incy.core

import android.content.Context
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Log
import app.keys.ProcessUtils
import app.misc.GeoSeedCopier
import app.misc.TrafficStatsParser
import app.logging.LogLevel
import app.telrovik.TunnelLog
import app.vpn.CoreException
import app.vpn.EmptyHolder
import app.vpn.GeoDataRefresher
import app.vpn.PingBatchResult
import app.vpn.PingGeoCache
import app.vpn.runUntilSuccess
import app.vpn.VpnProtector
import app.vpn.AmneziaWgStarter
import calrenex.Calrenex
import calrenex.OpenConnectAuthStep
import calrenex.OpenConnectTunnelInfo
import calrenex.SSTPTunnelInfo
import java.io.File
import java.io.IOException
import java.net.Socket
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Основной скрипт интеграции calrenex с Android приложением.
 *
 * Содержит обёртки и хелперы:
 * - Управление жизненным циклом ядра (init, start, stop)
 * - Запуск разных режимов: Xray VPN, AmneziaWG, OpenConnect
 * - Получение статистики и статуса подключения
 * - DNS, пинг серверов, утилиты
 * - Геофайлы для маршрутизации
 */
object CalreNex {

    private const val TAG = "CalreNex"
    private const val GEO_MIN_BYTES = 1_000_000L
    /**
     * SharedPreferences file that holds the last geo refresh timestamp under GEO_REFRESHED_AT.
     */
    private const val GEO_PREFS = "incy_geo"
    private const val GEO_REFRESHED_AT = "bundled_geo_refreshed_at"
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000; refreshBundledGeoIfStale
     * launches nothing while the stored timestamp is younger than this.
     */
    private const val GEO_REFRESH_INTERVAL_MS = 7L * 24 * 60 * 60 * 1000

    /** Приватный VPN-сервис для protect() сокетов и сетевых привязок */
    private var vpnService: VpnService? = null
    /**
     * Not volatile; it is written only in the object initializer, which completes before any other
     * member of the object can be reached.
     */
    private var isXrayLoaded = false
    @Volatile
    internal var nativeTunTag: String? = null
    /**
     * Token of the run that last started Xray; it is written only under xrayRunLock and compared
     * by identity, never equality, in ownsXrayRun and resetXrayAfterHandover.
     */
    internal var xrayRun: EmptyHolder? = null
    internal val xrayRunLock = ReentrantLock()
    @Volatile
    @JvmField internal var lastTunFd: Int = -1
    @Volatile
    private var assetsPathConfigured = false

    /**
     * The cache gets ensurePingGeoLink as the operation it uses to create each link.
     */
    private val pingGeoBindings = PingGeoCache { link: File, target: File -> ensurePingGeoLink(link, target) }

    // Points a link at its target; an existing link is accepted only if it already resolves there.
    fun ensurePingGeoLink(link: File, target: File) {
        // readlink throws when the path is missing or is not a symlink; runCatching turns that
        // into null, so a symlink is then attempted.
        val current = runCatching { Os.readlink(link.absolutePath) }.getOrNull()
        if (current != target.absolutePath) {
            try {
                Os.symlink(target.absolutePath, link.absolutePath)
            } catch (e: ErrnoException) {
                // EEXIST is tolerated only if the path now resolves to target. Example: the link
                // points at old.dat and the target is new.dat, so symlink fails with EEXIST, the
                // re-read still gives old.dat, and the error is rethrown; an existing wrong link
                // is never replaced.
                if (e.errno != OsConstants.EEXIST) throw e
                val existing = runCatching { Os.readlink(link.absolutePath) }.getOrNull()
                if (existing != target.absolutePath) throw e
            }
        }
    }

    /** Источники геоданных с URL для скачивания */
    val geoSources = listOf(
        Pair(
            "geoip.dat",
            "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/geoip.dat"
        ),
        Pair(
            "geosite.dat",
            "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/geosite.dat"
        )
    )

    /**
     * Runs once, on first access to the object, before any member is used.
     */
    init {
        try {
            // A failure here is only logged, so library loading below still runs.
            SigsysHandler.installOnLegacy()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to install SIGSYS handler: ${e.message}")
        }
        try {
            System.loadLibrary("gojni")
            // This is set only after loadLibrary returns. init() relies on it to refuse use of
            // Calrenex when the library is absent.
            isXrayLoaded = true
        } catch (e: UnsatisfiedLinkError) {
            // Only UnsatisfiedLinkError is caught; the object still finishes initializing, with
            // isXrayLoaded left false.
            Log.e(TAG, "Failed to load gojni", e)
        }
    }

    private var appContext: android.content.Context? = null

    fun init(context: android.content.Context): Boolean {
        // Stored before the library check, so the context is kept even when init returns false.
        appContext = context.applicationContext
        if (!isXrayLoaded) {
            Log.w(TAG, "Xray library not loaded, cannot initialize")
            return false
        }
        try {
            // Any Exception from these three calls makes init return false, but initMemory and
            // getVersion catch their own Exceptions, so in practice touch decides the result.
            Calrenex.touch()
            initMemory()
            getVersion()
            return true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize calrenex", e)
            return false
        }
    }

    fun isNativeLoaded(): Boolean = isXrayLoaded
    /**
     * Any Exception from the native side yields "unknown" instead of propagating.
     */
    fun getVersion(): String = try { Calrenex.version() } catch (e: Exception) { "unknown" }
    
    fun getXrayVersion(): String = try { Calrenex.xrayVersion() } catch (e: Exception) { "unknown" }

    fun initMemory() {
        try { Calrenex.initMemory() } catch (e: Exception) {
            Log.w(TAG, "initMemory not available: ${e.message}")
        }
    }

    fun setMemoryLimit(mb: Int) {
        // Megabytes become bytes in Long arithmetic: 512 gives 512 × 1024 × 1024 = 536,870,912.
        // The 1024L keeps the product from overflowing Int, which would happen from 2048 MB up.
        try { Calrenex.memorySetLimit(mb * 1024L * 1024L) } catch (e: Exception) {
            Log.w(TAG, "memorySetLimit not available: ${e.message}")
        }
    }

    fun setGCPercent(percent: Int) {
        try { Calrenex.memorySetGCPercent(percent.toLong()) } catch (e: Exception) {
            Log.w(TAG, "memorySetGCPercent not available: ${e.message}")
        }
    }

    fun releaseMemory() {
        try { Calrenex.releaseMemory() } catch (e: Exception) {
            Log.w(TAG, "releaseMemory not available: ${e.message}")
        }
    }

    /**
     * Needs registerVpnService first; without a service only a warning is logged and no resolver
     * is configured.
     */
    fun initDns(dnsServer: String) {
        try {
            val service = vpnService
            if (service != null) {
                Calrenex.initDns(dnsServer, VpnProtector(service, 0))
                return
            }
            Log.w(TAG, "Cannot init DNS - VPN service not registered")
        } catch (e: Exception) {
            Log.w(TAG, "initDns not available: ${e.message}")
        }
    }

    fun resetDns() {
        try { Calrenex.resetDns() } catch (e: Exception) {
            Log.w(TAG, "resetDns not available: ${e.message}")
        }
    }

    /**
     * Stores the service for protectFd, protectSocket and initDns, then hands the native side a
     * protector built on it; if registration fails it is logged, and the service stays stored.
     */
    fun registerVpnService(service: VpnService) {
        vpnService = service
        val unprotectedDnsFailures = AtomicInteger()
        val bindFailures = AtomicInteger()
        try {
            Calrenex.registerDialerController(VpnProtector(service, 1))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to register DialerController", e)
        }
    }

    /**
     * After this, protectFd and protectSocket return false and initDns configures nothing.
     */
    fun unregisterVpnService() { vpnService = null }

    /**
     * Returns false both when no service is registered and when protect throws; otherwise it
     * returns protect's own result.
     */
    fun protectFd(fd: Int): Boolean {
        val service = vpnService ?: return false
        return try { service.protect(fd) } catch (e: Exception) { false }
    }

    fun protectSocket(socket: Socket): Boolean {
        val service = vpnService ?: return false
        return try { service.protect(socket) } catch (e: Exception) { false }
    }

    /**
     * Only ERROR and WARNING reach logcat, while every level goes to TunnelLog; any Throwable from
     * TunnelLog is swallowed so logging cannot fail the caller.
     */
    fun engineLog(level: LogLevel, tag: String, msg: String) {
        when (level) {
            LogLevel.ERROR -> Log.e(TAG, "[$tag] $msg")
            LogLevel.WARNING -> Log.w(TAG, "[$tag] $msg")
            else -> {}
        }
        try {
            TunnelLog.log(level, msg, tag)
        } catch (e: Throwable) {
        }
    }

    /** Запуск Xray в режиме только прокси (без TUN) */
    @Throws(CoreException::class)
    internal suspend fun startProxyOnly(configJson: String, run: EmptyHolder = EmptyHolder()): Boolean {
        // Runs on the IO dispatcher. A failing xrayStart propagates and leaves xrayRun untouched,
        // so whenever this returns, it returns true.
        return withContext(Dispatchers.IO) {
            startNativeXray(run) { Calrenex.xrayStart(configJson) }
            true
        }
    }

    /**
     * Запуск Xray в режиме VPN с TUN-интерфейсом.
     */
    @Throws(CoreException::class)
    internal suspend fun startVPN(configJson: String, tunFd: Int, run: EmptyHolder = EmptyHolder()): Boolean {
        // success is shared by both lambdas: the first closes tunFd only while success is false,
        // that is when the start did not complete, so a failed start does not leave the fd open.
        var success = false
        return runUntilSuccess(
            { if (!success) closeDetachedTunFd(tunFd) },
            {
                startNativeXray(run) { Calrenex.xrayStartWithTun(configJson, tunFd) }
                success = true
                // Recorded only after a successful start, so a later stopVPN closes exactly this
                // fd.
                lastTunFd = tunFd
                true
            }
        )
    }

    @Throws(CoreException::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun startAmneziaWG(tunFd: Int, conf: String): Boolean {
        // The start's body is the first commit's AmneziaWgStarter kind 0 (socket protection, log, errors).
        return withContext(Dispatchers.IO, AmneziaWgStarter(conf, tunFd, 0, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Boolean)
    }

    suspend fun startOpenConnect(tunFd: Int, config: String): OpenConnectTunnelInfo {
        return withContext(Dispatchers.IO) {
            startOpenConnectInternal(tunFd) { Calrenex.openConnectStart(tunFd, config) }
        }
    }

    suspend fun startOpenConnectWithToken(tunFd: Int, config: String, token: String): OpenConnectTunnelInfo {
        return withContext(Dispatchers.IO) {
            startOpenConnectInternal(tunFd) { Calrenex.openConnectStartWithToken(tunFd, config, token) }
        }
    }

    /**
     * Used by both OpenConnect starts: it records the fd only on success and turns any failure
     * into CoreException.
     */
    fun startOpenConnectInternal(tunFd: Int, start: () -> OpenConnectTunnelInfo): OpenConnectTunnelInfo {
        engineLog(LogLevel.INFO, "OpenConnect", "запуск движка (fd=$tunFd)…")
        try {
            val info = start()
            lastTunFd = tunFd
            engineLog(
                LogLevel.INFO, "OpenConnect",
                "подключен: addr=${info.address} dns=${info.dns} splitInclude=${info.splitInclude}"
            )
            return info
        } catch (e: UnsatisfiedLinkError) {
            // A library without the OpenConnect entry point is reported as unsupported instead of
            // surfacing the linkage error.
            engineLog(LogLevel.ERROR, "OpenConnect", "openConnectStart отсутствует — calrenex устарел")
            throw CoreException("OpenConnect not supported by this build")
        } catch (e: Exception) {
            // Prefer the engine's own error text over the exception message.
            val nativeError = runCatching { Calrenex.openConnectLastError() }.getOrNull()
                ?.takeUnless { it.isBlank() }
            // Precedence is a non-blank native error, then a non-blank message, then toString().
            // Example: native "" and message "timeout" gives "timeout".
            val reason = nativeError ?: e.message?.takeUnless { it.isBlank() } ?: e.toString()
            engineLog(LogLevel.ERROR, "OpenConnect", "не удалось запустить: $reason")
            throw CoreException(reason)
        }
    }

    suspend fun beginOpenConnectAuth(config: String): OpenConnectAuthStep {
        return withContext(Dispatchers.IO) { Calrenex.openConnectBeginAuth(config) }
    }

    suspend fun submitOpenConnectAuth(sessionID: String, answers: String): OpenConnectAuthStep {
        return withContext(Dispatchers.IO) { Calrenex.openConnectSubmitAuth(sessionID, answers) }
    }

    fun cancelOpenConnectAuth(sessionID: String) {
        // Any error is ignored, so cancelling is best effort.
        try {
            Calrenex.openConnectCancelAuth(sessionID)
        } catch (e: Exception) {
        }
    }

    suspend fun startSSTP(tunFd: Int, config: String): SSTPTunnelInfo {
        // Unlike the OpenConnect starts, this neither records lastTunFd nor wraps errors, so
        // native exceptions reach the caller.
        return withContext(Dispatchers.IO) { Calrenex.sstpStart(tunFd, config) }
    }

    suspend fun stopAmneziaWG() {
        withContext(Dispatchers.IO) { Calrenex.amneziaWGStop() }
    }

    suspend fun stopOpenConnect() {
        withContext(Dispatchers.IO) { Calrenex.openConnectStop() }
    }

    suspend fun stopSSTP() {
        withContext(Dispatchers.IO) { Calrenex.sstpStop() }
    }

    /**
     * isRunning and isProxyRunning both report only Xray state, not the other engines.
     */
    fun isRunning(): Boolean = isXrayRunning()
    fun isProxyRunning(): Boolean = isXrayRunning()
    fun isXrayRunning(): Boolean = try { Calrenex.xrayIsRunning() } catch (e: Exception) { false }
    fun isAmneziaWGRunning(): Boolean = try { Calrenex.amneziaWGIsRunning() } catch (e: Exception) { false }
    fun isOpenConnectRunning(): Boolean = try { Calrenex.openConnectIsRunning() } catch (e: Exception) { false }
    fun isSSTPRunning(): Boolean = try { Calrenex.sstpIsRunning() } catch (e: Exception) { false }
    internal fun ownsXrayRun(run: EmptyHolder): Boolean {
        // tryLock never blocks: while a start or stop holds the lock the answer is false, not a
        // wait.
        if (!xrayRunLock.tryLock()) return false
        return try { this.xrayRun === run } finally { xrayRunLock.unlock() }
    }
    /**
     * Three outcomes: null when the lock is busy or run is no longer current; false when Xray is
     * not running or a handover call fails; otherwise the result of refreshBurstObservatory.
     */
    internal fun resetXrayAfterHandover(run: EmptyHolder): Boolean? {
        if (!xrayRunLock.tryLock()) return null
        return try {
            if (this.xrayRun !== run) return null
            if (!isXrayRunning()) return false
            Calrenex.resetXrayConnections()
            Calrenex.refreshBurstObservatory(true)
        } catch (error: LinkageError) {
            Log.w(TAG, "Xray handover API unavailable", error)
            false
        } catch (error: Exception) {
            Log.w(TAG, "Xray handover failed (${error.javaClass.simpleName})")
            false
        } finally {
            xrayRunLock.unlock()
        }
    }
    fun getStats(): Pair<Long, Long> = getXrayProxyStats()

    fun getDetailedStats(): TrafficStats {
        val stats = getStats()
        return TrafficStats(stats.first, stats.second)
    }

    /**
     * Returns tx first and rx second; a failure gives zeros, which look the same as an idle
     * tunnel.
     */
    fun getAmneziaWGStats(): Pair<Long, Long> {
        return try {
            val stats = Calrenex.amneziaWGGetStats()
            Pair(stats.txBytes, stats.rxBytes)
        } catch (e: Exception) {
            Log.w(TAG, "getAmneziaWGStats failed: ${e.message}")
            Pair(0L, 0L)
        }
    }

    fun getOpenConnectStats(): Pair<Long, Long> {
        return try {
            val stats = Calrenex.openConnectGetStats()
            Pair(stats.txBytes, stats.rxBytes)
        } catch (e: Exception) {
            Pair(0L, 0L)
        }
    }

    fun getSSTPStats(): Pair<Long, Long> {
        return try {
            val stats = Calrenex.sstpGetStats()
            Pair(stats.txBytes, stats.rxBytes)
        } catch (e: Exception) {
            Pair(0L, 0L)
        }
    }

    /**
     * start runs under the lock and xrayRun is set only if it returns, so a throwing start keeps
     * the previous token, and ownsXrayRun cannot observe a half-finished start.
     */
    private fun startNativeXray(run: EmptyHolder, start: () -> Unit) = xrayRunLock.withLock {
        start()
        xrayRun = run
    }

    @Throws(Exception::class)
    fun stopNativeXray() = xrayRunLock.withLock {
        // Cleared before xrayStop, so even when stopping throws, the old run no longer owns Xray.
        xrayRun = null
        Calrenex.xrayStop()
    }

    fun getXrayProxyStats(): Pair<Long, Long> {
        return try {
            // A null answer is treated as an empty JSON array before parsing.
            val json = Calrenex.xrayQueryStats(false) ?: "[]"
            TrafficStatsParser.parseTraffic(json, nativeTunTag)
        } catch (e: Exception) {
            Log.w(TAG, "Unable to read Ferrum counters", e)
            Pair(0L, 0L)
        }
    }

    /** Обёртки для calrenex */
    suspend fun stopVPN(): Int {
        return withContext(Dispatchers.IO) {
            // If stopNativeXray throws, the steps after it do not run, so the fd is not closed and
            // lastTunFd still holds it.
            stopNativeXray()
            closeDetachedTunFd(lastTunFd)
            lastTunFd = -1
            nativeTunTag = null
            0
        }
    }

    suspend fun stopXray(): Int {
        return withContext(Dispatchers.IO) {
            stopNativeXray()
            0
        }
    }

    @Throws(CoreException::class)
    suspend fun startXray(configJson: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Uses a fresh token that no caller holds, so no one can later match this run through
            // ownsXrayRun.
            startNativeXray(EmptyHolder()) { Calrenex.xrayStart(configJson) }
            true
        }
    }

    /**
     * Each engine is stopped in its own try so one failure does not skip the rest; Xray errors
     * mentioning "not running" are not logged.
     */
    fun forceStopAll() {
        try { Calrenex.amneziaWGStop() } catch (e: Exception) {}
        try { Calrenex.sstpStop() } catch (e: Exception) {}
        try { Calrenex.openConnectStop() } catch (e: Exception) {}
        try { stopNativeXray() } catch (e: Exception) {
            val message = e.message.orEmpty()
            if (!message.contains("not running", ignoreCase = true)) {
                Log.e(TAG, "Error stopping Xray: $message")
            }
        }
        // Close the last fd handed to a tunnel.
        val detachedFd = lastTunFd
        lastTunFd = -1
        nativeTunTag = null
        closeDetachedTunFd(detachedFd)
    }

    fun closeDetachedTunFd(fd: Int) {
        // Skips negative values such as the -1 sentinel; adoptFd takes ownership of the fd and
        // close releases it.
        if (fd < 0) return
        try {
            ParcelFileDescriptor.adoptFd(fd).close()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to close unclaimed TUN fd: ${e.message}")
        }
    }

    suspend fun pingConfig(config: String, timeoutSec: Int, url: String, proxy: String): Int {
        return withContext(Dispatchers.IO) { Calrenex.pingConfig(config, timeoutSec, url, proxy).toInt() }
    }

    fun pingConfigs(configsJson: String, timeoutSec: Int, testUrl: String): List<Pair<Int?, Int?>> {
        return try {
            val result = Calrenex.pingConfigs(configsJson, timeoutSec, testUrl)
            if (result == null || result.isBlank()) return emptyList()
            // The count is the length of the input array and is passed to PingBatchResult.parse
            // together with the native output. Either value of each pair may be null, and a blank
            // result or any error gives an empty list.
            val count = JSONArray(configsJson).length()
            PingBatchResult.parse(count, result).map { Pair(it.latencyMs, it.statusCode) }
        } catch (e: Exception) {
            Log.w(TAG, "pingConfigs failed: ${e.message}")
            emptyList()
        }
    }

    suspend fun pingProxy(timeoutSec: Int, url: String, proxy: String): Int {
        return withContext(Dispatchers.IO) { Calrenex.pingProxy(timeoutSec, url, proxy).toInt() }
    }

    suspend fun testLatency(host: String, port: Int, timeoutMs: Int = 5000): Int {
        return withContext(Dispatchers.IO) { Calrenex.testLatency(host, port, timeoutMs).toInt() }
    }

    /**
     * Strips the ping geo directory key from the config and, when one is given, binds the config
     * to that directory, which must lie inside the app's files directory.
     */
    @Synchronized
    @Throws(ErrnoException::class, IOException::class, NoSuchAlgorithmException::class, JSONException::class)
    fun preparePingConfig(context: android.content.Context, configJson: String): String {
        val config = JSONObject(configJson)
        val geoDirectory = config.optString("_incyPingGeoDirectory")
        // The private key is removed before anything else, so it never reaches the engine even
        // when no directory is given.
        config.remove("_incyPingGeoDirectory")
        ensurePingGeoFiles(context)
        // ensurePingGeoFiles can leave the flag false when setAssetsPath failed, and check then
        // throws IllegalStateException.
        check(assetsPathConfigured) { "Ping asset root is not initialized" }
        if (geoDirectory.isBlank()) return config.toString()
        val requestedDir = File(geoDirectory).canonicalFile
        val filesDir = context.filesDir.canonicalFile
        // canonicalFile resolves ".." and symlinks before the prefix check, and the appended
        // separator rejects both filesDir itself and siblings such as files_other. Example:
        // files/../cache becomes the cache directory and fails.
        require(requestedDir.path.startsWith(filesDir.path + File.separator)) { "Invalid ping geo directory" }
        return pingGeoBindings.buildPingConfig(requestedDir, config.toString())
    }

    @Synchronized
    fun setAssetsPath(path: String) {
        try {
            pingGeoBindings.setAssetRoot(File(path))
            Calrenex.setAssetsPath(path)
            // Reached only when both calls succeeded; any exception leaves the flag as it was.
            assetsPathConfigured = true
        } catch (e: Exception) { Log.w(TAG, "setAssetsPath not available: ${e.message}") }
    }

    @Synchronized
    fun ensurePingGeoFiles(context: android.content.Context) {
        // Calls initGeoFiles only until some asset root has been accepted.
        if (!assetsPathConfigured) initGeoFiles(context)
    }

    fun initGeoFiles(context: android.content.Context, profileGeoDir: File? = null) {
        // A profile directory is used only when it holds both files; otherwise the bundled
        // directory is used.
        if (profileGeoDir != null && profileGeoDir.exists()) {
            val hasGeoip = File(profileGeoDir, "geoip.dat").exists()
            val hasGeosite = File(profileGeoDir, "geosite.dat").exists()
            if (hasGeoip && hasGeosite) {
                setAssetsPath(profileGeoDir.absolutePath)
                return
            }
            Log.w(TAG, "Profile geo dir at ${profileGeoDir.absolutePath} incomplete " +
                "(geoip=$hasGeoip, geosite=$hasGeosite); falling back to bundled")
        }
        val geoDir = getGeoDir(context)
        
        // Извлекаем bundled файлы, если их нет на диске
        if (!geoFilesExist(context)) {
            geoDir.mkdirs()
            listOf("geoip.dat", "geosite.dat").forEach { filename ->
                val file = File(geoDir, filename)
                // Files are checked one by one, so only missing or empty ones are copied, and a
                // failed extraction of one file does not stop the other.
                if (!file.isFile || file.length() == 0L) {
                    try {
                        GeoSeedCopier.copyAssetIfMissing(file) { openGeoAsset(context, filename) }
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to extract bundled $filename: ${e.message}")
                    }
                }
            }
        }
        
        // mkdirs' result is not checked, so the asset path is set only when the directory really
        // exists.
        if (geoDir.exists()) {
            setAssetsPath(geoDir.absolutePath)
        }
        // Reached only on the bundled path; a complete profile directory returns earlier without a
        // staleness check.
        refreshBundledGeoIfStale(context)
    }

    fun refreshBundledGeoIfStale(context: android.content.Context) {
        val processName = ProcessUtils.currentProcessName(context)
        // Processes whose name starts with the ":ferrum_ping" suffix never start a download.
        if (processName.startsWith(context.packageName + ":ferrum_ping")) return
        val preferences = context.getSharedPreferences(GEO_PREFS, android.content.Context.MODE_PRIVATE)
        val lastRefresh = preferences.getLong(GEO_REFRESHED_AT, 0L)
        val now = System.currentTimeMillis()
        // 0 means never refreshed. Example: a refresh 3 days ago gives 259,200,000 < 604,800,000,
        // so nothing is launched.
        if (lastRefresh != 0L && now - lastRefresh < GEO_REFRESH_INTERVAL_MS) return
        // GeoDataRefresher downloads both files on a background coroutine and writes the timestamp
        // only after they are installed, after this function has returned.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = GeoDataRefresher(context, preferences, now, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The bundled geo file [filename] from the app's assets ("geo/<name>"). */
    @JvmStatic
    fun openGeoAsset(context: android.content.Context, filename: String): java.io.InputStream =
        context.assets.open("geo/$filename")

    fun getGeoDir(context: android.content.Context): File {
        return File(context.filesDir, "geo")
    }

    fun getTrimmedGeoDir(context: android.content.Context): File {
        return File(context.filesDir, "geo_trimmed")
    }

    fun geoFilesExist(context: android.content.Context): Boolean {
        val geoDir = getGeoDir(context)
        val requiredFiles = listOf("geoip.dat", "geosite.dat")
        return requiredFiles.all { filename ->
            val file = File(geoDir, filename)
            // Both files must be regular files with a non-zero size.
            file.isFile && file.length() > 0
        }
    }

    fun trimmedGeoFilesExist(context: android.content.Context): Boolean {
        val trimmedDir = getTrimmedGeoDir(context)
        // True when either file exists, unlike geoFilesExist, which requires both files and checks
        // their size.
        return File(trimmedDir, "geoip.dat").exists() || File(trimmedDir, "geosite.dat").exists()
    }

}
