/*
 * Adapts each upstream flow value into another before forwarding it, with the transformation fixed
 * at construction by an integer mode. Each emit casts the value to the type its mode expects,
 * derives a result and passes it to the delegate, so every mode must be paired with a flow of the
 * matching type. Unlisted modes, including 15, forward the value unchanged but drop nulls.
 */
package app.actions

import app.settings.ItemComparator
import app.ui.theme.ThemeMode
import app.ui.theme.ThemeState
import app.vpn2.TunnelSettings
import app.work.p_2
import kotlinx.coroutines.flow.FlowCollector
import llc.itdev.incy.data.local.entity.ServerEntity
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/** Maps each collected value according to [mode] and passes the result on to [delegate]. */
class MappingCollector(private val delegate: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A value of the wrong type fails with ClassCastException at the cast; for lists only the
        // outer List is checked, so a wrong element type fails later, when an element is used.
        when (mode) {
            1 -> {
                val list = value as List<Subscription>
                // distinctBy keeps the first element seen for each subscriptionId, so ids [a, b,
                // a] give the first a, then b, in their original order.
                delegate.emit(list.distinctBy { it.subscriptionId })
            }
            2 -> {
                val list = value as List<VLESSConfig>
                delegate.emit(list.firstOrNull())
            }
            3 -> {
                val themeState = value as ThemeState?
                delegate.emit(themeState?.let {
                    val vpnName = it.vpn.name
                    // A null ThemeState yields "GREEN"; vpn name "provider:x" with a null theme
                    // gives "AUTO", while a non-null theme gives the name itself.
                    if (vpnName.startsWith("provider:") && it.theme == null) {
                        "AUTO"
                    } else {
                        vpnName
                    }
                } ?: "GREEN")
            }
            4 -> delegate.emit((value as ThemeState?)?.themeMode() ?: ThemeMode.GREEN)
            5 -> delegate.emit((value as ThemeState?)?.theme)
            6 -> delegate.emit((value as ThemeState?)?.palette.orEmpty())
            7 -> delegate.emit((value as ThemeState?)?.vpn?.enabled ?: false)
            8 -> delegate.emit((value as ThemeState?)?.vpn?.secure ?: false)
            9 -> delegate.emit((value as ThemeState?)?.vpn?.port ?: 0)
            10 -> {
                val list = value as List<VLESSConfig>
                delegate.emit(list.distinctBy { it.id })
            }
            11 -> {
                val config = value as VLESSConfig?
                delegate.emit(config?.subscriptionId)
            }
            12 -> {
                val list = value as List<Subscription>
                // Duplicates are removed before sorting, so the comparator orders only one entry
                // per subscriptionId.
                delegate.emit(list.distinctBy { it.subscriptionId }.sortedWith(ItemComparator(1)))
            }
            13 -> {
                val list = value as List<p_2>
                delegate.emit(list.map { it.a() })
            }
            14 -> {
                val s = value as TunnelSettings?
                delegate.emit(s?.name)
            }
            16 -> {
                val list = value as List<ServerEntity>
                delegate.emit(list.map { it.toDomain() })
            }
            17 -> {
                val e = value as ServerEntity?
                delegate.emit(e?.toDomain())
            }
            18 -> {
                val list = value as List<ServerEntity>
                delegate.emit(list.map { it.toDomain() })
            }
            19 -> {
                val list = value as List<ServerEntity>
                delegate.emit(list.map { it.toDomain() })
            }
            else -> {
                if (value != null) {
                    delegate.emit(value)
                }
            }
        }
    }
}
