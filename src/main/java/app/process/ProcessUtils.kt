package app.process

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import app.common.Configuration2
import app.common.Logger2
import app.dispatch2.WorkManagerHelper

/**
 * Process introspection helpers.
 *
 * The current process name is read from the platform API on API 28+, otherwise
 * from `ActivityThread.currentProcessName()` via reflection, and as a last
 * resort from `ActivityManager.runningAppProcesses` using the current pid.
 */
object ProcessUtils {

    init {
        Logger2.tag("ProcessUtils")
    }

    /**
     * Returns `true` when the current process name equals the application's
     * default process name (`applicationInfo.processName`), `false` otherwise,
     * including when the process name cannot be determined.
     */
    @JvmStatic
    fun isMainProcess(context: Context, configuration: Configuration2): Boolean {
        var processName: String? = null

        // On API 28 and above the name comes only from DhHelper.processName(); the reflection and
        // ActivityManager fallbacks run only below API 28, so a null here simply makes the result
        // false.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = DhHelper.processName()

        } else {
            // Fallback to reflection or activity manager for older Android
            try {
                // Get the ActivityThread class
                val activityThreadClass =
                    Class.forName(
                        "android.app.ActivityThread",
                        false,
                        WorkManagerHelper::class.java.classLoader)
                val method = activityThreadClass.getDeclaredMethod("currentProcessName")
                // The method is not public API, so access checks are turned off before it is
                // invoked.
                method.isAccessible = true
                val result = method.invoke(null)!!
                if (result is String) {
                    processName = result
                }
            } catch (t: Throwable) {
                Logger2.get()
            }

            // The ActivityManager lookup runs only when reflection produced no name.
            if (processName == null) {
                // Use ActivityManager to get the process name
                val pid = android.os.Process.myPid()
                val am =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // The list can be null, and then the name stays unknown.
                val runningProcesses = am.runningAppProcesses
                if (runningProcesses != null) {
                    for (processInfo in runningProcesses) {
                        if (processInfo.pid == pid) {
                            processName = processInfo.processName
                            break
                        }
                    }
                }
            }
        }

        // Compare with the application's default process name
        val packageName = context.applicationInfo.processName
        // An unknown (null) name never equals the default process name, so the result is false.
        return processName == packageName
    }
}
