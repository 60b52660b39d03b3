/*
 * Builds suspend pointer-input lambdas: a stylus or eraser drag that requests focus, a click
 * handler that counts repeated clicks, an endless hover loop, a walk over a job's children, and a
 * drag that records its offset. The stylus gesture runs in steps. It waits for a down, waits for
 * movement past a threshold within a time limit, optionally runs a focus search, then calls
 * onSettled and consumes the pointer's later events. The click gesture keeps its state in the
 * passed counter, with b as the count and d as the last click, so the counter must outlive single
 * calls.
 */
package app.scroll

import app.dispatch.j0_2
import b4.n_2
import c3.q_2
import c4.a3_2
import app.dispatch3.i_2
import app.dispatch3.o0_2
import app.tasks.h0_2
import app.tasks.k3_2
import h3.z_2
import app.layout2.o7_2
import app.layout3.u_2
import kf.l_2
import kotlinx.coroutines.CoroutineScope
import na.i9_2
import app.dispatch4.a0_2
import app.dispatch4.a1_2
import app.dispatch4.o1_2
import p1.b0_2
import t1.w0_2
import tf.k
import w3.m0_2
import w3.p_2
import w3.w_2
import w3.x_2

fun stylusDragGesture(node: FlingSnapNode): suspend m0_2.() -> Unit = gesture@{
    val down = k3_2.b(this, true, p_2.Initial)
    // Only stylus (3) and eraser (4) pointers start this gesture.
    if (down.i != 3 && down.i != 4) {
        return@gesture
    }
    val position = down.c
    // The position packs two float bit patterns: the high 32 bits are x and the low 32 bits are y,
    // so 0x3F800000_40000000 gives x = 1.0 and y = 2.0.
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    // Bounds come from the high and low halves of V.n0 read as integers, so a down at x = -1 is
    // always out of bounds.
    val inBounds = x >= 0.0f && x < (V.n0 shr 32).toInt() &&
        y >= 0.0f && y < (0xffffffffL and V.n0).toInt()
    // Only an unfocused node with an out-of-bounds down listens on the Main pass; every other case
    // uses Initial.
    val pass = if (!node.focused && !inBounds) p_2.Main else p_2.Initial

    // Wait until the pointer has moved further than the slop before the timeout.
    var dragChange: x_2?
    while (true) {
        val event = b(pass)
        // Reset on each pass so a change from an earlier event can't satisfy the checks below.
        dragChange = null
        for (i in 0 until event.a.size) {
            val change = event.a[i]
            // A matching change is unconsumed, has the same id as the down, and has d set.
            if (!change.b() && w_2.e(change.a, down.a) && change.d) {
                dragChange = change
                break
            }
        }
        // Giving up clears dragChange, which makes the gesture return without focusing or
        // consuming. That happens with no matching change, once h().b() time has passed since the
        // down, or when event.c is 2.
        if (dragChange == null || dragChange.b - down.b >= h().b() || event.c == 2) {
            dragChange = null
            break
        }
        // Only a distance strictly greater than h().c() ends the wait with a change kept.
        if (i3.b_2.c(i3.b_2.d(dragChange.c, down.c)) > h().c()) {
            break
        }
    }
    if (dragChange == null) {
        return@gesture
    }

    if (!node.focused) {
        // Request focus on the first focus target found on this node, else among its children.
        var current: q_2? = node.c
        var stack: q2.b_2? = null
        var requested = false
        while (current != null) {
            if (current is h3.c0_2) {
                z_2.o(current)
                requested = true
                break
            }
            if ((current.S and 0x400) != 0 && current is b4.o_2) {
                var delegate: q_2? = current.f0
                var count = 0
                while (delegate != null) {
                    if ((delegate.S and 0x400) != 0) {
                        // A single flagged delegate replaces current in place. From the second one
                        // on, both current and each delegate go onto stack so no branch is lost.
                        if (++count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = q2.b_2(arrayOfNulls<q_2>(16))
                            }
                            if (current != null) {
                                stack.c(current)
                                current = null
                            }
                            stack.c(delegate)
                        }
                    }
                    delegate = delegate.V
                }
                // Exactly one flagged delegate: keep walking from it without popping the stack.
                if (count == 1) {
                    continue
                }
            }
            // Take the next pending node from stack; the walk ends when this yields null.
            current = n_2.b(stack)
        }

        // Nothing on the node itself took focus, so search its children.
        if (!requested) {
            if (!node.c.d0) {
                y3.a_2.b("visitChildren called on an unattached node")
            }
            val branches = q2.b_2(arrayOfNulls<q_2>(16))
            val self = node.c
            val child = self.V
            // With no V link, n_2.a fills branches from the node itself; otherwise the search
            // starts from that link.
            if (child == null) {
                n_2.a(branches, self)
            } else {
                branches.c(child)
            }
            // Branches are popped from the end, making this a depth-first search. A branch whose T
            // lacks 0x400 is not checked itself; only what n_2.a adds for it is searched.
            search@ while (branches.S != 0) {
                var branch: q_2? = branches.l(branches.S - 1) as q_2
                if ((branch!!.T and 0x400) == 0) {
                    n_2.a(branches, branch)
                    continue
                }
                // Walk the V chain to the first node flagged in S, then run the same delegate
                // search as above on it.
                while (branch != null) {
                    if ((branch.S and 0x400) != 0) {
                        var candidate: q_2? = branch
                        var candidates: q2.b_2? = null
                        while (candidate != null) {
                            if (candidate is h3.c0_2) {
                                z_2.o(candidate)
                                // The first focus target found ends the whole search.
                                break@search
                            }
                            if ((candidate.S and 0x400) != 0 && candidate is b4.o_2) {
                                var delegate: q_2? = candidate.f0
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.S and 0x400) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (candidates == null) {
                                                candidates = q2.b_2(arrayOfNulls<q_2>(16))
                                            }
                                            if (candidate != null) {
                                                candidates.c(candidate)
                                                candidate = null
                                            }
                                            candidates.c(delegate)
                                        }
                                    }
                                    delegate = delegate.V
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = n_2.b(candidates)
                        }
                        // Only the first flagged node in the chain is searched; the loop then
                        // moves to the next popped branch.
                        continue@search
                    }
                    branch = branch.V
                }
            }
        }
    }

    // Runs whether or not a focus target was found.
    node.onSettled.invoke()
    dragChange.a()
    // Consume the rest of this pointer's events until it is gone.
    while (true) {
        val event = b(p_2.Initial)
        var change: x_2? = null
        for (i in 0 until event.a.size) {
            val candidate = event.a[i]
            if (!candidate.b() && w_2.e(candidate.a, down.a) && candidate.d) {
                change = candidate
                break
            }
        }
        if (change == null) {
            break
        }
        change.a()
    }
}

fun selectionClickGesture(
    clicksCounter: j0_2,
    mouseHandler: i_2,
    touchHandler: w0_2
): suspend m0_2.() -> Unit = gesture@{
    val event = o0_2.a(this)
    val viewConfiguration = clicksCounter.c as a3_2
    val previousClick = clicksCounter.d as x_2?
    val click = event.a[0]
    // Count consecutive clicks that are close enough in time and space.
    if (previousClick != null && click.b - previousClick.b < viewConfiguration.a()) {
        // The slop depends on the previous click's i. A second tap within a() and closer than the
        // slop gives a count of 2, and a third gives 3. A tap that is too late or too far resets
        // the count to 1.
        val slop = h0_2.h(viewConfiguration, previousClick.i)
        if (i3.b_2.c(i3.b_2.d(previousClick.c, click.c)) < slop) {
            clicksCounter.b++
        } else {
            clicksCounter.b = 1
        }
    } else {
        clicksCounter.b = 1
    }
    // Kept as the reference point for the next call.
    clicksCounter.d = click
    val isMouse = i9_2.a(event)
    // A mouse event reaches the mouse handler only when event.d has a bit of 0x21 set and no
    // change is consumed. Any other mouse event falls through and is ignored.
    if (isMouse && (event.d and 0x21) != 0) {
        var anyConsumed = false
        for (i in 0 until event.a.size) {
            if (event.a[i].b()) {
                anyConsumed = true
                break
            }
        }
        if (!anyConsumed) {
            o0_2.d(this, mouseHandler, clicksCounter, event)
            return@gesture
        }
    }
    if (!isMouse) {
        val clicks = clicksCounter.b
        // A touch with a count of 1 goes to e; a higher count goes to b together with the count.
        if (clicks == 1) {
            o0_2.e(this, touchHandler, event)
        } else {
            o0_2.b(this, touchHandler, event, clicks)
        }
    }
}

fun hoverGesture(scope: CoroutineScope, hoverHandler: o7_2): suspend m0_2.() -> Nothing = {
    while (true) {
        // The loop has no exit, which matches the Nothing return type.
        val event = b(p_2.Main)
        // Only mouse pointers (type 2) are tracked; 4 and 5 are the event types handled here.
        if (event.a[0].i == 2) {
            val type = event.f
            if (type == 4) {
                // Type 4 hands scope and a u_2 built from hoverHandler to a0_2.z, while type 5
                // calls the handler directly.
                a0_2.z(scope, null, null, u_2(hoverHandler, null, 1), 3)
            } else if (type == 5) {
                hoverHandler.a()
            }
        }
    }
}

fun childJobs(job: o1_2): suspend l_2.() -> Unit = children@{
    // A state holding a single child hands its U to b and stops. A state that is not a1_2, or has
    // no list, yields nothing.
    val state = o1_2.c.get(job)
    if (state is of.o_2) {
        b(state.U)
        return@children
    }
    if (state !is a1_2) {
        return@children
    }
    val list: k = state.d() ?: return@children
    // Walk the job's node list and yield every child handle's job.
    var current = tf.l_2.c.get(list) as tf.l_2
    // The list is circular: the walk starts after the head and stops when it returns to it.
    while (current != list) {
        if (current is of.o_2) {
            b(current.U)
        }
        current = current.h()
    }
}

fun dragOffsetGesture(holder: b0_2): suspend m0_2.() -> Unit = {
    val down = k3_2.b(this, false, p_2.Initial)
    holder.c.setValue(i3.b_2(0L))
    // Wait until every pointer of an event satisfies w_2.c, then keep that event's first change.
    var up: x_2? = null
    while (up == null) {
        // Reading on the Initial pass repeats until every change in one event passes w_2.c. The
        // stored offset is that event's first position minus the down position, after being reset
        // to zero at the start.
        val event = b(p_2.Initial)
        var allUp = true
        for (i in 0 until event.a.size) {
            if (!w_2.c(event.a[i])) {
                allUp = false
                break
            }
        }
        if (allUp) {
            up = event.a[0]
        }
    }
    holder.c.setValue(i3.b_2(i3.b_2.d(up.c, down.c)))
}
