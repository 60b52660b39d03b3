/*
 * Turns a routing profile and its view model into zero-argument callbacks, with the variant
 * picking the action. Variants 0 and 4, and every value without its own case, pass the profile's
 * id to importConfig. Variant 1 publishes the profile and raises the change flag. Variants 2 and 3
 * launch a ProfileActionCoroutine for the id, with tags 1 and 0 respectively.
 */
package app.settings;

import llc.itdev.incy.domain.model.RoutingProfile;
import app.dispatch4.CoroutineLauncher;
import app.subscription.ProfileActionCoroutine;
import app.subscription.RoutingViewModel;
import androidx.lifecycle.ViewModelKt;
import app.functions.Function0;
import app.core.Unit;
import app.flow.ConfigLogger;

public final class RoutingProfileCallback implements Function0 {
    public final int variant;
    public final RoutingViewModel viewModel;
    public final RoutingProfile profile;

    public RoutingProfileCallback(RoutingViewModel routingViewModel, RoutingProfile routingProfile, int i) {
        this.variant = i;
        this.viewModel = routingViewModel;
        this.profile = routingProfile;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String id = this.profile.getId();
                this.viewModel.importConfig(id);
                return Unit.INSTANCE;
            case 1:
                RoutingViewModel routingViewModel = this.viewModel;
                ConfigLogger mutableStateFlow = routingViewModel.getRoutingProfile();
                // The profile is stored before the flag is set to true, so code reacting to the
                // flag already finds the new profile in the first flow.
                mutableStateFlow.setValue(this.profile);
                ConfigLogger mutableStateFlow2 = routingViewModel.getProfileChanged();
                Boolean busy = Boolean.TRUE;
                mutableStateFlow2.setValue(busy);
                return Unit.INSTANCE;
            case 2:
                String id2 = this.profile.getId();
                // getClass on the id acts as a null check: a null id throws NullPointerException
                // here, before any coroutine is launched.
                id2.getClass();
                RoutingViewModel routingViewModel2 = this.viewModel;
                // The coroutine runs in the view model's scope, so it is tied to that view model's
                // lifetime. This case and the next differ only in the tag, 1 here and 0 below.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(routingViewModel2), null, null, new ProfileActionCoroutine(routingViewModel2, id2, null, 1), 3);
                return Unit.INSTANCE;
            case 3:
                String id3 = this.profile.getId();
                id3.getClass();
                RoutingViewModel routingViewModel3 = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(routingViewModel3), null, null, new ProfileActionCoroutine(routingViewModel3, id3, null, 0), 3);
                return Unit.INSTANCE;
            case 4:
                String id4 = this.profile.getId();
                this.viewModel.importConfig(id4);
                return Unit.INSTANCE;
            default:
                String id5 = this.profile.getId();
                this.viewModel.importConfig(id5);
                return Unit.INSTANCE;
        }
    }
}
