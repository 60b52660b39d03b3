@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.datastore

import actions.ScopedAction
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.vpn.CoreBridge
import app.actions.EventCollector
import app.actions.MigrationCoroutine
import combine.ArrayFactory
import app.imageload.TaggedDelegate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import llc.itdev.incy.R
import llc.itdev.incy.service.VpnQuickSettingsTile
import app.importer.LocaleHolder
import app.animation.AppLog
import registry.RegistrySync
import registry.ServiceRegistryHolder
import data.sync.ServerRepository
import app.routing.PremiumIntegration
import app.routing.ProviderRefresher
import app.routing.ServerManager
import app.settings2.FlagSetterLambda
import app.settings2.ValueSetterLambda
import app.subscription.DashboardViewModel
import app.subscription.MainViewModel
import app.subscription.ServerListViewModel
import app.subscription.StateViewModel
import app.subscription.ThemeLoadFlow
import app.subscription.TelroVikViewModel
import app.telrovik.ConfigResolver
import app.telrovik.VpnServiceManager

/**
 * Several suspend lambdas sharing one class; [caseIndex] selects the body that runs.
 */
class SwitchedCoroutine(
    @JvmField val capturedArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /** State-machine label; case 19 keeps its captured argument here instead. */
    @JvmField
    var label: Int = 0

    /**
     * Case 19 never suspends, so label is free to carry the Int argument. Any code that treats
     * label as a state for case 19 would read this argument instead.
     */
    constructor(bridge: CoreBridge, completion: Continuation<Any?>?, argument: Int) : this(bridge, completion, 19) {
        label = argument
    }

    constructor(function: Function1<*, *>, completion: Continuation<Any?>?) : this(function as SuspendLambda, completion, 4)

    /**
     * Each call builds a fresh instance with the same captured argument and case, so every run
     * starts at label 0 and never shares state with another run. The value parameter is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  0)
        1 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  1)
        2 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  2)
        3 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  3)
        4 -> SwitchedCoroutine(capturedArg as SuspendLambda as Function1<*, *>, completion as Continuation<Any?>)
        5 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  5)
        6 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  6)
        7 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  7)
        8 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  8)
        9 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>,  9)
        10 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 10)
        11 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 11)
        12 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 12)
        13 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 13)
        14 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 14)
        15 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 15)
        16 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 16)
        17 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 17)
        18 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 18)
        // The argument is typed as CoreBridge so the secondary constructor is chosen, which copies
        // the stored argument out of label into the new instance's label. Passing 19 here instead
        // would make the copy call isAvailable with 19.
        19 -> SwitchedCoroutine(capturedArg as CoreBridge, completion as Continuation<Any?>, label)
        20 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 20)
        21 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 21)
        22 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 22)
        23 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 23)
        24 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 24)
        25 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 25)
        26 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 26)
        27 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 27)
        28 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 28)
        else -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 29)
    }

    /**
     * Cases 9 and 12 always report COROUTINE_SUSPENDED to the caller and drop what invokeSuspend
     * returned, even if the body ran to its end. Every other case hands back the body's own
     * result, which may be a real value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        9, 12 -> {
            (create(p1, p2 as Continuation<*>) as SwitchedCoroutine).invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
        }
        else -> (create(p1, p2 as Continuation<*>) as SwitchedCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every case except 19 follows the same protocol. Label 0 is the first entry, and label 1 (or
     * 2 in case 12) is a resume after a suspension. result.getOrThrow() rethrows a failure from
     * the suspended call, so steps after the resume point never run on failure. Any other label
     * throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val target = capturedArg
        when (caseIndex) {
            0 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val data = (target as ad.f_2).c.b()
                        label = 1
                        value = rf.z0_2.n(data, this)
                        // label is set before the call so that a resume lands in branch 1 even if
                        // the call suspends and completes on another thread.
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result from the suspending call falls back to pe.w_2.c, so this case
                // never returns null.
                return (value as f6.f_2?)?.a() ?: pe.w_2.c
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val task = target as RegistrySync
                        label = 1
                        if (task.sync(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val holder = target as ServiceRegistryHolder
                        label = 1
                        if (holder.refresh(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val state = target as e2.e1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pair = state.d()
                        // If either the pair or the handler is null, the body returns Unit without
                        // suspending and label stays 0.
                        if (pair != null) {
                            val text = pair.first as m4.g_2
                            val selection = (pair.second as m4.m0_2).a
                            val handler = state.w
                            if (handler != null) {
                                label = 1
                                val value = (handler as e2.r_2).d(text, selection, this)
                                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = target as SuspendLambda
                        label = 1
                        // This case's constructor is the only one that takes the block as a
                        // Function1, and it is invoked with this coroutine as its continuation.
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
                        val events = viewModel.repository.events
                        // The Int picks which EventCollector behaviour handles the events. This
                        // body returns only once collection ends.
                        val collector = EventCollector(viewModel, 3)
                        label = 1
                        if (events.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val settings = (target as ServerListViewModel).settings
                        label = 1
                        // The setter lambda runs on settings.dispatcher, and this body waits until
                        // it has finished.
                        if (na.ga_2.a(settings.dispatcher, ValueSetterLambda(settings, pe.x_2.c, null, 2), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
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
                        val settings = viewModel.settings
                        // These nine settings flows are combined. Adding or removing one changes
                        // the array passed both inside ArrayFactory and as the last argument
                        // below, so both must stay the same array.
                        val flows = arrayOf<rf.i_2>(
                            settings.selectedProtocol,
                            settings.autoConnect,
                            settings.killSwitch,
                            settings.splitTunneling,
                            settings.customDns,
                            settings.blockAds,
                            settings.startOnBoot,
                            settings.notifications,
                            settings.theme
                        )
                        // A different selector (5) from the other EventCollector uses in cases 5
                        // and 9.
                        val collector = EventCollector(viewModel, 5)
                        label = 1
                        // The array is passed both inside ArrayFactory and as the last argument,
                        // so the two must always refer to the same flows.
                        val value = sf.c_2.a(ArrayFactory(flows, 1), ThemeLoadFlow(3, null, 0), this, collector, flows)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val settings = (target as MainViewModel).settings
                        label = 1
                        // The flag passed to the setter is always true in this case.
                        if (na.ga_2.a(settings.dispatcher, FlagSetterLambda(true, settings, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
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
                        val viewModel = target as TelroVikViewModel
                        val pairingState = viewModel.repository.pairingState
                        // Selector 6, as used for the pairing state.
                        val collector = EventCollector(viewModel, 6)
                        label = 1
                        // The collection never completes normally, so this body always suspends here.
                        pairingState.c.c(collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.u()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This line is reached only after a resume with label 1, and invoke discards the
                // value anyway.
                return null
            }
            10 -> {
                val node = target as f1.i0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val timeout = (b4.p_2.e(node, c4.q1_2.s) as c4.a3_2).b()
                        label = 1
                        if (of.a0_2.m(timeout, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // C0 runs only after the timeout wait has completed. If the wait fails or is
                // cancelled, getOrThrow in branch 1 throws and C0 is skipped.
                node.C0?.invoke()
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = target as f1.q0_2
                        label = 1
                        if (oa.c2_2.a(node, null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // In this case, label 1 means a resume after waiting on the channel and label 2 means
            // a resume after a frame.
            12 -> {
                val node = target as f1.j1_2
                var awaitChannel = true
                when (label) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        // After a channel resume, the first loop pass skips the initial channel
                        // wait and goes straight to the frame wait.
                        awaitChannel = false
                    }
                    2 -> {
                        result.getOrThrow()
                        val invalidator = node.j0
                        // After a frame resume, the invalidator is run here because the loop body
                        // that would have run it was left when the coroutine suspended.
                        if (invalidator != null) {
                            (invalidator as f1.w1_2).d()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (awaitChannel) {
                    val channel = node.o0
                    if (channel != null) {
                        label = 1
                        if (channel.g(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                // Alternates between waiting for a frame and waiting for the next channel signal.
                while (true) {
                    if (node.j0 != null) {
                        val frameCallback = d1.s1_2(27)
                        label = 2
                        if (o2.j_2.r(context).withFrameNanos(a3.c_2(frameCallback, 1), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // j0 is read again after the frame because it may have changed while this
                        // coroutine was suspended.
                        val invalidator = node.j0
                        if (invalidator != null) {
                            (invalidator as f1.w1_2).d()
                        }
                    }
                    val channel = node.o0
                    if (channel != null) {
                        label = 1
                        if (channel.g(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
            }
            13 -> {
                var value: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val refresher = target as ProviderRefresher
                        label = 1
                        // The call's result is returned unchecked. COROUTINE_SUSPENDED therefore
                        // passes through to the caller, and the resumed value comes back through
                        // branch 1.
                        value = refresher.refresh(this)
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            14 -> {
                val tile = target as VpnQuickSettingsTile
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val selectedServer = tile.serverManager.value.selectedServer
                        val routing = tile.settingsRepository.value.routing
                        val transform = ConfigResolver(5, null)
                        // The order of the four flows is the order in which the combining
                        // transform receives their values.
                        val flows = arrayOf<rf.i_2>(VpnServiceManager.status, VpnServiceManager.traffic, selectedServer, routing)
                        val combined = rf.p0_2(flows, transform)
                        // The same ScopedAction class is used in case 27 with selector 5. Here the
                        // selector is 12.
                        val action = ScopedAction(tile, null, 12)
                        label = 1
                        if (rf.z0_2.h(combined, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                var value: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val servers = (target as ServerRepository).servers()
                        label = 1
                        // Same pass-through as case 13. A suspension is returned as is, and the
                        // value arrives on resume through label 1.
                        value = rf.z0_2.m(servers, this)
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (target as j2.z2_2).e
                        label = 1
                        // Both this case and case 17 animate to 0.0f with the same trailing mask.
                        // They differ only in how the animatable is obtained.
                        if (d1.d_2.c(animatable, 0.0f, null, null, null, this, 14) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = target as d1.d_2
                        label = 1
                        if (d1.d_2.c(animatable, 0.0f, null, null, null, this, 14) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val migration = target as MigrationCoroutine
                        label = 1
                        if (migration.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                result.getOrThrow()
                // label here is the argument stored by the constructor, not a state. The call's
                // result is returned directly.
                return (target as CoreBridge).isAvailable(label)
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Unlike case 4, the target is taken directly as a one-argument suspend
                        // function, with no SuspendLambda cast.
                        val function = target as (Continuation<Any?>) -> Any?
                        label = 1
                        if (function.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                var value: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val worker = target as ConstraintTrackingWorker
                        label = 1
                        // Same pass-through. The worker call's result, or its suspension marker,
                        // is the coroutine's result.
                        value = ConstraintTrackingWorker.b(worker, this)
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The delegate's value must be a d1.l_2. Otherwise the cast throws before
                        // anything is animated.
                        val animationState = (target as TaggedDelegate).value as d1.l_2
                        val spec = d1.e_2.i(0.0f, 400.0f, 0.5f, 1)
                        label = 1
                        if (d1.b1_2.e(animationState, 0.0f, spec, true, null, this, 8) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val task = target as q4.c_2
                        label = 1
                        if (task.b(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val premiumManager = (target as PremiumIntegration).premiumManager
                        label = 1
                        // The tag "app_open" is passed through unchanged to the premium refresh.
                        if (premiumManager.refresh("app_open", this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = target as rf.t_2
                        label = 1
                        val value = collector.c(sf.s_2.c, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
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
                        if (settings.setRoutingEnabled(false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The toast and the reconnect happen only once routing has been turned off,
                // because a failed write rethrows from getOrThrow first.
                AppLog.showToast(R.string.toast_routing_disabled)
                VpnServiceManager.reconnect()
                return Unit
            }
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = target as c2.l_2
                        label = 1
                        val value = of.a0_2.l(ScopedAction(owner, null, 5), this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = target as t1.r0_2
                        label = 1
                        val holder = a1.s0_2()
                        node.a.a.c(t1.q0_2(holder, node), this)
                        // COROUTINE_SUSPENDED is returned whatever c returns. Completion comes
                        // only when this continuation is resumed, which then returns Unit through
                        // label 1.
                        return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pagerState: p1.b0_2 = target as p1.b_2
                        // The target is one past the value l() returns, for example 2 gives 3. No
                        // upper bound is checked here.
                        val page = pagerState.l() + 1
                        label = 1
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
