/*
 * Keeps one unique periodic WorkManager job in step with the next subscription refresh that is
 * due. scheduleRefresh gets a Plan from planRefresh and looks up the unfinished job. It then
 * cancels that job, leaves it, or enqueues a replacement whose next run is set to the due time.
 * The due time is kept in a tag, so an unchanged schedule is found without re-enqueuing.
 */
package app.telrovik

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.vpn2.Plan
import app.vpn2.SubscriptionFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import llc.itdev.incy.service.SubscriptionRefreshWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules background subscription refreshes via WorkManager.
 *
 * Given the next due subscription and existing work, this scheduler schedules or cancels
 * the [SubscriptionRefreshWorker] accordingly. [planRefresh] determines
 * whether work should exist at all based on auto-update settings and subscription schedules.
 */
open class RefreshScheduler {
    suspend fun scheduleRefresh(
        context: Context,
        settings: SettingsRepository,
        repo: SubscriptionRepository,
        force: Boolean,
    ) {
        // Holding the worker's shared mutex keeps planning, the look-up of existing work and the
        // enqueue together, so they do not interleave with other holders of the lock.
        SubscriptionRefreshWorker.mutex.withLock {
            val plan = planRefresh(settings, repo)
            val nextTime = plan.nextDueAt
            val workManager = WorkManager.getInstance(context)
            // Only the first unfinished entry counts; finished or absent work leaves scheduledWork
            // null.
            val scheduledWork =
                workManager
                    .getWorkInfosForUniqueWorkFlow("subscription_refresh")
                    .first()
                    .firstOrNull { !it.state.isFinished }

            // With nothing due, existing work is cancelled unless force is set; a forced call with
            // nothing due returns without touching any job.
            if (nextTime == null) {
                if (!force && scheduledWork != null) {
                    workManager.cancelUniqueWork("subscription_refresh").await()
                }
                return
            }

            // Example: nextDueAt 5000 gives the tag subscription_refresh_due:5000, and an unforced
            // call returns early if the live job already carries it.
            val scheduledKey = "subscription_refresh_due:$nextTime"
            if (!force && scheduledWork != null && scheduledWork.tags.contains(scheduledKey)) {
                return
            }

            // Fifteen minutes is WorkManager's minimum periodic interval; the override moves the
            // next run to nextTime, while the period and the exponential backoff govern later
            // runs.
            val request =
                PeriodicWorkRequestBuilder<SubscriptionRefreshWorker>(15, TimeUnit.MINUTES)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        15,
                        TimeUnit.MINUTES,
                    )
                    .setNextScheduleTimeOverride(nextTime)
                    .addTag(scheduledKey)
                    .build()

            // UPDATE replaces the request of the existing unique work instead of keeping it, so a
            // new due time or a forced call takes effect.
            workManager
                .enqueueUniquePeriodicWork(
                    "subscription_refresh",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    request,
                )
                .await() // Wait until the work is enqueued or updated
        }
    }

    internal suspend fun planRefresh(
        settings: SettingsRepository,
        repo: SubscriptionRepository,
    ): Plan {
        // Each flow is read once with first(), so the plan is built from a snapshot of current
        // values.
        val subscriptions = repo.subscriptions.first()
        val autoUpdateEnabled = settings.autoUpdateEnabledFlow.first()
        val autoUpdateInterval = settings.autoUpdateIntervalFlow.first()
        // Example: an interval of 60 minutes becomes 3,600,000 ms.
        val automatedIntervalMillis = TimeUnit.MINUTES.toMillis(autoUpdateInterval.toLong())
        val now = System.currentTimeMillis()
        val lastUpdatedTimes = settings.subscriptionRetryAtFlow.first()
        return SubscriptionFilter.selectDueSubscriptions(
            subscriptions,
            autoUpdateEnabled,
            automatedIntervalMillis,
            now,
            lastUpdatedTimes,
        )
    }
}
