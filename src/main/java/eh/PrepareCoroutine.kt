/*
 * Runs one of many small coroutine bodies, chosen by the integer kind, for settings, appearance,
 * pairing and connection view models, the VPN and pairing services and the main activity. The
 * constructor holds two untyped references, receiver and input, that each branch casts to the type
 * it expects, while value is the argument passed at call time, such as a CoroutineScope or
 * collected state. Branches either write preferences through DataStore edit with a transform built
 * elsewhere, push results into observable state, or run polling loops that end when their scope is
 * cancelled. An unlisted kind throws IllegalStateException, and a wrong argument type fails at its
 * cast.
 */
package eh

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.util.Log
import app.telrovik.ConnectionMonitor
import app.telrovik.PairingEvent
import app.telrovik.PeriodicUpdater
import app.telrovik.TelroVikService
import app.vpn.NetworkHandler
import app.storage.MmkvHolder
import llc.itdev.incy.MainActivity
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.BootReceiver
import llc.itdev.incy.service.IncyVpnService
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.routing.SubscriptionLoader
import app.vpn2.ConnectionMode
import app.ui.theme.ThemeMode as AppTheme
import app.ui.theme.ThemeState
import java.net.ServerSocket
import java.util.concurrent.CancellationException

/**
 * Suspend block whose work is selected by [kind]; [value] is the block's own argument.
 */
class PrepareCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    private val input: Any?
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        // The branch result is the return value: most branches give Unit, kind 7 gives the stored
        // ConnectionMode, kind 12 gives true and kind 13 gives whatever load returns.
        return when (kind) {
            0 -> {
                val viewModel = input as SettingsViewModel
                // This suspends until check finishes, then publishes the result to observers of
                // status.
                viewModel.status.value = viewModel.statusChecker.check()
                Unit
            }
            1 -> {
                val repository = (input as SettingsViewModel).repository
                // receiver must be a Set here; edit applies the transform to the preferences store
                // and suspends until the write completes.
                repository.database.edit(mg.i_2(repository, receiver as Set<*>, null, 1) as suspend (MutablePreferences) -> Unit)
                Unit
            }
            2 -> {
                val repository = (input as SettingsViewModel).repository
                // receiver is cast to Int?, so a null receiver passes the cast.
                repository.database.edit(ad.e_2(receiver as Int?, repository, null, 7) as suspend (MutablePreferences) -> Unit)
                Unit
            }
            3 -> {
                val repository = (input as SettingsViewModel).repository
                // The mode is stored by its enum name, and kind 7 reads it back through fromName,
                // so renaming a ConnectionMode constant changes what reads back.
                val modeName = (receiver as ConnectionMode).name
                repository.database.edit(mg.e_2(repository, modeName, null, 28))
                Unit
            }
            4 -> {
                val state = value as ThemeState
                // Only a provider id whose theme is not yet resolved is written to the repository
                // here.
                if (state.choice.id.startsWith("provider:") && state.providerTheme == null) {
                    val repository = (input as AppearanceViewModel).repository
                    repository.database.edit(mg.e_2(repository, state.choice.id, null, 2))
                }
                // A provider choice whose theme is not known yet is cached as AUTO
                val theme = AppTheme.entries.firstOrNull {
                    // An id like provider:x with null providerTheme matches the entry named AUTO;
                    // any other id must equal an entry name exactly, or theme stays null and
                    // nothing is cached.
                    it.name == if (state.choice.id.startsWith("provider:") && state.providerTheme == null) {
                        "AUTO"
                    } else {
                        state.choice.id
                    }
                }
                if (theme != null) {
                    // instance() may give null, and then the safe call skips caching.
                    MmkvHolder.instance()?.encode("cache_app_theme", theme.name)
                }
                Unit
            }
            5 -> {
                (receiver as AppearanceViewModel).repository.applySelection(input as String)
                Unit
            }
            6 -> {
                val viewModel = input as TvPairViewModel
                val link = "incy://tv-pair/" + viewModel.pairing.code
                val generator = viewModel.qrGenerator
                // The bitmap is built on the IO dispatcher; the next line runs only after
                // withContext resumes in the caller's context.
                val bitmap = withContext(Dispatchers.IO, ah.a2_2(link, generator, null, 16)) as Bitmap
                viewModel.mutableQrBitmap.value = bitmap
                Unit
            }
            7 -> {
                // first() suspends until modeFlow emits once, then stops collecting.
                ConnectionMode.fromName((input as ConnectionViewModel).repository.modeFlow.first())
            }
            8 -> {
                (receiver as ConnectionViewModel).connect(input as VLESSConfig)
                Unit
            }
            9 -> {
                val repository = (receiver as ConnectionViewModel).repository
                repository.database.edit(mg.k(repository, input as String, null, 2) as suspend (MutablePreferences) -> Unit)
                Unit
            }
            12 -> {
                // Polls until a network is available
                val manager = input as ConnectivityManager
                // Checks every 500 ms with no timeout, so this ends only when a network is
                // available or the coroutine is cancelled during delay.
                while (!BootReceiver.isNetworkAvailable(manager)) {
                    delay(500L)
                }
                true
            }
            13 -> {
                (input as SubscriptionLoader).load(value as String)
            }
            14 -> {
                val service = receiver as IncyVpnService
                // coroutineScope returns only after every child launched in the block has
                // finished.
                coroutineScope(gh.a2_2(service.connectivityManager, input as NetworkHandler, null))
                Unit
            }
            15 -> {
                val scope = value as CoroutineScope
                val updater = input as PeriodicUpdater
                while (scope.isActive) {
                    // Waits 300000 ms, five minutes, before each update, so the first update comes
                    // five minutes after start.
                    delay(300000L)
                    updater.update()
                }
                Unit
            }
            16 -> {
                coroutineScope(gh.a2_2(receiver as ConnectivityManager, input as NetworkHandler, null))
                Unit
            }
            17 -> {
                val scope = value as CoroutineScope
                val monitor = input as ConnectionMonitor
                // The first check comes 15 s after start, then one every 1800000 ms, thirty
                // minutes.
                delay(15000L)
                while (scope.isActive) {
                    monitor.check()
                    delay(1800000L)
                }
                Unit
            }
            18 -> {
                (receiver as TelroVikService).events.emit(PairingEvent(input as String))
                Unit
            }
            19 -> {
                val service = receiver as TelroVikService
                // The block runs on the IO dispatcher, and this branch returns only when it
                // completes.
                withContext(Dispatchers.IO, ah.a2_2(input as ServerSocket, service, null, 10))
                Unit
            }
            26 -> {
                val activity = input as MainActivity
                val scope = value as CoroutineScope
                while (scope.isActive) {
                    try {
                        // Unlike kind 15, refresh runs at once and then every five minutes.
                        activity.subscriptionRefresher.refresh()
                    } catch (e: CancellationException) {
                        // Rethrowing lets cancellation stop the loop rather than being logged as a
                        // failed refresh.
                        throw e
                    } catch (e: Exception) {
                        Log.w(
                            activity.logTag,
                            "Provider subscription refresh failed (" + e.javaClass.simpleName + ")"
                        )
                    }
                    delay(300000L)
                }
                Unit
            }
            27 -> {
                val activity = input as MainActivity
                try {
                    val enabled = activity.viewModel.launchSetting.first()
                    // The off flag is the inverse of the stored launch setting.
                    activity.launchSettingOff.value = !enabled
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    Log.e(activity.logTag, "Unable to load launch settings", e)
                } finally {
                    // The loaded flag is set after success, a logged failure or cancellation
                    // alike.
                    activity.launchSettingsLoaded = true
                }
                Unit
            }
            else -> throw IllegalStateException("PrepareCoroutine kind $kind")
        }
    }
}
