package app.ui.connection;

import app.animation.ResourceUtils;

import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import java.util.Locale;

import l1.a2_2;

import llc.itdev.incy.R;

import app.coroutines.u6_2;

/**
 * Caption for the last subscription. Its second labelText argument is picked by the padding rule
 * inside invoke.
 */
public final class LastSubscriptionLabel implements df.p_2 {
    public final boolean compact;
    public final float padding;
    public final boolean useCustomPadding;
    public final ThemeColors theme;

    /**
     * Argument order does not follow field order. The first boolean is useCustomPadding and the
     * third is compact.
     */
    public LastSubscriptionLabel(boolean z, float f, boolean z2, ThemeColors themeColors) {
        this.useCustomPadding = z;
        this.padding = f;
        this.compact = z2;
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
            // Precedence: a custom padding always wins. Otherwise compact gives 4 and non-compact
            // gives 20.
            float f = this.useCustomPadding ? this.padding : this.compact ? (float) 4 : 20;
            c3.o_2 modifier = c3.o_2.b;
            String upperCase = ResourceUtils.labelText(modifier, f, composerImpl, R.string.last_subscription, composerImpl).toUpperCase(Locale.ROOT);
            upperCase.getClass();
            long sp = u6_2.c(11);
            q4.r_2 fontWeight = q4.r_2.V;
            long j = this.theme.mutedForeground;
            long letterSpacing = u6_2.b(0.5);
            b7_2.b(upperCase, l1.b_2.y(a2_2.d(modifier, 1.0F), 4, 0.0F, 0.0F, 0.0F, 14), j, sp, fontWeight, null, letterSpacing, null, 0L, 0, false, 0, 0, null, composerImpl, 102260784, 0, 261800);
        } else {
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
