package app.telrovik

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Asking the system to add the quick-settings tile (QuickSettingsTileHelper) and reading its answer. */
@RunWith(RobolectricTestRunner::class)
class TileAddTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After fun tearDown() = llc.itdev.incy.receiver.endAppTest()

    @Test
    fun systemAnswersBecomeResults() {
        val results = mutableListOf<TileAddResult>()
        val consumer = TileAddResultConsumer(app) { result: Any? -> results += result as TileAddResult }
        // StatusBarManager's answer codes: 2 added, 1 already added, 0 not added.
        listOf(2, 1, 0, null).forEach { consumer.accept(it) }
        assertEquals(listOf(TileAddResult.ADDED, TileAddResult.ALREADY_ADDED, TileAddResult.NOT_ADDED, TileAddResult.ERROR), results)
    }

}
