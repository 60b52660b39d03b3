package app.subscription

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.misc.PayloadBase
import app.subscription2.ConfigParser
import app.telrovik.ParseEmpty
import app.telrovik.ParseFailed
import app.telrovik.ParseMerged
import app.telrovik.Payload as PayloadWrapper
import app.telrovik.SubscriptionMode
import llc.itdev.incy.service.BackupService
import viewmodel.BackupShareState

class AddContentViewModel(private val source: ConfigParser) : ViewModel() {

    private val _uiState = MutableStateFlow<PreviewState>(PreviewIdle)
    val uiState = _uiState.asStateFlow()

    private val _mode = MutableStateFlow(SubscriptionMode.MERGE)
    val mode = _mode.asStateFlow()

    private val _url = MutableStateFlow("")
    val url = _url.asStateFlow()

    private val _result = MutableStateFlow<Any?>(null)
    val result = _result.asStateFlow()

    /** Reads and writes the backup files (app.datastore.BackgroundTask kinds 4 and 5, app.ui.CoroutineTask 10). */
    val backupService = BackupService()

    /** The export password (the export card's field, app.incy.tasks.DispatchLambda kind 5); empty: none. */
    val password = MutableStateFlow("")

    fun setPassword(value: String) {
        password.value = value
    }

    /** The password the backup's deep link is sealed with (StateMachineTask kind 25 reads it as `code`). */
    val code get() = password

    /** What makes the backup's deep link (StateMachineTask kind 25). */
    val linkSource get() = backupService

    /** The backup's deep link and its QR code, once the export card's link buttons made them. */
    val state = MutableStateFlow<BackupShareState?>(null)

    /** The backup read from a file or a link, or why there is none (BackgroundTask kinds 4 and 5). */
    fun showPreview(preview: PayloadBase, raw: String?) = postResult(preview, raw)

    /** Merge or replace: the restore sheet's choice (AppScreensKt.backupPayloadCard). */
    fun setMode(mode: SubscriptionMode) {
        _mode.value = mode
    }

    /** Closes the preview (the restore sheet's dismiss, a restore done). */
    fun dismissPreview() {
        _uiState.value = PreviewIdle
    }

    /**
     * Maps a parse result to the UI state; ParseEmpty is always an error.
     */
    private fun postResult(r: app.misc.PayloadBase, raw: String?) {
        _uiState.value = when (r) {
            is PayloadWrapper      -> PreviewReady(r.payload)
            // A failed parse with raw text prompts for a password instead of erroring.
            ParseFailed      -> if (raw != null) NeedsPassword(raw, false) else ErrorEvent("parse_failed")
            ParseMerged -> {
                // Text already held by a NeedsPassword state wins over raw, so a retry keeps the
                // original input.
                val content = (_uiState.value as? NeedsPassword)?.content ?: raw
                if (content != null) NeedsPassword(content, wasWrong = true) else ErrorEvent("parse_failed")
            }
            ParseEmpty       -> ErrorEvent("parse_failed")
            else             -> ErrorEvent("parse_failed")
        }
    }

    companion object
}
