/*
 * Saves an edited subscription. When invoked, it reads each field holder's current value and
 * writes a flag to shared preferences for every setting that now differs from the subscription's
 * own value. It applies those flags before it builds the updated copy for onSave. Flags are only
 * ever set to true here, never cleared.
 */
package app.ui

import android.content.Context
import llc.itdev.incy.domain.model.Subscription

class SubscriptionSaver(
    val context: Context,
    val subscription: Subscription,
    val onSave: Function1<Subscription, Any?>,
    val pingDisplayFormat: o2.z0_2<String>,
    val pingProtocol: o2.z0_2<String>,
    val pingUrl: o2.z0_2<String>,
    val serverSortOrder: o2.z0_2<String>,
    val connectionButtonStyle: o2.z0_2<String>,
    val tunnelDns: o2.z0_2<String>,
    val showOnHome: o2.z0_2<Boolean>,
    val name: o2.z0_2<String>,
    val hasExpiry: o2.z0_2<Boolean>,
    val expiryDate: o2.z0_2<PlanRefreshContinuation>,
    val enabled: o2.z0_2<Boolean>,
) : Function0<Any?> {
    /**
     * A null field on the subscription is compared against a fixed default. For example, a null
     * pingDisplayFormat with a chosen value of "time" sets no flag.
     */
    override fun invoke(): Any? {
        val editor = context.getSharedPreferences("incy_prefs", 0).edit()
        val subscription = this.subscription
        val id = subscription.subscriptionId
        // Remember which settings the user changed away from the subscription's own values
        if (pingDisplayFormat.value != (subscription.pingDisplayFormat ?: "time")) {
            editor.putBoolean("pingDisplayFormatOverride_$id", true)
        }
        // One flag covers both the protocol and the test URL, so changing either of them marks the
        // ping protocol as overridden.
        val protocolUnchanged = pingProtocol.value == (subscription.pingProtocol ?: "incy")
        if (!protocolUnchanged || pingUrl.value != (subscription.pingTestUrl ?: "https://www.gstatic.com/generate_204")) {
            editor.putBoolean("pingProtocolOverride_$id", true)
        }
        if (serverSortOrder.value != (subscription.serverSortOrder ?: "none")) {
            editor.putBoolean("serverSortOrderOverride_$id", true)
        }
        if (connectionButtonStyle.value != (subscription.connectionButtonStyle ?: "classic")) {
            editor.putBoolean("connectionButtonStyleOverride_$id", true)
        }
        val dns = lf.r_2.a0(tunnelDns.value).toString()
        if (dns != (subscription.tunnelDns ?: "")) {
            editor.putBoolean("tunnelDnsOverride_$id", true)
        }
        if (showOnHome.value != (subscription.showOnHome ?: true)) {
            editor.putBoolean("showOnHomeOverride_$id", true)
        }
        editor.apply()
        val enteredName = name.value
        // The entered name is kept as customName only when lf.r_2.r returns false for it and it
        // differs from both name and displayName. Otherwise customName becomes null.
        val customName = if (!lf.r_2.r(enteredName) && enteredName != subscription.name && enteredName != subscription.displayName) enteredName else null
        // With hasExpiry off, the interval is cleared to null, whatever date the picker holds.
        val updateInterval: Long? = if (hasExpiry.value) expiryDate.value.selectedMillis else null
        // Only false is stored. A true choice is saved as null, which the comparison above already
        // treats as true.
        val showOnHomeValue: Boolean? = if (showOnHome.value) null else false
        // keepExpanded changes only when the enabled choice differs from isKeepExpanded. Otherwise
        // the existing keepExpanded value is carried over unchanged, null included.
        val enabledValue: Boolean? = if (enabled.value != subscription.isKeepExpanded) enabled.value else subscription.keepExpanded
        val trimmedDns = lf.r_2.a0(tunnelDns.value).toString()
        val updated = subscription.copy(
            customName = customName,
            updateInterval = updateInterval,
            showOnHome = showOnHomeValue,
            keepExpanded = enabledValue,
            pingDisplayFormat = pingDisplayFormat.value,
            pingProtocol = pingProtocol.value,
            pingTestUrl = pingUrl.value,
            serverSortOrder = serverSortOrder.value,
            connectionButtonStyle = connectionButtonStyle.value,
            tunnelDns = if (trimmedDns.length > 0) trimmedDns else null,
        )
        onSave.invoke(updated)
        return Unit
    }
}
