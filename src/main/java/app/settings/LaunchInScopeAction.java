/*
 * Starts a StateMachineTask for the stored AddContentViewModel by passing it to of.a0_2.z with the
 * scope from androidx.lifecycle.r0_2.i(viewModel), then returns unit. The variant number does not
 * change what runs.
 */
package app.settings;

import app.datastore.StateMachineTask;
import app.subscription.AddContentViewModel;

public final class LaunchInScopeAction implements df.a_2 {
    public final int variant;
    public final AddContentViewModel viewModel;

    public LaunchInScopeAction(AddContentViewModel addContentViewModel, int variant) {
        this.variant = variant;
        this.viewModel = addContentViewModel;
    }

    @Override
    public final Object invoke() {
        oe.c0_2 unit = oe.c0_2.a;
        // Both variants launch the same task in the view model's scope
        switch (this.variant) {
            case 0:
                AddContentViewModel addContentViewModel = this.viewModel;
                // Each invoke creates a new StateMachineTask, so calling twice passes two separate
                // tasks to of.a0_2.z.
                of.a0_2.z(androidx.lifecycle.r0_2.i(addContentViewModel), null, null, new StateMachineTask(addContentViewModel, null, 25), 3);
                return unit;
            default:
                AddContentViewModel addContentViewModel2 = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(addContentViewModel2), null, null, new StateMachineTask(addContentViewModel2, null, 25), 3);
                return unit;
        }
    }
}
