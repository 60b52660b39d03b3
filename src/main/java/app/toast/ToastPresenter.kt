package app.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.telrovik.VpnServiceManager

/**
 * Written from its caller (app.process.ActionInvoker kind 14, the file picker's fallback): shows a
 * short toast of a string resource with the application context the app's start records in
 * VpnServiceManager.appContext, on the main thread.
 */
object ToastPresenter {
    @JvmStatic
    fun show(resId: Int) {
        val context = VpnServiceManager.appContext ?: return
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show() }
    }
}
