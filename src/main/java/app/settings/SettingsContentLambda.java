/*
 * Two composable lambdas share this class, and the constructor decides which one an object is. The
 * sixteen-argument constructor fills the model and callbacks and leaves the AMOLED fields empty
 * with kind 0. The four-argument constructor fills featureEnabled, callbacks, amoledState and kind
 * and leaves the rest null. The two-argument invoke reads only the first group and the
 * three-argument invoke only the second, and getArity reports which call shape applies.
 */
package app.settings;

import viewmodel.SettingsScreenModel;
import app.subscription.MainViewModel;

/**
 * Re-invokes SettingsContent with the captured model and the fifteen navigation callbacks in the
 * same order. Adding or reordering a callback means changing the constructor, the fields and this
 * call together.
 *
 * The same class holds a content form, kind 1: the AMOLED switch of the appearance settings (SettingsScreenContent's list). It is on and
 * usable only while the dark theme is active (featureEnabled); a change goes through ToggleHandler
 * mode 0 (the amoled flag).
 */
public final class SettingsContentLambda implements df.o_2, df.p_2, kotlin.jvm.internal.FunctionBase {
    /** The arity Kotlin's function casts read: the restart form takes (composer, changed), the content form a scope first. */
    @Override
    public int getArity() {
        // First-form objects always have kind 0, so they report 2 even with a null model; a
        // four-argument object reports 3 only when its kind is not 0, for example kind 1.
        return this.$screenModel != null || this.kind == 0 ? 2 : 3;
    }

    public final SettingsScreenModel $screenModel;
    public final MainViewModel $subscriptionModel;
    public final df.a_2 $onShowTunnel;
    public final df.a_2 $onShowProxy;
    public final df.a_2 $onShowLogs;
    public final df.a_2 $onShowDns;
    public final df.a_2 $onShowTheme;
    public final df.a_2 $onShowLanguage;
    public final df.a_2 $onShowAbout;
    public final df.a_2 $onShowPrivacy;
    public final df.a_2 $onShowBackup;
    public final df.a_2 $onShowSubscriptions;
    public final df.a_2 $onShowUpdates;
    public final df.a_2 $onShowNotifications;
    public final df.a_2 $onShowAdvanced;

    public SettingsContentLambda(SettingsScreenModel screenModel, MainViewModel subscriptionModel, df.a_2 onShowTunnel, df.a_2 onShowProxy, df.a_2 onShowLogs, df.a_2 onShowDns, df.a_2 onShowTheme, df.a_2 onShowLanguage, df.a_2 onShowAbout, df.a_2 onShowPrivacy, df.a_2 onShowBackup, df.a_2 onShowSubscriptions, df.a_2 onShowUpdates, df.a_2 onShowNotifications, df.a_2 onShowAdvanced, int $changed) {
        this.$screenModel = screenModel;
        this.$subscriptionModel = subscriptionModel;
        this.$onShowTunnel = onShowTunnel;
        this.$onShowProxy = onShowProxy;
        this.$onShowLogs = onShowLogs;
        this.$onShowDns = onShowDns;
        this.$onShowTheme = onShowTheme;
        this.$onShowLanguage = onShowLanguage;
        this.$onShowAbout = onShowAbout;
        this.$onShowPrivacy = onShowPrivacy;
        this.$onShowBackup = onShowBackup;
        this.$onShowSubscriptions = onShowSubscriptions;
        this.$onShowUpdates = onShowUpdates;
        this.$onShowNotifications = onShowNotifications;
        this.$onShowAdvanced = onShowAdvanced;
        // The AMOLED fields are final, so this constructor must assign them too; false, null, null
        // and kind 0 mark the object as the first form.
        this.featureEnabled = false;
        this.callbacks = null;
        this.amoledState = null;
        this.kind = 0;
    }

    @Override // df.o_2
    public final Object invoke(Object obj, Object obj2) {
        // The flags passed on are always o2.j_2.C(1), whatever $changed the constructor received.
        int iC = o2.j_2.C(1);
        // The fifteen values go out in field order, and obj supplies the composer.
        ComposeUtils.settingsScreen(this.$screenModel, this.$subscriptionModel, this.$onShowTunnel, this.$onShowProxy, this.$onShowLogs, this.$onShowDns, this.$onShowTheme, this.$onShowLanguage, this.$onShowAbout, this.$onShowPrivacy, this.$onShowBackup, this.$onShowSubscriptions, this.$onShowUpdates, this.$onShowNotifications, this.$onShowAdvanced, (o2.p_2) obj, iC);
        return oe.c0_2.a;
    }

    public final boolean featureEnabled;
    public final MainViewModel callbacks;
    /**
     * Read on every pass of the three-argument invoke, so it must be non-null there; the
     * sixteen-argument constructor sets it to null.
     */
    public final androidx.compose.runtime.State amoledState;
    public final int kind;

    public SettingsContentLambda(boolean featureEnabled, MainViewModel callbacks, androidx.compose.runtime.State amoledState, int kind) {
        this.featureEnabled = featureEnabled;
        this.callbacks = callbacks;
        this.amoledState = amoledState;
        this.kind = kind;
        this.$screenModel = null;
        this.$subscriptionModel = null;
        this.$onShowTunnel = null;
        this.$onShowProxy = null;
        this.$onShowLogs = null;
        this.$onShowDns = null;
        this.$onShowTheme = null;
        this.$onShowLanguage = null;
        this.$onShowAbout = null;
        this.$onShowPrivacy = null;
        this.$onShowBackup = null;
        this.$onShowSubscriptions = null;
        this.$onShowUpdates = null;
        this.$onShowNotifications = null;
        this.$onShowAdvanced = null;
    }

    @Override // df.p_2
    public final Object invoke(Object scope, Object composer, Object changed) {
        int flags = (Integer) changed;
        o2.t_2 composerImpl = (o2.t_2) composer;
        // Same bit test as the other composables: flags 16 lead to composerImpl.V(), while 0, 1 or
        // 17 build the toggle.
        if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            String title = oa.y2_2.c(composerImpl, llc.itdev.incy.R.string.theme_amoled_title);
            // featureEnabled picks the subtitle: theme_amoled_subtitle when true,
            // theme_amoled_dark_only when false.
            String subtitle = oa.y2_2.c(composerImpl, this.featureEnabled
                    ? llc.itdev.incy.R.string.theme_amoled_subtitle : llc.itdev.incy.R.string.theme_amoled_dark_only);
            // Boolean.TRUE.equals treats a null or non-Boolean value as false without throwing; a
            // TRUE value with featureEnabled false still gives false.
            boolean checked = Boolean.TRUE.equals(this.amoledState.getValue()) && this.featureEnabled;
            Object handler = composerImpl.P();
            // ToggleHandler(callbacks, 0) is rebuilt when composerImpl.h(callbacks) returns true
            // or composerImpl.P() returns the o2.o_2.a marker; otherwise the stored handler is
            // passed on.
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
