/*
 * Supplies four content lambdas, chosen by flags, each taking three arguments: the second is the
 * o2.t_2 receiver and the third an int bitmask. Case 0 sets up a node from a measure policy and
 * modifier, adds search text while value is empty, then runs the content passed as the first
 * argument. Case 1 and the default wrap a ServerItemContent, in modes 3 and 4, in RoundedSurface,
 * and case 2 shows value as styled text. Every branch first asks S whether to run and otherwise
 * only calls V.
 */
package app.ui;

import app.layout2.b7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.settings.SubscriptionScreens;
import app.ui.theme.ThemeColors;

import llc.itdev.incy.R;

import app.coroutines.u6_2;

public final class ServerListContent implements Function3 {
    public final ThemeColors colors;
    /**
     * Picks the branch: 0, 1 or 2, with any other value taking the default.
     */
    public final int flags;
    /**
     * Holds the query in case 0 and the label in case 2, and is passed on to ServerItemContent in
     * the other branches.
     */
    public final String value;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ThemeColors colors = this.colors;
        String value = this.value;
        Unit unit = Unit.INSTANCE;
        switch (this.flags) {
            case 0:
                {
                    Function2 content = (Function2) obj;
                    o2.t_2 composer = (o2.t_2) obj2;
                    int changed = (Integer) obj3;
                    // If bits 1 and 2 of changed are still clear, they are filled from h(content):
                    // 4 when h returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.h(content) ? 4 : 2;
                    }
                    // Tests the 0x13 bits against 18. For example, changed 18 gives false, while
                    // 20 (4 | 16) gives true, as does any value with bit 1 set.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    if (composer.S(changed & 1, shouldCompose)) {
                        z3.s0_2 measurePolicy = l1.o_2.d(c3.c_2.c, false);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        w2.i_2 localMap = composer.l();
                        c3.r_2 modifier = c3.a_2.c(c3.o_2.b, composer);
                        b4.i_2 nodeConstructor = b4.j_2.b;
                        // After g0, the field S, not the method, picks between k with
                        // nodeConstructor and p0.
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        // Each y2_2 call pairs one b4.j_2 key with the measure policy, local map,
                        // key hash or modifier computed above.
                        o2.y2_2.c(b4.j_2.f, measurePolicy, composer);
                        o2.y2_2.c(b4.j_2.e, localMap, composer);
                        o2.y2_2.a(composer, compositeKeyHash, b4.j_2.g);
                        o2.y2_2.b(composer, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, modifier, composer);
                        // Placeholder text is shown only while the query is empty.
                        if (value.length() == 0) {
                            // Both branches open with c0 under their own number and close with
                            // p(false), so the pairing is the same whichever branch runs.
                            composer.c0(199734202);
                            b7_2.b(oa.y2_2.c(composer, R.string.servers_search), null, colors.textTertiary, u6_2.c(15), null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                            composer.p(false);
                        } else {
                            composer.c0(199981179);
                            composer.p(false);
                        }
                        // Passes only bits 1 to 3 of changed (mask 0xe) along with content.
                        f2.a_2.t(changed & 0xe, content, composer, true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 1:
                {
                    o2.t_2 composer = (o2.t_2) obj2;
                    int changed = (Integer) obj3;
                    // Only the 0x11 bits are tested here: 16 alone gives false, and every other
                    // combination gives true.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // Uses key -302264100 and mode 3, where the default branch uses 964031716
                        // and mode 4.
                        SubscriptionScreens.RoundedSurface(false, false,
                                w2.e_2.d(-302264100, new ServerItemContent(value, colors, 3), composer), composer, 384, 3);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 2:
                {
                    o2.t_2 composer = (o2.t_2) obj2;
                    int changed = (Integer) obj3;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        long fontSize = u6_2.c(15);
                        q4.r_2 fontWeight = q4.r_2.W;
                        long textColor = colors.textTertiary;
                        c3.r_2 modifier = l1.b_2.y(c3.o_2.b, 0.0F, 6, 0.0F, 2, 5);
                        // Reads this.value rather than the local copy; both hold the same string.
                        b7_2.b(this.value, modifier, textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 1597488, 0, 262056);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    o2.t_2 composer = (o2.t_2) obj2;
                    int changed = (Integer) obj3;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        SubscriptionScreens.RoundedSurface(false, false,
                                w2.e_2.d(964031716, new ServerItemContent(value, colors, 4), composer), composer, 384, 3);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }

    public ServerListContent(String value, ThemeColors colors, int flags) {
        this.flags = flags;
        this.value = value;
        this.colors = colors;
    }
}
