/*
 * Maps an integer kind to one ServerListViewModel operation run as a no-argument callback. The
 * operations are: calling addConfigFromUrl with "manual", writing the loading and selection state,
 * calling clearState, starting a SubscriptionRefreshAction, or launching a PingAllAction through
 * launchJob.
 */
package app.ui;

import app.viewmodel.PingAllAction;
import app.subscription.ServerListViewModel;
import app.subscription.SubscriptionRefreshAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionCallback implements Function0 {
    public final int kind;
    public final ServerListViewModel viewModel;

    public ViewModelActionCallback(ServerListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.addConfigFromUrl("manual");
                break;
            case 1:
                {
                    // Kinds 1 and 7 make the same two writes in the same order: loadingState
                    // becomes true, then selectedIdsState is set to pe.x_2.c.
                    ServerListViewModel viewModel = this.viewModel;
                    kotlinx.coroutines.flow.MutableStateFlow loadingState = viewModel.loadingState;
                    Boolean loading = Boolean.TRUE;
                    loadingState.setValue(loading);
                    kotlinx.coroutines.flow.MutableStateFlow selectedIdsState = viewModel.selectedIdsState;
                    selectedIdsState.setValue(pe.x_2.c);
                    break;
                }
            case 2:
                // Kind 2 and the default both call clearState, so any kind above 7 or below 0 also
                // clears state.
                this.viewModel.clearState();
                break;
            case 3:
                {
                    ServerListViewModel viewModel = this.viewModel;
                    // Refresh only when idle and no config is selected
                    if (!(Boolean) viewModel.refreshingState.getValue() && viewModel.selectedConfigState.getValue() == null) {
                        of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, new SubscriptionRefreshAction(viewModel, null), 3);
                    }
                    // This case returns directly instead of breaking, which yields the same
                    // Unit.INSTANCE as the other cases.
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kinds 4, 5 and 6 are identical: each hands launchJob a newly built
                    // PingAllAction for this view model, so every invocation creates a fresh
                    // action object.
                    ServerListViewModel viewModel = this.viewModel;
                    viewModel.launchJob(new PingAllAction(viewModel, null));
                    break;
                }
            case 5:
                {
                    ServerListViewModel viewModel = this.viewModel;
                    viewModel.launchJob(new PingAllAction(viewModel, null));
                    break;
                }
            case 6:
                {
                    ServerListViewModel viewModel = this.viewModel;
                    viewModel.launchJob(new PingAllAction(viewModel, null));
                    break;
                }
            case 7:
                {
                    ServerListViewModel viewModel = this.viewModel;
                    kotlinx.coroutines.flow.MutableStateFlow loadingState = viewModel.loadingState;
                    Boolean loading = Boolean.TRUE;
                    loadingState.setValue(loading);
                    kotlinx.coroutines.flow.MutableStateFlow selectedIdsState = viewModel.selectedIdsState;
                    selectedIdsState.setValue(pe.x_2.c);
                    break;
                }
            default:
                this.viewModel.clearState();
                break;
        }
        return Unit.INSTANCE;
    }
}
