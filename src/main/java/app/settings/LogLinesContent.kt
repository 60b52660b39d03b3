package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.keys.LogEntry
import app.ui.theme.ThemeColors

/**
 * The tunnel logs screen's list (AppScreensKt.6, kind 0): one numbered line a log entry, in the
 * error colour for error lines, the warning colour for warnings, the secondary text colour
 * otherwise.
 */
class LogLinesContent(
    private val lines: List<*>,
    private val colors: ThemeColors,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        check(kind == 0) { "LogLinesContent kind $kind" }
        scope.items(lines.size) { i ->
            val entry = lines[i] as LogEntry
            val color = when {
                "error" in entry.lowerText -> colors.error
                "warn" in entry.lowerText -> colors.warning
                else -> colors.textSecondary
            }
            Text("${entry.index + 1}  ${entry.text}", color = Color(color.toULong()), fontSize = 11.sp, fontFamily = FontFamily.Monospace)
        }
    }
}
