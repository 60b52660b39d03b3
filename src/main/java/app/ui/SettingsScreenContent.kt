package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.settings.emit
import app.ui.theme.ThemeColors

/**
 * Button contents over the theme colours, picked by [kind]: 20 the "cancel" label of the settings'
 * reset confirmation (ResetSectionsContent kind 5), 22 and 23 the back arrow of the settings sub-screens'
 * top bars (ScreenContentLambda5 kinds 7 and 8: the subscription settings and the appearance screen,
 * both UiComponentsKt.ProtocolRow's leading button). The icon buttons' other kinds (4, 6, 7, 9, 13, 24;
 * their creators lie outside the reach set) show a forward chevron.
 */
class SettingsScreenContent(private val theme: ThemeColors, private val kind: Int) :
    kotlin.jvm.internal.Lambda<Unit>(if (kind in TEXT_BUTTON_KINDS || kind in ITEM_KINDS) 3 else 2), (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {
    /**
     * Kind 20 and the kinds ScreenContentLambda5 hands to its text buttons (4, 6, 7, 9, 13, 22-24)
     * are text buttons' contents (RowScope blocks: the scope, the composer, the changed flags); their
     * arity says so to the function-type casts of the composable lambdas.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invoke(composer, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            when (kind) {
                // list items: the first commit's ColumnScope piece of that kind (PrepareCoroutine: 3 the
                // about screen's disclaimer, 5 the backup screen's note) in a column, a reading
                in ITEM_KINDS -> Column { (PrepareCoroutine(theme, kind) as @Composable ColumnScope.() -> Unit)() }
                20 -> Text(stringResource(llc.itdev.incy.R.string.common_cancel), color = Color(theme.textSecondary.toULong()))
                22, 23 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color(theme.textPrimary.toULong()))
                else -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color(theme.textSecondary.toULong()))
            }
        }
    }
}

/** The kinds that are lazy-list items (LaunchedEffectsBlock's about list: 3; ConfigScreenLambda's backup list: 5). */
private val ITEM_KINDS = setOf(3, 5)

/** The kinds drawn as a text button's content (see SettingsScreenContent). */
private val TEXT_BUTTON_KINDS = setOf(4, 6, 7, 9, 13, 20, 22, 23, 24)
