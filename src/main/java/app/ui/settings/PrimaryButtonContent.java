/*
 * Draws an icon of size 24 whose image and tint follow the selected flag: one icon tinted with the
 * theme accent when selected, another tinted with the tertiary text colour otherwise. The second
 * argument is a bit mask that decides whether anything is drawn at all.
 */
package app.ui.settings;

import na.ob_2;
import na.pb_2;

import app.ui.theme.ThemeColors;

public final class PrimaryButtonContent implements df.o_2 {
    public final boolean selected;
    public final ThemeColors colors;

    public PrimaryButtonContent(boolean selected, ThemeColors colors) {
        this.selected = selected;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.p_2 composer = (o2.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped only when the low two bits equal 2, as with masks 2 or 6, and S
        // agrees; masks 0, 1 and 3 still draw.
        boolean shouldCompose = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(forceFlag, shouldCompose)) {
            boolean z = this.selected;
            p3.g_2 icon = z ? ob_2.a() : pb_2.a();
            ThemeColors themeColors = this.colors;
            long tint = z ? themeColors.accent : themeColors.textTertiary;
            j2.h2.b(icon, null, l1.a2_2.n(c3.o_2.b, 24), tint, composerImpl, 432, 0);
        } else {
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
