/*
 * Renders the Monet theme toggle row. When the composer check passes, it builds or reuses a cached
 * vector icon, picks the subtitle from the provider and support flags, works out whether the
 * switch is checked and enabled, and calls ComposeUtils.MonetToggle with a ToggleHandler over the
 * MainViewModel that is kept between calls. When the check fails it calls V and draws nothing.
 */
package app.settings;

import app.animation.ResourceUtils;
import app.subscription.MainViewModel;
import kotlin.jvm.functions.Function1;
import llc.itdev.incy.R;

public final class MonetThemeContent implements df.p_2 {
    public final o2.v2_2 monetEnabledState;
    /**
     * This flag wins over supported when the subtitle is chosen, and it forces the switch to be
     * unchecked and disabled.
     */
    public final boolean providerDisabled;
    public final MainViewModel stateHolder;
    public final boolean supported;

    public MonetThemeContent(boolean providerDisabled, boolean supported, MainViewModel mainViewModel, o2.v2_2 monetEnabledState) {
        this.providerDisabled = providerDisabled;
        this.supported = supported;
        this.stateHolder = mainViewModel;
        this.monetEnabledState = monetEnabledState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        o2.p_2 composer = (o2.p_2) composerArg;
        int changed = (Integer) changedArg;
        // Only the 0x11 bits matter: changed 16 gives false, while 0, 1 and 17 give true; S then
        // receives this flag together with the low bit of changed.
        boolean shouldCompose = (changed & 0x11) != 16;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(changed & 1, shouldCompose)) {
            p3.g_2 icon = na.pa_2.a;
            // Builds and caches the AutoAwesome icon on first use
            if (icon == null) {
                p3.f_2 builder = new p3.f_2("Filled.AutoAwesome", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = p3.j0_2.a;
                j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                // The path is built from three groups of calls, each opened by q and ended by f,
                // and every coordinate stays between 1 and 23, inside the 24 by 24 viewport.
                d8.l_2 path = new d8.l_2(3);
                path.q(19.0F, 9.0F);
                path.p(1.25F, -2.75F);
                path.o(23.0F, 5.0F);
                path.p(-2.75F, -1.25F);
                path.o(19.0F, 1.0F);
                path.p(-1.25F, 2.75F);
                path.o(15.0F, 5.0F);
                path.p(2.75F, 1.25F);
                path.o(19.0F, 9.0F);
                path.f();
                path.q(11.5F, 9.5F);
                path.o(9.0F, 4.0F);
                path.o(6.5F, 9.5F);
                path.o(1.0F, 12.0F);
                path.p(5.5F, 2.5F);
                path.o(9.0F, 20.0F);
                path.p(2.5F, -5.5F);
                path.o(17.0F, 12.0F);
                path.p(-5.5F, -2.5F);
                path.f();
                path.q(19.0F, 15.0F);
                path.p(-1.25F, 2.75F);
                path.o(15.0F, 19.0F);
                path.p(2.75F, 1.25F);
                path.o(19.0F, 23.0F);
                path.p(1.25F, -2.75F);
                path.o(23.0F, 19.0F);
                path.p(-2.75F, -1.25F);
                path.o(19.0F, 15.0F);
                path.f();
                p3.f_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                na.pa_2.a = icon;
            }
            String title = oa.y2_2.c(composerImpl, R.string.theme_monet_title);
            boolean disabled = this.providerDisabled;
            boolean isSupported = this.supported;
            int groupKey;
            int textRes;
            // With providerDisabled true, the provider-disabled text is shown even when supported
            // is true, and the unsupported text appears only when neither flag holds; each branch
            // passes its own group key to resolveText.
            if (disabled) {
                groupKey = -1568157534;
                textRes = R.string.theme_monet_provider_disabled;
            } else if (isSupported) {
                groupKey = -1568153607;
                textRes = R.string.theme_monet_subtitle;
            } else {
                groupKey = -1568150564;
                textRes = R.string.theme_monet_unsupported;
            }
            String subtitle = ResourceUtils.resolveText(composerImpl, groupKey, textRes, composerImpl, false);
            // For example, state true, supported true and disabled false give checked and enabled;
            // state true with disabled true gives checked false, so the stored value is shown as
            // off without being changed here.
            boolean checked = (Boolean) this.monetEnabledState.getValue() && isSupported && !disabled;
            boolean enabled = isSupported && !disabled;
            MainViewModel mainViewModel = this.stateHolder;
            boolean holderChanged = composerImpl.h(mainViewModel);
            Object rememberedValue = composerImpl.P();
            // A new ToggleHandler(mainViewModel, 3) is built and passed to m0 only when h returns
            // true for the view model or P returns the o2.o_2.a marker; otherwise the value from P
            // is reused.
            if (holderChanged || rememberedValue == o2.o_2.a) {
                rememberedValue = new ToggleHandler(mainViewModel, 3);
                composerImpl.m0(rememberedValue);
            }
            ComposeUtils.MonetToggle(icon, title, subtitle, checked, enabled, (Function1) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
