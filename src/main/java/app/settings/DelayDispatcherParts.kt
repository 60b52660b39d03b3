package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.subscription.SettingsViewModel
import app.ui.theme.ThemeColors

// Names of the first commit's list builders that nothing creates (DelayDispatcher kind 0,
// RoutingProfileItems variant 0): no tree holds them, and their bodies are unknown, so each throws.
// They stand so that the builders' kinds that are shown (DelayDispatcher 2, RoutingProfileItems 1) build.

/**
 * DelayDispatcher kind 0's two rows: a 4-argument `SettingsItemContent` (the first commit's class of that
 * name is a 7-argument restart lambda), made by nothing that is shown.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
internal fun SettingsItemContent(colors: ThemeColors, viewModel: SettingsViewModel, state: State<*>, kind: Int): Any =
    throw IllegalStateException("SettingsItemContent kind $kind: no tree holds it")

/** DelayDispatcher kind 0's group. */
class SettingsGroupContent(
    private val kind: Int,
    @Suppress("unused") private val colors: ThemeColors,
    @Suppress("unused") private val toggle: State<*>,
    @Suppress("unused") private val viewModel: SettingsViewModel,
    @Suppress("unused") private val state: State<*>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("SettingsGroupContent kind $kind: no tree holds its body")
}

/** RoutingProfileItems variant 0's card action over the two profile states. */
class ProfileStatesAction(
    @Suppress("unused") private val profile: llc.itdev.incy.domain.model.RoutingProfile,
    @Suppress("unused") private val first: State<*>,
    @Suppress("unused") private val second: State<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit = throw IllegalStateException("ProfileStatesAction kind $kind: no tree holds its body")
}
