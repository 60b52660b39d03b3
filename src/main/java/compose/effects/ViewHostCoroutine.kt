/*
 * Packs several unrelated suspend bodies into one callable object. The private constructor stores
 * up to five captured values in untyped slots, and `invoke` picks a body by `kind`. Each body
 * casts the slots back to the types it expects. The public constructors fill the slots by position
 * and leave the leading slots null, so each `kind` must be paired with a constructor that fills
 * the slots its body reads.
 */
package compose.effects

import androidx.lifecycle.viewModelScope
import data.EntryCache
import data.StoreEntriesTask
import dispatch.DispatchAction
import app.ui.settings.DispatchMode
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.EntryEditor
import settings.SettingsAction
import app.subscription.SettingsViewModel
import settings.SyncCoordinator

/**
 * Coroutine body shared by several call sites; [kind] selects which body runs
 * and how the captured values are read.
 */
class ViewHostCoroutine private constructor(
    val kind: Int,
    var first: Any?,
    var second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) {

    /**
     * Builds a kind 4 instance with `first` left null. `lifecycleHost` goes to `second`,
     * `onCreated` to `third`, `content` to `fourth` and `wrapper` to `fifth`, which is the layout
     * `runPointerInput` reads back.
     */
    constructor(
        lifecycleHost: w3.a0_2,
        content: df.p_2,
        onCreated: Function1<*, *>?,
        wrapper: h1.w1_2
    ) : this(4, null, lifecycleHost, onCreated, content, wrapper)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth)

    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, null, second, third, fourth, fifth)

    /**
     * Leaves `first` and `second` null, so it only suits bodies that read neither of them, such as
     * `storeEntries`, whose `String` name is `Serializable`.
     */
    constructor(third: Any?, fourth: Serializable?, fifth: Any?, kind: Int) :
        this(kind, null, null, third, fourth, fifth)

    /**
     * Any `kind` outside 0 to 7, including negative values, falls through to `bringIntoView`. The
     * slot casts are unchecked, so a slot of the wrong type surfaces as a `ClassCastException`
     * when the body reads it.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> runInputSession(scope)
        1 -> runDispatch()
        2 -> flushPending()
        3 -> storeEntries()
        4 -> runPointerInput(scope)
        5 -> runCollector()
        6 -> runRecomposer(scope)
        7 -> observeSelection()
        else -> bringIntoView()
    }

    /**
     * Declared to return `Nothing`, so it ends only by throwing, for example on cancellation. The
     * `finally` block therefore runs on every exit and clears the session from `holder`.
     */
    private suspend fun runInputSession(scope: CoroutineScope): Nothing {
        val holder = fourth as c2.d_2
        val host = second as c4.s0_2
        val connection = c2.p_2(host.c)
        val session = c2.w_2(host.c, c2.b_2(fifth as c2.r_2), connection)
        // The extra coroutine is a child of `scope`, so it is cancelled together with this
        // session.
        if (b2.f_2.a) {
            scope.launch(block = ad.c_2(holder, connection, null, 8) as suspend CoroutineScope.() -> Unit)
        }
        (third as Function1<Any?, Any?>?)?.invoke(session)
        // Stored only after the optional callback has seen the session.
        holder.c = session
        try {
            // Suspends for as long as the session is active.
            host.a(session)
        } finally {
            holder.c = null
        }
    }

    /**
     * Launches one action chosen by the mode's ordinal in `viewModelScope` rather than the
     * caller's scope, then waits for it. For example, ordinal 4 launches `SettingsAction` with
     * argument 1. On every exit, whether success, failure, an unmatched ordinal or cancellation of
     * the caller, `busy` is reset to false and `pending` to null.
     */
    private suspend fun runDispatch() {
        val pending = fifth as o2.z0_2<Any?>
        val busy = fourth as o2.z0_2<Any?>
        val viewModel = third as SettingsViewModel
        try {
            val job = when ((second as DispatchMode).ordinal) {
                0 -> viewModel.viewModelScope.launch(
                    block = DispatchAction(viewModel, null, 7) as suspend CoroutineScope.() -> Unit
                )
                1 -> viewModel.viewModelScope.launch(
                    block = DispatchAction(viewModel, null, 8) as suspend CoroutineScope.() -> Unit
                )
                2 -> viewModel.viewModelScope.launch(
                    block = b6.q_2(2, null, 4) as suspend CoroutineScope.() -> Unit
                )
                3 -> viewModel.viewModelScope.launch(
                    block = DispatchAction(viewModel, null, 9) as suspend CoroutineScope.() -> Unit
                )
                4 -> viewModel.viewModelScope.launch(
                    block = SettingsAction(viewModel, null, 1) as suspend CoroutineScope.() -> Unit
                )
                5 -> viewModel.viewModelScope.launch(
                    block = DispatchAction(viewModel, null, 11) as suspend CoroutineScope.() -> Unit
                )
                6 -> viewModel.viewModelScope.launch(
                    block = DispatchAction(viewModel, null, 10) as suspend CoroutineScope.() -> Unit
                )
                7 -> viewModel.viewModelScope.launch(
                    block = DispatchAction(viewModel, null, 6) as suspend CoroutineScope.() -> Unit
                )
                8 -> viewModel.viewModelScope.launch(
                    block = SettingsAction(viewModel, null, 0) as suspend CoroutineScope.() -> Unit
                )
                else -> throw NoWhenBranchMatchedException()
            }
            // If the caller is cancelled, `join` throws, but the launched job keeps running
            // because it belongs to `viewModelScope`.
            job.join()
        } finally {
            busy.value = false
            pending.value = null
        }
    }

    /**
     * Cancels the job in `second` and waits for it to finish before reading the map, so that job
     * cannot run during the flush. Entries derived from the map go to both `EntryCache` and the
     * dao. Keys from the key set are then removed from the cache, and each step is skipped when
     * its collection is empty.
     */
    private suspend fun flushPending() {
        val keys = fifth as ConcurrentHashMap.KeySetView<*, *>
        (second as Job).cancelAndJoin()
        val entries = pe.d0_2.j(third as ConcurrentHashMap<*, *>)
        if (entries.isNotEmpty()) {
            EntryCache.update(pe.d0_2.k(entries))
            (fourth as SyncCoordinator).dao.upsert(entries)
        }
        if (keys.isNotEmpty()) {
            EntryCache.remove(pe.s_2.o0(keys))
        }
    }

    /**
     * Runs the store task on `Dispatchers.IO` and returns the task's own Boolean result.
     */
    private suspend fun storeEntries(): Boolean {
        val editor = third as EntryEditor
        val name = fourth as String
        val entries = fifth as List<*>
        // Any failure is reported as false.
        return runCatching {
            val repository = editor.repository
            withContext(
                Dispatchers.IO,
                StoreEntriesTask(repository, name, true, entries, null) as suspend CoroutineScope.() -> Boolean
            )
        }.getOrDefault(false)
    }

    private suspend fun runPointerInput(scope: CoroutineScope) {
        val pointerHost = second as w3.a0_2
        h1.l3_2.e(
            pointerHost,
            h1.e3_2(scope, fourth as df.p_2, third as Function1<*, *>?, fifth as h1.w1_2, null)
        )
    }

    /**
     * Passes the same collector twice. The last argument only records whether `fifth` is non-null.
     */
    private suspend fun runCollector(): Any? {
        val collector = first as z8.g_2
        return b0.k1_2(
            collector,
            (second as l8.q_2).c.a,
            0,
            collector,
            third as a9.h_2,
            fourth as l8.f_2,
            (fifth as l8.j_2?) != null
        ).e()
    }

    /**
     * Under lock `d`, rejects the call if the recomposer has a close cause, is in a state at or
     * before `ShuttingDown` in enum order, or already has a running job. It then records the
     * caller's job, so a concurrent second call throws "already running". It registers an observer
     * and adds `A` to the shared set, then runs the body. The `finally` block undoes these steps
     * on any exit.
     */
    private suspend fun runRecomposer(scope: CoroutineScope) {
        val callingJob = scope.coroutineContext.job
        val recomposer = third as o2.x1_2
        synchronized(recomposer.d) {
            val closeCause = recomposer.f
            if (closeCause != null) {
                throw closeCause
            }
            if ((recomposer.w.value as o2.v1_2) <= o2.v1_2.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.e != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.e = callingJob
            recomposer.y()
        }
        val observer = a3.e0_2(recomposer, 21)
        a3.s_2.e(a3.s_2.a)
        synchronized(a3.s_2.c) {
            a3.s_2.h = pe.s_2.Z(a3.s_2.h as Collection<*>, observer)
        }
        val handle = a3.i_2(observer, 1)

        // Appends the recomposer's info to the shared ordered set with a compare-and-set loop.
        val info = recomposer.A
        var current: u2.b_2
        var updated: u2.b_2
        // The set is a persistent map from each element to a (previous, next) pair, plus first `c`
        // and last `s`, with `end` marking missing neighbours. Adding A to an empty set gives
        // A→(end,end). Adding B then gives A→(end,B) and B→(A,end). If the element is already
        // present, `updated` is `current` and no write happens; otherwise the loop retries
        // whenever `j` fails because another thread changed the value.
        do {
            val running = o2.x1_2.B
            current = running.value as u2.b_2
            val end = v2.b_2.a
            val links = current.S
            updated = if (links.containsKey(info)) {
                current
            } else if (current.isEmpty()) {
                u2.b_2(info, info, links.c(info, u2.a_2(end, end)))
            } else {
                val last = current.s
                val lastLinks = links.get(last)!! as u2.a_2
                u2.b_2(current.c, info, links.c(last, u2.a_2(lastLinks.a, info)).c(info, u2.a_2(last, end)))
            }
        } while (current !== updated && !running.j(current, updated))

        try {
            // The compositions are snapshotted under the lock, but `w` is called on each one after
            // the lock is released.
            val compositions = synchronized(recomposer.d) {
                recomposer.D()
            }
            for (i in 0 until compositions.size) {
                (compositions[i] as o2.a0_2).w()
            }
            // Suspends until this body and all of its children complete.
            coroutineScope(
                h1.s0_2(fourth as o2.w1_2, fifth as o2.w0_2, null, 14) as suspend CoroutineScope.() -> Unit
            )
        } finally {
            handle.a()
            synchronized(recomposer.d) {
                // Clears the slot only when it still holds this call's job, so a run that replaced
                // it stays registered.
                if (recomposer.e === callingJob) {
                    recomposer.e = null
                }
                recomposer.y()
            }
            o2.g_2.a(recomposer.A)
        }
    }

    /**
     * Whatever way the collection ends, including cancellation, `t1.l0_2.q` is called on the
     * selection in the `finally` block.
     */
    private suspend fun observeSelection() {
        val selection = first as t1.p0_2
        try {
            val state = second as o2.z0_2<Any?>
            val changes = o2.j_2.A(n1.j_2(state, 3))
            changes.c(t1.x_2(selection, third as r4.a0_2, fourth as e2.z1_2, fifth as r4.l_2))
        } finally {
            t1.l0_2.q(selection)
        }
    }

    /**
     * Maps `value.b` through `mapping` to an offset in the text. Inside the text it uses the rect
     * at that offset; past the end it uses the rect at the previous offset. For text of length 5,
     * offset 5 gives `layout.b(4)`. Only offset 0 beyond the end falls back to a synthetic rect.
     */
    private suspend fun bringIntoView() {
        val requester = first as q1.c_2
        val value = second as r4.z_2
        val textState = (third as t1.p0_2).a
        val layout = (fourth as t1.i1_2).a
        val mapping = fifth as r4.s_2
        val offset = mapping.c(m4.m0_2.e(value.b))
        val rect = if (offset < layout.a.a.s.length) {
            layout.b(offset)
        } else if (offset != 0) {
            layout.b(offset - 1)
        } else {
            // Empty text: use a one pixel wide rect as tall as the default line.
            val size = t1.z0_2.b(textState.b, textState.g, textState.h)
            // The height is the low 32 bits of the packed `size` value, converted to float as an
            // integer.
            i3.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.a(rect)
    }
}
