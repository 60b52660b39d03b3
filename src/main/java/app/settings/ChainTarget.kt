/*
 * Renders one row of a lazy list for a given index, choosing by k between an app-entry row (k 0)
 * and a subscription row (any other k). Both branches follow the same pattern. They fold the
 * caller's change flags together with the composer's own checks and skip the row when nothing
 * needs redrawing. Otherwise they cast items[index], work out whether that item is selected, and
 * reuse or rebuild a remembered click action. The row is then drawn inside a replace group whose
 * key differs per branch.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.subscription.MainViewModel
import app.subscription.SettingsViewModel
import app.ui.IndexedAction
import app.vpn2.AppEntry
import llc.itdev.incy.domain.model.Subscription

/**
 * items, selection and viewModel are untyped, and their expected types depend on k. A mismatch
 * fails with ClassCastException on the first invoke.
 */
class ChainTarget(
    val items: List<*>,
    val selection: Any?,
    val viewModel: ViewModel,
    val k: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (this.k) {
            0 -> {
                val settingsViewModel = this.viewModel as SettingsViewModel
                val selectedIds = this.selection as State<*>
                // The bits under mask 6 describe scope. When the caller left them at 0, the
                // composer is asked, and 4 (changed) or 2 (same) is added.
                var flags = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index works the same way under mask 0x30, adding 32 when it changed or 16
                // when it did not.
                if ((changed and 0x30) == 0) {
                    flags = flags or if (composer.changed(index)) 32 else 16
                }
                // Skipping is offered only when the masked flags equal 146 (bits 128, 16 and 2
                // set, bit 1 clear). With changed 0 and nothing changed, the flags are 18, and 18
                // and 0x93 is 18, so the row still runs. A caller passing 146 keeps those bits and
                // lets it skip.
                if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
                    val item = this.items[index] as AppEntry
                    composer.startReplaceGroup(913453148)
                    // selection must hold a Set, and the row is checked when that set contains the
                    // entry's id.
                    val isChecked = (selectedIds.value as Set<*>).contains(item.id)
                    // Uses or rather than ||, so every changed call runs and records its key on
                    // each pass and the composer's slots keep the same order.
                    val invalid = composer.changed(isChecked) or composer.changed(selectedIds) or
                        composer.changedInstance(item) or composer.changedInstance(settingsViewModel)
                    var onClick = composer.rememberedValue()
                    // The action is rebuilt only when a key changed or nothing is remembered yet,
                    // so recompositions with equal keys hand the row the same instance.
                    if (invalid || onClick === Composer.Empty) {
                        val action = EntryToggleAction(0, item, settingsViewModel, selectedIds, isChecked)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsComponents.appEntryRow(item, isChecked, onClick as Function0<Unit>, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // Leaves the row composed earlier in place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val mainViewModel = this.viewModel as MainViewModel
                var flags = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
                    val item = this.items[index] as Subscription
                    composer.startReplaceGroup(-806267567)
                    // Here selection is a nullable id String. Only the subscription with that id
                    // is marked, and a null selection marks none.
                    val isSelected = (this.selection as String?) == item.id
                    // The action depends only on the view model and the item, so a selection
                    // change does not rebuild it.
                    val invalid = composer.changedInstance(mainViewModel) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = IndexedAction(15, mainViewModel, item)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsComponents.subscriptionRow(item, isSelected, onClick as Function0<Unit>, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
