package app.staging

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.MainActivity

/**
 * MainActivity's start task on IO (kind 4): removes the per-profile geo directories that no saved
 * routing profile points to any more (left by deleted or re-imported profiles).
 */
class StagingUpdater(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.routingProfileRepository.cleanupProfileGeoDirs()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.w(activity.logTag, "Geo directory cleanup failed (${e.javaClass.simpleName})")
        }
    }
}
