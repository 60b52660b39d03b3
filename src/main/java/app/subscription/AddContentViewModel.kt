package app.subscription

import androidx.lifecycle.ViewModel
import app.flow.FlowUtils
import app.misc.PayloadBase
import app.telrovik.ContentSource
import app.telrovik.ParseEmpty
import app.telrovik.ParseFailed
import app.telrovik.ParseMerged
import app.telrovik.PayloadWrapper
import app.telrovik.SubscriptionMode

class AddContentViewModel(private val source: ContentSource) : ViewModel() {

    private val _uiState = FlowUtils.createState<UiState>(Idle)
    val uiState = FlowUtils.asReadOnly(_uiState)

    private val _mode = FlowUtils.createState(SubscriptionMode.MERGE)
    val mode = FlowUtils.asReadOnly(_mode)

    private val _url = FlowUtils.createState("")
    val url = FlowUtils.asReadOnly(_url)

    private val _result = FlowUtils.createState<Configuration?>(null)
    val result = FlowUtils.asReadOnly(_result)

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
                if (content != null) NeedsPassword(content, isMerged = true) else ErrorEvent("parse_failed")
            }
            ParseEmpty       -> ErrorEvent("parse_failed")
        }
    }

    companion object
}
