/*
 * Packs one of four deferred actions and its arguments into six untyped slots, so one object can
 * be passed where a no-argument function is expected. Each secondary constructor fixes kind and
 * writes its arguments into the slots in its own order. invoke casts the same slots back and runs
 * the branch for that kind, returning Unit in every case.
 */
package app.settings

import android.content.Context
import app.connect.ConnectTask
import app.registry.EntryHandle
import app.saveable.SavedValueHolder
import app.saveable.StateRegistry
import app.saveable.ValueSaver
import app.state.MutableValue
import app.state.ValueHolder
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.ui.settings.ConfigListUi
import app.ui.settings.DispatchMode
import app.ui.settings.readFlag
import app.vpn.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Deferred action whose behaviour is selected by [kind]; the slots hold that action's arguments. */
class DeferredAction2 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
) : () -> Any {
    /**
     * Kind 0: context, state and the two extra states fill slots one to four, holder goes to slot
     * five and the scope to slot six.
     */
    constructor(
        context: Context,
        state: MutableValue<*>,
        holder: ValueHolder,
        coroutineScope: CoroutineScope,
        secondState: MutableValue<*>,
        thirdState: MutableValue<*>,
    ) : this(0, context, state, secondState, thirdState, holder, coroutineScope)

    /**
     * Kind 1: the slot order is viewModel, busy, otherState, mode, settings, scope, which differs
     * from the parameter order; invoke's casts rely on this mapping.
     */
    constructor(
        viewModel: VpnViewModel,
        coroutineScope: CoroutineScope,
        busy: MutableValue<*>,
        mode: DispatchMode,
        settings: SettingsViewModel,
        otherState: MutableValue<*>,
    ) : this(1, viewModel, busy, otherState, mode, settings, coroutineScope)

    /**
     * Kind 2: the four states fill slots two to five in parameter order, and the scope moves to
     * slot six.
     */
    constructor(
        context: Context,
        firstState: MutableValue<*>,
        secondState: MutableValue<*>,
        coroutineScope: CoroutineScope,
        thirdState: MutableValue<*>,
        fourthState: MutableValue<*>,
    ) : this(2, context, firstState, secondState, thirdState, fourthState, coroutineScope)

    /**
     * Kind 3: the slots hold holder, saver, registry, key, value and inputs in parameter order;
     * value stays untyped and is stored as given.
     */
    constructor(
        holder: SavedValueHolder,
        saver: ValueSaver,
        registry: StateRegistry,
        key: String,
        value: Any?,
        inputs: Array<Any?>,
    ) : this(3, holder, saver, registry, key, value, inputs)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // The primary constructor is private, so only kinds 0 to 3 can exist, and kind 3 is
        // handled by the else branch.
        when (kind) {
            0 -> {
                val context = first as Context
                val state = second as MutableValue<*>
                val holder = fifth as ValueHolder
                val coroutineScope = sixth as CoroutineScope
                val secondState = third as MutableValue<*>
                val thirdState = fourth as MutableValue<*>
                // load runs before refresh, and both work on the same state and holder.
                ConnectionSettings.load(context, state, holder)
                ConnectionSettings.refresh(coroutineScope, state, holder, secondState, thirdState)
            }
            1 -> {
                val viewModel = first as VpnViewModel
                val coroutineScope = sixth as CoroutineScope
                val busy = second as MutableValue<*>
                val mode = fourth as DispatchMode
                val settings = fifth as SettingsViewModel
                val otherState = third as MutableValue<*>
                // Connects only when the monitor reports DISCONNECTED and busy is not already set;
                // any other status, or a set busy flag, makes the call do nothing.
                if (viewModel.connectionMonitor.state.value == ConnectionStatus.DISCONNECTED && !readFlag(busy)) {
                    (busy as MutableValue<Any?>).value = true
                    // busy is set to true before the task is launched, and the task receives busy
                    // as well, so the flag is already raised while the launch is pending.
                    coroutineScope.launch(block = ConnectTask(mode, settings, busy, otherState, null, 1))
                }
            }
            2 -> {
                val context = first as Context
                val firstState = second as MutableValue<*>
                val secondState = third as MutableValue<*>
                val coroutineScope = sixth as CoroutineScope
                val thirdState = fourth as MutableValue<*>
                val fourthState = fifth as MutableValue<*>
                // As in kind 0, load runs first and refresh second over the same pair of states.
                ConfigListUi.load(context, firstState, secondState)
                ConfigListUi.refresh(coroutineScope, firstState, secondState, thirdState, fourthState)
            }
            else -> {
                val holder = first as SavedValueHolder
                val saver = second as ValueSaver
                val registry = third as StateRegistry
                val key = fourth as String
                val inputs = sixth as Array<Any?>
                // changed tracks only registry and key changes: the registry is compared by
                // identity, the key by equality.
                var changed = false
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                // saver, value and inputs are overwritten on every call without setting changed.
                holder.saver = saver
                holder.value = fifth
                holder.inputs = inputs
                // Re-register the entry when the registry or the key changed.
                val entry = holder.entry
                // Re-registration needs both an existing entry and a change; with no entry nothing
                // is registered here. Example: same registry, key changes from a to b with an
                // entry present, so it is unregistered, cleared and registered again; a new value
                // with the same registry and key only updates fields.
                if (entry != null && changed) {
                    (entry as EntryHandle).unregister()
                    holder.entry = null
                    holder.register()
                }
            }
        }
        return Unit
    }
}
