/*
 * Registers a select clause that receives from a channel. It claims receive slots one at a time
 * from the channel's counter and locates the matching segment cell. It then either completes the
 * select with a value or the CLOSED token, or parks it by recording the segment and cell index.
 * The closed state is checked before each claim, and the third argument is unused.
 */
package app.channel

import functions.ComposableFunction3
import kotlin.jvm.internal.FunctionReferenceImpl
import selects.SelectInstance

class RegisterSelectReceive(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    ComposableFunction3<Any?, Any?, Any?, Any?> {

    companion object {
        val instance = RegisterSelectReceive(
            3,
            Channel::class.java,
            "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }

    override fun invoke(channel: Any?, selectInstance: Any?, param: Any?): Any? {

        val ch = channel as Channel<Any?>
        val select = selectInstance as SelectInstance

        // A local cursor that starts at the channel's current receive segment. Only RETRY advances
        // it, so later segment lookups search forward from it.
        var segment =
            Channel.receiveSegmentRef.get(ch) as ChannelSegment<Any?>

        while (true) {

            // ─── 检查是否已关闭 ─────────────────────────
            if (ch.isClosedForReceive) {

                // Completes at once with the CLOSED token instead of a value, without claiming a
                // slot.
                select.result = ChannelConstants.CLOSED

                return Unit
            }

            // ─── 获取序号 ───────────────────────────────
            val counter =
                Channel.receiveCounter.getAndIncrement(ch)

            // Each counter value names one cell. For example, with a segment size of 32, counter
            // 70 gives segment 2, cell 6.
            val segId =
                counter / ChannelConstants.SEGMENT_SIZE

            val cellInx =
                ((counter % ChannelConstants.SEGMENT_SIZE).toInt())

            // Reuses the cursor when it already holds the target segment; otherwise searches
            // forward from it.
            val current = if (segment.id != segId) {
                ch.findSegmentReceive(segId, segment)
            } else segment

            // A null from findSegmentReceive leaves no cell to use, so retry with the next counter.
            if (current == null) continue

            // ─── 处理当前格子 ───────────────────────────
            val result =
                ch.updateCellReceive(current, cellInx, counter, select)

            when (result) {

                // ② 挂起选择器
                ChannelConstants.SUSPEND -> {

                    // Records the segment and cell so the parked select can be found at that cell;
                    // nothing is written to result.
                    select.segment = current
                    select.index = cellInx

                    return Unit
                }

                // ③ 重试
                ChannelConstants.RETRY -> {

                    // cleanPrev runs only when the claimed slot lies below bufferEnd, but the
                    // cursor moves to this segment either way.
                    if (counter < ch.bufferEnd) {
                        current.cleanPrev()
                    }

                    segment = current
                    continue
                }

                // ④ 失败
                ChannelConstants.FAILED -> {

                    // The claimed slot is abandoned and the loop claims the next counter; the
                    // cursor does not move.
                    continue
                }

                // ⑤ 成功接收
                else -> {

                    // Any other return value is the received element; cleanPrev runs before the
                    // select result is set.
                    current.cleanPrev()

                    select.result = result

                    return Unit
                }
            }
        }
    }
}
