package app.settings

import androidx.compose.runtime.MutableState

/**
 * A dialog's confirm, picked by [kind]. Kind 0: the backup password dialog's OK
 * (BackupPasswordDialog) hands the typed password ([input]) to [onConfirm].
 */
class ConfirmAction(private val onConfirm: (Any?) -> Any?, private val input: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 0) { "ConfirmAction kind $kind" }
        onConfirm(input.value)
    }
}
