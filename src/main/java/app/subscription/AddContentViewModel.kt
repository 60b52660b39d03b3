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

class AddContentViewModel(private val source: ConfigParser) : ViewModel() {

    private val _uiState = MutableStateFlow<PreviewState>(PreviewIdle)
    val uiState = _uiState.asStateFlow()

    private val _mode = MutableStateFlow(SubscriptionMode.MERGE)
    val mode = _mode.asStateFlow()

    private val _url = MutableStateFlow("")
    val url = _url.asStateFlow()

    private val _result = MutableStateFlow<Any?>(null)
    val result = _result.asStateFlow()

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
