/*
 * Two-argument composable lambda that draws VpnWidget's status dot from a captured flag and size.
 */
package llc.itdev.incy.widget;

import functions.SuspendFunction2;

import compose.Composer;

/** Composable lambda forwarding its captured flag and size to {@link VpnWidget}. */
public final class VpnWidgetBoolCallback implements SuspendFunction2 {
    public final boolean flag;
    public final float size;

    /**
     * Takes size before flag; invoke passes them to statusDot as flag, size.
     */
    public VpnWidgetBoolCallback(float size, boolean flag) {
        this.flag = flag;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        return VpnWidget.statusDot(this.flag, this.size, composer, changed);
    }
}
