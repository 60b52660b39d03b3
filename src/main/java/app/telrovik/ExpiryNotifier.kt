package app.telrovik

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

/**
 * Synchronized so two concurrent calls can't both pass the dedup check and notify twice.
 */
object ExpiryNotifier {

    /**
     * Checks remaining days and pushes a notification if the retention
     * configuration asks for a reminder. De-duplicates per subscription and
     * expire date via SharedPreferences so repeated calls within a day don't spam.
     *
     * @return false when there is no retention policy or it is not enabled,
     *   true otherwise.
     */
    fun showExpiryReminder(context: Context, subscription: Subscription): Boolean = synchronized(this) {
        val retention = subscription.premiumConfig?.settings?.retention ?: return false
        if (!retention.isValid()) return false

        // True means a valid policy exists, not that a notification was shown.
        val expire = subscription.userInfo?.expire ?: return true
        val now = System.currentTimeMillis()
        val remainingDays = retention.remainingDays(expire, now) ?: return true
        // Zero or fewer days means already expired, and no reminder is sent.
        if (remainingDays <= 0) return true

        // With days = 3, "exact" notifies only at 3 days left; any other mode notifies at 3, 2 and
        // 1.
        val notifyWhen = if (retention.mode == "exact") {
            remainingDays == retention.days
        } else {
            remainingDays <= retention.days
        }
        if (!notifyWhen) return true

        // Dedup per subscription and expire date: skip if already notified
        // within the last day. A new expire date (renewed sub) uses a new key.
        val dedupPrefs = context.getSharedPreferences("retention_dedup", Context.MODE_PRIVATE)
        val key = "retention_${subscription.subscriptionId}_$expire"
        val lastNotifiedMs = dedupPrefs.getLong(key, 0L)
        // 86,400,000 ms.
        val oneDayMs = 24 * 60 * 60 * 1000L

        // A stored 0 means never notified for this key.
        if (lastNotifiedMs > 0 && now - lastNotifiedMs < oneDayMs) {
            return true
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return true
        }

        val channelId = "incy_subscription_expiry"
        // createNotificationChannel is a no-op for an existing channel, so a user who set it to
        // IMPORTANCE_NONE is respected below.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                channelId,
                "Subscription reminders",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
            val existingChannel = notificationManager.getNotificationChannel(channelId)
            if (existingChannel != null && existingChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                return true
            }
        }

        // Same subscription and expire give the same ID, so a repeat replaces the earlier
        // notification and its PendingIntent.
        val notificationId = key.hashCode()
        val url = Uri.parse(retention.url)
        val intent = Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Recomputed with the same expire and now that gave a non-null value at 237.
        val text = retention.remainingDays(expire, now)!!.let { days ->
            retention.title.replace("{days}", days.toString()).replace("{subscription}", subscription.displayName) to
                retention.body.replace("{days}", days.toString()).replace("{subscription}", subscription.displayName)
        }

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(text.first)
            .setContentText(text.second)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text.second))
            .setContentIntent(pendingIntent)
            .addAction(0, retention.buttonText, pendingIntent)
            .setAutoCancel(true)
        val notification = builder.build()

        try {
            notificationManager.notify(notificationId, notification)
            // Record notification time only after success; if it throws
            // SecurityException (permission missing), don't burn the
            // dedup window.
            dedupPrefs.edit().putLong(key, now).commit()
        } catch (_: SecurityException) {
            // Notification permission not granted.
        }
        return true
    }
}
