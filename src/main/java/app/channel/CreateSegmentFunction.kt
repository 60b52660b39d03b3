/*
 * A callable reference object that builds a new ChannelSegment linked after a given one. It
 * exposes a single shared instance whose two arguments are a segment id and the previous segment.
 */
package app.channel

import functions.SuspendFunction2
import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    SuspendFunction2<Any?, Any?, Any?> {

    companion object {
        val instance = CreateSegmentFunction(
            2,
            ChannelConstants::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }

    override fun invoke(p0: Any?, p1: Any?): Any {
        // The id may arrive as any Number and is widened to Long; an argument that is not a Number
        // throws ClassCastException.
        val id: Long = (p0 as Number).toLong()
        val prev: ChannelSegment<Any> = p1 as ChannelSegment<Any>

        // The new segment shares prev's pointers object, so prev must have non-null pointers or
        // this throws; the last argument is fixed at 0.
        return ChannelSegment<Any>(id, prev, prev.pointers!!, 0)
    }

}
