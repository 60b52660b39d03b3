/*
 * Calls j2.h2.b with theme.accent only when the routing mode string matches the one tied to this
 * instance's kind: "proxy" for kind 0 and "bypass" for any other kind. When the mode does not
 * match, nothing is drawn. V is called when the S check fails.
 */
package app.ui.settings

import androidx.compose.runtime.State
import app.ui.theme.ThemeColors

class RoutingModeLabel(
    val theme: ThemeColors,
    val routingModeFlow: State<String>,
    val kind: Int
) : (o2.p_2, Int) -> Unit {

    override fun invoke(composer: o2.p_2, intValue: Int) {
        // Example: intValue 2 makes parametersChanged false; 0, 1 and 3 make it true.
        val parametersChanged = (intValue and 3) != 2
        val flags = intValue and 1
        val composerImpl = composer as o2.t_2
        if (composerImpl.S(flags, parametersChanged)) {
            when (kind) {
                0 -> {
                    // This is an exact, case-sensitive match, so "Proxy" or "bypass" skips the
                    // call here.
                    if (routingModeFlow.value == "proxy") {
                        composerImpl.c0(-627322390)
                        j2.h2.b(
                            na.qb_2.a(), null,
                            l1.a2_2.n(c3.o_2.b, 24f),
                            theme.accent, composerImpl, 432, 0
                        )
                        composerImpl.p(false)
                    } else {
                        // The non-matching path opens c0 and closes with p(false) with nothing in
                        // between, so the matching and non-matching outcomes pass different
                        // integers to c0.
                        composerImpl.c0(-627022713)
                        composerImpl.p(false)
                    }
                }
                else -> {
                    if (routingModeFlow.value == "bypass") {
                        composerImpl.c0(1521079433)
                        j2.h2.b(
                            na.qb_2.a(), null,
                            l1.a2_2.n(c3.o_2.b, 24f),
                            theme.accent, composerImpl, 432, 0
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(1521379110)
                        composerImpl.p(false)
                    }
                }
            }
        } else {
            composerImpl.V()
        }
    }
}
