package app.vpn2

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import ui.TextItem

/**
 * Two-argument function whose behaviour is chosen by [kind]; [captured] is the value it closes over.
 */
internal class ComposeLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Compares both arguments by the key the captured selector yields.
        0 -> {
            // A captured value that is not a one-argument function fails here with
            // ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val selector = captured as (Any?) -> Any?
            selector.invoke(p1) == selector.invoke(p2)
        }
        // Returns the captured item's label inside its own replace group.
        1 -> {
            val item = captured as w1.d_2
            val composer = (p1 as o2.p_2) as o2.t_2
            // This call and p(false) below form a pair; nothing between them may return early.
            composer.c0(666084174)
            val label = item.b
            composer.p(false)
            label
        }
        2 -> y1.t_2.a(captured as TextClassification, p1 as o2.p_2)
        3 -> y1.t_2.c(captured as RemoteAction, p1 as o2.p_2)
        // Shows the captured text, or skips the group when nothing changed.
        else -> {
            val item = captured as TextItem
            val changed = p2 as Int
            val composer = (p1 as o2.p_2) as o2.t_2
            // S gets bit 0 of changed and whether its low two bits differ from 2. For example,
            // changed = 2 passes false.
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                j2.b7_2.b(item.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.V()
            }
            Unit
        }
    }
}
