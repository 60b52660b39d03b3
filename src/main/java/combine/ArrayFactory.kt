package combine

/**
 * The array factory of a combine over an array of flows (`SwitchedCoroutine` kind 7, `kind` 1): each
 * combined emission starts from a fresh array with one slot a flow.
 */
class ArrayFactory(private val flows: Array<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
