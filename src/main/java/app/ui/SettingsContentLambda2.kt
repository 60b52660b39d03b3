package app.ui

import app.settings.AppScreensKt
import app.telrovik.SubscriptionMode as BackupViewModel
import llc.itdev.incy.service.BackupPayload
import runtime.ChangedFlags
import runtime.UiComposer

/**
 * Backs several composable lambdas of the settings screens; [caseIndex] selects the body that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class SettingsContentLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Set once per constructor and never changed, so one instance always runs the same branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The five slots have no fixed meaning. Each constructor fills them in its own order and the
     * matching branch reads them in that order, so changing one side means changing the other.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?
    @JvmField
    val quaternary: Any?
    @JvmField
    val quinary: Any?

    /**
     * Runs the body chosen by caseIndex and always returns Unit. p1 is always the composer. Cases
     * 0 to 3 ignore p2 and pass fixed change values on, while cases 4 and up read p2 as the Int
     * change mask.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts the five slots back to the types its constructor stored there. A slot
        // filled in another case's order fails here with ClassCastException, not when the object
        // is built.
        when (caseIndex) {
            2 -> {
                AppScreensKt.backupPayloadCard(
                    primary as BackupPayload,
                    secondary as BackupViewModel,
                    quinary as Function1<Any?, Unit>,
                    tertiary as () -> Unit,
                    quaternary as () -> Unit,
                    p1 as UiComposer,
                    ChangedFlags.update(1)
                )
            }
            else -> throw IllegalStateException("SettingsContentLambda2 case $caseIndex")
        }
        return Unit
    }

    /**
     * onRestore goes to quinary. Branch 2 passes it third, before onConfirm and onDismiss.
     */
    constructor(payload: BackupPayload, viewModel: BackupViewModel, onRestore: Function1<*, *>, onConfirm: () -> Unit, onDismiss: () -> Unit, changed: Int) {
        caseIndex = 2
        primary = payload
        secondary = viewModel
        quinary = onRestore
        tertiary = onConfirm
        quaternary = onDismiss
    }
}
