@file:JvmName("ComposeUtilsParts")

package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import app.ui.theme.ThemeMode
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

// Composables of the settings screens that the first commit calls on ComposeUtils (the compiled
// form: arguments, then the composer and the changed bits) and whose bodies no file holds.
// ComposeUtils forwards to these.

@androidx.compose.runtime.Composable
private fun colors(): ThemeColors = ThemeKt.ThemeLocal.current as ThemeColors

private fun c(value: Long) = Color(value.toULong())

/** A small upper-case caption above a group of rows. */
fun sectionLabel(text: String?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    val theme = colors()
    Text((text ?: "").uppercase(), color = c(theme.textTertiary), fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(start = 4.dp, top = 8.dp, bottom = 6.dp))
}

/** One line of the restore preview: [icon], the item label [labelRes] and its [count]. */
fun BackupItemRow(icon: ImageVector?, count: Int, labelRes: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    val theme = colors()
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) Icon(icon, contentDescription = null, tint = c(theme.accent), modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(10.dp))
        Text(stringResource(labelRes), color = c(theme.textPrimary), fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(count.toString(), color = c(theme.textSecondary), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A restore mode choice (merge or replace): a radio with [label] and [hint]; a tap runs [onClick]. */
fun BackupModeOption(@Suppress("UNUSED_PARAMETER") changed: Int, onClick: Function0<*>, label: String, hint: String, composer: Composer, selected: Boolean) =
    composer.emit {
        val theme = colors()
        Row(
            Modifier.fillMaxWidth().padding(vertical = 4.dp)
                .border(1.dp, if (selected) c(theme.accent) else c(theme.border), RoundedCornerShape(12.dp))
                .clickable { onClick.invoke() }.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = { onClick.invoke() })
            Column(Modifier.weight(1f)) {
                Text(label, color = c(theme.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Text(hint, color = c(theme.textTertiary), fontSize = 12.sp)
            }
        }
    }

/** A subscription row: its name and server count, dimmed when not [enabled]; a tap runs [onClick]. */
fun SubscriptionCard(subscription: Subscription, enabled: Boolean, onClick: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.emit {
        val theme = colors()
        Row(
            Modifier.fillMaxWidth().padding(vertical = 4.dp).alpha(if (enabled) 1f else 0.5f)
                .background(c(theme.card), RoundedCornerShape(12.dp))
                .clickable(enabled = enabled) { onClick.invoke() }.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(subscription.displayName, color = c(theme.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.Medium,
                    maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(subscription.url, color = c(theme.textTertiary), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = c(theme.textTertiary))
        }
    }

/** A tappable row of [text] with a chevron. */
fun textActionRow(text: String, action: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    val theme = colors()
    Row(Modifier.fillMaxWidth().clickable { action.invoke() }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = c(theme.textPrimary), fontSize = 15.sp, modifier = Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = c(theme.textTertiary))
    }
}

/** A link of the about screen's cards: [text] in the accent with an open-in-new mark; a tap runs [onClick]. */
fun linkItem(text: String, onClick: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    val theme = colors()
    Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = c(theme.accent), fontSize = 14.sp, modifier = Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, tint = c(theme.accent), modifier = Modifier.size(16.dp))
    }
}

/** The "configure" action row under a section (a chevron row with the settings_configure text). */
fun actionRow(action: Function0<*>, composer: Composer, changed: Int) = composer.emit {
    textActionRow(stringResource(R.string.settings_configure), action, androidx.compose.runtime.currentComposer, changed)
}

/** A secondary label (size 12, tertiary colour). */
fun LabelText(text: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    Text(text, color = c(colors().textTertiary), fontSize = 12.sp)
}

private fun ThemeMode.labelRes() = when (this) {
    ThemeMode.AUTO -> R.string.theme_auto
    ThemeMode.GREEN -> R.string.theme_green
    ThemeMode.LIGHT -> R.string.theme_light
    ThemeMode.DARK -> R.string.theme_dark
}

private fun ThemeMode.descriptionRes() = when (this) {
    ThemeMode.AUTO -> R.string.theme_auto_desc
    ThemeMode.GREEN -> R.string.theme_green_desc
    ThemeMode.LIGHT -> R.string.theme_light_desc
    ThemeMode.DARK -> R.string.theme_dark_desc
}

/** The current theme mode's name and description. */
fun ThemeModeSelector(mode: ThemeMode?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    val theme = colors()
    val current = mode ?: ThemeMode.AUTO
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(stringResource(current.labelRes()), color = c(theme.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.Medium)
        Text(stringResource(current.descriptionRes()), color = c(theme.textTertiary), fontSize = 12.sp)
    }
}

/** The Monet theme switch: [icon], [title] and [subtitle]; off and dimmed when not [enabled]. */
fun MonetToggle(icon: ImageVector?, title: String, subtitle: String, checked: Boolean, enabled: Boolean, onToggle: Function1<*, *>,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    val theme = colors()
    @Suppress("UNCHECKED_CAST") val toggle = onToggle as (Boolean) -> Any?
    Row(
        Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f).clickable(enabled = enabled) { toggle(!checked) }.padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, tint = c(theme.accent), modifier = Modifier.size(22.dp))
            Spacer(Modifier.width(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(title, color = c(theme.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = c(theme.textTertiary), fontSize = 12.sp)
        }
        Switch(checked = checked && enabled, onCheckedChange = { toggle(it) }, enabled = enabled)
    }
}

/** A small colour swatch: a 28 dp circle of [color] with a [border] ring (the provider theme preview). */
fun colorSwatch(color: Long, border: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    androidx.compose.foundation.layout.Box(
        Modifier.padding(end = 6.dp).size(28.dp)
            .background(c(color), androidx.compose.foundation.shape.CircleShape)
            .border(1.dp, c(border), androidx.compose.foundation.shape.CircleShape),
    )
}

/** The settings page's URL-scheme help (ComposeUtils.UrlSchemesHelp) in a full-screen dialog; back or [onDismiss] closes it. */
fun infoDialog(onDismiss: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
    androidx.compose.ui.window.Dialog(
        onDismissRequest = { onDismiss.invoke() },
        properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ComposeUtils.UrlSchemesHelp(onDismiss as df.a_2, androidx.compose.runtime.currentComposer as o2.p_2, 0)
    }
}
