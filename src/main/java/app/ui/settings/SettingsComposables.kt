package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import llc.itdev.incy.R

/**
 * The routing editor lists' shared items (HomeScreenLaunchAction kind 0, RoutingProfileContentBuilder),
 * which no tree holds: each section's title over its rows (the titles are a reading of the rows they
 * head: the basics, the remote and the domestic DNS, the direct, proxy and block rules, the advanced
 * rows, the geo files) and the spaces that close the lists.
 */
object SettingsComposables {
    @JvmField val OptionsListHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_basics_section) }
    @JvmField val OptionsSecondHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_remote_dns_proxy) }
    @JvmField val OptionsThirdHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_domestic_dns_direct) }
    @JvmField val OptionsFourthHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_direct_no_vpn) }
    @JvmField val OptionsFifthHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_proxy) }
    @JvmField val OptionsSixthHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_block) }
    @JvmField val OptionsListFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
    @JvmField val RoutePaddingField: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_advanced_section) }
    @JvmField val LocalBorders: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    @JvmField val LocalElevations: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_geo_section) }
    @JvmField val LocalSizes: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

@Composable
private fun EditorSection(title: Int) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    Text(stringResource(title), Modifier.padding(top = 12.dp), color = Color(colors.textSecondary.toULong()), fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold)
}

// HomeScreenLaunchAction kind 1's rows (a settings list nothing shows; the settings tab's advanced section
// is the written SettingsScreensKt.advancedSection): no tree holds these classes, and their bodies are
// unknown, so each throws. The list's tunnel logs row is the first commit's SettingsContentSlot kind 0.

/** The list's first row over the coroutine scope and the view model. */
class ScopedSettingItem(
    @Suppress("unused") private val scope: kotlinx.coroutines.CoroutineScope,
    @Suppress("unused") private val viewModel: app.subscription.SettingsViewModel,
    @Suppress("unused") private val state: State<*>,
    @Suppress("unused") private val colors: ThemeColors,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("ScopedSettingItem kind $kind: no tree holds its body")
}

/** A switch row over two states (kinds 0-3). */
class StateToggleItem(@Suppress("unused") private val first: State<*>, @Suppress("unused") private val second: State<*>, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("StateToggleItem kind $kind: no tree holds its body")
}

/** The list's last row: a label over a state. */
class LabeledStateItem(@Suppress("unused") private val label: String, @Suppress("unused") private val state: State<*>, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("LabeledStateItem kind $kind: no tree holds its body")
}
