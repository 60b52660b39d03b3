/*
 * A no-argument callback that builds a PlanRefreshContinuation for the held SettingsViewModel and
 * passes it, along with the held CoroutineScope, to of.a0_2.z. It returns oe.c0_2.a.
 */
package app.ui.settings;

import kotlinx.coroutines.CoroutineScope;

import app.subscription.SettingsViewModel;

public final class ScopeLaunchAction
implements df.a_2 {
    public final int classId;
    public final CoroutineScope $kotlinx$coroutines$with_frame$scope;
    public final SettingsViewModel $viewModel;

    public ScopeLaunchAction(CoroutineScope coroutineScope, SettingsViewModel settingsViewModel, int n) {
        this.classId = n;
        this.$kotlinx$coroutines$with_frame$scope = coroutineScope;
        this.$viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        // classId only picks the continuation's last argument: 0 leaves the switch and builds it
        // with 1, while any other value builds it with 0.
        switch (this.classId) {
            default: {
                PlanRefreshContinuation planRefreshContinuation = new PlanRefreshContinuation(this.$viewModel, null, 0);
                of.a0_2.z(this.$kotlinx$coroutines$with_frame$scope, null, null, planRefreshContinuation, 3);
                return oe.c0_2.a;
            }
            case 0: 
        }
        PlanRefreshContinuation planRefreshContinuation = new PlanRefreshContinuation(this.$viewModel, null, 1);
        of.a0_2.z(this.$kotlinx$coroutines$with_frame$scope, null, null, planRefreshContinuation, 3);
        return oe.c0_2.a;
    }
}
