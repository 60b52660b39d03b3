@file:JvmName("UpdateDialogKt")

package app.settings

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.telrovik.UpdateChecker
import app.telrovik.UpdateInfo
import app.ui.settings.SettingsScreenLambda
import app.ui.settings.SettingsSectionContent
import app.ui.theme.ThemeColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import llc.itdev.incy.R

/**
 * The app update dialog over the main window. Once per start the update check runs
 * (AppUpdateChecker, a stage other than 0: RELEASE.json against the installed version, a dismissed
 * version is not shown again); while UpdateChecker.releaseFlow holds the newer release it found, the
 * dialog shows it. Its buttons are the first commit's pieces: the download label
 * (SettingsSectionContent 26) opens the store page or the release's download link
 * (ExternalLinkAction 11); "later" (SettingsScreenLambda 14) stores the dismissed version and clears
 * the release (ExternalLinkAction 12), as does a tap outside.
 */
@Composable
fun UpdateDialog(colors: ThemeColors, context: Context) {
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) { AppUpdateChecker(1, context).run() }
    }
    val info = UpdateChecker.releaseFlow.collectAsState().value as? UpdateInfo ?: return
    // Both pieces are RowScope content lambdas (scope, composer, changed).
    val download = remember { SettingsSectionContent(26) }
    val later = remember(colors) { SettingsScreenLambda(colors, 14) }
    val dismiss: () -> Unit = { ExternalLinkAction(context, 12).invoke() }
    @Suppress("UNCHECKED_CAST")
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            TextButton(onClick = { ExternalLinkAction(context, 11).invoke() }, content = download as @Composable RowScope.() -> Unit)
        },
        dismissButton = { TextButton(onClick = dismiss, content = later as @Composable RowScope.() -> Unit) },
        title = { Text(stringResource(R.string.update_available_title)) },
        text = { Text(stringResource(R.string.update_available_message) + "\n" + info.releaseName) },
    )
}
