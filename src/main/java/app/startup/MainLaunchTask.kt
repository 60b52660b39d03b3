/*
 * Runs one of several startup and lifecycle jobs for the main activity, chosen by the integer
 * given at construction, when invoked as a suspend function. The locale, geo-file and settings
 * jobs run once. The worker-observing and auto-update jobs can be tied to the RESUMED state, so
 * they stop when the activity pauses and start again when it resumes. Several jobs catch and log
 * their own errors, and the update and subscription jobs rethrow cancellation first so the
 * launching scope can still stop them.
 */
package app.startup

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.keys.LocaleHelper

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import llc.itdev.incy.MainActivity
import llc.itdev.incy.service.SubscriptionRefreshWorker

/**
 * The activity's lifecycle tasks, launched by [kind] (MainActivity, the start-intent task): kinds 0
 * to 9 run the functions below in their order.
 */
class MainLaunchTask(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
    private val kind: Int = -1,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so each job runs in the caller's coroutine. Any kind outside
     * 0 to 8, including the default of -1, falls through to the subscription sync check.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> applySavedLocale()
            1 -> downloadGeoFiles()
            2 -> loadSettingsSnapshot()
            3 -> kickAutoUpdateOnCreate()
            4 -> observeWorkerState()
            5 -> observeWorkerWhileResumed()
            6 -> repeatSuspendTask()
            7 -> refreshSettingsSnapshot()
            8 -> autoUpdateCycle()
            else -> checkSubscriptionSync()
        }
    }

    /**
     * Takes only the first stored language value, sets it as the process default and then applies
     * it to this activity. Any failure is logged, not thrown.
     */
    suspend fun applySavedLocale() {
        try {
            val localeCode = activity.settings.appLanguageFlow.first()
            LocaleHelper.setDefaultLocale(localeCode)
            LocaleHelper.applyLocale(activity, localeCode)
        } catch (e: Exception) {
            Log.e(activity.logTag, "Failed to apply saved locale", e)
        }
    }

    /**
     * Only the exception message is logged here, with no stack trace.
     */
    suspend fun downloadGeoFiles() {
        try {
            activity.routingProfileRepository.reloadProfiles()
        } catch (e: Exception) {
            Log.e(activity.logTag, "Error during geo files download: ${e.message}")
        }
    }

    /**
     * There is no catch, so an exception from refreshSnapshot reaches whoever launched this task.
     * withContext suspends until the refresh finishes on the settings' dispatcher.
     */
    suspend fun loadSettingsSnapshot() {
        val settings = activity.settings
        withContext(settings.dispatcher) {
            settings.refreshSnapshot()
        }
    }

    suspend fun kickAutoUpdateOnCreate() {
        // If the scope is cancelled during this two-second wait, the update never runs.
        delay(2000L)
        // Cancellation is rethrown rather than logged, so stopping the scope is not reported as a
        // failed update.
        try {
            MainActivity.autoUpdateSubscriptions(activity)
        } catch (ce: CancellationException) { throw ce }
        catch (e: Exception) { Log.w(activity.logTag, "onCreate auto-update kick failed", e) }
    }

    suspend fun observeWorkerState() {
        // Suspends for as long as the flow keeps emitting, passing each state to the activity.
        SubscriptionRefreshWorker.workerState.collect { state ->
            activity.onWorkerStateChanged(state)
        }
    }

    suspend fun observeWorkerWhileResumed() {
        // Collection starts each time the activity reaches RESUMED and is cancelled when it drops
        // below that state, so nothing is collected while the activity is paused. The call returns
        // only once the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            observeWorkerState()
        }
    }

    suspend fun repeatSuspendTask() {
        // Runs one update cycle on each resume. If the cycle finishes first, nothing more runs
        // until the next resume.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            autoUpdateCycle()
        }
    }

    /**
     * Does the same work as loadSettingsSnapshot, under its own kind number.
     */
    suspend fun refreshSettingsSnapshot() {
        val settings = activity.settings
        withContext(settings.dispatcher) {
            settings.refreshSnapshot()
        }
    }

    suspend fun autoUpdateCycle() {
        try {
            MainActivity.autoUpdateSubscriptions(activity)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Log.w(activity.logTag, "Auto-update cycle error", e)
        }
    }

    /**
     * Syncs before reading the flow's first value once. When that value is true, configuration
     * starts without being awaited, so this function returns first and the outcome reaches the
     * activity only through onSubscriptionSyncResult.
     */
    suspend fun checkSubscriptionSync() {
        val sessionManager = activity.vpnStateHolder

        try {
            sessionManager.syncSubscriptionState()
            val syncNeeded = sessionManager.subscriptionSyncFlow.first()
            if (syncNeeded) {
                val integration = activity.premiumIntegration.value
                val onResult: (Throwable?) -> Unit = { error -> activity.onSubscriptionSyncResult(error) }
                // Runs the subscription configuration on the integration's own scope
                integration.scope.launch(Dispatchers.IO) {
                    integration.configSubscription(onResult)
                }
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Log.w(activity.logTag, "Failed to check subscription sync", e)
        }
    }
}
