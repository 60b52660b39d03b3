@file:JvmName("StatusViewsKt")

package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.runComposable
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

// The settings screens' rows and labels, in the form the first commit's code calls them: with the
// composer, its changed bits and (where it passes them) the mask of defaulted arguments.

/**
 * A settings card: [icon] in a tinted square ([tint] a Color, the theme's primary when null), the
 * [title] with its [value] under it, [trailing] content at the end; a tap runs [onClick].
 */
fun ServerCard(
    title: String,
    onClick: Function0<*>?,
    modifier: Modifier?,
    value: String?,
    icon: ImageVector?,
    tint: Any?,
    trailing: Function2<*, *, *>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) { SettingsCardRow(title, onClick, modifier ?: Modifier, value, icon, tint as? Color, trailing) }

/** The same card (the HWID setting). */
fun SettingCard(
    title: String,
    onClick: Function0<*>?,
    modifier: Modifier?,
    value: String?,
    icon: ImageVector?,
    tint: Any?,
    trailing: Function2<*, *, *>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) { SettingsCardRow(title, onClick, modifier ?: Modifier, value, icon, tint as? Color, trailing) }

/** A section title over a group of settings ([color] a Color, the theme's primary when null). */
fun InfoRow(title: String, modifier: Modifier?, color: Any?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer) { SectionTitle(title, modifier ?: Modifier, color as? Color) }

/** The same section title (the routing screen's). */
fun i(title: String, modifier: Modifier?, color: Any?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer) { SectionTitle(title, modifier ?: Modifier, color as? Color) }

/** A line of secondary text. */
fun SimpleLabel(text: String, composer: Composer, changed: Int) =
    runComposable(composer) {
        Text(text, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
    }

/** A text on a tinted panel (a notice on a settings screen). */
fun StatusPanel(text: String, composer: Composer, changed: Int) =
    runComposable(composer) {
        Text(
            text,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)).padding(12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 13.sp
        )
    }

@Composable
private fun SettingsCardRow(
    title: String,
    onClick: Function0<*>?,
    modifier: Modifier,
    value: String?,
    icon: ImageVector?,
    tint: Color?,
    trailing: Function2<*, *, *>?,
) {
    val accent = tint ?: MaterialTheme.colorScheme.primary
    val clickable = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier
    Row(
        modifier.fillMaxWidth().then(clickable).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Box(
                Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(accent.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(icon, contentDescription = null, tint = accent, modifier = Modifier.size(20.dp))
            }
            Spacer(Modifier.width(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            if (!value.isNullOrEmpty()) {
                Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
        if (trailing != null) {
            @Suppress("UNCHECKED_CAST")
            (trailing as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }
}

@Composable
private fun SectionTitle(title: String, modifier: Modifier, color: Color?) {
    Text(
        title.uppercase(),
        modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 6.dp),
        color = color ?: MaterialTheme.colorScheme.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

// The routing screen's header actions and profile cards (RoutingScreenKt), written from its calls.

/** The horizontal padding of a settings screen (dp; RoutingScreenKt pads its column with it). */
@JvmField
val horizontalPadding: Float = 16f

/** The vertical padding of a settings screen (dp). */
@JvmField
val verticalPadding: Float = 12f

/**
 * A header action: with an [icon] an icon button whose description is [text], else [text] as a
 * label; [color] tints it (the theme's primary text when 0); [enabled] false ignores taps.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    icon: ImageVector? = null,
    color: Long = 0L,
    enabled: Boolean = true,
) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val tint = Color((if (color == 0L) colors.textPrimary else color).toULong())
    Row(
        (modifier ?: Modifier)
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = enabled) { onClick() }
            .alpha(if (enabled) 1f else 0.5f)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, tint = tint,
                modifier = Modifier.size(22.dp).semantics { contentDescription = text })
        } else {
            Text(text, color = tint, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * A tappable card of the theme's card colour holding [content]; a tap runs [onClick]. The content pads
 * itself (the routing row's summary is a row padded 20 with its own background, its buttons 52 dp boxes).
 */
@Composable
fun SectionCard(onClick: () -> Unit, modifier: Modifier? = null, content: Function2<*, *, *>) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    Box(
        (modifier ?: Modifier)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(colors.card.toULong()))
            .clickable { onClick() },
        contentAlignment = Alignment.CenterStart,
    ) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}
