/*
 * Runs one of several callback behaviours chosen by dispatchId, casting both constructor values to
 * the types that branch needs. A branch may signal a producer channel, launch a coroutine in a
 * given scope, record regex match bounds in shared int refs, or build a formatted string. Unknown
 * ids throw IllegalStateException.
 */
package app.actions

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.datastore.BackgroundTask
import app.datastore.StateMachineTask
import app.routing.ProfileTask
import app.settings2.SettingsRepository
import app.subscription.AddContentViewModel as EagerHolder
import app.subscription.RoutingViewModel
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.domain.model.RoutingProfile

class CallbackDispatcher(
    val dispatchId: Int,
    val resultHolder: Any?,
    val continuationSlot: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (dispatchId) {
            0 -> {
                val file = resultHolder as File
                val producer = continuationSlot as ProducerScope<Unit>
                // Only an argument exactly equal to the watched file's name sends a signal, so a
                // null argument never does.
                if (p1 as String? == file.name) {
                    // Falls back to a blocking send when the channel cannot take the event right away
                    if (producer.channel.trySend(Unit).isFailure) {
                        runBlocking(EmptyCoroutineContext) {
                            // runCatching absorbs the exception that send throws on a closed
                            // channel, so the callback still returns Unit.
                            runCatching { producer.send(Unit) }
                        }
                    }
                }
                Unit
            }

            1 -> {
                val holder = resultHolder as EagerHolder
                val context = continuationSlot as Context
                // A null Uri launches nothing.
                val uri = p1 as Uri?
                if (uri != null) {
                    holder.viewModelScope.launch(block = BackgroundTask(holder, context, uri, null, 4) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }

            2 -> {
                val result = resultHolder as Ref.IntRef
                val delta = continuationSlot as Ref.IntRef
                val match = p1 as MatchResult
                // A value of -1 means no match has been seen, so only the first match's start is
                // kept; matches at 3..5 then 9..10 leave result at 3 and delta at 11.
                if (result.element == -1) {
                    result.element = match.range.first
                }
                // delta always holds the exclusive end of the latest match, and each match yields
                // an empty string.
                delta.element = match.range.last + 1
                ""
            }

            10 -> {
                val vm = resultHolder as RoutingViewModel
                val editingState = continuationSlot as o2.z0_2
                val profile = p1 as RoutingProfile
                vm.viewModelScope.launch(block = ProfileTask(vm, profile, null, 15))
                // The state is cleared right after the launch, without waiting for the profile
                // task to finish.
                editingState.value = null
                Unit
            }

            11 -> {
                val scope = resultHolder as CoroutineScope
                val repo = continuationSlot as SettingsRepository
                val key = p1 as String
                // The task belongs to the caller's scope, so cancelling that scope cancels it.
                scope.launch(block = StateMachineTask(repo, key, null, 18))
                Unit
            }

            20 -> {
                val prefix = resultHolder as String
                val tag = continuationSlot as String
                val message = p1 as String
                // For prefix "A" and tag "B", the result starts with "A [B] ", followed by what
                // lf.s_2.h0 returns for 8192 and the message.
                prefix + " [" + tag + "] " + lf.s_2.h0(8192, message)
            }

            else -> throw IllegalStateException("CallbackDispatcher kind $dispatchId")
        }
    }
}
