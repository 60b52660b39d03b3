/*
 * Content lambdas for two rows of the settings list, chosen by kind. Kind 0 builds the per-app
 * proxy row with ka_2.a()'s icon tinted colors.highlightColor. Any other kind builds the tunnel
 * logs row with a terminal icon tinted colors.mutedColor. Both rows pass the same $onClick and
 * give SettingsRow a trailing SettingsRowTrailing over tunnelState and proxyState, in mode 1 or 2
 * respectively. When composer.S rejects the flags, both call composer.V() instead.
 */
package app.settings;



import llc.itdev.incy.R;

import na.gf_2;
import na.ka_2;

import app.ui.theme.ThemeColors;

public final class SettingsRowContent implements df.o_2 {
    public final int kind;
    public final df.a_2 $onClick;
    public final ThemeColors $settings;
    public final o2.v2_2 $tunnelState;
    public final o2.v2_2 $proxyState;

    public SettingsRowContent(ThemeColors colors, df.a_2 onClick, o2.v2_2 tunnelState, o2.v2_2 proxyState, int i) {
        this.kind = i;
        this.$settings = colors;
        this.$onClick = onClick;
        this.$tunnelState = tunnelState;
        this.$proxyState = proxyState;
    }

    @Override // df.o_2
    public final Object invoke(Object obj, Object obj2) {
        oe.c0_2 unit = oe.c0_2.a;
        o2.v2_2 proxyState = this.$proxyState;
        o2.v2_2 tunnelState = this.$tunnelState;
        ThemeColors colors = this.$settings;
        switch (this.kind) {
            case 0:
                {
                    int changed = (Integer) obj2;
                    // Two-argument lambdas test bits 0 and 1: changed 2 gives false, while 0, 1 or
                    // 3 give true.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    o2.t_2 composer = (o2.t_2) obj;
                    if (composer.S(forceFlag, shouldCompose)) {
                        p3.g_2 icon = ka_2.a();
                        long iconColor = colors.highlightColor;
                        // The tint is wrapped in a new j3.u_2 on every pass, and each row uses its
                        // own constant key with w2.e_2.d for its trailing content.
                        SettingsRows.SettingsRow(icon, oa.y2_2.c(composer, R.string.settings_per_app_proxy), new j3.u_2(iconColor), null,
                                w2.e_2.d(527494965, new SettingsRowTrailing(tunnelState, proxyState, 1), composer), null, this.$onClick, composer, 24576, 40);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = 1 & changed;
                    o2.t_2 composer = (o2.t_2) obj;
                    if (composer.S(forceFlag, shouldCompose)) {
                        // Terminal icon, built once and cached
                        p3.g_2 icon = gf_2.a;
                        // The cache is the static field gf_2.a, shared by every instance and both
                        // kinds' callers, so the builder below runs only while that field is still
                        // null.
                        if (icon == null) {
                            // The icon is named "Filled.Terminal" with 24-unit sizes and is filled
                            // with j3.u_2.b; the tint passed to SettingsRow is applied separately.
                            p3.f_2 builder = new p3.f_2("Filled.Terminal", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = p3.j0_2.a;
                            j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                            d8.l_2 path = new d8.l_2(3);
                            path.q(20.0F, 4.0F);
                            path.m(4.0F);
                            path.h(2.89F, 4.0F, 2.0F, 4.9F, 2.0F, 6.0F);
                            path.y(12.0F);
                            path.i(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.n(16.0F);
                            path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.x(6.0F);
                            path.h(22.0F, 4.9F, 21.11F, 4.0F, 20.0F, 4.0F);
                            path.f();
                            path.q(20.0F, 18.0F);
                            path.m(4.0F);
                            path.x(8.0F);
                            path.n(16.0F);
                            path.x(18.0F);
                            path.f();
                            path.q(18.0F, 17.0F);
                            path.n(-6.0F);
                            path.y(-2.0F);
                            path.n(6.0F);
                            path.x(17.0F);
                            path.f();
                            path.q(7.5F, 17.0F);
                            path.p(-1.41F, -1.41F);
                            path.o(8.67F, 13.0F);
                            path.p(-2.59F, -2.59F);
                            path.o(7.5F, 9.0F);
                            path.p(4.0F, 4.0F);
                            path.o(7.5F, 17.0F);
                            path.f();
                            p3.f_2.a(builder, path.a, 0, fill);
                            icon = builder.b();
                            gf_2.a = icon;
                        }
                        long iconColor = colors.mutedColor;
                        // Same call shape as kind 0; only the icon, string, tint, key and
                        // SettingsRowTrailing mode differ.
                        SettingsRows.SettingsRow(icon, oa.y2_2.c(composer, R.string.settings_tunnel_logs), new j3.u_2(iconColor), null,
                                w2.e_2.d(-66171332, new SettingsRowTrailing(tunnelState, proxyState, 2), composer), null, this.$onClick, composer, 24576, 40);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
