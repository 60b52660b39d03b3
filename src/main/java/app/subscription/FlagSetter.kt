/*
 * Marks the shared boolean flag as set and returns the item unchanged.
 */
package app.subscription

import kotlin.jvm.internal.Ref

internal class FlagSetter(
    private val flagRef: Ref.BooleanRef,
) {
    suspend operator fun invoke(item: Boolean): Boolean {
        flagRef.element = true
        return item
    }
}
