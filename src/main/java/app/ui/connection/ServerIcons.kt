/*
 * Holds a fixed set of composable lambda singletons and two helpers for the server screen. Each
 * field wraps a content object in a lambda instance with a fixed key, built once when the object
 * loads, so composition reuses it. resolveServer merges the chosen server's naming into the
 * current tunnel settings. formatServerKey builds keys that tell current rows from others and
 * subscription servers from manual ones.
 */
package app.ui.connection

import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.ComposableLambdas
import app.ui.ComposeBlockLambda
import app.ui.settings.SettingsSectionContent
import app.vpn2.TunnelSettings
import llc.itdev.incy.domain.model.VLESSConfig

internal object ServerIcons {
    /**
     * Each field passes false for tracking and a fixed key, so all callers share one instance.
     */
    val icon01 = composableLambdaInstance(1102246086, false, SettingsSectionContent(27))
    val icon02 = composableLambdaInstance(313438408, false, SettingsSectionContent(29))
    val icon03 = composableLambdaInstance(-1007977139, false, ServerIconContent(6))
    val icon04 = composableLambdaInstance(-1402380978, false, ServerIconContent(8))
    val icon05 = composableLambdaInstance(-812828966, false, DialogButtons(0))
    val icon06 = composableLambdaInstance(941687409, false, DialogButtons(1))
    val icon07 = composableLambdaInstance(613566872, false, DialogButtons(2))
    val icon08 = composableLambdaInstance(904188590, false, ServerIconContent(9))
    val icon09 = composableLambdaInstance(-1899626794, false, DialogButtons(3))
    val icon10 = composableLambdaInstance(-1873481000, false, DialogButtons(5))
    val icon11 = composableLambdaInstance(-1027161763, false, ServerIconContent(3))
    val icon12 = composableLambdaInstance(-1865739057, false, DialogButtons(4))
    val icon13 = composableLambdaInstance(-233127643, false, DialogButtons(6))
    val icon14 = composableLambdaInstance(-1021935321, false, DialogButtons(7))
    val icon15 = composableLambdaInstance(1951616428, false, ServerIconContent(10))
    val icon16 = composableLambdaInstance(-1568501372, false, DialogButtons(8))
    val icon17 = composableLambdaInstance(1937658246, false, DialogButtons(9))
    val icon18 = composableLambdaInstance(616242699, false, ServerIconContent(11))
    val icon19 = composableLambdaInstance(221838860, false, ServerIconContent(12))
    val icon20 = composableLambdaInstance(-1303222589, false, SettingsSectionContent(28))
    val icon21 = composableLambdaInstance(-837130018, false, ComposableLambdas(27))
    val icon22 = composableLambdaInstance(-385613940, false, ComposeBlockLambda(3))
    val icon23 = composableLambdaInstance(789406870, false, ComposeBlockLambda(4))
    val icon24 = composableLambdaInstance(1755411090, false, ComposableLambdas(28))
    val icon25 = composableLambdaInstance(1810691349, false, ComposableLambdas(29))
    val icon26 = composableLambdaInstance(685148086, false, ServerIconContent(0))
    val icon27 = composableLambdaInstance(1350883129, false, ServerIconContent(1))
    val icon28 = composableLambdaInstance(-1478957587, false, ServerIconContent(2))
    val icon29 = composableLambdaInstance(-1657708368, false, ServerIconContent(4))
    val icon30 = composableLambdaInstance(72696942, false, ServerIconContent(5))
    val icon31 = composableLambdaInstance(-106053839, false, ServerIconContent(7))

    /**
     * Overlays the selected server's naming only when both values exist and share an id; in any
     * other case current comes back as is, null included.
     */
    internal fun resolveServer(current: TunnelSettings?, selectedServer: VLESSConfig?): TunnelSettings? {
        if (current == null || selectedServer == null || current.id != selectedServer.id) {
            return current
        }
        // Falls back to displayName when the flag-free name is empty; nameWithoutFlag "" with
        // displayName "Node A" gives the title "Node A".
        val title = selectedServer.nameWithoutFlag.ifEmpty { selectedServer.displayName }
        return TunnelSettings(
            id = current.id,
            displayName = title,
            countryFlag = selectedServer.countryFlag
        )
    }

    /**
     * Id "ab" with current true gives "current:subscription:2:ab"; a null id with current false
     * gives "other:manual".
     */
    internal fun formatServerKey(id: String?, current: Boolean): String {
        // The id length comes before the id, so where the id ends stays clear even if it contains
        // colons.
        val source = if (id != null) {
            "subscription:${id.length}:$id"
        } else {
            "manual"
        }
        val prefix = if (current) {
            "current"
        } else {
            "other"
        }
        return "$prefix:$source"
    }
}
