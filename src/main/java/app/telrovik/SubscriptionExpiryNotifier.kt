package app.telrovik

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

/**
 * Posts the subscription expiry notifications on the "subscription_expiry" channel that IncyApp
 * creates. SubscriptionExpiryCheck decides what to post; this class shows each milestone of a
 * subscription's expiry once.
 */
class SubscriptionExpiryNotifier(
    val context: Context,
    val repository: SubscriptionRepository,
    val settings: SettingsRepository,
    val scope: CoroutineScope,
) {
    private val shown = context.getSharedPreferences("subscription_expiry_notified", Context.MODE_PRIVATE)

    fun displayName(subscription: Subscription): String = subscription.displayName

    fun localized(@StringRes resId: Int, vararg args: Any): String = context.getString(resId, *args)

    /**
     * Runs show only the first time this milestone is reached for the subscription's current
     * expiry date; a renewed subscription (new expiry) starts over.
     */
    suspend fun notifyOnce(subscription: Subscription, milestone: String, nowMs: Long, show: suspend () -> Unit) {
        val key = "${subscription.subscriptionId}_${subscription.userInfo?.expire}_$milestone"
        if (shown.contains(key)) return
        show()
        shown.edit().putLong(key, nowMs).apply()
    }

    fun showNotification(title: String, message: String) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        val id = (title + message).hashCode()
        val intent = Intent().setClassName(context.packageName, "llc.itdev.incy.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pending = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, "subscription_expiry")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        try {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
        } catch (_: SecurityException) {
            // Notification permission not granted.
        }
    }
}
