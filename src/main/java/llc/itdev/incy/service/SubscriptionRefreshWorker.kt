package llc.itdev.incy.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.telrovik.RefreshFailureHandler
import app.telrovik.RefreshScheduler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import llc.itdev.incy.domain.model.Subscription
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Periodic background refresh of the subscriptions that are due (unique work
 * "subscription_refresh", scheduled by the companion, RefreshScheduler). After a run it schedules
 * the next one for the earliest due time.
 */
class SubscriptionRefreshWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    private val settings: SettingsRepository by inject()
    private val repository: SubscriptionRepository by inject()

    override suspend fun doWork(): Result {
        try {
            mutex.withLock { runRefresh(settings, repository) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Background refresh failed (${e.javaClass.simpleName})")
        }
        // The next run is planned from the refreshed state; a failed plan is tried again after
        // RefreshFailureHandler's pause.
        while (true) {
            try {
                scheduleRefresh(applicationContext, settings, repository, false)
                break
            } catch (e: Throwable) {
                if (!RefreshFailureHandler().handle(e)) throw e
            }
        }
        return Result.success()
    }

    /**
     * Refreshes every subscription that is due now. Callers hold [mutex].
     */
    suspend fun runRefresh(settings: SettingsRepository, repository: SubscriptionRepository) {
        val plan = planRefresh(settings, repository)
        if (plan.due.isEmpty()) return
        workerMutableState.value = true
        try {
            for (subscription in plan.due) {
                subscription as Subscription
                repository.updateSubscription(subscription).onFailure { e ->
                    if (e is CancellationException) throw e
                    Log.w(TAG, "Subscription refresh failed (${e.javaClass.simpleName})")
                }
            }
        } finally {
            workerMutableState.value = false
        }
    }

    companion object : RefreshScheduler() {
        private const val TAG = "SubRefreshWorker"

        /** Held while refreshing and while (re)scheduling, so the two never interleave. */
        val mutex = Mutex()

        private val workerMutableState = MutableStateFlow(false)

        /** True while a background refresh runs. */
        val workerState: StateFlow<Boolean> = workerMutableState.asStateFlow()
    }
}
