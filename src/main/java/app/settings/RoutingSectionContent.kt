/*
 * Builds one routing section, chosen by variant: 0 and 1 draw an accordion item for the proxy or
 * block rules, and any other value draws an expandable advanced section. The holders mode, domains
 * and ips are read here for the selection and the counts, and they are also passed on to the
 * nested RoutingRulesContent or AdvancedRoutingContent. The two accordion variants differ only in
 * their title resource, the accent color taken from stats, the mode value they match, the
 * RoutingModeAction code and the key and code of their rules content.
 */
package app.settings

import app.routing.AdvancedRoutingContent
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/** Content of the proxy (0), block (1) and advanced (other) routing sections. */
class RoutingSectionContent(
    val stats: ThemeColors,
    val mode: o2.z0_2,
    val domains: o2.z0_2,
    val ips: o2.z0_2,
    val variant: Int,
) : df.p_2<Any?, Any?, Any?, Any?> {
    /**
     * o is cast but not used further, o1 must be the composer and o3 a boxed Int; empty and unit
     * are read once for all branches.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?): Any? {
        val empty = o2.o_2.a
        val unit = oe.c0_2.a
        when (variant) {
            0 -> {
                o as n1.c_2
                val composer = o1 as o2.t_2
                val changed = o3 as Int
                // Runs the body unless the composer may skip this group.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val title = "\ud83d\udd00 " + oa.y2_2.c(composer, R.string.routing_proxy)
                    val color = stats.greenAccent
                    // Selected only when mode's value is exactly "proxy"; the cast needs a
                    // non-null String.
                    val isSelected = mode.value as String == "proxy"
                    var onSelect = composer.P()
                    // This callback has no keys, unlike the list items: it is built with code 6
                    // only when P yields the empty marker.
                    if (onSelect === empty) {
                        onSelect = RoutingModeAction(mode, 6)
                        composer.m0(onSelect)
                    }
                    // Counts are recomputed on each pass: v is applied to the raw text, each
                    // element is cast to String, and only elements for which r is false are
                    // counted.
                    val domainCount = lf.r_2.v(domains.value as String).count { !lf.r_2.r(it as String) }
                    val ipCount = lf.r_2.v(ips.value as String).count { !lf.r_2.r(it as String) }
                    // The rules content is wrapped by w2.e_2.d under a fixed key with
                    // RoutingRulesContent code 0; the block variant uses another key and code 2.
                    RoutingComponents.ProfileAccordionItem(
                        title,
                        color,
                        isSelected,
                        onSelect as df.a_2<*>,
                        domainCount,
                        ipCount,
                        w2.e_2.d(892277603, RoutingRulesContent(domains, ips, 0), composer),
                        composer,
                        1575936,
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            1 -> {
                o as n1.c_2
                val composer = o1 as o2.t_2
                val changed = o3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val title = "\ud83d\udeab " + oa.y2_2.c(composer, R.string.routing_block)
                    val color = stats.redAccent
                    val isSelected = mode.value as String == "block"
                    var onSelect = composer.P()
                    if (onSelect === empty) {
                        // Block uses code 10, where proxy uses 6.
                        onSelect = RoutingModeAction(mode, 10)
                        composer.m0(onSelect)
                    }
                    val domainCount = lf.r_2.v(domains.value as String).count { !lf.r_2.r(it as String) }
                    val ipCount = lf.r_2.v(ips.value as String).count { !lf.r_2.r(it as String) }
                    RoutingComponents.ProfileAccordionItem(
                        title,
                        color,
                        isSelected,
                        onSelect as df.a_2<*>,
                        domainCount,
                        ipCount,
                        w2.e_2.d(1763099202, RoutingRulesContent(domains, ips, 2), composer),
                        composer,
                        1575936,
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            else -> {
                o as n1.c_2
                val composer = o1 as o2.t_2
                val changed = o3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The advanced section shows no counts or selection and forwards stats, mode,
                    // domains and ips to AdvancedRoutingContent with code 3.
                    RoutingComponents.ExpandableSection(
                        "\u2699\ufe0f " + oa.y2_2.c(composer, R.string.routing_advanced_section),
                        w2.e_2.d(-1825323477, AdvancedRoutingContent(3, stats, mode, domains, ips), composer),
                        composer,
                        432,
                    )
                } else {
                    composer.V()
                }
                return unit
            }
        }
    }
}
