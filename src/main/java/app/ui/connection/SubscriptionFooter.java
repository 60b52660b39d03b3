/*
 * Lays out a subscription footer once the changed-flag check passes. It first calls l1.b_2.e with
 * a modifier built from padding. It then passes ConfigDetailsKt.EditMenuRow a StateUpdateAction
 * over the style state, together with onPrimaryClick and onSecondaryClick. The StateUpdateAction
 * is stored through the composer and reused on later runs.
 */
package app.ui.connection;

import app.config.ui.StateUpdateAction;

import l1.a2_2;

import o2.z0_2;

public final class SubscriptionFooter implements df.p_2 {
    public final float padding;
    public final df.a_2 onPrimaryClick;
    public final df.a_2 onSecondaryClick;
    public final z0_2 style;

    public SubscriptionFooter(float f, df.a_2 function0, df.a_2 function02, z0_2 mutableState) {
        this.padding = f;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.style = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        n1.c_2 columnScope = (n1.c_2) obj;
        o2.p_2 composer = (o2.p_2) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // Compose only when the changed flags do not allow skipping
        boolean shouldCompose = (intValue & 0x11) != 16;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(intValue & 1, shouldCompose)) {
            l1.b_2.e(a2_2.f(c3.o_2.b, this.padding), composerImpl);
            Object rememberedValue = composerImpl.P();
            // A new StateUpdateAction is made only when the stored value equals o2.o_2.a. There is
            // no check on style, so the stored action keeps the style it was first created with
            // even if a later instance brings a different one.
            if (rememberedValue == o2.o_2.a) {
                rememberedValue = new StateUpdateAction(this.style, 20);
                composerImpl.m0(rememberedValue);
            }
            ConfigDetailsKt.EditMenuRow((df.a_2) rememberedValue, this.onPrimaryClick, this.onSecondaryClick, null, composerImpl, 6);
        } else {
            // Taken when the flags allow skipping; nothing in the footer is rebuilt.
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
