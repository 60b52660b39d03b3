/*
 * Composable lambda that draws VpnWidget's flag badge from a captured size and label; the
 * parameter order chooses the builder.
 */
package llc.itdev.incy.widget;

import functions.SuspendFunction2;

import compose.Composer;

/**
 * Composable lambda forwarding its captured size and label to {@link VpnWidget};
 * {@code kind} selects the target.
 */
public final class VpnWidgetStringCallback implements SuspendFunction2 {
    public final float size;
    public final String label;
    public final int kind;

    /**
     * The order (size, label) gives kind 1, which draws flagBadgeBox.
     */
    public VpnWidgetStringCallback(float size, String label) {
        kind = 1;
        this.size = size;
        this.label = label;
    }

    /**
     * The order (label, size) gives kind 0, which draws flagBadgeContent.
     */
    public VpnWidgetStringCallback(String label, float size) {
        kind = 0;
        this.label = label;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The change mask is unboxed; a null second argument throws NullPointerException.
        int changed = (Integer) p2;
        switch (this.kind) {
            case 0:
                return VpnWidget.flagBadgeContent(this.size, this.label, composer, changed);
            default:
                return VpnWidget.flagBadgeBox(this.size, this.label, composer, changed);
        }
    }
}
