package app.settings

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.animation.AppLog
import app.logging.LogLevel
import app.subscription.SettingsViewModel
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import viewmodel.BackupShareState

/**
 * Click actions the first commit's build names actions.ActionLambda, picked by [kind]:
 * - 8: a log level entry of the tunnel logs screen's level menu (ComposeLambda kind 6): stores the
 *   level in the settings (key log_level, the values none/error/warning/info/debug that the level
 *   options list) and closes the menu (the work of FlagEContinuation kind 8);
 * - 3: the backup link sheet's copy (ComposeLambda kind 0): the backup's deep link goes to the
 *   clipboard, and a message says so (the work of app.dispatch2.FlagEContinuation kind 3, left out);
 * - 4: the per-app proxy screen's import (ComposeLambda kind 1): the package names on the clipboard's
 *   text, one a line (blank lines and lines starting with '#' skipped), are added to the selected apps
 *   (the work of app.dispatch2.FlagEContinuation kind 4, left out).
 * The first commit's merged class stays out of the build (README "Left out"), so these stand for it.
 */
class LogLevelMenuAction private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {

    constructor(viewModel: SettingsViewModel, level: LogLevel, menuExpanded: MutableState<Any?>, kind: Int) :
        this(viewModel as Any?, level, menuExpanded, kind)

    constructor(clipboard: ClipboardManager, shareState: BackupShareState, context: Context, kind: Int) :
        this(clipboard as Any?, shareState, context, kind)

    constructor(context: Context, viewModel: SettingsViewModel, selectedApps: MutableState<*>, kind: Int) :
        this(context as Any?, viewModel, selectedApps, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8 -> {
                val viewModel = first as SettingsViewModel
                val level = second as LogLevel
                val settings = viewModel.appPreferences
                viewModel.viewModelScope.launch {
                    settings.dataStore.edit { it[settings.logLevelKey] = level.name.lowercase() }
                }
                (third as MutableState<Any?>).value = false
            }
            3 -> {
                val link = (second as BackupShareState).deepLink.toString()
                (first as ClipboardManager).setText(AnnotatedString(link))
                AppLog.logInfo(R.string.backup_deep_link_copied)
            }
            4 -> {
                val context = first as Context
                val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                    .primaryClip?.getItemAt(0)?.text?.toString()
                val packages = clip?.lines()?.map { it.trim() }?.filter { it.isNotEmpty() && !it.startsWith("#") }?.toSet()
                if (packages.isNullOrEmpty()) {
                    Toast.makeText(context, context.getString(R.string.per_app_proxy_import_empty), Toast.LENGTH_SHORT).show()
                } else {
                    (second as SettingsViewModel).setExcludedApps((third as MutableState<Any?>).value as Set<String> + packages)
                    Toast.makeText(context, context.getString(R.string.per_app_proxy_imported, packages.size), Toast.LENGTH_SHORT).show()
                }
            }
            else -> throw IllegalStateException("LogLevelMenuAction kind $kind")
        }
    }
}
