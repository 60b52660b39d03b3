package app.animation

/** An export card's tap (kind 5, ExportUtils.ExportItemCard): runs the card's action. */
class InvokeAction(private val action: () -> Any?, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
