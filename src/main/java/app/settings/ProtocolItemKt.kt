@file:JvmName("ProtocolItemKt")

package app.settings

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.subscription.ProtocolType
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

/**
 * One cell of the settings' app-icon grid (app/ui/ScreenContentLambda, kind 2): the launcher icon of
 * [icon] (its "_round" twin where the app has one), [size] dp wide and high, framed in the accent
 * colour while [selected]; a tap runs [onClick] (which applies the icon). An icon whose mipmap the
 * app doesn't hold shows its tag instead.
 */
@Composable
fun renderItem(icon: ProtocolType, selected: Boolean, size: Float, onClick: () -> Unit) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val context = LocalContext.current
    val bitmap = remember(icon.iconName) { launcherBitmap(context, icon.iconName) }
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(shape)
            .border(if (selected) 2.dp else 1.dp, Color((if (selected) colors.accent else colors.border).toULong()), shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (bitmap != null) {
            Image(bitmap = bitmap, contentDescription = icon.tag, modifier = Modifier.size(size.dp))
        } else {
            Text(icon.tag, color = Color(colors.textPrimary.toULong()), fontSize = 11.sp, maxLines = 1)
        }
    }
}

/** The mipmap [name] (its "_round" twin first) as a bitmap, or null when the app holds neither. */
private fun launcherBitmap(context: Context, name: String): ImageBitmap? {
    val res = context.resources
    val id = listOf(name + "_round", name)
        .map { res.getIdentifier(it, "mipmap", context.packageName) }
        .firstOrNull { it != 0 } ?: return null
    return try {
        res.getDrawable(id, context.theme)?.toBitmap()?.asImageBitmap()
    } catch (e: Exception) {
        null
    }
}
