/*
 * Draws one small channel indicator, either an icon or a text label, as a composable body. The
 * branch is chosen by caseIndex. The enabled flag picks between paired images, tints or string
 * inputs, and ThemeColors supplies the colors. Every branch reads the Integer passed as changed
 * and hands its low bit and a mask test to S on the composer. It draws only when S returns true,
 * calls V otherwise, and always returns the shared unit value.
 */
package app.ui;

import app.animation.ResourceUtils;

import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import llc.itdev.incy.R;

import na.fd_2;
import na.qb_2;
import na.rc_2;
import na.sc_2;
import na.te_2;

import app.coroutines.u6_2;

/**
 * Keeps no state beyond its three final fields, so each invoke depends only on them and on the two
 * arguments.
 */
public final class ChannelIconLambda implements df.o_2 {

    /**
     * Colors read by the branches: textSecondary, iconTint, primary or textPrimary, depending on
     * caseIndex.
     */
    public final ThemeColors settings;

    /**
     * Selects the branch in invoke. 1 through 5 have their own cases; 0 and any other value,
     * including negatives, draw the case 0 icon.
     */
    public final int caseIndex;

    /**
     * Copied into active. It chooses between paired icons, tints or string inputs, and in cases 3
     * to 5 it decides whether an icon is drawn at all.
     */
    public final boolean enabled;

    /**
     * Argument order is enabled, theme, index; the fields are assigned as given with no checks.
     */
    public ChannelIconLambda(boolean enabled, ThemeColors theme, int index) {

        this.caseIndex = index;
        this.enabled = enabled;
        this.settings = theme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        int index = this.caseIndex;

        c3.o_2 companion = c3.o_2.b;

        oe.c0_2 unit = oe.c0_2.a;

        // Always false, so each ternary that falls back to it gives the same result as the plain
        // (changed & 3) != 2 test used in the other branches.
        boolean fallback = false;

        ThemeColors theme = this.settings;

        boolean active = this.enabled;

        switch (index) {
            case 0:
                {
                    o2.p_2 composerInstance = (o2.p_2) composer;

                    int intValue = (Integer) changed;

                    // Tests the two low bits: changed 2 (binary 10) gives false, while 0, 1 and 3
                    // give true. The low bit alone is passed to S as forceBit.
                    boolean shouldCompose = (intValue & 3) != 2 ? true : fallback;

                    int forceBit = intValue & 1;

                    o2.t_2 impl = (o2.t_2) composerInstance;

                    // Drawing happens only when S returns true; otherwise the else branch calls V
                    // and nothing is drawn on this pass.
                    if (impl.S(forceBit, shouldCompose)) {

                        p3.g_2 icon = active ? sc_2.a() : rc_2.a();

                        // When active, the sc_2 icon gets a fixed literal color through b0_2.d;
                        // when inactive, the rc_2 icon uses the theme's textSecondary.
                        long tint = active ? j3.b0_2.d(4294929259L) : theme.textSecondary;

                        // The size of 20 goes through l1.a2_2.n on the companion value; the
                        // content-description slot is null.
                        j2.h2.b(icon, null, l1.a2_2.n(companion, 20), tint, impl, 432, 0);

                    } else {
                        impl.V();
                    }
                    return unit;
                }
            case 1:
                {
                    o2.p_2 composerInstance = (o2.p_2) composer;

                    int intValue = (Integer) changed;

                    boolean shouldCompose = (intValue & 3) != 2;

                    int forceBit = intValue & 1;

                    o2.t_2 impl = (o2.t_2) composerInstance;

                    if (impl.S(forceBit, shouldCompose)) {

                        // The resource is subscription_channel_bot either way; active only picks
                        // which of two ints is passed along with it.
                        String label = ResourceUtils.stringResourceWithFlag(impl, active ? 1346490681 : 1346492441, R.string.subscription_channel_bot, impl, false);

                        long textSize = u6_2.c(14);

                        // The text size 14 is converted by u6_2.c, and the color is textPrimary
                        // whatever active is.
                        b7_2.b(label, null, theme.textPrimary, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
                    } else {
                        impl.V();
                    }
                    return unit;
                }
            case 2:
                {
                    o2.p_2 composerInstance = (o2.p_2) composer;
                    int intValue = (Integer) changed;
                    boolean shouldCompose = (intValue & 3) != 2 ? true : fallback;
                    int forceBit = intValue & 1;
                    o2.t_2 impl = (o2.t_2) composerInstance;
                    if (impl.S(forceBit, shouldCompose)) {

                        // Only the image follows active here. The tint is iconTint in both states,
                        // and the size is 18, smaller than the 20 of cases 0 and 3.
                        p3.g_2 icon = active ? te_2.a() : fd_2.a();

                        long tint = theme.iconTint;

                        j2.h2.b(icon, null, l1.a2_2.n(companion, 18), tint, impl, 432, 0);
                    } else {
                        impl.V();
                    }
                    return unit;
                }
            case 3:
                {
                    o2.p_2 composerInstance = (o2.p_2) composer;
                    int intValue = (Integer) changed;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceBit = intValue & 1;
                    o2.t_2 impl = (o2.t_2) composerInstance;
                    if (impl.S(forceBit, shouldCompose)) {
                        // Cases 3, 4 and 5 draw the qb_2 icon in primary only when active; when
                        // inactive nothing is drawn. Both paths call c0 with their own int and
                        // then p(false), so each path makes the same pair of calls and differs
                        // only in the int and the content between them.
                        if (active) {
                            impl.c0(321997783);

                            p3.g_2 icon = qb_2.a();

                            long tint = theme.primary;

                            j2.h2.b(icon, null, l1.a2_2.n(companion, 20), tint, impl, 432, 0);

                            impl.p(false);
                        } else {
                            impl.c0(322367024);
                            impl.p(false);
                        }
                    } else {
                        impl.V();
                    }
                    return unit;
                }
            case 4:
                {
                    o2.p_2 composerInstance = (o2.p_2) composer;
                    int intValue = (Integer) changed;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceBit = intValue & 1;
                    o2.t_2 impl = (o2.t_2) composerInstance;
                    if (impl.S(forceBit, shouldCompose)) {
                        // Same shape as case 3, with different ints passed to c0; the size stays
                        // 20.
                        if (active) {
                            impl.c0(-975663357);

                            p3.g_2 icon = qb_2.a();

                            long tint = theme.primary;

                            j2.h2.b(icon, null, l1.a2_2.n(companion, 20), tint, impl, 432, 0);

                            impl.p(false);
                        } else {
                            impl.c0(-975294116);
                            impl.p(false);
                        }

                    } else {
                        impl.V();
                    }
                    return unit;
                }
            case 5:
                {
                    o2.p_2 composerInstance = (o2.p_2) composer;
                    int intValue = (Integer) changed;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceBit = intValue & 1;
                    o2.t_2 impl = (o2.t_2) composerInstance;
                    if (impl.S(forceBit, shouldCompose)) {
                        // As in cases 3 and 4, but the icon is 24 rather than 20.
                        if (active) {
                            impl.c0(-629984378);

                            p3.g_2 icon = qb_2.a();

                            long tint = theme.primary;

                            j2.h2.b(icon, null, l1.a2_2.n(companion, 24), tint, impl, 432, 0);

                            impl.p(false);
                        } else {
                            impl.c0(-629661513);
                            impl.p(false);
                        }
                    } else {
                        impl.V();
                    }
                    return unit;
                }
            // Any caseIndex outside 1 to 5 lands here and repeats case 0 exactly: sc_2 with the
            // fixed color when active, rc_2 with textSecondary otherwise, both at size 20.
            default:
                {
                    o2.p_2 composerInstance = (o2.p_2) composer;
                    int intValue = (Integer) changed;
                    boolean shouldCompose = (intValue & 3) != 2 ? true : fallback;
                    int forceBit = intValue & 1;
                    o2.t_2 impl = (o2.t_2) composerInstance;
                    if (impl.S(forceBit, shouldCompose)) {

                        p3.g_2 icon = active ? sc_2.a() : rc_2.a();

                        long tint = active ? j3.b0_2.d(4294929259L) : theme.textSecondary;

                        j2.h2.b(icon, null, l1.a2_2.n(companion, 20), tint, impl, 432, 0);
                    } else {
                        impl.V();
                    }
                    return unit;
                }
        }
    }
}
