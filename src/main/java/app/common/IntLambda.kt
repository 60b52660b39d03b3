package app.common

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The home list's layer (ConnectScreenLambda, kind 15): drawn offscreen, so that the list's faded
 * edge (ToggleAction kind 5) blends with the list alone.
 */
class IntLambda(private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        check(kind == 15) { "IntLambda kind $kind" }
        scope.compositingStrategy = CompositingStrategy.Offscreen
    }
}
