package app.incy.tasks

/**
 * The click of the about screen's version cards (kind 7, AboutVersionContent): the cards only show
 * the Xray and core versions, so a tap does nothing.
 */
class CollectionIteratorBase(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
