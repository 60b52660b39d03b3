/*
 * Forwards three captured values and the composer, taken from the first argument, to one of three
 * composables picked by variant. The second argument is ignored and the call returns oe.c0_2.a.
 */
package app.ui;

import app.animation.ConfigViewerKt;
import app.animation.ExportUtils;

public final class ActionInvoker implements df.o_2 {
    public final int variant;
    public final p3.g_2 text;
    public final String callback;
    public final df.a_2 modifier;

    public ActionInvoker(p3.g_2 modifier2, String string, df.a_2 function0, int i, int i2) {
        this.variant = i2;
        this.text = modifier2;
        this.callback = string;
        this.modifier = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.p_2 composer = (o2.p_2) obj;
        // Variant 0 renders ExternalLinkRow, 1 renderMenuItem, and any other value ExportButton.
        // Every branch passes text, callback and modifier in the same order.
        switch (variant) {
            case 0: {
                int changedFlags = o2.j_2.C(1);
                ButtonsKt.ExternalLinkRow(text, callback, modifier, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = o2.j_2.C(1);
                ConfigViewerKt.renderMenuItem(text, callback, modifier, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = o2.j_2.C(1);
                ExportUtils.ExportButton(text, callback, modifier, composer, changedFlags);
                break;
            }
        }
        return oe.c0_2.a;
    }
}
