package app.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors

/** The app theme's colours as Compose colours (the connection settings screen reads them so). */
class ComposeColors(colors: ThemeColors) {
    val accent = Color(colors.accent.toULong())
    val background = Color(colors.background.toULong())
    val borderSubtle = Color(colors.border.toULong())
    val textPrimary = Color(colors.textPrimary.toULong())
    val textSecondary = Color(colors.textSecondary.toULong())
}

/** Spacing of the settings lists. */
object ScreenDimens {
    val list = ListDimens()
}

class ListDimens(
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 12.dp,
    val itemSpacing: Dp = 8.dp,
)
