package callbacks

/**
 * The main screen's activity results: kind 7 the notification permission answer, kind 8 the return
 * from the battery optimisation request. Neither needs handling: the app reads both states when it
 * uses them.
 */
class ResultCallback(@Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {}
}
