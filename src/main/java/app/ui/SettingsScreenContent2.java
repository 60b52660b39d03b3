/*
 * Supplies thirty small two-argument bodies from one class, chosen by kind: cases 0 to 28 each
 * have their own body, and every other kind value falls to the default. Each body casts its first
 * argument to t_2 and its second to Integer, runs the same bit test on that integer, and then
 * either makes one call built from a captured ThemeColors color or calls V. The calls take four
 * shapes: h2.b with a sized a2_2.n modifier, h2.b with no modifier, b7_2.b with an R.string
 * resource, and one nested l1.o_2.a chain that three cases share. Every path returns c0_2.a.
 */
package app.ui;

import app.ui.theme.ThemeColors;

import app.layout2.b7_2;
import app.layout2.h2;

import j3.u_2;

import l1.a2_2;
import l1.b_2;

import llc.itdev.incy.R;

import na.cc_2;
import na.he;
import na.ia_2;
import na.jd_2;
import na.lf_2;
import na.pd_2;
import na.pe_2;
import na.ub_2;
import na.ue_2;
import na.ve_2;
import na.xb_2;
import na.yc_2;
import na.z9_2;

import o2.t_2;

import app.misc.y2_2;

import oe.c0_2;

import app.coroutines.u6_2;

import q4.r_2;

import s1.f_2;

public final class SettingsScreenContent2 implements df.o_2 {
    // Selects which composable body invoke renders.
    public final int kind;
    /**
     * This is the only color source for every body; each invoke reads it into a local, so all
     * colors come from the ThemeColors instance given at construction.
     */
    public final ThemeColors $themeConfig;

    /**
     * Parameter order is (colors, kind). A kind outside 0 to 28 is not rejected; it selects the
     * default body.
     */
    public SettingsScreenContent2(ThemeColors themeColors, int i) {
        this.kind = i;
        this.$themeConfig = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These three locals are read before the switch so every case shares them: modifier is the
        // base value passed to a2_2.n and b_2.w, and unit is what every branch returns.
        ThemeColors themeColors = this.$themeConfig;
        c3.o_2 modifier = c3.o_2.b;
        c0_2 unit = c0_2.a;
        switch (this.kind) {
            case 0: {
                t_2 composer = (t_2) obj;
                // If obj is not a t_2 the cast throws ClassCastException, and a null obj2 throws
                // NullPointerException when unboxed; both happen before the test below.
                int changed = (Integer) obj2;
                // Worked values: changed = 2 gives the pair (0, false), changed = 0 gives (0,
                // true), and changed = 3 gives (1, true). Every case repeats this exact test.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Cases 0, 4, 6, 8, 10, 12, 19, 22 and 23 share this shape: X.a(), null,
                    // a2_2.n(modifier, 18), a theme color, 432 and 0. Only the source and the
                    // color vary.
                    h2.b(pd_2.a(), null, a2_2.n(modifier, 18), themeColors.textTertiary, composer, 432, 0);
                } else {
                    // V is called only when S returns false, and no other call is made on that
                    // path.
                    composer.V();
                }
                return unit;
            }
            case 1: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // In this file the last two int constants of each b7_2.b call follow which of
                    // the fourth and fifth arguments are filled. Neither gives 0 and 262138, as
                    // here. The fourth alone gives 24576 and 262122. The fifth alone gives 1572864
                    // and 262074. Both give 1597440 and 262058.
                    b7_2.b(y2_2.c(composer, R.string.delete_server), null, themeColors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Same source (cc_2.a()) and error color as case 6, but passes 20 to a2_2.n
                    // where case 6 passes 18.
                    h2.b(cc_2.a(), null, a2_2.n(modifier, 20), themeColors.error, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String str = y2_2.c(composer, R.string.export_action_share);
                    long fontSize = u6_2.c(14);
                    // Cases 3, 5, 7, 9 and 11 differ only in the resource and the color and pass
                    // 14 to u6_2.c; case 15 passes 13. All of them use 24576 and 262122, because
                    // only the fourth argument is filled.
                    b7_2.b(str, null, themeColors.textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 4: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h2.b(ve_2.a(), null, a2_2.n(modifier, 18), themeColors.mutedForeground, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 5: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String str = y2_2.c(composer, R.string.common_delete);
                    long fontSize = u6_2.c(14);
                    // Cases 1, 2, 5 and 6 use themeColors.error. The other b7_2.b cases use
                    // textPrimary or mutedForeground.
                    b7_2.b(str, null, themeColors.error, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h2.b(cc_2.a(), null, a2_2.n(modifier, 18), themeColors.error, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String str = y2_2.c(composer, R.string.subscription_support);
                    long fontSize = u6_2.c(14);
                    b7_2.b(str, null, themeColors.textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 8: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Case 8 matches cases 4, 10 and 12 apart from the X.a() source: all four use
                    // mutedForeground and size 18.
                    h2.b(yc_2.a(), null, a2_2.n(modifier, 18), themeColors.mutedForeground, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String str = y2_2.c(composer, R.string.settings_title);
                    long fontSize = u6_2.c(14);
                    b7_2.b(str, null, themeColors.textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h2.b(ue_2.a(), null, a2_2.n(modifier, 18), themeColors.mutedForeground, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 11: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String str = y2_2.c(composer, R.string.servers_send_to_tv);
                    long fontSize = u6_2.c(14);
                    b7_2.b(str, null, themeColors.textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 12: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h2.b(lf_2.a(), null, a2_2.n(modifier, 18), themeColors.mutedForeground, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 13: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Cases 13, 17 and 18 repeat this exact expression, so editing one leaves the
                    // other two unchanged. The chain is b_2.w(modifier, 0.0f, 12, 1), then
                    // a2_2.o(…, 36, 4), then f1.p_2.g with u_2.c(textTertiary, 0.3f, 0.0f, 14) and
                    // f_2.b(2), and the result goes to l1.o_2.a with flag 0.
                    l1.o_2.a(f1.p_2.g(a2_2.o(b_2.w(modifier, 0.0f, 12, 1), 36, 4), u_2.c(themeColors.textTertiary, 0.3f, 0.0f, 14), f_2.b(2)), composer, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 14: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Differs from case 19 only in passing the y2_2.c result for
                    // R.string.common_close as the second argument, and 384 in place of 432.
                    h2.b(ub_2.a(), y2_2.c(composer, R.string.common_close), a2_2.n(modifier, 18), themeColors.textTertiary, composer, 384, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 15: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String str = y2_2.c(composer, R.string.per_app_proxy_search_hint);
                    long fontSize = u6_2.c(13);
                    // The only text case that passes 13 to u6_2.c (cases 3 to 11 pass 14, case 26
                    // passes 18) and uses mutedForeground.
                    b7_2.b(str, null, themeColors.mutedForeground, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 16: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Passes 16 to a2_2.n, the smallest value among this file's h2.b calls, which
                    // otherwise use 18 or 20.
                    h2.b(pe_2.a(), null, a2_2.n(modifier, 16), themeColors.mutedForeground, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 17: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Identical to cases 13 and 18.
                    l1.o_2.a(f1.p_2.g(a2_2.o(b_2.w(modifier, 0.0f, 12, 1), 36, 4), u_2.c(themeColors.textTertiary, 0.3f, 0.0f, 14), f_2.b(2)), composer, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 18: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l1.o_2.a(f1.p_2.g(a2_2.o(b_2.w(modifier, 0.0f, 12, 1), 36, 4), u_2.c(themeColors.textTertiary, 0.3f, 0.0f, 14), f_2.b(2)), composer, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 19: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h2.b(ub_2.a(), null, a2_2.n(modifier, 18), themeColors.textTertiary, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 20: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Matches case 24 except for the resource and r_2.W in place of r_2.X. Both
                    // leave the fourth argument at 0L and so use 1572864 and 262074.
                    b7_2.b(y2_2.c(composer, R.string.about_title), null, themeColors.textPrimary, 0L, r_2.W, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                            262074);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 21: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Cases 21 and 27 are identical: z9_2.a(), null second and third arguments,
                    // textPrimary, 48 and 4. Case 25 adds a literal second argument and keeps the
                    // same constants. Case 28 and the default use this no-modifier shape with
                    // xb_2/accent and jd_2/textSecondary.
                    h2.b(z9_2.a(), null, null, themeColors.textPrimary, composer, 48, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 22: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Cases 22 and 23 differ only in the source, he.a() against ia_2.a(). Both use
                    // textSecondary and size 18.
                    h2.b(he.a(), null, a2_2.n(modifier, 18), themeColors.textSecondary, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 23: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h2.b(ia_2.a(), null, a2_2.n(modifier, 18), themeColors.textSecondary, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 24: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String str = y2_2.c(composer, R.string.settings_advanced);
                    r_2 fontWeight = r_2.X;
                    // Only case 24 uses r_2.X; cases 20 and 26 pass r_2.W in this position.
                    b7_2.b(str, null, themeColors.textPrimary, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 25: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // "Back" is a fixed literal, not read through y2_2.c like the R.string values
                    // in the other cases.
                    h2.b(z9_2.a(), "Back", null, themeColors.textPrimary, composer, 48, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 26: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The only call that fills both the fourth argument (u6_2.c(18)) and the fifth
                    // (r_2.W). That is why its flag is 1597440, which is 1572864 + 24576, and its
                    // trailing constant is 262058.
                    b7_2.b(y2_2.c(composer, R.string.settings_app_icon), null, themeColors.textPrimary, u6_2.c(18), r_2.W, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 27: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h2.b(z9_2.a(), null, null, themeColors.textPrimary, composer, 48, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 28: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The only body that uses themeColors.accent.
                    h2.b(xb_2.a(), null, null, themeColors.accent, composer, 48, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Reached by any kind other than 0 to 28, negative values included.
            default: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h2.b(jd_2.a(), null, null, themeColors.textSecondary, composer, 48, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
