/*
 * Collects the upstream flow through a wrapper that combines the collector and arg. Kind 0 starts
 * that collection and hands suspension back to the caller. Any other kind runs a two-state frame
 * that survives suspension and finishes normally when its own wrapper aborts the collection.
 */
package app.subscription

import kotlin.coroutines.Continuation

/** Flow over [upstream] whose [kind] selects how emissions reach the collector. */
class ForwardingFlow(
    @JvmField val upstream: rf.i_2,
    @JvmField val arg: Any?,
    @JvmField val kind: Int,
) : rf.i_2 {

    override fun c(collector: rf.j_2, continuation: Continuation<*>): Any? {
        when (kind) {
            0 -> {
                (upstream as rf.u0_2).c(d8.m_2(2, collector, arg), continuation)
                return te.a_2.COROUTINE_SUSPENDED
            }
            else -> {
                val frame: rf.e0_2
                // A frame of this type whose s has the high bit set is reused once that bit is
                // cleared; any other continuation is wrapped in a new frame.
                if (continuation is rf.e0_2 && (continuation.s and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.s -= Int.MIN_VALUE
                } else {
                    frame = rf.e0_2(this, continuation)
                }
                val pending = frame.c
                var marker: d8.m_2? = null
                try {
                    when (frame.s) {
                        0 -> {
                            oe.a_2.e(pending)
                            val source = upstream as rf.t_2
                            marker = d8.m_2(4, arg, collector)
                            // The wrapper is stored in the frame so that a call resumed at state 1
                            // can still compare it with the abort's c field.
                            frame.T = marker
                            frame.s = 1
                            val collected = source.c(marker, frame)
                            if (collected === te.a_2.COROUTINE_SUSPENDED) return collected
                        }
                        1 -> {
                            marker = frame.T
                            oe.a_2.e(pending)
                        }
                        else -> {
                            v.j_2.l("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                } catch (e: sf.a_2) {
                    // An abort raised by this collector ends collection; any other abort propagates
                    if (e.c !== marker) throw e
                    of.a0_2.n(frame.context)
                }
                return oe.c0_2.a
            }
        }
    }
}
