@file:Suppress("UNCHECKED_CAST")

package app.subscription

import app.routing.ServerManager
import app.vpn2.ConnectionState
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import llc.itdev.incy.domain.model.VLESSConfig

// The calls that ConfigSaveCoroutine (a hand-made suspend lambda) makes with its own continuation:
// each runs the suspend member it names with that continuation and answers its result or
// COROUTINE_SUSPENDED.

/** Kind 0 (nothing creates it yet): stores the configs of its (key, config) entries. */
fun ServerManager.saveConfigs(entries: List<*>, completion: Continuation<*>): Any? {
    val configs = ArrayList(entries.map { (it as Pair<*, *>).second as VLESSConfig })
    return (ServerManager::saveServers as (ServerManager, ArrayList<VLESSConfig>, Continuation<*>) -> Any?)(this, configs, completion)
}

/** Kind 1: the switched-to server becomes the selected one. */
fun ServerManager.selectConfig(id: String, completion: Continuation<*>): Any? =
    (ServerManager::setSelectedId as (ServerManager, String?, Continuation<*>) -> Any?)(this, id, completion)

/** Kind 2: restarts the running tunnel with the config (VpnViewModel.reconnect). */
fun VpnViewModel.sendConnectIntent(config: VLESSConfig, connectedAt: Long?, stillValid: () -> Boolean, completion: Continuation<*>): Any? =
    (VpnViewModel::reconnect as (VpnViewModel, VLESSConfig, Long?, () -> Boolean, Continuation<*>) -> Any?)(this, config, connectedAt, stillValid, completion)

// The names under which VpnViewModel, ConnectionMonitor and StateMachineTask (kind 26) read the
// switch's holder (VpnConfigHolder names its fields otherwise).

/** The server the switch goes to while it runs. */
var VpnConfigHolder.pendingConfig: VLESSConfig?
    get() = currentConfig
    set(value) { currentConfig = value }

/** The connection state the switch follows. */
val VpnConfigHolder.status: StateFlow<ConnectionState> get() = source as StateFlow<ConnectionState>
val VpnConfigHolder.connectRunner: StateFlow<ConnectionState> get() = status

/** Before the switch: the server becomes the selected one (serverSource, ConfigSaveCoroutine kind 1). */
val VpnConfigHolder.beforeSwitch: suspend (Any?) -> Any? get() = serverSource as suspend (Any?) -> Any?

/** Whether the running config already is the one switched to (mapper, MappingFunction kind 1). */
val VpnConfigHolder.preferences: (Any?, Any?) -> Boolean get() = { running, target -> mapper.invoke(running, target) == true }

/** Reports a failed switch (converter, ValueConverter kind 24). */
val VpnConfigHolder.errorHandler: (Exception) -> Any? get() = { e -> converter.invoke(e) }

/** Runs a ConfigSaveCoroutine on the caller's continuation; true when it answered true. */
suspend operator fun ConfigSaveCoroutine.invoke(value: Any?): Boolean = (this as suspend (Any?) -> Any?).invoke(value) == true
