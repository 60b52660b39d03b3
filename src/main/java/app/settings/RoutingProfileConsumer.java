/*
 * Acts on a RoutingProfile chosen in the routing UI, in one of two ways set by classId. Variant 0
 * launches a SuspendActionLambda on the view model's scope, so the work is cancelled when the view
 * model is cleared. Any other id passes the profile straight to the view model's error flow.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.RoutingProfile;

import actions.SuspendActionLambda;

import app.subscription.RoutingViewModel;

import launcher.Flow2;

import stdlib.Unit;

public final class RoutingProfileConsumer implements Function1 {
    public final int classId;
    public final RoutingViewModel viewModel;

    public RoutingProfileConsumer(RoutingViewModel routingViewModel, int i) {
        this.classId = i;
        this.viewModel = routingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        RoutingProfile routingProfile = (RoutingProfile) obj;
        switch (i) {
            case 0:
                RoutingViewModel routingViewModel = this.viewModel;
                // launch returns at once and the work runs later in the scope, so invoke always
                // finishes before the action does.
                Flow2.launch(ViewModelKt.getViewModelScope(routingViewModel), null, null, new SuspendActionLambda(routingViewModel, routingProfile, null, 15), 3);
                break;
            default:
                // Calls logProfile on the calling thread, with null as its first argument.
                this.viewModel.errorFlow.logProfile(null, routingProfile);
                break;
        }
        return Unit.INSTANCE;
    }
}
