@file:JvmName("ServerActions")

package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import app.ui.connection.ItemEditBar

/**
 * The servers screen's round add button (app.settings.ScreenContentLambda2 modes 1 and 2 restart
 * it): the add icon on the card colour; a tap runs [onClick].
 */
@Composable
fun actionButton(onClick: () -> Unit) {
    ItemEditBar(Icons.Filled.Add, themeColors(), onClick)
}
