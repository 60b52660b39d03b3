/*
 * Draws the upper-cased R.string.subscription_other_providers caption inside a lazy list item. It
 * uses the theme's muted foreground, 11 sp medium-weight text and 0.5 sp letter spacing, full
 * width with an inset of 4. It matches LastSubscriptionLabel except for the string and the float
 * handed to ResourceUtils.labelText, which here is the stored value passed unchanged.
 */
package app.ui.connection;

import app.animation.ResourceUtils;

import app.ui.theme.ThemeColors;


import java.util.Locale;


import llc.itdev.incy.R;


public final class OtherProvidersLabel implements kotlin.jvm.functions.Function3 {
    /**
     * Passed unchanged to ResourceUtils.labelText, in the argument position where
     * LastSubscriptionLabel passes its computed padding.
     */
    public final float alpha;
    public final ThemeColors theme;

    public OtherProvidersLabel(float f, ThemeColors themeColors) {
        this.alpha = f;
        this.theme = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope columnScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // Compose only when the changed flags do not allow skipping
        boolean shouldCompose = (intValue & 0x11) != 16;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Locale.ROOT keeps the upper-cased caption the same across device locales.
            String upperCase = ResourceUtils.labelText(modifier, this.alpha, composerImpl, R.string.subscription_other_providers, composerImpl).toUpperCase(Locale.ROOT);
            upperCase.getClass();
            long sp = androidx.compose.ui.unit.TextUnitKt.getSp(11);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            long color = this.theme.mutedForeground;
            long letterSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(0.5);
            androidx.compose.material3.TextKt.Text__4IGK_g(upperCase, androidx.compose.foundation.layout.PaddingKt.padding_qDBjuR0$default(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 4, 0.0F, 0.0F, 0.0F, 14, null), color, sp, null, fontWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130896);
        } else {
            // Taken when the flags allow skipping; the caption drawn earlier is kept.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
