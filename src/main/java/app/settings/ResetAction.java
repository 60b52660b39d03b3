/*
 * When invoked, passes null to k on the view model's errorFlow, then passes null and false to l on
 * its busyFlag, and returns oe.c0_2.a.
 */
package app.settings;

import app.subscription.RoutingViewModel;

public final class ResetAction implements df.a_2 {
    public final int kind;
    public final RoutingViewModel viewModel;

    public ResetAction(RoutingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        RoutingViewModel vm = viewModel;
        // Both kind branches make the same two calls in the same order, so the result does not
        // depend on the kind value.
        switch (kind) {
            case 0:
                vm.errorFlow.k(null);
                rf.l1_2 flow = vm.busyFlag;
                Boolean value = (Boolean) false;
                flow.getClass();
                flow.l(null, value);
                break;
            default:
                vm.errorFlow.k(null);
                rf.l1_2 flow2 = vm.busyFlag;
                Boolean value2 = Boolean.FALSE;
                flow2.getClass();
                flow2.l(null, value2);
                break;
        }
        return oe.c0_2.a;
    }
}
