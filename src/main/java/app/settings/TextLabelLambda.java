package app.settings;

import app.ui.theme.ThemeColors;

/**
 * Shows the resource text in a theme colour. Case 0 uses textPrimary, and any other index uses
 * textSecondary.
 */
public final class TextLabelLambda implements df.o_2 {
    public final int caseIndex;
    public final int textRes;
    public final ThemeColors style;

    /**
     * The first int is the string resource and the last is the case index. Swapping them still
     * compiles.
     */
    public TextLabelLambda(int i, ThemeColors themeColors, int i2) {
        this.caseIndex = i2;
        this.textRes = i;
        this.style = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean execute = true;
        Object unit = null;
        switch (this.caseIndex) {
            case 0:
                o2.p_2 composer = (o2.p_2) obj;
                int flags = (Integer) obj2;
                // Low two bits equal to 2 clear execute. Flags 2 or 6 give false, while 0, 1 and 3
                // leave it true.
                if ((flags & 3) == 2) {
                    execute = false;
                }
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(flags & 1, execute)) {
                    j2.b7_2.b(oa.y2_2.c(composerImpl, this.textRes), null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                } else {
                    composerImpl.V();
                }
                unit = oe.c0_2.a;
                break;
            default:
                o2.p_2 composer2 = (o2.p_2) obj;
                int flags2 = (Integer) obj2;
                if ((flags2 & 3) == 2) {
                    execute = false;
                }
                o2.t_2 composerImpl2 = (o2.t_2) composer2;
                if (composerImpl2.S(flags2 & 1, execute)) {
                    j2.b7_2.b(oa.y2_2.c(composerImpl2, this.textRes), null, this.style.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262138);
                } else {
                    composerImpl2.V();
                }
                unit = oe.c0_2.a;
                break;
        }
        return unit;
    }
}
