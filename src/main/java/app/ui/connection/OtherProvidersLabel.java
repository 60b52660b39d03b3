package app.ui.connection;

import app.animation.ResourceUtils;

import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import java.util.Locale;

import l1.a2_2;

import llc.itdev.incy.R;

import app.coroutines.u6_2;

/**
 * Caption for the other-providers section, built the same way as LastSubscriptionLabel except for
 * the string and the value passed as the second argument.
 */
public final class OtherProvidersLabel implements df.p_2 {
    public final float alpha;
    public final ThemeColors theme;

    public OtherProvidersLabel(float f, ThemeColors themeColors) {
        this.alpha = f;
        this.theme = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        n1.c_2 columnScope = (n1.c_2) obj;
        o2.p_2 composer = (o2.p_2) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // Compose only when the changed flags do not allow skipping
        boolean shouldCompose = (intValue & 0x11) != 16;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(intValue & 1, shouldCompose)) {
            c3.o_2 modifier = c3.o_2.b;
            // Locale.ROOT keeps the upper-casing the same on every device locale, for example with
            // Turkish dotted and dotless i.
            String upperCase = ResourceUtils.labelText(modifier, this.alpha, composerImpl, R.string.subscription_other_providers, composerImpl).toUpperCase(Locale.ROOT);
            // Null check only: throws NullPointerException if labelText returned null.
            upperCase.getClass();
            long sp = u6_2.c(11);
            q4.r_2 fontWeight = q4.r_2.V;
            long color = this.theme.mutedForeground;
            long letterSpacing = u6_2.b(0.5);
            b7_2.b(upperCase, l1.b_2.y(a2_2.d(modifier, 1.0F), 4, 0.0F, 0.0F, 0.0F, 14), color, sp, fontWeight, null, letterSpacing, null, 0L, 0, false, 0, 0, null, composerImpl, 102260784, 0, 261800);
        } else {
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
