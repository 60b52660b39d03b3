package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.subscription.MainViewModel
import kotlinx.coroutines.launch

/** The quick-settings tile details switch (kind 2), reading [state]; a flip stores the opposite value. */
class MainStateContent(
    private val viewModel: MainViewModel,
    private val state: State<*>,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            Switch(checked = state.value == true, onCheckedChange = { MainStateAction(viewModel, state, 7).invoke() })
        }
    }
}

/** Flips the quick-settings tile details setting (kind 7) from the current [state]. */
class MainStateAction(
    private val viewModel: MainViewModel,
    private val state: State<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val settings = viewModel.repository
        val next = state.value != true
        viewModel.viewModelScope.launch { settings.dataStore.edit { it[settings.qsTileDetailsKey] = next } }
    }
}

/** Controls of the appearance settings, called with the composer. */
object SettingsControls {

    /** A choice tile: [icon] over [label], outlined in the accent when [selected]; a tap runs [onClick]. */
    @JvmStatic
    fun styleOption(
        label: String,
        icon: ImageVector?,
        selected: Boolean,
        onClick: Function0<*>,
        modifier: Modifier,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.emit {
            val accent = MaterialTheme.colorScheme.primary
            Column(
                modifier.clip(RoundedCornerShape(14.dp))
                    .border(if (selected) 2.dp else 1.dp, if (selected) accent else MaterialTheme.colorScheme.outline.copy(alpha = 0.4f), RoundedCornerShape(14.dp))
                    .background(if (selected) accent.copy(alpha = 0.08f) else MaterialTheme.colorScheme.surface)
                    .clickable { onClick() }.padding(vertical = 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (icon != null) Icon(icon, contentDescription = null, tint = if (selected) accent else MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.height(6.dp))
                Text(label, color = if (selected) accent else MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            }
        }
    }

    /** A switch row: [icon], [title], [description]; dimmed unless [enabled]; the switch calls [onToggle]. */
    @JvmStatic
    fun switchRow(
        icon: ImageVector?,
        title: String,
        description: String,
        checked: Boolean,
        enabled: Boolean,
        onToggle: Function1<*, *>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.emit {
            Row(
                Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(22.dp))
                    Spacer(Modifier.width(12.dp))
                }
                Column(Modifier.weight(1f)) {
                    Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    if (description.isNotEmpty()) Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
                @Suppress("UNCHECKED_CAST") val toggle = onToggle as (Boolean) -> Any?
                Switch(checked = checked, onCheckedChange = { toggle(it) }, enabled = enabled)
            }
        }
    }
}

/** The font size slider of the appearance settings (kind 1): stores the offset (-6..6) it is moved to. */
class ValueChangeLambda(private val viewModel: MainViewModel, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val offset = (value as Number).toFloat().let { kotlin.math.round(it).toInt() }.coerceIn(-6, 6)
        viewModel.viewModelScope.launch { viewModel.repository.setIntSetting(offset) }
    }
}

/**
 * A provider theme row of the appearance settings (kind 1): the first commit's
 * AppScreensKt.subscriptionThemeItem for the subscription at the row's index in [items], selected
 * when [activeProvider] (the active theme id without its "provider:" prefix) is its id; a tap makes
 * it the active theme (ActionDispatcher 15).
 */
class SelectableItemLambda(
    private val items: List<*>,
    private val activeProvider: String?,
    private val viewModel: MainViewModel,
    @Suppress("unused") private val kind: Int,
) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        val subscription = items[index as Int] as llc.itdev.incy.domain.model.Subscription
        AppScreensKt.subscriptionThemeItem(
            subscription, subscription.subscriptionId == activeProvider,
            app.ui.ActionDispatcher(15, viewModel, subscription) as app.functions.Callback, composer as app.runtime.Composer, 0,
        )
    }
}
