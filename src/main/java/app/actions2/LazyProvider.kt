/*
 * Supplies a menu model and menu bounds lazily for an ImportHandler. Kinds 0 and 1 run their
 * producer through holder.observer.observeReads with the matching change callback: a kind-0
 * ActionInvoker over the resolver for data, and a kind-2 LazyProvider for position. Kind 2
 * computes window bounds directly.
 */
package app.actions2

import app.geometry.Bounds
import app.layout.ListEntry
import app.menu.MenuModel
import app.process.LambdaAdapter
import app.incy.tasks.ServerResolver

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

class LazyProvider(
    val holder: ImportHandler,
    val source: ServerResolver,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val dataChanged = holder.onDataChanged
                val builder = ActionInvoker(source, 0)
                val ref = Ref.ObjectRef<Any?>()
                // The adapter gets the ref and the producer, and the ref is read only after
                // observeReads returns. If nothing was stored by then, an uninitialized-property
                // error named result is thrown.
                holder.observer.observeReads("dataBuilder", dataChanged, LambdaAdapter(17, ref, builder))
                var element = ref.element
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                    element = Unit
                }
                element as MenuModel
            }
            1 -> {
                val positionChanged = holder.onPositionChanged
                val boundsProvider = LazyProvider(holder, source, 2)
                val ref = Ref.ObjectRef<Any?>()
                holder.observer.observeReads("positioner", positionChanged, LambdaAdapter(17, ref, boundsProvider))
                var element = ref.element
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                    element = Unit
                }
                element as Bounds
            }
            else -> {
                // Any kind other than 0 and 1 lands here, and coordinates that are not attached
                // give Bounds.ZERO.
                val o = holder.coordinatesSource.invoke()
                val coordinates = (o as ListEntry).takeIf { it.isAttached() }
                if (coordinates == null) {
                    Bounds.ZERO
                } else {
                    // The resolver's route bounds are shifted by whatever mapToWindow returns for
                    // 0L.
                    source.resolveRoute(coordinates).translate(coordinates.mapToWindow(0L))
                }
            }
        }
    }
}
