package app.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import app.actions.CallbackDispatcher
import app.animation.AppLog
import app.importer.LocaleHolder
import app.subscription.AddContentViewModel
import app.subscription.ErrorEvent
import app.subscription.NeedsPassword
import app.subscription.PreviewReady
import app.ui.CoroutineTask
import app.datastore.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * The backup screen: the settings page's backup row (the app section's second row,
 * SettingsContentLambda2 kind 5), and the screen an incy://backup/ link opens (LocaleHolder's
 * pendingBackup, which TabBarKt.mainScreen reads as `language` and turns into the router state the
 * main content opens this screen for). No tree holds the first commit's screen; this one draws a title
 * bar over the first commit's list, ConfigScreenLambda mode 0: the export card (ScreenContentLambda3 kind
 * 0, with its password field), the import card (app.ui.ScreenLambda kind 3, its file picker) and the note
 * that passwords stay out of a backup (SettingsScreenContent 5 around app.ui.PrepareCoroutine kind 5). A
 * backup read from a file or a link shows the first commit's restore sheet (AppScreensKt.backupPayloadCard);
 * its restore runs CoroutineTask kind 9, as the left-out SwitchFunctionRef kind 0 does. A sealed backup
 * first asks for its password in the first commit's BackupPasswordDialog. The export card's link buttons
 * make the backup's deep link (StateMachineTask kind 25), which the first commit's link sheet
 * (ComposeLambda kind 0) shows.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BackupScreen(onBack: () -> Unit) {
    val colors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
    val context = LocalContext.current
    val viewModel: AddContentViewModel = koinViewModel()
    val localeHolder = remember { KoinJavaComponent.get<LocaleHolder>(LocaleHolder::class.java) }
    val advancedExpanded = remember { mutableStateOf(false) }
    val passwordVisible = remember { mutableStateOf(false) }
    val password = viewModel.password.collectAsState()
    val preview = viewModel.uiState.collectAsState().value
    val mode = viewModel.mode.collectAsState().value
    // A link's backup (BackgroundTask kind 5's work: the preview of the pending JSON).
    val pending = localeHolder.pendingBackup.collectAsState().value
    LaunchedEffect(pending) {
        if (pending != null) {
            viewModel.showPreview(viewModel.backupService.parsePreview(pending, null), pending)
            localeHolder.pendingBackup.value = null
        }
    }
    // A file's backup: the first commit's CallbackDispatcher kind 1 launches BackgroundTask kind 4,
    // which reads the picked document (at most 8 MB) and previews it.
    @Suppress("UNCHECKED_CAST")
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        remember(viewModel, context) { CallbackDispatcher(1, viewModel, context) } as (Uri?) -> Unit,
    )
    val text = Color(colors.textPrimary.toULong())
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = text)
            }
            Text(stringResource(R.string.backup_title), color = text, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        }
        // The first commit's list (ConfigScreenLambda mode 0): the export card, the import card, the note.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = ConfigScreenLambda(
                colors, viewModel, context, advancedExpanded as app.runtime.MutableState2, password as app.runtime.MutableState2,
                passwordVisible as app.runtime.MutableState2, launcher as app.dispatch.Launcher,
            ) as LazyListScope.() -> Unit,
        )
    }
    // The backup's deep link, once the export card's link buttons made it (StateMachineTask kind
    // 25): the first commit's link sheet (ComposeLambda kind 0: its QR code, the link with its copy
    // button, the share button; a note when the backup is too large for a link).
    val shareState = viewModel.state.collectAsState().value
    if (shareState != null) {
        val clipboard = LocalClipboardManager.current
        ModalBottomSheet(onDismissRequest = { viewModel.state.value = null }, containerColor = Color(colors.background.toULong())) {
            @Suppress("UNCHECKED_CAST")
            (ComposeLambda(0, colors, shareState, context, clipboard) as @Composable ColumnScope.() -> Unit)()
        }
    }
    when (preview) {
        is PreviewReady -> AppScreensKt.backupPayloadCard(
            preview.payload, mode,
            { selected: Any? -> viewModel.setMode(selected as app.telrovik.SubscriptionMode) },
            { viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, preview.payload, null, 9)) },
            { viewModel.dismissPreview() },
            currentComposer, 0,
        )
        // A sealed backup asks for its password (the first commit's BackupPasswordDialog); the
        // password given reads it again (the first commit's BackgroundTask kind 5).
        is NeedsPassword -> {
            val input = remember { mutableStateOf<Any?>("") }
            val visible = remember { mutableStateOf<Any?>(false) }
            Dialog(onDismissRequest = { viewModel.dismissPreview() }) {
                Column(Modifier.background(Color(colors.card.toULong()), RoundedCornerShape(20.dp)).padding(vertical = 16.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    (BackupPasswordDialog(
                        colors, preview.wasWrong, input, visible, { viewModel.dismissPreview() },
                        { password: Any? ->
                            viewModel.viewModelScope.launch(block = BackgroundTask(viewModel, preview, password as String, null, 5) as suspend CoroutineScope.() -> Unit)
                        },
                    ) as @Composable ColumnScope.() -> Unit)()
                }
            }
        }
        is ErrorEvent -> LaunchedEffect(preview) {
            AppLog.logError(R.string.backup_import_parse_failed)
            viewModel.dismissPreview()
        }
        else -> {}
    }
}
