package app.actions

/**
 * The reorder sheet's done tap (SubscriptionScreenContent2 variant 0 builds kind 2 over its premium
 * and regular lists): hands [onDone] the premium list followed by the regular one, the order to store.
 */
class ListsCallback(
    private val premium: List<*>,
    private val regular: List<*>,
    private val onDone: Function1<*, *>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 2) { "ListsCallback kind $kind" }
        @Suppress("UNCHECKED_CAST")
        (onDone as (List<*>) -> Any?).invoke(premium + regular)
    }
}
