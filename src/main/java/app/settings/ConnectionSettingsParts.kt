/*
 * Holds the connection settings' pieces that are called with a Composer passed in rather than as
 * ordinary composable calls. SettingsCallback turns a kind number and a value from the UI into one
 * coroutine that writes the app's preferences DataStore. The row functions run their layout
 * through Composer.emit and share the private icon badge. RoutingGeoContent edits MutableStates
 * held by its caller and writes the download outcome to status. The add sheet's three function
 * objects share one input state: InputStateAction fills it from the clipboard, InputDecoration
 * shows a placeholder while it is empty, and SubmitAction passes its trimmed text on.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.settings2.SettingWriter
import app.subscription.RoutingViewModel
import app.subscription.SettingsViewModel
import app.ui.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * The connection card's setting writers (RoutingSettingsContent2 variant 1), by [kind]: 0 Mux,
 * 1 Mux concurrency, 2 XUDP concurrency, 3 XUDP proxy UDP443, 4 preferred IP type, 5 VPN DNS,
 * 6 TUN MTU (null: the default), 7 routing profiles, 8 speed in the notification, 9 keep awake,
 * 11 fragmentation, 12-14 fragment packets, length and interval, 15 noises, 16 noise type,
 * 27 tunnel mode, 28 noise packet, 29 noise delay.
 */
class SettingsCallback(private val viewModel: SettingsViewModel, private val kind: Int) : (Any?) -> Unit {
    /**
     * Each call launches its own coroutine in the view model's scope, so the write happens after
     * invoke returns, and two quick calls may finish in either order. Every cast of value sits
     * inside that coroutine, so a value of the wrong type for the kind fails there and not in the
     * caller.
     */
    override fun invoke(value: Any?) {
        val settings = viewModel.appPreferences
        viewModel.viewModelScope.launch {
            when (kind) {
                1, 2 -> {
                    // Text that is not a whole number after trimming, such as "8x" or "", ends the
                    // coroutine without a write, so the stored count stays as it was; " 8 " stores
                    // 8.
                    val number = (value as String).trim().toIntOrNull() ?: return@launch
                    // Kind 1 writes the Mux concurrency key and kind 2 the XUDP one, and both use
                    // the parsing above.
                    settings.dataStore.edit { it[if (kind == 1) settings.muxConcurrencyKey else settings.muxXudpConcurrencyKey] = number }
                }
                // SettingWriter is the edit's transform and is picked by its own number, which is
                // not the kind: kind 3 passes 14 here, and kind 12 passes 11.
                3 -> settings.dataStore.edit(SettingWriter(value as String, settings, 14))
                4 -> settings.dataStore.edit(SettingWriter(value as String, settings, 22))
                // Only the DNS text is trimmed before it is handed on; the other string kinds pass
                // the value exactly as given.
                5 -> settings.dataStore.edit(SettingWriter((value as String).trim(), settings, 29))
                // A null MTU removes the key instead of storing a value. IntSettingItem reports
                // null for an empty field.
                6 -> settings.dataStore.edit { if (value == null) it.remove(settings.tunMtuKey) else it[settings.tunMtuKey] = value as Int }
                // Routing profiles are switched through the preferences' own setter, not through a
                // direct key write.
                7 -> settings.setRoutingEnabled(value as Boolean)
                12 -> settings.dataStore.edit(SettingWriter(value as String, settings, 11))
                13 -> settings.dataStore.edit(SettingWriter(value as String, settings, 10))
                14 -> settings.dataStore.edit(SettingWriter(value as String, settings, 9))
                16 -> settings.dataStore.edit(SettingWriter(value as String, settings, 17))
                27 -> settings.dataStore.edit(SettingWriter(value as String, settings, 28))
                28 -> settings.dataStore.edit(SettingWriter(value as String, settings, 16))
                29 -> settings.dataStore.edit(SettingWriter(value as String, settings, 15))
                else -> {
                    // Every kind not matched above is written as a Boolean switch. Any number
                    // outside 0, 8, 9 and 11 writes the noises key, and that includes 15 as well
                    // as 10.
                    val key = when (kind) {
                        0 -> settings.useMuxKey
                        8 -> settings.showSpeedInNotificationKey
                        9 -> settings.keepAwakeKey
                        11 -> settings.useFragmentationKey
                        else -> settings.useNoisesKey
                    }
                    // The key is chosen first so that one edit block serves every switch kind. The
                    // value must be a Boolean here.
                    settings.dataStore.edit { it[key] = value as Boolean }
                }
            }
        }
    }
}

/**
 * For a null icon this draws nothing and leaves no gap, so the title of a row without an icon
 * starts at the row's padding.
 */
@androidx.compose.runtime.Composable
private fun RowIcon(icon: ImageVector?, color: Long) {
    if (icon != null) {
        // color holds a Color's packed bits as a Long, and toULong keeps those bits. For example,
        // a value made with Color.value.toLong() comes back as the same colour.
        val tint = Color(color.toULong())
        // The badge is a 34 dp rounded square of the same tint at 15% alpha, with the full-tint
        // icon centred on it.
        Box(Modifier.size(34.dp).clip(RoundedCornerShape(10.dp)).background(tint.copy(alpha = 0.15f)), contentAlignment = Alignment.Center) {
            Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(12.dp))
    }
}

/** A switch row: [icon] on a tint of [color] (packed), [title] and [description]; the switch calls [onToggle]. */
fun SettingsSwitchRow(
    icon: ImageVector?,
    color: Long,
    title: String,
    description: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // emit runs the body with no unchanged bits, so the row is composed in full on each call and
    // the changed argument is never read.
    composer.emit {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            RowIcon(icon, color)
            // weight(1f) gives the text column the width left over by the icon and the switch, so
            // a long title wraps instead of pushing the switch out.
            Column(Modifier.weight(1f)) {
                Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                // An empty description adds no second line.
                if (description.isNotEmpty()) Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
            // The switch shows only the caller's checked value. It moves only after the caller
            // passes a new value in response to onToggle.
            Switch(checked = checked, onCheckedChange = onToggle)
        }
    }
}

/**
 * A choice row: [title] with the current [label]; a tap opens the [options] ((key, label) pairs)
 * and a pick calls [onSelect] with the key, the [selected] one marked.
 */
fun SettingsDropdownRow(
    icon: ImageVector?,
    color: Long,
    title: String,
    label: Any?,
    options: List<*>,
    selected: String,
    onSelect: (String) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    composer.emit {
        // open is remembered at this call site, so the menu stays open across recompositions until
        // a pick or a dismiss closes it.
        var open by remember { mutableStateOf(false) }
        // The Box holds the row and the DropdownMenu together, so the menu opens at the row.
        Box {
            Row(
                Modifier.fillMaxWidth().clickable { open = true }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RowIcon(icon, color)
                Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
                // label is shown through toString, so a null label shows as "null".
                Text(label.toString(), color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                for (option in options) {
                    // Each option must be a Pair, and any other item throws ClassCastException
                    // while the menu is built. Keys are compared as strings, so Pair(1, "One") is
                    // marked when selected is "1".
                    val pair = option as Pair<*, *>
                    val key = pair.first.toString()
                    // A pick closes the menu and then reports the key. The mark follows the
                    // selected argument, not the last pick.
                    DropdownMenuItem(
                        text = {
                            Text(
                                pair.second.toString(),
                                fontWeight = if (key == selected) FontWeight.SemiBold else FontWeight.Normal,
                                color = if (key == selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                            )
                        },
                        onClick = { open = false; onSelect(key) },
                    )
                }
            }
        }
    }
}

/** A row opening another screen: [title] and [action] text; a tap runs [onClick]. */
fun SettingsNavigationRow(
    icon: ImageVector?,
    color: Long,
    title: String,
    action: String,
    onClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    composer.emit {
        // The whole row is the click target, and onClick runs as given with no state kept here.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RowIcon(icon, color)
            Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
            Text(action, color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
            // The auto-mirrored arrow points the other way in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A labelled text field of the connection card; each edit calls [onChange]. */
fun SettingsTextFieldRow(
    label: String,
    value: String,
    onChange: (String) -> Unit,
    placeholder: String,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    composer.emit {
        // The field shows value exactly as passed, so typed text appears only once the caller
        // feeds the edit from onChange back in as value.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
    }
}

/** The VPN DNS field of the connection card. */
fun StringSettingItem(value: String, onChange: (String) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    composer.emit {
        // The label is the fixed text "DNS", and the text is passed on untrimmed; SettingsCallback
        // kind 5 trims it.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            label = { Text("DNS") },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
    }
}

/** The TUN MTU field of the connection card: digits only; an empty field calls [onChange] with null. */
fun IntSettingItem(value: Int?, onChange: (Int?) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    composer.emit {
        // text is kept here and keyed on value, so digits show as they are typed and a new value
        // from outside resets the field. For example, 1500 shows "1500" and null shows an empty
        // field.
        var text by remember(value) { mutableStateOf(value?.toString() ?: "") }
        // Each edit keeps only digits, at most five: "1a5x00" becomes "1500" and reports 1500,
        // pasting "123456" keeps "12345", and clearing the field reports null.
        OutlinedTextField(
            value = text,
            onValueChange = { input ->
                val digits = input.filter { it.isDigit() }.take(5)
                text = digits
                onChange(digits.toIntOrNull())
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            label = { Text("MTU") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            shape = RoundedCornerShape(12.dp),
        )
    }
}

/** A titled card of a settings screen holding the [content] slot: the first commit's AppScreensKt.SettingsSection. */
fun SettingsSection(title: String, content: Any?, composer: Composer, changed: Int) =
    AppScreensKt.SettingsSection(title, content as w2.d_2, composer as o2.p_2, changed)

/**
 * The routing profile editor's geo data section: the geoip and geosite source URLs and the update
 * interval in hours ([geoip], [geosite], [interval]); the download button fetches the geo files of
 * the edited [profile] in [scope] and shows how it went in [status].
 */
class RoutingGeoContent(
    private val profile: RoutingProfile,
    @Suppress("unused") private val colors: ThemeColors,
    private val geoip: MutableState<*>,
    private val geosite: MutableState<*>,
    private val interval: MutableState<*>,
    private val scope: CoroutineScope,
    private val viewModel: RoutingViewModel,
    private val status: MutableState<*>,
    @Suppress("unused") private val firstState: State<*>,
    @Suppress("unused") private val secondState: State<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The changed bits are not read, so this slot's body is composed in full each time it is
        // invoked.
        composer.emit {
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                Text(stringResource(R.string.routing_geo_hint), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                Spacer(Modifier.height(8.dp))
                // Each RuleLine writes its edits straight into the caller's state, so the typed
                // URLs and interval outlive a recomposition of this content.
                RuleLine("geoip.dat", geoip)
                RuleLine("geosite.dat", geosite)
                RuleLine(stringResource(R.string.routing_geo_interval), interval)
                Spacer(Modifier.height(8.dp))
                // Both texts are read here during composition because the click handler cannot
                // call stringResource.
                val downloading = stringResource(R.string.routing_downloading)
                val done = stringResource(R.string.routing_geo_data_downloaded)
                // The click sets status to the downloading text at once. The coroutine later
                // replaces it with the done text or the failure message.
                Button(onClick = {
                    (status as MutableState<Any?>).value = downloading
                    scope.launch {
                        // Only the two URLs are replaced in the copy. A null state keeps the
                        // profile's URL, a trimmed blank string is used as it is, and the interval
                        // field is not part of the copy.
                        val edited = profile.copy(
                            geoipURL = geoip.value?.toString()?.trim() ?: profile.geoipURL,
                            geositeURL = geosite.value?.toString()?.trim() ?: profile.geositeURL,
                        )
                        // When the failure carries no message, status becomes an empty string,
                        // which hides the status line below.
                        val result = viewModel.settings.prepareGeoFiles(edited, true)
                        (status as MutableState<Any?>).value = if (result.isSuccess) done else result.exceptionOrNull()?.message ?: ""
                    }
                }) { Text(stringResource(R.string.routing_download_geo_data)) }
                // status is read during composition, so the line appears or changes as soon as the
                // click or the coroutine sets it.
                val message = status.value?.toString().orEmpty()
                if (message.isNotEmpty()) Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Shows a state's value as text (empty for null) and writes every edit back as a String, whatever
 * type the state held before.
 */
@androidx.compose.runtime.Composable
private fun RuleLine(label: String, state: MutableState<*>) {
    OutlinedTextField(
        value = state.value?.toString() ?: "",
        onValueChange = {
            @Suppress("UNCHECKED_CAST")
            (state as MutableState<Any?>).value = it
        },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        label = { Text(label) },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
}

/** The add sheet's clear/placeholder decoration of the input field (kind 16): the placeholder while empty. */
class InputDecoration(
    @Suppress("unused") private val colors: ThemeColors,
    private val input: State<*>,
    @Suppress("unused") private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        // innerTextField is the field's own editable text slot, and it has to be drawn through
        // Slot for the typed text to appear.
        composer.emit {
            Box {
                // The placeholder is drawn before the inner field, so the field sits on top of it.
                // A null or empty input shows the placeholder.
                if ((input.value as String?).isNullOrEmpty()) {
                    Text(stringResource(R.string.action_add), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                }
                Slot(innerTextField)
            }
        }
    }
}

/** The add sheet's paste button (kind 1): the clipboard text goes into the input. */
class InputStateAction(
    private val clipboard: ClipboardManager,
    private val input: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // When the clipboard has no text, this returns and the input is left as it is. Otherwise
        // the whole clipboard text replaces the input instead of being inserted into it.
        val text = clipboard.getText()?.text ?: return
        (input as MutableState<Any?>).value = text
    }
}

/** The add sheet's add button (kind 2): hands the trimmed input to [onAdd] unless it is blank. */
class SubmitAction(
    private val onAdd: (String) -> Unit,
    private val input: State<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // A null input counts as empty, so "  abc " is passed on as "abc" while input made only of
        // spaces adds nothing.
        val text = (input.value as String?)?.trim().orEmpty()
        if (text.isNotEmpty()) onAdd(text)
    }
}
