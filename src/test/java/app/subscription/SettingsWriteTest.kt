/*
 * Checks that the settings view model's job bodies write to the app's DataStore. ServiceSwitch
 * must store the mux switch. SettingsUpdateCoroutine must store the notification-speed switch and
 * broadcast it to the app's own package. PageLoadCoroutine must store the language and change both
 * the default and the resource locale. Each body runs through onWorker, and each stored value is
 * read back the same way.
 */
package app.subscription

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.first
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings switches of the settings view model are stored (and the notification one is announced to the service). */
@RunWith(RobolectricTestRunner::class)
class SettingsWriteTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private lateinit var vm: SettingsViewModel

    @Before
    fun setUp() {
        app = AppEntry(context)
        vm = GlobalContext.get().get()
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun switchesAreStored() {
        // The trailing number selects the body ServiceSwitch runs; with 1 the next assertion
        // expects useMuxKey to be stored as true.
        onWorker { ServiceSwitch(vm, true, 1).run() }
        assertEquals(true, onWorker { app.settings.dataStore.data.first()[app.settings.useMuxKey] })

        onWorker { SettingsUpdateCoroutine(vm, true, 25).run() }
        assertTrue(onWorker { app.settings.showSpeedInNotificationFlow.first() })
        // single fails if the broadcast with this action was sent zero times or more than once.
        val sent = shadowOf(context as Application).broadcastIntents.single { it.action == "llc.itdev.incy.UPDATE_NOTIFICATION_PREFS" }
        assertEquals(context.packageName, sent.`package`)
        assertTrue(sent.getBooleanExtra("show_speed_in_notification", false))
    }

    @Test
    fun languageIsStoredAndApplied() {
        // The JVM default locale is process-wide, so it is saved here and restored in finally;
        // later tests then run with the locale they had before.
        val before = java.util.Locale.getDefault()
        try {
            onWorker { PageLoadCoroutine(vm, "ru", 0).run() }
            assertEquals("ru", onWorker { app.settings.dataStore.data.first()[app.settings.appLanguageKey] })
            assertEquals("ru", java.util.Locale.getDefault().language)
            assertEquals("ru", context.resources.configuration.locales[0].language)
        } finally {
            java.util.Locale.setDefault(before)
        }
    }
}
