/*
 * Forwards enabled, listener and action to one of two composables: ServerOptionDialog when
 * caseIndex is 0, and SettingsSection for any other index. Each call gets its own flags value from
 * o2.j_2.C.
 */
package app.ui;

import app.settings.SettingsToggles;

import kotlin.jvm.functions.Function1;

public final class SwitchDispatchLambda implements df.o_2 {

    public final int caseIndex;
    public final boolean enabled;
    public final Function1 listener;
    public final df.a_2 action;

    public SwitchDispatchLambda(boolean enabled, Function1 listener, df.a_2 action, int flags, int index) {
        this.caseIndex = index;
        this.enabled = enabled;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int caseIndex = this.caseIndex;
        o2.p_2 composerInstance = (o2.p_2) composer;
        ((Integer) changed).getClass();
        switch (caseIndex) {
            case 0:
                int dialogFlags = o2.j_2.C(385);
                ButtonsKt.ServerOptionDialog(enabled, listener, action, composerInstance, dialogFlags);
                break;
            default:
                int sectionFlags = o2.j_2.C(1);
                SettingsToggles.SettingsSection(enabled, listener, action, composerInstance, sectionFlags);
                break;
        }
        return oe.c0_2.a;
    }
}
