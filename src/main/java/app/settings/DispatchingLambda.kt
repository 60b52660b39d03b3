package app.settings

import android.content.Context
import app.components.ItemCards
import app.model.DisplayItem
import app.shared.CallbackPairLambda
import app.shared.SupplierLambda
import app.layout2.b6_2
import app.layout2.z5_2
import java.util.Collections
import llc.itdev.incy.R
import app.misc.dd_2

// Several three-argument bodies share this class; the variant selects which one runs on the captured value.
class DispatchingLambda(
    val captured: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This constructor always selects variant 10 with the mutex captured.
     */
    constructor(mutex: xf.c_2, owner: xf.b_2) : this(mutex, 10)

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Results of composer.P() are compared by identity with this value; a match means a new
        // value is built and handed to composer.m0.
        val empty = o2.o_2.a
        val captured = captured
        when (variant) {
            0 -> {
                val context = captured as Context
                val composer = p2 as o2.t_2
                val changed = p3 as Int
                // The body runs only when composer.S allows it; for changed = 16 the second
                // argument is false and the first is 0.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    SettingsSection.Section(
                        oa.y2_2.c(composer, R.string.about_where_servers),
                        w2.e_2.d(-145760825, ContextContentLambda(context, 0), composer),
                        composer,
                        48
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val state = captured as c2.j_2
                var start = p1 as Int
                var end = p2 as Int
                val isOriginal = p3 as Boolean
                // Offsets are mapped through m0 only when the flag says they are not original;
                // original offsets are used as given.
                if (!isOriginal) {
                    start = state.m0.a(start)
                }
                if (!isOriginal) {
                    end = state.m0.a(end)
                }
                var handled = true
                if (state.k0) {
                    // Packed selection: start in the high 32 bits, end in the low 32 bits.
                    val selection = state.h0.b
                    // Returns false without touching the manager when the offsets equal the
                    // current selection. For example, a packed value of 0x0000000300000007 means
                    // start 3 and end 7, so input (3, 7) is not handled.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val none = t1.e0_2.None
                        // min/max lets a reversed range such as (7, 3) pass the same bounds check
                        // as (3, 7); both ends must lie in 0..text length.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= state.h0.a.s.length) {
                            // Only a mapped, non-collapsed range calls h(true); a collapsed or
                            // original range resets the manager instead.
                            if (!isOriginal && start != end) {
                                state.n0.h(true)
                            } else {
                                val manager = state.n0
                                manager.t(false)
                                manager.q(none)
                            }
                            val onValueChange = state.i0.v
                            val text = state.h0.a
                            val range = m4.e0_2.b(start, end)
                            onValueChange.invoke(r4.z_2(text, range, null))
                        } else {
                            val manager = state.n0
                            manager.t(false)
                            manager.q(none)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            2 -> {
                val item = captured as DisplayItem
                val composer = p2 as o2.t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    ItemCards.ItemCard(item, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            // Variants 3 and 4 differ only in the SupplierLambda kind (19 vs 20) and the last
            // e2.h1_2 argument (0 vs 2).
            3 -> {
                val selectionState = captured as e2.e1_2
                val modifier = p1 as c3.r_2
                val composer = p2 as o2.t_2
                composer.c0(-1914520728)
                val density = composer.j(c4.q1_2.h) as y4.c_2
                var sizeState = composer.P()
                if (sizeState === empty) {
                    // The size state starts at y4.l_2(0L) and is created once; the callbacks below
                    // are rebuilt when the captured object or density changes.
                    sizeState = o2.j_2.u(y4.l_2(0L))
                    composer.m0(sizeState)
                }
                val size = sizeState as o2.z0_2<*>
                val stateChanged = composer.h(selectionState)
                var onPositioned = composer.P()
                if (stateChanged || onPositioned === empty) {
                    onPositioned = SupplierLambda(19, selectionState, size)
                    composer.m0(onPositioned)
                }
                val positionedCallback = onPositioned as Function0<*>
                val densityChanged = composer.f(density)
                var onSize = composer.P()
                if (densityChanged || onSize === empty) {
                    onSize = e2.h1_2(density, size, 0)
                    composer.m0(onSize)
                }
                val sizeCallback = onSize as Function1<*, *>
                val result = c3.a_2.a(modifier, CallbackPairLambda(14, positionedCallback, sizeCallback))
                composer.p(false)
                return result
            }
            4 -> {
                val selectionManager = captured as e2.z1_2
                val modifier = p1 as c3.r_2
                val composer = p2 as o2.t_2
                composer.c0(1980580247)
                val density = composer.j(c4.q1_2.h) as y4.c_2
                var sizeState = composer.P()
                if (sizeState === empty) {
                    sizeState = o2.j_2.u(y4.l_2(0L))
                    composer.m0(sizeState)
                }
                val size = sizeState as o2.z0_2<*>
                val managerChanged = composer.h(selectionManager)
                var onPositioned = composer.P()
                if (managerChanged || onPositioned === empty) {
                    onPositioned = SupplierLambda(20, selectionManager, size)
                    composer.m0(onPositioned)
                }
                val positionedCallback = onPositioned as Function0<*>
                val densityChanged = composer.f(density)
                var onSize = composer.P()
                if (densityChanged || onSize === empty) {
                    onSize = e2.h1_2(density, size, 2)
                    composer.m0(onSize)
                }
                val sizeCallback = onSize as Function1<*, *>
                val result = c3.a_2.a(modifier, CallbackPairLambda(14, positionedCallback, sizeCallback))
                composer.p(false)
                return result
            }
            5 -> {
                val observer = captured as e2.h0_2
                val current = p2 as w3.x_2
                observer.s.a(current.c, e2.y_2.d)
                return Unit
            }
            6 -> {
                val slider = captured as b6_2
                val scope = p1 as z3.u0_2
                val placeable = (p2 as z3.r0_2).E((p3 as y4.a_2).a)
                // The test always gets the same two NaN arguments, so every call takes the same
                // branch.
                val offset = if (y4.f_2.b(Float.NaN, Float.NaN)) {
                    // With c = 40 and s = 20, Vertical gives 20 and any other orientation gives
                    // 10.
                    if (slider.b0 == h1.t1_2.Vertical) placeable.c / 2 else placeable.s / 2
                } else {
                    scope.r0(Float.NaN)
                }
                val width = placeable.c
                val height = placeable.s
                val alignmentLines = Collections.singletonMap(z5_2.f, offset)
                return scope.t(width, height, alignmentLines, d2.n_2(placeable, 4))
            }
            7 -> {
                val handler = captured as n1.s_2
                // Only the throwable is forwarded; p2 and p3 are not read.
                val cause = p1 as Throwable
                handler.invoke(cause)
                return Unit
            }
            8 -> {
                val style = captured as m4.n0
                val composer = p2 as o2.t_2
                composer.c0(1582736677)
                val density = composer.j(c4.q1_2.h) as y4.c_2
                val fontResolver = composer.j(c4.q1_2.k) as q4.h_2
                val direction = composer.j(c4.q1_2.n) as y4.m_2
                // Uses non-short-circuit or, so composer.d is called even when composer.f already
                // returned true; || would skip that call.
                val styleChanged = composer.f(style) or composer.d(direction.ordinal)
                var resolved = composer.P()
                if (styleChanged || resolved === empty) {
                    resolved = m4.e0_2.h(style, direction)
                    composer.m0(resolved)
                }
                val resolvedStyle = resolved as m4.n0
                val fontChanged = composer.f(fontResolver) or composer.f(resolvedStyle)
                var fontState = composer.P()
                if (fontChanged || fontState === empty) {
                    val spanStyle = resolvedStyle.a
                    val family = spanStyle.f
                    // Null span fields fall back to weight q4.r_2.U, style 0 and synthesis 65535.
                    val weight = spanStyle.c ?: q4.r_2.U
                    val fontStyle = spanStyle.d?.a ?: 0
                    val synthesis = spanStyle.e?.a ?: 65535
                    fontState = (fontResolver as q4.j_2).b(family, weight, fontStyle, synthesis)
                    composer.m0(fontState)
                }
                val typeface = fontState as o2.v2_2<*>
                var cached = composer.P()
                if (cached === empty) {
                    val value = typeface.value
                    val holder = t1.h1_2()
                    cached = holder
                    holder.a = direction
                    holder.b = density
                    holder.c = fontResolver
                    holder.d = style
                    holder.e = value
                    holder.f = t1.z0_2.b(style, density, fontResolver)
                    composer.m0(cached)
                }
                val holder = cached as t1.h1_2
                val value = typeface.value
                // The holder is updated in place, and f is recomputed whenever any of the five
                // inputs differs from its stored copy.
                if (direction != holder.a || density != holder.b || fontResolver != holder.c ||
                    resolvedStyle != holder.d || value != holder.e
                ) {
                    holder.a = direction
                    holder.b = density
                    holder.c = fontResolver
                    holder.d = resolvedStyle
                    holder.e = value
                    holder.f = t1.z0_2.b(resolvedStyle, density, fontResolver)
                }
                val holderChanged = composer.h(holder)
                var measureBlock = composer.P()
                // The measure block is rebuilt only when composer.h reports the holder changed or
                // nothing was stored yet.
                if (holderChanged || measureBlock === empty) {
                    measureBlock = DispatchingLambda(holder, 9)
                    composer.m0(measureBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val measure = measureBlock as Function3<Any?, Any?, Any?, Nothing>
                val result = z3.b0_2.j(c3.o_2.b, measure)
                composer.p(false)
                return result
            }
            9 -> {
                val holder = captured as t1.h1_2
                val scope = p1 as z3.u0_2
                val measurable = p2 as z3.r0_2
                val constraints = p3 as y4.a_2
                // Packed minimum size: width in the high 32 bits, height in the low 32 bits.
                val minSize = holder.f
                val value = constraints.a
                val minWidth = y4.a_2.k(value)
                val bounds = constraints.a
                val placeable = measurable.E(
                    y4.a_2.b(
                        value,
                        dd_2.c((minSize shr 32).toInt(), minWidth, y4.a_2.i(bounds)),
                        0,
                        dd_2.c((minSize and 0xffffffffL).toInt(), y4.a_2.j(bounds), y4.a_2.h(bounds)),
                        0,
                        10
                    )
                )
                val width = placeable.c
                val height = placeable.s
                val placement = d2.n_2(placeable, 14)
                return scope.t(width, height, emptyMap(), placement)
            }
            10 -> {
                val mutex = captured as xf.c_2
                // X is cleared first so that e(null) already sees the field as null.
                xf.c_2.X.set(mutex, null)
                mutex.e(null)
                return Unit
            }
            11 -> {
                val semaphore = captured as xf.g_2
                semaphore.d()
                return Unit
            }
            else -> {
                // Any variant above 11 lands here and invokes the content with 6.
                val content = captured as w2.d_2
                val composer = p2 as o2.t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 6)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
