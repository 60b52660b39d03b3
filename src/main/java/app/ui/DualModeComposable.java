package app.ui;

import app.ui.connection.ConfigDetailsKt;
import app.ui.theme.ThemeColors;

/**
 * Runs one of two composables from the same fields. Mode 0 calls ServerIconButton and any other
 * mode calls ItemEditBar. obj2 is ignored.
 */
public final class DualModeComposable implements df.o_2 {
    public final int mode;
    public final p3.g_2 modifier;
    public final ThemeColors settings;
    public final df.a_2 onDismiss;
    public final int changedFlags;

    public DualModeComposable(p3.g_2 modifier, ThemeColors settings, df.a_2 onDismiss, int changedFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.settings = settings;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.p_2 composer = (o2.p_2) obj;
        switch (this.mode) {
            case 0: {
                // Bit 0 is set on changedFlags before the call to o2.j_2.C, in both branches.
                int changed = o2.j_2.C(this.changedFlags | 1);
                ButtonsKt.ServerIconButton(this.modifier, this.settings, this.onDismiss, composer, changed);
                break;
            }
            default: {
                int changed = o2.j_2.C(this.changedFlags | 1);
                ConfigDetailsKt.ItemEditBar(this.modifier, this.settings, this.onDismiss, composer, changed);
                break;
            }
        }
        return oe.c0_2.a;
    }
}
