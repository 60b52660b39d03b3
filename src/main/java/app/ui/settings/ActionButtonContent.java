/*
 * Forwards a stored call to ConfigListUi.PairingStatus. The constructor captures the status,
 * enabled flag, action callback, modifier and changed mask, and each invoke passes them on with
 * the composer taken from the first argument, ignoring the second.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

public final class ActionButtonContent implements df.o_2 {
    public final int status;
    public final boolean enabled;
    public final Function1 onAction;
    public final c3.r_2 modifier;
    public final int changed;

    public ActionButtonContent(int status, boolean enabled, Function1 onAction, c3.r_2 modifier, int changed) {
        this.status = status;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.p_2 composer = (o2.p_2) obj;
        // The low bit is forced on in the captured mask before C converts it, so a changed value
        // of 4 goes in as 5.
        int flags = o2.j_2.C(changed | 1);
        ConfigListUi.PairingStatus(this.status, enabled, onAction, modifier, composer, flags);
        return oe.c0_2.a;
    }
}
