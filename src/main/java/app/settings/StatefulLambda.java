/*
 * Renders SubscriptionScreens.SettingsSwitch in one of two ways picked by kind. Kind 0, from the
 * four-argument constructor, always calls it with o2.j_2.C(1); kind 1, from the three-argument
 * constructor, derives two values from the Integer, passes them to S on the composer, and calls
 * the switch with flags 0 only when S returns true, otherwise calling V.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class StatefulLambda implements df.o_2 {
    public final int kind;
    public final boolean enabled;
    public final Function1 content;
    public final boolean visible;

    public StatefulLambda(boolean enabled, Function1 content, boolean visible, int i) {
        this.kind = 0;
        this.enabled = enabled;
        this.content = content;
        this.visible = visible;
    }

    public StatefulLambda(Function1 content, boolean enabled, boolean visible) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o2.p_2 composer = (o2.p_2) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0: {
                num.getClass();
                int flags = o2.j_2.C(1);
                SubscriptionScreens.SettingsSwitch(this.enabled, this.content, this.visible, composer, flags);
                return oe.c0_2.a;
            }
            default: {
                int intValue = num.intValue();
                // Worked values: 2 gives changed false and lowBit 0; 3 gives true and 1; 0 gives
                // true and 0; higher bits are ignored, so 6 behaves like 2.
                boolean changed = (intValue & 3) != 2;
                int lowBit = intValue & 1;
                // This branch needs the composer to be an o2.t_2, not just an o2.p_2, or the cast
                // throws; a null Integer throws at intValue().
                o2.t_2 composerImpl = (o2.t_2) composer;
                // Runs the content unless the composer reports it can be skipped
                if (composerImpl.S(lowBit, changed)) {
                    SubscriptionScreens.SettingsSwitch(this.enabled, this.content, this.visible, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            }
        }
    }
}
