/*
 * Suspending helpers that await layout passes on a LayoutAwaitScope until the returned items meet
 * a condition, and then return the first item, null, or a timeout marker. The wait loops share one
 * shape: await a pass, test the LayoutResult, and await again. isSettled makes that test for two
 * of the loops. awaitWithTimeout passes a shared reference to TimeoutWatcher and reads it back
 * afterwards. launchUndispatched and collectWithDispatcher wrap the caller's block in GuardedBlock
 * and CollectBlock respectively.
 */
package app.tasks

import app.actions.CollectBlock
import app.input.ItemFilter
import app.input.LayoutAwaitScope
import app.input.LayoutPass
import app.input.LayoutResult
import app.input.LifecycleHost
import app.input.TimeoutSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.dispatch4.e1_2

/**
 * Returns whatever the watcher stores in the shared reference, or NullToken.NULL if it stores
 * nothing, or TimeoutResult.EXPIRED when withTimeout throws TimeoutSignal.
 */
suspend fun LayoutAwaitScope.awaitWithTimeout(pass: LayoutPass): Any {
        val result = Ref.ObjectRef<Any>()
        result.element = NullToken.NULL
        try {
                val start = clock.now()
                withTimeout(start, TimeoutWatcher(pass, result, null))
        } catch (e: TimeoutSignal) {
            return TimeoutResult.EXPIRED
        }
        return result.element

}
suspend fun LayoutAwaitScope.runUntilSettled() {
        // The first pass is awaited before the loop. Every item is ticked, and the loop stops at
        // the first pass in which no item is still pending after ticking.
        var result = awaitLayout(LayoutPass.Main)
        while (true) {
            val nodes = result.items
            for (node in nodes) {
                node.tick()
            }
            if (nodes.none { it.pending }) break
            result = awaitLayout(LayoutPass.Main)
        }
}
suspend fun LayoutAwaitScope.awaitFirstNonNullResult(allowFinal: Boolean = true, gameManager: LayoutPass = LayoutPass.Main): Any {
        var state = awaitLayout(gameManager)
        while (true) {
            // With r1 false only the per-item down check applies, and allowFinal chooses isDown
            // over isDownIgnoringConsumed. The first item of the first settled pass is returned.
            if (isSettled(state, allowFinal, false)) {
                return state.items[0]
            }
            state = awaitLayout(gameManager)
        }
}
/**
 * UNDISPATCHED makes the wrapped block run in the caller's thread up to its first suspension,
 * before launch returns.
 */
fun launchUndispatched(scope: CoroutineScope, reset: e1_2, block: suspend CoroutineScope.() -> Unit): Job {
        val lba = GuardedBlock(reset, block, null)
        return scope.launch(start = CoroutineStart.UNDISPATCHED, block = lba)
}
fun isSettled(s: LayoutResult, r: Boolean, r1: Boolean): Boolean {
        if (r1) {
            // Items all in state 2 only count when flag bit 0 or bit 5 is set.
            if (s.items.all{it.state == 2} && s.flags and (1 shl 5 or (1 shl 0))==0)
                return false
        }
        // Example: with r true every item must pass ItemFilter.isDown; with r false each is tested
        // with isDownIgnoringConsumed instead.
        return s.items.all { if (r) ItemFilter.isDown(it) else ItemFilter.isDownIgnoringConsumed(it) }
}
suspend fun LifecycleHost.collectWithDispatcher(
    store: (Any?, Any?, Any?) -> Any? = defaultObjectConfig,

    block: (Any) -> Unit
) {

        coroutineScope(
                CollectBlock(this, store, null, null, block, null)
        )




}
@JvmField
val defaultObjectConfig: (Any?, Any?, Any?) -> Any? = ActivityBinder(3, null, 2)
suspend fun LayoutAwaitScope.awaitFirstNonNullResultOrNull(gameManager: LayoutPass): Any? {
        var state = awaitLayout(gameManager)
        while (true) {
            // Passing r1 true adds the state-2 flag rule on top of the down check that ignores
            // consumed items.
            if (isSettled(state, false, true)) {
                return state.items[0]
            }
            state = awaitLayout(gameManager)
        }
}
suspend fun LayoutAwaitScope.awaitStableItemOrNull(gameManager: LayoutPass): Any? {
        var state = awaitLayout(gameManager)
        while (true) {
            val prev = state.items
            // Unlike the helpers above, this returns null as soon as any item is blocked or
            // matches the configured node at the current time. Otherwise it also checks one Final
            // pass for blocked items before waiting again.
            if (prev.all { ItemFilter.isFinal(it) }) {
                return prev[0]
            }
            var hit = false
            for (item in prev) {
                if (item.isBlocked() || ItemFilter.matchesNode(item, this.config.node, currentTime())) {
                    hit = true; break
                }
            }
            if (hit) {
                return null
            }
            // A Final pass is awaited between each pair of gameManager passes, so every loop
            // iteration costs two waits.
            val result = awaitLayout(LayoutPass.Final)
            hit = false
            for (item in result.items) {
                if (item.isBlocked()) {
                    hit = true; break
                }
            }
            if (hit) {
                return null
            }
            state = awaitLayout(gameManager)
        }
}
