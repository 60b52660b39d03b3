@file:JvmName("UpdateDialogKt")

package app.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.animation.PulseAnimation
import app.telrovik.UpdateChecker
import app.telrovik.UpdateInfo
import app.ui.settings.SettingsSectionContent
import app.ui.theme.ThemeColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app update dialog over the main window (no tree holds its caller). Once per start the update
 * check runs (AppUpdateChecker, a stage other than 0: RELEASE.json against the installed version, a
 * dismissed version is not shown again); while UpdateChecker.releaseFlow holds the newer release it
 * found, the first commit's dialog shows it (PulseAnimation.PulseContent: its card is
 * app.ui.SettingsContentLambda2 case 8) with its two actions: download opens the store page or the
 * release's download link (ExternalLinkAction 11); later stores the dismissed version and clears the
 * release (ExternalLinkAction 12), as does a dismiss.
 */
@Composable
fun UpdateDialog(@Suppress("UNUSED_PARAMETER") colors: ThemeColors, context: Context) {
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) { AppUpdateChecker(1, context).run() }
    }
    val info = UpdateChecker.releaseFlow.collectAsState().value as? UpdateInfo ?: return
    val download = remember(context) { ExternalLinkAction(context, 11) }
    val later = remember(context) { ExternalLinkAction(context, 12) }
    PulseAnimation.PulseContent(info.version, download, later, currentComposer, 0)
}

/**
 * The download button's label of the update dialog (SettingsContentLambda2 case 8 names it
 * SettingsRowsKt.updateButtonLabel): the first commit's SettingsSectionContent 26, a RowScope content.
 */
@JvmField
val updateButtonLabel: Function3<*, *, *, *> = SettingsSectionContent(26)
