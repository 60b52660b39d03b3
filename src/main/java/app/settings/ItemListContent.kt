package app.settings

import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.ui.body4
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/**
 * One row of the URL-schemes list (TaggedFunction kind 4): the card of the section at the index;
 * a tap on a scheme copies it to [clipboard] and says so.
 */
class ItemListContent(
    private val sections: List<*>,
    private val colors: ThemeColors,
    private val clipboard: ClipboardManager,
) : (LazyItemScope, Int, Composer, Int) -> Unit by body4({ index -> SchemeSection(sections[index] as URLSchemeSection, colors, clipboard) })

@Composable
private fun SchemeSection(section: URLSchemeSection, colors: ThemeColors, clipboard: ClipboardManager) {
    val context = LocalContext.current
    val onCopy = { item: Any? ->
        clipboard.setText(AnnotatedString(item as String))
        Toast.makeText(context, R.string.common_copied, Toast.LENGTH_SHORT).show()
    }
    // A Java composable of the first commit: it takes the composer as an argument.
    ComposeUtils.UrlSchemeGroupCard(section, colors, onCopy, currentComposer as o2.p_2, 0)
}
