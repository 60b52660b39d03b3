/*
 * Lets VpnWidget pass its themed content, or its content with an icon, as a two-argument
 * composable lambda.
 */
package llc.itdev.incy.widget;

import android.content.Context;

import functions.SuspendFunction2;

import compose.Composer;

/**
 * Composable lambda forwarding the widget and context to {@link VpnWidget};
 * {@code kind} selects the target.
 */
public final class VpnWidgetContextCallback implements SuspendFunction2 {
    public final int kind;
    public final Context context;

    /**
     * kind is given directly: 0 selects themedContent, and every other value selects
     * contentWithIcon.
     */
    public VpnWidgetContextCallback(VpnWidget widget, Context context, int i) {
        this.kind = i;
        this.widget = widget;
        this.context = context;
    }

    public final VpnWidget widget;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The change mask is unboxed; a null second argument throws NullPointerException.
        int changed = (Integer) p2;
        switch (this.kind) {
            case 0:
                return VpnWidget.themedContent(this.widget, this.context, composer, changed);
            default:
                return VpnWidget.contentWithIcon(this.widget, this.context, composer, changed);
        }
    }
}
