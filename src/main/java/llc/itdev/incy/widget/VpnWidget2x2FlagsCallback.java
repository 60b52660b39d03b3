/*
 * Binds a VpnWidget2x2, Context, flag and level into a two-argument composable lambda for the
 * action pill or the header row.
 */
package llc.itdev.incy.widget;

import android.content.Context;

import functions.SuspendFunction2;

import compose.Composer;

/**
 * Composable lambda forwarding the widget, context, flag and level to {@link VpnWidget2x2};
 * {@code kind} selects the target.
 */
public final class VpnWidget2x2FlagsCallback implements SuspendFunction2 {
    public final int kind;
    public final VpnWidget2x2 widget;
    public final Context context;
    public final boolean flag;
    public final int level;

    /**
     * The last argument i becomes kind: 0 builds the action pill, and any other value builds the
     * header row, both with the same four captured values.
     */
    public VpnWidget2x2FlagsCallback(VpnWidget2x2 widget, Context context, boolean flag, int level, int i) {
        this.kind = i;
        this.widget = widget;
        this.context = context;
        this.flag = flag;
        this.level = level;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // The change mask is unboxed; a null second argument throws
                    // NullPointerException.
                    int changed = (Integer) p2;
                    return VpnWidget2x2.actionPillComposable(this.widget, this.context, this.flag, this.level, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    return VpnWidget2x2.headerRowComposable(this.widget, this.context, this.flag, this.level, composer, changed);
                }
        }
    }
}
