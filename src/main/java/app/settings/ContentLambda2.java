/*
 * Adapts one two-argument invoke to three composable calls chosen by variant. 2 passes a String to
 * ComposeUtils.SelectableChip and 3 passes a ThemeMode to AppScreensKt.ThemeSelection. Every other
 * value, including the 5 set by the three-argument constructor, derives colors from
 * ThemeColors.primary and hands them with flag and a Function1 to g6_2.a. The untyped first and
 * second fields are filled by each constructor and cast back in the matching branch, so
 * constructor and variant must agree.
 */
package app.settings;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeMode;

import app.layout2.f6_2;
import app.layout2.g6_2;

import kotlin.jvm.functions.Function1;

public final class ContentLambda2 implements df.o_2 {
    public final int variant;
    public final Object second;
    public final boolean flag;
    public final Object first;

    /**
     * Sets variant to 5, which has no case of its own, so invoke takes the default branch and
     * casts first to Function1 and second to ThemeColors.
     */
    public ContentLambda2(Function1 function1, ThemeColors themeColors, boolean flag) {
        this.variant = 5;
        this.flag = flag;
        this.first = function1;
        this.second = themeColors;
    }

    /**
     * first must match variant: 2 takes a String (ComposeUtils.SelectableChip's label), 3 a ThemeMode
     * (AppScreensKt.ThemeSelection, whose restart block it is). A mismatch
     * throws ClassCastException only when invoke runs. The int before variant is ignored.
     */
    public ContentLambda2(Object item, boolean flag, df.a_2 action, int unused, int variant) {
        this.variant = variant;
        this.first = item;
        this.flag = flag;
        this.second = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 2:
                {
                    String item = (String) this.first;
                    df.a_2 action = (df.a_2) this.second;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = o2.j_2.C(1);
                    ComposeUtils.SelectableChip(item, this.flag, action, composer, changed);
                    break;
                }
            case 3:
                {
                    ThemeMode item = (ThemeMode) this.first;
                    df.a_2 action = (df.a_2) this.second;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = o2.j_2.C(1);
                    AppScreensKt.ThemeSelection(item, this.flag, action, composer, changed);
                    break;
                }
            default:
                {
                    // Variants other than 2 and 3 from the five-argument constructor also land
                    // here, and then the cast fails unless first holds a Function1.
                    Function1 onCheckedChange = (Function1) this.first;
                    ThemeColors themeColors = (ThemeColors) this.second;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    // True unless the low two bits of changed are exactly binary 10. For example,
                    // changed 2 or 6 gives false, while 0, 1 or 3 gives true.
                    boolean shouldRender = (changed & 3) != 2;
                    int changedLow = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    // When composerImpl.S returns false, nothing is drawn and V is called instead.
                    if (composerImpl.S(changedLow, shouldRender)) {
                        long primary = themeColors.primary;
                        // Both colors come from themeColors.primary, and the second is derived
                        // from it with 0.3F through j3.u_2.c.
                        f6_2 switchColors = j2.t_2.r(primary, j3.u_2.c(primary, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532);
                        g6_2.a(this.flag, onCheckedChange, null, false, switchColors, composerImpl, 0, 92);
                    } else {
                        composerImpl.V();
                    }
                    return oe.c0_2.a;
                }
        }
        return oe.c0_2.a;
    }
}
