/*
 * Gives one FlowCollector several behaviours, picked by kind, and casts target and extra to
 * whatever that kind expects. Kind 0 forwards each constraint state with a WorkSpec to a listener,
 * and kind 1 moves an offset animatable. Kind 2 turns a subscription list into whether the
 * selected server is in any premium server list, and kind 3 sends interactions to a RippleNode's
 * press handling or to its state layer. Kinds 4 and 5 stop the flow with FlowAbortedException, on
 * the first rejected value or on the first matching one; kind 6 runs an action before it forwards
 * each value.
 */
package app.network

import app.anim.OffsetAnimationLambda
import app.animation.Easings
import app.animation.OffsetAnimatable
import app.animation.StateLayerFadeIn
import app.animation.Tween
import app.animation.floatAnimatable
import app.flow.FlowAbortedException
import app.geometry.PackedOffset
import app.interaction.DragCancel
import app.interaction.DragEnd
import app.interaction.DragStart
import app.interaction.FocusEnd
import app.interaction.FocusStart
import app.interaction.HoverEnd
import app.interaction.HoverStart
import app.interaction.Interaction
import app.interaction.PressInteraction
import app.nodes.invalidateDraw
import app.ripple.DEFAULT_TWEEN
import app.ripple.RippleNode
import app.servers.PrepareCoroutine
import app.subscription.ServerListViewModel
import app.actions.ConnectTask
import app.statelayer.StateLayer
import app.widgets.AlphaSource
import app.work.WorkSpec
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.Subscription

class SwitchingFlowCollector : FlowCollector<Any?> {

    val kind: Int
    val target: Any?
    val extra: Any?

    constructor(s: FlowCollector<Any?>, o: suspend (Any?) -> Any?) {
        // This constructor always pairs kind 6 with a downstream collector and an action, so the
        // casts in the else branch hold.
        this.kind = 6
        this.target = s
        this.extra = o
    }

    /**
     * Callers must pass a target and extra of the types the chosen kind casts to, or emit throws
     * ClassCastException.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                (this.target as ConstraintListener).onConstraintState(this.extra as WorkSpec, value as ConstraintState)
                return
            }
            1 -> {
                val packed: Long = (value as PackedOffset).packedValue
                val animatable = this.target as OffsetAnimatable
                val current = (animatable.currentValue() as PackedOffset).packedValue and 9223372034707292159L
                // Both offsets specified and their y differs: animate, else jump straight there.
                if (current != 9205357640488583168L
                    && (packed and 9223372034707292159L) != 9205357640488583168L
                    && Float.fromBits(((animatable.currentValue() as PackedOffset).packedValue and 4294967295L).toInt())
                    != Float.fromBits((packed and 4294967295L).toInt())
                ) {
                    (this.extra as CoroutineScope).launch(
                        block = OffsetAnimationLambda(
                            animatable,
                            packed,
                            null,
                            1
                        )
                    )
                } else {
                    // snapTo runs inside emit, so the collector waits for it; the animation, by
                    // contrast, is launched in extra's scope and emit returns at once.
                    animatable.snapTo(PackedOffset(packed))
                }
                return
            }
            2 -> {
                val subList = value as List<*>
                val f = (this.extra as ServerListViewModel).selectedServer
                val e8 = this.target as FlowCollector<Any?>

                // With no selected server the result is false. A null config, premiumSettings or
                // serverIds counts as not containing the id, and an empty list also gives false.
                val booleanVal = if (f != null) {
                    val id = f.id()
                    subList.any { (it as Subscription).config?.premiumSettings?.serverIds?.contains(id) == true }
                } else {
                    false
                }

                // A value is emitted for every incoming list, even when it equals the previous
                // one.
                e8.emit(booleanVal)
                return
            }
            3 -> {
                val valueBase = value as Interaction
                val visible: Boolean = valueBase is PressInteraction
                val s = this.target as RippleNode
                if (visible) {
                    // Presses that arrive before the node is ready are queued in
                    // pendingInteractions instead of being handled.
                    if (s.isReady) {
                        s.handlePress(value as PressInteraction)
                    } else {
                        s.pendingInteractions.enqueue(valueBase)
                    }
                } else {
                    val scope = this.extra as CoroutineScope
                    var j0: StateLayer? = s.stateLayer
                    // The state layer is created on the first non-press interaction, with its
                    // alpha animatable starting at 0, and the node's draw is invalidated.
                    if (j0 == null) {
                        j0 = StateLayer()
                        j0.bounded = s.bounded
                        j0.alphaSource = s.alphaSource
                        j0.animatedAlpha = floatAnimatable(0.0f)
                        j0.interactions = ArrayList<Interaction>()
                        invalidateDraw(s)
                        s.stateLayer = j0
                    }

                    val list = j0.interactions as ArrayList<Interaction>

                    // Starts are added, and ends or cancels remove their own start. Any other
                    // interaction returns here without changing the list.
                    when (valueBase) {
                        is HoverStart -> list.add(valueBase)
                        is HoverEnd -> list.remove(valueBase.start)
                        is FocusStart -> list.add(valueBase)
                        is FocusEnd -> list.remove(valueBase.start)
                        is DragStart -> list.add(valueBase)
                        is DragEnd -> list.remove(valueBase.start)
                        is DragCancel -> list.remove(valueBase.start)
                        else -> return
                    }

                    // The newest interaction that is still active drives the layer. For example,
                    // after hover and then focus, focus shows; when focus ends, hover shows again.
                    val k1: Interaction? = list.lastOrNull()

                    // Nothing is launched when the top interaction is unchanged, so repeated
                    // events do not restart the animation.
                    if (j0.currentInteraction != k1) {
                        if (k1 != null) {
                            (j0.alphaSource as AlphaSource).invoke()

                            // Target alpha by type: 0.08 for hover, 0.1 for focus and 0.16 for
                            // drag.
                            val value2 = when {
                                k1 is HoverStart -> 0.08f
                                k1 is FocusStart -> 0.1f
                                else -> if (k1 is DragStart) 0.16f else 0.0f
                            }

                            val axSize: Tween = DEFAULT_TWEEN
                            // Hover fades in with DEFAULT_TWEEN; focus and drag use Tween(45, 0,
                            // Easings.DEFAULT).
                            scope.launch(
                                block = StateLayerFadeIn(
                                    j0,
                                    value2,
                                    if (k1 is HoverStart) axSize else if (k1 is FocusStart || k1 is DragStart) Tween(
                                        45,
                                        0,
                                        Easings.DEFAULT
                                    ) else axSize, null
                                )
                            )
                        } else {
                            // Once the list is empty, the layer fades out with a tween chosen by
                            // the interaction that was showing: Tween(150, ...) after a drag,
                            // DEFAULT_TWEEN otherwise.
                            val valueBase2 = j0.currentInteraction
                            val axSize2: Tween = DEFAULT_TWEEN
                            scope.launch(
                                block = PrepareCoroutine(
                                    j0,
                                    if (valueBase2 is HoverStart || valueBase2 is FocusStart) axSize2 else if (valueBase2 is DragStart) Tween(
                                        150,
                                        0,
                                        Easings.DEFAULT
                                    ) else axSize2, null, 29
                                )
                            )
                        }
                        // Stored so that the next event is compared against what now shows, even
                        // before the launched animation runs.
                        j0.currentInteraction = k1
                    }
                }
                return
            }
            4 -> {
                val b = this.target as ConnectTask
                // Values pass through while ConnectTask returns true; the first false aborts the
                // flow, and that value is not emitted.
                if (b.invoke(value) as Boolean) {
                    (this.extra as FlowCollector<Any?>).emit(value)
                } else {
                    throw FlowAbortedException(this)
                }
                return
            }
            5 -> {
                // Values that fail the predicate are dropped. The first value that passes is
                // stored in the ref and ends collection; if none pass, the ref keeps its previous
                // element.
                val onReceive = (this.target as suspend (Any?) -> Any?).invoke(value)
                if (onReceive as Boolean) {
                    (this.extra as Ref.ObjectRef<Any?>).element = value
                    throw FlowAbortedException(this)
                }
                return
            }
            else -> {
                val downstream = this.target as FlowCollector<Any?>
                // The action is awaited before the value goes downstream, so an exception from it
                // keeps the value from being emitted.
                val obj = this.extra as suspend (Any?) -> Any?
                obj.invoke(value)
                downstream.emit(value)
            }
        }
    }
}
