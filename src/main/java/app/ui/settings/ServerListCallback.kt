/*
 * Each kind casts state, target and the single argument to the types that its branch expects, so a
 * callback built with the wrong kind fails with a ClassCastException when it is called. Kind 1
 * advances an animation object one frame and reports only the change since the last frame. Kind 4
 * turns an animation into scroll deltas and keeps the running total in a shared FloatRef. Kinds 2
 * and 3 place a placeable horizontally, and kind 0 and the else branch draw.
 */
package app.ui.settings

import app.ui.theme.ThemeColors
import app.telrovik.j5_2
import app.tasks.o3_2
import app.layout2.g7_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/** Drawing, placement and animation frame callbacks, selected by [kind]. */
class ServerListCallback private constructor(
    private val kind: Int,
    private val value: Float,
    private val state: Any?,
    private val target: Any?
) : (Any?) -> Unit {

    /**
     * Only this constructor sets kind 1, the frame-step branch.
     */
    constructor(animation: o3_2, value: Float, onDelta: Function1<*, *>) : this(1, value, animation, onDelta)

    constructor(value: Float, state: Any?, target: Any?, kind: Int) : this(kind, value, state, target)

    constructor(state: Any?, target: Any?, value: Float, kind: Int) : this(kind, value, state, target)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val outline = state as j3.j_2
                val colors = target as ThemeColors
                val drawScope = p1 as b4.p0_2
                drawScope.b()
                l3.d_2.u(
                    drawScope,
                    outline,
                    j3.u_2.c(colors.primary, 0.32f, 0.0f, 14),
                    0.0f,
                    l3.h_2(value, 0.0f, 0, 0, 30),
                    52
                )
            }
            1 -> {
                val animation = state as o3_2
                val onDelta = target as (Float) -> Any?
                val frameTime = p1 as Long
                // Long.MIN_VALUE marks that no frame has run yet. The first frame stores its time
                // as the start, so its play time is 0 unless speed is zero.
                if (animation.b == Long.MIN_VALUE) {
                    animation.b = frameTime
                }
                val startValue = animation.e
                val current = d1.m_2(startValue)
                val speed = value
                val zero = o3_2.f
                // A zero speed jumps straight to the end of the animation.
                val playTime = if (speed == 0.0f) {
                    animation.a.g(d1.m_2(startValue), zero, animation.c)
                } else {
                    ((frameTime - animation.b) / speed).roundToLong()
                }
                // Because b is reset to each frame's time, play time covers only the interval
                // since the last frame divided by speed: frames at 1000 and 1016 with speed 2 give
                // 8.
                val next = (animation.a.t(playTime, current, zero, animation.c) as d1.m_2).a
                animation.c = animation.a.u(playTime, current, zero, animation.c) as d1.m_2
                animation.b = frameTime
                // The delta is taken against e before e is overwritten, so onDelta gets this
                // frame's change rather than a running total.
                val delta = next - animation.e
                animation.e = next
                onDelta(delta)
            }
            2 -> {
                val placeable = state as z3.h1_2
                val density: y4.c_2 = target as z3.u0_2
                // x is value converted through the density object's r0, and y is 0.
                z3.g1_2.k(p1 as z3.g1_2, placeable, density.r0(value), 0)
            }
            3 -> {
                val placeable = state as z3.h1_2
                val source = target as g7_2
                val placementScope = p1 as z3.g1_2
                // When source.i0 is null, the static value is used instead. Either way, toInt
                // truncates the x position toward zero.
                val animatedValue = source.i0
                z3.g1_2.n(
                    placementScope,
                    placeable,
                    (if (animatedValue != null) (animatedValue.d() as Number).toFloat() else value).toInt(),
                    0
                )
            }
            4 -> {
                val consumed = state as Ref.FloatRef
                val scrollScope: h1.a2_2 = target as n1.r_2
                val animationScope = p1 as d1.j_2
                var limit = value
                var targetValue = 0.0f
                // The target is value clamped by the current animated value. Value 100 with
                // current 40 gives 40, value 100 with current 150 gives 100, and value 0 gives a
                // target of 0.
                if (limit > 0.0f) {
                    val current = (animationScope.e.value as Number).toFloat()
                    if (!(current > limit)) {
                        limit = current
                    }
                    targetValue = limit
                } else if (limit < 0.0f) {
                    val current = (animationScope.e.value as Number).toFloat()
                    if (!(current < limit)) {
                        limit = current
                    }
                    targetValue = limit
                }
                // consumed holds the total already passed on, so with consumed at 25 and a target
                // of 40, only 15 goes to the scroll scope.
                val delta = targetValue - consumed.element
                // animationScope.a() is called when scrollScope.a returns an amount other than the
                // delta, or when the target was clamped away from the current animated value.
                if (delta != scrollScope.a(delta) || targetValue != (animationScope.e.value as Number).toFloat()) {
                    animationScope.a()
                }
                consumed.element += delta
            }
            else -> {
                val path = state as j3.g_2
                val paint = target as j3.n_2
                val drawScope = p1 as b4.p0_2
                drawScope.b()
                val canvasScope = drawScope.c
                val drawContext = canvasScope.s
                // The size captured here is passed back to a1.t_2.v in the finally block, so that
                // call runs even if the transform or the drawing throws.
                val previousSize = drawContext.w()
                drawContext.p().f()
                try {
                    val transform = drawContext.s as j5_2
                    transform.q(value, 0.0f)
                    transform.o(0L, 45.0f)
                    canvasScope.f(path, paint)
                } finally {
                    a1.t_2.v(drawContext, previousSize)
                }
            }
        }
    }
}
