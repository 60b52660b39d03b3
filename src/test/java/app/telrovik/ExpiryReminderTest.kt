package app.telrovik

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import llc.itdev.incy.domain.model.RetentionPolicy
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionConfig
import llc.itdev.incy.domain.model.SubscriptionUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Subscription expiry reminders (ExpiryNotifier). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpiryReminderTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val posted get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private val policy = RetentionPolicy(
        version = "1", title = "{days} days left", body = "{subscription} ends soon", url = "https://pay.example/renew",
        buttonText = "Renew", mode = "within", days = 3, expiredBannerText = "Expired",
    )

    private fun subscription(daysLeft: Double, retention: RetentionPolicy? = policy, id: String = "sub-1") = Subscription(
        subscriptionId = id, name = "Provider", url = "https://sub.example/$id", serversCount = 1,
        userInfo = SubscriptionUserInfo(expire = (System.currentTimeMillis() + (daysLeft * 86_400_000).toLong()) / 1000),
        premiumConfig = SubscriptionConfig(domain = "sub.example", isPremium = true,
            settings = SubscriptionConfig.PremiumSettings(retention = retention)),
    )

    @Test
    fun reminderIsPostedOncePerDayWithTheDaysFilledIn() {
        val sub = subscription(1.5)
        assertTrue(ExpiryNotifier.showExpiryReminder(app, sub))
        val notification = posted.single()
        assertEquals("2 days left", shadowOf(notification).contentTitle)
        assertEquals("Provider ends soon", shadowOf(notification).contentText)
        assertTrue(ExpiryNotifier.showExpiryReminder(app, sub))
        assertEquals(1, posted.size)
    }

    @Test
    fun noReminderOutsideThePolicyWindow() {
        assertTrue(ExpiryNotifier.showExpiryReminder(app, subscription(10.0, id = "far")))
        assertTrue(ExpiryNotifier.showExpiryReminder(app, subscription(-1.0, id = "over")))
        assertTrue(ExpiryNotifier.showExpiryReminder(app, subscription(1.5, policy.copy(mode = "exact"), id = "exact")))
        assertTrue(posted.isEmpty())
        assertTrue(ExpiryNotifier.showExpiryReminder(app, subscription(2.5, policy.copy(mode = "exact"), id = "exact3")))
        assertEquals(1, posted.size)
        assertFalse(ExpiryNotifier.showExpiryReminder(app, subscription(1.5, policy.copy(url = "http://pay.example/"), id = "plain")))
        assertFalse(ExpiryNotifier.showExpiryReminder(app, subscription(1.5, null, id = "none")))
        assertEquals(1, posted.size)
    }
}
