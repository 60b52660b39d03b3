package app.actions

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.datastore.BackgroundTask
import app.datastore.StateMachineTask
import app.settings.CleanupHandler
import app.settings.CountdownTask
import app.network.NetworkRelayEvent
import app.routing.ProfileTask
import app.settings2.SettingsRepository
import app.subscription.EagerHolder
import app.subscription.RoutingViewModel
import app.ui.settings.ScreenDisposeAction
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * One function object whose behaviour is picked by dispatchId. resultHolder and continuationSlot
 * are cast to different types in each branch, so they must match the chosen id or invoke throws
 * ClassCastException.
 */
class CallbackDispatcher(
    val dispatchId: Int,
    val resultHolder: Any?,
    val continuationSlot: Any?
) : (Any?) -> Any? {

    /**
     * helper is not stored; this always builds the id 12 variant from state and selection.
     */
    constructor(helper: e2.j_2, state: a1.m0_2, selection: e2.w_2) : this(12, state, selection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (dispatchId) {
            0 -> {
                val file = resultHolder as File
                val producer = continuationSlot as ProducerScope<Unit>
                // file.name is never null, so a null argument never signals.
                if (p1 as String? == file.name) {
                    // Falls back to a blocking send when the channel cannot take the event right away
                    if (producer.channel.trySend(Unit).isFailure) {
                        // Blocks the calling thread until the send completes; runCatching swallows
                        // a failed send, such as on a closed channel.
                        runBlocking(EmptyCoroutineContext) {
                            runCatching { producer.send(Unit) }
                        }
                    }
                }
                Unit
            }

            1 -> {
                val holder = resultHolder as EagerHolder
                val context = continuationSlot as Context
                val uri = p1 as Uri?
                if (uri != null) {
                    holder.viewModelScope.launch(block = BackgroundTask(holder, context, uri, null, 4))
                }
                Unit
            }

            2 -> {
                val result = resultHolder as Ref.IntRef
                val delta = continuationSlot as Ref.IntRef
                val match = p1 as MatchResult
                // -1 marks "no match seen yet", so result keeps the start of the first match while
                // delta is moved past each later one. Matches at 2..4 then 7..9 leave result 2 and
                // delta 10.
                if (result.element == -1) {
                    result.element = match.range.first
                }
                delta.element = match.range.last + 1
                ""
            }

            3 -> {
                val state = resultHolder as e.b_2
                val registration = continuationSlot as d.g_2
                val direct = state.a
                // state.a takes precedence; state.b is used only when state.a is null.
                if (direct != null) {
                    pd.o_2.c(direct, registration.b)
                } else {
                    val fallback = state.b
                    if (fallback == null) {
                        // With neither set, this returns null and no cleanup handler is created.
                        v.j_2.l("Unreachable")
                        return null
                    }
                    val dispatcher = registration.a
                    val removal = c.a0_2(null, dispatcher)
                    val entry = c.y_2(dispatcher, removal)
                    // The entry is added to dispatcher.a before it is passed on, so it is already
                    // registered when c runs.
                    dispatcher.a.add(entry)
                    pd.o_2.c(fallback.b().c, entry)
                }
                CleanupHandler(3, state, registration)
            }

            4 -> {
                val holder = resultHolder as d1.g0_2
                val target = continuationSlot as d1.d0_2
                holder.a.c(target)
                // The flag is set only after c has taken the target.
                holder.b.setValue(true)
                CleanupHandler(4, holder, target)
            }

            5 -> {
                val scope = resultHolder as CoroutineScope
                val parent = continuationSlot as d1.l1_2
                // UNDISPATCHED runs the block on the caller's thread up to its first suspension.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = d1.k1_2(parent, null))
                CountdownTask(2)
            }

            6 -> {
                val parent = resultHolder as d1.l1_2
                val child = continuationSlot as d1.i1_2
                parent.i.add(child)
                CleanupHandler(7, parent, child)
            }

            7 -> {
                val child = resultHolder as d1.l1_2
                val parent = continuationSlot as d1.l1_2
                child.j.add(parent)
                CleanupHandler(5, child, parent)
            }

            8 -> {
                val child = resultHolder as d1.l1_2
                val parent = continuationSlot as d1.f1_2
                CleanupHandler(6, child, parent)
            }

            9 -> {
                val job = resultHolder as Job
                val producer = continuationSlot as ProducerScope<NetworkRelayEvent>
                val update = p1 as NetworkRelayEvent
                // The job is cancelled before the event is forwarded. The trySend result is
                // ignored, so an event the channel cannot take is dropped.
                job.cancel(null)
                producer.trySend(update)
                Unit
            }

            10 -> {
                val vm = resultHolder as RoutingViewModel
                val editingState = continuationSlot as o2.z0_2
                val profile = p1 as RoutingProfile
                vm.viewModelScope.launch(block = ProfileTask(vm, profile, null, 15))
                // Cleared right away; it does not wait for the launched task.
                editingState.setValue(null)
                Unit
            }

            11 -> {
                val scope = resultHolder as CoroutineScope
                val repo = continuationSlot as SettingsRepository
                val key = p1 as String
                scope.launch(block = StateMachineTask(repo, key, null, 18))
                Unit
            }

            12 -> {
                val state = resultHolder as a1.m0_2
                val selection = continuationSlot as e2.w_2
                val layout = p1 as e2.t_2
                // The range spans the whole text, from 0 to its length.
                e2.j_2.n(state, selection, layout, 0, layout.f.a.a.s.length)
                Unit
            }

            13 -> {
                val scope = resultHolder as CoroutineScope
                val target = continuationSlot as c4.l1_2
                val text = p1 as m4.g_2
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = StateMachineTask(target, text, null, 20))
                Unit
            }

            14 -> {
                val manager = resultHolder as e2.e1_2
                val function = continuationSlot as (Any?) -> Any?
                val selection = p1 as e2.w_2
                // l runs before the selection reaches the callback.
                manager.l(selection)
                function.invoke(selection)
                Unit
            }

            15 -> {
                val manager = resultHolder as e2.e1_2
                val context = continuationSlot as Context
                val builder = p1 as v1.a_2
                builder.a()
                val items = builder.a
                val hasSelection = manager.h()
                val copyAction = e2.a0_2(manager, 5)
                val resources = context.resources
                val copyCallback = ScreenDisposeAction(copyAction, null, 1)
                // Copy is offered only while something is selected.
                if (hasSelection) {
                    val label = resources.getString(android.R.string.copy)
                    items.g(w1.d_2(w1.e_2.b, label, android.R.attr.actionModeCopyDrawable, copyCallback))
                }
                val registrar = manager.a
                val selectables = registrar.c(manager.j())
                // "Select all" is offered unless every non-empty selectable is already fully selected
                var fullSelect = true
                val size = selectables.size
                for (index in 0 until size) {
                    val selectable = selectables.get(index) as e2.k
                    val text = selectable.d()
                    // Empty texts are skipped, so with no non-empty selectables, select all is not
                    // offered.
                    if (text.s.length != 0) {
                        val selection = registrar.a().b(selectable.a) as e2.w_2?
                        if (selection == null || Math.abs(selection.a.b - selection.b.b) != text.s.length) {
                            fullSelect = false
                            break
                        }
                    }
                }
                val fullSizeOption = e2.a0_2(manager, 6)
                val selectAllAction = e2.a0_2(manager, 7)
                val resources2 = context.resources
                val selectAllCallback = ScreenDisposeAction(selectAllAction, fullSizeOption, 1)
                if (!fullSelect) {
                    val label = resources2.getString(android.R.string.selectAll)
                    items.g(w1.d_2(w1.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, selectAllCallback))
                }
                builder.a()
                Unit
            }

            16 -> {
                val interactions = resultHolder as j1.k
                val interaction = continuationSlot as j1.l_2
                interactions.b(interaction)
                Unit
            }

            17 -> {
                val brush = resultHolder as j3.j_2
                val style = continuationSlot as j3.q_2
                val drawScope = p1 as b4.p0_2
                drawScope.b()
                l3.d_2.Z(drawScope, brush, style, 0.0f, null, 60)
                Unit
            }

            18 -> {
                val source = resultHolder as j3.h0_2
                val style = continuationSlot as j3.q_2
                val drawScope = p1 as b4.p0_2
                drawScope.b()
                l3.d_2.Z(drawScope, source.f, style, 0.0f, null, 60)
                Unit
            }

            19 -> {
                val interactions = resultHolder as j1.k
                val interaction = continuationSlot as j1.j_2
                interactions.b(interaction)
                Unit
            }

            20 -> {
                val prefix = resultHolder as String
                val tag = continuationSlot as String
                val message = p1 as String
                // With prefix "A" and tag "net", the result is "A [net] " followed by h0 applied
                // to the message with 8192.
                prefix + " [" + tag + "] " + lf.s_2.h0(8192, message)
            }

            21 -> {
                val listHolder = resultHolder as gh.j5_2
                val value = continuationSlot as h1.f_2
                (listHolder.s as q2.b_2).k(value)
                Unit
            }

            22 -> {
                val dispatch = resultHolder as j2.a6
                val node = continuationSlot as h1.u0_2
                val delta = (p1 as h1.s_2).a
                // D0 negates the delta before the axis is picked.
                val scaled = if (node.D0) {
                    i3.b_2.f(delta, -1.0f)
                } else {
                    i3.b_2.f(delta, 1.0f)
                }
                // The packed offset keeps y in the low 32 bits and x in the high 32 bits
                val amount = Float.fromBits(
                    (if (node.z0 == h1.t1_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // A value of 0 goes to the first target type; any other value goes to the second.
                when (dispatch.a) {
                    0 -> (dispatch.b as j2.b6_2).a(amount)
                    else -> {
                        val target = dispatch.b as k2.q_2
                        k2.p_2.a(target.n, target.e(amount))
                    }
                }
                Unit
            }

            23 -> {
                val dragScope = resultHolder as h1.v2_2
                val node = continuationSlot as h1.x2_2
                val event = p1 as h1.s_2
                // event.b negates the delta.
                val direction = if (event.b) -1.0f else 1.0f
                val raw = event.a
                dragScope.a(
                    1,
                    i3.b_2.f(
                        if (node.d == h1.t1_2.Horizontal) i3.b_2.a(raw, 0.0f, 1) else i3.b_2.a(raw, 0.0f, 2),
                        direction
                    )
                )
                Unit
            }

            24 -> {
                val state = resultHolder as h1.o3_2
                val function = continuationSlot as (Any?) -> Any?
                p1 as Long
                val pending = state.e
                // Reset before the callback so the same pending amount is never delivered twice.
                state.e = 0.0f
                function.invoke(pending)
                Unit
            }

            25 -> {
                val owner = resultHolder as h8.c_2
                val entry = continuationSlot as h8.a_2
                val value = p1 as m7.a_2
                owner.b.b(value, entry)
                Unit
            }

            26 -> {
                val owner = resultHolder as h8.e_2
                val entry = continuationSlot as h8.d_2
                val value = p1 as m7.a_2
                owner.b.b(value, entry)
                Unit
            }

            27 -> {
                val owner = resultHolder as h8.i_2
                val entry = continuationSlot as h8.g_2
                val value = p1 as m7.a_2
                owner.b.b(value, entry)
                Unit
            }

            28 -> {
                val owner = resultHolder as h8.l_2
                val entry = continuationSlot as h8.k
                val value = p1 as m7.a_2
                owner.b.b(value, entry)
                Unit
            }

            else -> {
                // Every id above 28 lands here, with the same shape as ids 25 to 28.
                val owner = resultHolder as h8.n_2
                val entry = continuationSlot as h8.m_2
                val value = p1 as m7.a_2
                owner.b.b(value, entry)
                Unit
            }
        }
    }
}
