/*
 * Maps a case index to a ToggleCoroutine kind and passes a new ToggleCoroutine, built over the
 * shared view model and state, to of.a0_2.z together with the stored scope. Each invoke builds a
 * fresh coroutine object, so one task can be invoked many times.
 */
package app.ui.settings;

import app.subscription.SettingsViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchTask implements df.a_2 {
    /**
     * Chooses the ToggleCoroutine kind, but the mapping is not the identity: case 2 yields kind 8,
     * case 4 kind 11 and case 10 kind 2.
     */
    public final int caseIndex;
    public final CoroutineScope scope;
    public final o2.v2_2 state;
    public final SettingsViewModel viewModel;

    public ScopeLaunchTask(CoroutineScope coroutineScope, SettingsViewModel settingsViewModel, o2.v2_2 mutableState, int i) {
        this.caseIndex = i;
        this.scope = coroutineScope;
        this.viewModel = settingsViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 keep their own number. Any index outside 0 to 10, negative ones
        // included, falls to the default and yields kind 6.
        switch (this.caseIndex) {
            case 0:
                // The null argument to ToggleCoroutine and the nulls and 3 passed to z are the
                // same in every branch; only the kind differs.
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 0), 3);
                return oe.c0_2.a;
            case 1:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 1), 3);
                return oe.c0_2.a;
            case 2:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 8), 3);
                return oe.c0_2.a;
            case 3:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 7), 3);
                return oe.c0_2.a;
            case 4:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 11), 3);
                return oe.c0_2.a;
            case 5:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 3), 3);
                return oe.c0_2.a;
            case 6:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 5), 3);
                return oe.c0_2.a;
            case 7:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 10), 3);
                return oe.c0_2.a;
            case 8:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 4), 3);
                return oe.c0_2.a;
            case 9:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 12), 3);
                return oe.c0_2.a;
            case 10:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 2), 3);
                return oe.c0_2.a;
            default:
                of.a0_2.z(this.scope, null, null, new ToggleCoroutine(this.viewModel, this.state, null, 6), 3);
                return oe.c0_2.a;
        }
    }
}
