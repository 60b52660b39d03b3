/*
 * Runs one of three suspending writes between two observable values, chosen by kind: copying a
 * string across, marking the target AVAILABLE once the source holds a string, or recording a
 * request in both values.
 */
package app.settings

import app.config.ui.Destination as ServerState
import app.config.ui.Destination as ServerStateValues
import app.config.ui.TabBarKt.composeState as tabBarLocal
import app.state.MutableValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Suspending state update; [kind] selects which values are synchronised. */
class StateSyncCoroutine(
    val source: MutableValue<*>,
    val target: MutableValue<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the work is delegated to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                // Writes only when the strings differ, so equal values, including both null, leave
                // target untouched.
                if (source.value as String? != target.value as String?) {
                    (target as MutableValue<Any?>).value = source.value as String?
                }
            }
            1 -> {
                @Suppress("UNUSED_VARIABLE")
                val local = tabBarLocal
                // A null source leaves target as it is; any non-null string sets AVAILABLE unless
                // target already holds it.
                if (source.value as String? != null) {
                    val current = target.value as ServerState?
                    val available = ServerStateValues.AVAILABLE
                    if (current != available) {
                        (target as MutableValue<Any?>).value = available
                    }
                }
            }
            else -> {
                // Both writes are unconditional: REQUESTED goes into source and true into target.
                val requested = ServerStateValues.REQUESTED
                @Suppress("UNUSED_VARIABLE")
                val local = tabBarLocal
                (source as MutableValue<Any?>).value = requested
                (target as MutableValue<Any?>).value = true
            }
        }
    }
}
