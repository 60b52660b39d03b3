package app.settings;

import viewmodel.SettingsScreenModel;
import app.subscription.SettingsViewModel;

/**
 * Re-invokes SettingsContent with the captured model and the fifteen navigation callbacks in the
 * same order. Adding or reordering a callback means changing the constructor, the fields and this
 * call together.
 */
public final class SettingsContentLambda implements df.o_2 {
    public final SettingsScreenModel $screenModel;
    public final SettingsViewModel $subscriptionModel;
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

    /**
     * The $changed argument is not stored, so it has no effect on later calls.
     */
    public SettingsContentLambda(SettingsScreenModel screenModel, SettingsViewModel subscriptionModel, df.a_2 onShowTunnel, df.a_2 onShowProxy, df.a_2 onShowLogs, df.a_2 onShowDns, df.a_2 onShowTheme, df.a_2 onShowLanguage, df.a_2 onShowAbout, df.a_2 onShowPrivacy, df.a_2 onShowBackup, df.a_2 onShowSubscriptions, df.a_2 onShowUpdates, df.a_2 onShowNotifications, df.a_2 onShowAdvanced, int $changed) {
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
    }

    @Override // df.o_2
    public final Object invoke(Object obj, Object obj2) {
        // Every call passes o2.j_2.C(1), whatever flags the original caller used.
        int iC = o2.j_2.C(1);
        ComposeUtils.SettingsContent(this.$screenModel, this.$subscriptionModel, this.$onShowTunnel, this.$onShowProxy, this.$onShowLogs, this.$onShowDns, this.$onShowTheme, this.$onShowLanguage, this.$onShowAbout, this.$onShowPrivacy, this.$onShowBackup, this.$onShowSubscriptions, this.$onShowUpdates, this.$onShowNotifications, this.$onShowAdvanced, (o2.p_2) obj, iC);
        return oe.c0_2.a;
    }
}
