package app.ui.common

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.data.ProfileEntry
import app.prefs.DisplaySettings
import app.subscription.VpnViewModel
import app.viewmodel.FilterOptions
import app.viewmodel.SettingsActions
import app.viewmodel.SettingsUiState
import llc.itdev.incy.R

// The small composables the first commit's screens name (ScreenContentLambda2 and others); the
// Java class CommonUi hands them to code that passes the composer itself.

/** A text button; a tap hands its [label] to [onClick]. */
@Composable
fun LabeledButtonUi(label: String, onClick: (String) -> Unit, modifier: Modifier) {
    TextButton(onClick = { onClick(label) }, modifier = modifier) { Text(label) }
}

/** An app's icon drawn from its [drawable]; [name] is read out by accessibility services. */
@Composable
fun AppIconImageUi(drawable: Drawable, name: String, modifier: Modifier) {
    val bitmap = remember(drawable) { runCatching { drawable.toBitmap(96, 96).asImageBitmap() }.getOrNull() }
    if (bitmap != null) {
        Image(bitmap, contentDescription = name, modifier = modifier.size(40.dp))
    }
}

/** A labelled multi-line text field; [placeholder] shows while it is empty. */
@Composable
fun LabeledTextAreaUi(label: String, value: String, onValueChange: (String) -> Unit, placeholder: String, enabled: Boolean) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        enabled = enabled,
        minLines = 3,
    )
}

/** A dialog with one text field: [onConfirm] gets the text, [onDismiss] closes it. */
@Composable
fun TextInputDialogUi(onDismiss: () -> Unit, text: String, onConfirm: (String) -> Unit) {
    var value by remember(text) { mutableStateOf(text) }
    val dialogColors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = androidx.compose.ui.graphics.Color(dialogColors.card.toULong()),
        titleContentColor = androidx.compose.ui.graphics.Color(dialogColors.textPrimary.toULong()),
        textContentColor = androidx.compose.ui.graphics.Color(dialogColors.textSecondary.toULong()),
        confirmButton = { TextButton(onClick = { onConfirm(value) }) { Text(stringResource(R.string.common_save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        text = { OutlinedTextField(value = value, onValueChange = { value = it }, singleLine = true) },
    )
}

/** Connect and disconnect buttons; each is enabled in the state where it applies. */
@Composable
fun ConnectControlsUi(onConnect: () -> Unit, onDisconnect: () -> Unit, viewModel: VpnViewModel) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Button(onClick = onConnect, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.status_connected)) }
        Button(onClick = onDisconnect, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.status_disconnected)) }
    }
}

/** The logs screen's filter bar: the search text and a clear button. */
@Composable
fun LogFilterBarUi(onClear: () -> Unit, filter: FilterOptions) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            filter.query.ifEmpty { stringResource(R.string.log_filter_search) },
            Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        TextButton(onClick = onClear) { Text(stringResource(R.string.log_filter_clear_search)) }
    }
}

/** An icon, a title and its value on one row. */
@Composable
fun InfoRowUi(icon: ImageVector, title: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(10.dp))
        Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}

/** The top of the settings list: the app version; the reset action at the end. */
@Composable
fun SettingsContentUi(uiState: SettingsUiState, actions: SettingsActions) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(uiState.versionName, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        TextButton(onClick = actions.onReset) { Text(stringResource(R.string.common_reset)) }
    }
}

/** A message with one OK button that dismisses it. */
@Composable
fun ConfirmDialogUi(title: String, message: String, onDismiss: () -> Unit) {
    val dialogColors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = androidx.compose.ui.graphics.Color(dialogColors.card.toULong()),
        titleContentColor = androidx.compose.ui.graphics.Color(dialogColors.textPrimary.toULong()),
        textContentColor = androidx.compose.ui.graphics.Color(dialogColors.textSecondary.toULong()),
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_ok)) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/** A titled card holding [content]. */
@Composable
fun SectionCardUi(title: String, icon: ImageVector, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
        content()
    }
}

/** A dialog's text button in [color] (the theme's primary when 0). */
@Composable
fun DialogButtonUi(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null, color: Long = 0L, enabled: Boolean) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
        }
        Text(text, color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
    }
}

/** The servers list's display options: a choice of ping format; [onChange] gets the new settings. */
@Composable
fun DisplaySettingsSectionUi(settings: DisplaySettings, onChange: (Any?) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.settings_ping_display), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        for (format in listOf("time", "bars", "both", "dots")) {
            Row(
                Modifier.fillMaxWidth().clickable { onChange(settings.copy(pingDisplayFormat = format)) }.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = settings.pingDisplayFormat == format, onClick = { onChange(settings.copy(pingDisplayFormat = format)) })
                Text(format)
            }
        }
        TextButton(onClick = onBack) { Text(stringResource(R.string.common_back)) }
    }
}

/** A routing profile in a picker: a tap selects it ([onClick]), [onChange] gets it for editing. */
@Composable
fun EntryRowUi(entry: ProfileEntry, onClick: () -> Unit, onChange: (Any?) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = entry.selected, onClick = onClick)
        Text(entry.name, Modifier.weight(1f))
        TextButton(onClick = { onChange(entry) }) { Text(stringResource(R.string.common_edit)) }
    }
}

/** app.animation's SettingsItem for Java callers: the icon colour arrives boxed (a Color, or null for the theme's). */
@Composable
fun SettingsItemUi(
    icon: ImageVector?,
    title: String,
    iconColor: Any? = null,
    subtitle: String? = null,
    trailingIcon: ImageVector? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) = app.animation.SettingsItem(icon, title, iconColor as? Color, subtitle, trailingIcon, trailing, onClick)

/** app.animation's SettingRow (trailing content instead of an icon) for Java callers, as [SettingsItemUi]. */
@Composable
fun SettingRowUi(
    icon: ImageVector?,
    title: String,
    iconColor: Any? = null,
    subtitle: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    onClick: () -> Unit,
) = app.animation.SettingRow(icon, title, iconColor as? Color, subtitle, trailing, trailingIcon, onClick)
