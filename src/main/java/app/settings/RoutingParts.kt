/*
 * Builds the pieces of a custom routing section and its editor cards. RoutingModeAction writes a
 * fixed mode string into a state the caller owns. RoutingRulesContent binds two such states to
 * multi-line text fields through RuleField, which writes each keystroke straight back.
 * ProfileAccordionItem and ExpandableSection each keep their own open flag in remembered state, so
 * opening a card stays local to it, while selection stays with the caller through isSelected and
 * onSelect. ProfileDetails only forwards its arguments to RoutingScreensKt.ProfileDetails.
 */
package app.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import llc.itdev.incy.R

/** Selects the custom routing mode of a section (kind 6: "proxy", kind 10: "block"). */
class RoutingModeAction(private val mode: MutableState<*>, private val kind: Int) : () -> Unit {
    /**
     * Any kind other than 6 selects "block", not only kind 10: kind 6 writes "proxy", while kind
     * 10, or say kind 3, writes "block".
     */
    override fun invoke() {
        // The cast only widens the state's type argument so that the string can be stored; nothing
        // checks here what type the caller's state is meant to hold.
        @Suppress("UNCHECKED_CAST")
        (mode as MutableState<Any?>).value = if (kind == 6) "proxy" else "block"
    }
}

/** The rule lists of a custom routing section: domains and IP addresses, one per line. */
class RoutingRulesContent(
    private val domains: MutableState<*>,
    private val ips: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Each recomposition rebuilds both fields from the current values of domains and ips, so typed
     * text survives only through those two states.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
                // Domains come first, then an 8 dp gap, then IP addresses; both fields go through
                // RuleField, so each is at least three lines tall.
                RuleField(stringResource(R.string.routing_domains), domains)
                Spacer(Modifier.height(8.dp))
                RuleField(stringResource(R.string.routing_ip_addresses), ips)
            }
        }
    }
}

@androidx.compose.runtime.Composable
internal fun RuleField(label: String, state: MutableState<*>) {
    // The state must hold a String or null: null shows as an empty field, and any other type makes
    // the cast throw ClassCastException. Each change writes the whole new text back, so the field
    // shows what the state holds after that write.
    OutlinedTextField(
        value = state.value as String? ?: "",
        onValueChange = {
            @Suppress("UNCHECKED_CAST")
            (state as MutableState<Any?>).value = it
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(stringResource(R.string.routing_one_per_line)) },
        minLines = 3,
        shape = RoundedCornerShape(12.dp),
    )
}

/** Parts of the routing editor, called with the composer. */
object RoutingComponents {

    /**
     * A profile's card under the name RoutingProfileItems variant 0 calls it: the first commit's
     * RoutingScreensKt.ProfileDetails, with the arguments in the order given.
     */
    @JvmStatic
    fun ProfileDetails(
        profile: llc.itdev.incy.domain.model.RoutingProfile, selected: Boolean, first: Function0<*>, second: Function0<*>,
        third: Function0<*>, fourth: Function0<*>, fifth: Function0<*>, sixth: Function0<*>, composer: Composer, changed: Int,
    ) {
        // Every callback must already be a df.a_2 and the composer an o2.p_2, or a cast throws
        // ClassCastException before anything is drawn; the arguments are passed on in the order
        // given.
        RoutingScreensKt.ProfileDetails(profile, selected, first as df.a_2, second as df.a_2, third as df.a_2, fourth as df.a_2,
            fifth as df.a_2, sixth as df.a_2, composer as o2.p_2, changed)
    }

    /**
     * A selectable section: a dot in [color] (packed), [title] with the rule counts, selected when
     * [isSelected]; a tap runs [onSelect] and opens the [content] slot below.
     */
    @JvmStatic
    fun ProfileAccordionItem(
        title: String,
        color: Long,
        isSelected: Boolean,
        onSelect: Function0<*>,
        domainCount: Int,
        ipCount: Int,
        content: Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.emit {
            val accent = Color(color.toULong())
            // expanded starts false for each new item, so the content stays hidden until the first
            // tap; it is not tied to isSelected, so a selected item can be closed.
            var expanded by remember { mutableStateOf(false) }
            // Selection only changes the frame: a selected item gets an accent border and an
            // accent fill at alpha 0.08, an unselected one the outline colour at alpha 0.4 and the
            // surface colour.
            Column(
                Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(14.dp))
                    .border(1.dp, if (isSelected) accent else MaterialTheme.colorScheme.outline.copy(alpha = 0.4f), RoundedCornerShape(14.dp))
                    .background(if (isSelected) accent.copy(alpha = 0.08f) else MaterialTheme.colorScheme.surface),
            ) {
                // One tap both runs onSelect and flips expanded, so tapping the already selected,
                // open item selects it again and closes it.
                Row(
                    Modifier.fillMaxWidth().clickable { onSelect(); expanded = !expanded }.padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(Modifier.size(10.dp).clip(CircleShape).background(accent))
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                        // The counts are shown bare, domains first: 12 domains and 3 addresses
                        // read "12 · 3".
                        Text("$domainCount · $ipCount", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                    }
                    Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
                }
                // The content slot is composed only while expanded is true, shown and hidden with
                // an animation.
                AnimatedVisibility(visible = expanded) { Slot(content) }
            }
        }
    }

    /** A titled section that opens and closes on a tap of its title, showing [content] when open. */
    @JvmStatic
    fun ExpandableSection(title: String, content: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit {
            // Kept per section through remember and starting closed; no parameter opens the
            // section from outside.
            var expanded by remember { mutableStateOf(false) }
            Column(Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(14.dp)).background(MaterialTheme.colorScheme.surfaceVariant)) {
                Row(
                    Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
                    Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
                }
                AnimatedVisibility(visible = expanded) { Slot(content) }
            }
        }
    }
}
