package app.animation

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The home list's faded top edge (ConnectScreenLambda, kind 5): the list, then its first
 * [EDGE] pixels fading in from transparent; while [expanded] the list keeps a hard edge. A reading:
 * the first commit's body is in no tree.
 */
class ToggleAction(private val expanded: Boolean, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        check(kind == 5) { "ToggleAction kind $kind" }
        scope.drawContent()
        if (!expanded) {
            scope.drawRect(
                Brush.verticalGradient(listOf(Color.Transparent, Color.Black), 0f, EDGE),
                size = scope.size.copy(height = minOf(EDGE, scope.size.height)),
                blendMode = BlendMode.DstIn,
            )
        }
    }

    private companion object {
        const val EDGE = 24f
    }
}
