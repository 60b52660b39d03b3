package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.Slot
import app.settings.emit
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

private fun color(value: Long) = Color(value.toULong())

/**
 * Small composable bodies over the theme colours, picked by [kind]: 22 and 23 are the minus and
 * plus icons of the stepper row (RoutingScreensKt.ConfirmationDialog), 24 the title of the advanced
 * connection settings screen (RoutingScreensKt.RoutingSettingsScreen).
 */
class ThemeLambda(private val theme: ThemeColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            when (kind) {
                22 -> Icon(Icons.Filled.Remove, contentDescription = null, tint = color(theme.accent), modifier = Modifier.size(18.dp))
                23 -> Icon(Icons.Filled.Add, contentDescription = null, tint = color(theme.accent), modifier = Modifier.size(18.dp))
                else -> Text(stringResource(R.string.settings_advanced), color = color(theme.textPrimary), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Composable bodies over the theme colours, picked by [kind]: 5 the opened content of
 * RoutingScreensKt.ProfileItem (a padded column around [content]), 15 the save button's label
 * (app/settings/RoutingProfileContent), 17 the routing screen's title (app/ui/ScreenContentLambda2),
 * 24 the chevron at the end of a settings item (app/settings/PerAppProxyScreenLambda).
 * Kinds 5 and 15 are scoped content (AnimatedVisibility, Button row), the others plain slots.
 */
class ThemedContentLambda(private val kind: Int, private val theme: ThemeColors, private val content: Any?) :
    (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit, kotlin.jvm.internal.FunctionBase<Unit> {

    constructor(theme: ThemeColors, kind: Int) : this(kind, theme, null)

    /**
     * The arity the scoped kinds are called with: Kotlin checks a cast to a function type by
     * FunctionBase.arity first, else by the first FunctionN the object has (2 here), so without it the
     * Button row (kind 15) could not call this as a three-argument function.
     */
    override val arity: Int get() = if (kind == 5 || kind == 15) 3 else 2

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invoke(composer, changed)

    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            when (kind) {
                5 -> Column(Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 12.dp)) { Slot(content) }
                15 -> Text(stringResource(R.string.common_save), color = color(theme.accent), fontWeight = FontWeight.SemiBold)
                17 -> Text(stringResource(R.string.routing_title), color = color(theme.textPrimary), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                else -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = color(theme.textTertiary))
            }
        }
    }
}
