/*
 * Draws a 2x2 home-screen VPN widget from per-widget Glance preferences: a connection flag, a
 * server name and optional flag text. provideGlance wraps the layout in GlanceTheme, and Content
 * reads the current Preferences each time it composes. Content then picks every drawable, string
 * and text color from the single isConnected value, so the card, icon, status text, dot and pill
 * all switch together. The whole card and the bottom pill both run the ToggleVpnAction callback
 * when tapped. The values are stored under the VpnWidgetState keys, and this file only reads them.
 */
package llc.itdev.incy.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import llc.itdev.incy.R

/**
 * Glance widget whose visible state comes entirely from the preferences store declared below, not
 * from fields on the instance.
 */
class VpnWidget2x2 : GlanceAppWidget() {

    /**
     * With the preferences state definition, currentState<Preferences>() returns this widget's
     * DataStore Preferences, so anything writing the VpnWidgetState keys must target the same
     * definition for the widget to see it.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition
    /**
     * Single size mode composes one layout at the widget's minimum size, so the fixed dp values
     * below do not adapt when the user resizes the widget.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    /**
     * The context is passed into Content because string resources are resolved with
     * context.getString while composing.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { GlanceTheme { Content(context) } }
    }

    /**
     * Content builds three layers: the card image, then a column holding the header row, the
     * server chip and the action pill.
     */
    @Composable
    private fun Content(context: Context) {
        // A missing key falls back to a default. For example, a fresh widget with no stored values
        // shows the disconnected look, the localized not-selected label and no flag.
        val prefs      = currentState<Preferences>()
        val isConnected = prefs[VpnWidgetState.IS_CONNECTED] ?: false
        val server     = prefs[VpnWidgetState.SERVER_NAME]  ?: context.getString(R.string.widget_not_selected)
        val flag       = prefs[VpnWidgetState.SERVER_FLAG]  ?: ""

        // ── Root fills the entire widget slot ────────────────────────────
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(6.dp)
                .clickable(actionRunCallback<ToggleVpnAction>())
        ) {
            // Card background
            Image(
                provider           = ImageProvider(
                    if (isConnected) R.drawable.widget_2x2_card_connected
                    else             R.drawable.widget_2x2_card_disconnected
                ),
                contentDescription = null,
                modifier           = GlanceModifier.fillMaxSize()
            )

            // Content layer
            Column(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .padding(horizontal = 14.dp, vertical = 12.dp)
            ) {
                // ── Header ───────────────────────────────────────────────
                Row(verticalAlignment = Alignment.CenterVertically) {

                    // Logo icon over its background
                    Box(
                        modifier         = GlanceModifier.size(40.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Children of a Box stack in order, so this background is drawn first and
                        // the 20dp logo below sits on top of it, centered inside the 40dp square.
                        Image(
                            provider           = ImageProvider(
                                if (isConnected) R.drawable.widget_icon_connected_bg
                                else             R.drawable.widget_icon_disconnected_bg
                            ),
                            contentDescription = null,
                            modifier           = GlanceModifier.fillMaxSize()
                        )
                        // The logo uses a different drawable per state rather than a tint, so both
                        // resources must exist.
                        Image(
                            provider           = ImageProvider(
                                if (isConnected) R.drawable.ic_incy_logo_white
                                else             R.drawable.ic_incy_logo_muted
                            ),
                            contentDescription = null,
                            modifier           = GlanceModifier.size(20.dp)
                        )
                    }

                    // A 10dp gap separates the icon from the text column. The text column's
                    // defaultWeight then takes the remaining row width, which pushes the status
                    // dot to the far right.
                    Spacer(GlanceModifier.width(10.dp))

                    // "INCY" label + status
                    Column(modifier = GlanceModifier.defaultWeight()) {
                        Text(
                            text  = "INCY",
                            style = TextStyle(
                                color      = ColorProvider(Color(0xFF7E8A82)),
                                fontSize   = 10.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // The status text is limited to one line so a long translation cannot push
                        // the header taller.
                        Text(
                            text = context.getString(
                                if (isConnected) R.string.widget_protected else R.string.widget_disconnected
                            ),
                            style = TextStyle(
                                color      = ColorProvider(
                                    if (isConnected) Color(0xFFB6F36C) else Color(0xFFE6E8EA)
                                ),
                                fontSize   = 15.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            maxLines = 1
                        )
                    }

                    // Status dot
                    Image(
                        provider           = ImageProvider(
                            if (isConnected) R.drawable.widget_status_dot_connected
                            else             R.drawable.widget_status_dot_disconnected
                        ),
                        contentDescription = null,
                        modifier           = GlanceModifier.size(12.dp)
                    )
                }

                // A fixed 10dp gap separates the header from the server chip.
                Spacer(GlanceModifier.height(10.dp))

                // ── Server chip ──────────────────────────────────────────
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .background(ImageProvider(R.drawable.widget_2x2_chip_bg))
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty flag skips both the flag text and its 8dp spacer, so the server
                    // name starts at the chip's inner padding instead of after a blank gap.
                    if (flag.isNotEmpty()) {
                        Text(text = flag, style = TextStyle(fontSize = 18.sp))
                        Spacer(GlanceModifier.width(8.dp))
                    }
                    // Up to two lines let a long server name wrap inside the full-width chip
                    // rather than being cut at one line.
                    Text(
                        text     = server,
                        style    = TextStyle(
                            color      = ColorProvider(Color(0xFFE6E8EA)),
                            fontSize   = 13.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        maxLines = 2
                    )
                }

                // This weighted spacer takes all leftover column height, which keeps the action
                // pill pinned to the bottom of the card.
                Spacer(GlanceModifier.defaultWeight())

                // ── Action pill ──────────────────────────────────────────
                Box(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(
                            ImageProvider(
                                if (isConnected) R.drawable.widget_2x2_pill_disconnect
                                else             R.drawable.widget_2x2_pill_connect
                            )
                        )
                        .clickable(actionRunCallback<ToggleVpnAction>()),
                    contentAlignment = Alignment.Center
                ) {
                    // The label and its color both flip with isConnected, pairing the disconnect
                    // text with the disconnect pill background and the connect text with the
                    // connect background.
                    Text(
                        text  = context.getString(
                            if (isConnected) R.string.widget_short_disconnect
                            else             R.string.widget_short_connect
                        ),
                        style    = TextStyle(
                            color      = ColorProvider(
                                if (isConnected) Color(0xFFFF8A8A) else Color(0xFF071109)
                            ),
                            fontSize   = 14.sp,
                            fontWeight = FontWeight.Bold
                        ),
                        maxLines = 1
                    )
                }
            }
        }
    }
}
