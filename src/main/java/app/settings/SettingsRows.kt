/*
 * Composable settings rows. Each emits one row through composer.emit, coloured from
 * MaterialTheme.colorScheme. SettingsRow first masks optional arguments with the default bit
 * field, then shows either the trailing slot or a chevron. EnumOptionRow, valueRow and iconRow are
 * fixed layouts: a label with a check mark, a value or an icon. RadioOptionRow draws nothing
 * itself and forwards its arguments, cast, to AppScreensKt.RadioOption.
 */
package app.settings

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Rows of the settings screens, called with the composer (see ComposerCalls). */
object SettingsRows {

    /**
     * A row with [icon] in a circle tinted [iconColor] (a Color, null for the theme's accent), the
     * [title] and optional [subtitle], and the [trailing] slot or a chevron; the row runs
     * [onClick]. Bits 3 and 5 of [default] leave [subtitle] and [badge] out.
     */
    @JvmStatic
    fun SettingsRow(
        icon: ImageVector?,
        title: String,
        iconColor: Any?,
        subtitle: String?,
        trailing: Any?,
        badge: String?,
        onClick: () -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) {
        // Bit 8 of default drops the subtitle, and bit 32 on the next line drops the badge. With
        // default = 40 (8 | 32) both are dropped, and with default = 8 only the subtitle is,
        // whatever was passed.
        val sub = if (default and 8 != 0) null else subtitle
        val tag = if (default and 32 != 0) null else badge
        composer.emit {
            // iconColor is untyped and cast to Color?, so any other type throws
            // ClassCastException. Null falls back to the primary colour.
            val tint = iconColor as Color? ?: MaterialTheme.colorScheme.primary
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    // The backdrop uses the same tint at 15% alpha, so a custom iconColor
                    // recolours it too. A 20 dp icon in the 36 dp box leaves 8 dp on each side.
                    Box(Modifier.size(36.dp).clip(CircleShape).background(tint.copy(alpha = 0.15f)), contentAlignment = Alignment.Center) {
                        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
                    }
                    Spacer(Modifier.width(12.dp))
                }
                // weight(1f) gives the text column the leftover width, which keeps the badge and
                // trailing content at the end of the row.
                Column(Modifier.weight(1f)) {
                    Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    // Both null and "" leave the row with only the title line.
                    if (!sub.isNullOrEmpty()) Text(sub, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
                if (!tag.isNullOrEmpty()) {
                    Text(tag, color = MaterialTheme.colorScheme.primary, fontSize = 12.sp, modifier = Modifier.padding(end = 8.dp))
                }
                // Any non-null trailing value goes to Slot as it is. Only null gives the chevron,
                // which is why the null fields of SettingsScreenKt keep the arrow.
                if (trailing != null) {
                    Slot(trailing)
                } else {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }

    /** One choice of a list (its label), a check mark when [selected]; the row runs [onSelect]. */
    @JvmStatic
    fun EnumOptionRow(choice: SettingChoice, selected: Boolean, onSelect: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 28 dp box is laid out even when nothing is selected, so every label starts
                // at the same x; only the check mark inside it comes and goes.
                Box(Modifier.size(28.dp), contentAlignment = Alignment.Center) {
                    if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
                }
                // The row shows choice.label, such as "IPv6" for SettingChoice.IPV6, not the
                // stored key.
                Text(choice.label, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, modifier = Modifier.padding(start = 16.dp))
            }
        }
    }

    /** A small title above a group of rows. */
    @JvmStatic
    fun SubsectionTitle(title: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit {
            Text(
                title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 4.dp),
            )
        }
    }

    /** A radio choice: [label] and [description]; the row runs [onSelect] (the first commit's AppScreensKt.RadioOption). */
    @JvmStatic
    fun RadioOptionRow(
        changed: Int,
        onSelect: () -> Unit,
        label: String,
        description: String,
        composer: Composer,
        selected: Boolean,
    ) {
        // The casts throw ClassCastException unless onSelect is a df.a_2 and composer an o2.p_2.
        // The arguments keep their declared order, changed first and selected last.
        AppScreensKt.RadioOption(changed, onSelect as df.a_2, label, description, composer as o2.p_2, selected)
    }

    /** [label] with [value] at the end, in [color] (a packed Color); the row runs [onClick]. */
    @JvmStatic
    fun valueRow(label: String, value: String, color: Long, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, modifier = Modifier.weight(1f))
                // A color of 0L picks onSurfaceVariant; any other Long is read as the bits of a
                // packed Color.
                Text(value, color = if (color == 0L) MaterialTheme.colorScheme.onSurfaceVariant else Color(color.toULong()), fontSize = 14.sp)
            }
        }
    }

    /** [icon] and [text] in a row of [modifier]; dimmed and inert unless [enabled]. */
    @JvmStatic
    fun iconRow(text: String, icon: ImageVector?, enabled: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit {
            Row(
                modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f).clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(12.dp))
                }
                Text(text, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp)
            }
        }
    }
}
