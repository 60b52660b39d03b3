/*
 * Builds the advanced connection settings list, its excluded routes dialog, and the small
 * callbacks and decorations that the routing screens use for the rules field, the DNS field and
 * the profile card. Settings rows read their values from State objects the caller supplies and
 * write changes to the view model's preference DataStore inside viewModelScope. A row therefore
 * shows a new value only once its State reflects the stored one. The excluded routes row sets
 * bottomSheetState to true, EditTextDialog collects the text, and SettingsValueAction stores it
 * and sets its dialog state to false.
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.subscription.SettingsViewModel
import app.ui.theme.ThemeColors
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

// Pieces of RoutingScreensKt (the advanced connection settings screen, the geo rules editor, the
// DNS field and the routing profile card) that the compiled file builds by name.

private fun ThemeColors.color(value: Long) = Color(value.toULong())

/**
 * The list of RoutingScreensKt.RoutingSettingsScreen: sniffing, the three connection counters
 * (idle timeout, TCP and UDP connections), log retention and the excluded routes, whose row opens
 * the text dialog (bottomSheetState).
 */
class SettingsListContent(
    private val theme: ThemeColors,
    private val viewModel: SettingsViewModel,
    private val idleTimeout: State<*>,
    private val tcpConnections: State<*>,
    private val udpConnections: State<*>,
    private val sniffing: State<*>,
    private val bottomSheetState: MutableState<Any?>,
    private val logRetention: State<*>,
) : (LazyListScope) -> Unit {
    // Adds three lazy items: network, connections, and log retention with the excluded routes row;
    // the list composes each item only when it needs it.
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Column {
                SectionTitle(stringRes(R.string.advanced_network))
                // The switch shows off when sniffing holds anything but a Boolean, including null.
                // A toggle launches a DataStore edit of enableSniffingKey and leaves sniffing
                // itself unchanged.
                SwitchRow(
                    stringRes(R.string.advanced_sniffing), stringRes(R.string.advanced_sniffing_desc),
                    sniffing.value as? Boolean ?: false,
                ) { on -> viewModel.viewModelScope.launch { viewModel.appPreferences.dataStore.edit { it[viewModel.appPreferences.enableSniffingKey] = on } } }
            }
        }
        scope.item {
            Column {
                SectionTitle(stringRes(R.string.advanced_connections))
                // Step 10, fallback 30: if idleTimeout holds no Number the row shows 30, minus
                // then writes 20, then 10, and stays at 10; plus from 30 writes 40.
                Counter(stringRes(R.string.advanced_idle_timeout), stringRes(R.string.advanced_idle_timeout_desc), idleTimeout, 10, 30) {
                    viewModel.writeInt(viewModel.appPreferences.connectionIdleTimeoutKey, it)
                }
                // TCP and UDP both use step 16 and fallback 64: from 64, minus writes 48 and plus
                // writes 80; the lowest value minus reaches is 16.
                Counter(stringRes(R.string.advanced_tcp_connections), stringRes(R.string.advanced_tcp_connections_desc), tcpConnections, 16, 64) {
                    viewModel.writeInt(viewModel.appPreferences.tcpMaxConnectionsKey, it)
                }
                Counter(stringRes(R.string.advanced_udp_connections), stringRes(R.string.advanced_udp_connections_desc), udpConnections, 16, 64) {
                    viewModel.writeInt(viewModel.appPreferences.udpMaxConnectionsKey, it)
                }
            }
        }
        scope.item {
            Column {
                SectionTitle(stringRes(R.string.settings_log_retention))
                // Step and fallback are both 1, so the count goes no lower than 1. The value goes
                // to viewModel.setMaxRetries rather than to a DataStore key here, and the empty
                // subtitle hides the second line.
                Counter(stringRes(R.string.settings_log_retention), "", logRetention, 1, 1) { viewModel.setMaxRetries(it) }
                // The row draws no dialog itself; a tap only sets bottomSheetState to true.
                Row(
                    Modifier.fillMaxWidth().clickable { bottomSheetState.value = true }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(stringRes(R.string.settings_excluded_routes), color = theme.color(theme.textPrimary), fontSize = 15.sp)
                        Text(stringRes(R.string.settings_excluded_routes_desc), color = theme.color(theme.textTertiary), fontSize = 12.sp)
                    }
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun stringRes(id: Int) = androidx.compose.ui.res.stringResource(id)

    @androidx.compose.runtime.Composable
    private fun SectionTitle(text: String) {
        Text(text, color = theme.color(theme.textTertiary), fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(start = 4.dp, bottom = 6.dp))
    }

    @androidx.compose.runtime.Composable
    private fun SwitchRow(title: String, subtitle: String, checked: Boolean, onToggle: (Boolean) -> Unit) {
        // Tapping anywhere on the row and flipping the switch both call onToggle with the negated
        // value. Neither changes checked locally, so the switch moves only when the caller's state
        // does.
        Row(Modifier.fillMaxWidth().clickable { onToggle(!checked) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, color = theme.color(theme.textPrimary), fontSize = 15.sp)
                Text(subtitle, color = theme.color(theme.textTertiary), fontSize = 12.sp)
            }
            androidx.compose.material3.Switch(checked = checked, onCheckedChange = onToggle)
        }
    }

    /** A stepper row: the value between minus and plus, moving by [step] and never below [step]. */
    @androidx.compose.runtime.Composable
    private fun Counter(title: String, subtitle: String, state: State<*>, step: Int, fallback: Int, write: (Int) -> Unit) {
        // Any non-Number content, including null, shows fallback; a Long or Double is cut to Int.
        val value = (state.value as? Number)?.toInt() ?: fallback
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, color = theme.color(theme.textPrimary), fontSize = 15.sp)
                if (subtitle.isNotEmpty()) Text(subtitle, color = theme.color(theme.textTertiary), fontSize = 11.sp)
            }
            // Minus writes max(value - step, step): with step 10, 25 becomes 15, 15 becomes 10,
            // and 10 stays 10. Because value is read at composition, further taps before the state
            // updates write the same number.
            TextButton(onClick = { write((value - step).coerceAtLeast(step)) }) { Text("−", color = theme.color(theme.accent)) }
            Text(value.toString(), color = theme.color(theme.accent), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // Plus has no upper bound and writes value + step.
            TextButton(onClick = { write(value + step) }) { Text("+", color = theme.color(theme.accent)) }
        }
    }
}

/**
 * Launches the edit in viewModelScope and returns at once, so the write completes later, and it is
 * cancelled if that scope ends first.
 */
private fun SettingsViewModel.writeInt(key: androidx.datastore.preferences.core.Preferences.Key<Int>, value: Int) {
    viewModelScope.launch { appPreferences.dataStore.edit { it[key] = value } }
}

/** Kind 0: saves the excluded routes typed in the dialog and closes it. */
class SettingsValueAction(
    private val viewModel: SettingsViewModel,
    private val dialogState: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    /**
     * text must be a String, or the cast throws ClassCastException. The DataStore edit runs in
     * viewModelScope, while dialogState turns false at once, so the dialog closes without waiting
     * for the routes to be stored.
     */
    override fun invoke(text: Any?) {
        val routes = text as String
        viewModel.viewModelScope.launch {
            viewModel.appPreferences.dataStore.edit { it[viewModel.appPreferences.excludedRoutesKey] = routes }
        }
        dialogState.value = false
    }
}

/** A boolean state action: kind 11 opens (true); kinds 1 and 13 close (false). */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    /**
     * True only for kind 11; every other kind writes false, not only kinds 1 and 13, so kind 4,
     * for example, would also close.
     */
    override fun invoke() {
        state.value = kind == 11
    }
}

/** Kind 7: keeps whether the rules field has the focus. */
class FocusStateAction(private val focused: MutableState<Any?>, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    /**
     * The argument must be a FocusState; only its isFocused flag is kept, so the state holds a
     * Boolean after each focus change.
     */
    override fun invoke(state: Any?) {
        focused.value = (state as FocusState).isFocused
    }
}

/** Kind 0: a typed edit of the rules field updates the field and reports the text. */
class EditorValueChange(
    private val onValueChange: Function1<Any?, Any?>,
    private val fieldState: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The full TextFieldValue, with its selection, goes into fieldState before onValueChange
     * receives only the plain text, so the caller gets text while the field keeps its cursor
     * position.
     */
    override fun invoke(value: Any?) {
        val fieldValue = value as TextFieldValue
        fieldState.value = fieldValue
        onValueChange.invoke(fieldValue.text)
    }
}

/** The rules field's decoration: the [hint] while the field is empty, then the field itself. */
class PlaceholderContent(
    private val theme: ThemeColors,
    private val hint: String,
    private val fieldState: State<*>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        composer.emit {
            // Box stacks its children in order, so the hint is drawn first and the inner field,
            // added second, lies over it.
            Box {
                // fieldState must hold a TextFieldValue, or the cast throws; the hint shows only
                // while that value's text is empty, in the tertiary colour with alpha 0.5.
                if ((fieldState.value as TextFieldValue).text.isEmpty()) {
                    Text(hint, color = theme.color(theme.textTertiary).copy(alpha = 0.5f), fontSize = 13.sp)
                }
                Slot(innerTextField)
            }
        }
    }
}

/** The DNS field's decoration (kind 0): the [placeholder] while [value] is empty, then the field. */
class FieldPlaceholderContent(
    private val value: String,
    private val placeholder: String,
    private val theme: ThemeColors,
    @Suppress("unused") private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        composer.emit {
            Box {
                // Unlike PlaceholderContent, emptiness is judged on the value given at
                // construction, so the placeholder follows a new value only when a new instance is
                // built.
                if (value.isEmpty()) {
                    Text(placeholder, color = theme.color(theme.textTertiary).copy(alpha = 0.5f), fontSize = 15.sp)
                }
                Slot(innerTextField)
            }
        }
    }
}

/** The geo category menu under the rules field: one item per match; a tap writes it into the line. */
class SuggestionMenuContent(
    private val suggestion: GeoSuggestion,
    private val lineStart: Int,
    private val lineEnd: Int,
    private val onValueChange: Function1<*, *>,
    private val theme: ThemeColors,
    private val fieldState: MutableState<*>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.emit {
            // Only the first 50 matches become items, each labelled as prefix followed by match:
            // prefix "p:" with match "x" reads "p:x".
            for (match in suggestion.matches.take(50)) {
                // A click hands lineStart, lineEnd, the whole suggestion and the chosen match to
                // RoutingScreensKt.insertTextAtSelection. The line range is the one captured when
                // this menu content was built, and fieldState must be an o2.z0_2 for the cast to
                // succeed.
                DropdownMenuItem(
                    text = { Text(suggestion.prefix + match, color = theme.color(theme.textPrimary), fontSize = 13.sp) },
                    onClick = {
                        @Suppress("UNCHECKED_CAST")
                        RoutingScreensKt.insertTextAtSelection(lineStart, lineEnd, suggestion, match,
                            onValueChange as Function1<Any?, Any?>, fieldState as o2.z0_2<Any?>)
                    },
                )
            }
        }
    }
}

/** The text dialog of the advanced settings (excluded routes). */
object TextKt2Helpers {
    @JvmStatic
    fun EditTextDialog(@Suppress("UNUSED_PARAMETER") changed: Int, onDismiss: Function0<*>, text: String, onConfirm: Function1<Any?, *>, composer: Composer) {
        composer.emit {
            // text seeds the field only on first composition; remember then keeps the user's
            // edits, so a different text argument is ignored while the dialog stays composed.
            var value by remember { mutableStateOf(text) }
            // The theme comes from ThemeLocal.current and must be a ThemeColors, or the cast
            // throws.
            val dialogColors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
            // Save passes the edited text to onConfirm and closes nothing itself;
            // SettingsValueAction, for one, closes by setting its state to false. Cancel and a tap
            // outside both call onDismiss.
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                containerColor = androidx.compose.ui.graphics.Color(dialogColors.card.toULong()),
                titleContentColor = androidx.compose.ui.graphics.Color(dialogColors.textPrimary.toULong()),
                textContentColor = androidx.compose.ui.graphics.Color(dialogColors.textSecondary.toULong()),
                title = { Text(androidx.compose.ui.res.stringResource(R.string.settings_excluded_routes)) },
                text = {
                    OutlinedTextField(value = value, onValueChange = { value = it }, modifier = Modifier.fillMaxWidth().height(200.dp))
                },
                confirmButton = { TextButton(onClick = { onConfirm.invoke(value) }) { Text(androidx.compose.ui.res.stringResource(R.string.common_save)) } },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) } },
            )
        }
    }
}

/**
 * The body of RoutingScreensKt.ProfileDetails' card: the profile's name and type, a selected mark,
 * and a menu (menuState) with select, share, duplicate, export and delete.
 */
class ProfileDetailsContent(
    private val selected: Boolean,
    private val theme: ThemeColors,
    private val profile: RoutingProfile,
    private val menuState: MutableState<Any?>,
    private val onDelete: Function0<*>,
    private val onSelect: Function0<*>,
    private val onShare: Function0<*>,
    private val onDuplicate: Function0<*>,
    private val onExport: Function0<*>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.emit {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The check icon and its gap appear only when the profile is selected, moving the
                // name right by 30 dp.
                if (selected) {
                    Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = theme.color(theme.accent), modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(10.dp))
                }
                Column(Modifier.weight(1f)) {
                    Text(profile.name, color = theme.color(theme.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    // The second line shows the profile's description, and only when it is not
                    // empty.
                    if (profile.description.isNotEmpty()) {
                        Text(profile.description, color = theme.color(theme.textTertiary), fontSize = 12.sp)
                    }
                }
                Box {
                    IconButton(onClick = { menuState.value = true }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = theme.color(theme.textTertiary))
                    }
                    // The menu is open only while menuState holds exactly true; null or any other
                    // value counts as closed, and dismissing writes false.
                    DropdownMenu(expanded = menuState.value == true, onDismissRequest = { menuState.value = false },
                        modifier = Modifier.background(theme.color(theme.card), RoundedCornerShape(8.dp))) {
                        // Five entries in this order, each label paired with its callback here;
                        // for example, routing_create_profile runs onDuplicate.
                        MenuItem(Icons.Filled.CheckCircle, R.string.routing_default, onSelect)
                        MenuItem(Icons.Filled.Share, R.string.action_share, onShare)
                        MenuItem(Icons.Filled.ContentCopy, R.string.routing_create_profile, onDuplicate)
                        MenuItem(Icons.Filled.Upload, R.string.per_app_proxy_export, onExport)
                        MenuItem(Icons.Filled.Delete, R.string.routing_delete_profile_title, onDelete)
                    }
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun MenuItem(icon: androidx.compose.ui.graphics.vector.ImageVector, label: Int, action: Function0<*>) {
        // The menu closes first and the action runs after, so an action that shows its own dialog
        // starts with the menu already closed.
        DropdownMenuItem(
            text = { Text(androidx.compose.ui.res.stringResource(label), color = theme.color(theme.textPrimary)) },
            leadingIcon = { Icon(icon, contentDescription = null, tint = theme.color(theme.textSecondary)) },
            onClick = { menuState.value = false; action.invoke() },
        )
    }
}
