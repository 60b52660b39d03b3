package app.util

import app.animation.AppLog

/** A short message to the user (the config viewer's format results), through the app's AppLog. */
object Toaster {
    @JvmStatic
    fun show(resId: Int) {
        AppLog.logInfo(resId)
    }
}
