@file:JvmName("ConfigSummaryKt")

package app.servers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * One line under a server's name: its own description when it has one, else its protocol, transport
 * and security ("VLESS · tcp · reality"), at [fontSize] in the theme's secondary text colour.
 */
@Composable
@JvmName("ConfigSummary")
fun ConfigSummary(config: VLESSConfig, modifier: Modifier?, fontSize: TextUnit) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val text = config.customDescription?.takeIf { it.isNotBlank() }
        ?: listOf(config.proxyProtocol.name, config.network, config.security)
            .filter { it.isNotBlank() && it != "none" }
            .joinToString(" · ")
    Text(
        text,
        modifier ?: Modifier,
        color = Color(colors.textSecondary.toULong()),
        fontSize = fontSize,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
