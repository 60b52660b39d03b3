package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ClipboardManager
import app.settings.AboutDeviceContent
import app.settings.emit

/**
 * The about screen's device card's content (AboutDeviceContent 0 makes it as kind 3 from the HWID and
 * the clipboard; no tree holds the class): the first commit's HWID card, AboutDeviceContent variant 1.
 */
class ComposableLambda(
    @Suppress("unused") private val kind: Int,
    private val hwid: String,
    private val clipboard: ClipboardManager,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            Column { (AboutDeviceContent(clipboard, hwid) as @Composable ColumnScope.() -> Unit)() }
        }
    }
}
