package app.ui

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import app.datastore.SwitchedCoroutine
import app.model.ChoiceOption
import app.model.ListEntry
import app.subscription.AddContentViewModel
import app.subscription.DeepLinkInfo
import app.subscription.PageLoadCoroutine
import app.subscription.ResetDefaultsCoroutine
import app.subscription.RoutingViewModel
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.telrovik.ActiveSession
import app.telrovik.SubscriptionExpiryNotifier
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import llc.itdev.incy.MainActivity
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Each kind selects one closure, and first and second are the two values it captured, cast back to
 * the types that kind expects. Passing values of other types fails with ClassCastException only
 * when invoke runs. Kinds 4, 14, 19, 20, 22, 24 and 27 return a value, and the rest return Unit.
 */
class TaskDispatcher(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    /**
     * This constructor always builds kind 21, so invoking the result launches the function in the
     * given scope.
     */
    constructor(scope: CoroutineScope, function: Function1<*, *>) : this(21, scope, function as ue.l_2)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val action = first as DialogAction
                val visible = second as o2.z0_2<Any?>
                // The action runs before the flag is cleared, so if it throws, the dialog stays
                // visible.
                action.invoke()
                visible.value = false
                Unit
            }
            1 -> {
                val action = first as DialogCallback
                val visible = second as o2.z0_2<Any?>
                action.invoke()
                visible.value = false
                Unit
            }
            2 -> {
                val action = first as DialogHandler
                val visible = second as o2.z0_2<Any?>
                action.invoke()
                visible.value = false
                Unit
            }
            3 -> {
                val viewModel = first as ServerListViewModel
                val configs = second as ArrayList<VLESSConfig>
                viewModel.setSelected(configs.map { it.id })
                Unit
            }
            4 -> {
                val owner = first as b3.g_2
                val target = second
                val composition = owner.c
                val table = composition.c
                val reader = table.d()
                var location: b3.l_2? = null
                // Find the first group whose key or one of whose slots holds the target
                try {
                    var group = 0
                    // The scan stops at the first match, and a group's key is checked before its
                    // slots. A target wrapped in o2.a2_2 matches through its a field.
                    search@ while (group < table.s) {
                        if (reader.l(group)) {
                            val key = reader.n(group)
                            if (key === target || (key as? o2.a2_2)?.a === target) {
                                // A null slot index means the group key matched, not one of its
                                // slots.
                                location = b3.l_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = o2.j2_2.b(group, groups)
                        val next = group + 1
                        // Groups take five ints each, and the fifth int of the next group marks
                        // where this group's slots end. The last group uses reader.e instead.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === target || (value as? o2.a2_2)?.a === target) {
                                location = b3.l_2(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even when a match breaks out early or an access throws.
                    reader.c()
                }
                val list: List<*>
                if (location != null) {
                    val groupIndex = location.a
                    val slotIndex = location.b
                    val pathReader = table.d()
                    val path: ArrayList<*>
                    try {
                        path = b3.c_2.c(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    list = pe.s_2.Y(composition.I(), path)
                } else {
                    // When nothing is found, the list is pe.v_2.c instead of null.
                    list = pe.v_2.c
                }
                b3.a_2(list)
            }
            5 -> {
                val context = first as Context
                val link = second as DeepLinkInfo
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", link.uri.toString())
                // The link is shared as plain text through a chooser, so the target app is picked
                // each time.
                context.startActivity(Intent.createChooser(intent, null))
                Unit
            }
            6 -> {
                val viewModel = first as AddContentViewModel
                val context = second as Context
                val action = ConfigActionLambda(context, 2)
                of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, CoroutineTask(viewModel, context, action, null, 10), 3)
                Unit
            }
            7 -> {
                val viewModel = first as SettingsViewModel
                val key = (second as ListEntry).key
                of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, PageLoadCoroutine(viewModel, key, null, 0), 3)
                Unit
            }
            8 -> {
                val viewModel = first as RoutingViewModel
                val json = second as String
                val profileFlow = viewModel.routingProfile
                val profile = RoutingProfile.createCustom(json)
                // The profile is set before profileChanged is raised, so anything reacting to the
                // flag sees the new profile.
                profileFlow.l(null, profile)
                val changedFlow = viewModel.profileChanged
                changedFlow.l(null, true)
                Unit
            }
            9 -> {
                (first as Function1<Any?, Any?>).invoke((second as ChoiceOption).value)
                Unit
            }
            10 -> {
                val lines = first as List<*>
                val context = second as Context
                val joined = pe.s_2.Q(lines, "\n", null, null, a3.a_2(8), 30)
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                // If the clipboard service is null, nothing is copied, but the toast still shows.
                clipboard?.setPrimaryClip(ClipData.newPlainText("logs", joined))
                Toast.makeText(context, context.getString(R.string.common_copied), 0).show()
                Unit
            }
            11 -> {
                (first as d.g_2).c = second as Function0<*>
                Unit
            }
            12 -> {
                (first as qf.l_2).n(second)
                Unit
            }
            13 -> {
                val request = first as b6.c1_2
                val connectivityManager = second as ConnectivityManager
                // The removal and the empty check share one lock, so no other request can be added
                // between them. The callback in d8.h_2.a is unregistered only after the last
                // request is gone.
                synchronized(d8.h_2.b) {
                    val callbacks = d8.h_2.c
                    callbacks.remove(request)
                    if (callbacks.isEmpty()) {
                        z7.y_2.c()
                        d8.n_2.a
                        connectivityManager.unregisterNetworkCallback(d8.h_2.a)
                        d8.h_2.f = false
                        d8.h_2.d = null
                        d8.h_2.e = false
                    }
                }
                Unit
            }
            14 -> {
                val serializer = first as dg.w_2
                val serialName = second as String
                // A cached descriptor is reused. Otherwise one element is added per value, named
                // after it, with false passed for each element.
                var descriptor: dg.u0_2? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    descriptor = dg.v_2(serialName, values.size)
                    for (value in values) {
                        descriptor.j(value.name, false)
                    }
                }
                descriptor
            }
            15 -> {
                (first as Function1<Any?, Any?>).invoke(second as tg.g_2)
                Unit
            }
            16 -> {
                val viewModel = first as RoutingViewModel
                val visible = second as o2.z0_2<Any?>
                of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, ResetDefaultsCoroutine(viewModel, null, 1), 3)
                visible.value = false
                Unit
            }
            17 -> {
                val json = first as String
                val state = second as o2.z0_2<Any?>
                state.value = RoutingProfile.createCustom(json)
                Unit
            }
            18 -> {
                val subscriptions = first as o2.v2_2<*>
                val viewModel = second as ServerListViewModel
                val iterator = (subscriptions.value as List<*>).iterator()
                while (iterator.hasNext()) {
                    viewModel.updateSubscription(iterator.next() as Subscription)
                }
                Unit
            }
            19 -> {
                val manager = first as e2.e1_2
                val size = ((second as o2.z0_2<*>).value as y4.l_2).a
                // Both packed halves are NaN until a position is found
                var position = 9205357640488583168L
                val selection = manager.f()
                if (selection != null) {
                    val handle = manager.e()
                    val branch = if (handle == null) -1 else e2.f1_2.`$SwitchMap$t1$d0_2`[handle.ordinal]
                    if (branch != -1) {
                        // Branch 1 reads selection.a and branch 2 reads selection.b. Branch 3
                        // reports that the cursor is unsupported, and any other value returns
                        // null. A null handle maps to -1 and leaves the position unset.
                        if (branch != 1) {
                            if (branch != 2) {
                                if (branch != 3) {
                                    kotlin.reflect.jvm.internal.impl.protobuf.a_2.q()
                                    return null
                                }
                                v.j_2.l("SelectionContainer does not support cursor")
                                return null
                            }
                            position = e2.g1_2.b(manager, size, selection.b)
                        } else {
                            position = e2.g1_2.b(manager, size, selection.a)
                        }
                    }
                }
                i3.b_2(position)
            }
            20 -> {
                val manager = first as e2.z1_2
                val size = ((second as o2.z0_2<*>).value as y4.l_2).a
                // Both packed halves are NaN until a position is found
                var position = 9205357640488583168L
                val dragStart = manager.i()
                if (dragStart != null) {
                    val startOffset = dragStart.a
                    val text = manager.m()
                    // If there is no drag start or the text is missing or empty, the position
                    // stays unset.
                    if (text != null && text.s.length != 0) {
                        val handle = manager.r.value as t1.d0_2?
                        val branch = if (handle == null) -1 else e2.b2_2.`$SwitchMap$t1$d0_2`[handle.ordinal]
                        if (branch != -1) {
                            val packedOffset: Long
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    kotlin.reflect.jvm.internal.impl.protobuf.a_2.q()
                                    return null
                                }
                                val range = manager.n().b
                                m4.m0_2.c
                                // Branch 3 takes the lower 32 bits of the range, while branches 1
                                // and 2 take the upper 32 bits.
                                packedOffset = range and 0xffffffffL
                            } else {
                                val range = manager.n().b
                                m4.m0_2.c
                                packedOffset = range shr 32
                            }
                            val offset = packedOffset.toInt()
                            val state = manager.d
                            if (state != null) {
                                val layoutResult = state.d()
                                if (layoutResult != null) {
                                    val layoutState = manager.d
                                    if (layoutState != null) {
                                        val annotatedText = layoutState.a.a
                                        if (annotatedText != null) {
                                            // The mapped offset is clamped to the range 0 to the
                                            // text length before it is used for a line lookup.
                                            val transformed = oa.dd_2.c(manager.b.c(offset), 0, annotatedText.s.length)
                                            val x = Float.fromBits((layoutResult.d(startOffset) shr 32).toInt())
                                            val result = layoutResult.a
                                            val paragraph = result.b
                                            val line = paragraph.d(transformed)
                                            val lineLeft = result.f(line)
                                            val lineRight = result.g(line)
                                            // Math.min and Math.max order the bounds because
                                            // lineLeft may be greater than lineRight.
                                            val clampedX = oa.dd_2.b(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // A position is produced only when size is zero or x
                                            // moved less than half the size's upper-half width
                                            // while being clamped. For example, a width of 41
                                            // gives a limit of 20, so a drift of 25 leaves the
                                            // position unset.
                                            if (y4.l_2.a(size, 0L)
                                                    || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                val top = paragraph.f(line)
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // This packs the clamped x into the upper 32 bits
                                                // and centerY into the lower 32 bits. A line with
                                                // top 100 and bottom 140 gives centerY 120.
                                                position = (clampedX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                i3.b_2(position)
            }
            21 -> {
                val scope = first as CoroutineScope
                val block = second as ue.l_2
                // With UNDISPATCHED, the block starts running on the caller's thread and stays
                // there until its first suspension.
                of.a0_2.z(scope, null, of.z_2.UNDISPATCHED, SwitchedCoroutine(block as Function1<*, *>, null), 1)
                Unit
            }
            22 -> {
                val context = first as Context
                val source = second as e6.a_2
                na.q9_2.a(context, source.a)
            }
            23 -> {
                val owner = first as e8.b_2
                val listener = second as e8.a_2
                val tracker = owner.a
                synchronized(tracker.c) {
                    // Because of short-circuiting, tracker.d() runs only when this removal
                    // actually emptied the set. Removing a listener that is absent does nothing.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                Unit
            }
            24 -> {
                val session = first as ActiveSession
                val viewModel = second as VpnViewModel
                // The result is true only when the session is active and neither job reports c().
                // A null job counts as idle.
                var idle = false
                if (session.isActive()) {
                    val job = viewModel.controller().job
                    if (job == null || !job.c()) {
                        val pending = viewModel.pendingJob
                        if (pending == null || !pending.c()) {
                            idle = true
                        }
                    }
                }
                idle
            }
            25 -> {
                val node = first as f1.q_2
                val scope = second as b4.p0_2
                node.m0 = node.h0.a(scope.c.c(), scope.getLayoutDirection(), scope)
                Unit
            }
            26 -> {
                (first as Ref.ObjectRef<Any?>).element = b4.p_2.e(second as f1.q0_2, z3.f1_2.a)
                Unit
            }
            27 -> {
                val descriptor = first as SerialDescriptor
                val json = second as eg.c_2
                // This maps each alternative name to the index of the element that declared it. A
                // name seen twice throws, even when both uses belong to the same element.
                val usedNames = LinkedHashMap<String, Int>()
                json.a
                fg.o_2.k(json, descriptor)
                val elementsCount = descriptor.elementsCount
                for (i in 0 until elementsCount) {
                    val annotations = descriptor.getElementAnnotations(i).filterIsInstance<eg.q_2>()
                    val jsonNames = pe.s_2.d0(annotations) as eg.q_2?
                    val names = jsonNames?.names ?: continue
                    for (name in names) {
                        val entity = if (descriptor.kind == bg.g_2.c) "enum value" else "property"
                        if (usedNames.containsKey(name)) {
                            throw fg.n_2("The suggested name '$name' for $entity ${descriptor.f(i)} is already one of the names for $entity " +
                                    "${descriptor.f((pe.d0_2.b(name, usedNames) as Number).toInt())} in $descriptor")
                        }
                        usedNames[name] = i
                    }
                }
                // An empty result returns pe.w_2.c instead of the LinkedHashMap.
                if (usedNames.isEmpty()) pe.w_2.c else usedNames
            }
            28 -> {
                val notifier = first as SubscriptionExpiryNotifier
                val subscriptionName = second as String
                val context = notifier.context
                val launchIntent = Intent(context, MainActivity::class.java)
                launchIntent.flags = 268468224
                // The request code and the notification id both come from the name's hash plus
                // 3000. A repeat alert for the same subscription therefore replaces the earlier
                // one, and names with equal hashes share a slot.
                val pending = PendingIntent.getActivity(context, subscriptionName.hashCode() + 3000, launchIntent, 201326592)
                val builder = g5.k(context, "incy_subscription_expiry")
                builder.u.icon = R.drawable.ic_launcher_foreground
                builder.e = g5.k.c(context.getString(R.string.notification_subscription_expired_alert_title))
                builder.f = g5.k.c(context.getString(R.string.notification_subscription_expired_alert_body, subscriptionName))
                builder.j = 1
                builder.d(16, true)
                builder.g = pending
                val notification = builder.b()
                val manager = context.getSystemService("notification") as NotificationManager
                manager.notify(subscriptionName.hashCode() + 3000, notification)
                Unit
            }
            else -> {
                // Every kind not matched above lands here, including negative and out-of-range
                // values.
                val workManager = first as a8.z_2
                val id = second as UUID
                val database = workManager.c
                val task = a8.f_2(19, workManager, id)
                database.o(a3.f0_2(task, 18))
                // This call runs only after the task has been handed to database.o.
                a8.l_2.b(workManager.b, workManager.c, workManager.e)
                Unit
            }
        }
    }
}
