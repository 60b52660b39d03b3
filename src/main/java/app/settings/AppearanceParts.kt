package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

// Pieces of the appearance screen's language list (AppScreensKt.ViewModelScreen) that no tree
// holds, written from their calls. (Its navigation icon, StateContainer 4, is ScreenContent 4.)

/** The language list's title (ViewModelScreen's top bar), kind 5. */
class ThemedLambda(private val colors: ThemeColors, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.emit {
        Text(stringResource(R.string.settings_language), color = Color(colors.textPrimary.toULong()), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    }
}
