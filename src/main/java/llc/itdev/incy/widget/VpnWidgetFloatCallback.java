/*
 * Two-argument composable lambda that draws a sized VpnWidget icon from captured size, flag and
 * label; the constructor used fixes the target.
 */
package llc.itdev.incy.widget;

import functions.SuspendFunction2;

import compose.Composer;

/**
 * Composable lambda forwarding its captured size, flag and label to {@link VpnWidget};
 * {@code kind} selects the target.
 */
public final class VpnWidgetFloatCallback implements SuspendFunction2 {
    public final int kind;
    public final float size;
    public final boolean flag;

    /**
     * The order (size, flag, label) gives kind 0, which draws iconSizedBox.
     */
    public VpnWidgetFloatCallback(float size, boolean flag, String label) {
        this.kind = 0;
        this.size = size;
        this.flag = flag;
        this.label = label;
    }

    public final String label;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The change mask is unboxed; a null second argument throws NullPointerException.
        int changed = (Integer) p2;
        switch (this.kind) {
            case 0:
                return VpnWidget.iconSizedBox(this.size, this.flag, this.label, composer, changed);
            default:
                return VpnWidget.iconSizedContent(this.size, this.flag, this.label, composer, changed);
        }
    }

    /**
     * The order (flag, size, label) gives kind 1, which draws iconSizedContent.
     */
    public VpnWidgetFloatCallback(boolean flag, float size, String label) {
        this.kind = 1;
        this.flag = flag;
        this.size = size;
        this.label = label;
    }
}
