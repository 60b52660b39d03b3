package app.ui.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.theme.ThemeColors

/**
 * The draw step of SelectionHandleLambda kind 0 (kind 0 here): the outline [path] stroked
 * [strokeWidth] wide in the theme's border colour.
 */
class LongX2Continuation(
    private val path: Path,
    private val colors: ThemeColors,
    private val strokeWidth: Float,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> scope.drawPath(path, Color(colors.border.toULong()), style = Stroke(width = strokeWidth))
            else -> throw IllegalStateException("LongX2Continuation kind $kind")
        }
    }
}
