/*
 * Composable parts of a settings page. Each function takes the composer and draws its Material3
 * content inside composer.emit. Section headers upper-case the title in the primary colour, group
 * headers keep the title as given in onSurface, and toggle rows put an optional icon, a weighted
 * text column and a switch in one row. The two lazy-item slots throw IllegalStateException
 * whenever they are invoked.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Parts of the network settings page (NetworkSettingsPage), called with the composer. */
object SettingsComponents {
    /** The closing items of DelayDispatcher kinds 0 and 1 (lists nothing creates): no tree holds their bodies. */
    @JvmField
    val footerContent: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
        { throw IllegalStateException("SettingsComponents.footerContent: no tree holds its body") }

    /**
     * Like footerContent, this slot throws IllegalStateException as soon as a lazy list composes
     * it, so it can only sit in a list that never renders it.
     */
    @JvmField
    val endContent: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
        { throw IllegalStateException("SettingsComponents.endContent: no tree holds its body") }


    /** The title of a settings section, in small caps in the accent colour. */
    @JvmStatic
    fun SectionHeader(title: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // Kotlin's uppercase() ignores the device locale, so "network" shows as "NETWORK"
        // everywhere.
        composer.emit {
            Text(
                title.uppercase(),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = 4.dp, top = 16.dp),
            )
        }
    }

    /**
     * A switch row: [icon] tinted [tint] (a packed Color), [title] and [description], the switch
     * set to [checked] calling [onToggle]; [dense] uses smaller paddings.
     */
    @JvmStatic
    fun ToggleRow(
        icon: ImageVector?,
        tint: Long,
        title: String,
        description: String,
        checked: Boolean,
        onToggle: (Boolean) -> Unit,
        dense: Boolean,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.emit {
            // Dense rows get 8 dp of vertical padding instead of 12 dp, which makes them 8 dp
            // shorter in total (16 dp against 24 dp).
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = if (dense) 8.dp else 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    // The Long tint is read as the unsigned bits of a packed Compose Color, so it
                    // has to come from a Color's value rather than a plain ARGB int.
                    Icon(icon, contentDescription = null, tint = Color(tint.toULong()), modifier = Modifier.size(22.dp))
                    Spacer(Modifier.width(12.dp))
                }
                // weight(1f) gives the text column all the width left after the icon, spacers and
                // switch, so a long title wraps instead of pushing the switch off the row.
                Column(Modifier.weight(1f)) {
                    Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    // An empty description adds no second line, and the row shrinks to the title
                    // alone.
                    if (description.isNotEmpty()) Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
                Spacer(Modifier.width(12.dp))
                // The switch only reports the requested value to onToggle; it stays as checked
                // says until the caller passes a new value.
                Switch(checked = checked, onCheckedChange = onToggle)
            }
        }
    }
}

/** The header of a group of the settings screens. */
object SettingsHeaders {
    /**
     * Unlike SectionHeader, this keeps the title's case, uses onSurface and adds 8 dp of padding
     * below.
     */
    @JvmStatic
    fun Header(title: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit {
            Text(
                title,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 8.dp),
            )
        }
    }
}
