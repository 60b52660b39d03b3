package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

/**
 * The settings of one subscription: its name on the list, shown on the home screen, kept expanded.
 * [onSave] gets the changed subscription (a blank name goes back to the provider's), [onDismiss]
 * closes without saving.
 */
@Composable
fun SubscriptionSettingsSheet(subscription: Subscription, onDismiss: () -> Unit, onSave: (Any?) -> Unit) {
    var name by remember(subscription) { mutableStateOf(subscription.customName ?: subscription.displayName) }
    var showOnHome by remember(subscription) { mutableStateOf(subscription.showOnHome ?: true) }
    var keepExpanded by remember(subscription) { mutableStateOf(subscription.isKeepExpanded) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val customName = name.trim().takeIf { it.isNotEmpty() && it != subscription.name }
                onSave(subscription.copy(customName = customName, showOnHome = showOnHome, keepExpanded = keepExpanded))
            }) { Text(stringResource(R.string.common_save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(subscription.displayName) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text(stringResource(R.string.subscription_name)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                SwitchLine(stringResource(R.string.subscription_show_on_home), showOnHome) { showOnHome = it }
                SwitchLine(stringResource(R.string.subscription_keep_expanded), keepExpanded) { keepExpanded = it }
            }
        },
    )
}

@Composable
private fun SwitchLine(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
