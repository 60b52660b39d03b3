package app.dispatch

import app.hash.l1_2
import app.hash.y0_2

import android.content.Context
import android.graphics.RectF

import app.actions.c1_2

import app.dispatch3.e1_2
import app.dispatch3.z1_2

import app.tasks.p2_2
import app.tasks.q2_2

import app.layout2.b7_2
import app.layout2.f5_2
import app.layout2.g5_2
import app.layout2.r6
import app.layout2.x2_2

import kotlin.jvm.internal.Ref

import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

import na.re_2

import o2.a2_2
import o2.f1_2
import o2.s1_2
import o2.v1_2
import o2.x1_2

import app.misc.ph_2
import app.misc.sg_2
import app.misc.y2_2

import app.dispatch4.d1_2
import app.dispatch4.o1_2

import app.coroutines.u6_2

import t1.w0_2

/** Two-argument lambda whose body is selected by [kind]; [target] is the captured value. */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : df.o_2<Any?, Any?, Any?> {

    /**
     * The middle argument is ignored; only target and kind are kept.
     */
    constructor(target: Any?, unused: Int, kind: Int) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            4 -> {
                val target = target as d1.g0_2
                target.a(p1 as o2.p_2, o2.j_2.C(1))
                Unit
            }
            6 -> {
                val profile = target as RoutingProfile
                val composer = p1 as o2.t_2
                val changed = (p2 as Int)
                // The body runs only when S accepts the low bits of changed; otherwise V() is
                // called in its place.
                if (composer.S(changed and 1, changed and 3 != 2)) {
                    b7_2.b(
                        y2_2.b(
                            R.string.routing_delete_profile_message,
                            arrayOf<Any?>(profile.b),
                            composer
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else composer.V()
                Unit
            }
            7 -> {
                val entry = target as dh.f1_2
                val composer = p1 as o2.t_2
                val changed = (p2 as Int)
                if (composer.S(changed and 1, changed and 3 != 2)) {
                    b7_2.b(
                        y2_2.c(composer, entry.c),
                        null, 0L, u6_2.c(18), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262126
                    )
                } else composer.V()
                Unit
            }
            12 -> {
                val target = target as q2_2
                of.a0_2.z(target.G0(), null, null, p2_2(target, p1 as Float, p2 as Float, null), 3)
                // This branch always reports true after launching the work.
                java.lang.Boolean.TRUE
            }
            18 -> {
                val target = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val index: Int = lf.r_2.q(sequence, target, startIndex, false)
                // Returns the match index paired with 1, the length of a single char, or null when
                // nothing is found from startIndex.
                if (index < 0) null else oe.l_2(index, Integer.valueOf(1))
            }
            0 -> {
                val observer = target as i0_2
                val changed = p1 as Set<*>
                val pending = observer.b
                outer@ while (true) {
                    val current = pending.get()
                    // A single pending set is stored as is. Later notifications are combined with
                    // what is already pending, so none is dropped between two reads.
                    val updated: Any? = when (current) {
                        null -> changed
                        is Set<*> -> sg_2.h(arrayOf(current, changed))
                        is List<*> -> pe.s_2.Y(sg_2.g(changed), current)
                        else -> {
                            o2.v_2.b("Unexpected notification")
                            kotlin.reflect.jvm.internal.impl.protobuf.a_2.u()
                            return null
                        }
                    }
                    // A failed compareAndSet retries with the same merged value while pending
                    // still holds current. If another thread replaced it, the merge is rebuilt
                    // from the new value.
                    while (!pending.compareAndSet(current, updated)) {
                        if (pending.get() !== current) {
                            continue@outer
                        }
                    }
                    // The observer's callback is scheduled only when observer.b() agrees, after
                    // the new value is published.
                    if (observer.b()) {
                        observer.a.invoke(f0_2(observer, 0))
                    }
                    return Unit
                }
            }
            1 -> Unit.also {
                bh.c0_2.m(target as tg.p_2, p1 as o2.p_2, o2.j_2.C(1))
            }
            2 -> Unit.also {
                bh.t0_2.H(target as ug.a_2, p1 as o2.p_2, o2.j_2.C(1))
            }
            3 -> Unit.also {
                ch.a_2.a(target as tg.f_2, p1 as o2.p_2, o2.j_2.C(1))
            }
            5 -> Unit.also {
                val target = target as f1_2
                val innerComposer = p1 as o2.t_2
                val scopeChanged = (p2 as Int)
                if (innerComposer.S(scopeChanged and 1, scopeChanged and 3 != 2)) {
                    r6.b(
                        target.h() == 0,
                        innerComposer.P().let { currentValue ->
                            (if (currentValue === o2.o_2.a) run {
                                val click = dh.k(target, 0)
                                innerComposer.m0(click)
                                click
                            } else currentValue) as df.a_2
                        },
                        null, false, dh.a_2.a, 0L, 0L,
                        innerComposer, 24624
                    )
                    r6.b(
                        target.h() == 1,
                        innerComposer.P().let { currentValue ->
                            (if (currentValue === o2.o_2.a) run {
                                val click = dh.k(target, 1)
                                innerComposer.m0(click)
                                click
                            } else currentValue) as df.a_2
                        },
                        null, false, dh.a_2.b, 0L, 0L,
                        innerComposer, 24624
                    )
                } else innerComposer.V()
                Unit
            }
            8 -> Unit.also {
                val ref = target as Ref.LongRef
                val scope = p1 as w3.x_2
                val position = p2 as i3.b_2
                scope.a()
                ref.element = position.a
            }
            11 -> Unit.also {
                val ref = target as Ref.FloatRef
                val scope = p1 as w3.x_2
                val value = p2 as Float
                scope.a()
                ref.element = value
            }
            9 -> Unit.also {
                val target = target as e1_2
                val scope = p1 as v1.a_2
                val context = p2 as Context
                val pair = target.d()
                e2.s_2.a(
                    scope,
                    context,
                    false,
                    pair?.c as m4.g_2?,
                    pair?.s as m4.m0_2?,
                    target.w,
                    c1_2(15, target, context)
                )
            }
            10 -> {
                val coordinates = target as z3.y_2
                val first = p1 as e2.k
                val second = p2 as e2.k
                val firstCoordinates = first.c()
                val secondCoordinates = second.c()
                // Corners are packed as (x shl 32) or y
                var secondTopLeft = 0L
                val firstTopLeft: Long
                val firstBottomRight: Long
                if (firstCoordinates != null) {
                    firstTopLeft = coordinates.j(firstCoordinates, 0L)
                    // p() packs width in the high 32 bits and height in the low 32 bits as ints,
                    // so right is left plus width and bottom is top plus height.
                    val right = java.lang.Float.intBitsToFloat((firstTopLeft shr 32).toInt()) +
                        (firstCoordinates.p() shr 32).toInt()
                    val bottom = java.lang.Float.intBitsToFloat((firstTopLeft and 0xffff_ffffL).toInt()) +
                        (firstCoordinates.p() and 0xffff_ffffL).toInt()
                    firstBottomRight = (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffff_ffffL) or
                        (java.lang.Float.floatToRawIntBits(right).toLong() shl 32)
                } else {
                    firstTopLeft = 0L
                    firstBottomRight = 0L
                }
                val secondBottomRight: Long
                if (secondCoordinates != null) {
                    secondTopLeft = coordinates.j(secondCoordinates, 0L)
                    val right = java.lang.Float.intBitsToFloat((secondTopLeft shr 32).toInt()) +
                        (secondCoordinates.p() shr 32).toInt()
                    val bottom = java.lang.Float.intBitsToFloat((secondTopLeft and 0xffff_ffffL).toInt()) +
                        (secondCoordinates.p() and 0xffff_ffffL).toInt()
                    secondBottomRight = (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffff_ffffL) or
                        (java.lang.Float.floatToRawIntBits(right).toLong() shl 32)
                } else {
                    secondBottomRight = 0L
                }
                val aBottom = java.lang.Float.intBitsToFloat((firstBottomRight and 0xffff_ffffL).toInt())
                val aTop = java.lang.Float.intBitsToFloat((firstTopLeft and 0xffff_ffffL).toInt())
                val heightA = aBottom - aTop
                val aRight = java.lang.Float.intBitsToFloat((firstBottomRight shr 32).toInt())
                val aLeft = java.lang.Float.intBitsToFloat((firstTopLeft shr 32).toInt())
                val widthA = aRight - aLeft
                val bBottom = java.lang.Float.intBitsToFloat((secondBottomRight and 0xffff_ffffL).toInt())
                val bTop = java.lang.Float.intBitsToFloat((secondTopLeft and 0xffff_ffffL).toInt())
                val heightB = bBottom - bTop
                val bRight = java.lang.Float.intBitsToFloat((secondBottomRight shr 32).toInt())
                val bLeft = java.lang.Float.intBitsToFloat((secondTopLeft shr 32).toInt())
                val widthB = bRight - bLeft
                val maxTop = maxOf(aTop, bTop)
                // Overlaps are clamped at zero, so separated rectangles never produce a negative
                // overlap.
                val verticalOverlap = maxOf(0f, minOf(aBottom, bBottom) - maxTop)
                val maxLeft = maxOf(aLeft, bLeft)
                val horizontalOverlap = maxOf(0f, minOf(aRight, bRight) - maxLeft)
                // Same row means the rectangles share at least half the height of either one, and
                // neither covers half the width of the other. Example: A spans y 0..10 and B spans
                // y 4..14, giving an overlap of 6, which is at least 5. With x ranges 0..10 and
                // 20..30 the horizontal overlap is 0, so they are ordered by left edge.
                val sameRow =
                    (verticalOverlap >= heightA * 0.5f || verticalOverlap >= heightB * 0.5f) &&
                        (horizontalOverlap < widthA * 0.5f && horizontalOverlap < widthB * 0.5f)
                // Rows compare left edges; otherwise the items compare top edges.
                if (sameRow) ph_2.b(aLeft, bLeft) else ph_2.b(aTop, bTop)
            }
            13 -> Unit.also {
                (target as x2_2).a(p1 as o2.p_2, o2.j_2.C(1))
            }
            14 -> {
                var partiallyExpanded = g5_2.PartiallyExpanded
                var expanded = g5_2.Expanded
                val s = target as f5_2
                val layout = p1 as y4.l_2
                val fullHeight = y4.a_2.h((p2 as y4.a_2).a).toFloat()
                val map = LinkedHashMap<g5_2, Float>()
                val hidden = g5_2.Hidden
                map[hidden] = fullHeight
                // The half-height anchor exists only when the content is taller than half the
                // container and s.a is false. Example: fullHeight 1000 and content 600 give Hidden
                // 1000, PartiallyExpanded 500 and Expanded 400.
                if ((layout.a and 0xffffffffL).toInt() > fullHeight / 2 && !s.a) {
                    map[partiallyExpanded] = fullHeight / 2.0f
                }
                val height = (layout.a and 0xffffffffL).toInt()
                // Content of zero height gets no Expanded anchor, so callers fall back to other
                // anchors below.
                if (height != 0) {
                    map[expanded] = Math.max(0.0f, fullHeight - height)
                }
                val result = k2.m0_2(map)
                // The target anchor follows the current value's ordinal and falls back to Hidden
                // when the wanted anchor is absent from map.
                when ((s.d.h.value as g5_2).ordinal) {
                    0 -> expanded = hidden
                    1 -> if (!map.containsKey(expanded)) expanded = hidden
                    // This ordinal prefers PartiallyExpanded, then Expanded, then Hidden,
                    // depending on which keys map holds.
                    2 -> {
                        if (!map.containsKey(partiallyExpanded)) {
                            partiallyExpanded = if (map.containsKey(expanded)) expanded else hidden
                        }
                        expanded = partiallyExpanded
                    }
                    else -> {
                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q()
                        return null
                    }
                }
                oe.l_2(result, expanded)
            }
            17 -> {
                val alignment = target as c3.j_2
                val size = p1 as y4.l_2
                val direction = p2 as y4.m_2
                val a = alignment.a(0L, size.a, direction)
                y4.j_2(a)
            }
            15 -> {
                val horizontal = target as c3.h_2
                val size = p1 as y4.l_2
                val direction = p2 as y4.m_2
                val x = horizontal.a(0, (size.a shr 32).toInt(), direction)
                // The horizontal offset goes in the high 32 bits and the vertical offset stays
                // zero.
                val result = (x.toLong() shl 32) or (0L and 0xffffffffL)
                y4.j_2(result)
            }
            16 -> {
                val vertical = target as c3.i_2
                val size = p1 as y4.l_2
                val y = vertical.a(0, (size.a and 0xffffffffL).toInt())
                // The vertical offset goes in the low 32 bits and the horizontal offset stays
                // zero.
                val result = (0L shl 32) or (y.toLong() and 0xffffffffL)
                y4.j_2(result)
            }
            19 -> {
                val target = target as kotlin.reflect.jvm.internal.impl.protobuf.a_2
                val a = j3.b0_2.A(p1 as RectF)
                val b = j3.b0_2.A(p2 as RectF)
                // A c value of 9 selects h; every other value goes through a with a.c().
                when (target.c) {
                    9 -> a.h(b)
                    else -> b.a(a.c())
                }
            }
            25 -> {
                val source = target as e2.k1_2
                val incoming = p2 as Long
                // incoming is passed through only when l1_2.a accepts it; otherwise the result is
                // null.
                if (e2.l1_2.a(source, incoming)) incoming else null
            }
            26 -> {
                val target = target as z1_2
                t1.l0_2.k(target, p1 as o2.p_2, o2.j_2.C(1))
                Unit
            }
            27 -> {
                val s = target as w0_2
                val position = p2 as i3.b_2
                s.e(position.a)
                Unit
            }
            28 -> Unit.also {
                val target = target as t1.k1_2
                target.a(p1 as o2.p_2, o2.j_2.C(1))
            }
            20 -> {
                val predicate = target as re_2
                // The type checks are independent, so a value that implements several of these
                // types is handled by each matching branch.
                if (p2 is o2.k) {
                    var inputState = predicate.g as y0_2<Any?>?
                    if (inputState == null) {
                        l1_2.a
                        inputState = y0_2()
                        predicate.g = inputState
                    }
                    inputState.k(p2)
                    (predicate.k as q2.b_2).c(p2)
                }
                if (p2 is a2_2) {
                    predicate.e(p2)
                }
                if (p2 is s1_2) {
                    p2.c()
                }
                Unit
            }
            21 -> {
                val proxy = target as x1_2
                val changed = p1 as Set<*>
                var continuation: Any? = null
                synchronized(proxy.d) {
                    // Changes are recorded only while the state compares at or past Idle. Earlier
                    // states drop them.
                    if ((proxy.w.value as v1_2).compareTo(v1_2.Idle) >= 0) {
                        val pending = proxy.i
                        if (changed is q2.d_2<*>) {
                            // Walks the scatter set's groups of eight slots; a slot byte below 0x80 is occupied
                            val scatter = changed.c
                            val elements = scatter.b
                            val metadata = scatter.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var word = metadata[index]
                                    // Skips the whole group of eight only when every byte in the
                                    // word has its high bit set and its low bit clear. A byte of
                                    // 0xFF fails that test, so the group is walked.
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every word before lastIndex and 7 at
                                        // lastIndex. At lastIndex, (0).inv() ushr 31 is 1. Before
                                        // it, the difference is negative, its inverse is
                                        // non-negative, and the shift gives 0.
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(index shl 3) + slot]
                                                // Elements that are p0_2 are recorded only when f(1)
                                                // holds. Every other element is always recorded.
                                                if (element !is p0_2 || element.f(1)) {
                                                    pending.d(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        // Only the word at lastIndex yields a short count, so a
                                        // short count means the scan is finished.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is p0_2 && !element.f(1)) {
                                    continue
                                }
                                pending.d(element)
                            }
                        }
                        // y() is read under the lock, but the continuation is resumed after the
                        // lock is released.
                        continuation = proxy.y()
                    }
                }
                if (continuation != null) {
                    (continuation as of.k<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            22 -> {
                val session = target as qf.h_2<Any?>
                val changed = p1 as Set<*>
                if (changed is q2.d_2<*>) {
                    // Walks the scatter set's groups of eight slots; a slot byte below 0x80 is occupied
                    val scatter = changed.c
                    val elements = scatter.b
                    val metadata = scatter.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + slot]
                                        // The first qualifying element triggers a single n call
                                        // with the whole set, and the scan stops there.
                                        if (element !is p0_2 || element.f(4)) {
                                            session.n(changed)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    return Unit
                }
                // Same rule as the scatter-set walk: one qualifying element is enough to pass the
                // whole set on.
                if (changed.any { it !is p0_2 || it.f(4) }) {
                    session.n(changed)
                }
                Unit
            }
            23 -> {
                (target as (Any?) -> Any?).invoke(p1)
                Unit
            }
            24 -> {
                val visitor = target as sf.t_2
                var count = p1 as Int
                val element = p2 as se.d_2
                val key = element.key
                val collected = visitor.s.get(key)
                // For this key the emitting job chain is walked upward through tf.s_2 values until
                // expectedParent or a value of another type is reached. Any other stopping point
                // throws.
                if (key === d1_2.c) {
                    val expectedParent = collected as of.e1_2?
                    var value = element as of.e1_2?
                    var parent: of.e1_2? = null
                    while (value != null) {
                        if (value === expectedParent || value !is tf.s_2<*>) {
                            parent = value
                            break
                        }
                        val handle = o1_2.s.get(value) as of.n_2?
                        value = handle?.parent
                    }
                    if (parent !== expectedParent) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                parent + ", expected child of " + expectedParent +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The counter advances only when a parent job was collected, so a null parent
                    // leaves it unchanged.
                    if (expectedParent != null) {
                        count++
                    }
                } else if (element !== collected) {
                    // Int.MIN_VALUE marks that an element differs from the collected one, and the
                    // count cannot recover from it.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            else -> {
                val selector = target as m4.z_2
                // Two values match when the selector maps them to equal results.
                selector.invoke(p1) == selector.invoke(p2)
            }
        }
    }
}
