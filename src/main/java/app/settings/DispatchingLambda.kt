/*
 * Runs one of several three-argument bodies, picked by variant: 0 builds a settings section from a
 * captured Context, 2 renders an item card for a captured item, and any other value invokes
 * captured content. Each branch casts p2 and p3 the same way and passes composer.S the low bit of
 * the int and a flag on bits 0x11. When S returns true the branch does its work, otherwise it
 * calls composer.V. Each branch returns Unit.
 */
package app.settings

import android.content.Context
import app.components.ItemCards
import app.vpn2.ConnectionStats as DisplayItem
import llc.itdev.incy.R

// Several three-argument bodies share this class; the variant selects which one runs on the captured value.
class DispatchingLambda(
    val captured: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = o2.o_2.a
        val captured = captured
        when (variant) {
            0 -> {
                // If captured is not the type this variant expects, the cast throws
                // ClassCastException before any composer call.
                val context = captured as Context
                val composer = p2 as o2.t_2
                val changed = p3 as Int
                // With changed = 17, changed and 0x11 is 17, so the flag is true. With changed =
                // 16 it is 16, so the flag is false.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    SettingsSection(
                        oa.y2_2.c(composer, R.string.about_where_servers),
                        w2.e_2.d(-145760825, ContextContentLambda(context, 0), composer),
                        composer,
                        48
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val item = captured as DisplayItem
                val composer = p2 as o2.t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    ItemCards.ItemCard(item, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Variant 1 and any unknown value land here, so captured must then be a w2.d_2.
                val content = captured as w2.d_2
                val composer = p2 as o2.t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 6)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
