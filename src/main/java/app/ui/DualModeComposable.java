/*
 * Renders one of two composables with the same stored arguments when invoked as a two-argument
 * function: the first argument must be an androidx Composer, the second is ignored, and mode picks
 * the target.
 */
package app.ui;

import app.ui.connection.ConfigDetailsKt;
import app.ui.theme.ThemeColors;

public final class DualModeComposable implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final androidx.compose.ui.graphics.vector.ImageVector modifier;
    public final ThemeColors settings;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changedFlags;

    public DualModeComposable(androidx.compose.ui.graphics.vector.ImageVector modifier, ThemeColors settings, kotlin.jvm.functions.Function0 onDismiss, int changedFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.settings = settings;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Mode 0 draws ButtonsKt.ServerIconButton, and every other mode value, not just 1, falls
        // through to ConfigDetailsKt.ItemEditBar.
        switch (this.mode) {
            case 0: {
                // Bit 0 is ORed into the stored flags before updateChangedFlags, so stored flags
                // 6, for example, are passed in as 7; the field itself stays unchanged.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ButtonsKt.ServerIconButton(this.modifier, this.settings, this.onDismiss, composer, changed);
                break;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ConfigDetailsKt.ItemEditBar(this.modifier, this.settings, this.onDismiss, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
