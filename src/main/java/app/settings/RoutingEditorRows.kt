package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.DnsProtocolSetting
import app.ui.theme.ThemeColors
import app.vpn2.DnsProtocol
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.DomainStrategy
import llc.itdev.incy.domain.model.RouteOrder

/**
 * SettingsSectionLambda kinds 10-12, the routing editor's rows whose bodies no tree holds (written from
 * their makers' calls and the states they pass): 10 the remote DNS protocol (as the domestic one,
 * app.ui.RoutingSettingsContent kind 11, in the accent colour), 11 the route order and 12 the domain
 * strategy, each a list of the first commit's radio rows (AppScreensKt.RadioOption) over the enum's
 * labels. A choice sets [state].
 */
object RoutingEditorRows {
    @JvmStatic
    fun row(kind: Int, colors: ThemeColors, state: MutableState<*>, composer: Any?, @Suppress("UNUSED_PARAMETER") changed: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        (composer as Composer).emit {
            when (kind) {
                10 -> DnsProtocolSetting(state.value as DnsProtocol, { target.value = it }, Color(colors.accent.toULong()))
                11 -> Choices(colors, R.string.routing_route_order, RouteOrder.entries.map { it to it.labelRes() }, target)
                12 -> Choices(colors, R.string.routing_domain_strategy_label, DomainStrategy.entries.map { it to it.labelRes() }, target)
                else -> throw IllegalStateException("SettingsSectionLambda kind $kind")
            }
        }
        return Unit
    }

    @androidx.compose.runtime.Composable
    private fun Choices(colors: ThemeColors, title: Int, choices: List<Pair<Any, Int>>, state: MutableState<Any?>) {
        Column(Modifier.fillMaxWidth()) {
            Text(stringResource(title), Modifier.padding(bottom = 4.dp), color = Color(colors.textSecondary.toULong()), fontSize = 13.sp,
                fontWeight = FontWeight.Medium)
            for ((value, label) in choices) {
                val select: () -> Unit = { state.value = value }
                AppScreensKt.RadioOption(0, select as df.a_2, stringResource(label), "", currentComposer as o2.p_2, state.value == value)
            }
        }
    }
}

/**
 * SettingsSectionLambda kind 0's content (a titled basics section nothing creates): no tree holds the
 * class; its body is unknown.
 */
class RoutingSettingsContent3(
    @Suppress("unused") private val first: MutableState<*>,
    @Suppress("unused") private val second: MutableState<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit =
        throw IllegalStateException("RoutingSettingsContent3 kind $kind: no tree holds its body")
}
