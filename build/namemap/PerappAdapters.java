package namemap;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.tokens.CheckboxTokens;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function1;

/** Adapters of part perapp: the per-app proxy list row's checkbox (AppScreensKt.AppListItem). */
public final class PerappAdapters {
    private PerappAdapters() {}

    /**
     * Checkbox; R8 dropped interactionSource and the default mask: the call passes no modifier and a
     * placeholder for enabled, so modifier, enabled and interactionSource are the defaults.
     */
    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            CheckboxColors colors, Composer composer, int changed) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, 4 | 8 | 32);
    }

    /** CheckboxColors' constructor (its public one takes Kotlin's default-constructor marker). */
    public static CheckboxColors checkboxColors(long checkedCheckmark, long uncheckedCheckmark, long checkedBox,
            long uncheckedBox, long disabledCheckedBox, long disabledUncheckedBox, long disabledIndeterminateBox,
            long checkedBorder, long uncheckedBorder, long disabledBorder, long disabledUncheckedBorder,
            long disabledIndeterminateBorder) {
        return new CheckboxColors(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox,
                disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder,
                disabledUncheckedBorder, disabledIndeterminateBorder, null);
    }

    /** Color.Unspecified (the colours CheckboxDefaults.colors leaves to the defaults). */
    public static long unspecified() {
        return Color.Companion.getUnspecified_0d7_KjU();
    }

    public static ColorSchemeKeyTokens checkboxSelectedContainer() {
        return CheckboxTokens.INSTANCE.getSelectedContainerColor();
    }

    public static ColorSchemeKeyTokens checkboxSelectedDisabledContainer() {
        return CheckboxTokens.INSTANCE.getSelectedDisabledContainerColor();
    }

    public static ColorSchemeKeyTokens checkboxSelectedIcon() {
        return CheckboxTokens.INSTANCE.getSelectedIconColor();
    }

    public static ColorSchemeKeyTokens checkboxUnselectedDisabledOutline() {
        return CheckboxTokens.INSTANCE.getUnselectedDisabledOutlineColor();
    }

    public static ColorSchemeKeyTokens checkboxUnselectedOutline() {
        return CheckboxTokens.INSTANCE.getUnselectedOutlineColor();
    }
}
