/*
 * Emits one of sixteen fixed pieces of settings UI into the composer passed as the second
 * argument, picked by caseIndex and coloured from the shared ThemeColors. Every branch first runs
 * the same composer.S gate on the flag integer and either emits its content or calls composer.V
 * instead. Most branches emit a single text through j2.b7_2.b. Two build a node with contents
 * between g0 and p(true), and two wrap a SettingsContentLambda2 in
 * SubscriptionScreens.RoundedSurface. The first argument is never read.
 */
package app.ui.settings;

import app.settings.SettingsContentLambda2;
import app.ui.theme.ThemeColors;

import llc.itdev.incy.R;

public final class SettingsScreenLambda implements df.p_2 {
    /**
     * Selects the body. Values 0 to 14 have their own cases, and any other value runs the default,
     * whose body matches case 3.
     */
    public final int caseIndex;
    /**
     * Source of every colour the branches pass directly; it is also handed to
     * SettingsContentLambda2 in cases 5 and 6.
     */
    public final ThemeColors theme;

    public SettingsScreenLambda(ThemeColors theme, int i) {
        this.caseIndex = i;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        oe.c0_2 unit = oe.c0_2.a;
        c3.o_2 companion = c3.o_2.b;
        final ThemeColors theme = this.theme;
        switch (this.caseIndex) {
            case 0: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                // The gate receives bit 0 of the flags and whether bits 0 and 4 differ from bit 4
                // alone. Flags 16 give 0 and false, 17 gives 1 and true, and 0 gives 0 and true.
                // When S returns false the branch calls V and emits nothing.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The only branch that calls j2.t_2.f instead of emitting text; it passes the
                    // border colour and no other theme value.
                    j2.t_2.f(null, 0.0f, theme.border, composer, 0, 3);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    String c = oa.y2_2.c(composer, R.string.routing_geo_hint);
                    // Branches 2, 3, 10 to 13 and the default pass 0L in this position instead of
                    // a c result.
                    long c2 = pa.u6_2.c(15);
                    j2.b7_2.b(c, null, theme.textTertiary, c2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    j2.b7_2.b(oa.y2_2.c(composer, R.string.common_reset), null, theme.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    j2.b7_2.b(oa.y2_2.c(composer, R.string.common_delete), null, theme.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 4: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The modifier chain starts from c3.o_2.b, the same base every modifier in
                    // this class uses.
                    c3.r_2 modifier = l1.a2_2.f(l1.a2_2.d(companion, 1.0f), 300);
                    c3.h_2 horizontalAlignment = c3.c_2.d0;
                    l1.v_2 measurePolicy = l1.u_2.a(l1.h_2.e, horizontalAlignment, composer, 54);
                    // The key hash and local map are read before g0 runs, so the values set below
                    // come from the composer as it was before the node opened.
                    int hashCode = Long.hashCode(composer.T);
                    w2.i_2 localMap = composer.l();
                    c3.r_2 materialized = c3.a_2.c(modifier, composer);
                    b4.i_2 factory = b4.j_2.b;
                    // Emit the layout node, then set its policy, locals, key hash and modifier
                    composer.g0();
                    // The field S, distinct from the gate method S, picks between creating the
                    // node with the factory through k and calling p0. Either way, the same five
                    // setters follow.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer);
                    o2.y2_2.c(b4.j_2.e, localMap, composer);
                    o2.y2_2.a(composer, hashCode, b4.j_2.g);
                    o2.y2_2.b(composer, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, materialized, composer);
                    String title = oa.y2_2.c(composer, R.string.empty_servers);
                    long titleSize = pa.u6_2.c(16);
                    q4.r_2 fontWeight = q4.r_2.W;
                    j2.b7_2.b(title, null, theme.textSecondary, titleSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // The hint text comes from xg.w_2.d, which receives companion and 8 together
                    // with the composer twice; its result is used as the string.
                    String hint = xg.w_2.d(companion, 8, composer, R.string.empty_servers_hint, composer);
                    long hintSize = pa.u6_2.c(14);
                    j2.b7_2.b(hint, null, theme.textTertiary, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    // p(true) pairs with the g0 above; both texts are emitted between the two
                    // calls.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 5: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 5 and 6 differ in RoundedSurface's first argument, the
                    // SettingsContentLambda2 kind, the key passed to w2.e_2.d and the trailing
                    // numbers.
                    SubscriptionScreens.RoundedSurface(false, false, w2.e_2.d(-898854715, new SettingsContentLambda2(theme, 15), composer), composer, 384, 3);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    SubscriptionScreens.RoundedSurface(true, false, w2.e_2.d(1302666933, new SettingsContentLambda2(theme, 16), composer), composer, 390, 2);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    String c6 = oa.y2_2.c(composer, R.string.about_disclaimer);
                    long c7 = pa.u6_2.c(15);
                    long j = theme.textTertiary;
                    long lineHeight = pa.u6_2.c(18);
                    // The only branch passing a line height, c of 18, alongside a modifier built
                    // from d with 1.0f and v with 20 and 12.
                    j2.b7_2.b(c6, l1.b_2.v(l1.a2_2.d(companion, 1.0f), 20, 12), j, c7, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24624, 48, 260072);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 8: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The only branch whose text is a string literal rather than a resource read
                    // through oa.y2_2.c or a helper.
                    j2.b7_2.b("Mode", l1.b_2.y(c3.o_2.b, 16, 12, 0.0f, 4, 4), theme.textTertiary, pa.u6_2.c(15), q4.r_2.W, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597494, 0, 262056);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    c3.r_2 modifier = l1.b_2.u(l1.a2_2.d(companion, 1.0f), 16);
                    // Same emission sequence as case 4, but with a measure policy from l1.v1_2.a
                    // over c3.c_2.a0 instead of l1.u_2.a.
                    c3.i_2 verticalAlignment = c3.c_2.a0;
                    l1.w1_2 measurePolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composer, 48);
                    int hashCode = Long.hashCode(composer.T);
                    w2.i_2 localMap = composer.l();
                    c3.r_2 materialized = c3.a_2.c(modifier, composer);
                    b4.i_2 factory = b4.j_2.b;
                    // Emit the layout node, then set its policy, locals, key hash and modifier
                    composer.g0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer);
                    o2.y2_2.c(b4.j_2.e, localMap, composer);
                    o2.y2_2.a(composer, hashCode, b4.j_2.g);
                    o2.y2_2.b(composer, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, materialized, composer);
                    long accent = theme.accent;
                    // Runs j2.i4_2.a with the accent colour and a modifier from n with 20 before
                    // the loading text, so it comes first between g0 and p(true).
                    j2.i4_2.a(l1.a2_2.n(companion, 20), accent, 2, 0L, 0, 0.0f, composer, 390, 56);
                    // md.d_2.i takes companion, 12 and the composer twice, like the hint helper in
                    // case 4, and returns the loading string.
                    String loading = md.d_2.i(companion, 12, composer, R.string.common_loading, composer);
                    long c10 = pa.u6_2.c(15);
                    j2.b7_2.b(loading, null, theme.textSecondary, c10, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    j2.b7_2.b(oa.y2_2.c(composer, R.string.common_close), null, theme.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 11: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Adds weight q4.r_2.W to the allow text, unlike the deny text in case 12,
                    // which uses textTertiary and no weight.
                    j2.b7_2.b(oa.y2_2.c(composer, R.string.battery_opt_allow), null, theme.accent, 0L, q4.r_2.W, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 12: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    j2.b7_2.b(oa.y2_2.c(composer, R.string.battery_opt_deny), null, theme.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 13: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    j2.b7_2.b(oa.y2_2.c(composer, R.string.common_cancel), null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 14: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The only single-text branch that uses size c of 14.
                    j2.b7_2.b(oa.y2_2.c(composer, R.string.update_later), null, theme.textTertiary, pa.u6_2.c(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                o2.t_2 composer = (o2.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    j2.b7_2.b(oa.y2_2.c(composer, R.string.common_delete), null, theme.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
