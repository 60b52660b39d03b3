/*
 * A no-argument callback that runs one TelroVikViewModel operation chosen by classId. The
 * operations are reset, restart advertising, start or stop advertising, and start or stop
 * discovery through the view model's discovery field. Cases 5 to 8 repeat the operations of cases
 * 9, 1, 2 and 3, so reset, discovery start, discovery stop and startAdvertising each have two
 * classIds.
 */
package app.ui.settings;

import app.subscription.TelroVikViewModel;

public final class ViewModelCallAction
implements df.a_2 {
    public final int classId;
    public final TelroVikViewModel $viewModel;

    public ViewModelCallAction(TelroVikViewModel telroVikViewModel, int n) {
        this.classId = n;
        this.$viewModel = telroVikViewModel;
    }

    @Override
    public final Object invoke() {
        // Any classId outside 0 to 9 reaches the stopAdvertising call after the switch, the same
        // as case 4.
        switch (this.classId) {
            case 9: {
                this.$viewModel.reset();
                return oe.c0_2.a;
            }
            case 0: {
                // Restarts advertising
                this.$viewModel.stopAdvertising();
                // stopAdvertising runs before startAdvertising, so after this case the last call
                // made is a start.
                this.$viewModel.startAdvertising();
                return oe.c0_2.a;
            }
            case 1: {
                this.$viewModel.discovery.start();
                return oe.c0_2.a;
            }
            case 2: {
                this.$viewModel.discovery.stop();
                return oe.c0_2.a;
            }
            case 3: {
                this.$viewModel.startAdvertising();
                return oe.c0_2.a;
            }
            case 4: {
                this.$viewModel.stopAdvertising();
                return oe.c0_2.a;
            }
            case 5: {
                this.$viewModel.reset();
                return oe.c0_2.a;
            }
            case 6: {
                this.$viewModel.discovery.start();
                return oe.c0_2.a;
            }
            case 7: {
                this.$viewModel.discovery.stop();
                return oe.c0_2.a;
            }
            case 8: {
                this.$viewModel.startAdvertising();
                return oe.c0_2.a;
            }
        }
        this.$viewModel.stopAdvertising();
        return oe.c0_2.a;
    }
}
