@file:JvmName("ManualServerForm")

package app.animation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.vpn2.ProtocolType
import app.vpn2.ServerAddressParser
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The manual server form (SSTP, or OpenConnect for any other [protocol]) in a dialog: its fields
 * are the first commit's VlessFormContent (name, server, username, password, auth group or DNS,
 * TLS SNI, insecure TLS) and its confirm button VlessFormContent case 0, whose VlessConfigBuilder
 * hands the built server to [onAdd]. The button is enabled once the server field parses. On the
 * theme's card with its text colours, as the battery prompt.
 */
@Composable
fun ManualServerDialog(protocol: ProtocolType, onDismiss: () -> Unit, onAdd: (VLESSConfig) -> Unit) {
    val name = remember { mutableStateOf("") }
    val server = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val authGroup = remember { mutableStateOf("") }
    val sni = remember { mutableStateOf("") }
    val dns = remember { mutableStateOf("") }
    val insecure = remember { mutableStateOf(false) }
    // The builder reads the server through the same parser and needs it to parse.
    val parsed = server.value.takeIf { it.isNotBlank() }
        ?.let { runCatching { ServerAddressParser.parseServerAddress(443, it) }.getOrNull() }
    val confirm = rememberComposableLambda(
        -1405287151, true,
        VlessFormContent(onAdd, protocol, parsed != null, name, server, username, password, authGroup, sni, dns, insecure, 0),
    )
    val fields = rememberComposableLambda(
        1880532460, true,
        VlessFormContent(parsed?.host ?: "", parsed, protocol == ProtocolType.SSTP, name, server, username, password, authGroup, sni, dns, insecure, 1),
    )
    val colors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
    @Suppress("UNCHECKED_CAST")
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Color(colors.card.toULong()),
        titleContentColor = Color(colors.textPrimary.toULong()),
        textContentColor = Color(colors.textSecondary.toULong()),
        confirmButton = confirm.asComposable<@Composable () -> Unit>(),
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(if (protocol == ProtocolType.SSTP) protocol.label else ProtocolType.OPENCONNECT.label) },
        text = fields.asComposable<@Composable () -> Unit>(),
    )
}

/** A composable lambda as the function type a slot takes (no arity check: its arity is the composer's). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asComposable(): T = this as T
