/*
 * Draws one row of a DiscoveredTv list: index picks items[index], which is shown as a LogCard with
 * a remembered click wrapper, or V is called when the S check fails.
 */
package app.ui.settings

import app.telrovik.DiscoveredTv
import app.telrovik.Outcome
import app.telrovik.SendingState
import app.ui.ActionDispatcher

class ConfigItemContent(
    val items: List<DiscoveredTv>,
    val selectedIndex: Int,
    val selection: Outcome,
    val onClick: (DiscoveredTv) -> Unit
) : (n1.c_2, Int, o2.p_2, Int) -> Unit {

    override fun invoke(itemScope: n1.c_2, index: Int, composer: o2.p_2, changed: Int) {
        val composerImpl = composer as o2.t_2
        // Change flags: bits 1-2 describe the item scope, bits 4-5 the index
        var dirty = changed
        if ((changed and 6) == 0) {
            // With changed 0, dirty becomes 4 when f(itemScope) is true and 2 otherwise.
            dirty = (if (composerImpl.f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }
        // 0x93 keeps bits 0, 1, 4 and 7; the second argument is false only when exactly bits 1, 4
        // and 7 remain, e.g. dirty 146 gives false while dirty 18 gives true.
        if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
            val info = items[index]
            composerImpl.c0(2007760432)
            // Both conditions must hold: a selection that is not a SendingState, or one naming
            // another TV, leaves isSending false.
            val isSending = selection is SendingState && selection.tvName == info.name
            // Remembered click handler, recreated when the callback or the item changes
            val inputsChanged = composerImpl.f(onClick) or composerImpl.f(info)
            var wrappedOnClick = composerImpl.P()
            if (inputsChanged || wrappedOnClick === o2.o_2.a) {
                wrappedOnClick = ActionDispatcher(16, onClick, info)
                composerImpl.m0(wrappedOnClick)
            }
            ServerListComposables.LogCard(info, selectedIndex, isSending, wrappedOnClick as () -> Unit, composerImpl, 0)
            composerImpl.p(false)
        } else {
            composerImpl.V()
        }
    }
}
