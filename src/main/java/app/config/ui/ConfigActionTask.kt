package app.config.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.animation.FloatAnimator
import app.motion.StateContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.animation.ExportUtils
import app.misc.VlessConfigJson
import app.telrovik.XrayConfigBuilder
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Menu actions, picked by [kind]:
 * - 3 (server, context, onDone): the export menu's "copy JSON": the server's config (its own full
 *   config when it has one, else its outbound as the app builds it for the engine) goes to the
 *   clipboard, then [third] closes the menu;
 * - 5 (onSelect, choice, expanded): a dropdown entry hands its choice to onSelect and closes;
 * - the (pointer scope, offset, scope, velocity tracker) form: the swipe-away card's drag end
 *   (app.animation.DragGestureHandler's onDragEnd): a card dragged left past a quarter of its
 *   width, or flung left, slides out (FloatAnimator 0, which clears the message), else springs back
 *   (FloatAnimator 1). The thresholds are a reading.
 */
class ConfigActionTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    private var tracker: VelocityTracker? = null

    constructor(pointerScope: Any?, offset: Any?, scope: Any?, tracker: VelocityTracker) : this(pointerScope, offset, scope, SWIPE_END) {
        this.tracker = tracker
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> {
                val config = first as VLESSConfig
                val context = second as Context
                // The engine's own config of an AmneziaWG, SSTP or OpenConnect server, else the Xray outbound.
                val engine = VlessConfigJson.buildEngineParams(null, config)
                val json = config.fullConfigJson
                    ?: (engine["awg_conf"] ?: engine["sstp_conf"] ?: engine["oc_conf"] ?: XrayConfigBuilder.outbound(config).toString()) as String
                ExportUtils.copyToClipboard(context, config.displayName, json)
                Toast.makeText(context, R.string.export_toast_json_copied, Toast.LENGTH_SHORT).show()
                (third as () -> Any?).invoke()
            }
            5 -> {
                (first as (Any?) -> Any?).invoke(second)
                (third as MutableState<Any?>).value = false
            }
            SWIPE_END -> {
                val velocity = tracker!!.calculateVelocity().x
                val offset = second as Animatable<Float, *>
                val width = (first as PointerInputScope).size.width
                val out = offset.value < -width / 4f || velocity < -1000f
                (third as CoroutineScope).launch(block = FloatAnimator(offset as StateContainer<Any?, androidx.compose.animation.core.AnimationVector1D>, velocity, if (out) 0 else 1))
            }
            else -> throw IllegalStateException("ConfigActionTask kind $kind")
        }
    }

    private companion object {
        const val SWIPE_END = -1
    }
}
