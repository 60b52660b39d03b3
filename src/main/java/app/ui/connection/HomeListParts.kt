@file:JvmName("HomeListParts")

package app.ui.connection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.incy.tasks.StateSetter
import app.keys.NetworkType
import app.subscription.ServerListViewModel
import app.ui.ConfigActionHandler
import app.ui.ConfigActionLambda
import app.ui.ConfigEventLambda
import app.ui.ConfigListItem
import app.ui.ConfigNameCallback
import app.ui.runComposable
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

// The home list's pieces that no tree holds, written from the calls of the first commit's
// ServerListBuilder (app/app/ui/connection): the section builders, the section key and the end
// spacer, and the names it reads off a subscription.

/** A subscription's id under the name ServerListBuilder reads. */
val Subscription.id: String get() = subscriptionId

/** Whether the subscription's section stays open (its keep-expanded setting). */
fun Subscription.alwaysExpanded(): Boolean = isKeepExpanded

/** The subscription's server order, else [global] (the global server sort order). */
fun Subscription.effectiveSortOrder(global: String): String = serverSortOrderOrDefault(global)

/** The key of the manual servers' section in the collapsed set (ServerListBuilder's literal). */
private const val MANUAL_KEY = "__manual_servers__"

object ServerListItems {
    /**
     * A section's key: the length prefix keeps keys apart when an id holds colons. "a:b" gives
     * "current:subscription:3:a:b" ([current]) or "other:subscription:3:a:b"; no id (the manual
     * servers) gives "current:manual" or "other:manual". ConnectScreenLambda reads the same key as
     * ServerIcons.formatServerKey (the name map joins the two).
     */
    @JvmStatic
    fun sectionKey(id: String?, current: Boolean): String {
        val source = if (id != null) "subscription:${id.length}:$id" else "manual"
        return (if (current) "current" else "other") + ":" + source
    }

    /** The list's last item: room for the tab bar that overlays the list's end. */
    @JvmField
    val endSpacer: (LazyItemScope, Composer, Int) -> Unit = EndSpacer()
}

private class EndSpacer : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        runComposable(composer) { Spacer(Modifier.height(96.dp)) }
    }
}

/** A section header's tap: opens or closes the section (the servers view model's section toggle). */
class SectionToggleAction(private val servers: ServerListViewModel, private val key: String) : () -> Unit {
    override fun invoke() {
        servers.addConfigFromUrl(key)
    }
}

/**
 * The sections of the home list, one a subscription (the active one first, [ServerListBuilder]
 * decides which): a header, the first commit's SubscriptionScreen (whose card,
 * ConfigDetailsKt.SubscriptionCard, is written), then while the section is open one row a server,
 * the first commit's ConfigListItem. The arguments are ServerListBuilder's, in its order.
 */
object SubscriptionSections {

    @Suppress("UNUSED_PARAMETER")
    fun section(
        scope: LazyListScope,
        subscription: Subscription?,
        configs: List<VLESSConfig>,
        selectedConfig: VLESSConfig?,
        selectedIds: Set<String>,
        active: Boolean,
        holdsSelected: Boolean,
        markedIds: Set<String>,
        onRename: Function1<*, *>,
        onSwitch: Function1<*, *>,
        onConnect: Function0<*>,
        onPing: Function0<*>,
        onDetails: Function0<*>,
        onSettings: Function0<*>,
        onSend: Function0<*>,
        onConfigClick: (VLESSConfig) -> Unit,
        onPingServer: Function1<*, *>,
        onUpdate: Function1<*, *>,
        compact: Boolean,
        expanded: Boolean,
        onRefresh: Function0<*>,
        offset: Int,
        network: NetworkType,
        sectionKey: String,
        matches: Boolean,
        onInfo: Function0<*>,
        onPingDialog: Function0<*>,
        enabled: Boolean,
        onSortDialog: Function0<*>,
    ) {
        extendedSection(
            scope, subscription, configs, selectedConfig, selectedIds, active, holdsSelected, markedIds, onRename, onSwitch,
            onConnect, onPing, onDetails, onSettings, onSend, onConfigClick, onPingServer, onUpdate, compact, expanded,
            onRefresh, offset, network, sectionKey, matches, onInfo, onPingDialog, enabled, onSortDialog,
            false, emptySet(), NoAction, NoAction, NoAction, NoAction, NoAction, onPingServer,
        )
    }

    /**
     * A section with an edit mode (the manual servers): while [editMode] the rows are checkable
     * (ConfigListItem's checkable mode, its ticks [checkedIds]); the last seven arguments are the
     * edit mode's taps, which this header does not draw.
     */
    @Suppress("UNUSED_PARAMETER")
    fun extendedSection(
        scope: LazyListScope,
        subscription: Subscription?,
        configs: List<VLESSConfig>,
        selectedConfig: VLESSConfig?,
        selectedIds: Set<String>,
        active: Boolean,
        holdsSelected: Boolean,
        markedIds: Set<String>,
        onRename: Function1<*, *>,
        onSwitch: Function1<*, *>,
        onConnect: Function0<*>,
        onPing: Function0<*>,
        onDetails: Function0<*>,
        onSettings: Function0<*>,
        onSend: Function0<*>,
        onConfigClick: (VLESSConfig) -> Unit,
        onPingServer: Function1<*, *>,
        onUpdate: Function1<*, *>,
        compact: Boolean,
        expanded: Boolean,
        onRefresh: Function0<*>,
        offset: Int,
        network: NetworkType,
        sectionKey: String,
        matches: Boolean,
        onInfo: Function0<*>,
        onPingDialog: Function0<*>,
        enabled: Boolean,
        onSortDialog: Function0<*>,
        editMode: Boolean,
        checkedIds: Set<String>,
        onEndEdit: Function0<*>,
        onSelectAll: Function0<*>,
        onOpenDialog: Function0<*>,
        onClear: Function0<*>,
        onOpenSheet: Function0<*>,
        onToggleId: Function1<*, *>,
    ) {
        val ping = onPingServer as ConfigActionHandler
        val servers = ping.viewModel
        val toggle = SectionToggleAction(servers, subscription?.subscriptionId ?: MANUAL_KEY)
        val header = SubscriptionScreen(
            subscription, configs, active, holdsSelected, onConnect, onPing, onDetails, onSettings, onSend, expanded, compact,
            toggle, offset, network, matches, 0f, enabled, onRefresh, editMode, selectedIds, onInfo, onPingDialog, onSortDialog,
            onEndEdit, onSelectAll,
        )
        scope.item(key = sectionKey, contentType = "section") { header.invoke(this, currentComposer, 0) }
        if (!expanded) return
        // A tap on a row sends the server where onConfigClick takes it (the page's send-to-TV state),
        // as ConfigListItem's open target.
        val send = onConfigClick as? StateSetter ?: StateSetter(mutableStateOf<Any?>(null), 16)
        val shown = ArrayList(configs)
        scope.items(shown.size, key = { shown[it].id }, contentType = { "server" }) { index ->
            val context = LocalContext.current
            val rows = ConfigListItem(
                shown, shown, emptySet(), if (editMode) checkedIds else selectedIds, 1f, editMode, ConfigActionHandler(servers, 2),
                compact, selectedConfig?.id, markedIds, onSwitch as ConfigEventLambda, onRename as ConfigEventLambda,
                ConfigActionHandler(servers, 0), ConfigNameCallback(servers, 0), ping, send, ConfigActionLambda(context, 0),
                onConfigClick, send,
            )
            rows(this, index)
        }
    }

    private object NoAction : () -> Unit {
        override fun invoke() {}
    }
}
