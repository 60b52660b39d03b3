/*
 * Draws a padded full-width column. Three radio rows come first: proxy, block and direct. Each row
 * writes its key string into the shared [mode] state. Below them, two RuleField editors are bound
 * to the [domains] and [ips] states. The class only reads and writes these states; it keeps no
 * state of its own. Reading mode.value inside the body means Compose redraws the radio rows
 * whenever the mode changes.
 */
package app.routing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.RuleField
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/**
 * The advanced section of the custom routing editor (kind 3): the routing mode as a choice of
 * proxy, block or direct, and the rule lists of the section.
 */
class AdvancedRoutingContent(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val colors: ThemeColors,
    private val mode: MutableState<*>,
    private val domains: MutableState<*>,
    private val ips: MutableState<*>,
) : (Composer, Int) -> Unit {
    /**
     * The body is called with changed bits 0, so the caller's [changed] flags are not passed on to
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private val body: @androidx.compose.runtime.Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            // The first string of each pair is the exact value stored in [mode]. The labels come
            // from string resources and are looked up on every composition.
            for ((key, label) in listOf(
                "proxy" to stringResource(R.string.routing_proxy),
                "block" to stringResource(R.string.routing_block),
                "direct" to stringResource(R.string.routing_direct_no_vpn),
            )) {
                // The whole row is clickable, not just the radio. A tap anywhere on the line
                // selects that key.
                Row(
                    Modifier.fillMaxWidth().clickable { (mode as MutableState<Any?>).value = key }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Selection is a plain equality check against the key. If [mode] holds a value
                    // other than the three keys, for example null, no radio is shown as selected.
                    RadioButton(selected = mode.value == key, onClick = { (mode as MutableState<Any?>).value = key })
                    Text(label, color = MaterialTheme.colorScheme.onSurface)
                }
            }
            Spacer(Modifier.height(8.dp))
            // Edits go straight into [domains] and [ips]; this class never reads their values.
            RuleField(stringResource(R.string.routing_domains), domains)
            Spacer(Modifier.height(8.dp))
            RuleField(stringResource(R.string.routing_ip_addresses), ips)
        }
    }
}
