/*
 * Runs the subscription-expiry reminder check as a WorkManager job. It fetches both repositories
 * from Koin's global context, runs SubscriptionExpiryCheck2 to completion with runBlocking, and
 * reports success. Any exception, including a failed Koin lookup, is logged and reported as
 * failure, which WorkManager does not retry.
 */
package llc.itdev.incy.service

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.telrovik.SubscriptionExpiryCheck2
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

class SubscriptionExpiryWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result = try {
        val repo = KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java)
        val settings = KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java)
        // runBlocking is usable here because Worker.doWork already runs on a background thread,
        // not the main thread.
        runBlocking {
            SubscriptionExpiryCheck2(settings, repo, this@SubscriptionExpiryWorker).run()
        }
        Result.success()
    } catch (e: Exception) {
        Log.w(TAG, "Reminder check failed", e)
        Result.failure()
    }

    companion object {
        private const val TAG = "SubscriptionExpiryWorker"
    }
}
