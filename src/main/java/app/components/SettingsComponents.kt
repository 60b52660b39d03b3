@file:JvmName("SettingsComponents")

package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

/**
 * A settings row with a switch (the haptic feedback setting, app.ui.ScreenLambda kind 7): [icon] in
 * an accent square, [title] over [subtitle], the switch showing [checked]; flipping it calls
 * [onCheckedChange] while [enabled].
 */
@Composable
fun SwitchRow(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val accent = Color(colors.accent.toULong())
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(accent.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, tint = accent, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = Color(colors.textPrimary.toULong()), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, color = Color(colors.textSecondary.toULong()), fontSize = 12.sp)
            }
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedTrackColor = accent)
        )
    }
}

/**
 * The settings page's reset confirmation (app.ui.ScreenLambda kind 6): the first commit's dialog,
 * AppScreensKt.resetConfirmDialog, which resets through [viewModel] and closes with [onDismiss].
 */
fun ResetSettingsDialog(changed: Int, onDismiss: df.a_2<*>, viewModel: app.subscription.SettingsViewModel, composer: androidx.compose.runtime.Composer) {
    app.settings.AppScreensKt.resetConfirmDialog(changed, onDismiss, viewModel, composer)
}

/**
 * A titled card of the about screen (app.ui.ScreenLambda kinds 1 and 2: the information and links
 * sections): the first commit's AppScreensKt.SettingsSection.
 */
fun Section(title: String, content: ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.settings.AppScreensKt.SettingsSection(title, content as w2.d_2, composer as o2.p_2, changed)
