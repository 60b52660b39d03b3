/*
 * Drives UpdateChecker.isNewerVersion from a table. Each Triple holds the latest version, the
 * installed version and the expected answer, and the assertion message names the failing pair.
 */
package app.telrovik

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Whether a release's version is newer than the installed one (UpdateChecker.isNewerVersion). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateVersionTest {
    @Test
    fun partsCompareAsNumbersLeftToRightWithMissingPartsZero() {
        // "1.2.1" over "1.2" is newer because the missing part counts as 0, while "1.2" against
        // "1.2.0" is equal and so false. The "-beta" case only requires that the suffix does not
        // stop 1.3 from ranking above 1.2.9.
        val cases = listOf(
            Triple("1.10.0", "1.9.9", true),
            Triple("1.2.1", "1.2", true),
            Triple("1.2", "1.2.0", false),
            Triple("1.9.9", "1.10.0", false),
            Triple("1.3.0-beta", "1.2.9", true),
        )
        for ((latest, current, newer) in cases) {
            assertEquals("$latest over $current", newer, UpdateChecker.isNewerVersion(latest, current))
        }
    }
}
