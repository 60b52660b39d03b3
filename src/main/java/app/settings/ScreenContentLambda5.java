/*
 * Supplies three-argument composable lambdas whose content is chosen by caseIndex. Eight cases
 * pass the stored action and a SettingsScreenContent variant, built on the stored ThemeColors, to
 * j2.t_2.o. Cases 5 and 6 instead emit a SectionHeader titled from a string resource, with a
 * StateContainer holding both fields. Every branch runs its body only when the composer's S check
 * returns true, calls V otherwise, and then returns oe.c0_2.a.
 */
package app.settings;

import app.animation.UiComponentsKt;
import app.ui.SettingsScreenContent;
import app.ui.theme.ThemeColors;
import llc.itdev.incy.R;

public final class ScreenContentLambda5 implements df.p_2 {
    /**
     * Picks the branch in invoke. Values 0 through 8 have their own cases; any other value,
     * negatives included, falls to default, which uses SettingsScreenContent variant 24.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument of j2.t_2.o, and into StateContainer in cases 5 and
     * 6; invoke never calls it directly.
     */
    public final df.a_2 action;
    public final ThemeColors state;

    /**
     * This constructor and the one further down assign the same three fields and differ only in
     * parameter order, so either gives an identical instance for the same values.
     */
    public ScreenContentLambda5(df.a_2 function0, ThemeColors settingsScreenContent, int i) {
        this.caseIndex = i;
        this.action = function0;
        this.state = settingsScreenContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Starts as null, but every branch sets it to oe.c0_2.a before its break, so invoke never
        // returns null.
        Object unit = null;
        switch (this.caseIndex) {
            case 0:
                // The first argument's cast depends on the case: cases 5 and 6 expect n1.c_2 and
                // all others l1.x1_2, so passing the other kind for a given caseIndex throws
                // ClassCastException.
                l1.x1_2 lazyItemScope = (l1.x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int flags = (Integer) obj3;
                // The result is discarded; the only effect is a NullPointerException when the
                // first argument is null.
                lazyItemScope.getClass();
                // S receives bit 0 of flags and a second value that is false only when flags &
                // 0x11 equals 16. For example, flags 16 gives (0, false), flags 17 gives (1, true)
                // and flags 0 gives (0, true).
                o2.t_2 composerImpl = (o2.t_2) composer;
                // Runs the body unless the changed flags mark this call as skippable
                if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                    // Cases 0 to 4, 7, 8 and default share this call shape. They differ only in
                    // the SettingsScreenContent variant (4, 6, 7, 9, 13, 22, 23, 24) and the
                    // integer passed to w2.e_2.d; the trailing constants are the same in all
                    // eight.
                    j2.t_2.o(this.action, null, false, null, null, null, w2.e_2.d(-1247254406, new SettingsScreenContent(this.state, 4), composerImpl), composerImpl, 805306368, 510);
                } else {
                    // When S returns false, V is called instead of emitting any content.
                    composerImpl.V();
                }
                unit = oe.c0_2.a;
                break;
            case 1:
                l1.x1_2 lazyItemScope2 = (l1.x1_2) obj;
                o2.p_2 composer2 = (o2.p_2) obj2;
                int flags2 = (Integer) obj3;
                lazyItemScope2.getClass();
                o2.t_2 composerImpl2 = (o2.t_2) composer2;
                if (composerImpl2.S(flags2 & 1, (flags2 & 0x11) != 16)) {
                    j2.t_2.o(this.action, null, false, null, null, null, w2.e_2.d(194550587, new SettingsScreenContent(this.state, 6), composerImpl2), composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.V();
                }
                unit = oe.c0_2.a;
                break;
            case 2:
                l1.x1_2 lazyItemScope3 = (l1.x1_2) obj;
                o2.p_2 composer3 = (o2.p_2) obj2;
                int flags3 = (Integer) obj3;
                lazyItemScope3.getClass();
                o2.t_2 composerImpl3 = (o2.t_2) composer3;
                if (composerImpl3.S(flags3 & 1, (flags3 & 0x11) != 16)) {
                    j2.t_2.o(this.action, null, false, null, null, null, w2.e_2.d(-371948236, new SettingsScreenContent(this.state, 7), composerImpl3), composerImpl3, 805306368, 510);
                } else {
                    composerImpl3.V();
                }
                unit = oe.c0_2.a;
                break;
            case 3:
                l1.x1_2 lazyItemScope4 = (l1.x1_2) obj;
                o2.p_2 composer4 = (o2.p_2) obj2;
                int flags4 = (Integer) obj3;
                lazyItemScope4.getClass();
                o2.t_2 composerImpl4 = (o2.t_2) composer4;
                if (composerImpl4.S(flags4 & 1, (flags4 & 0x11) != 16)) {
                    j2.t_2.o(this.action, null, false, null, null, null, w2.e_2.d(1083063226, new SettingsScreenContent(this.state, 9), composerImpl4), composerImpl4, 805306368, 510);
                } else {
                    composerImpl4.V();
                }
                unit = oe.c0_2.a;
                break;
            case 4:
                l1.x1_2 lazyItemScope5 = (l1.x1_2) obj;
                o2.p_2 composer5 = (o2.p_2) obj2;
                int flags5 = (Integer) obj3;
                lazyItemScope5.getClass();
                o2.t_2 composerImpl5 = (o2.t_2) composer5;
                if (composerImpl5.S(flags5 & 1, (flags5 & 0x11) != 16)) {
                    j2.t_2.o(this.action, null, false, null, null, null, w2.e_2.d(-2040978054, new SettingsScreenContent(this.state, 13), composerImpl5), composerImpl5, 805306368, 510);
                } else {
                    composerImpl5.V();
                }
                unit = oe.c0_2.a;
                break;
            case 5:
                n1.c_2 columnScope = (n1.c_2) obj;
                o2.p_2 composer6 = (o2.p_2) obj2;
                int flags6 = (Integer) obj3;
                columnScope.getClass();
                o2.t_2 composerImpl6 = (o2.t_2) composer6;
                if (composerImpl6.S(flags6 & 1, (flags6 & 0x11) != 16)) {
                    // Case 5 titles the header from R.string.settings_section_connection and
                    // passes a StateContainer built from both fields with variant 9. Case 6 below
                    // has the same shape with the tunnel string and variant 10.
                    UiComponentsKt.SectionHeader(oa.y2_2.c(composerImpl6, R.string.settings_section_connection), (kotlin.jvm.functions.Function2) w2.e_2.d(-1360992716, new StateContainer(this.state, this.action, 9), composerImpl6), composerImpl6, 384);
                } else {
                    composerImpl6.V();
                }
                unit = oe.c0_2.a;
                break;
            case 6:
                n1.c_2 columnScope2 = (n1.c_2) obj;
                o2.p_2 composer7 = (o2.p_2) obj2;
                int flags7 = (Integer) obj3;
                columnScope2.getClass();
                o2.t_2 composerImpl7 = (o2.t_2) composer7;
                if (composerImpl7.S(flags7 & 1, (flags7 & 0x11) != 16)) {
                    UiComponentsKt.SectionHeader(oa.y2_2.c(composerImpl7, R.string.settings_section_tunnel), (kotlin.jvm.functions.Function2) w2.e_2.d(-1445802187, new StateContainer(this.state, this.action, 10), composerImpl7), composerImpl7, 384);
                } else {
                    composerImpl7.V();
                }
                unit = oe.c0_2.a;
                break;
            case 7:
                l1.x1_2 lazyItemScope6 = (l1.x1_2) obj;
                o2.p_2 composer8 = (o2.p_2) obj2;
                int flags8 = (Integer) obj3;
                lazyItemScope6.getClass();
                o2.t_2 composerImpl8 = (o2.t_2) composer8;
                if (composerImpl8.S(flags8 & 1, (flags8 & 0x11) != 16)) {
                    j2.t_2.o(this.action, null, false, null, null, null, w2.e_2.d(9231188, new SettingsScreenContent(this.state, 22), composerImpl8), composerImpl8, 805306368, 510);
                } else {
                    composerImpl8.V();
                }
                unit = oe.c0_2.a;
                break;
            case 8:
                l1.x1_2 lazyItemScope7 = (l1.x1_2) obj;
                o2.p_2 composer9 = (o2.p_2) obj2;
                int flags9 = (Integer) obj3;
                lazyItemScope7.getClass();
                o2.t_2 composerImpl9 = (o2.t_2) composer9;
                if (composerImpl9.S(flags9 & 1, (flags9 & 0x11) != 16)) {
                    j2.t_2.o(this.action, null, false, null, null, null, w2.e_2.d(-361848013, new SettingsScreenContent(this.state, 23), composerImpl9), composerImpl9, 805306368, 510);
                } else {
                    composerImpl9.V();
                }
                unit = oe.c0_2.a;
                break;
            default:
                l1.x1_2 lazyItemScope8 = (l1.x1_2) obj;
                o2.p_2 composer10 = (o2.p_2) obj2;
                int flags10 = (Integer) obj3;
                lazyItemScope8.getClass();
                o2.t_2 composerImpl10 = (o2.t_2) composer10;
                if (composerImpl10.S(flags10 & 1, (flags10 & 0x11) != 16)) {
                    j2.t_2.o(this.action, null, false, null, null, null, w2.e_2.d(-991473088, new SettingsScreenContent(this.state, 24), composerImpl10), composerImpl10, 805306368, 510);
                } else {
                    composerImpl10.V();
                }
                unit = oe.c0_2.a;
                break;
        }
        // Every branch reaches this return via break, so the result is oe.c0_2.a whether the body
        // ran or V was called.
        return unit;
    }

    public ScreenContentLambda5(ThemeColors themeColors, df.a_2 function0, int i) {
        this.caseIndex = i;
        this.state = themeColors;
        this.action = function0;
    }
}
