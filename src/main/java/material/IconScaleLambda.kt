package material

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** A tab icon's size (kind 2): the layer is scaled by the animated [scale] on both axes. */
class IconScaleLambda(private val scale: State<Float>, @Suppress("unused") private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val value = scale.value
        layer.scaleX = value
        layer.scaleY = value
    }
}
