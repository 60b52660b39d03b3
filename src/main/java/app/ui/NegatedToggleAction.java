/*
 * Zero-argument action that hands the negation of a captured boolean to a callback. Variants 1, 3
 * and 5 delegate to helper functions in settings screens, passing the callback and the unchanged
 * value. Every other variant, including unknown ones, invokes the callback directly with the
 * flipped value.
 */
package app.ui;

import app.settings.RoutingScreensKt;
import app.settings.SubscriptionScreens;
import app.settings.VpnSettingsScreens;

import kotlin.jvm.functions.Function1;

public final class NegatedToggleAction implements df.a_2 {
    public final int variant;
    public final boolean value;
    public final Function1 callback;

    /**
     * Arguments arrive as callback, value, variant, in a different order from the fields.
     */
    public NegatedToggleAction(Function1 function1, boolean z, int i) {
        this.variant = i;
        this.callback = function1;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // value ^ true flips the flag: true gives false, false gives true.
                this.callback.invoke(Boolean.valueOf(this.value ^ true));
                break;
            case 1:
                // The helper receives the original value, not its negation.
                RoutingScreensKt.toggleWithHaptic(this.callback, this.value);
                break;
            case 2:
                this.callback.invoke(Boolean.valueOf(this.value ^ true));
                break;
            case 3:
                SubscriptionScreens.toggleWithHaptics(this.callback, this.value);
                break;
            case 4:
                this.callback.invoke(Boolean.valueOf(this.value ^ true));
                break;
            case 5:
                VpnSettingsScreens.performHapticToggle(this.callback, this.value);
                break;
            case 6:
                this.callback.invoke(Boolean.valueOf(this.value ^ true));
                break;
            case 7:
                this.callback.invoke(Boolean.valueOf(this.value ^ true));
                break;
            default:
                this.callback.invoke(Boolean.valueOf(this.value ^ true));
                break;
        }
        return oe.c0_2.a;
    }
}
