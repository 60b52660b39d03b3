/*
 * Passes a stored enabled flag and click callback, together with the composer given to invoke, to
 * one of two helpers chosen by kind.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class ActionRowRenderer implements df.o_2 {
    public final int kind;
    public final boolean enabled;
    public final Function1 onClick;

    /**
     * Argument i is dropped, so only kind affects invoke.
     */
    public ActionRowRenderer(boolean enabled, Function1 action, int i, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int i = this.kind;
        o2.p_2 composer = (o2.p_2) composerObj;
        ((Integer) changed).getClass();
        // Kind 0 uses ConnectionSettingsKt.ToggleSwitch, and every other kind, negative ones
        // included, uses ComposeUtils.showToggleRow, so no kind value makes invoke throw.
        switch (i) {
            case 0:
                int xFlag = o2.j_2.C(1);
                ConnectionSettingsKt.ToggleSwitch(this.enabled, this.onClick, composer, xFlag);
                break;
            default:
                int xFlag2 = o2.j_2.C(1);
                ComposeUtils.showToggleRow(this.enabled, this.onClick, composer, xFlag2);
                break;
        }
        return oe.c0_2.a;
    }
}
