package app.incy.tasks

/**
 * A capture-free action picked by [kind]. Kind 7 is the dismiss request of the geo category menu
 * under RoutingScreensKt.DomainRulesEditor: it does nothing, since the menu is shown only while the
 * field has the focus and the line under the cursor has matches, and closes when either ends.
 */
class IndexedAction(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
