/*
 * Loads an element and its current index into shared refs. If either step throws ResolveException,
 * the index is recovered from whatever element elementRef then holds.
 */
package app.actions

import kotlin.jvm.internal.Ref

class SuspendIndexResolver(
    val elementRef: Ref.ObjectRef<Any?>,
    val owner: ResourceHolder,
    val indexRef: Ref.IntRef
) : suspend () -> Unit {

    override suspend fun invoke() {
        try {
            elementRef.element = owner.loadElement()
            indexRef.element = owner.indexSource().currentIndex()
        } catch (e: ResolveException) {
            // Recovers the index from the element loaded so far
            indexRef.element = owner.recoverIndex(elementRef.element, true)
        }
    }
}
