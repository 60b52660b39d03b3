/*
 * Renders a home-screen widget whose icon reflects whether the VPN is connected, reading two keys
 * from the widget's stored Preferences. Whatever writes the VpnWidgetState keys and updates the
 * widget drives what is drawn; with nothing stored it draws the disconnected look with no flag.
 * Exact size mode hands the real widget size to IconContent, which derives one square side from it
 * that scales every layer: background, logo, optional flag badge and status dot. A tap anywhere in
 * the widget runs ToggleVpnAction.
 */
package llc.itdev.incy.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.math.min
import llc.itdev.incy.R

/**
 * Glance home-screen widget that displays the current VPN connection state.
 *
 * - Tap: runs ToggleVpnAction.
 */
class VpnWidget : GlanceAppWidget() {

    /**
     * Backs currentState<Preferences>() in IconContent, so each widget instance reads its own
     * stored keys.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    /**
     * Exact makes LocalSize report the widget's actual size, which availableSize is computed from.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The content recomposes whenever the widget's stored Preferences change, so the icon
        // follows new connection state without another provideGlance call.
        provideContent {
            GlanceTheme {
                IconContent(context)
            }
        }
    }

    @Composable
    private fun IconContent(context: Context) {
        val prefs = currentState<Preferences>()
        val isConnected = prefs[VpnWidgetState.IS_CONNECTED] ?: false
        val serverFlag = prefs[VpnWidgetState.SERVER_FLAG] ?: ""

        val size = LocalSize.current
        // Square side in dp: the smaller of width and height, capped at 64 and floored at 1.
        // Example: 120×48 gives 48, 200×200 gives 64, and a zero size gives 1.
        val availableSize = min(size.height.value, min(size.width.value, 64f))
            .let { if (it < 1f) 1f else it }

        // The outer box fills the widget so the whole area is tappable, not only the icon.
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .clickable(actionRunCallback<ToggleVpnAction>()),
            contentAlignment = Alignment.Center
        ) {
            // Children of this square stack in order, so background, logo, badge and dot each draw
            // over the previous ones.
            Box(
                modifier = GlanceModifier.size(availableSize.dp),
                contentAlignment = Alignment.Center
            ) {
                // The background drawable, like the logo and the dot below, is chosen by
                // connection state alone.
                Image(
                    provider = ImageProvider(
                        if (isConnected) R.drawable.widget_icon_connected_bg
                        else R.drawable.widget_icon_disconnected_bg
                    ),
                    contentDescription = null,
                    modifier = GlanceModifier.fillMaxSize()
                )

                // INCY logo — scales to ~60% of the smaller dimension
                val iconSize = (availableSize * 0.6f).dp
                Image(
                    provider = ImageProvider(
                        if (isConnected) R.drawable.ic_incy_logo_white
                        else R.drawable.ic_incy_logo_muted
                    ),
                    contentDescription = null,
                    modifier = GlanceModifier.size(iconSize)
                )

                // Flag badge (connected only)
                if (isConnected && serverFlag.isNotEmpty() && availableSize.dp >= 56.dp) {
                    // The badge appears only when connected, a flag is stored and the side is at
                    // least 56. At the 64 cap it is 20.48 dp with 11.52 sp text; a 48 dp widget
                    // shows no badge.
                    Box(
                        modifier = GlanceModifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        val badgeSize = (availableSize * 0.32f).dp
                        Box(
                            modifier = GlanceModifier.size(badgeSize),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                provider = ImageProvider(R.drawable.widget_flag_badge_bg),
                                contentDescription = null,
                                modifier = GlanceModifier.fillMaxSize()
                            )
                            // The stored flag is drawn as text, with its font sized from the side
                            // rather than from the badge.
                            Text(
                                text = serverFlag,
                                style = TextStyle(
                                    fontSize = (0.18f * availableSize).sp
                                )
                            )
                        }
                    }
                }

                // Status dot (top-right)
                Box(
                    modifier = GlanceModifier.fillMaxSize(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // 15% of the side, so 9.6 dp at the 64 cap and 7.2 dp at 48.
                    val dotSize = (availableSize * 0.15f).dp
                    Image(
                        provider = ImageProvider(
                            if (isConnected) R.drawable.widget_status_dot_connected
                            else R.drawable.widget_status_dot_disconnected
                        ),
                        contentDescription = null,
                        modifier = GlanceModifier
                            .size(dotSize)
                    )
                }
            }
        }
    }
}
