package app.scroll

import b4.e1_2
import c3.q_2

private class ScrollStateNodeElement(@JvmField val state: () -> Unit) : e1_2() {
    override fun c(): q_2 = FlingSnapNode(state)

    // Elements are equal only when they hold the very same callback instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScrollStateNodeElement) {
            return false
        }
        return state === other.state
    }

    /**
     * Reuses the existing node and only swaps its callback, so no new node is built.
     */
    override fun f(node: q_2) {
        (node as FlingSnapNode).onSettled = state
    }

    /**
     * Hashing the callback keeps hash codes consistent with equals, which compares the same
     * callback instance.
     */
    override fun hashCode(): Int = state.hashCode()
}
