/*
 * Renders one of several small pieces of settings UI, chosen by kind: texts, a coloured shape and
 * icons. Every branch reads the composer and flags from its two arguments and applies the same
 * skip check. It then either emits its content or calls V(). Colours come from the ThemeColors
 * passed in, and the result is always Unit.
 */
package app.animation;

import app.ui.theme.ThemeColors;

import df.Function2;

import app.layout2.b7_2;
import app.layout2.h2;

import l1.a2_2;

import llc.itdev.incy.R;

import na.cc_2;
import na.ub_2;
import na.z9_2;

import app.misc.y2_2;

import oe.Unit;

import app.coroutines.u6_2;

public final class SettingsButtonContent implements Function2 {
    /**
     * Picks the branch. Kinds 0 to 6 have their own cases, and any other value, negatives
     * included, falls to the default cc_2 icon tinted colors.error.
     */
    public final int kind;
    public final ThemeColors colors;

    public SettingsButtonContent(ThemeColors themeColors, int kind) {
        this.kind = kind;
        this.colors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        c3.o_2 modifier = c3.o_2.b;
        // The single Unit instance returned by every branch.
        Unit it$iv = Unit.INSTANCE;
        ThemeColors colors = this.colors;

        switch (kind) {
            case 0: {
                o2.p_2 composer = (o2.p_2) obj;
                int dirty = (Integer) obj2;
                // shouldRender is false only when the two low bits equal 2. For example, dirty 2
                // gives false, while dirty 3 or 0 gives true. Every case repeats this check.
                boolean shouldRender = (dirty & 3) != 2;
                int force = dirty & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(force, shouldRender)) {
                    // Shows R.string.battery_opt_message in textSecondary, with two sizes built
                    // from 14 and 20.
                    b7_2.b(y2_2.c(composerImpl, R.string.battery_opt_message), null, colors.textSecondary, u6_2.c(14), null, null, 0L, null,
                            u6_2.c(20), 0, false, 0, 0, null, composerImpl, 24576, 48, 260074);
                } else {
                    composerImpl.V();
                }
                return it$iv;
            }

            case 1: {
                o2.p_2 composer2 = (o2.p_2) obj;
                int dirty2 = (Integer) obj2;
                boolean shouldRender2 = (dirty2 & 3) != 2;
                int force2 = dirty2 & 1;
                o2.t_2 composerImpl2 = (o2.t_2) composer2;
                if (composerImpl2.S(force2, shouldRender2)) {
                    // A shape built from accent and 0.3 with corner value 2, sized from 40 and 4
                    // after a value of 12 is applied. TintedIconContent draws a similar shape,
                    // using topPadding where this uses 12.
                    l1.o_2.a(f1.p_2.g(a2_2.o(l1.b_2.w(modifier, 0.0F, 12, 1), 40, 4), j3.u_2.c(colors.accent, 0.3F, 0.0F, 14),
                            s1.f_2.b(2)), composerImpl2, 0);
                } else {
                    composerImpl2.V();
                }
                return it$iv;
            }

            case 2: {
                o2.p_2 composer3 = (o2.p_2) obj;
                int dirty3 = (Integer) obj2;
                boolean shouldRender3 = (dirty3 & 3) != 2;
                int force3 = dirty3 & 1;
                o2.t_2 composerImpl3 = (o2.t_2) composer3;
                if (composerImpl3.S(force3, shouldRender3)) {
                    // Kinds 2 and 3 emit the same ub_2 icon at 14, tinted textTertiary, with no
                    // description. QrCodeScreen uses kind 3 for its close button.
                    p3.g_2 icon = ub_2.a();
                    long tint = colors.textTertiary;
                    h2.b(icon, null, a2_2.n(modifier, 14), tint, composerImpl3, 432, 0);
                } else {
                    composerImpl3.V();
                }
                return it$iv;
            }

            case 3: {
                o2.p_2 composer4 = (o2.p_2) obj;
                int dirty4 = (Integer) obj2;
                boolean shouldRender4 = (dirty4 & 3) != 2;
                int force4 = dirty4 & 1;
                o2.t_2 composerImpl4 = (o2.t_2) composer4;
                if (composerImpl4.S(force4, shouldRender4)) {
                    p3.g_2 icon2 = ub_2.a();
                    long tint2 = colors.textTertiary;
                    h2.b(icon2, null, a2_2.n(modifier, 14), tint2, composerImpl4, 432, 0);
                } else {
                    composerImpl4.V();
                }
                return it$iv;
            }

            case 4: {
                o2.p_2 composer5 = (o2.p_2) obj;
                int dirty5 = (Integer) obj2;
                boolean shouldRender5 = (dirty5 & 3) != 2;
                int force5 = dirty5 & 1;
                o2.t_2 composerImpl5 = (o2.t_2) composer5;
                if (composerImpl5.S(force5, shouldRender5)) {
                    // Kind 4 draws z9_2 with the description Back, tinted textPrimary.
                    h2.b(z9_2.a(), "Back", null, colors.textPrimary, composerImpl5, 48, 4);
                } else {
                    composerImpl5.V();
                }
                return it$iv;
            }

            case 5: {
                o2.p_2 composer6 = (o2.p_2) obj;
                int dirty6 = (Integer) obj2;
                boolean shouldRender6 = (dirty6 & 3) != 2;
                int force6 = dirty6 & 1;
                o2.t_2 composerImpl6 = (o2.t_2) composer6;
                if (composerImpl6.S(force6, shouldRender6)) {
                    // Kind 5 draws the same ub_2 icon as kinds 2 and 3, but with the description
                    // Close and a textPrimary tint.
                    h2.b(ub_2.a(), "Close", null, colors.textPrimary, composerImpl6, 48, 4);
                } else {
                    composerImpl6.V();
                }
                return it$iv;
            }

            case 6: {
                o2.p_2 composer7 = (o2.p_2) obj;
                int dirty7 = (Integer) obj2;
                boolean shouldRender7 = (dirty7 & 3) != 2;
                int force7 = dirty7 & 1;
                o2.t_2 composerImpl7 = (o2.t_2) composer7;
                if (composerImpl7.S(force7, shouldRender7)) {
                    // Shows the R.string.delete_server label in colors.error.
                    b7_2.b(y2_2.c(composerImpl7, R.string.delete_server), null, colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composerImpl7, 0, 0, 262138);
                } else {
                    composerImpl7.V();
                }
                return it$iv;
            }

            default: {
                o2.p_2 composer8 = (o2.p_2) obj;
                int dirty8 = (Integer) obj2;
                boolean shouldRender8 = (dirty8 & 3) != 2;
                int force8 = dirty8 & 1;
                o2.t_2 composerImpl8 = (o2.t_2) composer8;
                if (composerImpl8.S(force8, shouldRender8)) {
                    // Any kind outside 0 to 6 draws cc_2 at size 20, tinted colors.error.
                    p3.g_2 icon3 = cc_2.a();
                    long tint3 = colors.error;
                    h2.b(icon3, null, a2_2.n(modifier, 20), tint3, composerImpl8, 432, 0);
                } else {
                    composerImpl8.V();
                }
                return it$iv;
            }
        }
    }
}
