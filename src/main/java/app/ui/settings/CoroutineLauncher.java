/*
 * Holds a coroutine scope, a SettingsViewModel, an o2.v2_2 value and a SettingsController, all
 * captured at construction. Each invoke launches a BackgroundTask built from the last three into
 * that scope, then returns oe.c0_2.a.
 */
package app.ui.settings;

import app.datastore.BackgroundTask;
import app.subscription.SettingsViewModel;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch4.CoroutineBuilders;

public final class CoroutineLauncher implements df.a_2 {
    public final o2.v2_2 config;
    public final SettingsViewModel scope;
    public final SettingsController session;
    public final CoroutineScope this$0;

    public CoroutineLauncher(CoroutineScope coroutineScope, SettingsViewModel settingsViewModel, o2.v2_2 mutableState, SettingsController settingsController) {
        this.this$0 = coroutineScope;
        this.scope = settingsViewModel;
        this.config = mutableState;
        this.session = settingsController;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.this$0;
        SettingsViewModel settingsViewModel = this.scope;
        o2.v2_2 mutableState = this.config;
        SettingsController settingsController = this.session;
        // A new BackgroundTask is created on every call, so repeated invokes launch separate tasks
        // that all get the same three captured values.
        CoroutineBuilders.launch(coroutineScope, null, null, new BackgroundTask(settingsViewModel, mutableState, settingsController, null, 3), 3);
        return oe.c0_2.a;
    }
}
