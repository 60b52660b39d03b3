package app.settings;

import app.subscription.MainViewModel;

/**
 * Kind 1: the AMOLED switch of the appearance settings (SettingsScreenContent's list). It is on and
 * usable only while the dark theme is active (featureEnabled); a change goes through ToggleHandler
 * mode 0 (the amoled flag).
 */
public final class SettingsContentLambda implements df.p_2 {
    public final boolean featureEnabled;
    public final MainViewModel callbacks;
    public final androidx.compose.runtime.State amoledState;
    public final int kind;

    public SettingsContentLambda(boolean featureEnabled, MainViewModel callbacks, androidx.compose.runtime.State amoledState, int kind) {
        this.featureEnabled = featureEnabled;
        this.callbacks = callbacks;
        this.amoledState = amoledState;
        this.kind = kind;
    }

    @Override // df.p_2
    public final Object invoke(Object scope, Object composer, Object changed) {
        int flags = (Integer) changed;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            String title = oa.y2_2.c(composerImpl, llc.itdev.incy.R.string.theme_amoled_title);
            String subtitle = oa.y2_2.c(composerImpl, this.featureEnabled
                    ? llc.itdev.incy.R.string.theme_amoled_subtitle : llc.itdev.incy.R.string.theme_amoled_dark_only);
            boolean checked = Boolean.TRUE.equals(this.amoledState.getValue()) && this.featureEnabled;
            Object handler = composerImpl.P();
            if (composerImpl.h(this.callbacks) || handler == o2.o_2.a) {
                handler = new ToggleHandler(this.callbacks, 0);
                composerImpl.m0(handler);
            }
            ComposeUtils.MonetToggle(androidx.compose.material.icons.filled.DarkModeKt.getDarkMode(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                    title, subtitle, checked, this.featureEnabled, (kotlin.jvm.functions.Function1) handler, composerImpl, 0);
        } else {
            composerImpl.V();
        }
        return kotlin.Unit.INSTANCE;
    }
}
