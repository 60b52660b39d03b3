/*
 * Draws one of two settings cards, chosen by kind, which only the constructor overload sets. Kind
 * 0 shows an appearance SettingsCard whose body is a ScreenContentLambda2, and kind 1 shows a
 * routing ServerCard that is given onAction, the current profile name and a SettingsContentLambda2
 * body. Both branches draw only when the composer check passes and call V otherwise.
 */
package app.settings;

import app.animation.SettingsCardKt;
import app.ui.ScreenContentLambda2;
import app.ui.settings.StatusViewsKt;
import app.ui.theme.ThemeColors;
import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;

public final class SettingsSectionContent2 implements df.p_2 {
    public final df.a_2 onAction;
    public final int kind;
    public final o2.v2_2 state;
    public final ThemeColors repository;

    /**
     * Both constructors take the same three types, so argument order alone sets the kind: (action,
     * state, colors) gives 1 and (colors, action, state) gives 0, and reordering the arguments at
     * a call site switches the card.
     */
    public SettingsSectionContent2(df.a_2 onAction, o2.v2_2 state, ThemeColors themeColors) {
        this.kind = 1;
        this.onAction = onAction;
        this.state = state;
        this.repository = themeColors;
    }

    public SettingsSectionContent2(ThemeColors themeColors, df.a_2 onAction, o2.v2_2 state) {
        this.kind = 0;
        this.repository = themeColors;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Object unit = oe.c0_2.a;
        switch (this.kind) {
            case 0: {
                o2.p_2 composer = (o2.p_2) composerArg;
                int changed = (Integer) changedArg;
                // Changed 16 skips to V, while 0, 1 or 17 compose.
                boolean shouldCompose = (changed & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(changed & 1, shouldCompose)) {
                    String title = oa.y2_2.c(composerImpl, R.string.settings_section_appearance);
                    ScreenContentLambda2 content = new ScreenContentLambda2(9, this.repository, this.onAction, this.state, false);
                    SettingsCardKt.SettingsCard(title, w2.e_2.d(-1276183245, content, composerImpl), composerImpl, 384);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            default: {
                o2.p_2 composer = (o2.p_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(changed & 1, shouldCompose)) {
                    String title = oa.y2_2.c(composerImpl, R.string.settings_routing);
                    // In kind 1 the state must hold a RoutingProfile or this cast throws, and the
                    // name is read on every composition, so it follows the latest value; kind 0
                    // passes the state on without a cast.
                    String name = ((RoutingProfile) this.state.getValue()).getName();
                    p3.g_2 icon = na.ke_2.a();
                    w2.d_2 content = w2.e_2.d(460862264, new SettingsContentLambda2(this.repository, 25), composerImpl);
                    StatusViewsKt.ServerCard(title, this.onAction, null, name, icon, null, content, composerImpl, 1572864, 36);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }
}
