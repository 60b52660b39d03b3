/*
 * Runs one of several suspend bodies on a shared object, choosing the body by caseIndex. Each body
 * is a two-step state machine: label 0 does its setup and starts one suspending call, and label 1
 * resumes after that call. invoke first asks create for a fresh instance that carries the same
 * capturedArg and caseIndex, then drives that instance's invokeSuspend with a Unit result. The
 * bodies collect flows into an EventCollector, combine repository or service flows, load servers,
 * run a wrapped lambda, turn routing off and reconnect, or pass a page number to p1.b0_2.g.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.datastore

import app.actions.EventCollector
import app.actions.MigrationCoroutine
import combine.ArrayFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import llc.itdev.incy.R
import llc.itdev.incy.service.VpnQuickSettingsTile
import app.importer.LocaleHolder
import app.animation.AppLog
import data.sync.ServerRepository
import app.subscription.DashboardViewModel
import app.subscription.StateViewModel
import app.subscription.ThemeLoadFlow
import app.subscription.TelroVikViewModel
import app.telrovik.ConfigResolver
import app.telrovik.VpnServiceManager
import app.ui.PairingTask

/**
 * Several suspend lambdas sharing one class; [caseIndex] selects the body that runs.
 */
class SwitchedCoroutine(
    @JvmField val capturedArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /** State-machine label. */
    @JvmField
    var label: Int = 0

    /**
     * Fixes caseIndex at 4 and casts the function to SuspendLambda, so any other function type
     * fails here with ClassCastException rather than later in invokeSuspend.
     */
    constructor(function: Function1<*, *>, completion: Continuation<Any?>?) : this(function as SuspendLambda, completion, 4)

    /**
     * Builds a new instance whose label starts at 0, so each invoke runs its body from the
     * beginning. The value argument is ignored, and any caseIndex not listed here maps to 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        4 -> SwitchedCoroutine(capturedArg as SuspendLambda as Function1<*, *>, completion as Continuation<Any?>)
        5 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  5)
        7 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  7)
        9 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  9)
        14 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 14)
        15 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 15)
        18 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 18)
        20 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 20)
        26 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 26)
        else -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 29)
    }

    /**
     * p2 must be the caller's Continuation, and the new instance reports completion to it. For
     * indexes 9 and 12 the caller always gets COROUTINE_SUSPENDED, whatever the body returned. For
     * every other index the body's own return value is passed through.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        9, 12 -> {
            (create(p1, p2 as Continuation<*>) as SwitchedCoroutine).invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
        }
        else -> (create(p1, p2 as Continuation<*>) as SwitchedCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Label 0 is the first entry, and label 1 is a resume after a suspension. result.getOrThrow() rethrows a failure from
     * the suspended call, so steps after the resume point never run on failure. Any other label
     * throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Read once and cast inside each branch, so a capturedArg of the wrong type throws
        // ClassCastException on the first entry.
        val target = capturedArg
        when (caseIndex) {
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = target as SuspendLambda
                        // The label is set before the call so that if the call suspends, the
                        // resume lands in branch 1 rather than starting the body again.
                        label = 1
                        // The block gets this object as its continuation. If it finishes without
                        // suspending, its return value is dropped and the body falls through to
                        // return Unit.
                        if ((block as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = target as StateViewModel
                        val events = viewModel.owner.appIconFlow
                        // The collector is bound to the same view model whose owner supplies the
                        // flow.
                        val collector = EventCollector<Any?>(viewModel, 3)
                        label = 1
                        if (suspend { events.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = target as DashboardViewModel
                        val settings = viewModel.repository
                        // The nine flows are passed in this fixed order, both wrapped in
                        // ArrayFactory and as the bare array, so reordering them changes the
                        // position that each flow occupies in the call below.
                        val flows = arrayOf<rf.i_2>(
                            settings.totalUploadBytesFlow,
                            settings.totalDownloadBytesFlow,
                            settings.totalConnectionTimeFlow,
                            settings.connectionsCountFlow,
                            settings.todayUploadBytesFlow,
                            settings.todayDownloadBytesFlow,
                            settings.todayConnectionTimeFlow,
                            settings.lastConnectedServerNameFlow,
                            settings.lastConnectionTimestampFlow
                        )
                        val collector = EventCollector<Any?>(viewModel, 5)
                        label = 1
                        // Gets back either COROUTINE_SUSPENDED or a finished value. A finished
                        // value is dropped and the body returns Unit.
                        val value = sf.c_2.a(ArrayFactory(flows, 1), ThemeLoadFlow::emitRaw as Function3<Any?, Any?, Any?, Any?>, this, collector, flows)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // This branch returns null, unlike the Unit that most other branches
                        // return.
                        val viewModel = target as TelroVikViewModel
                        val pairingState = viewModel.session.events
                        val collector = EventCollector<Any?>(viewModel, 6)
                        label = 1
                        // The collection never completes normally, so this body always suspends here.
                        suspend { pairingState.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    // On resume, a failed result stops the branch at getOrThrow, so the call below
                    // runs only after a successful resume.
                    1 -> {
                        result.getOrThrow()
                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.u()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            14 -> {
                // The cast happens before the label switch, so it also runs when resuming at label
                // 1.
                val tile = target as VpnQuickSettingsTile
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Both repository values are read only on first entry, so later changes to
                        // these holders are not seen by this run.
                        val selectedServer = tile.serverManager.value.serverFlow
                        val routing = tile.settingsRepo.value.qsTileDetailsFlow
                        val transform = ConfigResolver(5, null)
                        // The flows are passed to the ConfigResolver transform in this order:
                        // service status, service config, selected server, then routing details.
                        val flows = arrayOf<rf.i_2>(VpnServiceManager.status, VpnServiceManager.config, selectedServer, routing)
                        val combined = rf.p0_2(flows, transform) as kotlinx.coroutines.flow.Flow<Any?>
                        // Each value from the combined flow is passed to this PairingTask, which
                        // holds the tile.
                        val action = PairingTask(tile, 12) as Function2<Any?, Any?, Any?>
                        label = 1
                        if (rf.z0_2.h(combined, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // This is the only branch that returns the call's own result rather than Unit.
            15 -> {
                var value: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val servers = (target as ServerRepository).getAllServers()
                        label = 1
                        // The value is returned as is. If it is COROUTINE_SUSPENDED, the caller
                        // sees a suspension, and the later resume returns the value from branch 1.
                        value = rf.z0_2.m(servers, this)
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val migration = target as MigrationCoroutine
                        label = 1
                        // The migration object is invoked as a one-argument suspend function, with
                        // this object as its continuation.
                        if ((migration as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Any capturedArg is accepted here as a suspend function of one
                        // continuation. If it is not a function, the invoke fails.
                        val function = target as (Continuation<Any?>) -> Any?
                        label = 1
                        if (function.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val settings = (target as LocaleHolder).settings
                        label = 1
                        // Routing is turned off inside a started suspend block, so the steps after
                        // the when run only once the setting call has finished, either at once or
                        // after a resume.
                        if (suspend { settings.setRoutingEnabled(false) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The log and the reconnect run on both paths out of the when, but never when
                // getOrThrow rethrows a failure.
                AppLog.logInfo(R.string.toast_routing_disabled)
                VpnServiceManager.requestReconnect()
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pagerState: p1.b0_2 = target as p1.b0_2
                        // The branch asks to move one past pagerState.l(). For example, if l()
                        // returns 2, page 3 is passed to g.
                        val page = pagerState.l() + 1
                        label = 1
                        // g receives the pager state, the target page and this object as
                        // continuation. A finished result is dropped and the branch returns Unit.
                        if (p1.b0_2.g(pagerState, page, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
