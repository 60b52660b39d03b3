/*
 * Routes a two-argument call to one of several UI bodies, chosen by an integer kind fixed at
 * construction, and casts the captured target and the arguments to the types that body expects.
 * Kinds 1, 2, 3, 5 and 6 have bodies, and every other value, including 4, throws.
 */
package app.dispatch

import app.layout2.b7_2
import app.layout2.r6
import app.stats.DetailComponents
import app.ui.PairingTabs
import app.settings.RoutingScreensKt
import app.settings.AppScreensKt
import app.ui.theme.ThemeMode

import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.RoutingType

import o2.f1_2

import app.misc.y2_2

import app.vpn2.ConnectionStats

/** Two-argument lambda whose body is selected by [kind]; [target] is the captured value. */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : df.o_2<Any?, Any?, Any?> {

    /**
     * Drops its middle argument, so an instance built this way behaves exactly like one from the
     * primary constructor with the same target and kind.
     */
    constructor(target: Any?, unused: Int, kind: Int) : this(target, kind)

    /**
     * The casts assume the caller passes arguments that match the kind, and a mismatch throws
     * ClassCastException. Kinds 1 to 3 ignore p2 and return Unit after their call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            1 -> Unit.also {
                RoutingScreensKt.RoutingModeLabel(target as RoutingType, p1 as o2.p_2, o2.j_2.C(1))
            }
            2 -> Unit.also {
                AppScreensKt.connectionInfoCard(target as ThemeMode, p1 as o2.p_2, o2.j_2.C(1))
            }
            3 -> Unit.also {
                DetailComponents.showCard(target as ConnectionStats, p1 as o2.p_2, o2.j_2.C(1))
            }
            5 -> Unit.also {
                val target = target as f1_2
                val innerComposer = p1 as o2.t_2
                val scopeChanged = (p2 as Int)
                // p2 is split into bit 0 and a test of its low two bits: p2 = 2 gives (0, false)
                // and p2 = 3 gives (1, true). When S returns false, only V runs and neither entry
                // is built.
                if (innerComposer.S(scopeChanged and 1, scopeChanged and 3 != 2)) {
                    // The first entry gets true when h() is 0 and the second when h() is 1, so any
                    // other h() gives both false.
                    r6.b(
                        target.h() == 0,
                        innerComposer.P().let { currentValue ->
                            (if (currentValue === o2.o_2.a) run {
                                // Built only when P() returns the o2.o_2.a sentinel. It is then
                                // passed to m0 and used, and otherwise the value P() returned is
                                // reused, so index 0 stays bound to this entry.
                                val click = PairingTabs.select(target, 0)
                                innerComposer.m0(click)
                                click
                            } else currentValue) as df.a_2
                        },
                        null, false, PairingTabs.scanLabel, 0L, 0L,
                        innerComposer, 24624
                    )
                    r6.b(
                        target.h() == 1,
                        innerComposer.P().let { currentValue ->
                            (if (currentValue === o2.o_2.a) run {
                                val click = PairingTabs.select(target, 1)
                                innerComposer.m0(click)
                                click
                            } else currentValue) as df.a_2
                        },
                        null, false, PairingTabs.searchLabel, 0L, 0L,
                        innerComposer, 24624
                    )
                } else innerComposer.V()
                Unit
            }
            6 -> {
                val profile = target as RoutingProfile
                val composer = p1 as o2.t_2
                val changed = (p2 as Int)
                if (composer.S(changed and 1, changed and 3 != 2)) {
                    // The message comes from the string resource, with the profile's name as its
                    // only format argument.
                    b7_2.b(
                        y2_2.b(
                            R.string.routing_delete_profile_message,
                            arrayOf<Any?>(profile.name),
                            composer
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else composer.V()
                Unit
            }
            else -> error("DispatchLambda: no body for kind $kind")
        }
    }
}
