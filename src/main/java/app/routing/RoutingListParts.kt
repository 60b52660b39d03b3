package app.routing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.emit
import app.subscription.RoutingViewModel
import app.ui.settings.RoutingProfileList
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

// The routing list's pieces that no tree holds, written from DelayDispatcher's calls (its kind 2 is the
// list RoutingScreenKt shows).

/**
 * A built-in profile's row (DelayDispatcher kind 2): the first commit's RoutingProfileList for the
 * profile at the item's index, with the active profile's id [selected] and the state [editing] its
 * second card sets (RoutingScreenKt opens the editor for the profile it holds).
 */
class ProfileItemContent(
    private val profiles: List<*>,
    private val viewModel: RoutingViewModel,
    private val selected: State<*>,
    private val editing: MutableState<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer.emit {
            scope.RoutingProfileList(profiles as List<RoutingProfile>, viewModel, selected as State<String?>,
                editing as MutableState<RoutingProfile?>, index)
        }
    }
}

/** The routing list's shared items: the built-in and custom section titles, and the closing space. */
object RoutingComposables {
    @JvmField
    val listHeader: @Composable LazyItemScope.() -> Unit = { SectionTitle(R.string.routing_default) }

    @JvmField
    val secondaryHeader: @Composable LazyItemScope.() -> Unit = { SectionTitle(R.string.routing_custom) }

    @JvmField
    val listFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}

@Composable
private fun SectionTitle(title: Int) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    Text(stringResource(title), Modifier.padding(top = 8.dp, bottom = 4.dp), color = Color(colors.textSecondary.toULong()),
        fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * DelayDispatcher kind 3's sections (kinds 3-5) and HomeScreenLaunchAction kind 1's first row (kind 6,
 * ScopedSettingItem through the map): lists nothing creates; no tree holds the class; its body is unknown.
 */
class ScopedSectionContent(
    @Suppress("unused") private val scope: kotlinx.coroutines.CoroutineScope,
    @Suppress("unused") private val viewModel: app.subscription.SettingsViewModel,
    @Suppress("unused") private val state: State<*>,
    @Suppress("unused") private val colors: ThemeColors,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("ScopedSectionContent kind $kind: no tree holds its body")
}

/**
 * DelayDispatcher kind 4's rows (a profile list nothing creates): no tree holds the class; its body is
 * unknown.
 */
class ProfileListContent(
    @Suppress("unused") private val profiles: List<*>,
    @Suppress("unused") private val colors: ThemeColors,
    @Suppress("unused") private val scope: kotlinx.coroutines.CoroutineScope,
    @Suppress("unused") private val first: MutableState<*>,
    @Suppress("unused") private val state: MutableState<*>,
    @Suppress("unused") private val second: MutableState<*>,
    @Suppress("unused") private val third: MutableState<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("ProfileListContent: no tree holds its body")
}
