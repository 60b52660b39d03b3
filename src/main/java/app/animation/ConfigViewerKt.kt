@file:JvmName("ConfigViewerKt")

package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import llc.itdev.incy.domain.model.VLESSConfig

// The config viewer's rows (ConfigViewerContent): read-only key/value rows, and per protocol the
// fields a user may edit; every edit hands a copied VLESSConfig to `onChange`.

/** A small pill button with an icon and a label (format, validate, preview, copy). */
@Composable
fun actionButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    Row(
        Modifier.clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)
    }
}

@Composable
fun renderActionButton(icon: ImageVector, label: String, onClick: () -> Unit) = actionButton(icon, label, onClick)

@Composable
fun renderSectionHeader(title: String) {
    Text(
        title,
        color = MaterialTheme.colorScheme.primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 6.dp)
    )
}

@Composable
fun renderKeyValueRow(key: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(key, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Spacer(Modifier.width(12.dp))
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, fontFamily = FontFamily.Monospace)
    }
}

/** The raw JSON, monospaced, in `modifier`'s box. */
@Composable
fun renderTextArea(text: String, modifier: Modifier) {
    Box(modifier) {
        Text(text, color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
    }
}

@Composable
fun renderFooter(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, modifier = Modifier.padding(vertical = 8.dp))
}

@Composable
fun renderCheckRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onChange, enabled = enabled)
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
    }
}

@Composable
fun renderSwitchRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}

/** A menu row: icon and label, tapping it runs `onClick`. */
@Composable
fun renderMenuItem(icon: ImageVector, label: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
    }
}

@Composable
fun renderJsonField(label: String, value: String, enabled: Boolean, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        label = { Text(label) },
        textStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}

@Composable
fun renderMultilineField(label: String, value: String, enabled: Boolean, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        label = { Text(label) },
        minLines = 3,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}

@Composable
fun renderDropdownField(label: String, value: String, options: List<String>, enabled: Boolean, onSelect: (String) -> Unit) {
    var open by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.fillMaxWidth().clickable(enabled = enabled) { open = true }.padding(vertical = 8.dp)) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
        }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { open = false; onSelect(option) })
            }
        }
    }
}

/** One editable (or read-only) field of the config. */
@Composable
private fun field(label: String, value: String, editable: Boolean, number: Boolean = false, onValue: (String) -> Unit) {
    if (editable) {
        OutlinedTextField(
            value = value,
            onValueChange = onValue,
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = if (number) KeyboardType.Number else KeyboardType.Text),
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
        )
    } else {
        renderKeyValueRow(label, value.ifEmpty { "-" })
    }
}

@Composable
private fun endpointFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    field("Address", config.address, editable) { onChange(config.copy(address = it.trim())) }
    field("Port", config.port.toString(), editable, number = true) { v -> v.toIntOrNull()?.let { onChange(config.copy(port = it)) } }
}

@Composable
private fun tlsFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    field("Security", config.security, editable) { onChange(config.copy(security = it.trim())) }
    field("SNI", config.sni.orEmpty(), editable) { onChange(config.copy(sni = it.trim().ifEmpty { null })) }
    field("Fingerprint", config.fingerprint.orEmpty(), editable) { onChange(config.copy(fingerprint = it.trim().ifEmpty { null })) }
}

@Composable
private fun transportFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    field("Network", config.network, editable) { onChange(config.copy(network = it.trim())) }
    field("Path", config.path.orEmpty(), editable) { onChange(config.copy(path = it.ifEmpty { null })) }
    field("Host", config.host.orEmpty(), editable) { onChange(config.copy(host = it.trim().ifEmpty { null })) }
}

/**
 * Address and port, then (as asked) SNI/TLS and transport rows; `text` names the protocol when not
 * empty.
 */
@Composable
fun renderCommonProtocolFields(
    config: VLESSConfig,
    showEndpoint: Boolean = true,
    showTls: Boolean = true,
    showTransport: Boolean = true,
    showName: Boolean = false,
    text: String = "",
    onChange: (VLESSConfig) -> Unit
) {
    if (text.isNotEmpty()) renderKeyValueRow("Protocol", text)
    if (showName) field("Name", config.name, true) { onChange(config.copy(name = it)) }
    if (showEndpoint) endpointFields(config, true, onChange)
    if (showTls) tlsFields(config, true, onChange)
    if (showTransport) transportFields(config, true, onChange)
}

@Composable
fun renderVlessFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    endpointFields(config, editable, onChange)
    field("UUID", config.uuid, editable) { onChange(config.copy(uuid = it.trim())) }
    field("Flow", config.flow.orEmpty(), editable) { onChange(config.copy(flow = it.trim().ifEmpty { null })) }
    tlsFields(config, editable, onChange)
    if (config.security == "reality") {
        field("Public key", config.publicKey.orEmpty(), editable) { onChange(config.copy(publicKey = it.trim().ifEmpty { null })) }
        field("Short ID", config.shortId.orEmpty(), editable) { onChange(config.copy(shortId = it.trim().ifEmpty { null })) }
    }
    transportFields(config, editable, onChange)
}

@Composable
fun renderVmessFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    endpointFields(config, editable, onChange)
    field("UUID", config.uuid, editable) { onChange(config.copy(uuid = it.trim())) }
    field("Alter ID", config.alterId?.toString().orEmpty(), editable, number = true) { onChange(config.copy(alterId = it.toIntOrNull())) }
    tlsFields(config, editable, onChange)
    transportFields(config, editable, onChange)
}

/** Shadowsocks: method and password. */
@Composable
fun renderCipherFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    endpointFields(config, editable, onChange)
    field("Method", config.method.orEmpty(), editable) { onChange(config.copy(method = it.trim().ifEmpty { null })) }
    field("Password", config.password.orEmpty(), editable) { onChange(config.copy(password = it.ifEmpty { null })) }
}

/** Trojan: password over TLS. */
@Composable
fun renderPasswordProtocolFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    endpointFields(config, editable, onChange)
    field("Password", config.password.orEmpty(), editable) { onChange(config.copy(password = it.ifEmpty { null })) }
    tlsFields(config, editable, onChange)
    transportFields(config, editable, onChange)
}

@Composable
fun renderHysteriaFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    endpointFields(config, editable, onChange)
    field("Password", config.password.orEmpty(), editable) { onChange(config.copy(password = it.ifEmpty { null })) }
    field("SNI", config.sni.orEmpty(), editable) { onChange(config.copy(sni = it.trim().ifEmpty { null })) }
    field("Obfs", config.hy2Obfs.orEmpty(), editable) { onChange(config.copy(hy2Obfs = it.trim().ifEmpty { null })) }
    field("Obfs password", config.hy2ObfsPassword.orEmpty(), editable) { onChange(config.copy(hy2ObfsPassword = it.ifEmpty { null })) }
    field("Port hopping", config.portHopping.orEmpty(), editable) { onChange(config.copy(portHopping = it.trim().ifEmpty { null })) }
}

/** SOCKS5 / HTTP: `label` names the protocol; optional user name and password. */
@Composable
fun renderSimpleProtocolFields(config: VLESSConfig, editable: Boolean, label: String, onChange: (VLESSConfig) -> Unit) {
    renderKeyValueRow("Type", label)
    endpointFields(config, editable, onChange)
    field("Username", config.username.orEmpty(), editable) { onChange(config.copy(username = it.ifEmpty { null })) }
    field("Password", config.password.orEmpty(), editable) { onChange(config.copy(password = it.ifEmpty { null })) }
}

@Composable
fun renderWireGuardFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    endpointFields(config, editable, onChange)
    field("Public key", config.publicKey.orEmpty(), editable) { onChange(config.copy(publicKey = it.trim().ifEmpty { null })) }
    field("Address", config.wgAddress.orEmpty(), editable) { onChange(config.copy(wgAddress = it.trim().ifEmpty { null })) }
    field("Pre-shared key", config.wgPresharedKey.orEmpty(), editable) { onChange(config.copy(wgPresharedKey = it.trim().ifEmpty { null })) }
    field("Allowed IPs", config.wgAllowedIPs.orEmpty(), editable) { onChange(config.copy(wgAllowedIPs = it.trim().ifEmpty { null })) }
    field("MTU", config.wgMtu?.toString().orEmpty(), editable, number = true) { onChange(config.copy(wgMtu = it.toIntOrNull())) }
    field("DNS", config.wgDns.orEmpty(), editable) { onChange(config.copy(wgDns = it.trim().ifEmpty { null })) }
}

/** AmneziaWG: the whole .conf text. */
@Composable
fun renderWireGuardConf(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    renderMultilineField("Config", config.amneziaConfText.orEmpty(), editable) { onChange(config.copy(amneziaConfText = it)) }
}

@Composable
fun renderSstpFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    endpointFields(config, editable, onChange)
    field("Username", config.username.orEmpty(), editable) { onChange(config.copy(username = it.ifEmpty { null })) }
    field("Password", config.password.orEmpty(), editable) { onChange(config.copy(password = it.ifEmpty { null })) }
    field("SNI", config.sstpSni.orEmpty(), editable) { onChange(config.copy(sstpSni = it.trim().ifEmpty { null })) }
    renderSwitchRow("Allow insecure", config.sstpAllowInsecure, editable) { onChange(config.copy(sstpAllowInsecure = it)) }
}

@Composable
fun renderOpenConnectFields(config: VLESSConfig, editable: Boolean, onChange: (VLESSConfig) -> Unit) {
    endpointFields(config, editable, onChange)
    field("Username", config.username.orEmpty(), editable) { onChange(config.copy(username = it.ifEmpty { null })) }
    field("Password", config.password.orEmpty(), editable) { onChange(config.copy(password = it.ifEmpty { null })) }
    field("Group", config.ocGroup.orEmpty(), editable) { onChange(config.copy(ocGroup = it.trim().ifEmpty { null })) }
    renderSwitchRow("Allow insecure", config.ocAllowInsecure, editable) { onChange(config.copy(ocAllowInsecure = it)) }
}

/** Read-only summary of a VLESS server (name, endpoint, security, transport). */
@Composable
fun renderVlessSection(config: VLESSConfig) {
    renderKeyValueRow("Name", config.displayName)
    renderKeyValueRow("Address", config.address + ":" + config.port)
    renderKeyValueRow("Protocol", config.proxyProtocol.name)
}

@Composable
fun renderVlessDetails(config: VLESSConfig) {
    renderKeyValueRow("Security", config.security)
    renderKeyValueRow("Network", config.network)
    config.sni?.let { renderKeyValueRow("SNI", it) }
    config.flow?.let { renderKeyValueRow("Flow", it) }
}

/** Where the server came from and its latency, below the fields. */
@Composable
fun renderShareSection(config: VLESSConfig) {
    renderKeyValueRow("ID", config.id)
    config.latency?.let { renderKeyValueRow("Ping", "$it ms") }
}
