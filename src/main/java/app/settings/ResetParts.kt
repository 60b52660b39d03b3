package app.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.SectionHeader
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/**
 * A group of the reset card (SettingsPageBuilder), drawn as ResetGroupDialogContent draws the
 * danger group: kind 2 the tunnel group (ResetSectionsContent's network, routing-profile and
 * tunnel-log rows), kind 3 the app group (its theme, provider-theme, user-settings and
 * traffic-statistics rows); a row's tap puts its SettingsSection in [choice].
 */
class ZenRow(
    private val colors: ThemeColors,
    private val choice: MutableState<*>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.emit {
            val rows = ResetSectionsContent(colors, choice as runtime.MutableState2, if (kind == 2) 7 else 6)
            SectionHeader(
                stringResource(if (kind == 2) R.string.reset_group_tunnel else R.string.reset_group_app),
            ) { Slot(rows) }
        }
    }
}

/** Items shared by the reset card's list. */
object ComposableObject {
    /** The space after the last item. */
    @JvmField
    val trailingItem: ComposableLambda = composableLambdaInstance(-1455284911, false, ::trailing as Any)

    private fun trailing(scope: Any?, composer: Composer, changed: Int) {
        composer.emit { Spacer(Modifier.height(16.dp)) }
    }
}
