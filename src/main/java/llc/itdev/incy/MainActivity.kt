/*
 * Hosts the app's Compose screen and routes incoming intents into the rest of the app. onCreate
 * installs the splash screen and theme before super.onCreate, sets the Compose content, then
 * starts a series of coroutines on lifecycleScope, several on Dispatchers.IO, plus a job in the
 * routing updater's own scope. onPause and onResume work as a pair around the premium manager's
 * timer job: pause cancels and clears it, and resume restarts it only when the feature is enabled
 * and the job was cleared. Resume also runs an expiry check and enqueues a unique daily expiry
 * worker. handleDeepLink, which onNewIntent calls, dispatches the intent's URI by scheme and host
 * to the injected LocaleHolder, then reads provider-notification extras into a shared flow.
 */
package llc.itdev.incy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import app.ui.PairingTask

import app.staging.StagingUpdater

import app.ui.TickRunnable

import app.ui.settings.ServiceViewModel

import app.subscription.BackgroundTask
import app.subscription.VpnViewModel

import app.boot.ScreenStateReceiver

import app.telrovik.PremiumManager
import app.telrovik.PremiumManagerTask
import app.telrovik.ProviderMessage
import app.telrovik.RoutingAutoUpdater
import app.telrovik.SubscriptionExpiryCheck
import app.telrovik.SubscriptionExpiryNotifier
import app.telrovik.VpnFlows
import app.telrovik.VpnLauncher
import app.telrovik.VpnServiceManager

import app.tasks.ActionLambda

import app.startup.ComposeContentLambda
import app.startup.MainLaunchTask
import app.startup.StartupCoroutine

import app.keys.DeviceUtils

import app.settings2.SettingsRepository

import app.routing.GeoStateException
import app.routing.SubscriptionRepository
import app.routing.PremiumIntegration
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.subscription.MainViewModel

import app.importer.ConfigImport
import app.importer.ImportKind
import app.importer.ImportRequest
import app.importer.LocaleHolder
import app.importer.SubscriptionAddTask

import app.animation.AppLog

import app.crypt.UriCodec

import app.dispatch.SplashKeepCondition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.service.SubscriptionExpiryWorker

/**
 * Dependencies come from Koin: each inject delegate resolves its object on first access, and the
 * viewModel delegates tie VpnViewModel and MainViewModel to this activity.
 */
class MainActivity : AppCompatActivity() {

    @JvmField val logTag = "MainActivity"

    /**
     * Target of all deep-link work: handleDeepLink uses its scope, importRequests, pendingBackup,
     * configParser and its import helper methods.
     */
    private val deepLinkState by inject<LocaleHolder>()
    val settings: SettingsRepository by inject()

    private val subscriptionsState: SubscriptionRepository by inject()

    val vpnStateHolder by inject<PremiumManager>()
    private val notificationStateHolder by inject<RoutingAutoUpdater>()
    private val nodeStateHolder by viewModel<VpnViewModel>()
    private val serverStateHolder by inject<SubscriptionExpiryNotifier>()

    /**
     * Exposes the same activity-scoped VpnViewModel publicly, and onWorkerStateChanged writes the
     * refresh flag through it.
     */
    val nodes: VpnViewModel get() = nodeStateHolder

    /**
     * Compose state: when a URI intent arrives while this is true, handleDeepLink resets it to
     * false and launches MainLaunchTask kind 2, so any UI reading it recomposes.
     */
    @JvmField val deepLinkHandled = mutableStateOf(false)
    private val screenLockHolder = mutableStateOf(false)
    /**
     * Assigned outside this class. onDestroy unregisters it, cancels its jobs and sets it back to
     * null.
     */
    @JvmField var screenStateReceiver: ScreenStateReceiver? = null
    private var screenReceiverRegistered = false

    /** True while the onboarding is to be shown (ColorContinuation kind 0 reads the first-launch flag). */
    @JvmField val deepLinkPending = mutableStateOf(false)
    /** Set once the launch settings were read (PrepareCoroutine kind 27), whatever the outcome. */
    @JvmField @Volatile var launchSettingsLoaded = false
    /**
     * These are kept as Lazy fields rather than delegated properties, so other code can call value
     * on them and each object is resolved only on first use.
     */
    @JvmField val mainViewModel: Lazy<MainViewModel> = viewModel()
    @JvmField val serverManager: Lazy<ServerManager> = inject()
    @JvmField val premiumIntegration: Lazy<PremiumIntegration> = inject()
    val routingProfileRepository: RoutingProfileRepository by inject()

    /** A background subscription refresh (SubscriptionRefreshWorker) shows as the servers' refresh. */
    fun onWorkerStateChanged(running: Boolean) {
        nodes.isRefreshingMutable.value = running
    }

    /**
     * A null error means success and logs nothing. On failure, only the exception's class name is
     * logged, not its message.
     */
    fun onSubscriptionSyncResult(error: Throwable?) {
        if (error != null) Log.w(logTag, "Subscription sync failed (${error.javaClass.simpleName})")
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // installSplashScreen has to run before super.onCreate. The main theme is set next so that
        // it replaces the splash theme before any content is built.
        val splashScreen = installSplashScreen()

        setTheme(R.style.Theme_Incy_Main)

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The splash stays visible while SplashKeepCondition returns true, and the condition is
        // checked again before each frame is drawn.
        splashScreen.setKeepOnScreenCondition(SplashKeepCondition(this, 10))

        // A television device makes the Compose content use software rendering. The flag goes only
        // to ComposeContentLambda.
        val useSoftwareRenderer = DeviceUtils.isTelevision(this)
        lifecycleScope.launch(block = BackgroundTask(this, null, 27))

        val content = ComposeContentLambda(this, useSoftwareRenderer, 0)
        // ComposeContentLambda is wrapped as a restartable composable instance and cast to the
        // function type that setContent expects.
        setContent(content = androidx.compose.runtime.internal.composableLambdaInstance(-1, true, content) as @Composable () -> Unit)

        // The launching intent is captured here and handed to PairingTask, which runs on
        // Dispatchers.IO.
        val startIntent = intent
        lifecycleScope.launch(block = StartupCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch(Dispatchers.IO, block = PairingTask(this, startIntent, 13) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch(Dispatchers.IO, block = StagingUpdater(this, null, 4))

        // Start the routing updater unless its job is still running
        val routingUpdater = notificationStateHolder
        val updaterJob = routingUpdater.job
        if (updaterJob == null || !updaterJob.isActive) {
            // The new job is stored back on the updater and launched in the updater's own scope.
            // Its lifetime follows that scope rather than lifecycleScope, and the check above
            // finds it still active on a later onCreate, so no second job is started.
            routingUpdater.job = routingUpdater.scope.launch(block = BackgroundTask(routingUpdater, null, 17))
        }

        // These launches only queue their coroutines. Those on Dispatchers.IO may run in parallel,
        // so no completion order among them is fixed.
        lifecycleScope.launch(Dispatchers.IO, block = StartupCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch(Dispatchers.IO, block = MainLaunchTask(this, null, 3))

        lifecycleScope.launch(block = MainLaunchTask(this, null, 5))

        lifecycleScope.launch(Dispatchers.IO, block = MainLaunchTask(this, null, 6))
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered.
        // The catch logs that, and onDestroy still finishes.
        try {
            screenStateReceiver?.let {
                unregisterReceiver(it)
                val lockState = it.lockState
                // Both lock-state jobs are cancelled and the pending state is dropped, so no
                // queued lock-state work stays on the receiver.
                lockState.stateJob?.cancel()
                lockState.timerJob?.cancel()
                lockState.pendingState = null
                it.job.cancel()
            }
        } catch (e: Exception) {
            Log.e(logTag, "Failed to unregister screen state receiver", e)
        }
        // The field is cleared even when the cleanup threw, so a later pass finds null and skips
        // the block.
        screenStateReceiver = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every intent delivered to the running activity goes through the same parsing. setIntent
        // is not called, so intent still returns the launching one.
        handleDeepLink(intent)
    }

    override fun onPause() {
        super.onPause()
        val premiumManager = vpnStateHolder
        // Cancelling the timer and setting it to null lets onResume's null check start a fresh
        // one. A cancelled job left in place would stop resume from restarting it.
        premiumManager.timerJob?.cancel()
        premiumManager.timerJob = null
    }

    override fun onResume() {
        super.onResume()

        // Posting places TickRunnable behind the messages already queued on the main looper, so it
        // runs only after onResume returns.
        Handler(Looper.getMainLooper()).post(TickRunnable(6))

        val premiumManager = vpnStateHolder
        val premiumScope = premiumManager.scope
        // Runs only when the premium flag is on and no timer exists: one PremiumManagerTask, then
        // a timer job stored on the manager. Example: a resume after a pause finds null and starts
        // both, while a second resume without a pause skips them.
        if (premiumManager.isEnabled.value && premiumManager.timerJob == null) {
            premiumScope.launch(block = PremiumManagerTask(premiumManager, null, 2))
            premiumManager.timerJob?.cancel()
            premiumManager.timerJob = premiumScope.launch(block = BackgroundTask(premiumManager, null, 15))
        }

        lifecycleScope.launch(Dispatchers.IO, block = MainLaunchTask(this, null, 8))

        lifecycleScope.launch(Dispatchers.IO, block = MainLaunchTask(this, null, 9))

        val expiryNotifier = serverStateHolder
        // This check runs in the notifier's own scope on every resume, in addition to the daily
        // worker scheduled below.
        expiryNotifier.scope.launch(Dispatchers.IO, block = SubscriptionExpiryCheck(expiryNotifier, null))

        // Schedule periodic subscription expiry check
        val mainScope = KoinJavaComponent.get<VpnLauncher>(VpnLauncher::class.java)
        // Empty constraints mean the work has no network, charging or idle requirement.
        val expiryWorkConstraints = Constraints.Builder().build()
        val expiryWorkRequest = PeriodicWorkRequestBuilder<SubscriptionExpiryWorker>(1, TimeUnit.DAYS)
            .setConstraints(expiryWorkConstraints)
            .addTag("subscription_expiry_check")
            .build()
        // With KEEP, work already enqueued under this name is left untouched, so calling this on
        // every resume does not restart the one-day period.
        WorkManager.getInstance(mainScope.context).enqueueUniquePeriodicWork(
            "subscription_expiry_check",
            ExistingPeriodicWorkPolicy.KEEP,
            expiryWorkRequest
        )
    }

    /**
     * A null intent returns at once. Leaving the labelled run block exits only the URI handling,
     * so the provider-notification extras below are read for every non-null intent, with or
     * without a URI.
     */
    fun handleDeepLink(intent: Intent?) {
        intent ?: return
        val uri = intent.data
        val action = intent.action
        val mimeType = intent.type

        run deepLink@{
            if (uri == null) return@deepLink

            // A true flag is consumed before the new link is parsed: it is set to false and
            // MainLaunchTask kind 2 is launched.
            if (deepLinkHandled.value) {
                deepLinkHandled.value = false
                lifecycleScope.launch(block = MainLaunchTask(this, null, 2))
            }

            val configHolder = deepLinkState

            val scheme = uri.scheme ?: return@deepLink

            // The scheme is lowercased with Locale.ROOT so the match does not depend on the device
            // locale's letter rules. Schemes not listed fall to the empty else and are ignored.
            when (scheme.lowercase(Locale.ROOT)) {
                "vless", "vmess", "trojan", "ss", "hysteria2", "hy2", "wireguard", "amneziawg", "awg", "vpn", "socks" -> {
                    val importScope = configHolder.scope
                    // For raw config schemes the whole URI string, unchanged, goes to ConfigImport
                    // kind 3.
                    val rawUrl = uri.toString()
                    importScope.launch(block = ConfigImport(configHolder, rawUrl, null, 3) as suspend CoroutineScope.() -> Unit)
                }

                "incy" -> {
                    val configHolderv2 = configHolder
                    val importScopev2 = configHolder.scope
                    val host = uri.host ?: return@deepLink
                    when (val command = host.lowercase(Locale.ROOT)) {
                        "add" -> {
                            val pathAfter = uri.toString()
                            val addIndex = pathAfter.indexOf("incy://add/", ignoreCase = true)
                            if (addIndex < 0) return@deepLink
                            val rawLink = pathAfter.substring(addIndex + 11)
                            if (rawLink.isBlank()) return@deepLink
                            // decodeLink returns null on failure, which shows the decode-failed
                            // toast and ends handling.
                            val decoded = LocaleHolder.decodeLink(rawLink) ?: run {
                                AppLog.logError(R.string.toast_decode_failed)
                                return@deepLink
                            }
                            val decodedLower = decoded.lowercase(Locale.ROOT)
                            // The decoded text is classified by prefix. http or https is a
                            // subscription, added at once by SubscriptionAddTask. A config-link
                            // prefix goes to ActionLambda kind 18. Anything else shows the
                            // unsupported-format toast.
                            val isSubscriptionUrl = decodedLower.startsWith("http://", false) ||
                                decodedLower.startsWith("https://", false)
                            val isV2RayLink = decodedLower.startsWith("vless://", false) ||
                                decodedLower.startsWith("vmess://", false) ||
                                decodedLower.startsWith("trojan://", false) ||
                                decodedLower.startsWith("ss://", false) ||
                                decodedLower.startsWith("hy2://", false) ||
                                decodedLower.startsWith("hysteria2://", false) ||
                                decodedLower.startsWith("socks://", false) ||
                                decodedLower.startsWith("socks5://", false) ||
                                decodedLower.startsWith("wireguard://", false) ||
                                decodedLower.startsWith("wg://", false) ||
                                decodedLower.startsWith("amneziawg://", true) ||
                                decodedLower.startsWith("awg://", true) ||
                                decodedLower.startsWith("vpn://", true)
                            if (isSubscriptionUrl) {
                                importScopev2.launch(block = SubscriptionAddTask(decoded, configHolderv2, null))
                            } else if (isV2RayLink) {
                                importScopev2.launch(block = ActionLambda(configHolderv2, decoded, null, 18))
                            } else {
                                AppLog.logError(R.string.toast_unsupported_format_detail)
                            }
                        }

                        "import" -> {
                            val pathAfter = uri.toString()
                            val importIndex = pathAfter.indexOf("://import/", ignoreCase = true)
                            val rawLink = if (importIndex >= 0) {
                                pathAfter.substring(importIndex + 10)
                            } else {
                                uri.encodedPath?.trimStart('/') ?: return@deepLink
                            }
                            if (rawLink.isBlank()) return@deepLink
                            val cleanLink = LocaleHolder.decodeLink(rawLink) ?: run {
                                AppLog.logError(R.string.toast_decode_failed)
                                return@deepLink
                            }
                            val importLower = cleanLink.lowercase(Locale.ROOT)
                            val isSubscriptionUrl = importLower.startsWith("http://", false) ||
                                importLower.startsWith("https://", false)
                            val isV2Ray = importLower.startsWith("vless://", false) ||
                                importLower.startsWith("vmess://", false) ||
                                importLower.startsWith("trojan://", false) ||
                                importLower.startsWith("ss://", false) ||
                                importLower.startsWith("hy2://", false) ||
                                importLower.startsWith("hysteria2://", false) ||
                                importLower.startsWith("socks://", false) ||
                                importLower.startsWith("socks5://", false) ||
                                importLower.startsWith("wireguard://", false) ||
                                importLower.startsWith("wg://", false) ||
                                importLower.startsWith("amneziawg://", true) ||
                                importLower.startsWith("awg://", true) ||
                                importLower.startsWith("vpn://", true)
                            // The branch order decides ties: URL first, then link prefixes, then
                            // the configParser WireGuard INI test. Unlike add, a subscription here
                            // is not added directly but set as the current value of
                            // importRequests.
                            when {
                                isSubscriptionUrl -> {
                                    val importRequest = ImportRequest(
                                        source = ImportKind.SUBSCRIPTION,
                                        data = cleanLink
                                    )
                                    configHolderv2.importRequests.value = importRequest
                                }
                                isV2Ray -> {
                                    importScopev2.launch(block = ConfigImport(configHolderv2, cleanLink, null, 1) as suspend CoroutineScope.() -> Unit)
                                }
                                configHolderv2.configParser.isWireGuardIni(cleanLink) -> {
                                    importScopev2.launch(block = ConfigImport(configHolderv2, cleanLink, null, 2) as suspend CoroutineScope.() -> Unit)
                                }
                                else -> {
                                    AppLog.logError(R.string.toast_unsupported_format_detail)
                                }
                            }
                        }

                        "backup" -> {
                            // Payload is URL-safe Base64 of gzip-compressed backup JSON
                            val backupJson: String? = run backup@{
                                val uriString = uri.toString()
                                val prefixIndex = uriString.indexOf("incy://backup/", ignoreCase = true)
                                if (prefixIndex < 0) return@backup null
                                val encoded = uriString.substring(prefixIndex + 14)
                                if (encoded.isBlank()) return@backup null
                                try {
                                    // URL-safe Base64 is mapped to the standard alphabet and
                                    // padded with = to a multiple of four. For example, a
                                    // 6-character payload gets == and becomes 8 characters.
                                    var base64 = encoded.replace('-', '+').replace('_', '/')
                                    while (base64.length % 4 != 0) {
                                        base64 += "="
                                    }
                                    val compressed = Base64.decode(base64, Base64.DEFAULT)
                                    val output = ByteArrayOutputStream()
                                    // use closes the gzip stream after copying. Invalid Base64 or
                                    // a corrupt or non-gzip payload throws and is caught below,
                                    // which returns null.
                                    GZIPInputStream(ByteArrayInputStream(compressed)).use { it.copyTo(output) }
                                    String(output.toByteArray(), Charsets.UTF_8)
                                } catch (e: Exception) {
                                    Log.w("BackupService", "parseDeepLink failed: " + e.message)
                                    null
                                }
                            }
                            // The JSON is only stored in pendingBackup. A null from any step shows
                            // the backup parse-failed toast.
                            if (backupJson != null) {
                                configHolderv2.pendingBackup.value = backupJson
                            } else {
                                AppLog.logError(R.string.backup_import_parse_failed)
                            }
                        }

                        "crypt1" -> {
                            val parsed = try {
                                // parseLink gets the holder's context and the whole URI and
                                // returns the payload and a name. Any exception logs only its
                                // class name and shows the decode-failed toast.
                                UriCodec.parseLink(configHolderv2.context, uri)
                            } catch (e: Exception) {
                                Log.w("DeepLinkHandler", "crypt1 deep link decode failed: ${e.javaClass.simpleName}")
                                AppLog.logError(R.string.toast_decode_failed)
                                return@deepLink
                            }
                            val decodedData = parsed.first
                            val name = parsed.second
                            val decodedLower = decodedData.lowercase(Locale.ROOT)
                            val isSubscriptionUrl = decodedLower.startsWith("http://", false) ||
                                decodedLower.startsWith("https://", false)
                            // A subscription keeps the name from the link in its ImportRequest.
                            // Other text must match a config prefix; the WireGuard INI test used
                            // by import is not applied here.
                            if (isSubscriptionUrl) {
                                val importRequest = ImportRequest(
                                    source = ImportKind.SUBSCRIPTION,
                                    data = decodedData,
                                    name = name
                                )
                                configHolderv2.importRequests.value = importRequest
                            } else {
                                val isV2RayConfig = decodedLower.startsWith("vless://", false) ||
                                    decodedLower.startsWith("vmess://", false) ||
                                    decodedLower.startsWith("trojan://", false) ||
                                    decodedLower.startsWith("ss://", false) ||
                                    decodedLower.startsWith("hy2://", false) ||
                                    decodedLower.startsWith("hysteria2://", false) ||
                                    decodedLower.startsWith("socks://", false) ||
                                    decodedLower.startsWith("socks5://", false) ||
                                    decodedLower.startsWith("wireguard://", false) ||
                                    decodedLower.startsWith("wg://", false) ||
                                    decodedLower.startsWith("amneziawg://", true) ||
                                    decodedLower.startsWith("awg://", true) ||
                                    decodedLower.startsWith("vpn://", true)
                                if (isV2RayConfig) {
                                    importScopev2.launch(block = ConfigImport(configHolderv2, decodedData, null, 0) as suspend CoroutineScope.() -> Unit)
                                } else {
                                    AppLog.logError(R.string.toast_unsupported_format_detail)
                                }
                            }
                        }

                        "connect", "open" -> {
                            // The broadcast is made explicit by package and class name, so only
                            // that receiver in this app gets it. connect and open are the same
                            // command.
                            val connectIntent = Intent("llc.itdev.incy.CONNECT").apply {
                                setPackage(packageName)
                                setClassName(this@MainActivity, "llc.itdev.incy.receiver.VpnIntentReceiver")
                            }
                            sendBroadcast(connectIntent)
                        }

                        "disconnect", "close" -> {
                            // disconnect is called directly rather than through the receiver
                            // broadcast that connect and toggle use.
                            VpnServiceManager.disconnect(this)
                        }

                        "toggle" -> {
                            val toggleIntent = Intent("llc.itdev.incy.TOGGLE").apply {
                                setPackage(packageName)
                                setClassName(this@MainActivity, "llc.itdev.incy.receiver.VpnIntentReceiver")
                            }
                            sendBroadcast(toggleIntent)
                        }

                        "status" -> {
                        }

                        "autorouting" -> {
                            // autorouting and routing share importRouting and differ only in the
                            // first argument.
                            configHolderv2.importRouting(true, uri)
                        }

                        "routing" -> {
                            configHolderv2.importRouting(false, uri)
                        }

                        "mux" -> {
                            // mux and noises share applyFeatureLink, each with its own disabled
                            // toast and a ServiceViewModel of kind 1 or 2.
                            configHolderv2.applyFeatureLink(uri, R.string.toast_mux_disabled, ServiceViewModel(configHolderv2, null, 1))
                        }

                        "noises" -> {
                            configHolderv2.applyFeatureLink(uri, R.string.toast_noises_disabled, ServiceViewModel(configHolderv2, null, 2))
                        }

                        "onadd" -> {
                            val uriString = uri.toString()
                            // substringAfter returns the whole URI when the marker is missing, and
                            // that full string is then decoded and added. Uri.decode turns percent
                            // escapes such as %3A back into characters.
                            val encodedSubUrl = uriString.substringAfter("://onadd/", uriString)
                            if (!encodedSubUrl.isBlank()) {
                                val decodedUrl = Uri.decode(encodedSubUrl)
                                configHolderv2.addSubscriptionUrl(true, true, decodedUrl)
                            }
                        }

                        else -> {
                            // Unknown commands are only logged.
                            Log.w("DeepLinkHandler", "Unknown incy command: $command")
                        }
                    }
                }

                else -> {}
            }
        }

        // Both title and body are required. A missing or non-numeric forceTimer becomes 0, so
        // forceTimer=abc gives 0.
        if (intent.getStringExtra("type") == "provider_notification") {
            val title = intent.getStringExtra("title")
            val body = intent.getStringExtra("body")
            if (title != null && body != null) {
                val url = intent.getStringExtra("url")
                val urlButtonName = intent.getStringExtra("urlButtonName")
                val image = intent.getStringExtra("image")
                val forceTimerStr = intent.getStringExtra("forceTimer")
                val forceTimer = forceTimerStr?.toIntOrNull() ?: 0
                // Setting the value replaces any earlier message held in the shared
                // providerMessages state.
                VpnFlows.providerMessages.value = ProviderMessage(
                    forceTimer = forceTimer,
                    title = title,
                    body = body,
                    url = url,
                    urlButtonName = urlButtonName,
                    image = image
                )
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Each setting and the subscription list are read once with first, so changes made during
         * a run do not affect it. The method returns early when auto-update is off.
         */
        suspend fun autoUpdateSubscriptions(activity: MainActivity) {
            val multi = activity.subscriptionsState
            val logTag = activity.logTag

            if (!activity.settings.autoUpdateEnabled.first()) return

            val intervalMinutes = activity.settings.autoUpdateIntervalMinutes.first()
            // Example: an interval of 60 minutes becomes 3,600,000 ms, which is passed to
            // getNextUpdateTime for each subscription.
            val autoUpdateMs = TimeUnit.MINUTES.toMillis(intervalMinutes.toLong())

            val subscriptions: List<Subscription> = multi.subscriptions.first()

            // Subscriptions are updated one after another in list order. Each failure is handled
            // on its own, so one failed update does not stop the rest.
            for (sub in subscriptions) {
                if (sub.enabled && sub.getNextUpdateTime(autoUpdateMs) <= System.currentTimeMillis()) {
                    // A null success value logs nothing. CancellationException is rethrown so
                    // coroutine cancellation still ends the loop. GeoStateException failures are
                    // dropped silently, and other failures log only their class name.
                    multi.updateSubscription(sub).fold({ cfg ->
                        if (cfg != null) {
                            Log.d(logTag, "Auto-updated subscription")
                        }
                    }, { e ->
                        if (e is CancellationException) throw e
                        if (e !is GeoStateException) {
                            Log.w(logTag, "Auto-update failed (${e.javaClass.simpleName})")
                        }
                    })
                }
            }
        }
    }
}
