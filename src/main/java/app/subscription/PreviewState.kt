package app.subscription

/** State of the backup preview (AddContentViewModel): nothing loaded, a password asked, a preview, an error. */
sealed interface PreviewState

/** No backup is being previewed. */
object PreviewIdle : PreviewState

/** Reading the backup failed; [message] says why. */
data class ErrorEvent(val message: String) : PreviewState
