/*
 * Holds the arguments for one of three settings-list entries and, when invoked with a composer and
 * an Integer, forwards them to the UI function chosen by kind: RoutingScreensKt.ToggleRow for 0,
 * SubscriptionScreens.ConfigItem for 1 and TabBarKt.tabContent for any other value. The untyped
 * primary, secondary and callback fields are cast only at invoke time, so the constructor and kind
 * must agree.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import app.config.ui.SubscriptionModel;
import app.config.ui.TabBarKt;
import app.ui.settings.SubscriptionScreens;
import app.animation.DisplayMode;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigActionLambda implements df.o_2 {
    /**
     * Picks the branch in invoke; the first constructor fixes it at 0, the second takes it from
     * the caller.
     */
    public final int kind;
    /**
     * Typed per kind: kind 0 needs two Strings and a Function1, kind 1 a VLESSConfig, a
     * DisplayMode and a df.a_2, other kinds a SubscriptionModel, a df.a_2 and a c3.r_2; a mismatch
     * throws ClassCastException in invoke, not at construction.
     */
    public final Object primary;
    public final boolean flag;
    public final boolean enabled;
    public final Object secondary;
    public final Object callback;

    public ConfigActionLambda(String primary, String secondary, boolean flag, Function1 callback, boolean enabled, int i) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.callback = callback;
        this.enabled = enabled;
    }

    public ConfigActionLambda(Object primary, boolean flag, boolean enabled, Object secondary, Object callback, int i, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.flag = flag;
        this.enabled = enabled;
        this.secondary = secondary;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.primary;
                String subtitle = (String) this.secondary;
                Function1 function1 = (Function1) this.callback;
                o2.p_2 composerValue = (o2.p_2) composer;
                ((Integer) changed).getClass();
                int flags = o2.j_2.C(27649);
                RoutingScreensKt.ToggleRow(title, subtitle, this.flag, function1, this.enabled, composerValue, flags);
                return oe.c0_2.a;
            }
            case 1: {
                VLESSConfig vLESSConfig = (VLESSConfig) this.primary;
                DisplayMode displayMode = (DisplayMode) this.secondary;
                df.a_2 function0 = (df.a_2) this.callback;
                o2.p_2 composerValue = (o2.p_2) composer;
                ((Integer) changed).getClass();
                int flags = o2.j_2.C(1);
                SubscriptionScreens.ConfigItem(vLESSConfig, this.flag, this.enabled, displayMode, function0, composerValue, flags);
                return oe.c0_2.a;
            }
            default: {
                SubscriptionModel subscriptionModel = (SubscriptionModel) this.primary;
                // In this branch the roles shift: secondary holds the action and callback the
                // modifier, unlike kind 1.
                df.a_2 action = (df.a_2) this.secondary;
                c3.r_2 modifier = (c3.r_2) this.callback;
                o2.p_2 composerValue = (o2.p_2) composer;
                ((Integer) changed).getClass();
                int flags = o2.j_2.C(1);
                TabBarKt.tabContent(subscriptionModel, this.flag, this.enabled, action, modifier, composerValue, flags);
                return oe.c0_2.a;
            }
        }
    }
}
