/*
 * Runs one of several small UI actions chosen by an integer kind, so one Function0 type serves as
 * the handler for dialog confirmations, sharing, copying to the clipboard, routing profile edits
 * and coroutine starts. Callers capture two values at construction. Nothing runs until invoke, and
 * each call repeats the same action with the same values.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.datastore.SwitchedCoroutine
import app.settings.URLSchemeItem
import app.model.ListEntry
import app.subscription.AddContentViewModel
import app.subscription.DeepLinkInfo
import app.subscription.PageLoadCoroutine
import app.subscription.ResetDefaultsCoroutine
import app.subscription.RoutingViewModel
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Each kind selects one closure, and first and second are the two values it captured, cast back to
 * the types that kind expects. Passing values of other types fails with ClassCastException only
 * when invoke runs. Every kind returns Unit; other kinds throw.
 */
class TaskDispatcher(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    /**
     * Builds a kind 21 dispatcher. The function is cast to ue.l_2 here, so a mismatched function
     * fails at construction rather than at invoke.
     */
    constructor(scope: CoroutineScope, function: Function1<*, *>) : this(21, scope, function as ue.l_2)

    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 1 and 2 differ only in the action type they cast to. The action runs before
            // visibility is set to false, so if it throws, the state holder keeps its old value.
            0 -> {
                val action = first as DialogAction
                val visible = second as o2.z0_2<Any?>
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
                // Passes setSelected the ids of every config in list order. An empty list passes
                // an empty id list.
                viewModel.setSelected(configs.map { it.id })
                Unit
            }
            5 -> {
                val context = first as Context
                val link = second as DeepLinkInfo
                // Shares the link's URI as plain text through the system chooser, with a null
                // chooser title.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", link.uri.toString())
                context.startActivity(Intent.createChooser(intent, null))
                Unit
            }
            6 -> {
                val viewModel = first as AddContentViewModel
                val context = second as Context
                val action = ConfigActionLambda(context, 2)
                // A ConfigActionLambda for the context is handed to a CoroutineTask, which is
                // started with a scope obtained from the view model. This call returns without
                // waiting for that work.
                of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, CoroutineTask(viewModel, context, action, null, 10) as Function2<Any?, Any?, Any?>, 3)
                Unit
            }
            7 -> {
                val viewModel = first as SettingsViewModel
                val key = (second as ListEntry).key
                of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, PageLoadCoroutine(viewModel, key, null, 0) as Function2<Any?, Any?, Any?>, 3)
                Unit
            }
            8 -> {
                val viewModel = first as RoutingViewModel
                val json = second as String
                val profileFlow = viewModel.routingProfile
                // The profile is written first and profileChanged second. Unlike kind 17, this
                // path also marks the profile as changed.
                val profile = RoutingProfile.createCustom(json)
                profileFlow.value = profile
                val changedFlow = viewModel.profileChanged
                changedFlow.value = true
                Unit
            }
            9 -> {
                (first as Function1<Any?, Any?>).invoke((second as URLSchemeItem).scheme)
                Unit
            }
            10 -> {
                val lines = first as List<*>
                val context = second as Context
                // Joins the entries with a newline between them and copies the result under the
                // label logs. If no clipboard service is returned, nothing is copied, but the
                // toast still shows.
                val joined = pe.s_2.Q(lines, "\n", null, null, a3.a_2(8), 30)
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText("logs", joined))
                Toast.makeText(context, context.getString(R.string.common_copied), 0).show()
                Unit
            }
            16 -> {
                val viewModel = first as RoutingViewModel
                val visible = second as o2.z0_2<Any?>
                // The reset work is only started here. The dialog state is set to false right
                // away, before that work completes.
                of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, ResetDefaultsCoroutine(viewModel, null, 1) as Function2<Any?, Any?, Any?>, 3)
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
                    // The holder's current list is read once, and each subscription in it goes to
                    // updateSubscription in list order.
                    viewModel.updateSubscription(iterator.next() as Subscription)
                }
                Unit
            }
            21 -> {
                val scope = first as CoroutineScope
                val block = second as ue.l_2
                // Starts SwitchedCoroutine wrapping the block in the captured scope, using the
                // of.z_2.UNDISPATCHED start option.
                of.a0_2.z(scope, null, of.z_2.UNDISPATCHED, SwitchedCoroutine(block as Function1<*, *>, null), 1)
                Unit
            }
            else -> throw IllegalStateException("TaskDispatcher kind " + kind)
        }
    }
}
