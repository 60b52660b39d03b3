/*
 * Draws the upper-cased caption for R.string.last_subscription inside a lazy list item. The
 * constructor fixes which padding rule applies and the theme colours. invoke resolves the padding
 * and fetches the label string through ResourceUtils.labelText with that value. It then
 * upper-cases the string and draws it as 11 sp medium-weight text in the theme's muted foreground,
 * full width with an inset of 4.
 */
package app.ui.connection;

import app.animation.ResourceUtils;

import app.ui.theme.ThemeColors;


import java.util.Locale;


import llc.itdev.incy.R;


public final class LastSubscriptionLabel implements kotlin.jvm.functions.Function3 {
    public final boolean compact;
    public final float padding;
    public final boolean useCustomPadding;
    public final ThemeColors theme;

    /**
     * Arguments do not follow field order: the first boolean sets useCustomPadding and the second
     * sets compact, so swapping them at a call site silently changes the padding.
     */
    public LastSubscriptionLabel(boolean z, float f, boolean z2, ThemeColors themeColors) {
        this.useCustomPadding = z;
        this.padding = f;
        this.compact = z2;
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
            // useCustomPadding wins over compact: when it is true the stored padding is used
            // whatever compact holds. Otherwise compact true gives 4 and false gives 20, e.g. a
            // label built as (false, 12f, true) gets 4.
            float f = this.useCustomPadding ? this.padding : this.compact ? (float) 4 : 20;
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Locale.ROOT keeps the upper-casing identical on every device locale, avoiding
            // locale-specific rules such as the Turkish dotted and dotless i.
            String upperCase = ResourceUtils.labelText(modifier, f, composerImpl, R.string.last_subscription, composerImpl).toUpperCase(Locale.ROOT);
            upperCase.getClass();
            long sp = androidx.compose.ui.unit.TextUnitKt.getSp(11);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            long j = this.theme.mutedForeground;
            long letterSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(0.5);
            // Only colour, size, weight and letter spacing are set beyond the text and modifier;
            // the other Text styling arguments are passed as null or zero.
            androidx.compose.material3.TextKt.Text__4IGK_g(upperCase, androidx.compose.foundation.layout.PaddingKt.padding_qDBjuR0$default(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 4, 0.0F, 0.0F, 0.0F, 14, null), j, sp, null, fontWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130896);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
