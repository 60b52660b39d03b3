/*
 * Turns the raw outcome of a select receive into a ChannelResult, replacing the channel's CLOSED
 * token with a ClosedResult that holds the close cause. The shared instance takes the channel, an
 * ignored second argument, and the raw result.
 */
package app.channel

import functions.ComposableFunction3
import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessSelectReceiveResult(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    ComposableFunction3<Any?, Any?, Any?, Any?> {
    companion object {
        val instance = ProcessSelectReceiveResult(
            3,
            Channel::class.java,
            "processResultSelectReceiveCatching",
            "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    }

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val ch = p0 as Channel<Any>
        var rawResult: Any? = p2

        // This is an identity check against the CLOSED token. The cause is read at conversion
        // time, so it reflects the channel's state when the result is processed.
        if (rawResult === ChannelConstants.CLOSED) {
            val cause = ch.closeCause
            rawResult = ClosedResult(cause)
        }

        return ChannelResult(rawResult)
    }


}
