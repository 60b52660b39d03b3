@file:JvmName("ServerViews")

package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.DisplayMode
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The servers list's "add server" item (app.settings.ScreenContentLambda2 mode 3 restarts it): the
 * add icon and label in the accent colour across the row; a tap runs [onClick].
 */
@Composable
fun actionItem(onClick: () -> Unit) {
    val colors = themeColors()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Add, contentDescription = null, tint = colors.accent.asColor(), modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(10.dp))
        Text(stringResource(R.string.add_server), color = colors.accent.asColor(), fontSize = 15.sp)
    }
}

/**
 * A server's row (the first commit's app.settings.ComposeActionLambda mode 1 restarts it; nothing
 * creates that mode yet): the first commit's [SubscriptionScreens.ConfigItem] for [config] inside
 * [modifier]. Which flag is the selection and which the ping in progress is a reading.
 */
@Composable
fun configItem(config: VLESSConfig, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, pinging: Boolean, mode: DisplayMode) {
    Box(modifier) {
        SubscriptionScreens.ConfigItem(config, selected, pinging, mode, onClick as df.a_2, currentComposer as o2.p_2, 0)
    }
}
