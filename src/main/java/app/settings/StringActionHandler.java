/*
 * Composable entry points for the routing screens, chosen by classId. Each one receives a Composer
 * and a flag int, ignores the flags, and passes fixed changed bits, the held action and the
 * RoutingViewModel to the screen function. Variant 0 calls DelayConstants.navigate, and all other
 * ids call RoutingScreen.
 */
package app.settings;

import app.subscription.RoutingViewModel;

import functions.Function0;
import functions.SuspendFunction2;

import runtime.ChangedBits;
import runtime.Composer;

import app.ui.settings.RoutingScreenKt;

import stdlib.Unit;

public final class StringActionHandler implements SuspendFunction2 {
    public final int classId;
    public final Function0 action;
    public final RoutingViewModel viewModel;

    /**
     * classId comes from the last argument; the third int is not stored.
     */
    public StringActionHandler(Function0 function0, RoutingViewModel routingViewModel, int i, int i2) {
        this.classId = i2;
        this.action = function0;
        this.viewModel = routingViewModel;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.classId;
        RoutingViewModel routingViewModel = this.viewModel;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                // Passes changed bits 49, which differ from the 7 used by the RoutingScreen
                // variants.
                DelayConstants.navigate(ChangedBits.bits(49), function0, routingViewModel, composer);
                break;
            case 1:
                RoutingScreenKt.RoutingScreen(ChangedBits.bits(7), function0, routingViewModel, composer);
                break;
            default:
                RoutingScreenKt.RoutingScreen(ChangedBits.bits(7), function0, routingViewModel, composer);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always builds variant 0, the navigate call.
     */
    public StringActionHandler(RoutingViewModel routingViewModel, Function0 function0, int i) {
        this.classId = 0;
        this.viewModel = routingViewModel;
        this.action = function0;
    }
}
