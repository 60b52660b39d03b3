@file:JvmName("ConfigEditor")

package config

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.animation.ConfigViewerContent
import app.misc.VlessConfigJson
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The config viewer and editor of one server, in a bottom sheet: its body is the first commit's
 * ConfigViewerContent (header with save and close, then the JSON editor with format, validate,
 * preview and copy, or the protocol's fields). A server that carries its own full config is shown
 * as that JSON; any other as its protocol's fields. [onSave] gets the saved server (JSON mode: the
 * server with the edited JSON as its full config; fields mode: the edited server); [editable] lets
 * the fields and the JSON change. VpnScreenLambda case 5 is this function's restart block.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun editor(
    config: VLESSConfig,
    onSave: (VLESSConfig) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    editable: Boolean,
) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val context = LocalContext.current
    val jsonMode = config.fullConfigJson != null
    val initialJson = remember(config) { config.fullConfigJson ?: VlessConfigJson.toServerJson(config) }
    val rawJson = remember(config.id) { mutableStateOf(initialJson) }
    val configState = remember(config.id) { mutableStateOf(config) }
    val saved = remember(config.id) { mutableStateOf(false) }
    val jsonError = remember(config.id) { mutableStateOf<String?>(null) }
    val previewMode = remember(config.id) { mutableStateOf(true) }
    // A field edit replaces the shown server and asks for a save again.
    val onFieldChange: (VLESSConfig) -> Unit = remember(config) {
        { edited: VLESSConfig ->
            configState.value = edited
            saved.value = false
        }
    }
    val canSave = if (jsonMode) rawJson.value != initialJson else configState.value != config
    val body = rememberComposableLambda(
        -1726399412, true,
        ConfigViewerContent(
            jsonMode, editable, colors, onFieldChange, onSave, config, configState.value, canSave, onDismiss,
            rawJson, configState, saved, context, jsonError, previewMode,
        ),
    )
    @Suppress("UNCHECKED_CAST")
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color(colors.surface.toULong()),
        contentColor = Color(colors.onSurface.toULong()),
        content = body.asComposable<@Composable ColumnScope.() -> Unit>(),
    )
}

/** A composable lambda as the function type a slot takes (no arity check: its arity is the composer's). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asComposable(): T = this as T
