package app.config.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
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
 * - 5 (onSelect, choice, expanded): a dropdown entry hands its choice to onSelect and closes.
 */
class ConfigActionTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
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
            else -> throw IllegalStateException("ConfigActionTask kind $kind")
        }
    }
}
