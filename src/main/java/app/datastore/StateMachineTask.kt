package app.datastore

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.withFrameNanos
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.screens.EditorViewModel
import app.screens.QrCodeState
import app.screens.QrCodeViewModel
import app.screens.SettingsOption
import app.screens.SettingsViewModel
import app.screens.StatusHolder
import app.settings.PreferenceUpdateTask
import app.settings.PreferenceWriteTask
import app.settings2.SettingsRepository
import app.ui.Countdown
import app.util.Toaster
import java.util.Collections
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import llc.itdev.incy.R

/**
 * One suspend function that picks its behaviour from kind and casts receiver and argument to the
 * types that kind expects. A kind paired with the wrong types fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class StateMachineTask(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(classifier, block, 19)

    constructor(block: suspend (e7.s_2) -> Any?, value: e7.s_2) : this(block, value, 22)

    /**
     * The receiver is null here, so this only fits kinds that never read receiver.
     */
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val storage = receiver as JavaDataStorage
                val editing = storage.editing
                if (editing.get() == true) {
                    error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // The flag is set before edit and cleared in finally, so a transform that throws
                // or is cancelled still clears the guard for the next call.
                editing.set(true)
                try {
                    val transform = argument as (MutablePreferences) -> Unit
                    storage.dataStore.edit { preferences -> transform(preferences) }
                } finally {
                    editing.set(false)
                }
            }
            1 -> {
                val preferences = (receiver as JavaDataStorage).dataStore.data.firstOrNull()
                // Returns -1L when the data flow ends empty or the key is absent.
                preferences?.get(argument as Preferences.Key<Any>) ?: -1L
            }
            2 -> {
                oa.c2_2.a(receiver as b5.v_2, b4.c_2(argument as i3.c_2, 2))
                Unit
            }
            3 -> {
                b6.i_2.a(argument as List<*>, input as b6.s0_2)
                Unit
            }
            4 -> {
                val message = argument as b6.u0_2
                val store = receiver as b6.h0_2
                val state = store.h.b()
                if (state is b6.e_2) {
                    return store.i().a(b6.e0_2(store, message.d, message.a, null))
                }
                if (state is b6.f1_2 || state is b6.q1_2) {
                    // A failure state is retried only when it is the same instance the message
                    // carried. Any other state rethrows its stored failure.
                    if (state !== message.c) {
                        throw (state as b6.f1_2).b
                    }
                    b6.h0_2.f(store)
                    return store.i().a(b6.e0_2(store, message.d, message.a, null))
                }
                if (state is b6.r0_2) {
                    throw state.b
                }
                if (state is b6.e1_2) {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                null
            }
            5 -> (receiver as suspend (Any?) -> Any?)((argument as b6.e_2).b)
            6 -> {
                b6.h0_2.d(argument as b6.h0_2, input as b6.u0_2)
                Unit
            }
            7 -> {
                val actor = argument as pd.o_2
                val remaining = (actor.U as b6.a_2).a
                // The pending count must already be positive. The do-while handles at least one
                // message and stops when decrementing reaches zero.
                check(remaining.get() > 0)
                // Drain queued messages until the pending count reaches zero
                do {
                    (actor.s as CoroutineScope).ensureActive()
                    val consumer = actor.S as StateMachineTask
                    val message = (actor.T as qf.h_2).g()
                    consumer(message)
                } while (remaining.decrementAndGet() != 0)
                Unit
            }
            8 -> {
                withFrameNanos(a3.c_2(d1.s1_2(27), 1))
                val flow = (receiver as c2.d_2).i() ?: return Unit
                flow.collect(b6.y_2(argument as c2.p_2, 1))
            }
            9 -> {
                val cursor = argument as c2.l_2
                val previous = receiver as Job?
                previous?.join()
                try {
                    cursor.c.i(1.0F)
                    if (!cursor.a) {
                        // Without blinking, the cursor stays at full alpha until cancelled.
                        awaitCancellation()
                    }
                    // Blink: toggle visibility every 500 ms
                    while (true) {
                        // Each half lasts 500 ms, so one hidden-then-shown cycle takes 1 s.
                        delay(500L)
                        cursor.c.i(0.0F)
                        delay(500L)
                        cursor.c.i(1.0F)
                    }
                } finally {
                    // Runs on cancellation as well, so the cursor is always left hidden.
                    cursor.c.i(0.0F)
                }
            }
            10 -> c4.s2_2.a(receiver as c2.r_2, argument as ah.b2_2)
            11 -> {
                val session = input as c4.f2_2
                val owner = argument as c4.s0_2
                // Never resumes. Only cancellation ends it, and the registered handler runs then.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val holder = owner.s
                    val node = holder.a
                    node.a()
                    holder.b.set(r4.f0_2(holder, node))
                    continuation.invokeOnCancellation(b5.d_2(6, session, owner))
                }
            }
            12 -> {
                val recomposer = receiver as o2.x1_2
                val view = argument as View
                try {
                    recomposer.w.first(b6.q_2(2, null, 9))
                } finally {
                    // Detach the recomposer from the view once it is done
                    if (c4.m3_2.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            13 -> (receiver as StateFlow<Any?>).collect(b6.y_2(argument as c4.m2_2, 2))
            14 -> {
                val scope = input as CoroutineScope
                // Poll the on-screen location every frame and react when it moves
                while (scope.isActive) {
                    if (coroutineContext[c4.e2_2.c] != null) {
                        f4.a_2.f()
                        return null
                    }
                    withFrameNanos(c5.c_2.S)
                    val layout = argument as c5.a0_2
                    val location = layout.u0
                    // A detached layout is skipped for this frame but polled again on the next
                    // one.
                    if (!layout.isAttachedToWindow) {
                        continue
                    }
                    // The old coordinates are copied first because getLocationOnScreen overwrites
                    // the same array.
                    val x = location[0]
                    val y = location[1]
                    layout.e0.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        layout.m()
                    }
                }
                Unit
            }
            15 -> {
                val onFinished = argument as () -> Unit
                try {
                    c7.r0_2.b(receiver as c7.r0_2)
                } finally {
                    // Runs even when the call throws or is cancelled.
                    onFinished()
                }
                Unit
            }
            16 -> {
                delay(1000L)
                z7.y_2.c()
                (argument as qf.u_2).n(d8.b_2(7))
                Unit
            }
            17 -> {
                val remaining = argument as o2.z0_2
                // The check uses the current value first, so a value at or below zero returns at
                // once. Otherwise it updates once a second. For example, an end time 2500 ms ahead
                // gives about 1500, 500, then -500 and stops.
                while ((remaining.value as Number).toLong() > 0L) {
                    delay(1000L)
                    remaining.value = (receiver as Countdown).endTimeMillis - System.currentTimeMillis()
                }
                Unit
            }
            18 -> {
                (receiver as SettingsRepository).save(argument as String)
                Unit
            }
            19 -> {
                val classifier = receiver as TextClassifier?
                if (classifier != null) {
                    (argument as suspend (TextClassifier) -> Any?)(classifier)
                } else {
                    null
                }
            }
            20 -> {
                val host = receiver as c4.l1_2
                val item = k1.c_2.a(argument as m4.g_2)
                (host as c4.h_2).a(item)
                Unit
            }
            21 -> (receiver as suspend (e7.f0_2) -> Any?)(argument as e7.f0_2)
            22 -> (receiver as suspend (e7.s_2) -> Any?)(argument as e7.s_2)
            23 -> {
                val producer = input as ProducerScope<Any?>
                val controller = argument as e8.b_2
                val listener = e8.a_2(controller, producer)
                val tracker = controller.a
                synchronized(tracker.c) {
                    // A listener that is already present is neither added again nor sent a value.
                    if (tracker.d.add(listener)) {
                        // First listener starts tracking with the current state
                        if (tracker.d.size == 1) {
                            // Only the first listener computes the state and starts tracking.
                            // Later listeners get the cached tracker.e.
                            tracker.e = tracker.a()
                            z7.y_2.c()
                            Objects.toString(tracker.e)
                            tracker.c()
                        }
                        listener.a(tracker.e)
                    }
                }
                // Suspends until the channel closes, then runs the removal callback.
                producer.awaitClose(ah.k(23, argument as e8.b_2, listener))
                Unit
            }
            24 -> {
                val repository = (receiver as SettingsViewModel).repository
                val value = (argument as SettingsOption).value
                repository.dataStore.edit(PreferenceWriteTask(repository, value, null, 4))
                Unit
            }
            25 -> {
                val viewModel = argument as QrCodeViewModel
                val text = viewModel.code.value as String
                // An empty code is passed as null.
                val result = viewModel.linkSource.createLink(text.takeIf { it.isNotEmpty() })
                val link = result.first as Uri?
                val number = (result.second as Number).toInt()
                val bitmap: Bitmap? = if (link != null) {
                    val content = link.toString()
                    try {
                        val hints = Collections.singletonMap(zd.c_2.ERROR_CORRECTION, ke.a_2.H)
                        val matrix = oa.cd_2.a(content, 720, 720, hints)
                        // 720 × 720 = 518400 pixels, stored row by row at y * 720 + x.
                        val pixels = IntArray(518400)
                        for (y in 0 until 720) {
                            for (x in 0 until 720) {
                                // -16777216 is 0xFF000000, opaque black, and -1 is 0xFFFFFFFF,
                                // opaque white.
                                pixels[y * 720 + x] = if (matrix.a(x, y)) -16777216 else -1
                            }
                        }
                        Bitmap.createBitmap(pixels, 720, 720, Bitmap.Config.ARGB_8888)
                    } catch (e: Exception) {
                        // An encoding failure leaves the bitmap null instead of aborting the state
                        // update.
                        null
                    }
                } else {
                    null
                }
                // Published even when the link or bitmap is null.
                viewModel.state.value = QrCodeState(link, number, bitmap)
                Unit
            }
            26 -> {
                (receiver as StatusHolder).status.first(b6.q_2(2, null, 2))
                (argument as Job).cancel(null)
                Unit
            }
            27 -> {
                val viewModel = argument as EditorViewModel
                viewModel.items.value = viewModel.loader.load()
                Unit
            }
            28 -> {
                try {
                    (receiver as EditorViewModel).store.save(argument as List<*>)
                } catch (e: Exception) {
                    // A failed save only shows a toast and is not rethrown.
                    Toaster.show(R.string.toast_save_error)
                }
                Unit
            }
            else -> {
                val repository = (receiver as EditorViewModel).repository
                repository.dataStore.edit(PreferenceUpdateTask(repository, argument as String, null, 3))
                Unit
            }
        }
    }
}
