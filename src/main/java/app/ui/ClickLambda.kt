package app.ui

/** A row's tap (AppScreensKt.ThemeSelection, kind 15): runs the row's [action]. */
class ClickLambda(private val action: Function0<*>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
