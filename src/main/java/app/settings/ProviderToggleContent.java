/*
 * Adapts a provider toggle to a two-argument composable lambda. Variant 0, set by the
 * boolean-first constructor, calls ComposeUtils.ProviderToggle. Variant 1, set by the string-first
 * constructor, calls ProviderToggleRow. Both pass the same action, title, subtitle and enabled
 * flag.
 */
package app.settings;

import app.functions.Function0;
import app.functions.Function2;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.core.Unit;

public final class ProviderToggleContent implements Function2 {
    public final int variant;
    public final Function0 action;
    public final boolean enabled;
    public final String subtitle;
    public final String title;

    public ProviderToggleContent(String str, String str2, boolean z, Function0 function0, int i) {
        this.variant = 1;
        this.action = function0;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
    }

    public ProviderToggleContent(boolean z, String str, String str2, Function0 function0, int i) {
        this.variant = 0;
        this.enabled = z;
        this.title = str;
        this.subtitle = str2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming change mask is only unboxed, so a non-Integer argument throws. Its value is
        // ignored, and every branch gives the callee updateChangedFlags(1) instead.
        switch (this.variant) {
            case 0:
                i = ChangedBits.updateChangedFlags(1);
                ComposeUtils.ProviderToggle(i, this.action, this.title, this.subtitle, composer, this.enabled);
                return Unit.INSTANCE;
            default:
                i = ChangedBits.updateChangedFlags(1);
                ComposeUtils.ProviderToggleRow(i, this.action, this.title, this.subtitle, composer, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
