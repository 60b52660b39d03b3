package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.subscription.ActionLambda
import app.subscription.SettingsViewModel
import app.ui.settings.SettingSummaryProvider
import app.ui.theme.ThemeColors
import kotlinx.coroutines.launch
import llc.itdev.incy.R

/**
 * The ping settings' timeout (its maker is in no tree; written from the first commit's pieces' calls):
 * the first commit's card, SettingSummaryProvider's ping kind over the stored ping timeout
 * (SettingsViewModel.pingInterval, the ping_timeout setting); its tap (StateValueAction 17) opens the
 * timeout dialog. The dialog is written (no tree holds the first commit's): a number field whose
 * decoration box is the first commit's SettingsPingContent 0 (the placeholder while it is empty, a
 * reading), and a save that stores the number through the first commit's ActionLambda 5
 * (IntSetterLambda's ping timeout).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.PingTimeoutCard(colors: ThemeColors, viewModel: SettingsViewModel) {
    val timeout = viewModel.pingInterval.collectAsState()
    val dialogOpen = remember { mutableStateOf<Any?>(false) }
    (SettingSummaryProvider(timeout as o2.v2_2, dialogOpen as o2.z0_2, 4) as @Composable LazyItemScope.() -> Unit)(this)
    if (dialogOpen.value == true) {
        val label = stringResource(R.string.settings_ping_timeout)
        val field = remember { mutableStateOf<Any?>(TextFieldValue(timeout.value.toString())) }
        val close = { dialogOpen.value = false }
        val dialogColors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
        AlertDialog(
            onDismissRequest = close,
            containerColor = androidx.compose.ui.graphics.Color(dialogColors.card.toULong()),
            titleContentColor = androidx.compose.ui.graphics.Color(dialogColors.textPrimary.toULong()),
            textContentColor = androidx.compose.ui.graphics.Color(dialogColors.textSecondary.toULong()),
            title = { Text(label) },
            text = {
                BasicTextField(
                    value = field.value as TextFieldValue,
                    onValueChange = { value -> field.value = value.copy(text = value.text.filter(Char::isDigit)) },
                    singleLine = true,
                    textStyle = TextStyle(color = Color(colors.textPrimary.toULong()), fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    decorationBox = SettingsPingContent(colors, label, field as runtime.MutableState2)
                        as @Composable (@Composable () -> Unit) -> Unit,
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    val seconds = (field.value as TextFieldValue).text.toIntOrNull()
                    if (seconds != null) viewModel.viewModelScope.launch(block = ActionLambda(viewModel, seconds, null, 5))
                    close()
                }) { Text(stringResource(R.string.common_save)) }
            },
            dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
}
