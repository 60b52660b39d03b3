/*
 * Zero-argument action bound to a SettingsViewModel: kind 0 resets the excluded apps to
 * collections.DefaultValue.DEFAULT, and any other kind launches a SuspendTask through
 * CoroutineLauncher; both paths return Unit.
 */
package app.settings;

public final class StartupAction implements functions.Function0 {
    public final int kind;
    public final app.subscription.SettingsViewModel owner;

    public StartupAction(app.subscription.SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.owner = settingsViewModel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        core.Unit unit;
        switch (this.kind) {
            case 0:
                this.owner.setExcludedApps(collections.DefaultValue.DEFAULT);
                unit = core.Unit.INSTANCE;
                break;
            default:
                app.subscription.SettingsViewModel settingsViewModel = this.owner;
                // Each invoke builds a new SuspendTask and launches it again, so repeated calls
                // start separate launches.
                app.dispatch4.CoroutineLauncher.launch$default(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new app.subscription.SuspendTask(settingsViewModel, null, 0), 3);
                unit = core.Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
