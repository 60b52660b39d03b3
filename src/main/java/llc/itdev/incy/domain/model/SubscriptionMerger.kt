/*
 * Overlays a subscription config's settings onto a Subscription and returns a copy. applyConfig
 * handles each setting the same way: a non-null config value replaces the subscription's own value
 * only when the config's premium check passes, the value is not blank and the user has not locked
 * that key. Otherwise the existing value stays. lockedKeys names the same seven keys that
 * applyConfig checks against userLocked.
 */
package llc.itdev.incy.domain.model

import java.util.LinkedHashSet

object SubscriptionMerger {
    val lockedKeys = setOf(
        "pingProtocol",
        "pingDisplayFormat",
        "connectionButtonStyle",
        "serverSortOrder",
        "tunnelDns",
        "tunnelMtu",
        "showOnHome",
    )

    fun applyConfig(
        sub: Subscription,
        config: SubscriptionConfig,
        userLocked: LinkedHashSet<String>,
    ): Subscription {
        val settings = config.settings
        // Computed once; when it is false, every field keeps the subscription's value.
        val premiumOk = config.isPremiumActive()

        var pingProtocol = sub.pingProtocol
        val configPingProtocol = settings.defaultPingProtocol
        if (configPingProtocol != null) {
            pingProtocol = configPingProtocol.takeIf {
                premiumOk && it.isNotBlank() && "pingProtocol" !in userLocked
            } ?: sub.pingProtocol
        }

        // The ping test URL is overridden only when the config's own protocol is a proxy type,
        // judged from the config value rather than the merged one. It shares the pingProtocol
        // lock, so locking the protocol also keeps the test URL, and with no config protocol the
        // URL is never overridden.
        val protocol = settings.defaultPingProtocol
        val isProxyType = protocol == "proxy_head" || protocol == "proxy_get" || protocol == "incy"

        var pingTestUrl = sub.pingTestUrl
        if (settings.pingTestUrl != null) {
            pingTestUrl = settings.pingTestUrl.takeIf {
                premiumOk && it.isNotBlank() && isProxyType && "pingProtocol" !in userLocked
            } ?: sub.pingTestUrl
        }

        var pingDisplayFormat = sub.pingDisplayFormat
        if (settings.defaultPingDisplayFormat != null) {
            pingDisplayFormat = settings.defaultPingDisplayFormat.takeIf {
                premiumOk && it.isNotBlank() && "pingDisplayFormat" !in userLocked
            } ?: sub.pingDisplayFormat
        }

        var connectionButtonStyle = sub.connectionButtonStyle
        if (settings.forceConnectionStyle != null) {
            connectionButtonStyle = settings.forceConnectionStyle.takeIf {
                premiumOk && it.isNotBlank() && "connectionButtonStyle" !in userLocked
            } ?: sub.connectionButtonStyle
        }

        var serverSortOrder = sub.serverSortOrder
        if (settings.defaultSortOrder != null) {
            serverSortOrder = settings.defaultSortOrder.takeIf {
                premiumOk && it.isNotBlank() && "serverSortOrder" !in userLocked
            } ?: sub.serverSortOrder
        }

        var tunnelDns = sub.tunnelDns
        if (settings.tunnelDns != null) {
            tunnelDns = settings.tunnelDns.takeIf {
                premiumOk && it.isNotBlank() && "tunnelDns" !in userLocked
            } ?: sub.tunnelDns
        }

        var tunnelMtu = sub.tunnelMtu
        if (settings.tunnelMtu != null) {
            // Unlike the string settings, there is no blank check here.
            tunnelMtu = settings.tunnelMtu.takeIf {
                premiumOk && "tunnelMtu" !in userLocked
            } ?: sub.tunnelMtu
        }

        var showOnHome = sub.showOnHome
        if (settings.showOnHome != null) {
            // Example: showOnHome true in the config turns a stored false into null, while false
            // forces false; a lock or an inactive premium leaves the stored value.
            if (premiumOk && "showOnHome" !in userLocked) {
                // An enabled setting clears the value; a disabled one forces it off
                showOnHome = if (settings.showOnHome == true) null else false
            }
        }

        return sub.copy(
            pingProtocol = pingProtocol,
            pingTestUrl = pingTestUrl,
            pingDisplayFormat = pingDisplayFormat,
            connectionButtonStyle = connectionButtonStyle,
            serverSortOrder = serverSortOrder,
            tunnelDns = tunnelDns,
            tunnelMtu = tunnelMtu,
            showOnHome = showOnHome,
        )
    }
}
