/*
 * Wraps the arguments for ComposeUtils.settingsSection in a two-argument composable lambda. Every
 * mode makes the same call, passing a Function0, a MainViewModel and a SettingsViewModel.
 */
package app.settings;

import app.core.Unit;
import app.functions.Function0;
import app.functions.SuspendFunction2;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.subscription.MainViewModel;
import app.subscription.SettingsViewModel;

public final class ScreenSectionLambda implements SuspendFunction2 {
    public final int mode;
    public final Function0 stateHolder;
    public final MainViewModel handler;
    public final SettingsViewModel callback;

    public ScreenSectionLambda(Function0 function0, MainViewModel mainViewModel, SettingsViewModel settingsViewModel,
            int n, int n2) {
        // Only n2 is stored, as the mode. All branches make the same call, so the mode does not
        // change what is drawn.
        this.mode = n2;
        this.stateHolder = function0;
        this.handler = mainViewModel;
        this.callback = settingsViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // n holds the mode first and is then reused for the changed bits. updateChangedFlags(7) is
        // passed whatever changed value the caller supplies in object2.
        int n = this.mode;
        Composer composer = (Composer) object;
        switch (n) {
            case 1: {
                n = ChangedBits.updateChangedFlags(7);
                ComposeUtils.settingsSection(this.stateHolder, this.handler, this.callback, composer, n);
                break;
            }
            case 0: {
                n = ChangedBits.updateChangedFlags(7);
                ComposeUtils.settingsSection(this.stateHolder, this.handler, this.callback, composer, n);
                break;
            }
            default: {
                n = ChangedBits.updateChangedFlags(7);
                ComposeUtils.settingsSection(this.stateHolder, this.handler, this.callback, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
