/*
 * Checks for a newer app release and publishes it for the UI, as a suspend lambda taking a
 * CoroutineScope. Stage 0 only starts CoroutineScopeHolder.refresh on the shared scope and
 * returns. Any other stage compares the installed version name with
 * UpdateChecker.fetchLatestRelease and sets UpdateChecker.releaseLazy to the release or to null. A
 * last-check time goes into the app_update preferences only when a release was fetched, and every
 * exception is logged and swallowed.
 */
package app.settings

import android.content.Context
import android.util.Log
import app.coroutines.CoroutineScopeHolder
import app.telrovik.UpdateChecker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppUpdateChecker(private val stage: Int, private val context: Context) : suspend (CoroutineScope) -> Unit {

    /** The form the routing screen's LaunchedEffect builds (RoutingScreensKt). */
    constructor(context: Context, stage: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(stage, context)

    /**
     * The passed scope is ignored, and the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (stage == 0) {
            // The refresh is launched on the holder's scope, so run returns without waiting for
            // it.
            CoroutineScopeHolder.scope.launch { CoroutineScopeHolder.refresh(context) }
            return
        }

        try {
            var currentVersion = "0.0.0"
            try {
                // A missing version name or a failed lookup leaves 0.0.0 as the version to compare
                // against.
                currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0.0.0"
            } catch (_: Exception) {}

            val info = UpdateChecker.fetchLatestRelease()
            if (info != null) {
                if (UpdateChecker.isNewerVersion(info.version, currentVersion)) {
                    // Never re-show a dismissed update
                    val dismissed = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
                        .getString("update_dismissed_version", null)
                    // A dismissal suppresses only that exact version string, so a later release is
                    // shown again.
                    if (dismissed != info.version) {
                        UpdateChecker.releaseLazy.value = info
                    } else {
                        Log.d("AppUpdateChecker", "Update ${info.version} was dismissed")
                    }
                    context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
                        .edit().putLong("update_last_check", System.currentTimeMillis()).apply()
                } else {
                    UpdateChecker.releaseLazy.value = null
                    context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
                        .edit().putLong("update_last_check", System.currentTimeMillis()).apply()
                }
            } else {
                Log.w("AppUpdateChecker", "No update info found in RELEASE.json")
                UpdateChecker.releaseLazy.value = null
            }
        } catch (e: Exception) {
            Log.w("AppUpdateChecker", "Update check failed: ${e.message}")
        }
    }
}
