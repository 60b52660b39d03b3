package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import llc.itdev.incy.domain.model.Subscription

/**
 * One subscription's settings (the servers screen's settings button, `SubscriptionScreens`): a sheet
 * holding the first commit's [SubscriptionSettingsContent], with an edit state for each of its
 * fields, seeded from [subscription] with the defaults `SubscriptionSaver` compares against. Its
 * save button hands the changed copy to [onSave] (the servers list's `updateSubscription`); its
 * back button and a swipe down call [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionSettingsSheet(subscription: Subscription, onDismiss: () -> Unit, onSave: (Subscription) -> Unit) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val context = LocalContext.current
    val name = remember(subscription) { mutableStateOf(subscription.displayName) }
    val showOnHome = remember(subscription) { mutableStateOf(subscription.showOnHome ?: true) }
    val keepExpanded = remember(subscription) { mutableStateOf(subscription.isKeepExpanded) }
    val customInterval = remember(subscription) { mutableStateOf(subscription.updateInterval != null) }
    val interval = remember(subscription) {
        mutableStateOf(PlanRefreshContinuation.of(subscription.updateInterval) ?: PlanRefreshContinuation.INTERVAL_24_HOURS)
    }
    val pingDisplay = remember(subscription) { mutableStateOf(subscription.pingDisplayFormat ?: "time") }
    val pingProtocol = remember(subscription) { mutableStateOf(subscription.pingProtocol ?: "incy") }
    val pingUrl = remember(subscription) { mutableStateOf(subscription.pingTestUrl ?: "https://www.gstatic.com/generate_204") }
    val serverSort = remember(subscription) { mutableStateOf(subscription.serverSortOrder ?: "none") }
    val connectionStyle = remember(subscription) { mutableStateOf(subscription.connectionButtonStyle ?: "classic") }
    val dns = remember(subscription) { mutableStateOf(subscription.tunnelDns ?: "") }
    val content = SubscriptionSettingsContent(
        colors, subscription, context, onSave, onDismiss, name, showOnHome, keepExpanded, customInterval, interval,
        pingDisplay, pingProtocol, pingUrl, serverSort, connectionStyle, dns,
    )
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color(colors.background.toULong()),
    ) {
        content.invoke(this, currentComposer, 0)
    }
}
